/*
 * Holds one word's entry as plain public fields, grouping its meanings, etymas, phonetics, example
 * sentences, tense forms, phrases and formations into lists of nested types. Only Meaning is
 * Parcelable; the outer class and the other nested types carry no serialization code of their own.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EngWordInfo {
    public String word;
    public int id;
    public String audio_url;
    public String image_url;

    public List<Meaning> meanings;
    public List<Etyma> etymas;
    public List<Phonetic> phonetics;
    public List<Sentence> senetenses;
    /**
     * Both sentence lists use the same Sentence type, so ordinary and bilingual entries share one
     * shape.
     */
    public List<Sentence> bilingual_senetenses;
    public List<Tense> tenses;
    public List<Phrase> phrases;
    public List<WordFormation> word_formation;
    public int word_id;

    public static class Meaning implements Parcelable{
        public String pos;
        public List<String> meaning;

        public Meaning() {}

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * pos is written before the meaning list and the Parcel constructor reads them in the same
         * order; a null list round-trips as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pos);
            dest.writeStringList(this.meaning);
        }

        protected Meaning(Parcel in) {
            this.pos = in.readString();
            this.meaning = in.createStringArrayList();
        }

        /**
         * Required by Parcelable so the framework can rebuild Meaning objects and arrays from a
         * parcel.
         */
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
    public static class Etyma {
        public String content;
        public String meaning;
        public String type_name;
    }

    public static class Phonetic {
        public String pos;
        public String phone;
        public String voice;
        public String us_phone;
        public String us_voice;
    }

    public static class Sentence {
        public int id;
        public String source;
        public String sentence;
        public String meaning;
        public String audio_url;

    }

    public static class Tense {
        public int tense_type;
        public String word;
    }

    public static class Phrase {
        public String phrase;
        public List<String> meanings;
    }

    public static class WordFormation {
        public String word;
        public String pos;
        public String meaning;
    }
}
