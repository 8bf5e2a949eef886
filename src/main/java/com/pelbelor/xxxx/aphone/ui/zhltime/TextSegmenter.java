/*
 * Splits text into ranges that lie between separators: it collects the position of every space and
 * every listed punctuation mark, sorts them, and turns each gap between consecutive separators
 * into a TextRange. It also offers a per-character punctuation test and a check for CJK ideographs
 * or a "<p:" marker.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSegmenter {

    private static List<Character> punctuation = Arrays.asList(','
            ,'.', ';', '!', '"','，','。','！','；','、','：','“','”','?','？');

    /**
     * 按空格和标点分割，返回各片段的起止下标
     */
    @NonNull
    static List<TextRange> segment(String content) {

        // Space is a separator here but is not in the punctuation list, so isWordChar still
        // returns true for it.
        List<Integer> ints = indexesOf(content,' ');
        for (Character character : punctuation) {
            ints.addAll(indexesOf(content,character));
        }
        Collections.sort(ints);

        List<TextRange> textRanges = new ArrayList<>();
        int startIndex = 0;
        // Example: "ab, cd." gives sorted separators 2, 3 and 6, and ranges [0,2) and [4,6).
        // Adjacent separators only advance startIndex, and any text after the last separator gets
        // no range.
        for (int i = 0; i < ints.size(); i++) {
            int endIndex = ints.get(i);
            if (startIndex == endIndex) {
                startIndex++;
                continue;
            } else {
                TextRange textRange = new TextRange();
                textRange.setStart(startIndex);
                textRange.setEnd(endIndex);
                textRanges.add(textRange);
                startIndex = endIndex + 1;
            }
        }
        return textRanges;
    }

    private static List<Integer> indexesOf(String word, char ch) {
        int index = word.indexOf(ch);
        List<Integer> indices = new ArrayList<>();
        while (index != -1) {
            indices.add(index);
            index = word.indexOf(ch, index + 1);
        }
        return indices;
    }

    static boolean isWordChar(char ch) {
        return !(punctuation.contains(ch));
    }

    public static boolean containsChineseOrTag(String str) {
        String patternStr = "[\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        String patternTag = "<p:";
        if (str.contains(patternTag)) {
            return true;
        }
        return false;
    }
}
