/*
 * Process-wide holder of four public string fields, created on first getInstance by double-checked
 * locking on a volatile field. After clearInstance, the next getInstance builds a fresh, empty
 * instance.
 */
package com.pelbelor.xxxx.aphone.util.prefs;

public class ShareConfig {
	private static volatile ShareConfig instance;
	
	public String name, key, secret, endpoint;
	
	private ShareConfig() {
		
	}
	
	public static void clearInstance(){
		if(null != instance){
			instance = null;
		}
	}
	
	public static ShareConfig getInstance() {
		if(null == instance) {
			synchronized(ShareConfig.class) {
				if(null == instance) {
					instance = new ShareConfig();
				}
			}
		}
		
		return instance;
	}
	
}
