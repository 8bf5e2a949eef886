/*
 * Wraps one download task id. The start methods notify the listener and hand the resource list to
 * the DownloadManager for that id. EventBus delivers every DownEvent to onEventMainThread, which
 * reads the task's shared DownloadTaskState rather than the event itself. A failure, pause or
 * success clears that state, tells the listener and releases the controller, leaving it with no
 * listener or context.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.download.DownloadTaskState;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DownloadController {

	private DownloadListener listener;
	private List<ResourceFileEn> resourceFiles;
	private Context context;
	private int downloadId = 0;
	private boolean paused = false;
	private long totalSize;

	public DownloadController(int downloadId, Context context, List<ResourceFileEn> resourceFiles, DownloadListener listener) {
		this.downloadId = downloadId;
		this.context = context;
		this.resourceFiles = resourceFiles;
		this.listener = listener;
		// Registering in the constructor is what makes onEventMainThread receive events; release
		// does the matching unregister.
		EventBus.getDefault().register(this);
	}

	/**
	 * 销毁
	 */
	public void release() {
		// After this the listener, context and list are null, so none of the start methods may be
		// called again on this instance.
		EventBus.getDefault().unregister(this);
		resourceFiles = null;
		listener = null;
		context = null;

	}

	/**
	 * 暂停下载
	 */
	public void pause() {
		DownloadManager.getManager(downloadId).pause();
	}

	/**
	 * 开始下载
	 */
	public void start() {
		listener.onStart();
		DownloadManager.getManager(downloadId).download(resourceFiles, context);
	}

	public void startWithSize(long totalSize) {
		listener.onStart();
		DownloadManager.getManager(downloadId).downloadWithTotal(resourceFiles, context, totalSize);
	}

	public void startWithResume(boolean mAutoResume){
		listener.onStart();
		DownloadManager.getManager(downloadId).downloadAutoResume(resourceFiles, context, mAutoResume);
	};

	public void onEventMainThread(DownEvent downEvent) {
		// Every posted DownEvent triggers this lookup, so events from other tasks also re-read
		// this task's state; a null state is ignored.
		DownloadTaskState downloadTaskState = DownloadTaskState.getByTaskId(downloadId);
		if (downloadTaskState != null) {
			if (downloadTaskState.getState().equals(DownEvent.EventType.LOADING)) {
				listener.onProgress(downloadTaskState.getProgress());
			} else if (downloadTaskState.getState().equals(DownEvent.EventType.FAILURE)) {
				// The toast and callback use context and listener, so release has to stay after
				// them because it nulls both.
				AppHelper.showToast(context, "下载资源失败，请检查您的网络");
				DownloadTaskState.removeByTaskId(downloadId);
				listener.onFailure();
				// 在下载失败时终止下载
				release();
			} else	if (downloadTaskState.getState().equals(DownEvent.EventType.PAUSE)){
				DownloadTaskState.removeByTaskId(downloadId);
				listener.onPause();
				release();
			} else if (downloadTaskState.getState().equals(DownEvent.EventType.SUCCESS)) {
				DownloadTaskState.removeByTaskId(downloadId);
				listener.onSuccess();
				// 在下载成功结束后终止下载
				release();
			}
		}
	}

	public interface DownloadListener {
		void onStart();

		void onPause();

		void onSuccess();

		void onFailure();

		void onProgress(int progress);
	}
}
