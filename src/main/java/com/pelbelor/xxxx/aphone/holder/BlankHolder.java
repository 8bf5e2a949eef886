/*
 * Has no fields, so an instance is told apart only by its class.
 */
package com.pelbelor.xxxx.aphone.holder;

public class BlankHolder {
}
