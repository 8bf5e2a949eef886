/*
 * Drives VideoRecorder under Robolectric with shadowed cameras and a shadowed camcorder profile.
 * It gives the recorder a 720x1280 SurfaceView, a save directory, a file name and record mode 1,
 * then calls the SurfaceHolder callbacks by hand. The test checks how the preview view is resized
 * and that toggleRecording and stopRecordSave start and stop a recording to the given path. It
 * also checks that surfaceDestroyed ends a running recording and that a camera picked with
 * switchCamera is the one opened after the surface comes back.
 */
package com.pelbelor.xxxx.aphone.util.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoRecorderTest.ShadowVideoParameters.class)
public class VideoRecorderTest {

    /** Robolectric's camera lists no video sizes: these are its preview sizes (320x240, 640x480) and a video-only 1280x720. */
    @Implements(Camera.Parameters.class)
    public static class ShadowVideoParameters extends ShadowCamera.ShadowParameters {
        @RealObject
        private Camera.Parameters real;

        @Implementation
        protected List<Camera.Size> getSupportedVideoSizes() {
            List<Camera.Size> sizes = new ArrayList<>(real.getSupportedPreviewSizes());
            // Size is a non-static inner class of Camera, so its constructor takes the enclosing
            // Camera as a hidden first parameter. Calling it by reflection lets null be passed for
            // that camera.
            sizes.add(ReflectionHelpers.callConstructor(Camera.Size.class, ClassParameter.from(Camera.class, null),
                    ClassParameter.from(int.class, 1280), ClassParameter.from(int.class, 720)));
            return sizes;
        }
    }

    @Test
    public void previewTakesTheChosenSizesShapeAndRecordingStartsAndStops() {
        // Registers camera 0 facing back at 90 degrees and camera 1 facing front at 270.
        // CAMERA_FACING_BACK is 0 and CAMERA_FACING_FRONT is 1, so the id also serves as the
        // facing.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        // A 720p profile for camera 0 only: 1280x720 H.264 video at 2,000,000 bit/s and 30 fps,
        // with mono AAC at 44.1 kHz and 96,000 bit/s.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_720P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 1280, 720,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        Activity activity = Robolectric.setupActivity(Activity.class);
        SurfaceView surface = new SurfaceView(activity);
        activity.setContentView(surface, new FrameLayout.LayoutParams(720, 1280));
        // Measuring and laying out by hand gives the view its 720x1280 size before the recorder is
        // told the surface exists, with no layout pass needed.
        surface.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 720, 1280);
        VideoRecorder recorder = new VideoRecorder(activity);
        recorder.setSurfaceView(surface);
        recorder.setSaveDir(activity.getCacheDir());
        recorder.setFileName("clip.mp4");
        recorder.setRecordMode(1);

        recorder.surfaceCreated(surface.getHolder());
        // 640x480, the preview size nearest the turned view, shown upright at 3:4 and covering 720x1280
        assertEquals(960, surface.getLayoutParams().width);
        assertEquals(1280, surface.getLayoutParams().height);

        recorder.toggleRecording();
        assertTrue(recorder.isRecording());
        // The output path is the save directory joined with the file name set above.
        assertEquals(new File(activity.getCacheDir(), "clip.mp4").getPath(), recorder.getOutputFilePath());
        recorder.stopRecordSave();
        assertFalse(recorder.isRecording());

        // Leaving the screen mid-recording stops the clip; coming back keeps the camera chosen.
        recorder.toggleRecording();
        recorder.surfaceDestroyed(surface.getHolder());
        assertFalse(recorder.isRecording());
        recorder.surfaceCreated(surface.getHolder());
        recorder.switchCamera();
        recorder.surfaceDestroyed(surface.getHolder());
        recorder.surfaceCreated(surface.getHolder());
        // getLastOpenedCameraId reports the last camera opened, which must be 1. That shows the
        // choice made by switchCamera outlived the destroy and re-create.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
