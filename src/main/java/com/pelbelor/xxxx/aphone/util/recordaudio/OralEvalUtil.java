/*
 * Text helpers for spoken evaluation. They strip line breaks from reference text, derive time
 * limits from text size, and turn a marked-up sentence into JSON that lists stress and linking
 * markers with character offsets. buildEvalJson walks the space-separated remark text in step with
 * the reference text. It moves its search start forward so that repeated words map to later
 * positions.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import com.pelbelor.xxxx.aphone.entity.OralEvalTextEntity;

import java.util.ArrayList;

import zhl.common.request.AbsResult;

public class OralEvalUtil {

    private static String buildEvalJson(String ref_text, String remark_text) {
        // 英语口语评测需要的特殊模版
        OralEvalTextEntity entity = new OralEvalTextEntity();

        // 识别文本，去除\r\n
        entity.DisplayText = ref_text.replace("\r\n", "").replace("\n", "").trim();
        entity.Markers = new ArrayList<>();

        // 注意可能有0个、1个、2个标记，还有可能标记在最后
        String[] split = remark_text.split(" ");

        // Search start for the next word. Advancing it past each match makes a repeated word
        // resolve to its later occurrence.
        int lastIndexOf = 0;

        // 计算标记位置
        for (int i = 0; i < split.length; i++) {
            // 去除[]标记
            String text_targ = split[i].replace("[1]", "").replace("[2]", "");

            // 找出在文章中的偏移位置
            int text_index = ref_text.indexOf(text_targ, lastIndexOf);
            // A word that is not found gives -1, and indexOf treats that negative start as 0, so
            // the next search begins from the start of ref_text.
            lastIndexOf = text_index;

            if (split[i].contains("[")) {
                // 找到标记
                if (split[i].contains("[1]")) {
                    OralEvalTextEntity.Marker marker = new OralEvalTextEntity.Marker();
                    marker.Position = new OralEvalTextEntity.Position();
                    marker.Type = "SentenceStress";
                    marker.Position.Start = text_index;

                    int len = text_targ.length();
                    // A trailing punctuation mark is dropped from Length, so a token "today.[1]"
                    // gives Start at the word's index and Length 5 rather than 6.
                    char last_cha_targ = text_targ.charAt(text_targ.length() - 1);

                    if (last_cha_targ == '?' || last_cha_targ == ':' || last_cha_targ == '!' || last_cha_targ == ',' || last_cha_targ == '.' || last_cha_targ == ';') {
                        // 标记带有最后有符号，需要去除最后的符号
                        len--;
                    }

                    marker.Position.Length = len;

                    entity.Markers.add(marker);
                }

                if (split[i].contains("[2]")) {
                    OralEvalTextEntity.Marker marker = new OralEvalTextEntity.Marker();
                    marker.Position = new OralEvalTextEntity.Position();
                    marker.Type = "Linking";
                    marker.Position.Start = text_index;
                    // 获取下一个英文空格索引
                    int next_block_index = ref_text.indexOf(" ", text_index + text_targ.length() + 1);
                    int len;
                    if (next_block_index == -1) {
                        // 没有找到说明是最后的
                        len = ref_text.length() - text_index;
                    } else {
                        len = next_block_index - text_index;
                    }

                    char last_cha_targ = ref_text.charAt(text_index + len - 1);
                    if (last_cha_targ == '?' || last_cha_targ == ':' || last_cha_targ == '!' || last_cha_targ == ',' || last_cha_targ == '.' || last_cha_targ == ';') {
                        // 标记带有最后有符号，需要去除最后的符号
                        len--;
                    }
                    marker.Position.Length = len;

                    // The next search resumes at that space. Skipping the following token keeps
                    // its own [2] from producing a second marker for the same pair.
                    lastIndexOf = ref_text.indexOf(" ", text_index + text_targ.length() + 1);
                    // 联读的时候前后两个都有标记，所以要跳过下一个
                    i += 1;
                    entity.Markers.add(marker);
                } else {
                    // After a token with [1] but no [2], searching resumes just past the marked
                    // word.
                    lastIndexOf = text_index + text_targ.length();
                }
            }
        }


        return AbsResult.getGsonConverter().toJson(entity);
    }

    public static String normalizeText(String refText) {
        return refText.replace("\r\n", "").replace("\n", "").trim();
    }

    /**
     * Ignores remarkText and returns the same value as normalizeText.
     */
    public static String normalizeTextWithRemark(String refText, String remarkText) {
        return refText.replace("\r\n", "").replace("\n", "").trim();
    }

    /**
     * Adds one second per space-separated word to a 10 s base, capped at 180 s, so 12 words give
     * 22000 ms.
     */
    public static int getWordEvalTimeout(String refText) {
        int wordCount = refText.split(" ").length;
        return Math.min(10000 + 1000 * wordCount, 180000);
    }

    public static int getSentenceEvalTimeout(String refText) {
        int len = refText.length();
        // Counts characters, not words, with a 300 s cap: a 50-character sentence gives 60000 ms,
        // and 290 or more characters reach the cap.
        return Math.min(10000 + 1000 * len, 300000);
    }

    /**
     * 高亮颜色
     */
    public enum OralColor {
        /**
         * Colours are ARGB ints with full alpha in the top byte.
         */
        RED(0xffE60013), BLACK(0xff3c3c3c), GREEN(0xff00C205);

        public int color;

        OralColor(int color) {
            this.color = color;
        }
    }


}
