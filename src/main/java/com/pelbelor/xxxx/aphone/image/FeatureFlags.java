package com.pelbelor.xxxx.aphone.image;

/**
 * A process-wide switch, off by default. Any code may change it.
 */
public class FeatureFlags {

    public static boolean enabled = false;
}
