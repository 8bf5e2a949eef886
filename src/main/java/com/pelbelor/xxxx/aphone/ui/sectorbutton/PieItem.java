/*
 * Holds one sector of a pie menu: its icon view, its background color, and the geometry PieLayout
 * works out for it. That geometry is the start angle, sweep, inner and outer radius, outline path
 * and list position. Angles, radii and index read zero, and the path reads null, until setGeometry
 * is called. The pressed flag is copied onto the view, so the view's own pressed drawable state
 * follows it. equals and hashCode use every field, including the mutable pressed flag and
 * geometry. So the hash of an item changes whenever it is pressed, released or laid out again.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.graphics.Path;
import android.view.View;

/**
 * 扇形块：图标视图、背景色以及扇形的几何信息
 */
public class PieItem {
    private View view;
    /**
     * PieLayout reads this as a color resource id and resolves it with ContextCompat, so it is not
     * a packed ARGB value.
     */
    private int backgroundColor;
    /**
     * In degrees, clockwise from the positive x axis, as Android canvas arcs measure them;
     * sweepAngle is the width of the sector.
     */
    private int startAngle;
    private int sweepAngle;
    private int innerRadius;
    private int outerRadius;
    private Path path;
    private int index;
    private boolean pressed;

    public PieItem(View view, int backgroundColor) {
        this.view = view;
        this.backgroundColor = backgroundColor;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }

    public int getInnerRadius() {
        return innerRadius;
    }

    public int getOuterRadius() {
        return outerRadius;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public Path getPath() {
        return path;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isPressed() {
        return pressed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PieItem pieItem = (PieItem) o;

        if (backgroundColor != pieItem.backgroundColor) return false;
        if (startAngle != pieItem.startAngle) return false;
        if (sweepAngle != pieItem.sweepAngle) return false;
        if (innerRadius != pieItem.innerRadius) return false;
        if (outerRadius != pieItem.outerRadius) return false;
        if (pressed != pieItem.pressed) return false;
        if (index != pieItem.index) return false;
        // Views and paths are compared with their own equals, and two nulls count as equal.
        if (view != null ? !view.equals(pieItem.view) : pieItem.view != null) return false;
        return path != null ? path.equals(pieItem.path) : pieItem.path == null;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The parameter angleInPies is stored as sweepAngle. PieLayout draws the stored path directly.
     */
    public void setGeometry(int startAngle,
                            int angleInPies,
                            int innerRadius,
                            int outerRadius,
                            Path path,
                            int index) {
        this.startAngle = startAngle;
        this.sweepAngle = angleInPies;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.path = path;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        if (null != view) {
            view.setPressed(pressed);
        }
    }

    @Override
    public int hashCode() {
        int result = view != null ? view.hashCode() : 0;
        result = 31 * result + backgroundColor;
        result = 31 * result + startAngle;
        result = 31 * result + sweepAngle;
        result = 31 * result + innerRadius;
        result = 31 * result + outerRadius;
        result = 31 * result + (pressed ? 1 : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + index;
        return result;
    }
}
