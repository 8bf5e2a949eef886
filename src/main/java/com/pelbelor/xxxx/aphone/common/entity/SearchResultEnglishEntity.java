/*
 * Two lists of word entries, relate_word_infos and suggest_words. Each entry carries a word or
 * character with its pinyin list, an image, a single meaning string and a list of meanings grouped
 * by pos. The two entry types hold the same seven fields in a different declaration order, and
 * each uses its own nested meaning class. So a value from one list cannot be assigned to the other
 * without copying it field by field. All fields are private and are reached through plain getters
 * and setters that store and return the references they are given.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class SearchResultEnglishEntity implements Serializable {
    private List<RelateWordInfosBean> relate_word_infos;
    private List<SuggestWordsBean> suggest_words;

    /**
     * Both meaning (one string) and meanings (a list per part of speech) can be filled at once;
     * nothing in this class chooses between them, and type is an unchecked free string.
     */
    public static class SuggestWordsBean {

        private String type;
        private List<MeaningsBeanX> meanings;
        private String character;
        private String word;
        private String meaning;
        private List<String> pinyin;
        private String image;

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public List<String> getPinyin() {
            return pinyin;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show
         * through getPinyin.
         */
        public void setPinyin(List<String> pinyin) {
            this.pinyin = pinyin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<MeaningsBeanX> getMeanings() {
            return meanings;
        }

        public void setMeanings(List<MeaningsBeanX> meanings) {
            this.meanings = meanings;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * One part of speech with its list of meaning strings. It has the same shape as
         * RelateWordInfosBean.MeaningsBean but is a distinct type.
         */
        public static class MeaningsBeanX {

            private String pos;
            private List<String> meaning;

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public List<String> getMeaning() {
                return meaning;
            }

            public void setMeaning(List<String> meaning) {
                this.meaning = meaning;
            }
        }
    }

    /**
     * Has the same fields as SuggestWordsBean in another order. The two are unrelated classes with
     * no shared parent type.
     */
    public static class RelateWordInfosBean {

        private String character;
        private String word;
        private String meaning;
        private String image;
        private String type;
        private List<String> pinyin;
        private List<MeaningsBean> meanings;

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getPinyin() {
            return pinyin;
        }

        public void setPinyin(List<String> pinyin) {
            this.pinyin = pinyin;
        }

        public List<MeaningsBean> getMeanings() {
            return meanings;
        }

        public void setMeanings(List<MeaningsBean> meanings) {
            this.meanings = meanings;
        }

        /**
         * A separate part-of-speech meaning group, not interchangeable with
         * SuggestWordsBean.MeaningsBeanX.
         */
        public static class MeaningsBean {

            private String pos;
            private List<String> meaning;

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public List<String> getMeaning() {
                return meaning;
            }

            public void setMeaning(List<String> meaning) {
                this.meaning = meaning;
            }
        }
    }

    /**
     * Returns the stored list reference itself, which is null unless it has been set.
     */
    public List<RelateWordInfosBean> getRelate_word_infos() {
        return relate_word_infos;
    }

    public void setRelate_word_infos(List<RelateWordInfosBean> relate_word_infos) {
        this.relate_word_infos = relate_word_infos;
    }

    /**
     * Same contract as getRelate_word_infos: the raw reference, possibly null, is returned without
     * a copy.
     */
    public List<SuggestWordsBean> getSuggest_words() {
        return suggest_words;
    }

    public void setSuggest_words(List<SuggestWordsBean> suggest_words) {
        this.suggest_words = suggest_words;
    }
}
