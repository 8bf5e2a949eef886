/*
 * Pairs a course catalog id with an int status, both set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class CourseCatalogStatusEvent{
	public int courseCatalogId;

	public int status;

	public CourseCatalogStatusEvent(int courseCatalogId, int status) {
		this.courseCatalogId = courseCatalogId;
		this.status = status;
	}
}
