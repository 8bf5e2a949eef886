/*
 * Holds one word to be recited: its Chinese and English text, British and American phonetics,
 * image and audio URLs, example sentences, book and catalog placement, courseware links, and
 * learning and glossary state, all as public fields. It travels between components either as Java
 * Serializable or as an Android Parcel. writeToParcel and the Parcel constructor must list the
 * same fields in the same order, and only those fields survive parceling. Integer state fields are
 * coded with the class constants: learning_status with LEARNING_STATUS_*, and if_in_glossary with
 * GLOSSARY_OUT/GLOSSARY_IN.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.english.entity.recite.WordExampleSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordQuestionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词详细
 */
public class ReciteWordEntity implements Serializable, Parcelable {

    //词义掌握状态：未学习

    public static final int LEARNING_STATUS_UNSTUDIED = 0;
    /**
     * learning_status takes one of these four values. Because 0 is the default of an int field, a
     * word whose status was never set reads as unstudied.
     */
    public static final int LEARNING_STATUS_GRASP = 1;//词义掌握状态：已掌握
    public static final int LEARNING_STATUS_BLURRY = 2;//词义掌握状态：有些模糊
    public static final int LEARNING_STATUS_UNKNOWN = 3;//词义掌握状态：完全不认识

    //词表状态：未在
    public static final int GLOSSARY_OUT = 0;
    //词表操作：添加
    public static final int GLOSSARY_ADD = 0;
    //词表状态：已在
    public static final int GLOSSARY_IN = 1;
    //词表操作：移除
    public static final int GLOSSARY_REMOVE = 1;
    //词表操作：没行为
    public static final int GLOSSARY_NO_ACTION = 0;
    /**
     * The glossary status constants and the glossary operation constants above share the values 0
     * and 1, so whether a 0 or a 1 means "in the glossary" or "add" depends only on the field or
     * call it is used with.
     */
    public static final int WORD_STATUS_NORMAL = 0;
    public static final int WORD_STATUS_IMPORTANT = 1;

    /**
     * isSelect is written to the Parcel as a single byte and printed by toString, so a selection
     * mark set before parceling is kept on the rebuilt copy.
     */
    public boolean isSelect = false;

    /**
     * Starts true for every new object. The Parcel constructor replaces it with the parceled byte,
     * and toString leaves it out.
     */
    public boolean isNeedCommitStudy = true;

    /**
     * id : 1
     * type_name : 单词类型
     * chinese_text : 释译
     * english_text : 英语单词
     * phonetic_en : “[ɔːlsəʊ] adv. 也，和(too)一样(含义较强，用于句子前段)；而且(用于列举、回答等)；conj. 而且”
     * phonetic_en_url : 英语单词音标的声音
     * image_url : 图片
     * thumb_image_url : 图片缩略图
     * sentence_text : ["例句一","例句而"]
     * sentence_chinese_text : ["例句中文一","例句中文二"]
     * sentence_audio_url : [ 例句音频声音地址,'xxx.mp3']
     */


    public boolean isFromCollect;
    public int book_id;
    public String business_name;
    public int or_id, catalog_id;
    public String catalog_en_text;
    public int volume, grade;
    public String title;
    public String path_name;
    public int period;
    public int word_count,cn_word_listen_id, path_id;
    /**
     * A null list is written by writeStringList and comes back null from createStringArrayList, so
     * null and empty stay distinct across a Parcel.
     */
    public ArrayList<String> knowledge_ids;
    public int if_collect, if_importance;
    /**
     * Read against GLOSSARY_OUT (0) and GLOSSARY_IN (1). The value is parceled but not shown by
     * toString.
     */
    public int if_in_glossary;//单词是否在我己的单词本：0:未在我己的词本；1：在我己的词本

    /**
     * Builds a one-line debug text of most fields. String fields are wrapped in single quotes and
     * lists print through ArrayList.toString as [a, b]. isNeedCommitStudy, if_in_glossary,
     * learning_status, isReview, reviewTimes, questions and the en_word_* lists are not included.
     */
    @Override
    public String toString() {
        return "ReciteWordEntity{" +
                "id=" + id +
                ", type_name='" + type_name + '\'' +
                ", chinese_text='" + chinese_text + '\'' +
                ", english_text='" + english_text + '\'' +
                ", phonetic_en='" + phonetic_en + '\'' +
                ", phonetic_en_url='" + phonetic_en_url + '\'' +
                ", phonetic_am='" + phonetic_am + '\'' +
                ", phonetic_am_url='" + phonetic_am_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", thumb_image_url='" + thumb_image_url + '\'' +
                ", audio_url='" + audio_url + '\'' +
                ", sentence_text=" + sentence_text +
                ", sentence_chinese_text=" + sentence_chinese_text +
                ", sentence_audio_url=" + sentence_audio_url +
                ", if_importance=" + if_importance +
                ", material_id=" + material_id +
                ", or_id=" + or_id +
                ", grade=" + grade +
                ", volume=" + volume +
                ", isFromCollect=" + isFromCollect +
                ", book_id=" + book_id +
                ", business_name='" + business_name + '\'' +
                ", knowledge_ids=" + knowledge_ids +
                ", isSelect=" + isSelect +
                ", catalog_id=" + catalog_id +
                ", catalog_en_text='" + catalog_en_text + '\'' +
                ", path_id=" + path_id +
                ", path_name='" + path_name + '\'' +
                ", word_count=" + word_count +
                ", if_collect=" + if_collect +
                ", title='" + title + '\'' +
                ", cn_word_listen_id=" + cn_word_listen_id +
                ", courseware_id=" + courseware_id +
                ", courseware_data_url='" + courseware_data_url + '\'' +
                ", courseware_resource_url='" + courseware_resource_url + '\'' +
                ", cn_word_name='" + cn_word_name + '\'' +
                ", cn_word_pron='" + cn_word_pron + '\'' +
                ", cn_word_audio_url='" + cn_word_audio_url + '\'' +
                ", period=" + period +
                '}';
    }

    public int id;
    public String type_name;
    public String chinese_text;
    public String english_text;
    public String phonetic_en, phonetic_en_url;//英式
    public String phonetic_am, phonetic_am_url;//美式
    public String image_url;
    public String thumb_image_url;
    public ArrayList<String> sentence_text;
    public ArrayList<String> sentence_chinese_text;
    public ArrayList<String> sentence_audio_url;
    public String audio_url;
    public int material_id;

    /**
     * isReview is not written by writeToParcel, so a copy rebuilt from a Parcel always reads
     * false. Java serialization keeps its value.
     */
    public boolean isReview;

    public int courseware_id;//课件id
    public String courseware_data_url;//课件文件地址
    public String courseware_resource_url;//课件静态资源地址

    public String cn_word_name;
    public String cn_word_pron, cn_word_audio_url;

    /**
     * questions, reviewTimes and the en_word_* lists below are also absent from the Parcel form,
     * so they come back null or 0 after unparceling.
     */
    public List<WordQuestionEntity> questions;

    public ReciteWordEntity() {
    }

    /**
     * Fills only the Chinese text, English text and audio URL. Every other field keeps its
     * default: 0, false or null, and true for isNeedCommitStudy.
     */
    public ReciteWordEntity(String chinese_text, String english_text, String audio_url) {
        this.chinese_text = chinese_text;
        this.english_text = english_text;
        this.audio_url = audio_url;
    }

    public int reviewTimes;

    public List<Object> en_word_etyma_resp_en_list;
    public List<Object> en_word_formation_resp_en_list;
    public List<Object> en_word_antonym_resp_en_list;
    public List<Object> en_word_synonym_resp_en_list;
    public List<WordMeaningEntity> en_word_meaning_en_list;
    public List<WordExampleSentenceEntity> en_word_meaning_sentence_en_list;
    public List<WordExampleSentenceEntity> en_word_relationship_resp_en_list;

    /**
     * Holds one of the LEARNING_STATUS_* values. It is the last value written to and read from the
     * Parcel.
     */
    public int learning_status;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed sequence, and the Parcel constructor reads them back position
        // by position. Adding, removing or reordering a field on one side only shifts every later
        // read; for example, a string would be read where an int was written.
        dest.writeInt(this.id);
        dest.writeString(this.type_name);
        dest.writeString(this.chinese_text);
        dest.writeString(this.english_text);
        dest.writeString(this.phonetic_en);
        dest.writeString(this.phonetic_en_url);
        dest.writeString(this.phonetic_am);
        dest.writeString(this.phonetic_am_url);
        dest.writeString(this.image_url);
        dest.writeString(this.thumb_image_url);
        dest.writeString(this.audio_url);
        dest.writeStringList(this.sentence_text);
        dest.writeStringList(this.sentence_chinese_text);
        dest.writeStringList(this.sentence_audio_url);
        dest.writeInt(this.if_importance);
        dest.writeInt(this.material_id);
        dest.writeInt(this.or_id);
        dest.writeInt(this.grade);
        dest.writeInt(this.volume);
        // Booleans are stored as one byte, 1 for true and 0 for false, and decoded with readByte()
        // != 0.
        dest.writeByte(this.isFromCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.book_id);
        dest.writeString(this.business_name);
        dest.writeStringList(this.knowledge_ids);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.catalog_id);
        dest.writeString(this.catalog_en_text);
        dest.writeInt(this.path_id);
        dest.writeString(this.path_name);
        dest.writeInt(this.word_count);
        dest.writeInt(this.if_collect);
        dest.writeString(this.title);
        dest.writeByte(this.isNeedCommitStudy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cn_word_listen_id);
        dest.writeInt(this.courseware_id);
        dest.writeString(this.courseware_data_url);
        dest.writeString(this.courseware_resource_url);
        dest.writeString(this.cn_word_name);
        dest.writeString(this.cn_word_pron);
        dest.writeString(this.cn_word_audio_url);
        dest.writeInt(this.period);
        dest.writeInt(this.if_in_glossary);
        dest.writeInt(this.learning_status);
    }

    /**
     * Rebuilds a word from a Parcel produced by writeToParcel, reading the same types in the same
     * order. Android reaches it through CREATOR.
     */
    protected ReciteWordEntity(Parcel in) {
        this.id = in.readInt();
        this.type_name = in.readString();
        this.chinese_text = in.readString();
        this.english_text = in.readString();
        this.phonetic_en = in.readString();
        this.phonetic_en_url = in.readString();
        this.phonetic_am = in.readString();
        this.phonetic_am_url = in.readString();
        this.image_url = in.readString();
        this.thumb_image_url = in.readString();
        this.audio_url = in.readString();
        this.sentence_text = in.createStringArrayList();
        this.sentence_chinese_text = in.createStringArrayList();
        this.sentence_audio_url = in.createStringArrayList();
        this.if_importance = in.readInt();
        this.material_id = in.readInt();
        this.or_id = in.readInt();
        this.grade = in.readInt();
        this.volume = in.readInt();
        this.isFromCollect = in.readByte() != 0;
        this.book_id = in.readInt();
        this.business_name = in.readString();
        this.knowledge_ids = in.createStringArrayList();
        this.isSelect = in.readByte() != 0;
        this.catalog_id = in.readInt();
        this.catalog_en_text = in.readString();
        this.path_id = in.readInt();
        this.path_name = in.readString();
        this.word_count = in.readInt();
        this.if_collect = in.readInt();
        this.title = in.readString();
        this.isNeedCommitStudy = in.readByte() != 0;
        this.cn_word_listen_id = in.readInt();
        this.courseware_id = in.readInt();
        this.courseware_data_url = in.readString();
        this.courseware_resource_url = in.readString();
        this.cn_word_name = in.readString();
        this.cn_word_pron = in.readString();
        this.cn_word_audio_url = in.readString();
        this.period = in.readInt();
        this.if_in_glossary = in.readInt();
        this.learning_status = in.readInt();
    }

    /**
     * Android's Parcel machinery calls createFromParcel to rebuild a ReciteWordEntity. newArray
     * lets arrays of this type be unparceled.
     */
    public static final Creator<ReciteWordEntity> CREATOR = new Creator<ReciteWordEntity>() {
        @Override
        public ReciteWordEntity createFromParcel(Parcel in) {
            return new ReciteWordEntity(in);
        }

        @Override
        public ReciteWordEntity[] newArray(int size) {
            return new ReciteWordEntity[size];
        }
    };

}
