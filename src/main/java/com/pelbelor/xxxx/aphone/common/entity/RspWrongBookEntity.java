/*
 * Holder for two public lists, my_error_note and review_paper, whose entries are each tagged with
 * a subject_id and subject_name. ReviewPaper is the only type here that implements Parcelable, so
 * it alone can be written into an Intent or Bundle. MyErrorNote entries and the holder itself have
 * no serialization of their own.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p> 我的错题本数据Entity描述 </p>
 */
public class RspWrongBookEntity {


    public List<MyErrorNote> my_error_note;  //我的错题本
    public List<ReviewPaper> review_paper;    //复习范围


    /**
     * The three counters are stored exactly as given; no_study_count is its own field and is not
     * computed here from total_count minus study_count.
     */
    public static class ReviewPaper implements Parcelable
    {
        public int subject_id;
        public String subject_name;
        public int total_count;
        public int study_count;
        public int no_study_count;

        public ReviewPaper() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five fields in declaration order. The Parcel constructor must read them back
         * in exactly this order and with the same types, or every later value shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.subject_id);
            dest.writeString(this.subject_name);
            dest.writeInt(this.total_count);
            dest.writeInt(this.study_count);
            dest.writeInt(this.no_study_count);
        }

        protected ReviewPaper(Parcel in) {
            this.subject_id = in.readInt();
            this.subject_name = in.readString();
            this.total_count = in.readInt();
            this.study_count = in.readInt();
            this.no_study_count = in.readInt();
        }

        public static final Parcelable.Creator<ReviewPaper> CREATOR = new Parcelable.Creator<ReviewPaper>() {
            @Override
            public ReviewPaper createFromParcel(Parcel source) {
                return new ReviewPaper(source);
            }

            @Override
            public ReviewPaper[] newArray(int size) {
                return new ReviewPaper[size];
            }
        };
    }

    public static class MyErrorNote
    {
        public  String subject_name;
        public  int subject_id;
        public  String cover_img_url;
        public  int count;
    }
}
