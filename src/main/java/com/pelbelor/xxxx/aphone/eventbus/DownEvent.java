/*
 * Carries an EventType state set by the constructor, plus an Object content that stays null until
 * assigned directly.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class DownEvent {
	public enum EventType {
		LOADING, PAUSE, SUCCESS, FAILURE
	}
	public Object content;
	public EventType state;
	
	public DownEvent(EventType state) {
		super();
		this.state = state;
	}

}
