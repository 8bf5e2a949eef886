package com.pelbelor.xxxx.aphone.util.recordaudio;

/**
 * 评测相关回调
 */
public interface OralEvalCallback
{

    /**
     * @param segment 评测区间
     */
    void onRecordFinished(EvalSegment segment, Object yyDirectory);

    /**
     * 音量变化通知,返回音量大小
     */
    void onVolumeChanged(int db);

    /** 评测返回错误 */
    void onEvaluationFailed(Object yyDirectory);

    /**
     * 该方法会通知录音停止
     */
    void onRecordStopped();

    /**
     * @param result     结果
     * @param yyDirectory 音频路径
     * @param isSilence  是否无声
     */
    void onEvaluationResult(String result, String yyDirectory, boolean isSilence, Object extra);

    /** 该方法通知录音开始,传出session */
    void onRecordStarted(int sessionID);

    /**
     * Reset notification with no arguments; OralRecordPresenter implements it as an empty method.
     */
    void onReset();

    /**
     * 该方法通知评测取消
     */
    void onCancel();

}
