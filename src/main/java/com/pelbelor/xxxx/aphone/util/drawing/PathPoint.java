package com.pelbelor.xxxx.aphone.util.drawing;

/**
 * A whole-pixel point of an SVG path, written as "x y".
 */
public class PathPoint {
    public final int x, y;

    public PathPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * This point as an offset from reference, as a relative command's argument.
     */
    public String relativeTo(PathPoint reference) {
        return new PathPoint(x - reference.x, y - reference.y).toString();
    }

    @Override
    public String toString() {
        return x + " " + y;
    }
}
