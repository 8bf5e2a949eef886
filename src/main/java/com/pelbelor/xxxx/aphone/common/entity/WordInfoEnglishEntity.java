/*
 * A tree of public-field beans describing one English word. WordInfoBean holds six string fields
 * and nine lists, and each list element is a small nested bean. Every class in the tree implements
 * Serializable and overrides toString to emit JSON-looking text. Calling toString on the root
 * therefore walks the whole tree, because each list is rendered by List.toString, which calls
 * toString on each element in turn.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class WordInfoEnglishEntity implements Serializable {


    public  WordInfoBean word_info;

    /**
     * Puts word_info under the key word_info; a null word_info yields {"word_info":null}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"word_info\":" + word_info +
                '}';
    }


    /**
     * All six scalar fields are Strings, including id.
     */
    public static class WordInfoBean implements Serializable {
        public String audio_url;
        public String cn_tag;
        public String image_url;
        public String word;
        public String en_tag;
        public String id;
        public List<DerivativesBean> derivatives;
        public List<MeaningsBeanX> meanings;
        public List<OxfordBean> oxford;
        public List<PhoneticsBean> phonetics;
        public List<PhonicsBean> phonics;
        public List<PhrasesBean> phrases;
        public List<RelatedWordsBean> related_words;
        public List<SenetensesBean> senetenses;
        public List<TensesBean> tenses;

        /**
         * String fields are wrapped in double quotes while lists are appended bare, so a null
         * string prints as "null" in quotes but a null list prints as null without them. Key order
         * is fixed here, not by declaration: en_tag and id come before image_url.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"audio_url\":\"" + audio_url + '\"' +
                    ",\"cn_tag\":\"" + cn_tag + '\"' +
                    ",\"en_tag\":\"" + en_tag + '\"' +
                    ",\"id\":\"" + id + '\"' +
                    ",\"image_url\":\"" + image_url + '\"' +
                    ",\"word\":\"" + word + '\"' +
                    ",\"derivatives\":" + derivatives +
                    ",\"meanings\":" + meanings +
                    ",\"oxford\":" + oxford +
                    ",\"phonetics\":" + phonetics +
                    ",\"phonics\":" + phonics +
                    ",\"phrases\":" + phrases +
                    ",\"related_words\":" + related_words +
                    ",\"senetenses\":" + senetenses +
                    ",\"tenses\":" + tenses +
                    '}';
        }

        /**
         * A derived word with its own meanings list, each item a pos and meaning pair of strings.
         */
        public static class DerivativesBean implements Serializable{
            public String word;
            public List<MeaningsBean> meanings;

            @Override
            public String toString() {
                return "{" +
                        "\"word\":\"" + word + '\"' +
                        ",\"meanings\":" + meanings +
                        '}';
            }

            /**
             * Unlike MeaningsBeanX, meaning here is a single string, not a list.
             */
            public static class MeaningsBean implements Serializable{
                public String meaning;
                public String pos;

                @Override
                public String toString() {
                    return "{" +
                            "\"meaning\":\"" + meaning + '\"' +
                            ",\"pos\":\"" + pos + '\"' +
                            '}';
                }
            }
        }

        /**
         * The meaning list prints through List.toString, so its items appear as [a, b] without
         * quotes.
         */
        public static class MeaningsBeanX implements Serializable{
            public String pos;
            public List<String> meaning;

            @Override
            public String toString() {
                return "{" +
                        "\"pos\":\"" + pos + '\"' +
                        ",\"meaning\":" + meaning +
                        '}';
            }
        }

        /**
         * One word with a list of PosListBean groups, nested three levels deep: OxfordBean, then
         * PosListBean, then InfBean and MeaningBean.
         */
        public static class OxfordBean implements Serializable{
            public String word;
            public List<PosListBean> pos_list;

            @Override
            public String toString() {
                return "{" +
                        "\"word\":\"" + word + '\"' +
                        ",\"pos_list\":" + pos_list +
                        '}';
            }

            /**
             * Here pos is a list of strings, not a single string as in the other beans, so one
             * group can carry several pos labels. The inf and meaning lists are independent, and
             * no index pairing between them is enforced.
             */
            public static class PosListBean implements Serializable{
                public List<InfBean> inf;
                public List<MeaningBean> meaning;
                public List<String> pos;

                @Override
                public String toString() {
                    return "{" +
                            "\"inf\":" + inf +
                            ",\"meaning\":" + meaning +
                            ",\"pos\":" + pos +
                            '}';
                }

                public static class InfBean implements Serializable{
                    public String content;
                    public String type;

                    @Override
                    public String toString() {
                        return "{" +
                                "\"content\":\"" + content + '\"' +
                                ",\"type\":\"" + type + '\"' +
                                '}';
                    }
                }

                /**
                 * cn and value are single strings while en and example are lists; toString puts
                 * the two strings first, regardless of declaration order.
                 */
                public static class MeaningBean implements Serializable{
                    public String cn;
                    public List<String> en;
                    public List<String> example;
                    public String value;

                    @Override
                    public String toString() {
                        return "{" +
                                "\"cn\":\"" + cn + '\"' +
                                ",\"value\":\"" + value + '\"' +
                                ",\"en\":" + en +
                                ",\"example\":" + example +
                                '}';
                    }
                }
            }
        }

        /**
         * Each entry pairs one phone string with a pos and a voice string, so a word can list a
         * separate phonetic per part of speech.
         */
        public static class PhoneticsBean implements Serializable{
            public String phone;
            public String pos;
            public String voice;

            @Override
            public String toString() {
                return "{" +
                        "\"phone\":\"" + phone + '\"' +
                        ",\"pos\":\"" + pos + '\"' +
                        ",\"voice\":\"" + voice + '\"' +
                        '}';
            }
        }

        /**
         * position is a list of Integers rendered bare. For example, sound "a" with position [1,
         * 2] prints {"sound":"a","position":[1, 2]}.
         */
        public static class PhonicsBean implements Serializable{
            public String sound;
            public List<Integer> position;

            @Override
            public String toString() {
                return "{" +
                        "\"sound\":\"" + sound + '\"' +
                        ",\"position\":" + position +
                        '}';
            }
        }

        public static class PhrasesBean implements Serializable{
            public String phrase;
            public List<String> meanings;

            @Override
            public String toString() {
                return "{" +
                        "\"phrase\":\"" + phrase + '\"' +
                        ",\"meanings\":" + meanings +
                        '}';
            }
        }

        /**
         * Besides image and word, it carries three string lists (end, idioms and start), which
         * print in that order after the two strings.
         */
        public static class RelatedWordsBean implements Serializable{
            public String image;
            public String word;
            public List<String> end;
            public List<String> idioms;
            public List<String> start;

            @Override
            public String toString() {
                return "{" +
                        "\"image\":\"" + image + '\"' +
                        ",\"word\":\"" + word + '\"' +
                        ",\"end\":" + end +
                        ",\"idioms\":" + idioms +
                        ",\"start\":" + start +
                        '}';
            }
        }

        /**
         * All five fields are quoted strings. toString lists them in alphabetical key order
         * (audio_url, id, meaning, sentence, source), not in declaration order.
         */
        public static class SenetensesBean implements Serializable{
            public String audio_url;
            public String sentence;
            public String id;
            public String meaning;
            public String source;

            @Override
            public String toString() {
                return "{" +
                        "\"audio_url\":\"" + audio_url + '\"' +
                        ",\"id\":\"" + id + '\"' +
                        ",\"meaning\":\"" + meaning + '\"' +
                        ",\"sentence\":\"" + sentence + '\"' +
                        ",\"source\":\"" + source + '\"' +
                        '}';
            }
        }

        /**
         * tense_type is the only int field in the tree, so it prints unquoted, for example
         * {"tense_type":2,"word":"went"}.
         */
        public static class TensesBean implements Serializable{
            public int tense_type;
            public String word;

            @Override
            public String toString() {
                return "{" +
                        "\"tense_type\":" + tense_type +
                        ",\"word\":\"" + word + '\"' +
                        '}';
            }
        }
    }
}
