/*
 * Word record passed between Android components through a Parcel: id, spelling, UK and US audio
 * and phonetics, images, meanings, favourite state and UI flags. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, because a Parcel
 * carries no field names. CREATOR is what the framework calls to rebuild instances. The nested
 * Meaning class parcels a part of speech and its list of meaning strings the same way.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 单词对象
 */
public class WordInfo implements Parcelable {
    public int source;
    public int word_id;  //单词id
    public String word;  //单词
    public String uk_audio_url;//英式发音
    public String us_audio_url;//美式发音
    public String uk_phonics;//英式音标
    public String us_phonics;//美式音标
    public String image_url;
    public int if_important;//是否重点收藏 是否重点单词 1 重点
    public List<EngWordInfo.Meaning> meanings;//词义
    public int record_id;//词汇收藏记录id,0未收藏，非0已收藏
    public String img_url;//记忆法图片地址，没有的時候為空
    public int favorSource;//收藏来源， 0默认系统课本词，1 用户收藏词
    public boolean checked;//是否已点击，默认是false
    public String audio_url; //音频
    public String changedMeaning; //中文
    public boolean isCollection;

    /**
     * Values for source; STATE_KEY_IMPORTANT is the if_important value that marks a key word.
     */
    public static final int SOURCE_DICTIONARY =1;//词典
    public static final int SOURCE_TEACHING_MATERIAL =2;//课本
    public static final int STATE_KEY_IMPORTANT =1;//重点收藏


    public WordInfo() {
    }


    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.source);
        dest.writeInt(this.word_id);
        dest.writeString(this.word);
        dest.writeString(this.uk_audio_url);
        dest.writeString(this.us_audio_url);
        dest.writeString(this.uk_phonics);
        dest.writeString(this.us_phonics);
        dest.writeString(this.image_url);
        dest.writeInt(this.if_important);
        // Each element writes itself; the constructor must rebuild the list with
        // EngWordInfo.Meaning's CREATOR to match.
        dest.writeTypedList(this.meanings);
        dest.writeInt(this.record_id);
        dest.writeString(this.img_url);
        dest.writeInt(this.favorSource);
        // Each boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.audio_url);
        dest.writeString(this.changedMeaning);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the write order above. A new field must be added at the same
     * position in both methods, or every later field is read from the wrong bytes.
     */
    protected WordInfo(Parcel in) {
        this.source = in.readInt();
        this.word_id = in.readInt();
        this.word = in.readString();
        this.uk_audio_url = in.readString();
        this.us_audio_url = in.readString();
        this.uk_phonics = in.readString();
        this.us_phonics = in.readString();
        this.image_url = in.readString();
        this.if_important = in.readInt();
        this.meanings = in.createTypedArrayList(EngWordInfo.Meaning.CREATOR);
        this.record_id = in.readInt();
        this.img_url = in.readString();
        this.favorSource = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 written above.
        this.checked = in.readByte() != 0;
        this.audio_url = in.readString();
        this.changedMeaning = in.readString();
        this.isCollection = in.readByte() != 0;
    }

    public static final Creator<WordInfo> CREATOR = new Creator<WordInfo>() {
        @Override
        public WordInfo createFromParcel(Parcel source) {
            return new WordInfo(source);
        }

        @Override
        public WordInfo[] newArray(int size) {
            // The framework uses this to make typed arrays of parcelled words.
            return new WordInfo[size];
        }
    };

    public static class Meaning implements Parcelable {
        public String pos;//词性
        public List<String> meaning;//词义

        public Meaning() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pos);
            dest.writeStringList(this.meaning);
        }

        /**
         * Reads pos and then the string list, the same order writeToParcel uses.
         */
        protected Meaning(Parcel in) {
            this.pos = in.readString();
            this.meaning = in.createStringArrayList();
        }

        public static final Creator<Meaning> CREATOR = new Creator<Meaning>() {
            @Override
            public Meaning createFromParcel(Parcel source) {
                return new Meaning(source);
            }

            @Override
            public Meaning[] newArray(int size) {
                return new Meaning[size];
            }
        };
    }
}
