/*
 * Advances the wheel one step per run while a fling decays. It moves the total scroll offset by a
 * hundredth of the current speed and bounces back at the ends of a non-looping wheel. It then asks
 * the view's handler to redraw (message 1000) or, once slow, to settle (2000).
 */
package app.wheel.scroll;

import android.os.Handler;

import com.dorlavio.dtedu.opensourceframework.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;

    public SmoothScrollTask(WheelView wheelView1, float velocity) {
        wheelView = wheelView1;
        initialVelocity = velocity;
        // Integer.MAX_VALUE marks that the first run has not yet read the fling speed.
        this.velocity = (float) 2147483647;
    }

    public float velocity;

    @Override
    public final void run() {
        // 首次运行时取初速度，并限制在 ±2000 之内
        if (velocity == (float) 2147483647) {
            // For example an initial speed of -3500 is clamped to -2000.
            if (Math.abs(initialVelocity) > (float) 2000) {
                velocity = (float) (initialVelocity > (float) 0 ? 2000 : -2000);
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= (float) 0 && Math.abs(velocity) <= (float) 20) {
            wheelView.cancelFuture();
            Handler handler = wheelView.getHandler();
            handler.sendEmptyMessage(2000);
        } else {
            // Integer division by 100: at 2000 the wheel moves 20 pixels, while any speed below
            // 100 in size moves it 0, so the last ticks only decay.
            int i = (int) (velocity / (float) 100);
            WheelView wheelView1 = wheelView;
            wheelView1.setTotalScrollY(wheelView1.getTotalScrollY() - (float) i);
            if (!wheelView.isLoop) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = itemHeight * (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition());
                // Within a quarter item of an edge, the limit is moved to the offset before this
                // step, so the check below snaps back to it.
                if ((double) wheelView.getTotalScrollY() - (double) itemHeight * 0.25 < top) {
                    top = wheelView.getTotalScrollY() + (float) i;
                } else if ((double) wheelView.getTotalScrollY() + (double) itemHeight * 0.25 > bottom) {
                    bottom = wheelView.getTotalScrollY() + (float) i;
                }
                // 越界时回弹
                if (wheelView.getTotalScrollY() <= top) {
                    // A speed of 40 moves nothing (40/100 is 0) and decays to 20 on the next run,
                    // which stops, so a bounce settles within two ticks.
                    velocity = (float) 40;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    velocity = (float) -40;
                }
            }
            if (velocity < (float) 0) {
                velocity += (float) 20;
            } else {
                velocity -= (float) 20;
            }
            Handler handler1 = wheelView.getHandler();
            handler1.sendEmptyMessage(1000);
        }
    }
}
