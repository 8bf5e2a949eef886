/*
 * Mutable holder for a text selection: its start and end positions and the selected content,
 * exposed through public fields and matching getters and setters. Nothing here checks that start
 * is not past end or that content matches the range.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

/**
 *@property start 位置
 *@property end 位置
 *@property content 选中内容
 */
public class Selection {

    public int start;
    public int end;
    public String content;

    public int getEnd() {
        return end;
    }

    public String getContent() {
        return content;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
