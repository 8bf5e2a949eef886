/*
 * Square FrameLayout that draws a ring of equal sectors, one for each added PieItem, with each
 * icon centered on its sector's middle radius, and turns taps into item clicks. Measuring takes
 * the inner radius from the largest child and the ring width from the half-width that remains. A
 * size change, or the first layout pass, then computes each item's angles, radii and path. Drawing
 * fills each path and draws its icon on top, and touches are matched to items by distance and
 * angle from the center. Items added after the first layout get no geometry until the size
 * changes.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.app.aphone.R;

import java.util.ArrayList;
import java.util.List;

import app.common.utils.CommonUtils;

/**
 * 输入：
 * 1. 每个扇形块的区域大小
 * 2. 中心的位置center
 * 3. 每个扇形块上图标的位置
 */
public class PieLayout extends FrameLayout {

    /**
     * Degrees in a full turn, used both to split the circle and to wrap angles.
     */
    public final static int FULL_ANGLE = 360;

    private int innerRadius;
    private int ringWidth;
    private Paint paint;

    private Point center;
    private List<PieItem> items;

    /**
     * Set on every ACTION_DOWN, possibly to null, and read on UP and CANCEL.
     */
    private PieItem pressedItem = null;

    // 圆环外侧留白
    private int padding;
    // 扇形块沿中线向外偏移的距离
    private int itemOffset;
    // 扇形起始角度
    private int startAngle;

    private OnItemClickListener itemClickListener = null;

    // 只在首次 onLayout 时布局扇形块
    private boolean laidOut;

    public PieLayout(Context context) {
        this(context, null);
    }

    public PieLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read at styleable indices 0, 1 and 2, so the order of that array decides
        // which field each attribute fills.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieLayout);

        padding = (int) a.getDimension(
                0,
                CommonUtils.dip2px(context, 5.0F));
        itemOffset = (int) a.getDimension(
                1,
                CommonUtils.dip2px(context, 3.0F));
        startAngle = a.getInteger(
                2,
                60);

        a.recycle();

        items = new ArrayList<>();

        // FrameLayout skips onDraw by default, and clearing this flag lets the sectors be painted.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 从起始角度开始等分圆周，依次布局每个扇形块及其图标
     */
    private void layoutItems() {
        int startRadius = innerRadius;
        int endRadius = startRadius + ringWidth;


        int start = this.startAngle;
        // This is integer division: 7 items give 51-degree sectors, which leaves 3 degrees
        // uncovered after the last one. With zero items it throws ArithmeticException.
        int itemSweepAngle = (FULL_ANGLE / items.size());

        // For example, innerRadius 60 and ringWidth 180 give a middle radius of 150.
        int middleRadius = startRadius + ((endRadius - startRadius) / 2);
        // Icon side is sin(sweep) times two thirds of the middle radius. For example, 4 items (90
        // degrees) with middleRadius 150 give 1.0 * 100 = 100 px. One or two items (360 or 180
        // degrees, whose sine is zero) take the sine of 90 degrees.
        int iconWidth = (int) (Math.sin(toRadians(itemSweepAngle < 180 ? itemSweepAngle : 90)) * (middleRadius * 2 / 3));
        for (PieItem item : items) {
            View view = item.getView();
            view.setMinimumWidth(iconWidth);
            view.setMinimumHeight(iconWidth);
            // 图标放在扇形中线与中间半径的交点处
            double angle = toRadians(start + itemSweepAngle / 2);
            // Example with center (300,300), middle radius 150, start 60, sweep 90 and icon 100:
            // the angle is 105°, cos gives -38 and sin gives 144, so the icon spans (212,394) to
            // (312,494).
            int x = center.x + (int) (middleRadius * Math.cos(angle)) - iconWidth / 2;
            int y = center.y + (int) (middleRadius * Math.sin(angle)) - iconWidth / 2;
            view.layout(x, y, x + iconWidth, y + iconWidth);

            int end = start + itemSweepAngle;

            Path path = createSectorPath(start, end, endRadius, center);
            // Shifts the whole sector outward along its bisector by itemOffset, using the same
            // angle as its icon, which opens gaps between neighbors.
            path.offset((int) (itemOffset * Math.cos(angle)), (int) (itemOffset * Math.sin(angle)));
            // The index comes from indexOf, a linear search that uses PieItem.equals.
            item.setGeometry(start, itemSweepAngle, startRadius, endRadius, path, items.indexOf(item));

            // Advances by the same truncated step as itemSweepAngle.
            start += (FULL_ANGLE / items.size());
        }
    }

    private void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    private void drawItemView(Canvas canvas, PieItem item) {

        View view = item.getView();

        // Save the current canvas state before translating it.
        int canvasState = canvas.save();

        // Draw the item's icon.
        float dx = view.getX();
        // getX and getY include the position set by view.layout in layoutItems, so translating by
        // them draws the icon where it was laid out.
        float dy = view.getY();
        // Translate canvas to the view's position.
        canvas.translate(dx, dy);
        // Draw view context.
        view.draw(canvas);
        // Restore previous canvas state.
        canvas.restoreToCount(canvasState);
        canvas.restoreToCount(canvas.save());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PieItem item : items) {
            // setColor also resets alpha, so the alpha has to be set afterwards; pressed items are
            // drawn at 0x88 out of 0xff opacity.
            paint.setColor(ContextCompat.getColor(getContext(), item.getBackgroundColor()));
            if (item.isPressed()) {
                paint.setAlpha(0x88);
            } else {
                paint.setAlpha(0xff);
            }
            int canvasState = canvas.save();
            drawPath(canvas, item.getPath(), paint);
            // 恢复画布位置以正确画 item view
            canvas.restoreToCount(canvasState);

            drawItemView(canvas, item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // onLayout runs on every layout pass, and this flag limits it to the first one;
        // onSizeChanged still recomputes the geometry whenever the size changes.
        if(!laidOut) {
            layoutItems();
            laidOut = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度与宽度保持一致
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        for (int i = 0; i < getChildCount(); i++) {
            // innerRadius only ever grows: it keeps the largest half-side of any child across
            // measure passes, so a 120x80 child gives 60.
            innerRadius = Math.max(innerRadius, Math.max(getChildAt(i).getMeasuredHeight(), getChildAt(i).getMeasuredWidth()) / 2);
        }

        // Width 500, innerRadius 60 and padding 10 give a ring width of 180.
        ringWidth = getMeasuredWidth() / 2 - innerRadius - padding;

        updateCenter(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        ringWidth = w / 2 - innerRadius - padding;


        updateCenter(w / 2, h / 2);
        layoutItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        int posX = (int) evt.getX();
        int posY = (int) evt.getY();

        boolean hit = false;
        int actionMasked = evt.getActionMasked();
        // Returning true on DOWN, even when no sector was hit, keeps the rest of the gesture
        // coming to this view.
        if (MotionEvent.ACTION_DOWN == actionMasked) {
            pressedItem = findItemAt(posX, posY);

            if (pressedItem != null) {
                pressedItem.setPressed(true);
                invalidate();
            }

            return true;
        } else if (MotionEvent.ACTION_UP == actionMasked) {
            if (pressedItem != null) {
                pressedItem.setPressed(false);
                invalidate();
            }

            if (itemClickListener != null && pressedItem != null) {
                // The click fires only if the UP point falls in the same item as the DOWN point,
                // so sliding off the sector before lifting gives no click.
                if (pressedItem.equals(findItemAt(posX, posY))) {
                    itemClickListener.onItemClick(pressedItem);
                }
            }
        } else if (MotionEvent.ACTION_CANCEL == actionMasked) {
            if (pressedItem != null) {
                pressedItem.setPressed(false);
                invalidate();
            }
        }

        return hit;
    }


    public void setCenter(Point center) {
        this.center = center;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * Updates the existing Point in place, so a Point passed to setCenter is changed as well.
     */
    public void updateCenter(int x, int y) {
        if (null == center) {
            center = new Point(x, y);
        } else {
            center.x = x;
            center.y = y;
        }

    }

    public PieItem createItem(int imgId, int bgId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(imgId);
        return new PieItem(view, bgId);
    }

    public void addItem(PieItem item) {
        items.add(item);
    }

    /**
     * 根据触点相对中心的距离和角度查找所在的扇形块
     */
    private PieItem findItemAt(float fx, float fy) {
        // 计算触点距离中心(center)的长度
        float xValue = fx - center.x;
        float yValue = fy - center.y;
        // The distance is truncated to whole pixels.
        int distance = (int) Math.sqrt(xValue * xValue + yValue * yValue);

        // 确定角度
        int degrees = toDegrees(Math.atan2(yValue, xValue)) % FULL_ANGLE;
        if (0 > degrees) {
            degrees += FULL_ANGLE;
        }

        // 判断范围
        for (PieItem item : items) {
            if (hitTest(distance, degrees, item)) {
                return item;
            }
        }

        return null;
    }

    private boolean hitTest(int distance, int degrees, PieItem item) {
        if (item.getInnerRadius() <= distance && item.getOuterRadius() >= distance) {
            // Adds full turns while the angle still fits within the sector's end, so sectors that
            // run past 360 can match. For start 330 and sweep 90, a touch at 30 becomes 390, which
            // lies in 330..420. Both bounds are inclusive, so a touch on a shared edge matches the
            // earlier item.
            while (degrees + FULL_ANGLE <= item.getStartAngle() + item.getSweepAngle()) {
                degrees += FULL_ANGLE;
            }

            if (item.getStartAngle() <= degrees && item.getStartAngle() + item.getSweepAngle() >= degrees) {
                return true;
            }
        }

        return false;
    }

    private Path createSectorPath(int startAngle, int endAngle, int outerRadius, Point center) {
        Path path = new Path();
        // The bounding square of the outer circle.
        RectF rectF = new RectF(center.x - outerRadius, center.y - outerRadius, center.x + outerRadius, center.y + outerRadius);
        // 从结束角度反向画弧到起始角度，再连回圆心
        path.arcTo(rectF, endAngle, startAngle - endAngle, false);
        // Closing back to the center makes the path a full sector rather than a ring; hitTest
        // still rejects touches inside innerRadius.
        path.lineTo(center.x, center.y);
        path.close();

        return path;
    }

    private double toRadians(int degrees) {
        return (degrees * Math.PI) / 180;
    }

    private int toDegrees(double radius) {
        // The cast truncates toward zero, so -45.7 becomes -45.
        return (int) ((radius * 180) / Math.PI);
    }

    /**
     * Called after a completed tap on a sector.
     */
    public interface OnItemClickListener {
        void onItemClick(PieItem item);
    }
}
