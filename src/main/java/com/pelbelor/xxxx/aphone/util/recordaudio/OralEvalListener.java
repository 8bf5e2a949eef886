package com.pelbelor.xxxx.aphone.util.recordaudio;

/**
 * 事件监听
 */
public interface OralEvalListener {
    /**
     * 标记事件发生,外部自定义
     *
     * @param tag 标记
     */
    void onTagged(Object tag);

    /**
     * 音量改变
     *
     * @param volume 改变大小
     */
    void onVolumeChanged(int volume);

    /**
     * 进度改变
     *
     * @param progress 更新进度
     */
    void onProgress(int progress);

    /**
     * 录音取消
     */
    void onCancel();

    /**
     * 录音开始
     */
    void onRecordStart();

    /**
     * 录音停止
     */
    void onRecordStop();

    /**
     * 评测完成
     */
    void onComplete();

    /**
     * 评测评分
     * @param score 总分
     */
    void onScore(int score);

    /**
     * 评测结果
     */
    void onResult(String channelType, String resultJson, Object tag);

}
