package com.pelbelor.xxxx.aphone.ui.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HintTextView extends AppCompatTextView {
    private Paint paint;
    private int mWidth;             // 控件宽度.
    private int deltaX;             // 渐变偏移量.
    private LinearGradient gradient;// 渐变.
    private Matrix matrix;          // 渐变矩阵.

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();             // 获取控件Paint对象.
    }

    /**
     * Advances the gradient by one eighth of the width per frame and wraps it once it passes twice
     * the width. With a width of 800 the offset steps by 100 up to 1700, then jumps back to -800.
     * Before the first size change there is no gradient to move yet.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            deltaX += (mWidth / 8);        // 每次控件绘制完成需要重新渲染.
            if (deltaX > 2 * mWidth) {      // 每次重新渲染改变偏移量.
                deltaX = -mWidth;           // 设置偏移量.
            }
            matrix.setTranslate(deltaX, 0);     // 设置线性渐变偏移量.
            gradient.setLocalMatrix(matrix);    // 绑定线性渐变.
        }
        // Each frame schedules the next one, so the shine keeps moving while the view is drawn.
        postInvalidateDelayed(100);         // 每100毫秒刷新一次.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built once, on the first size change. Later size changes keep the first
        // width.
        if (mWidth == 0) {
            mWidth = getMeasuredWidth();    // 获取控件测量的宽度.
            // 控件整个宽度范围.
            gradient = new LinearGradient(0, 0, mWidth, 0,      // 字体渐变属性对象
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    new float[]{0.3f,0.5f,1f},
                    Shader.TileMode.CLAMP);                     // 设置渐变颜色数组
            paint.setShader(gradient);                          // 绑定线性渐变.
            matrix = new Matrix();                              // 变换矩阵.
        }
    }
}
