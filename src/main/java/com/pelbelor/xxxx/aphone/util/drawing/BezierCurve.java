/*
 * Approximates the arc length of a cubic Bézier curve whose four TimedPoint fields are filled by
 * setPoints, which returns the curve for chaining. getLength samples the curve at eleven evenly
 * spaced t values through bezierPoint and sums the straight-line distances between consecutive
 * samples.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

public class BezierCurve {

    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    /**
     * setPoints must supply all four points first, since every one is read here.
     */
    public float getLength() {
        final int steps = 10;
        float length = 0;
        double lx = 0;
        double ly = 0;
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            double cx = bezierPoint(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double cy = bezierPoint(t, startPoint.y, control1.y, control2.y, endPoint.y);
            // The first sample only seeds lx/ly, so ten chords are summed; with control points one
            // and two thirds along a straight segment from (0,0) to (30,40), the chords add up to
            // 50.
            if (i > 0) {
                double a = cx - lx;
                double b = cy - ly;
                length += Math.sqrt(a * a + b * b);
            }
            lx = cx;
            ly = cy;
        }
        return length;
    }

    public BezierCurve setPoints(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
        return this;
    }

    /**
     * Cubic Bernstein form: t = 0 returns start and t = 1 returns end.
     */
    public double bezierPoint(float t, float start, float control1, float control2, float end) {
        double dt = t;
        double u = 1.0 - dt;
        return start * u * u * u + control1 * 3.0 * u * u * dt + control2 * 3.0 * u * dt * dt + end * t * t * t;
    }
}
