/*
 * Checks under Robolectric that a hard upward fling on a six-item WheelView stops at the last item
 * and reports it once: the fling starts through FlingListener, the test polls until mFuture is
 * cleared, then drains the main looper.
 */
package app.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorlavio.dtedu.opensourceframework.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wheel.gesture.FlingListener;

@RunWith(RobolectricTestRunner.class)
public class WheelFlingTest {

    /** A hard upward fling decays, stops at the last item instead of running past it, and reports it. */
    @Test
    public void flingSettlesOnTheLastItemAndReportsIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WheelView wheel = new WheelView(activity, Arrays.asList("1", "2", "3", "4", "5", "6"));
        activity.setContentView(wheel);
        List<Integer> selected = new ArrayList<>();
        wheel.onItemSelectedListener = selected::add;

        new FlingListener(wheel).onFling(null, null, 0, -3000);
        // At most 500 polls of 10 ms, about 5 s, before checking anyway.
        for (int i = 0; i < 500 && wheel.mFuture != null; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs queued main-thread work; idleFor advances the clock 200 ms so delayed posts
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // One selection only, index 5 of 0 to 5, and a scroll of exactly five item heights.
        assertEquals(Arrays.asList(5), selected);
        assertEquals(5 * wheel.getItemHeight(), wheel.getTotalScrollY(), 0.01);
    }
}
