/*
 * A 2D point stamped with the wall-clock time of its last set call, with helpers for Euclidean
 * distance and for speed between two points in units per millisecond.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

public class TimedPoint {
    public float x, y;
    public long timestamp;

    public float distanceTo(TimedPoint start) {
        return (float) Math.sqrt(Math.pow(start.x - x, 2) + Math.pow(start.y - y, 2));
    }

    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    public float velocityFrom(TimedPoint start) {
        // A zero or negative time gap is clamped to 1 ms, so two points set 5 units apart within
        // the same millisecond report a velocity of 5.
        long time = this.timestamp - start.timestamp <= 0L ? 1L : this.timestamp - start.timestamp;
        float velocity = this.distanceTo(start) / (float) time;
        // NaN or infinite results fall back to 0.
        if (!Float.isInfinite(velocity) && !Float.isNaN(velocity)) {
            return velocity;
        } else {
            velocity = 0.0F;
            return velocity;
        }
    }
}
