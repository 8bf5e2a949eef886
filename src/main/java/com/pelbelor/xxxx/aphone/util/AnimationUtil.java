/*
 * Animates views with ValueAnimator from the nineoldandroids library. The static oval animation
 * moves an ImageView along a clockwise oval by setting its translation, and loops every 5 seconds
 * without end. It reports setup, start and end through AnimationCallback. The instance methods
 * interpolate a view's FrameLayout margins and size, or a ScrollView's vertical scroll. Each keeps
 * its last animator so that cancelAll can stop it.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class AnimationUtil {

	public interface AnimationCallback {
		void onAnimatorReady(ValueAnimator animator);

		void onAnimationBegin();

		void onAnimationEnd();
	}

	/**
	 * The oval coordinates are used as translations, so they are relative to the view's laid-out
	 * position. onAnimatorReady runs before start, so the caller can keep the animator and cancel
	 * it. With endless repeats, onAnimationEnd only arrives once the animator is stopped.
	 */
	public static void animateAlongOval(float left, float top,
			float right, float bottom, final ImageView imageView,
			final AnimationCallback callBack) {
		Path ovalPath = new Path();
		ovalPath.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);

		final PathMeasure pathMeasure = new PathMeasure(ovalPath, true);
		pathMeasure.getLength();

		// The animated value is a distance along the oval, from 0 to its full length; getPosTan
		// turns it into the x and y written into tmpPosition.
		ValueAnimator anim = ValueAnimator.ofFloat(0, pathMeasure.getLength());

		anim.setDuration(5000);// 设置动画时间
		anim.setRepeatCount(-1);// 设置动画重复次数

		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				Log.i("Value::", value + "");
				pathMeasure.getPosTan(value, tmpPosition, null);
				imageView.setTranslationX(tmpPosition[0]);
				imageView.setTranslationY(tmpPosition[1]);
			}
		});
		anim.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator arg0) {
				callBack.onAnimationBegin();
			}

			public void onAnimationRepeat(Animator arg0) {
			}

			public void onAnimationEnd(Animator arg0) {
				callBack.onAnimationEnd();
			}

			public void onAnimationCancel(Animator arg0) {
			}
		});
		callBack.onAnimatorReady(anim);
		anim.start();

	}

	/**
	 * One buffer is shared by every oval animation; each update fills it before reading it.
	 */
	static private float[] tmpPosition = new float[2];

	/**
	 * Only the most recent animator of each kind is kept, so a second call replaces the reference
	 * and cancelAll reaches only the newest.
	 */
	ValueAnimator layoutAnimator, scrollAnimator;

	public void animateLayout(final View view,
			final float leftFrom, final float topFrom, final float widthFrom,
			final float heightFrom, final float leftTo, final float topTo,
			final float widthTo, final float heightTo,
			Animator.AnimatorListener listener, int durationMs) {

		layoutAnimator = ValueAnimator.ofFloat(0, 1).setDuration(
				500);
		layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				// The cast needs a FrameLayout parent. Each field moves linearly with the
				// fraction; for example, leftFrom 0 and leftTo 100 at 0.5 give leftMargin 50.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				float percentage = (Float) animation.getAnimatedValue();
				params.gravity = Gravity.LEFT;// gravity 要设为LEFT才能用
				params.leftMargin = (int) (leftFrom + percentage
						* (leftTo - leftFrom));
				params.topMargin = (int) (topFrom + percentage
						* (topTo - topFrom));
				params.width = (int) (widthFrom + percentage
						* (widthTo - widthFrom));
				params.height = (int) (heightFrom + percentage
						* (heightTo - heightFrom));
				view.setLayoutParams(params);

			}
		});

		// This replaces the 500 ms set when the animator was created.
		layoutAnimator.setDuration(durationMs);// 设置动画时间
		if (listener != null) {
			layoutAnimator.addListener(listener);
		}
		layoutAnimator.start();

	}

	public void animateScroll(final ScrollView scrollView, final float startValue, final float endValue, int durationMs) {
		// The animated value is the scroll Y in pixels itself, not a fraction, and the X scroll is
		// held at 0.
		scrollAnimator = ValueAnimator.ofFloat(startValue, endValue);
		scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {

				float percentage = (Float) animation.getAnimatedValue();
				scrollView.scrollTo(0, (int) percentage);

			}
		});
		scrollAnimator.setDuration(durationMs);// 设置动画时间
		scrollAnimator.start();

	}

	public void cancelAll() {
		if (layoutAnimator != null) {
			layoutAnimator.cancel();
		}
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
	}

}
