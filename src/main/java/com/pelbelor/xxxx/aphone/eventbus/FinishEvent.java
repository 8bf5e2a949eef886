/*
 * finished is a boxed Boolean, so it may be null as well as true or false.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class FinishEvent {
	public Boolean finished;

	public FinishEvent(Boolean finished) {
		this.finished = finished;
	}
}
