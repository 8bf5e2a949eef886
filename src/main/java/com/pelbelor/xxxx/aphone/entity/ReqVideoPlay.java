/*
 * Carries the request parameters for video playback between Android components: unlock state,
 * task, video, teacher, question, paging and subject ids. Only the int and string fields are
 * parceled. The reqCollection player parameters are left out of the Parcel, so a rebuilt copy has
 * it null.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;

/**
 * 请求参数
 */
public class ReqVideoPlay implements Parcelable{
    //是否解锁了
    public int action;//1-已解锁 2-未解锁只能看30%  3-未解锁只能看6%  4-没有权限进入
    public int task_id;
    public int task_video_id;
    public int teacher_uid;
    //播放器参数
    public ReqCollection reqCollection;

    public String ques_guid;
    public int type;
    public int page_no;
    public int page_size;
    public int subject_id;
    /**
     * The only type value named here is 1.
     */
    public static final int TYPE_ANSWER_MORE = 1;
    public int template;

    public ReqVideoPlay() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten int and string fields in the order the Parcel constructor reads them. Any
        // field added here must be read at the same position there.
        dest.writeInt(this.action);
        dest.writeInt(this.task_id);
        dest.writeInt(this.task_video_id);
        dest.writeInt(this.teacher_uid);
        dest.writeString(this.ques_guid);
        dest.writeInt(this.type);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.template);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. reqCollection stays null.
     */
    protected ReqVideoPlay(Parcel in) {
        this.action = in.readInt();
        this.task_id = in.readInt();
        this.task_video_id = in.readInt();
        this.teacher_uid = in.readInt();
        this.ques_guid = in.readString();
        this.type = in.readInt();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
        this.subject_id = in.readInt();
        this.template = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a ReqVideoPlay. newArray serves typed arrays.
     */
    public static final Creator<ReqVideoPlay> CREATOR = new Creator<ReqVideoPlay>() {
        @Override
        public ReqVideoPlay createFromParcel(Parcel source) {
            return new ReqVideoPlay(source);
        }

        @Override
        public ReqVideoPlay[] newArray(int size) {
            return new ReqVideoPlay[size];
        }
    };


}
