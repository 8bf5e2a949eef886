package com.pelbelor.app.aphone;

/**
 * 空的占位类
 */
public class RootPlaceholder {
}
