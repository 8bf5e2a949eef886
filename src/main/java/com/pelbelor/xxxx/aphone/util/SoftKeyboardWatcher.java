/*
 * Detects the soft keyboard showing or hiding in one activity by watching global layout changes of
 * its content view. The constructor records the screen height, puts the window in adjust-resize
 * mode and forces portrait. startListening and stopListening add and remove the same layout
 * listener. That listener compares the screen height with the visible frame's bottom and calls
 * KeyBoardStatusListener when the difference changes.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class SoftKeyboardWatcher {
    private KeyBoardStatusListener keyBoardListener;
    private Activity activity;

    private int screenHeight = 0;
    private int lastKeyboardHeight = 0;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Any exception during a pass is swallowed, so that pass reports nothing.
            try {
                // Define a new Rect object
                Rect rect = new Rect();
                // check out the window rect
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // For example, screen 1920 and visible bottom 1200 give 720, reported as shown. A
                // later bottom of 1800 gives 120, which is below 300, so hidden is reported with
                // the previous 720. A drop that stays at 300 or more reports nothing.
                int keyboardHeight = screenHeight - rect.bottom; // 屏幕高度与可见区域底部的差值

                // 有变化
                if (keyboardHeight != lastKeyboardHeight) {
                    // Keyboard state has changed - determine if it is shown or
                    // hidden.
                    if (keyboardHeight > lastKeyboardHeight) {
                        // KEYBOARD IS SHOWN
                        if (keyBoardListener != null) {
                            keyBoardListener.onKeyboardShown(screenHeight, keyboardHeight);
                        }
                    } else if (keyboardHeight < 300) // 有些机器上有导航键，不为0，即使keyboard hidden
                    {
                        // KEYBOARD IS HIDDEN
                        if (keyBoardListener != null) {
                            keyBoardListener.onKeyboardHidden(screenHeight, lastKeyboardHeight);
                        }
                    }
                }
                // Stored on every layout pass, reported or not, so each change is measured from
                // the last height seen.
                lastKeyboardHeight = keyboardHeight;
            } catch (Exception e) {

            }
        }
    };

    public SoftKeyboardWatcher(Activity activity) {
        this.activity = activity;
        // Read once here; the layout listener compares against this value on every pass.
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void startListening() {
        try {
            View contentView = activity.findViewById(android.R.id.content);
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {

        }
    }

    public void stopListening() {
        try {
            View contentView = activity.findViewById(android.R.id.content);
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {

        }
    }

    /**
     * May be null; the layout listener checks it before each call.
     */
    public void setKeyBoardStatusChangeListener(KeyBoardStatusListener onKeyBoardStatusChangeListener) {
        this.keyBoardListener = onKeyBoardStatusChangeListener;
    }

    public interface KeyBoardStatusListener {
        void onKeyboardHidden(int screenHeight, int lastKeyboardHeight);

        void onKeyboardShown(int screenHeight, int keyboardHeight);
    }

}
