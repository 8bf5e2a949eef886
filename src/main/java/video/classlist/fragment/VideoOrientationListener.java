/*
 * Maps device orientation readings to the full-screen state of DTVideoPlayActivity, reading and
 * setting its public flags directly, and does nothing when the presenter reports the device cannot
 * rotate. Readings of 0–30 or 330 and above leave full screen, 230–310 enter it, and others are
 * ignored. While exitingFullScreen is set, a reading only updates flags and clears it; otherwise
 * applyFullScreenLayout runs on each change of state.
 */
package video.classlist.fragment;

import android.content.Context;
import android.view.OrientationEventListener;

import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;

public class VideoOrientationListener extends OrientationEventListener
{
    public final DTVideoPlayActivity activity;

    public VideoOrientationListener(DTVideoPlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!activity.presenter.isDeviceCanRotate(activity.context)) {
            return;
        }

        // For example 10 or 345 take this branch, 270 the next one, and 180 or the unknown value
        // -1 neither.
        if ((orientation >= 0 && orientation <= 30) || (orientation >= 330)) {
            if (activity.exitingFullScreen) {
                // Returning here leaves exitingFullScreen set, so later readings try again.
                if (activity.fullScreen && !activity.controlsShown) {
                    return;
                }
                activity.autoPlay = true;
                activity.exitingFullScreen = false;
                activity.fullScreen = false;
            } else {
                // Already in the wanted state, so the layout is not applied again for every
                // reading.
                if (!activity.fullScreen) {
                    return;
                }
                activity.fullScreen = false;
                activity.exitingFullScreen = false;
                activity.applyFullScreenLayout();
            }
        } else if (orientation >= 230 && orientation <= 310) {
            if (activity.exitingFullScreen) {
                if (!activity.fullScreen && !activity.autoPlay) {
                    return;
                }
                activity.controlsShown = true;
                activity.exitingFullScreen = false;
                activity.fullScreen = true;
            } else {
                if (activity.fullScreen) {
                    return;
                }
                activity.fullScreen = true;
                activity.exitingFullScreen = false;
                activity.applyFullScreenLayout();
            }
        }
    }
}
