/*
 * Mutable index, count and two flags, all zero or false initially.
 */
package com.pelbelor.xxxx.aphone.holder;

public class StateHolder {
    public int index;
    public int count;
    public boolean selected;
    public boolean checked;
}
