/*
 * String constants, each prefixed "VC_TASK_", that name the kinds of homework task.
 * TaskManager.startTask chooses one from a numeric homework type. Several numbers share a
 * constant: 1 and 5 map to TASK_PROCESS, and 8 and 10 map to TASK_COURSEWARE.
 */
package com.pelbelor.xxxx.aphone.util.task;

public class TaskTypes {
    public static final String TASK_DUB = "VC_TASK_DUB"; // 配音

    public static final String TASK_PICBOOKS = "VC_TASK_PICBOOKS"; // 绘本

    public static final String TASK_INTERNATIONAL_WORD = "VC_TASK_INTERNATIONALWORD"; // 国际音标

    public static final String TASK_COURSEWARE = "VC_TASK_COURSEWARE"; // 互动课件

    public static final String TASK_CHN_WORDS_STROKE = "VC_TASK_CHNWORDSSTROKE"; 	// 汉字书写

    public static final String TASK_RECITE_BOOK = "VC_TASK_RECITEBOOK"; // 点读机

    public static final String TASK_VIDEO = "VC_TASK_VIDEO"; // 视频作业

    public static final String TASK_MATH_SPOKEN = "VC_TASK_MATHSPOKEN"; // 口算题

    public static final String TASK_VIDEO_AND_EXE = "VC_TASK_VIDEOANDEXE"; // 视频+活动作业

    public static final String TASK_PROCESS = "VC_TASK_PROCESS"; // 过程性作业
}
