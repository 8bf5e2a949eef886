/*
 * Drives camera preview and video capture into a SurfaceView with the legacy Camera and
 * MediaRecorder APIs. The caller sets the surface view, save directory, file name and record mode.
 * The SurfaceHolder callback then opens the camera and starts preview when the surface is created,
 * and frees recorder and camera when it is destroyed. toggleRecording alternates between preparing
 * and starting a MediaRecorder and stopping it. An orientation listener keeps the latest device
 * angle for the recording's orientation hint, and clips saved by stopRecordSave are remembered so
 * discardRecordings can delete them.
 */
package com.pelbelor.xxxx.aphone.util.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.utils.DebugLog;

public class VideoRecorder implements SurfaceHolder.Callback {

    private static final String TAG = "MediaUtils";
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    private MediaRecorder recorder;
    private CamcorderProfile profile;
    private Camera camera;
    private File outputFile;
    private SurfaceHolder surfaceHolder;
    /**
     * True from a successful recorder.start() until a stop path runs; stopRecordSave,
     * toggleRecording and discardRecordings each reset it.
     */
    private boolean recording;
    private boolean zoomed = false;
    private File saveDir;
    private String fileName;
    private int previewWidth;
    private int previewHeight;
    /**
     * Chooses what prepareRecorder sets up: 1 records camera video and audio with the profile, 0
     * records audio only into MPEG-4 with AAC, and any other value sets only the output file.
     */
    private int recordMode;
    private SurfaceView surfaceView;
    private int cameraFacing = FACING_FRONT;
    private Activity activity;
    /**
     * Preview rotation in degrees (0, 90, 180 or 270) set by startCameraPreview; prepareRecorder
     * also uses it for the file's orientation hint.
     */
    private int displayOrientation;
    /**
     * Latest raw angle from the orientation listener, 0–359 or -1 when unknown; prepareRecorder
     * snaps it to a multiple of 90 before use.
     */
    private int deviceOrientation;
    private GestureDetector gestureDetector;
    private OrientationEventListener orientationListener;
    /**
     * Paths of clips whose stop succeeded in stopRecordSave, kept so discardRecordings can delete
     * the whole session.
     */
    private List<String> savedFiles = new ArrayList<>();

    public VideoRecorder(Activity activity) {

        this.activity = activity;
        // The listener only stores the angle; enabling it here gives a reading before any surface
        // exists.
        orientationListener = new OrientationEventListener(this.activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                deviceOrientation = orientation;
            }
        };
        orientationListener.enable();
    }

    private class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            super.onDoubleTap(e);
            DebugLog.debug(TAG,"onDoubleTap: 双击事件");

            // Double tap alternates between zoom step 20, which setZoom clamps to the camera's
            // maximum, and no zoom; returning true consumes the event.
            if (!zoomed) {
                setZoom(20);
                zoomed = true;
            } else {
                setZoom(0);
                zoomed = false;
            }
            return true;
        }
    }

    /**
     * Creates a new MediaRecorder, configures it for recordMode and prepares it. On any failure
     * the recorder is reset, released and nulled and false is returned, so recorder is non-null
     * only when true comes back.
     */
    private boolean prepareRecorder() {

        try {
            recorder = new MediaRecorder();

            if (recordMode == 1) {
                // The camera must be unlocked before MediaRecorder can use it, and setCamera must
                // come before the sources, which must come before setProfile; toggleRecording
                // locks the camera again after stopping.
                camera.unlock();
                recorder.setCamera(camera);
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                recorder.setProfile(profile);
                DebugLog.error(TAG,"当前屏幕手持角度方法:"+deviceOrientation +"°");
                // Snaps the angle to the nearest quarter turn, e.g. 50 gives 90 and 320 gives 0;
                // -1 (unknown) matches no range and falls through to 0.
                if((deviceOrientation>=0&&deviceOrientation<=45)||deviceOrientation>315){
                    deviceOrientation = 0;
                }else if(deviceOrientation>45&&deviceOrientation<=135){
                    deviceOrientation = 90;
                }else if(deviceOrientation>135&&deviceOrientation<=225){
                    deviceOrientation = 180;
                }else if(deviceOrientation>225&&deviceOrientation<=315){
                    deviceOrientation = 270;
                }else{
                    deviceOrientation = 0;
                }
                DebugLog.error(TAG,"使用手持角度:"+deviceOrientation +"°");
                // Adding 720 or 540 keeps the left operand non-negative, since both angles are at
                // most 270. Example: back camera with display 90 and device 0 gives (720-90-0)%360
                // = 270; front with display 270 and device 90 gives (540-270+90)%360 = 0.
                if(cameraFacing == FACING_BACK){
                    recorder.setOrientationHint((720 - displayOrientation-deviceOrientation) % 360);
                }else{
                    recorder.setOrientationHint((540 - displayOrientation+deviceOrientation) % 360);
                }

            } else if (recordMode == 0) {
                // Audio-only path: the output format has to be set before the audio encoder, and
                // no camera or video source is attached.
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            }

            // saveDir and fileName must both be set beforehand, and the output path has to be
            // given before prepare().
            outputFile = new File(saveDir, fileName);
            recorder.setOutputFile(outputFile.getPath());

        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.debug("MediaRecorder", "Exception prepareRecord: ");
            releaseRecorder();
            return false;
        }

        try {
            recorder.prepare();
        } catch (IllegalStateException e) {
            DebugLog.debug("MediaRecorder", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        } catch (IOException e) {
            DebugLog.debug("MediaRecorder", "IOException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        }

        return true;
    }

    private void releaseCamera() {

        if (camera != null) {
            camera.release();
            camera = null;
            DebugLog.debug("Recorder", "release Camera");
        }
    }

    private void releaseRecorder() {

        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            DebugLog.debug("Recorder", "release Recorder");
        }
    }

    /**
     * Applies a zoom step to the open camera, clamped to getMaxZoom(); e.g. 20 on a camera whose
     * maximum is 10 sets 10. Does nothing with no camera, no zoom support or a maximum of 0.
     */
    private void setZoom(int value) {

        if (camera != null) {
            Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                int maxZoom = params.getMaxZoom();
                if (maxZoom == 0) {
                    return;
                }
                if (value > maxZoom) {
                    value = maxZoom;
                }
                params.setZoom(value);
                camera.setParameters(params);
            }
        }
    }

    /**
     * Opens a camera if none is held, sets the preview rotation, picks a frame size, reshapes the
     * SurfaceView to it, builds the recording profile, chooses focus and starts preview;
     * surfaceView must already be set.
     */
    private void startCameraPreview(SurfaceHolder holder) {

        if (camera == null) {
            camera = Camera.open(cameraFacing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        }

        if (camera != null) {

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraFacing, info);
            // For front cameras the sensor angle is inverted: sensor 270 gives (360-270)%360 = 90,
            // while a back sensor at 90 stays 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (360 - info.orientation % 360) % 360;
            } else {
                displayOrientation = (info.orientation + 360) % 360;
            }

            camera.setDisplayOrientation(displayOrientation);

            try {
                camera.setPreviewDisplay(holder);
                Parameters params = camera.getParameters();
                List<Size> mSupportedPreviewSizes = params.getSupportedPreviewSizes();
                for (Size size : mSupportedPreviewSizes) {
                    DebugLog.error(TAG, "mSupportedPreviewSizes:(" + size.width + "," + size.height + ")");
                }
                List<Size> mSupportedVideoSizes = params.getSupportedVideoSizes() != null ? params.getSupportedVideoSizes() : mSupportedPreviewSizes;
                for (Size size : mSupportedVideoSizes) {
                    DebugLog.error(TAG, "mSupportedVideoSizes:(" + size.width + "," + size.height + ")");
                }

                // swap width and height when the display is rotated by 90 or 270 degrees
                int viewWidth = surfaceView.getWidth(), viewHeight = surfaceView.getHeight();
                if (displayOrientation % 180 != 0) {
                    // XOR swap without a temporary: w=3, h=5 becomes w=6, then h=5^6=3, then
                    // w=6^3=5.
                    viewWidth = viewWidth ^ viewHeight;
                    viewHeight = viewHeight ^ viewWidth;
                    viewWidth = viewWidth ^ viewHeight;
                }

                Size optimalVideoSize = SizeSelector.getOptimalVideoSize(mSupportedVideoSizes, mSupportedPreviewSizes, viewWidth, viewHeight);
                previewWidth = optimalVideoSize.width;
                previewHeight = optimalVideoSize.height;



                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                if (layoutParams == null)
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);

                int videoWidth = previewWidth, videoHeight = previewHeight;
                if (displayOrientation % 180 != 0) {
                    videoWidth = videoWidth ^ videoHeight;
                    videoHeight = videoHeight ^ videoWidth;
                    videoWidth = videoWidth ^ videoHeight;
                }

                layoutParams.width = surfaceView.getMeasuredWidth();
                layoutParams.height = surfaceView.getMeasuredHeight();

                // Enlarges one side so the view's shape matches the video's aspect ratio. Example:
                // a 1080x1800 view (0.6) against 720x1280 video (0.5625) gets height 1080/0.5625 =
                // 1920; a narrower view grows in width instead.
                if (layoutParams.width > 0 || videoWidth > 0) {
                    double aspectRatio = videoWidth * 1.0 / videoHeight;

                    if (layoutParams.width * 1.0 / layoutParams.height > aspectRatio) {
                        layoutParams.height = (int) (layoutParams.width / aspectRatio);
                    } else {
                        layoutParams.width = (int) (layoutParams.height * aspectRatio);
                    }
                }

                surfaceView.setLayoutParams(layoutParams);
                surfaceView.requestLayout();

                // The 720p profile supplies format, encoders and audio settings. Its frame size is
                // then replaced and its bit rate set to 3 bits per pixel, e.g. 1280x720 gives
                // 2,764,800 bit/s.
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);

                profile.videoFrameWidth = optimalVideoSize.width;
                profile.videoFrameHeight = optimalVideoSize.height;
                profile.videoBitRate = 3 * profile.videoFrameWidth * profile.videoFrameHeight;

                // Prefers continuous-video focus, then auto, then fixed, else the first mode
                // listed; a null or empty list leaves focus unchanged.
                List<String> focusModes = params.getSupportedFocusModes();
                if (focusModes != null) {
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        DebugLog.error(TAG,"focusModes:continuous-video");
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    } else if (focusModes.size() > 0) {
                        params.setFocusMode(focusModes.get(0));
                    }
                }

                // An IOException from setPreviewDisplay skips both of these, leaving the preview
                // stopped.
                camera.setParameters(params);
                camera.startPreview();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void startRecording() {

        if (prepareRecorder()) {

            try {
                recorder.start();
                recording = true;
                DebugLog.debug("Recorder", "Start Record");
            } catch (RuntimeException e) {
                releaseRecorder();
                DebugLog.debug("Recorder", "RuntimeException: start() is called immediately after stop()");
            }
        }
    }

    public boolean deleteOutputFile() {

        if (outputFile != null && outputFile.exists()) {
            return outputFile.delete();
        }
        return false;
    }

    public File getOutputFile() {

        return outputFile;
    }

    public String getOutputFilePath() {

        return outputFile.getPath();
    }

    public boolean isRecording() {

        return recording;
    }

    public void stopRecordSave() {

        DebugLog.debug("Recorder", "stopRecordSave");

        // The flag is cleared before stop() so a failing stop is not retried. The path joins
        // savedFiles only when stop() returns, and the recorder is released either way.
        if (recording) {
            recording = false;
            try {
                recorder.stop();
                DebugLog.debug("Recorder", outputFile.getPath());
                savedFiles.add(saveDir + "/" + fileName);
            } catch (RuntimeException e) {
                DebugLog.debug("Recorder", "RuntimeException: stop() is called immediately after start()");
            } finally {
                releaseRecorder();
            }
        }
    }

    public void toggleRecording() {


        if (recording) {
            try {
                // stop() throws when no data was captured, e.g. right after start(), and the
                // unusable file is then deleted. lock() afterwards takes the camera back from
                // MediaRecorder.
                recorder.stop();
            } catch (RuntimeException e) {
                DebugLog.debug("MediaUtils", "RuntimeException: stop() is called immediately after start()");
                outputFile.delete();
            }
            releaseRecorder();
            camera.lock();
            recording = false;
        } else {
            startRecording();
        }
    }

    public void setRecordMode(int mode) {

        recordMode = mode;
    }

    public void setSurfaceView(SurfaceView surfaceView) {

        this.surfaceView = surfaceView;
        this.surfaceHolder = this.surfaceView.getHolder();
        // The callback registered here is what starts the camera, so this must run before the
        // surface is created. The fixed size uses whatever preview size is stored at call time,
        // and touches feed the GestureDetector for double-tap zoom.
        this.surfaceHolder.setFixedSize(previewWidth, previewHeight);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceHolder.addCallback(this);
        gestureDetector = new GestureDetector(activity, new ZoomGestureListener());
        this.surfaceView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    public void setSaveDir(File saveDir) {

        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        this.saveDir = saveDir;
    }

    public void setFileName(String fileName) {

        this.fileName = fileName;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        this.surfaceHolder = holder;
        orientationListener.enable();
        startCameraPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Order matters: an active recording is stopped and saved first, then any leftover
        // recorder is freed, then the camera.
        if (recording) {
            stopRecordSave();
        }

        if (recorder != null) {
            releaseRecorder();
        }

        if (camera != null) {
            DebugLog.debug(TAG, "surfaceDestroyed: ");
            releaseCamera();
        }
        orientationListener.disable();
    }

    public void discardRecordings() {

        DebugLog.debug("Recorder", "stopRecordUnSave");

        // Deletes every clip saved this session and forgets them, then stops any active recording
        // and deletes its file whether stop() succeeded or not.
        for (int i = 0; i < savedFiles.size(); i++) {
            File file = new File(savedFiles.get(i));
            file.delete();
        }

        savedFiles.clear();

        if (recording) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                DebugLog.debug("Recorder", "RuntimeException: stop() is called immediately after start()");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
            } finally {
                releaseRecorder();
            }
            if (outputFile.exists()) {
                outputFile.delete();
            }
        }
        orientationListener.enable();
    }

    public void switchCamera() {

        // Scans camera ids for the first one whose facing is front when cameraFacing is
        // FACING_FRONT, else back. It stops and releases the current camera, opens that id,
        // restarts preview and flips cameraFacing. With no match nothing changes, and a camera
        // must already be open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraFacing == FACING_FRONT) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    startCameraPreview(surfaceHolder);
                    cameraFacing = FACING_BACK;
                    return;
                }
            } else {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    startCameraPreview(surfaceHolder);
                    cameraFacing = FACING_FRONT;
                    return;
                }
            }
        }
    }
}
