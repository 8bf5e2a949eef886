/*
 * needExecute is compared with EXECUTE_YES (1) or EXECUTE_NO (0). The no-argument constructor
 * leaves it at 0, which equals EXECUTE_NO.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class ExecuteEvent {
	public static final int EXECUTE_YES=1;
	public static final int EXECUTE_NO=0;
	public int needExecute;
	public ExecuteEvent(int needExecute) {
		super();
		this.needExecute = needExecute;
	}
	public ExecuteEvent() {
		super();
	}
	
}
