/*
 * Holds one process-wide TaskManager and turns numeric homework types into TaskTypes strings. The
 * instance is created lazily in getInstance with double-checked locking on a volatile field.
 * startTask picks the task type with a switch, and any number outside the listed cases leaves the
 * type as an empty string. Any exception thrown while choosing the type is caught and ignored.
 */
package com.pelbelor.xxxx.aphone.util.task;

import android.text.TextUtils;

public class TaskManager {
	
	/**
	 * volatile stops another thread from seeing a reference to an instance that is not yet fully
	 * constructed.
	 */
	private static volatile TaskManager instance;
	
	private TaskManager() {
	}
	
	public static TaskManager getInstance() {
		if (instance == null) {
			synchronized (TaskManager.class) {
				// Checking again inside the lock makes sure two threads that both passed the first
				// check create only one instance.
				if (instance == null) {
					instance = new TaskManager();
				}
			}
		}
		
		return instance;
	}

	public static void reset() {
	}

	/**
	 * 开始做作业
	 * @param homeworkType 作业类型
	 * @param taskListener 监听器
	 */
	public void startTask(int homeworkType, TaskListener taskListener) {
		try {
			String taskType = "";
			// Types 1 and 5 both map to TASK_PROCESS, and 8 and 10 both map to TASK_COURSEWARE.
			// For example, 10 gives "VC_TASK_COURSEWARE", while 13 matches no case and taskType
			// stays "".
			switch (homeworkType) {
				case 2:
					taskType = TaskTypes.TASK_DUB;
					break;

				case 9:
					taskType = TaskTypes.TASK_VIDEO;
					break;

				case 7:
					taskType = TaskTypes.TASK_RECITE_BOOK;
					break;

				case 4:
					taskType = TaskTypes.TASK_INTERNATIONAL_WORD;
					break;

				case 8:
				case 10:
					taskType = TaskTypes.TASK_COURSEWARE;
					break;

				case 3:
					taskType = TaskTypes.TASK_PICBOOKS;
					break;

				case 1:
					taskType = TaskTypes.TASK_PROCESS;
					break;

				case 5:
					taskType = TaskTypes.TASK_PROCESS;
					break;

				case 6:
					taskType = TaskTypes.TASK_CHN_WORDS_STROKE;
					break;

				case 12:
					taskType = TaskTypes.TASK_VIDEO_AND_EXE;
					break;

				case 11:
					taskType = TaskTypes.TASK_MATH_SPOKEN;
					break;
			}
			TextUtils.isEmpty(taskType);
			
		} catch (Exception e) {

		}
	}

	/**
	 * 汇报成绩
	 * @param taskType 作业类型
	 * @param score 分数
	 */
	public void reportScore(String taskType, int... score) {
	}

	/**
	 * 汇报操作
	 * @param operation
	 * @param taskListener
	 */
	public void reportOperation(int operation, TaskListener taskListener) {
	}

}
