/*
 * Zooms a thumbnail into a full-size ImageView inside a container, and zooms it back on click.
 * expandImage measures the thumbnail and the container on screen and converts both rectangles to
 * container coordinates. It widens the start rectangle to the container's aspect ratio, then
 * animates bigImageView's X, Y and scale from there. A click listener installed on bigImageView
 * runs the reverse animation. The static currentAnimator is shared by both directions, so starting
 * one cancels whichever is running, and the fullscreen flag is set on expand and cleared on
 * collapse.
 */
package com.pelbelor.xxxx.aphone.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ExpandAnimationHelper {
    /**
     * Static and shared across all calls. The listeners reset it to null when an animation ends or
     * is cancelled.
     */
    private static AnimatorSet currentAnimator;

    private static int ANIM_DURATION = 500;

    public static void expandImage(final Activity activity, final View parent, FrameLayout mContainer, final View backgroundView, final ImageView bigImageView) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();


        //获取绘本小图在屏幕中的 实际位置和大小
        parent.getGlobalVisibleRect(startBounds);
        //获取mContainer在屏幕中的 实际位置和大小
        mContainer.getGlobalVisibleRect(finalBounds, globalOffset);
        //向左，上偏移globalOffset化为 View 坐标系对应的坐标
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        // Both rectangles are shifted by the container's screen offset. The X/Y values animated
        // below are therefore relative to the container's top-left corner.
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        //扩大开始的矩形到与结束的矩形相同的长宽比
        float startScale;
        // Compares aspect ratios to decide which side of the start rectangle to stretch. Example:
        // container 1080×1920 and thumbnail 200×200. The container ratio 0.56 is not greater than
        // 1, so the else branch runs: startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6, and
        // deltaHeight ≈ 77.8 is added above and below. The compound assignments to the int Rect
        // fields truncate the fractions.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            //扩展宽度达到最终的边界
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            //扩展高度达到最终的边界
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // An effectively-final copy so the click listener can scale back to the same value.
        final float previewScale = startScale;

        //隐藏绘本小图
        parent.setAlpha(0f);
        //显示backgroundView遮罩与bigImageView
        backgroundView.setVisibility(View.VISIBLE);
        bigImageView.setVisibility(View.VISIBLE);


        //调整大图的锚点为左上角 使更改大图的坐标与 startBounds左上角对齐
        bigImageView.setPivotX(0f);
        bigImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(bigImageView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(bigImageView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(bigImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(bigImageView, View.SCALE_Y, startScale, 1f));
        // The expand takes 500 ms. The collapse below uses 200 ms.
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

        //回缩动效要用的起始矩形
        final Rect startBounds1 = startBounds;
        // Replaces any earlier click listener on bigImageView, so only the rectangles from the
        // latest expand are used.
        bigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //终止展开绘本的动画
                if (currentAnimator != null) {
                    // Cancelling fires the expand's cancel listener, which clears currentAnimator
                    // before the collapse stores its own set.
                    currentAnimator.cancel();
                }

                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                //隐藏backgroundView遮罩
                backgroundView.setVisibility(View.GONE);

                //大图缩回动画
                AnimatorSet set = new AnimatorSet();
                // Single-value ofFloat animates from the current property value. A collapse that
                // cuts an expand short therefore starts from wherever the image stopped.
                set.play(ObjectAnimator.ofFloat(bigImageView, View.X, startBounds1.left))
                        .with(ObjectAnimator.ofFloat(bigImageView, View.Y, startBounds1.top))
                        .with(ObjectAnimator.ofFloat(bigImageView, View.SCALE_X, previewScale))
                        .with(ObjectAnimator.ofFloat(bigImageView, View.SCALE_Y, previewScale));
                set.setDuration(200);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // The same restore runs here and on end, so the thumbnail reappears and
                        // the big image hides whether the collapse finishes or is cut short.
                        parent.setAlpha(1f);
                        bigImageView.setVisibility(View.GONE);
                        currentAnimator = null;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        parent.setAlpha(1f);
                        bigImageView.setVisibility(View.GONE);
                        currentAnimator = null;
                    }
                });

                set.start();
                currentAnimator = set;
            }
        });
    }
}
