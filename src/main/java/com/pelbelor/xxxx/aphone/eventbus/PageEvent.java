/*
 * Carries a single int page number set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class PageEvent {
	public int pageNumber ;

	public PageEvent(int pageNumber) {
		super();
		this.pageNumber = pageNumber;
	}

}
