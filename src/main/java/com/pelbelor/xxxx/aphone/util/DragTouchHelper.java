/*
 * Lets a view be dragged inside its parent by changing its translation on touch moves, clamped to
 * bounds computed at the first press. A press released within 200 ms counts as a click.
 * setDraggable installs or removes the touch listener. setClickListener may be called at any time,
 * because the listener is only read on release.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

//实现拖动，同时也实现了点击事件的监听
public class DragTouchHelper {
    private View view;
    private float lastRawX, lastRawY;
    private float minTranslationX, minTranslationY;
    private float maxTranslationX, maxTranslationY;
    private long pressTime;
    /**
     * Bounds are computed once, from the layout at the first ACTION_DOWN; later changes to the
     * parent's size are not picked up.
     */
    private boolean boundsPending = true;
    private View.OnClickListener clickListener;
    /**
     * Starts true and nothing here clears it, so only the Y translation is applied.
     */
    private boolean horizontalLocked = true;

    public DragTouchHelper(View v) {
        view = v;
    }

    public void setDraggable(boolean draggable) {
        if (draggable) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressTime = System.currentTimeMillis();
                            if (boundsPending) {
                                ViewGroup parent = (ViewGroup) view.getParent();
                                // The minimum is the negative of the view's current offset from
                                // the parent edge, including any existing translation.
                                minTranslationX = -(view.getTranslationX()
                                        + parent.getPaddingRight()
                                        + view.getLeft());
                                minTranslationY = -(view.getTranslationY()
                                        + parent.getPaddingTop()
                                        + view.getTop());
                                maxTranslationX = parent.getMeasuredWidth()
                                        - parent.getPaddingRight()
                                        - view.getRight();
                                // Example: parent height 1000, padding 0 and view bottom 400 give
                                // maxTranslationY 600; a view top of 300 gives minTranslationY
                                // -300.
                                maxTranslationY = parent.getMeasuredHeight()
                                        - parent.getPaddingBottom()
                                        - view.getBottom();
                                boundsPending = false;
                            }
                            // Raw screen coordinates are used because view-relative coordinates
                            // would shift as the view moves under the finger.
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();

                            // Despite their names, top and bottom hold the new X and Y
                            // translations: the current translation plus the finger's movement
                            // since the last event.
                            float top = view.getTranslationX() + rawX - lastRawX;
                            float bottom = view.getTranslationY() + rawY
                                    - lastRawY;
                            if (top < minTranslationX) {
                                top = minTranslationX;
                            }
                            if (bottom < minTranslationY) {
                                bottom = minTranslationY;
                            }
                            if (top > maxTranslationX) {
                                top = maxTranslationX;
                            }
                            if (bottom > maxTranslationY) {
                                bottom = maxTranslationY;
                            }
                            if (!horizontalLocked)
                            view.setTranslationX(top);
                            view.setTranslationY(bottom);

                            // Storing the last position makes each move event apply only its own
                            // delta.
                            lastRawX = rawX;
                            lastRawY = rawY;
                            break;
                        case MotionEvent.ACTION_UP:
                            // The click depends only on press duration, not on how far the finger
                            // moved.
                            if (clickListener != null && System.currentTimeMillis() - pressTime < 200) {
                                clickListener.onClick(view);
                            }
                            break;
                    }
                    // Returning true keeps the whole gesture coming to this listener, and the
                    // view's own click handling is not run; clickListener stands in for it.
                    return true;
                }
            });
        } else {
            view.setOnTouchListener(null);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
