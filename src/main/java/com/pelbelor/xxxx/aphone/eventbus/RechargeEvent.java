/*
 * Carries one EventType result, such as CHARGE_SUCCESS or BUY_MEMBER_SUCCESS, set by the
 * constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class RechargeEvent {
	public EventType type;

	public RechargeEvent(EventType type) {
		super();
		this.type = type;
	}

	public enum EventType {
		CHARGE_SUCCESS, CHARGE_FAILD, BUY_MEMBER_SUCCESS, UPDATE_MEMBER_SUCCESS, CHARGE_USER_MONEY
	}
}
