/*
 * Holds one mutable boolean, which is false until it is assigned.
 */
package com.pelbelor.xxxx.aphone.holder;

public class FlagHolder {
    public boolean flag;
}
