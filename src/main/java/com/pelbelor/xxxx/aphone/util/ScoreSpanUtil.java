/*
 * Colors an English or Chinese sentence word by word from a JSON oral-evaluation result, then
 * shows it in a TextView. Each method parses the JSON into a PCResult, gathers the words of all
 * lines and drops those of type 4. It then finds each word in the text in order, starting after
 * the previous match. Each word is colored green, red or black by the level ScoreAdjustUtil gives
 * its score. Without a usable word list, the whole text is colored red.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.request.AbsResult;

public class ScoreSpanUtil {
    /**
     * When false, no per-word spans are set, but the text is still shown.
     */
    private static boolean colorEnabled = true;
    private static boolean colorChineseText = false;

    public static void colorEnglish(SpannableString enText, String data, TextView tvEnglish) {
        PCWord word;
        int wordStart = 0;
        PCResult pcResult = AbsResult.getGsonConverter().fromJson(data, PCResult.class);
        // enTextT holds the same characters as enText, so positions found in it serve as span
        // bounds on enText.
        StringBuilder enTextT = new StringBuilder(enText);
        // The first line must hold a word list; later lines without one are skipped.
        if (pcResult != null && pcResult.lines != null && !pcResult.lines.isEmpty() && pcResult.lines.get(0).words != null) {
            List<PCWord> pcWords = new ArrayList<PCWord>();
            for (PCLine line1 : pcResult.lines) {
                if (line1.words != null) {
                    pcWords.addAll(line1.words);
                }
            }
            Iterator<PCWord> iterator = pcWords.iterator();
            while (iterator.hasNext()) {
                PCWord item = iterator.next();
                if (item.type == 4)//不读
                {
                    iterator.remove();
                }
            }
            int index;
            for (int i = 0; i < pcWords.size(); i++) {
                word = pcWords.get(i);
                // The search starts past the last match, so repeated words bind to successive
                // places; a word that is not found is skipped and does not move wordStart.
                index = enTextT.indexOf(word.text, wordStart);
                if (index == -1)//没有找到
                {
                    continue;
                } else {
                    wordStart = index + word.text.length();
                    if (wordStart + 1 <= enTextT.length()) {
                        wordStart += 1;//单词多算一个空格
                    }
                    if (colorEnabled) {
                        // Level 2 gives green, level 0 red and any other level black; both lookups
                        // use the same score and type, so they give the same level.
                        int wordLevel1 = ScoreAdjustUtil.wordLevelFor((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord);
                        if (wordLevel1 == 2) {
                            enText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int wordLevel = ScoreAdjustUtil.wordLevelFor((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord);
                            if (wordLevel == 0) {
                                enText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                enText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            tvEnglish.setText(enText);
        } else {
            // Reached when the result has no lines or its first line has no words; the whole text
            // turns red.
            enText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, enText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnglish.setText(enText);
        }
    }

    /**
     * Same matching as colorEnglish, but a span takes in the character after the match only when
     * it is a space, since hanzi follow each other without one.
     */
    public static void colorChinese(SpannableString cnText, String data, TextView tvChinese) {
        PCWord word;
        int wordStart = 0;
        PCResult pcResult = AbsResult.getGsonConverter().fromJson(data, PCResult.class);
        StringBuilder builder = new StringBuilder(cnText);
        if (pcResult != null && pcResult.lines != null && !pcResult.lines.isEmpty() && pcResult.lines.get(0).words != null) {
            List<PCWord> pcWords = new ArrayList<PCWord>();
            for (PCLine line1 : pcResult.lines) {
                if (line1.words != null) {
                    pcWords.addAll(line1.words);
                }
            }
            Iterator<PCWord> iterator = pcWords.iterator();
            while (iterator.hasNext()) {
                PCWord item = iterator.next();
                if (item.type == 4)//不读
                {
                    iterator.remove();
                }
            }

            for (int i = 0; i < pcWords.size(); i++) {
                word = pcWords.get(i);
                // builder copies cnText's characters, so indexes found in it are valid span
                // positions in cnText.
                int index = builder.indexOf(word.text, wordStart);
                if (index == -1)//没有找到
                {
                    continue;
                } else {
                    wordStart = index + word.text.length();
                    if (wordStart + 1 <= builder.length() && builder.charAt(wordStart) == ' ') {
                        wordStart += 1;//单词多算一个空格
                    }
                    if (colorEnabled) {
                        int wordLevel1 = ScoreAdjustUtil.wordLevelFor((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord);
                        if (wordLevel1 == 2) {
                            cnText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int wordLevel = ScoreAdjustUtil.wordLevelFor((float) word.score, ScoreAdjustUtil.EvaluationType.PracticeWord);
                            if (wordLevel == 0) {
                                cnText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                cnText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), index, wordStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            tvChinese.setText(cnText);
        } else {
            cnText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), 0, cnText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvChinese.setText(cnText);
        }
    }
}
