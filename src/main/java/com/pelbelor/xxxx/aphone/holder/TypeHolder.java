/*
 * Wraps an int type set at construction, mutable afterwards.
 */
package com.pelbelor.xxxx.aphone.holder;

public class TypeHolder {
    public int type;

    public TypeHolder(int type) {
        this.type = type;
    }
}
