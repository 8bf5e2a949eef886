/*
 * Builds one SVG path element from a start point and a sequence of cubic curves. The constructor
 * writes the curve command once. Each curveTo appends control and end coordinates relative to the
 * current point, then moves the current point to the curve's end. toString wraps an absolute move
 * to the origin and the accumulated relative curves in a path tag carrying the stroke width.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

public class SvgPathBuilder {
	private final PathPoint origin;
	private final StringBuilder path;
	private final Integer strokeWidth;
	private PathPoint current;

	public static final Character CURVE_COMMAND = 'c';
	public static final Character MOVE_COMMAND = 'M';

	public SvgPathBuilder(final PathPoint startPoint, final Integer strokeWidth) {
		super();
		this.strokeWidth = strokeWidth;
		this.origin = startPoint;
		this.current = startPoint;
		this.path = new StringBuilder();
		// A single lowercase c opens the whole run; later segments rely on SVG repeating the last
		// command implicitly, so it is not written again.
		path.append(CURVE_COMMAND);
	}

	private String formatCurve(final PathPoint controlPoint1, final PathPoint controlPoint2,
			final PathPoint endPoint) {
		String segment = controlPoint1.relativeTo(current) + " " + controlPoint2.relativeTo(current)
				+ " " + endPoint.relativeTo(current) + " ";
		
		// A segment whose text is all zeros does not move the pen, so it is left out of the path.
		return "0 0 0 0 0 0 ".equals(segment) ? "" : segment;
	}

	public SvgPathBuilder curveTo(final PathPoint controlPoint1, final PathPoint controlPoint2,
			final PathPoint endPoint) {
		path.append(formatCurve(controlPoint1, controlPoint2, endPoint));
		// Later segments are measured from this end point, so curves must be added in drawing
		// order.
		current = endPoint;
		return this;
	}

	public final PathPoint getCurrent() {
		return current;
	}

	public final Integer getStrokeWidth() {
		return strokeWidth;
	}

	@Override
	public String toString() {
		return "<path "
				+ "stroke-width=\""
				+ this.strokeWidth
				+ "\" "
				+ "d=\""
				+ MOVE_COMMAND
				+ this.origin
				+ this.path
				+ "\"/>";
	}
}
