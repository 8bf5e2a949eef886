/*
 * Carries a LOGIN_SUCC or LOGIN_OUT type plus an untyped content object supplied by the sender.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class LoginEvent {
	public enum EventType{
		LOGIN_SUCC,LOGIN_OUT
	}
	public EventType type;
	public Object content;
	
	public LoginEvent(EventType type,Object content) {
		super();
		this.type = type;
		this.content = content;
	}

}
