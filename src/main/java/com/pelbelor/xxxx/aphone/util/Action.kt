/*
 * Declares a single no-argument callback, perform, for callers to implement.
 */
package com.pelbelor.xxxx.aphone.util

interface Action {
    fun perform()
}
