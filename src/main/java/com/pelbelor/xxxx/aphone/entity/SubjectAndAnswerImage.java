/*
 * An image belonging to a question, either the question itself (TYPE_SUBJECT, 1) or its
 * explanation (TYPE_ANSWER, 2), with a sort position. It is passed between Android components as a
 * Parcel, with writeToParcel and the Parcel constructor using the same field order.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectAndAnswerImage implements Parcelable{

    /**
     * 1 题目
     * 2 题解析
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_ANSWER = 2;

    public String combine_image_url;
    public int id;
    public int sort;
    public short type;

    public SubjectAndAnswerImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.combine_image_url);
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        // type is a short but is written as an int and narrowed back with a cast when read. The
        // values 1 and 2 are unchanged by this round trip.
        dest.writeInt(this.type);
    }

    protected SubjectAndAnswerImage(Parcel in) {
        this.combine_image_url = in.readString();
        this.id = in.readInt();
        this.sort = in.readInt();
        this.type = (short) in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an image. newArray serves typed arrays.
     */
    public static final Creator<SubjectAndAnswerImage> CREATOR = new Creator<SubjectAndAnswerImage>() {
        @Override
        public SubjectAndAnswerImage createFromParcel(Parcel source) {
            return new SubjectAndAnswerImage(source);
        }

        @Override
        public SubjectAndAnswerImage[] newArray(int size) {
            return new SubjectAndAnswerImage[size];
        }
    };
}
