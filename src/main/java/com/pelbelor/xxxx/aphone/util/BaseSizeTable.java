package com.pelbelor.xxxx.aphone.util;

/**
 * 尺寸分档表的基类
 */
public class BaseSizeTable {
}
