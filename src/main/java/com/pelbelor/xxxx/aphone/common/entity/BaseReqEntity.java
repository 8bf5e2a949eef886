/*
 * Common request parameters (operation path, business id, paging) that ReqPaperList extends; the
 * four fields are written to and read from a Parcel in matching order.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The annotation silences the lint rule that expects a CREATOR field, which this class does not
 * declare.
 */
@SuppressLint("ParcelCreator")
public class BaseReqEntity implements Parcelable {
    public String op_path;
    public String business_id;
    public int page_no;
    public int page_size;

    public BaseReqEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.op_path);
        dest.writeString(this.business_id);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
    }

    protected BaseReqEntity(Parcel in) {
        this.op_path = in.readString();
        this.business_id = in.readString();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
    }


}
