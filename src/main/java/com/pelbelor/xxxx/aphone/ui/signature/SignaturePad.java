/*
 * Draws finger strokes into an offscreen bitmap that onDraw copies to the screen. onTouchEvent
 * passes each down, move and up position to addPoint, which keeps the latest three points. From
 * the third point on, every new point adds one curve, and drawCurve fills it with dots whose size
 * runs from the previous segment's width to a new one taken from the smoothed speed. The listener
 * hears onStartSigning on each down and onSigned on each up.
 */
package com.pelbelor.xxxx.aphone.ui.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelbelor.xxxx.aphone.util.drawing.BezierCurve;
import com.pelbelor.xxxx.aphone.util.drawing.PointPair;
import com.pelbelor.xxxx.aphone.util.drawing.TimedPoint;

/**
 * A handwriting pad: the finger's track is smoothed into Bezier curves; the faster the stroke,
 * the thinner the line.
 */
public class SignaturePad extends View {

    public interface SigningListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /**
     * Weight of the newest speed sample; the previous smoothed value keeps 0.1, so a sample of 2
     * after 1 gives 1.9.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minWidth;
    private final float maxWidth;
    private TimedPoint[] points = new TimedPoint[3];
    private int pointCount;
    private float lastVelocity;
    private float lastWidth;
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private SigningListener signingListener;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Widths are in pixels: at density 2, minWidth is 6 px and maxWidth is 14 px.
        minWidth = 3 * density;
        maxWidth = 7 * density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnSignedListener(SigningListener listener) {
        signingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        TimedPoint point = new TimedPoint().set(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture mid-stroke; the up event
                // releases this again.
                getParent().requestDisallowInterceptTouchEvent(true);
                pointCount = 0;
                lastVelocity = 0;
                // Each stroke starts at zero speed and the middle width, 10 px at density 2.
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(point);
                if (signingListener != null) {
                    signingListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(point);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(point);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (signingListener != null) {
                    signingListener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    /**
     * Every three points draw one segment, from the middle of the first two to the middle of the
     * last two, with the middle point as the control point.
     */
    private void addPoint(TimedPoint point) {
        // When the window is full, the oldest point is dropped and the other two shift down, so
        // every later point forms a new triple with the two before it.
        if (pointCount == points.length) {
            points[0] = points[1];
            points[1] = points[2];
            pointCount = 2;
        }
        points[pointCount++] = point;
        // A stroke's first point is a lone dot and its second draws nothing, so a tap of down and
        // up leaves only that dot.
        if (pointCount == 1) {
            drawDot(point.x, point.y, lastWidth);
        } else if (pointCount == 3) {
            // Segments run between the midpoints of neighbouring pairs, so each one starts exactly
            // where the previous one ended.
            TimedPoint start = middle(points[0], points[1]);
            TimedPoint end = middle(points[1], points[2]);
            PointPair controls = new PointPair().setPoints(towards(start, points[1]), towards(end, points[1]));
            BezierCurve curve = new BezierCurve().setPoints(start, controls.start, controls.end, end);
            // Speed is taken from the two newest real points, not from the midpoints.
            float velocity = VELOCITY_FILTER_WEIGHT * points[2].velocityFrom(points[1])
                    + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
            // Faster means thinner. With maxWidth 14 px, speed 0 gives 14 and speed 1 gives 7.
            // Speed 3 gives 3.5, which the floor raises to 6.
            float width = Math.max(maxWidth / (velocity + 1), minWidth);
            drawCurve(curve, lastWidth, width);
            lastVelocity = velocity;
            lastWidth = width;
        }
    }

    private void drawCurve(BezierCurve curve, float startWidth, float endWidth) {
        // One dot per unit of curve length, plus the start. A length of 4.2 gives 5 steps and dots
        // at t 0, 0.2 and so on up to 1, with widths interpolated linearly.
        int steps = (int) Math.ceil(curve.getLength());
        for (int i = 0; i <= steps; i++) {
            // A zero-length curve gets a single dot at its end, which avoids a division by zero.
            float t = steps == 0 ? 1 : (float) i / steps;
            float x = (float) curve.bezierPoint(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.bezierPoint(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            drawDot(x, y, startWidth + t * (endWidth - startWidth));
        }
    }

    private void drawDot(float x, float y, float width) {
        // The bitmap is made once, at the view's size when the first dot arrives. Before layout
        // that size is 0, and the dot is dropped.
        if (signatureBitmap == null) {
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            signatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
        signatureCanvas.drawCircle(x, y, width / 2, paint);
    }

    private static TimedPoint middle(TimedPoint a, TimedPoint b) {
        TimedPoint m = new TimedPoint().set((a.x + b.x) / 2, (a.y + b.y) / 2);
        m.timestamp = b.timestamp;
        return m;
    }

    /** The point two thirds of the way from a to the control point c (a quadratic curve as a cubic). */
    private static TimedPoint towards(TimedPoint a, TimedPoint c) {
        return new TimedPoint().set(a.x + (c.x - a.x) * 2 / 3, a.y + (c.y - a.y) * 2 / 3);
    }
}
