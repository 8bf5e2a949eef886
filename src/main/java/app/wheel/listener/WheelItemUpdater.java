/*
 * When run, reports the wheel's current item index to the view's onItemSelectedListener; if that
 * listener is null, run throws NullPointerException.
 */
package app.wheel.listener;

import app.wheel.gesture.WheelTag;

import com.dorlavio.dtedu.opensourceframework.contrarywind.view.WheelView;

public class WheelItemUpdater implements Runnable {
    public final WheelView view;

    public WheelItemUpdater(WheelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        WheelTag tag = view.onItemSelectedListener;
        int current = view.getCurrentItem();
        // 将当前选中项交给选中监听
        tag.onItemSelected(current);
    }
}
