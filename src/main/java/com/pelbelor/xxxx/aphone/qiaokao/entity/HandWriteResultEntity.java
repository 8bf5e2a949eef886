/*
 * Carries an error string alongside a list of result strings.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

public class HandWriteResultEntity {
    public String error;
    public List<String> results;
}
