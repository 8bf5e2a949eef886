/*
 * Draws a row of filled dots, one per page, with the dot at currentIndex in the active colour and
 * the rest in the normal colour. configure sets the count, left position and colours without
 * redrawing, while setPointNums and setCurrentIndex redraw.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

	private Paint paint;
	private Context context;

	private int startX;
	private int activeColor;
	private int normalColor;
	private int pointNums;
	private int currentIndex;

	private float radius;

	public static final int DEFAULT_POINT_NUM = 3;

	public IndicatorView(Context context) {
		this(context, null);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaint();
	}

	/**
	 * Rounds to the nearest pixel: 3 dp at density 2 gives 3*2+0.5 = 6.5, truncated to 6.
	 */
	private int dpToPx(int dpValue){
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// The radius is DEFAULT_POINT_NUM read as dp, which gives 3 dp.
		radius = dpToPx(DEFAULT_POINT_NUM);
	}

	public void setPointNums(int num){
		pointNums = num;
		invalidate();
	}
	
	public void setCurrentIndex(int index){
		currentIndex = index;
		invalidate();
	}
	
	public void configure(int pointNums, int startX, int normalColor, int activeColor){
		this.startX = startX;
		this.pointNums = pointNums;
		this.normalColor = normalColor;
		this.activeColor = activeColor;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		drawIndicators(canvas);
	}

	private void drawIndicators(Canvas canvas) {
		for(int i=0;i<pointNums;i++){
			if(i==currentIndex)
				paint.setColor(activeColor);
			else
				paint.setColor(normalColor);
			// Centres are four radii apart, leaving a gap of two radii between dots; with a radius
			// of 6 px the dots sit at startX, startX+24 and startX+48, all 10 dp from the top.
			float cx = startX + 4 * radius * i;
			canvas.drawCircle(cx, dpToPx(10), radius, paint);
		}
	}
}
