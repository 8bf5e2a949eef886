/*
 * A RelativeLayout whose height always equals its width times scale, read from the ScaleView
 * attribute and defaulting to 1.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelbelor.app.aphone.R;

public class ScaleRelativelayout extends RelativeLayout {

	private float scale = 1f;

	public ScaleRelativelayout(Context context) {
		super(context);
	}

	public ScaleRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
		scale = a.getFloat(0, 1f);
		a.recycle();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Under an UNSPECIFIED width spec, getDefaultSize returns the minimum of 0, so the width
		// and height both become 0.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// Width 300 and scale 0.5 give an exact height of 150.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(childWidthSize * scale), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
