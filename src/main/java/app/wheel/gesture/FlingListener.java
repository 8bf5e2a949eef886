/*
 * Turns a fling gesture on the wheel into a repeating SmoothScrollTask that runs every 5
 * milliseconds with the fling's vertical speed.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.wheel.scroll.SmoothScrollTask;
import com.dorlavio.dtedu.opensourceframework.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Stops any scroll still running first, so an earlier task does not keep moving the wheel
        // alongside the new one.
        wheelView.cancelFuture();
        wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay
                (new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }

    public FlingListener(WheelView wheelView1) {
        wheelView = wheelView1;
    }
}
