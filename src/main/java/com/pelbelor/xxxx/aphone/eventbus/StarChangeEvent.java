/*
 * Carries a ChangeType, either PK or EMIGRATED, set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class StarChangeEvent {
	public ChangeType type;
	
	public StarChangeEvent(ChangeType type) {
		super();
		this.type = type;
	}

	public enum ChangeType{
		PK,EMIGRATED;
	}
}
