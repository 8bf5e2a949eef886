/*
 * Class with no fields or methods.
 */
package com.pelbelor.xxxx.aphone.service;

public class ApkUpdateHelper {

}
