/*
 * Counts the seconds spent on a homework item and keeps that count in PreferenceStore between
 * sessions. A Handler posts a message to itself once a second, and each message adds one to
 * elapsedSeconds. start() reloads the saved count and begins ticking, stop() and resume() pause
 * and continue from the in-memory count, and saveElapsed() stops the count and writes it.
 * clearCache() deletes the stored value and empties the key, so later loads read 0 and later saves
 * and clears do nothing. release() sets handler and context to null, so start, resume and the
 * other handler-using calls must come before it.
 */
package com.pelbelor.xxxx.aphone.util.homework;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;

/**
 * 作业计时器
 */
public class HomeworkTimerController 
{	
	private Context context;
	private int homeworkId;			// 题集id
	private int lessonId;			// 课文id
	private int itemTypeId;			// 项目类型
	
	/**
	 * Stays null for item types other than 2, 3 and 6, and "" after clearCache. Both count as
	 * empty, so nothing is read from or written to storage.
	 */
	private String cacheKey;
	
	private boolean running = false;
	private int elapsedSeconds;
	private static final String TAG = "HomeworkTimerController";
	
	/**
	 * Each message 0 adds one second and schedules the next message a second later. The chain
	 * keeps running until message 0 is removed. The no-argument constructor binds this handler to
	 * the Looper of the thread that creates the controller.
	 */
	private Handler handler = new Handler () {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				++elapsedSeconds;
				DebugLog.error(TAG, String.valueOf(elapsedSeconds));
				handler.sendEmptyMessageDelayed(0, 1000);
				break;

			default:
				break;
			}
		}
	};
	
	public HomeworkTimerController()
	{
		
	}
	
	public HomeworkTimerController(Context context, int homeworkId, int itemTypeId)
	{
		this.context = context;
		this.homeworkId = homeworkId;
		this.itemTypeId = itemTypeId;
		buildCacheKey();
	}
	
	public HomeworkTimerController(Context context, int homeworkId, int itemTypeId, int lessonId)
	{
		this.context = context;
		this.homeworkId = homeworkId;
		this.itemTypeId = itemTypeId;
		this.lessonId = lessonId;
		buildCacheKey();
	}
	
	private void loadElapsed()
	{
		if (TextUtils.isEmpty(cacheKey)) {
			elapsedSeconds = 0;
		} else {
			elapsedSeconds = PreferenceStore.getInt(context, cacheKey, 0);
		}
	}
	
	/**
	 * Only item types 2, 3 and 6 get a key. For example, homework 15 with type 6 and lesson 4
	 * gives "15_6_4", and the same homework with type 2 gives "15_2".
	 */
	private void buildCacheKey()
	{
		switch (itemTypeId) {
		case 2:
		case 3:
			cacheKey = homeworkId + "_" + itemTypeId;
			break;
		
		case 6:
			cacheKey = homeworkId + "_" + itemTypeId + "_" + lessonId;
			break;
			
		default:
			break;
		}
	}
	
	public void clearCache()
	{
		if (TextUtils.isEmpty(cacheKey)) {
			return;
		}
		
		stop();
		PreferenceStore.remove(context, cacheKey);
		cacheKey = "";
		DebugLog.error(TAG, "clear cache");
	}
	
	public int getElapsedSeconds()
	{
		return elapsedSeconds;
	}
	
	public void release()
	{
		running = false;
		handler.removeMessages(0, null);
		handler = null;
		context = null;
		DebugLog.error(TAG, "release");
	}
	
	public void reset()
	{
		stop();
		elapsedSeconds = 0;
		DebugLog.error(TAG, "reset");
	}
	
	/**
	 * Resumes only when not already running, so the handler never runs two message chains at once.
	 * The count continues from memory and is not reloaded from storage.
	 */
	public void resume()
	{
		if (!running) {
			handler.sendEmptyMessageDelayed(0, 1000);
			running = true;
			DebugLog.error(TAG, "resume");
		}
	}
	
	public void start()
	{
		// Clears any pending tick first, so calling start twice does not double the counting rate.
		handler.removeMessages(0);
		loadElapsed();
		handler.sendEmptyMessageDelayed(0, 1000);
		running = true;
		DebugLog.error(TAG, "start");
	}
	
	public void stop()
	{
		if (running) {
			running = false;
			handler.removeMessages(0);
			DebugLog.error(TAG, "stop");
		}
	}
	
	public void saveElapsed() {
		
		if (TextUtils.isEmpty(cacheKey)) {
			return;
		}
		
		stop();
		PreferenceStore.putInt(context, cacheKey, elapsedSeconds);
		DebugLog.error(TAG, "store");
	}
	

}
