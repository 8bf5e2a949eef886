/*
 * Groups a BookInfo, two LearnMenuEntity lists, a list of QuestionListEntity nodes, a StudyRecord
 * and four int counters in public fields. The outer class is not Parcelable itself. Its nested
 * StudyRecord is, which is how BookInfo carries a study record across a Parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RspDigitalTeaching {


    public BookInfo book_info;
    public List<LearnMenuEntity> catalog_list;
    public List<LearnMenuEntity> catalog_list_back;
    public List<QuestionListEntity>  page_module_list;
    public StudyRecord study_record;
    public int study_count;
    public int if_pay;
    public int period;
    public int permission;

    /**
     * The four fields are written and read in the same fixed order. resource_id is a long and
     * study_id a String, so those positions must use readLong and readString to keep later values
     * aligned.
     */
    public static class  StudyRecord implements Parcelable{
        public long resource_id;
        public String study_id;
        public int study_type;
        public int type;

        public StudyRecord() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.resource_id);
            dest.writeString(this.study_id);
            dest.writeInt(this.study_type);
            dest.writeInt(this.type);
        }

        protected StudyRecord(Parcel in) {
            this.resource_id = in.readLong();
            this.study_id = in.readString();
            this.study_type = in.readInt();
            this.type = in.readInt();
        }

        public static final Parcelable.Creator<StudyRecord> CREATOR = new Parcelable.Creator<StudyRecord>() {
            @Override
            public StudyRecord createFromParcel(Parcel source) {
                return new StudyRecord(source);
            }

            @Override
            public StudyRecord[] newArray(int size) {
                return new StudyRecord[size];
            }
        };
    }


}
