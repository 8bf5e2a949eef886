package com.pelbelor.xxxx.aphone.util.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the camera size to record at for a view.
 */
public class SizeSelector {
    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * Among the video sizes that the preview also offers, the one whose height is nearest the
     * view's, preferring those within 0.1 of the view's aspect ratio. Null when none is offered
     * to both.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> videoSizes, List<Camera.Size> previewSizes, int w, int h) {
        double targetRatio = (double) w / h;
        Camera.Size best = null;
        Camera.Size bestAnyRatio = null;
        for (Camera.Size size : videoSizes) {
            if (!previewSizes.contains(size)) {
                continue;
            }
            if (bestAnyRatio == null || Math.abs(size.height - h) < Math.abs(bestAnyRatio.height - h)) {
                bestAnyRatio = size;
            }
            if (Math.abs((double) size.width / size.height - targetRatio) <= ASPECT_TOLERANCE
                    && (best == null || Math.abs(size.height - h) < Math.abs(best.height - h))) {
                best = size;
            }
        }
        return best != null ? best : bestAnyRatio;
    }
}
