/*
 * One book record that can appear as a row in a multi-type adapter list and can travel between
 * Android components through a Parcel. The @SerializedName on id lets Gson fill it from either of
 * two keys. writeToParcel and the Parcel constructor copy every field except showDivider, in one
 * fixed order. The nested studyRecord goes through RspDigitalTeaching.StudyRecord's own Parcelable
 * code.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookInfo implements Parcelable,MultiItemEntity {
    public long agency_id;
    public int book_type;
    public long cover_img_id;
    public String cover_img_url;
    public int cover_type;
    public String description;
    public String edition_number;
    public int grade_id;
    public String grade_name;
    /**
     * Gson accepts either "id" or "book_id" into this field, and if both appear, the one read last
     * wins. When Gson writes the object, it always uses "id".
     */
    @SerializedName(value = "id",alternate = {"book_id"})
    public long id;
    public String isbn;
    public String name;
    public int page_count;
    public String press_name;
    /**
     * subject_id is a String here, unlike the int subject_id in other entities, so comparing the
     * two needs a conversion.
     */
    public String subject_id;
    public String subject_name;
    public String term_name;
    public int type;
    public int volume;
    public List<Integer> module_id_list;
    public List<Integer> moduleListOrder;
    public int itemType;
    public int studyCount;
    public int permission;
    public int ifPay;
    public RspDigitalTeaching.StudyRecord studyRecord;


    /**
     * Handed unchanged to the adapter as the row's view type; it is whatever itemType holds, 0
     * unless set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Not written to the Parcel, and field initializers run before the Parcel constructor. So a
     * copy rebuilt from a Parcel always has this back at true, whatever the original held.
     */
    public boolean showDivider = true;

    public BookInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. Each write must line up with the matching read in
     * BookInfo(Parcel), and a new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.agency_id);
        dest.writeInt(this.book_type);
        dest.writeLong(this.cover_img_id);
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.cover_type);
        dest.writeString(this.description);
        dest.writeString(this.edition_number);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);
        dest.writeLong(this.id);
        dest.writeString(this.isbn);
        dest.writeString(this.name);
        dest.writeInt(this.page_count);
        dest.writeString(this.press_name);
        dest.writeString(this.subject_id);
        dest.writeString(this.subject_name);
        dest.writeString(this.term_name);
        dest.writeInt(this.type);
        dest.writeInt(this.volume);
        dest.writeList(this.module_id_list);
        dest.writeList(this.moduleListOrder);
        dest.writeInt(this.itemType);
        dest.writeInt(this.studyCount);
        dest.writeInt(this.permission);
        dest.writeInt(this.ifPay);
        dest.writeParcelable(this.studyRecord, flags);
    }

    protected BookInfo(Parcel in) {
        this.agency_id = in.readLong();
        this.book_type = in.readInt();
        this.cover_img_id = in.readLong();
        this.cover_img_url = in.readString();
        this.cover_type = in.readInt();
        this.description = in.readString();
        this.edition_number = in.readString();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();
        this.id = in.readLong();
        this.isbn = in.readString();
        this.name = in.readString();
        this.page_count = in.readInt();
        this.press_name = in.readString();
        this.subject_id = in.readString();
        this.subject_name = in.readString();
        this.term_name = in.readString();
        this.type = in.readInt();
        this.volume = in.readInt();
        // A fresh ArrayList is created before each readList fills it, so both list fields come
        // back as ArrayLists whatever List type the sender held.
        this.module_id_list = new ArrayList<Integer>();
        in.readList(this.module_id_list, Integer.class.getClassLoader());
        this.moduleListOrder = new ArrayList<Integer>();
        in.readList(this.moduleListOrder, Integer.class.getClassLoader());
        this.itemType = in.readInt();
        this.studyCount = in.readInt();
        this.permission = in.readInt();
        this.ifPay = in.readInt();
        // Uses StudyRecord's class loader so that its CREATOR can be found; a null studyRecord
        // written by writeParcelable comes back as null.
        this.studyRecord = in.readParcelable(RspDigitalTeaching.StudyRecord.class.getClassLoader());
    }

    public static final Parcelable.Creator<BookInfo> CREATOR = new Parcelable.Creator<BookInfo>() {
        @Override
        public BookInfo createFromParcel(Parcel source) {
            return new BookInfo(source);
        }

        @Override
        public BookInfo[] newArray(int size) {
            return new BookInfo[size];
        }
    };
}
