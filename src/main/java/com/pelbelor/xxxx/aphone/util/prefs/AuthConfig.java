/*
 * Lazily created, process-wide holder of four public string fields. getInstance uses
 * double-checked locking on a volatile field, and clearInstance drops the instance so the next
 * getInstance starts empty.
 */
package com.pelbelor.xxxx.aphone.util.prefs;

public class AuthConfig {
	private static volatile AuthConfig instance;
	
	public String name, key, secret, endpoint;
	
	private AuthConfig() {
		
	}
	
	public static void clearInstance(){
		if(null != instance){
			instance = null;
		}
	}
	
	public static AuthConfig getInstance() {
		if(null == instance) {
			synchronized(AuthConfig.class) {
				if(null == instance) {
					instance = new AuthConfig();
				}
			}
		}
		
		return instance;
	}
}
