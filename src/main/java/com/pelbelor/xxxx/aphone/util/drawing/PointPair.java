/*
 * Holds a start and an end TimedPoint; setPoints assigns both and returns this for chaining.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

public class PointPair {

    public TimedPoint start, end;

    public PointPair setPoints(TimedPoint start, TimedPoint end) {
        this.start = start;
        this.end = end;
        return this;
    }
}
