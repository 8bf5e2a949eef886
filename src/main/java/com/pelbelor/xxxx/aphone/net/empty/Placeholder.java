/*
 * Declares an empty public class that has no fields or methods.
 */
package com.pelbelor.xxxx.aphone.net.empty;

public class Placeholder {
}
