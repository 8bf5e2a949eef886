/*
 * Holds the shared message text for an exceeded maximum screenshot height.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.config

const val HEIGHT_EXCEEDED_MESSAGE = "截图超过了最大高度！！"
