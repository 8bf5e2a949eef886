/*
 * Base class for recorders that run spoken-language evaluation inside a BaseActivity. Each start
 * method first asks for the audio-record permission through PermissionRequester and keeps the
 * requester it returns. The host activity must forward its permission results to
 * onRequestPermissionsResult so they reach that requester. The long fields hold the record limit
 * and the moment recording began.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.Manifest;

import androidx.annotation.NonNull;

import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import zhl.common.base.BaseActivity;

public abstract class BaseOralRecorder {

    protected PermissionRequester permissionRequest;
    protected BaseActivity activity;
    protected long recordedTime;
    protected long offsetTime;
    protected long recordStartTime;

    protected BaseOralRecorder(BaseActivity activity) {
        this.activity = activity;
    }

    protected void setListener(OralEvalCallback callback) {

    }

    protected void startRecording(Object tag, String refText, float quality, String evalMethod, int recordMaxTime, OralEvalCallback callback) {

    }

    /**
     * 开始口语评测
     */
    protected void startOralEval(Object tag, String refText, float quality, String evalMethod, int recordMaxTime, OralEvalCallback callback) {
        // The Runnable is handed to the requester as the action for this request. Storing the
        // requester in the field lets onRequestPermissionsResult route the answer back to it.
        permissionRequest = PermissionRequester.request(activity, Manifest.permission.RECORD_AUDIO, "录音权限", "音频录音"
                , new Runnable() {
                    @Override
                    public void run() {

                        if (tag != null) {
                            // Integer division drops the sub-second part before scaling back, so a
                            // recordMaxTime of 15700 gives 15 * 1000 = 15000, stored in both
                            // offsetTime and recordedTime.
                            offsetTime = recordedTime = recordMaxTime / 1000 * 1000;

                            recordStartTime = System.currentTimeMillis();
                        }
                    }
                });
    }

    /**
     * 开始文本评测
     */
    protected void startSentenceEval(Object tag, String refText, float quality, String evalMethod, OralEvalCallback callback) {
        permissionRequest = PermissionRequester.request(activity, Manifest.permission.RECORD_AUDIO, "录音权限", "音频录音"
                , new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    protected void onStop() {

    }

    protected void cancel() {

    }

    protected void release() {

    }

    /**
     * 权限请求结果回调
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The requester stays null until a start method has made a request, so results that arrive
        // before then are ignored.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
