/*
 * Draws a one-pixel colored line at the baseline under the characters from startPos to endPos. The
 * span's own paint draws the line, while the Paint passed to drawBackground is only used to
 * measure text widths.
 */
package com.pelbelor.xxxx.aphone.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

public class ColorUnderlineSpan  extends UnderlineSpan implements LineBackgroundSpan {
    private int underlineColor;
    private int startPos;
    private int endPos;
    /**
     * Holds the line color and stroke. It is kept apart from the text paint so drawing never
     * changes how the glyphs render.
     */
    Paint paint;

    public ColorUnderlineSpan(int underlineColor, int startPos,int endPos) {
        super();
        this.underlineColor = underlineColor;
        this.startPos = startPos;
        this.endPos = endPos;
        Log.d("下划线", "startPos:" + startPos + "endPos:" + endPos);
        //初始化画笔
        paint = new Paint();
        paint.setColor(underlineColor);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNum) {
        // Measured with the line's text paint, so the length matches the rendered glyphs of the
        // range from startPos up to but not including endPos.
        int l = (int) paint.measureText(text.subSequence(startPos, endPos).toString()); //计算下划线长度
        Log.d("下划线", "" + l);
        Log.d("下划线", "" + left + "---" + right + "---" + top + "----" + baseline + "----" + bottom + "----" + text + "-----" + start + "-----" + end + "-----" + lineNum);
        // The line starts under startPos, measured from the line start, and runs l pixels.
        int x = left + (int) paint.measureText(text.subSequence(start, Math.max(start, startPos)).toString());
        // Drawn at the baseline, where the glyphs rest, rather than at the line bottom.
        canvas.drawLine(x, baseline, x + l, baseline, this.paint);
    }
}
