/*
 * Base class for title-less dialogs: each subclass supplies a layout id and binds that layout's
 * views, and this class sizes and places the window. Callers chain the setters before show.
 * onCreate takes the layout from intLayoutId and, after recreation, restores every setting from
 * the Bundle written by onSaveInstanceState. onCreateView inflates the layout and hands it to
 * convertView, and onStart applies the stored settings to the dialog window. A setter called after
 * onStart has no effect until the next onStart.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;

import zhl.common.base.BaseDialogFragment;
import app.common.utils.CommonUtils;

public abstract class BaseNoTitileDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys for the settings. Each key is written in onSaveInstanceState and read back in
     * onCreate, so the two lists must stay in step.
     */
    private static final String ANIM = "anim_style";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String DIM = "dim_amount";
    private static final String HEIGHT = "height";
    private static final String PX_HEIGHT = "px_height";
    private static final String LAYOUT = "layout_id";
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";

    @StyleRes
    private int animStyle;
    /**
     * 0 means wrap content. Any other value is in dp unless isPxHeight is set.
     */
    private int height;
    @LayoutRes
    protected int layoutId;
    /**
     * Margin in dp on each side, applied only when width is 0.
     */
    private int margin;
    private int width;

    private float dimAmount = 0.6F;         //背景颜色的暗淡度，默认0.6
    private boolean isPxHeight;             //设置的高度是否是像素值
    private boolean showBottom;             //是否显示在底部
    private boolean outCancel = true;       //点击外部是否能关闭 dialog   默认true


    /**
     * Turns the stored settings into window attributes. This needs getDialog() to already exist,
     * which is why onStart calls it.
     */
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;

            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
                // A bottom dialog falls back to the default slide style only when no animation was
                // set. A centred dialog with animStyle 0 passes 0 to setWindowAnimations.
                if (animStyle == 0) animStyle = R.style.NotitleDialogDefaultAnimation;
            } else {
                params.gravity = Gravity.CENTER;
            }

            if (width == 0) {
                // Full screen width minus both margins. For example, if the margin converts to
                // 48px on a 1080px screen, the window is 1080 - 96 = 984px wide.
                params.width = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(getContext(), margin) * 2;
            } else {
                params.width = CommonUtils.dpToPx(getContext(), width);
            }

            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // A pixel height set through setHeight(h, true) is used as-is, with no dp
                // conversion.
                if (isPxHeight) {
                    params.height = height;
                } else {
                    params.height = CommonUtils.dpToPx(getContext(), height);
                }
            }

            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // Runs even when the window is null, so cancel-on-outside is still applied.
        setCancelable(outCancel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog is built, for the no-title style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.NotitleDialog);

        // Taken from the subclass first, then replaced by the saved value when the fragment is
        // recreated.
        layoutId = intLayoutId();
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            isPxHeight = savedInstanceState.getBoolean(PX_HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false keeps the layout params from container without adding
        // the view to it.
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);

        return view;
    }

    public abstract void convertView(ViewHolder holder, BaseNoTitileDialogFragment dialog);

    public abstract int intLayoutId();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putBoolean(PX_HEIGHT, isPxHeight);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }


    /**
     * 设置屏幕高 ,默认wrap_content
     */
    public BaseNoTitileDialogFragment setHeight(int height) {
        // Resets isPxHeight, so a value given through this overload is always treated as dp.
        this.height = height;
        isPxHeight = false;
        return this;
    }


    /**
     * 设置屏幕高（单位不同） ,默认wrap_content
     *
     * @param isPx   true 像素 ， fasle dp
     */
    public BaseNoTitileDialogFragment setHeight(int height, boolean isPx) {
        this.height = height;
        isPxHeight = isPx;
        return this;
    }
    /**
     * 设置对话框宽左右间距 ,默认0
     */
    public BaseNoTitileDialogFragment setMargin(int dp) {
        // Ignored whenever a non-zero width is set.
        this.margin = dp;
        return this;
    }

    /**
     * 设置屏幕宽
     */
    public BaseNoTitileDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * 设置动画
     */
    public BaseNoTitileDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 设置背景暗淡度
     */
    public BaseNoTitileDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置是否在底部显示
     */
    public BaseNoTitileDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 设置是否可以通过点击外部取消弹窗
     */
    public BaseNoTitileDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNoTitileDialogFragment show(FragmentManager fm) {
        // The current time in milliseconds is the fragment tag, so separate shows normally get
        // distinct tags.
        super.show(fm, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
