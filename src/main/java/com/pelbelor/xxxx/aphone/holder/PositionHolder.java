/*
 * Wraps an int position set by the constructor, mutable afterwards.
 */
package com.pelbelor.xxxx.aphone.holder;

public class PositionHolder {
    public int position;
    public PositionHolder(int position) {
        this.position = position;
    }
}
