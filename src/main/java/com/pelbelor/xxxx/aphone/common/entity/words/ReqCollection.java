/*
 * Carries one collection (favourite) entry for a word, video or article between Android components
 * as a Parcelable. The int constants give the codes used in type, source and if_collection.
 * writeToParcel and the Parcel constructor move all thirteen fields in one fixed order, and
 * CREATOR is the hook the framework uses to rebuild an instance from that Parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏接收对象实体类
 */

public class ReqCollection implements Parcelable {

    //type:
    public static final int TYPE_WORD=1;
    public static final int TYPE_VIDEO=2;
    public static final int TYPE_ARTICLE=3;
    //source:
    public static final int SOURCE_WORD_DIGITAL  = 1;
    public static final int SOURCE_WORD_SPEAK = 2;
    public static final int SOURCE_WORD_DICTIONARY = 3;
    public static final int SOURCE_VIDEO_DIGITAL = 4;
    public static final int SOURCE_VIDEO_DIFFICULT = 5;
    public static final int SOURCE_ARTICLE = 6;
    //if_collection:
    public static final int HAS_COLLECTION = 1;
    /**
     * Equals the int default, so an instance built with the empty constructor starts as not
     * collected until if_collection is set.
     */
    public static final int NO_COLLECTION = 0;
    //type类型
    public  int type;
    //收藏来源类型
    public  int source;
    //视频、文章或单词的id
    public  int resource_id;
    public  String resource_content;
    public  int book_id;
    public  int model_id;
    //单元在服务端的guid
    public  String guid;
    //目录内容
    public  String first_catalog_content;
    public  String last_catalog_content;
    //收藏状态
    public  int if_collection;
    //用户收藏ID
    public int collection_id;
    //动作从哪里来
    public int from;

    public int position;

    /**
     * Leaves every int at 0 and every String at null; writeString and readString carry null
     * strings through the Parcel unchanged.
     */
    public ReqCollection() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.source);
        dest.writeInt(this.resource_id);
        dest.writeString(this.resource_content);
        dest.writeInt(this.book_id);
        dest.writeInt(this.model_id);
        dest.writeString(this.guid);
        dest.writeString(this.first_catalog_content);
        dest.writeString(this.last_catalog_content);
        dest.writeInt(this.if_collection);
        dest.writeInt(this.collection_id);
        dest.writeInt(this.from);
        dest.writeInt(this.position);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Adding, removing or reordering a
     * field on only one side shifts every later value into the wrong field.
     */
    protected ReqCollection(Parcel in) {
        this.type = in.readInt();
        this.source = in.readInt();
        this.resource_id = in.readInt();
        this.resource_content = in.readString();
        this.book_id = in.readInt();
        this.model_id = in.readInt();
        this.guid = in.readString();
        this.first_catalog_content = in.readString();
        this.last_catalog_content = in.readString();
        this.if_collection = in.readInt();
        this.collection_id = in.readInt();
        this.from = in.readInt();
        this.position = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR. newArray only allocates a null-filled array of the
     * requested size.
     */
    public static final Parcelable.Creator<ReqCollection> CREATOR = new Parcelable.Creator<ReqCollection>() {
        @Override
        public ReqCollection createFromParcel(Parcel source) {
            return new ReqCollection(source);
        }

        @Override
        public ReqCollection[] newArray(int size) {
            return new ReqCollection[size];
        }
    };
}
