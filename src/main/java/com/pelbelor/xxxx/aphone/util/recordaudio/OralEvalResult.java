/*
 * Data holder for one evaluation result: overall and per-dimension scores, audio location and
 * timing, plus nested volume, sentence and per-word details. The SerializedName on the word
 * character shows that Gson fills these fields from JSON by field name.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OralEvalResult {

    public int errorCode;
    public String refText;

    public int fluencyScore;
    public int pronScore;

    public int wordCount;
    public int accuracyScore;
    public int integrityScore;

    public String audioUrl;//语音保存路径

    public int duration;//语音长

    public int startTime;//开始时间
    public int endTime;

    public int totalScore;

    public int retryCount;
    public int sentenceIndex;

    public VolumeInfo volumeInfo;
    public SentenceInfo sentenceInfo;
    public int status;
    /**
     * Holds one entry per evaluated unit. Gson leaves it null when the JSON has no such field.
     */
    public List<WordResult> words;

    /**
     * Exposes both public fields and accessors, so callers may use either.
     */
    public static class VolumeInfo {
        public int tipId;
        public int volume;
        public int clip;
        public double snr;

        public int getClip() {
            return clip;
        }

        public double getSnr() {
            return snr;
        }

        public int getTipId() {
            return tipId;
        }

        public int getVolume() {
            return volume;
        }

        public void setClip(int clip) {
            this.clip = clip;
        }

        public void setSnr(double snr) {
            this.snr = snr;
        }

        public void setTipId(int tipId) {
            this.tipId = tipId;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    public static class WordResult {

        public int index;
        public int duration;
        public int fluency;//流利度
        public int pronunciation;//发音
        public int integrity;
        public int accuracy;//正确率
        public int score;
        public int tone;
        public List<Integer> phoneScores;

        /**
         * The JSON key is char, which is a Java keyword, so the field gets another name and is
         * mapped back with SerializedName.
         */
        @SerializedName("char")
        public String character;

        public String phonetic;
        public int stress;
        //开始时间
        public int startTime;

    }

    public static class SentenceInfo {
        public int startTime;
        public int endTime;
        public int sentenceId;
    }
}
