/*
 * Callback interface through which a task reports an integer status.
 */
package com.pelbelor.xxxx.aphone.util.task;

public interface TaskListener {

    /**
     * 任务回调
     */
    void onTaskResult(int status);
}
