/*
 * Plain holder for a text piece with int start and end positions.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public class EvalSegment {
    public String text;
    public int start;
    public int end;
}
