/*
 * Holds one segment's index bounds; TextSegmenter sets start to its first character and end to the
 * separator index after it.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

public class TextRange {
    private int start;
    private int end;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
