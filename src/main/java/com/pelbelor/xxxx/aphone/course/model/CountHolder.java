/*
 * Mutable holder for a single int count, read and written directly through its public field.
 */
package com.pelbelor.xxxx.aphone.course.model;

public class CountHolder {
    public int count;
}
