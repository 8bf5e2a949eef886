/*
 * Holds the text and button settings for a two-button dialog, built with chained setters and
 * passed between components as a Parcelable. Each setter assigns one field and returns this, so
 * calls chain. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

public class ComDialog implements Parcelable {

    public String title;
    public String content;
    public String left;
    /**
     * Both buttons show unless a caller switches them off; the Parcel constructor overwrites these
     * defaults with the stored flags.
     */
    public boolean showRightButton = true;
    public boolean showLeftButton = true;
    public int contentGravity;
    public String right;
    public String secondContent;

    public ComDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public ComDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ComDialog setLeft(String left) {
        this.left = left;
        return this;
    }

    public ComDialog setRight(String right) {
        this.right = right;
        return this;
    }

    public ComDialog setShowRightButton(boolean showRightButton) {
        this.showRightButton = showRightButton;
        return this;
    }

    public ComDialog setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
        return this;
    }

    public ComDialog setSecondContent(String secondContent) {
        this.secondContent = secondContent;
        return this;
    }

    /**
     * Sets the content gravity to Gravity.CENTER because contentGravity has no setter; callers
     * change it by assigning the public field.
     */
    public ComDialog() {
        contentGravity = Gravity.CENTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.left);
        dest.writeString(this.right);
        // Booleans travel as one byte each, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.showRightButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLeftButton ? (byte) 1 : (byte) 0);
        dest.writeInt(this.contentGravity);
        dest.writeString(this.secondContent);
    }

    /**
     * Reads in the write order: title, content, left, right, the two button flags, gravity, then
     * secondContent.
     */
    protected ComDialog(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.left = in.readString();
        this.right = in.readString();
        this.showRightButton = in.readByte() != 0;
        this.showLeftButton = in.readByte() != 0;
        this.contentGravity = in.readInt();
        this.secondContent = in.readString();
    }

    public static final Creator<ComDialog> CREATOR = new Creator<ComDialog>() {
        @Override
        public ComDialog createFromParcel(Parcel source) {
            return new ComDialog(source);
        }

        @Override
        public ComDialog[] newArray(int size) {
            return new ComDialog[size];
        }
    };
}
