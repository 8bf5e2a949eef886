/*
 * Holds one download task's state, percentage and byte counts, and keeps a static map from task id
 * to its latest state object. Each construction registers the new object under its id, replacing
 * any earlier one. DownloadManager writes to it in postState, and its default callback removes the
 * entry.
 */
package com.pelbelor.xxxx.aphone.download;

import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import java.util.HashMap;
import java.util.Map;

public class DownloadTaskState {
    private long taskId;
    private long downloadedSize;
    private long totalSize;
    private int progress;
    private DownEvent.EventType state;
    /**
     * The map is not synchronized. setTaskId adds a key without removing the old one, so one
     * object can be listed under two ids.
     */
    private static Map<Long, DownloadTaskState> tasks = new HashMap();

    public DownloadTaskState(long bookId, int progress) {
        this.taskId = bookId;
        this.progress = progress;
        tasks.put(bookId, this);
    }

    /**
     * Returns null when no state is registered for the id.
     */
    public static DownloadTaskState getByTaskId(long taskId) {
        return tasks != null ? (DownloadTaskState)tasks.get(taskId) : null;
    }

    public static void clearAll() {
        if (tasks != null) {
            tasks.clear();
        }

    }

    public static void removeByTaskId(long taskId) {
        if (tasks != null) {
            tasks.remove(taskId);
        }

    }

    public long getTaskId() {
        return this.taskId;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public int getProgress() {
        return this.progress;
    }

    public DownEvent.EventType getState() {
        return this.state;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
        tasks.put(taskId, this);
    }

    public void setSizes(long downloadedSize, long totalSize) {
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(DownEvent.EventType state) {
        this.state = state;
    }
}
