/*
 * Carries a single int where value set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class WhereEvent {
	public int where;

	public WhereEvent(int where) {
		super();
		this.where = where;
	}
}
