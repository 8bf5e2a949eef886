/*
 * Holds a score and a URL; setLast_url returns this so it can chain after new
 * OralEvalResult(score).
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class OralEvalResult {
    public int score;
    public String last_url;

    public OralEvalResult() {}

    public OralEvalResult setLast_url(String last_url) {
        this.last_url = last_url;
        return this;
    }

    public OralEvalResult(int score) {
        this.score = score;
    }
}
