/*
 * Bundles a book video record with its nested video details and a ReqCollection so it can travel
 * between Android components as a Parcelable. writeToParcel flattens each field in a fixed order,
 * and the protected Parcel constructor reads them back in that same order; CREATOR is the hook the
 * framework calls to run that constructor. VideoInfo follows the same pattern and is written
 * inside the outer parcel as a nested Parcelable.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;

import java.util.List;

public class BookVideoEntity implements Parcelable {

    public int type;
    public long resource_id;
    public String video_url;
    public String video_title;
    public long book_id;
    public String book_name;
    public String book_cover_url;
    public String subject_name;
    public String subject_id;
    public String term;
    public String version_name;
    public List<String> guid_list;
    public VideoInfo video_info;
    public ReqCollection collection;

    /**
     * Nested parcelable holding per-video numeric layout values and resource URLs; its write and
     * read sequences must stay in lockstep, eighteen values each.
     */
    public static class VideoInfo implements Parcelable{
        public int task_id;
        public int task_video_id;
        public int template;
        public int calibrate_coor_x;
        public int calibrate_coor_y;
        public int print_content_width;
        public int print_content_height;
        public String ques_url;
        public String answer_url;
        public String audio_url;
        public String trace_url;
        public String trace_video_point_url;
        public String trace_video_url;
        public int learning_res_id;
        public String ques_guid;
        public int teacher_uid;
        public int payment;
        public int if_subscribe_popup;
        public VideoInfo() {}


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel stores no field names, so each write here must match the read at the same
            // position in the Parcel constructor; adding a field to only one side shifts every
            // later value.
            dest.writeInt(this.task_id);
            dest.writeInt(this.task_video_id);
            dest.writeInt(this.template);
            dest.writeInt(this.calibrate_coor_x);
            dest.writeInt(this.calibrate_coor_y);
            dest.writeInt(this.print_content_width);
            dest.writeInt(this.print_content_height);
            dest.writeString(this.ques_url);
            dest.writeString(this.answer_url);
            dest.writeString(this.audio_url);
            dest.writeString(this.trace_url);
            dest.writeString(this.trace_video_point_url);
            dest.writeString(this.trace_video_url);
            dest.writeInt(this.learning_res_id);
            dest.writeString(this.ques_guid);
            dest.writeInt(this.teacher_uid);
            dest.writeInt(this.payment);
            dest.writeInt(this.if_subscribe_popup);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; for example, the seventh
         * read is print_content_height because it was the seventh write.
         */
        protected VideoInfo(Parcel in) {
            this.task_id = in.readInt();
            this.task_video_id = in.readInt();
            this.template = in.readInt();
            this.calibrate_coor_x = in.readInt();
            this.calibrate_coor_y = in.readInt();
            this.print_content_width = in.readInt();
            this.print_content_height = in.readInt();
            this.ques_url = in.readString();
            this.answer_url = in.readString();
            this.audio_url = in.readString();
            this.trace_url = in.readString();
            this.trace_video_point_url = in.readString();
            this.trace_video_url = in.readString();
            this.learning_res_id = in.readInt();
            this.ques_guid = in.readString();
            this.teacher_uid = in.readInt();
            this.payment = in.readInt();
            this.if_subscribe_popup = in.readInt();
        }

        /**
         * Parcelable requires this static CREATOR field; the framework calls createFromParcel to
         * rebuild a VideoInfo and newArray to size typed arrays.
         */
        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }

    /**
     * The no-arg constructor leaves ints and longs at 0 and references null, for building
     * instances field by field.
     */
    public BookVideoEntity() {}

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.resource_id);
        dest.writeString(this.video_url);
        dest.writeString(this.video_title);
        dest.writeLong(this.book_id);
        dest.writeString(this.book_name);
        dest.writeString(this.book_cover_url);
        dest.writeString(this.subject_name);
        dest.writeString(this.subject_id);
        dest.writeString(this.term);
        dest.writeString(this.version_name);
        // A null list is written with a marker, so createStringArrayList returns null rather than
        // an empty list on the reading side.
        dest.writeStringList(this.guid_list);
        // writeParcelable records the class name before the content, which is why the reads below
        // pass a class loader; a null value is written as a null name and read back as null.
        dest.writeParcelable(this.video_info, flags);
        dest.writeParcelable(this.collection, flags);
    }

    protected BookVideoEntity(Parcel in) {
        this.type = in.readInt();
        this.resource_id = in.readLong();
        this.video_url = in.readString();
        this.video_title = in.readString();
        this.book_id = in.readLong();
        this.book_name = in.readString();
        this.book_cover_url = in.readString();
        this.subject_name = in.readString();
        this.subject_id = in.readString();
        this.term = in.readString();
        this.version_name = in.readString();
        this.guid_list = in.createStringArrayList();
        // Each read uses the loader of the expected class so the class name recorded by
        // writeParcelable can be resolved.
        this.video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        this.collection = in.readParcelable(ReqCollection.class.getClassLoader());
    }

    public static final Parcelable.Creator<BookVideoEntity> CREATOR = new Parcelable.Creator<BookVideoEntity>() {
        @Override
        public BookVideoEntity createFromParcel(Parcel source) {
            return new BookVideoEntity(source);
        }

        @Override
        public BookVideoEntity[] newArray(int size) {
            return new BookVideoEntity[size];
        }
    };
}
