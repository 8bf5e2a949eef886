/*
 * Draws a stroked arc clockwise from the top over an optional foreground drawable, and can grow
 * the arc from the old value to the new one over 100 ms. setProgress records the start value, the
 * target and the start time. Each onDraw derives the current value from the elapsed time, draws it
 * and, in smooth style, invalidates again until the target is reached. The arc is drawn only after
 * setStyle picks STYLE_SMOOTH or STYLE_DIRECT, and the listener is told each drawn value above 0.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.app.aphone.R;

public class ProgressArc extends View {

	private Drawable foregroundDrawable;
	private int foregroundResId;// 前景图片ID
	/**
	 * Bounds of the arc, set in onMeasure from the view size and line width.
	 */
	private RectF fanRect;
	private int lineWidth = 6;
	private int progressColor = getResources().getColor(
			R.color.common_txt_orange);// 进度条颜色
	private int style = STYLE_NONE;// 0-平滑；1-直接设置；-1-不绘制
	private boolean useCenter = false;// 是否有中心点

	private long startTime;// 动画开始时间
	private long duration;// 动画持续时间

	/**
	 * Pixel insets used only for the foreground drawable's bounds; the arc does not use them.
	 */
	private int paddingTop = 2;
	private int paddingBottom = 2;
	private int paddingLeft = 2;
	private int paddingRight = 2;
	private float startProgress;
	private float currentProgress;
	private float targetProgress;
	private float sweepAngle;// 当前扫过的角度
	private static final int START_ANGLE = -90;// 顶部为起始点
	private static final int MAX_PROGRESS = 100;// 最大进度
	private static final float FULL_ANGLE = 360;// 最大角度
	public static final int STYLE_NONE = -1;// 空实现
	public static final int STYLE_SMOOTH = 0;
	public static final int STYLE_DIRECT = 1;

	private ProgressListener listener;// 监听进度变化

	public interface ProgressListener {
		
		/**
		 * 进度变化
		 */
		public void onProgressChanged(float progress);
	}

	private Paint paint;

	public ProgressArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setStyle(Paint.Style.STROKE);// 设置空心
		paint.setStrokeWidth(lineWidth);// 设置线宽
		useCenter = false;
		fanRect = new RectF();
	}

	public ProgressArc(Context context) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setStyle(Paint.Style.STROKE);// 设置空心
		paint.setStrokeWidth(lineWidth);// 设置线宽
		useCenter = false;
		fanRect = new RectF();
	}

	private void refresh() {
		postInvalidate();
	}

	private void notifyProgress(float progress) {
		if (listener != null) {
			listener.onProgressChanged(progress);
		}
	}

	/**
	 * 画进度
	 */
	protected void drawProgress(Canvas canvas) {
		if (style == STYLE_SMOOTH || style == STYLE_DIRECT) {
			float percent;
			long curDuration = System.currentTimeMillis();
			// A target equal to MAX_PROGRESS skips the time check and draws the target at once.
			if (targetProgress == MAX_PROGRESS)
				percent = 1;
			else {
				// A negative elapsed time (the clock moved back) counts as 0, and time at or past
				// the duration counts as 1, so a direct set (duration 0) draws at once.
				if ((curDuration - startTime) < 0)
					percent = 0;
				else if ((curDuration - startTime) < duration)
					percent = ((float) (curDuration - startTime)) / duration;
				else
					percent = 1;
			}
			paint.setColor(progressColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setShader(null);
			// Linear blend: start 0.2, target 0.6 and 50 of 100 ms elapsed give a percent of 0.5
			// and a current value of 0.4.
			currentProgress = startProgress + (targetProgress - startProgress)
					* percent;
			// The value is scaled straight to degrees, so 0.25 sweeps 90 degrees and 1 a full
			// circle.
			float sweep = currentProgress;
			sweep *= FULL_ANGLE;
			sweepAngle = sweep;
			canvas.drawArc(fanRect, START_ANGLE, sweepAngle, useCenter, paint);
			// Direct style draws once; smooth style keeps asking for frames while percent is below
			// 1.
			if (percent != 1 && style == STYLE_SMOOTH) {
				invalidate();
			}
			// Called from onDraw, so during a smooth run the listener hears every drawn frame, not
			// just once per setProgress.
			if (currentProgress > 0)
				notifyProgress(currentProgress);
		}
	}

	/**
	 * Converts dp by truncating, so 3 dp at density 1.5 gives 4 px; no redraw is asked for, so the
	 * new insets show on the next draw.
	 */
	public void setPaddingDp(int left, int top, int right, int bottom) {
		double density = getResources().getDisplayMetrics().density;
		int left1 = (int) (left * density);
		int right1 = (int) (right * density);
		int bottom1 = (int) (bottom * density);
		int top1 = (int) (top * density);
		paddingLeft = left1;
		paddingRight = right1;
		paddingBottom = bottom1;
		paddingTop = top1;
	}

	public void setPaddingPx(int left, int top, int right, int bottom) {
		paddingLeft = left;
		paddingRight = right;
		paddingBottom = bottom;
		paddingTop = top;
	}

	/**
	 * A value equal to the current one is ignored. Zero resets currentProgress first, so the arc
	 * clears at once instead of shrinking; any other value animates from wherever the last draw
	 * left currentProgress.
	 */
	public void setProgress(float progress, boolean smooth) {
		if (currentProgress != progress) {
			targetProgress = progress;
			if (progress == 0) {
				currentProgress = 0;
			}
			startProgress = currentProgress;
			startTime = System.currentTimeMillis();
			if (smooth)
				duration = 100;
			else
				duration = 0;

			refresh();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The drawable is inset by the padding plus the line width so it sits inside the ring.
		if (foregroundDrawable != null) {
			foregroundDrawable.setBounds(paddingLeft + lineWidth, paddingTop + lineWidth,
					getMeasuredWidth() -  lineWidth - paddingRight,
					getMeasuredHeight() - lineWidth - paddingBottom);
			foregroundDrawable.draw(canvas);
		}
		drawProgress(canvas);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            width = widthSize;
        } else {
            if (foregroundDrawable == null) {
                width = 0;
            } else {
                width = foregroundDrawable.getIntrinsicWidth();
            }

            if (widthMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                width = Math.min(width, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            height = heightSize;
        } else {
            if (foregroundDrawable == null) {
                height = 0;
            } else {
                height = foregroundDrawable.getIntrinsicHeight();
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                height = Math.min(height, heightSize);
            }
        }

		// The stroke is centred on the rectangle's edge, so insetting by half the line width keeps
		// it inside the view: lineWidth 6 and width 100 give left 3 and right 97. A later change
		// of line width reaches this rectangle only on the next measure.
		fanRect.left = lineWidth / 2;
		fanRect.top = lineWidth / 2;
		fanRect.right = width - lineWidth / 2;
		fanRect.bottom = height - lineWidth / 2;

		setMeasuredDimension(width, height);
	}

	/**
	 * 设置前景图片
	 */
	public void setForegroundResource(int resId) {
		// Setting the same id again does nothing.
		if (foregroundResId == resId) {
			return;
		}
		foregroundResId = resId;
		foregroundDrawable = getResources().getDrawable(foregroundResId);
		// A wrap-content size follows the drawable, so the view is measured again.
		requestLayout();
		refresh();
	}

	/**
	 * 设置前景图片，可以为空
	 */
	public void setForegroundResourceWithZero(int resId) {
		if (foregroundResId == resId) {
			return;
		}
		foregroundResId = resId;
		// Id 0 clears the drawable, so a wrap-content size falls back to 0.
		if (resId == 0) {
			foregroundDrawable = null;
		} else {
			foregroundDrawable = getResources().getDrawable(foregroundResId);
		}
		requestLayout();
		refresh();
	}

	/**
	 * 设置内边距
	 */
	public void setIntervalDP(int interval) {
		int interval1 = (int) (interval * getResources().getDisplayMetrics().density);
		paddingLeft = interval1;
		paddingRight = interval1;
		paddingBottom = interval1;
		paddingTop = interval1;
	}

	public void setIntervalPX(int interval) {
		paddingLeft = interval;
		paddingRight = interval;
		paddingBottom = interval;
		paddingTop = interval;
	}

	/**
	 * Truncates dp to whole pixels; fanRect keeps the old inset until the view is measured again.
	 */
	public void setLineWidthDP(int lineWidth) {
		this.lineWidth = (int) (lineWidth * getResources()
				.getDisplayMetrics().density);
		paint.setStrokeWidth(this.lineWidth);
	}

	public void setLineWidthPX(int lineWidth) {
		this.lineWidth = lineWidth;
		paint.setStrokeWidth(this.lineWidth);
	}

	public void setProgressChangeListener(ProgressListener listener) {
		this.listener = listener;
	}

	public void setProgressColor(int color) {
		this.progressColor = color;
		paint.setColor(progressColor);
	}

	/**
	 * 设置样式：平滑0、直接显示1、不绘制-1
	 */
	public void setStyle(int style) {
		// Only STYLE_DIRECT asks for a redraw here; other styles show on the next draw.
		this.style = style;
		if (style == STYLE_DIRECT) {
			refresh();
		}
	}
}
