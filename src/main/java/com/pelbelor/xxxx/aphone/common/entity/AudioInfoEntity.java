/*
 * Carries one audio or video item's playback and display fields and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. CREATOR is the entry point the framework
 * calls to rebuild instances. toString lists most fields for logging but leaves out audio_name and
 * module_id.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioInfoEntity implements Parcelable {


    public String audio_name;
    public int module_id;
    public String audio_url;
    public int disc_id;
    public String disc_image_url;
    public String disc_lyric;
    public String disc_name;
    public int se_num; //第几集
    public int listens;
    public int play_time;
    public int lock; //课程类型：0免费，1付款，2收费

    public int synopsis_audio_time; //简介主音频时长（毫秒），当play_type等于1或2时有效，应该和VIP音频同时播放
    public int vip_audio_time; //VIP用户主音频时长（毫秒），当play_type等于1或2时有效，应该和片头片尾音频同时播放
    public String vip_audio_tip; //VIP提示语，当play_type等于2时有效，播放一完片头和简介音频片后播放
    public int full_audio_time; //完整主音频（毫秒），当play_type=3时有效，应该和片头片尾音频同时播放

    public int resource_type; //资源类型：1视频，2音频，3文本
    public int resource_id; //资源ID
    public String video_url; //学习视频地址
    public String en_name; //英文名称，教材名称
    public String cn_name; //中文名称
    public String cover_image_url; //封面图片
    /**
     * CREATOR is the static field the Parcelable mechanism looks up by name. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<AudioInfoEntity> CREATOR = new Creator<AudioInfoEntity>() {
        @Override
        public AudioInfoEntity createFromParcel(Parcel source) {
            return new AudioInfoEntity(source);
        }

        @Override
        public AudioInfoEntity[] newArray(int size) {
            return new AudioInfoEntity[size];
        }
    };

    /**
     * The no-argument constructor leaves every field at its default (null or 0), so callers fill
     * the public fields directly.
     */
    public AudioInfoEntity() {
    }

    @Override
    public String toString() {
        return "AudioInfoEntity{" +
                "audio_url='" + audio_url + '\'' +
                ", disc_id=" + disc_id +
                ", disc_image_url='" + disc_image_url + '\'' +
                ", disc_lyric='" + disc_lyric + '\'' +
                ", disc_name='" + disc_name + '\'' +
                ", se_num=" + se_num +
                ", listens=" + listens +
                ", play_time=" + play_time +
                ", lock=" + lock +
                ", synopsis_audio_time=" + synopsis_audio_time +
                ", vip_audio_time=" + vip_audio_time +
                ", vip_audio_tip='" + vip_audio_tip + '\'' +
                ", full_audio_time=" + full_audio_time +
                ", resource_type=" + resource_type +
                ", resource_id=" + resource_id +
                ", video_url='" + video_url + '\'' +
                ", en_name='" + en_name + '\'' +
                ", cn_name='" + cn_name + '\'' +
                ", cover_image_url='" + cover_image_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: audio_name and module_id come last, after
     * cover_image_url. Any field added or moved must change the Parcel constructor at the same
     * position, or later reads shift and ints land in string slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.audio_url);
        dest.writeInt(this.disc_id);
        dest.writeString(this.disc_image_url);
        dest.writeString(this.disc_lyric);
        dest.writeString(this.disc_name);
        dest.writeInt(this.se_num);
        dest.writeInt(this.listens);
        dest.writeInt(this.play_time);
        dest.writeInt(this.lock);
        dest.writeInt(this.synopsis_audio_time);
        dest.writeInt(this.vip_audio_time);
        dest.writeString(this.vip_audio_tip);
        dest.writeInt(this.full_audio_time);
        dest.writeInt(this.resource_type);
        dest.writeInt(this.resource_id);
        dest.writeString(this.video_url);
        dest.writeString(this.en_name);
        dest.writeString(this.cn_name);
        dest.writeString(this.cover_image_url);
        dest.writeString(this.audio_name);
        dest.writeInt(this.module_id);
    }

    /**
     * Reads values back in the same sequence that writeToParcel wrote them. For example, the
     * fourth read is disc_lyric because disc_lyric was the fourth write.
     */
    protected AudioInfoEntity(Parcel in) {

        this.audio_url = in.readString();
        this.disc_id = in.readInt();
        this.disc_image_url = in.readString();
        this.disc_lyric = in.readString();
        this.disc_name = in.readString();
        this.se_num = in.readInt();
        this.listens = in.readInt();
        this.play_time = in.readInt();
        this.lock = in.readInt();
        this.synopsis_audio_time = in.readInt();
        this.vip_audio_time = in.readInt();
        this.vip_audio_tip = in.readString();
        this.full_audio_time = in.readInt();
        this.resource_type = in.readInt();
        this.resource_id = in.readInt();
        this.video_url = in.readString();
        this.en_name = in.readString();
        this.cn_name = in.readString();
        this.cover_image_url = in.readString();
        this.audio_name = in.readString();
        this.module_id = in.readInt();
    }
}
