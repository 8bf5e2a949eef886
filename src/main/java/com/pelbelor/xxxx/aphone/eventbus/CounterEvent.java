/*
 * Holds one mutable count that starts at zero; no constructor sets it.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class CounterEvent {
	public int count = 0;
}
