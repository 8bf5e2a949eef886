/*
 * A ViewPager whose height always equals its width times scale. Scale comes from the ScaleView
 * attribute or from setScale, and defaults to 1.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.pelbelor.app.aphone.R;

public class ScaleViewPager extends ViewPager {

	private float scale = 1f;

	public ScaleViewPager(Context context) {
		super(context);
	}

	public ScaleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
		scale = a.getFloat(0, 1f);
		a.recycle();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// Width 300 and scale 0.5 give an exact height of 150; super then measures the pages at
		// that size.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(childWidthSize * scale), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setScale(float scale) {
		this.scale = scale;
		// Forces a new measure pass so the new ratio applies.
		requestLayout();
	}

}
