/*
 * Places children left to right and starts a new row when the next child, with its horizontal
 * margins, would pass the available width. onMeasure measures every child and sizes the view to
 * the widest row and the sum of the row heights. onLayout groups the children into rows again by
 * the same rule against the actual width, then stacks the rows top to bottom. Children need
 * MarginLayoutParams, which the generateLayoutParams overrides supply; the view's own padding is
 * not used.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 原理：一个一个往里添加视图，如果当前行放不下该视图，则进行换行。
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Children added without params get margin params, so the casts in measure and layout still
	 * hold.
	 */
	@Override
	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected android.view.ViewGroup.LayoutParams generateLayoutParams(
			android.view.ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public android.view.ViewGroup.LayoutParams generateLayoutParams(
			AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * Rebuilt at each onLayout; rows at index k pairs with rowHeights at index k.
	 */
	private List<List<View>> rows = new ArrayList<List<View>>();
	private List<Integer> rowHeights = new ArrayList<Integer>();
	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
                            int paramInt3, int paramInt4) {
		rows.clear();
		rowHeights.clear();
		int j;
		int w = getWidth();
		int sw = 0;
		int h = 0;
		List<View> everyRow = new ArrayList<View>();
		j = getChildCount();
		for (int i = 0; i < j;) {
			View view = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
			int vw = view.getMeasuredWidth();
			int tempH = view.getMeasuredHeight();
			//如果要放的view超出行宽了，换行
			if (sw + vw + lp.leftMargin + lp.rightMargin > w) {
				// With width 300 and children 120 wide, the third child gives 360 > 300 and opens
				// row two. A child wider than the whole width also closes the current row even
				// when it is empty, which records an empty row of height 0 before it.
				rowHeights.add(h);
				rows.add(everyRow);
				everyRow = new ArrayList<View>();
				sw = 0;
				h = 0;
			}
			sw += vw + lp.leftMargin + lp.rightMargin;
			h = Math.max(h, tempH + lp.topMargin + lp.bottomMargin);
			everyRow.add(view);
			i++;
		}
		rowHeights.add(h);
		rows.add(everyRow);
		j = rows.size();
		h = 0;
		// In this pass sw holds the row height, w the x cursor and h the top of the current row.
		for (int k = 0; k < j;) {
			everyRow = rows.get(k);
			sw = rowHeights.get(k);
			w = 0;
			for (int m = 0; m < everyRow.size();) {
				View localView = everyRow.get(m);
				int n = localView.getVisibility();
				// Gone children were counted when rows were grouped, but they are neither placed
				// nor move the cursor.
				if (n != View.GONE) {
					MarginLayoutParams localMarginLayoutParams = (MarginLayoutParams) localView
							.getLayoutParams();
					n = localMarginLayoutParams.leftMargin + w;
					int i1 = localMarginLayoutParams.topMargin + h;
					localView.layout(n, i1, n + localView.getMeasuredWidth(),
							i1 + localView.getMeasuredHeight());
					w = w + localView.getMeasuredWidth() + localMarginLayoutParams.rightMargin + localMarginLayoutParams.leftMargin;
				}
				m++;
			}
			h += sw;
			k++;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int i = MeasureSpec.getSize(widthMeasureSpec);
		int sh = MeasureSpec.getSize(heightMeasureSpec);
		int lineWidth = 0;
		int lineHeight = 0;
		int ew = MeasureSpec.getMode(widthMeasureSpec);
		int em = MeasureSpec.getMode(heightMeasureSpec);
		int width = 0; 
		int height = 0;
		int childCount = getChildCount();
       
		// lineWidth and lineHeight track the open row; its size is added to width and height when
		// a child overflows it, and once more after the last child.
		for (int h = 0; h < childCount;) {
			View child = getChildAt(h);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int sw = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			int ls = lineWidth + w;
			//判断是否要换行了
			if (ls > i) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
				lineHeight = sw;
				lineWidth = w;
			} else {
				lineHeight = Math.max(lineHeight, sw);
				lineWidth = ls;
			}

			//最后一个
			if (h == childCount - 1) {
				// Closes the final row; with no children the loop never runs and both sizes stay
				// 0.
				width = Math.max(width, lineWidth);
				height += lineHeight;
			}
			h++;
		}

		// EXACTLY takes the parent's size as given; AT_MOST and UNSPECIFIED use the content size,
		// which is not clamped to the limit.
		setMeasuredDimension((ew == MeasureSpec.EXACTLY) ? i : width,
				(em == MeasureSpec.EXACTLY) ? sh : height);
	}
}
