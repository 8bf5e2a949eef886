/*
 * Runs wheel actions on the handler's thread for the message codes sent to it: 1000 redraws, 2000
 * starts a fling-settling smooth scroll, and 3000 schedules item selection.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import app.wheel.listener.WheelItemUpdater;
import com.dorlavio.dtedu.opensourceframework.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    @Override
    public final void handleMessage(Message msg) {
        int msgCode = msg.what;
        switch (msgCode) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                // Without a selection listener nothing is posted; otherwise the update runs 200 ms
                // later on the view.
                if (wheelView.onItemSelectedListener != null) {
                    wheelView.postDelayed(new WheelItemUpdater(wheelView), 200);
                }
                break;
            default:
                break;
        }
    }

    public WheelHandler(WheelView wheelView1) {
        wheelView = wheelView1;
    }
}
