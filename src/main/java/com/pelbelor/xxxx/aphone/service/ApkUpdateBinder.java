/*
 * Binder subclass that adds no fields or behavior of its own.
 */
package com.pelbelor.xxxx.aphone.service;

import android.os.Binder;

public class ApkUpdateBinder extends Binder {

}
