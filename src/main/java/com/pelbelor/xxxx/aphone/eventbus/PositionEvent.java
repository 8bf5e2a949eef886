/*
 * Carries a single int position set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class PositionEvent {
	public int position ;

	public PositionEvent(int position) {
		super();
		this.position = position;
	}
}
