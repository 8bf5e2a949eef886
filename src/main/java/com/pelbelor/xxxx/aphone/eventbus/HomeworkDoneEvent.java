package com.pelbelor.xxxx.aphone.eventbus;

import java.io.Serializable;

/**可以含有标准答案的作业
 */
public class HomeworkDoneEvent implements Serializable{
	
	/**有标准答案的类型*/
	public static final int TYPE_HAS_STANDARD_ANSWER = 1;
	/**没有标准答案的类型*/
	public static final int TYPE_NO_STANDARD_ANSWER = 2;
	
	/**提交作业后的正确百分比*/
	public int right_percent;
	/**提交作业后的完成百分比*/
	public int finish_percent;
	/**提交作业获得的金币数*/
	public int gold;
	/**提交作业的类型*/
	public int type;
	/**提交作业的耗时*/
	public int cose_time;
}
