/*
 * Carries a scan content string, stored exactly as passed to the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class ScanEvent {
	public String scanContent ;

	public ScanEvent(String scanContent) {
		super();
		this.scanContent = scanContent;
	}

}
