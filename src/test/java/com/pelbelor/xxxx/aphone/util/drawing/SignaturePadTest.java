/*
 * Tests the signature drawing code in two ways. First, a SignaturePad is fed synthetic touches
 * under Robolectric's native graphics, with its start and end callbacks wired through
 * SignaturePadBindings. Second, SvgPathBuilder's text output is checked for two cubic curves.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * NATIVE graphics mode makes Canvas and Bitmap draw real pixels, which the pixel checks in the
 * first test need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignaturePadTest {

    @Test
    public void strokeIsDrawnAndBindingsHearStartAndEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SignaturePad pad = new SignaturePad(activity, null);
        activity.setContentView(pad, new FrameLayout.LayoutParams(200, 200));
        pad.measure(200, 200);
        pad.layout(0, 0, 200, 200);
        List<String> heard = new ArrayList<>();
        SignaturePadBindings.bind(pad, () -> heard.add("start"), () -> heard.add("signed"), null);

        long t = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        // Eight moves along y = 100, from x 40 to 180 in steps of 20, each x milliseconds after
        // the down, make one horizontal stroke from x 20 to 180.
        for (int x = 40; x <= 180; x += 20) {
            pad.onTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pad.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 180, 100, 0));

        Bitmap shot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shot));
        // Point (100,100) lies on the stroke, so it must be painted. Point (100,20) is 80 pixels
        // above it and must stay fully transparent, which is 0 in ARGB.
        assertNotEquals(0, shot.getPixel(100, 100));
        assertEquals(0, shot.getPixel(100, 20));
        // The list shows each callback fired exactly once, with start before signed.
        assertEquals(List.of("start", "signed"), heard);
    }

    /** Each segment is written relative to the end of the one before. */
    @Test
    public void svgPathSegmentsAreRelativeToTheCurrentPoint() {
        SvgPathBuilder path = new SvgPathBuilder(new PathPoint(10, 20), 3)
                .curveTo(new PathPoint(12, 20), new PathPoint(14, 22), new PathPoint(16, 26))
                .curveTo(new PathPoint(17, 26), new PathPoint(18, 27), new PathPoint(20, 30));
        // Worked numbers: M10 20 is the start point. The first curve's points minus (10,20) give 2
        // 0 4 2 6 6. The second curve's points minus that curve's end (16,26) give 1 0 2 1 4 4.
        // The 3 passed to the constructor becomes stroke-width.
        assertEquals("<path stroke-width=\"3\" d=\"M10 20c2 0 4 2 6 6 1 0 2 1 4 4 \"/>", path.toString());
    }
}
