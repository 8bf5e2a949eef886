/*
 * Holds one anchor point of a recorded video page: its position on the page, type, name, image,
 * timing and editing flags. It serves as an item for a multi-type list adapter through
 * getItemType. It can also travel between Android components by Java serialization or as a
 * Parcelable. For the Parcelable route, writeToParcel and the Parcel constructor move every field
 * in one fixed order, and CREATOR rebuilds the object.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class AnchorEntity implements Parcelable, MultiItemEntity, Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public boolean isRecording;// 是否正在录制中
    public int page;
    public double position_x;
    public double position_y;
    public int type;//1.题头 3.分类讲解 4.结束语 7.听录
    public String name;
    public long task_video_id;
    public long play_second;
    public long image_id;
    public String image_url;
    public long video_id;
    public int template;
    /**
     * Defaults to 1 and is returned by getItemType, so the list adapter uses it to choose a
     * layout; it is also the first value written to a Parcel.
     */
    public int itemType = 1;
    public int index;
    public int view_type;
    public long taskId;//针对查看视频（评分）
    public boolean isLocalVideo;//针对查看视频（评分）
    public boolean isEditing;//针对查看视频（评分）
    public int content_answer;//内容答案
    public boolean displayed;

    public AnchorEntity() {
        super();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<AnchorEntity> CREATOR = new Creator<AnchorEntity>() {
        @Override
        public AnchorEntity createFromParcel(Parcel in) {
            return new AnchorEntity(in);
        }

        @Override
        public AnchorEntity[] newArray(int size) {
            return new AnchorEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the constructor below must read the same types
        // in the same order, or every later field is taken from the wrong bytes.
        dest.writeInt(this.itemType);
        dest.writeInt(this.content_answer);
        dest.writeInt(this.page);
        dest.writeDouble(this.position_x);
        dest.writeDouble(this.position_y);
        dest.writeLong(this.id);
        dest.writeLong(this.task_video_id);
        dest.writeString(this.name);
        dest.writeLong(this.image_id);
        dest.writeString(this.image_url);
        dest.writeLong(this.play_second);
        dest.writeInt(this.type);
        dest.writeLong(this.video_id);
        dest.writeInt(this.view_type);
        dest.writeInt(this.template);
        dest.writeInt(this.index);
        // Each flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isRecording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocalVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
        dest.writeLong(this.taskId);
        dest.writeByte(this.displayed ? (byte) 1 : (byte) 0);
    }

    /**
     * Instances read from a Parcel come through CREATOR; a new field must be added here and in
     * writeToParcel at the same position.
     */
    protected AnchorEntity(Parcel in) {
        this.itemType = in.readInt();
        this.content_answer = in.readInt();
        this.page = in.readInt();
        this.position_x = in.readDouble();
        this.position_y = in.readDouble();
        this.id = in.readLong();
        this.task_video_id = in.readLong();
        this.name = in.readString();
        this.image_id = in.readLong();
        this.image_url = in.readString();
        this.play_second = in.readLong();
        this.type = in.readInt();
        this.video_id = in.readLong();
        this.view_type = in.readInt();
        this.template = in.readInt();
        this.index = in.readInt();
        this.isRecording = in.readByte() != 0;
        this.isLocalVideo = in.readByte() != 0;
        this.isEditing = in.readByte() != 0;
        this.taskId = in.readLong();
        this.displayed = in.readByte() != 0;
    }
}
