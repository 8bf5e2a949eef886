/*
 * Download progress of one book as total size and size downloaded so far.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 *
 * 用于在webview中更新下载进度
 */

public class DtProgressEntity implements Serializable{
        public long totalSize;
        public long downloadedSize;
        public String bookId;
}
