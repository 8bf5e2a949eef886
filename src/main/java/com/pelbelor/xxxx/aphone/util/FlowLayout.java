/*
 * Lays out children left to right and wraps them into rows that fit the width, and can reorder or
 * pad those rows. onMeasure and onLayout use the same wrap rule: child width plus horizontal
 * margins against the width inside the padding. onLayout also stores availableWidth and the child
 * count per row in lineNums. reflowViews reorders children so each row is packed as tightly as
 * splitLines can choose, and alignLines inserts SpacerView children to spread each row's spare
 * width between its children. Both depend on measured widths and availableWidth from an earlier
 * pass, so callers reach them through the post methods.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.app.aphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：可自适应的FlowLayout ,能够在给定宽度里面显示的内容最多
 */
public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels added between rows, used both when measuring and when laying out.
     */
    private int lineSpacing = 0;
    /**
     * Width inside left and right padding; only onLayout sets it, so it is 0 until the first
     * layout pass.
     */
    private int availableWidth;
    private Context context;
    /**
     * Children picked by splitLines, appended one row at a time; reflowViews re-adds them in this
     * order and then clears the list.
     */
    List<View> removedViews = new ArrayList<>();
    /**
     * Count of laid-out, non-GONE children in each row, top row first, rebuilt on every onLayout.
     */
    List<Integer> lineNums = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns MarginLayoutParams so margins set in XML are kept; measuring and layout only add
        // margins for this params type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);

        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        lineSpacing = a.getDimensionPixelSize(1, 0);

        a.recycle();
    }

    /**
     * 对齐每行多余空间
     */
    private void alignLines() {
        // Earlier SpacerViews are skipped here and then dropped by removeAllViews, so running this
        // again rebuilds the spacers from scratch instead of stacking them.
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        int spacerNum = 0;

        for (int loop = 0; loop < count; loop++) {
            View child = getChildAt(loop);

            if (child instanceof SpacerView) {
                continue;
            }

            spacerNum += 1;
        }


        // Holds the non-spacer children and their widths including horizontal margins, in child
        // order.
        View[] childs = new View[spacerNum];

        int[] spaces = new int[spacerNum];

        int index = 0;

        for (int loop = 0; loop < count; loop++) {
            View childView = getChildAt(loop);

            if (childView instanceof SpacerView) {
                continue;
            }
            childs[index] = childView;

            int childWidth = childView.getMeasuredWidth();

            ViewGroup.LayoutParams params = childView.getLayoutParams();

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

                spaces[index] = childWidth + marginParams.leftMargin + marginParams.rightMargin;
            } else {
                spaces[index] = childWidth;
            }

            index++;
        }

        // All children are detached here and re-added below in row order, with the new spacers
        // between them.
        removeAllViews();

        int totalWidth = 0;
        int startIndex = 0;

        for (int loop = 0; loop < spacerNum; loop++) {
            // Greedy row filling: when child loop would overflow, the row is startIndex to loop -
            // 1 and margin is its unused width. Example: availableWidth 100 and widths 30, 30, 50;
            // the third child overflows at 60, margin is 40, childNum is 1 gap, so the row becomes
            // child 0, a 40 px spacer, child 1, and child 2 starts the next row.
            if (totalWidth + spaces[loop] > availableWidth) {
                int margin = availableWidth - totalWidth;

                // Number of gaps between the row's children; it is -1 when the overflowing child
                // is the first of its row, which then gets a row to itself.
                int childNum = loop - 1 - startIndex;

                if (childNum >= 0) {
                    if (childNum > 0) {
                        // Integer division, so up to childNum - 1 pixels of the margin stay unused
                        // at the row end.
                        int spacerWidth = margin / (childNum);

                        // One params object with height 0 is shared by all spacers of this row;
                        // the spacer's width is what pushes the next child right in onLayout.
                        LayoutParams marginParams = new ViewGroup.MarginLayoutParams(spacerWidth, 0);
                        while (startIndex < loop - 1) {
                            addView(childs[startIndex]);
                            addView(new SpacerView(context), marginParams);

                            startIndex++;
                        }
                    }

                    addView(childs[loop - 1]);

                    // 当前子控件在下一行重新计算
                    loop = loop - 1;
                } else {
                    addView(childs[loop]);
                }

                // After the loop - 1 step above, this makes startIndex the overflowing child, and
                // the loop's increment revisits it with totalWidth 0 as the first child of the
                // next row.
                startIndex = loop + 1;
                totalWidth = 0;
            } else {
                totalWidth += spaces[loop];
            }
        }

        // Children of the last row never overflow, so they are added with no spacers.
        while (startIndex < spacerNum) {
            addView(childs[startIndex]);

            startIndex++;
        }
    }

    /**
     * 重新自动换行
     */
    private void reflowViews() {
        // Collects the non-spacer children with their margin widths, caps them, lets splitLines
        // pick rows into removedViews, then re-adds the children in that order. Spacers are
        // dropped, so alignLines is needed again to pad the new rows, as postReflowAndAlign does.
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        int spacerNum = 0;

        for (int loop = 0; loop < count; loop++) {
            View child = getChildAt(loop);

            if (child instanceof SpacerView) {
                continue;
            }

            spacerNum += 1;
        }

        View[] childs = new View[spacerNum];

        int[] spaces = new int[spacerNum];

        int index = 0;

        for (int loop = 0; loop < count; loop++) {
            View childView = getChildAt(loop);

            if (childView instanceof SpacerView) {
                continue;
            }
            childs[index] = childView;

            int childWidth = childView.getMeasuredWidth();

            ViewGroup.LayoutParams params = childView.getLayoutParams();

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

                spaces[index] = childWidth + marginParams.leftMargin + marginParams.rightMargin;
            } else {
                spaces[index] = childWidth;
            }

            index++;
        }

        for (int loop = 0; loop < spacerNum; loop++) {
            // Capping each width at availableWidth makes every child fit a row alone, so each
            // splitLines call places at least one child and the recursion ends.
            spaces[loop] = spaces[loop] > availableWidth ? availableWidth : spaces[loop];
        }

        // splitLines fills removedViews before removeAllViews runs, while the child array still
        // holds every view.
        splitLines(childs, spaces);

        removeAllViews();

        for (View child : removedViews) {
            addView(child);
        }

        removedViews.clear();
    }

    /**
     * 用背包算法逐行挑选填满可用宽度的子控件
     */
    private void   splitLines(View[] childs, int[] spaces) {
        int spacer = availableWidth;

        int size = childs.length;

        // dps[i][w] is the largest total width reachable with a subset of the first i children
        // within w pixels; the table is (size + 1) by (availableWidth + 1) ints, so its memory
        // grows with both.
        int[][] dps = new int [size + 1][spacer + 1];

        for(int outLoop = 0; outLoop < size + 1 ; outLoop++) {
            for(int loop = 0; loop < spacer ; loop++) {
                dps[outLoop][loop] = 0;
            }
        }

        boolean[] useds = new boolean[size];

        //初始化
        for(int loop = 0; loop < size ; loop++) {
            useds[loop] = false;
        }

        int endValue = size;

        for(int outLoop = 1; outLoop <= size; outLoop++){
            // Widths narrower than this child keep the best without it.
            System.arraycopy(dps[outLoop - 1], 0, dps[outLoop], 0, spaces[outLoop - 1]);
            for(int loop = spaces[outLoop -1]; loop <= spacer; loop++) {
                // For widths that can hold child i - 1, keep the better of leaving it out or
                // adding its width to the best result for the width left over. Example with
                // availableWidth 100 and widths 60, 50, 40: dps[3][100] becomes 100, from 60 + 40,
                // because 60 + 50 does not fit.
                dps[outLoop][loop] = (dps[outLoop - 1][loop] > dps[outLoop -1][loop - spaces[outLoop - 1]] + spaces[outLoop -1]) ? dps[outLoop - 1][loop] : dps[outLoop -1][loop - spaces[outLoop -1]] + spaces[outLoop -1];
            }
        }

        int loop = spacer;

        // Backtracks from the last child: a child is taken when its cell equals the value with it
        // included. A child wider than the remaining width is skipped.
        for (int outLoop = endValue; outLoop >0; outLoop--) {
            if (loop < spaces[outLoop - 1]) {
                continue;
            }

            // Tracing the example: at width 100 child 2 matches 60 + 40 and is taken, leaving 60;
            // dps[2][60] is 60, but leaving 10 gives only 0 + 50, so child 1 is skipped; child 0
            // matches and is taken, so the row is children 0 and 2.
            if (dps[outLoop][loop] == dps[outLoop -1][loop - spaces[outLoop -1]] + spaces[outLoop -1]) {
                useds[outLoop -1] = true;

                loop -= spaces[outLoop -1];
            }
        }

        int defaultNum = size;

        for (int loop2 = 0; loop2 < size; loop2++) {
            if (useds[loop2]) {
                // Chosen children join removedViews in their original relative order, so each row
                // keeps its children's order.
                removedViews.add(childs[loop2]);
                defaultNum -= 1;
            }
        }

        if (defaultNum == 0) {
            return;
        }

        View[] nChilds = new View[defaultNum];
        int[] nSpaces = new int[defaultNum];

        int index = 0;

        for (int loop2 = 0; loop2 < size; loop2++) {
            if (!useds[loop2]) {
                nChilds[index] = childs[loop2];
                nSpaces[index] = spaces[loop2];

                index += 1;
            }
        }

        // Recurses on the children not yet placed, in order, to build the next row; it stops once
        // every child has been placed.
        splitLines(nChilds, nSpaces);
    }

    public void postAlignLines() {
        // Queues alignLines with post rather than calling it directly; it reads measured widths
        // and availableWidth, so it relies on a measure and layout pass having run first.
        post(new Runnable() {
            @Override
            public void run() {
                alignLines();
            }
        });
    }

    public void postReflowViews() {
        post(new Runnable() {
            @Override
            public void run() {
                reflowViews();
            }
        });
    }

    /**
     * Reflow runs first so alignLines pads the new rows; the measured widths are still those of
     * the last measure pass, since no pass runs between the two calls.
     */
    public void postReflowAndAlign() {
        post(new Runnable() {
            @Override
            public void run() {
                reflowViews();
                alignLines();
            }
        });
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MarginLayoutParams with zero margins.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Marker type for the padding children that alignLines inserts and that alignLines and
     * reflowViews skip and drop when rebuilding.
     */
    class SpacerView extends View {

        public SpacerView(Context context) {
            super(context);
        }
    }

    /**
     * Returns the lineNums field itself, which each onLayout clears and refills.
     */
    public List<Integer> getLineNumList() {
        return lineNums;
    }

    /**
     * Runs later on the view's thread. It adds up the child counts of the first n rows from
     * lineNums, capped at the number of rows, walks children from the front until that many
     * non-GONE ones are seen, also collecting GONE children met along the way, and then replaces
     * all children with just that collected list.
     */
    public void removeFirstLines(final int n) {
        post(new Runnable() {
            @Override
            public void run() {
                int resultLineCount = n;
                int removedViewNum = 0;

                if (resultLineCount > lineNums.size()) {
                    resultLineCount = lineNums.size();
                }
                for (int loop = 0; loop < resultLineCount; loop++) {
                    removedViewNum += lineNums.get(loop);
                }

                // Local list, separate from the removedViews field.
                List<View> removedViews = new ArrayList<>();

                int keptVisible = 0;

                for (int loop = 0; loop < getChildCount() && keptVisible < removedViewNum; loop++) {
                    View child = getChildAt(loop);

                    removedViews.add(child);

                    if (child.getVisibility() != View.GONE) {
                        keptVisible++;
                    }
                }

                removeAllViews();

                for (View v : removedViews) {
                    addView(v);
                }
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {        //范围确定
        // maxWidth includes padding and treatedWidth starts at both paddings, so a row wraps once
        // its children's widths plus margins exceed the width inside the padding.
        int maxWidth = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int iRight = paddingLeft;
        int iTop = paddingTop;
        // iRight is the x where the next child's left margin starts, iTop is the current row's
        // top, and iBottom is the tallest child plus vertical margins in the row so far.
        int iBottom = 0;

        availableWidth = maxWidth - paddingLeft - paddingRight;

        int treatedWidth = paddingLeft + paddingRight;

        //当前行的子控件数
        int rowNumber = 0;

        lineNums.clear();

        for (int loop = 0; loop < getChildCount(); loop++) {
            View childView = getChildAt(loop);

            if (childView.getVisibility() == View.GONE) {
                //处理子控件消失的布局
                continue;
            }

            //获取子控件的宽和高
            int iChildWidth = childView.getMeasuredWidth();
            int iChildHeight = childView.getMeasuredHeight();

            LayoutParams params = childView.getLayoutParams();

            int realWidth = 0;
            int realHeight = 0;
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

                realWidth = marginParams.leftMargin + marginParams.rightMargin;
                realHeight = marginParams.topMargin + marginParams.bottomMargin;

                left = iRight + marginParams.leftMargin;
                right = iRight + marginParams.leftMargin + iChildWidth;
                top = iTop + marginParams.topMargin;
                bottom = iTop + marginParams.topMargin + iChildHeight;
            } else {
                left = iRight;
                right = iRight + iChildWidth;
                top = iTop;
                bottom = iTop + iChildHeight;
            }

            realWidth += iChildWidth;
            realHeight += iChildHeight;

            // On a wrap, the finished row's count is recorded, the top moves down by the row's
            // tallest height plus lineSpacing, and this child's rectangle is recomputed at the row
            // start. With lineSpacing 8 and a row whose tallest child is 40 px with margins, the
            // next row starts 48 px lower.
            if (treatedWidth + realWidth > maxWidth) {
                //换行

                lineNums.add(rowNumber);

                rowNumber = 0;
                iTop += iBottom + lineSpacing;
                iBottom = 0;
                iRight = paddingLeft;
                treatedWidth = paddingLeft + paddingRight;

                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;

                    left = iRight + marginParams.leftMargin;
                    right = iRight + marginParams.leftMargin + iChildWidth;
                    top = iTop + marginParams.topMargin;
                    bottom = iTop + marginParams.topMargin + iChildHeight;
                } else {
                    left = iRight;
                    right = iRight + iChildWidth;
                    top = iTop;
                    bottom = iTop + iChildHeight;
                }
            }

            //确定子控件的位置， 四个顶点的坐标值
            childView.layout(left, top, right, bottom);
            //迭代坐标点

            rowNumber += 1;
            iBottom = realHeight > iBottom ? realHeight : iBottom;
            iRight += realWidth;

            treatedWidth += realWidth;
        }

        // The last row is recorded after the loop, so lineNums has one more entry than the number
        // of wraps, even when there are no visible children.
        lineNums.add(rowNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  //widthMeasureSpec宽度测量规范，宽度模式（高2位）加宽（低30位）
        // Measures every non-GONE child, then replays the onLayout wrap rule against the width
        // spec size to sum row heights; the width is always taken from the spec as given.
        int iWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int iHeightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int iHeightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        //自定义layout上下左右剩余宽度
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();

        //可用空间高度
        int iHeight = paddingTop;

        int treatedWidth = paddingLeft + paddingRight;

        int iChildTop = 0;
        //获取自定义Layout的，子View的宽和高

        int realWidth = 0;
        int realHeight = 0;

        for (int loop = 0; loop < this.getChildCount(); loop++) {
            View childView = this.getChildAt(loop);

            if (childView.getVisibility() == View.GONE) {
                //处理子控件消失的布局
                continue;
            }
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();

            // measureChildWithMargins takes the child's margins out of the space offered to it and
            // needs MarginLayoutParams, hence the type check.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                //指定childView的margin
                this.measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            } else {
                this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            }

            //测算子空间宽高，确定自定义layout的宽和高
            //子控间宽高：加margin
            int iChildMeasuredWidth = childView.getMeasuredWidth();
            int iChildMeasuredHeight = childView.getMeasuredHeight();

            realWidth = iChildMeasuredWidth;
            realHeight = iChildMeasuredHeight;

            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                realWidth += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                realHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }

            //是否需要换行
            if (treatedWidth + realWidth > iWidthSpecSize) {
                //需要换行
                iHeight += iChildTop + lineSpacing;
                iChildTop = 0;
                treatedWidth = paddingLeft + paddingRight;
            }

            if (realHeight > iChildTop) {
                iChildTop = realHeight;
            }

            treatedWidth += realWidth;

        }

        //每个ChildView的宽和高 拿到了
        if (iHeightMeasureMode != MeasureSpec.EXACTLY) {
            // Unless the height is EXACTLY, it is the top padding, each finished row's tallest
            // child plus lineSpacing, the last row's height and the bottom padding. Example:
            // padding 10 on each side, rows 40 and 30 high, lineSpacing 8 gives 10 + 40 + 8 + 30 +
            // 10 = 98.
            iHeightMeasureSize = iHeight + iChildTop + paddingBottom;
        }
        setMeasuredDimension(iWidthSpecSize, iHeightMeasureSize);
    }

}
