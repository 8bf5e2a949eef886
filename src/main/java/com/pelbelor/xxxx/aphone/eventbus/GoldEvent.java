/*
 * Carries a single int gold amount set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class GoldEvent {
	public int gold;

	public GoldEvent(int gold) {
		super();
		this.gold = gold;
	}
	
	

}
