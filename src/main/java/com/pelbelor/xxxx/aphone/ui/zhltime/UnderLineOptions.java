/*
 * Carries one underline request: its style, colour and range in the view's text. Once
 * UnderLineNormalTextView.addOptions accepts it, it also holds the matched substring and the
 * computed point pairs.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.graphics.Color;

import com.pelbelor.xxxx.aphone.ui.span.ColorUnderlineSpan;

import java.util.List;

public class UnderLineOptions  {
    private String content = "";
    private int mode = -1;
    /**
     * Style serves as a marker annotation here; onDraw treats only LINE_STYLE_DOTTED specially,
     * and other values draw solid.
     */
    @Style
    private int lineStyle = Style.LINE_STYLE_DOTTED;
    private int lineColor = Color.parseColor("#5EA900");
    private int lineStart = 0;//此属性不是行首的偏移量，而是总长度的下标
    private int lineEnd = 0;
    /**
     * Stays null until addOptions fills it. Each element follows measureXY's four-value layout,
     * and consecutive elements pair up as a segment's start and end.
     */
    private List<float[]> lineXYs;

    public @interface Style {
        int LINE_STYLE_DOTTED = 1;
        int LINE_STYLE_STROKE = 2;
    }

    public UnderLineOptions(int lineStyle, int lineColor, int lineStart, int lineEnd, ColorUnderlineSpan clickableSpan) {

        this.lineStyle = lineStyle;
        this.lineColor = lineColor;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
    }


    /**
     * Defaults to a dotted red underline.
     */
    public UnderLineOptions(int lineStart, int lineEnd) {

        this(Style.LINE_STYLE_DOTTED, Color.RED, lineStart, lineEnd, null);
    }

    /**
     * Only the range is set, so the style and colour keep the field defaults, dotted and #5EA900.
     */
    public UnderLineOptions(int lineStart, int lineEnd, ColorUnderlineSpan listener) {
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
    }


    public UnderLineOptions(int lineColor, int lineStart, int lineEnd) {

        this(Style.LINE_STYLE_DOTTED, lineColor, lineStart, lineEnd, null);
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setLineXYs(List<float[]> lineXYs) {
        this.lineXYs = lineXYs;
    }
    public String getContent() {
        return content;
    }
    public int getLineColor() {
        return lineColor;
    }
    public int getLineEnd() {
        return lineEnd;
    }
    public int getLineStart() {
        return lineStart;
    }
    public int getLineStyle() {
        return lineStyle;
    }
    public List<float[]> getLineXYs() {
        return lineXYs;
    }

    private boolean clickable = false;



}
