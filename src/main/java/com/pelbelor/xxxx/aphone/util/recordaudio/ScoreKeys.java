/*
 * Dotted string constants naming evaluation score types, grouped by an en or cn prefix, so callers
 * can share them instead of repeating the literals.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public class ScoreKeys {
    public static final String EN_WORD_SCORE_KEY = "en.word.score";
    public static final String CN_PCHA_SCORE_KEY = "cn.pcha.score";
    public static final String EN_SENT_SCORE_KEY = "en.sent.score";
    public static final String EN_PRED_SCORE_KEY = "en.pred.score";
    public static final String CN_PRED_SCORE_KEY = "cn.pred.score";
    public static final String CN_WORD_SCORE_KEY = "cn.word.score";
    public static final String CN_SENT_SCORE_KEY = "cn.sent.score";
    public static final String CN_SENT_REC_KEY = "cn.sent.rec";

}
