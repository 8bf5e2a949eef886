/*
 * Draws solid or dotted underlines beneath character ranges of its text. Callers pass
 * UnderLineOptions to setLine or setLines, which post to the view so that addOptions runs after
 * layout. addOptions clamps the range, records the substring and converts the range into start/end
 * point pairs, one pair per text line, then keeps the option in a shared list. onDraw replays that
 * list after the normal text drawing, stroking one segment per pair along the pair's bottom y with
 * one shared Paint and Path.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class UnderLineNormalTextView extends AppCompatTextView {
    /**
     * Shared stroke paint whose colour and path effect are set again for each option in onDraw.
     */
    private Paint paint;
    private List<UnderLineOptions> underLineOptionsList = new ArrayList<>();
    /**
     * Reused for every segment; onDraw resets it after each draw.
     */
    private Path path = new Path();

    public UnderLineNormalTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0f);
    }

    /**
     * 获取当前下标所在的偏移量
     **/
    private float[] measureXY(int lastIndex) {
        // Needs a finished layout, because getLayout() is null before then. Returns {primary x +
        // left padding, line top + top padding, secondary x + right padding, line bottom + top padding}.
        float[] xys = new float[4];
        Layout layout = getLayout();
        int line = layout.getLineForOffset(lastIndex);
        Rect bounds = new Rect();
        layout.getLineBounds(line, bounds);
        float xStart = layout.getPrimaryHorizontal(lastIndex) + getPaddingLeft();
        xys[0] = xStart;
        xys[1] = bounds.top + getPaddingTop();
        float xEnd = layout.getSecondaryHorizontal(lastIndex) + getPaddingRight();
        xys[2] = xEnd;
        xys[3] = bounds.bottom + getPaddingTop();
        return xys;
    }
    /**
     * 获取当前对象，并设置偏移量
     */
    public boolean addOptions(UnderLineOptions underLineOptions) {
        int mStart = underLineOptions.getLineStart();
        int mEnd = underLineOptions.getLineEnd();

        // A range lying wholly past the text or wholly below zero is rejected with false and
        // nothing is stored. Partial overlaps are clamped below, so (-2, 15) on a 10-character
        // text becomes (0, 10).
        if (mStart > getText().toString().length() || mEnd < 0) {
            return false;
        }

        if (mStart < 0) {
            mStart = 0;
        }

        if (mEnd > getText().toString().length()) {
            mEnd = getText().toString().length();
        }

        // Writes the clamped substring back into the caller's options object.
        underLineOptions.setContent(getText().toString().substring(mStart, mEnd));
        float[] mXY = measureXY(mStart);
        float[] mXY_end = measureXY(mEnd);
        List<float[]> lineXYs = new ArrayList<>();

        // An equal top y means both offsets sit on one line, so a single start/end pair covers the
        // whole range.
        if (mXY[1] == mXY_end[1]) {//同行
            lineXYs.add(mXY);
            lineXYs.add(mXY_end);
            //将当前对象-偏移量，保存
            underLineOptions.setLineXYs(lineXYs);
        } else {//跨行
            int startLine = getLayout().getLineForOffset(mStart);
            int endLine = getLayout().getLineForOffset(mEnd);

            //遍历行
            for (int line = startLine; line <= endLine; line++) {
                Rect bounds = new Rect();
                getLayout().getLineBounds(line, bounds);

                // The first line runs from the range start to the line's widest point, taken as
                // getLineMax added to the x of the line's first offset.
                if (line == startLine) {//起始行
                    float[] start = mXY;
                    //  计算换行后，最后一个单词结尾X位置
                    float[] end = new float[]{
                            getLayout().getLineMax(line) + measureXY(getLayout().getLineStart(line))[0],
                            mXY[1],
                            getLayout().getLineMax(line) + measureXY(getLayout().getLineStart(line))[2],
                            mXY[3]};
                    lineXYs.add(start);
                    lineXYs.add(end);
                } else if (line == endLine) {
                    float[] start = measureXY(getLayout().getLineStart(line));
                    float[] end = mXY_end;
                    start[1] = end[1];
                    start[3] = end[3];
                    lineXYs.add(start);
                    lineXYs.add(end);
                } else {
                    Rect bound = new Rect();
                    getLayout().getLineBounds(line, bound);
                    float[] start = measureXY(getLayout().getLineStart(line));
                    float[] end = measureXY(getLayout().getLineStart(line));
                    start[1] = bounds.top + getPaddingTop();
                    start[3] = bounds.bottom + getPaddingTop();
                    end[0] = (getLayout().getLineMax(line) + measureXY(getLayout().getLineStart(line))[0]);
                    end[2] = (getLayout().getLineMax(line) + measureXY(getLayout().getLineStart(line))[2]);
                    end[1] = bounds.top + getPaddingTop();
                    end[3] = bounds.bottom + getPaddingTop();
                    lineXYs.add(start);
                    lineXYs.add(end);
                }
            }
            //将当前对象-偏移量，保存
            underLineOptions.setLineXYs(lineXYs);
        }
        //保存当前对象
        underLineOptionsList.add(underLineOptions);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Options whose points were never computed are skipped.
        for (UnderLineOptions option : underLineOptionsList) {
            if (option.getLineXYs() == null) {
                continue;
            }

            // The dotted style stamps a circle of radius 4 every 20 px along the segment; any
            // other style value draws a plain stroke.
            if (option.getLineStyle() == UnderLineOptions.Style.LINE_STYLE_DOTTED) {
                Path p = new Path();
                p.addCircle(0, 0, 4, Path.Direction.CCW);
                PathDashPathEffect effect = new PathDashPathEffect(p, 20, 1, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(effect);
            } else {
                paint.setPathEffect(null);
            }
            paint.setColor(option.getLineColor());
            for (int i = 0; i < option.getLineXYs().size(); i++) {
                Log.d("UnderLineNormalTextView", i + " xy->  " + option.getLineXYs().get(i)[0] + "," + option.getLineXYs().get(i)[1] + "," + option.getLineXYs().get(i)[2] + "," + option.getLineXYs().get(i)[3]);
                // Points come in pairs. An even index moves to the start and an odd index draws to
                // the end at the bottom y (index 3); the path is then cleared for the next pair.
                if (i % 2 == 0) {
                    path.moveTo(option.getLineXYs().get(i)[0], option.getLineXYs().get(i)[3]);
                } else {
                    path.lineTo(option.getLineXYs().get(i)[0], option.getLineXYs().get(i)[3]);
                    canvas.drawPath(path, paint);
                    path.reset();
                }

            }

        }
    }

    public void setLine(UnderLineOptions options) {
        // Appends to the existing list rather than replacing it, and redraws only when the option
        // was accepted.
        this.post(() -> {

            if (!addOptions(options)) {
                return;
            }
            invalidate();
        });
    }

    public void setLines(List<UnderLineOptions> options) {
        // The list is cleared at once, but the new options are added only when the posted task
        // runs, and it redraws even if every option was rejected.
        underLineOptionsList.clear();
        this.post(() -> {
            for (UnderLineOptions option : options) {
                if (!addOptions(option)){
                    // Skips a rejected option and goes on with the later ones.
                    continue;
                }
            }

            invalidate();

        });
    }

    public UnderLineNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }
}
