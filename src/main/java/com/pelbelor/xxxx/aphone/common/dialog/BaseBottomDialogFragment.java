/*
 * Base for bottom-sheet dialogs: the subclass supplies a layout id and fills the inflated view
 * through a ViewHolder in convertView. Callers chain setters for margin, size, dim, position,
 * animation, cancelability and sheet state, then call show. onStart applies these settings to the
 * dialog window and to the sheet container's layout params and BottomSheetBehavior.
 * onSaveInstanceState and onCreate carry most of the settings across recreation. The class also
 * offers a loading dialog, toasts and request helpers that tag each request with this fragment's
 * hash code.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import zhl.common.request.CachePolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelbelor.app.aphone.R;

import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.Request;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;
import app.common.utils.CommonUtils;

public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys for the settings written in onSaveInstanceState and read back in onCreate;
     * behaviorState has no key, so a recreated dialog starts from STATE_EXPANDED again.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";
    private static final String PX_HEIGHT = "px_height";

    /**
     * Side margin in dp, used only when width is 0.
     */
    private int margin;
    /**
     * Width in dp; 0 means the screen width minus both margins.
     */
    private int width;
    /**
     * 0 means WRAP_CONTENT; otherwise the value is read as dp unless isPxHeight is true, in which
     * case it is used as pixels.
     */
    private int height = 0;
    private boolean isPxHeight;
    private float dimAmount = 0.6f;
    private boolean showBottom;
    private boolean outCancel = true;
    private int behaviorState = BottomSheetBehavior.STATE_EXPANDED;

    private DismissListener mDismissListener;
    public abstract int intLayoutId();
    public abstract void convertView(ViewHolder holder, BaseBottomDialogFragment dialog);
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Set from intLayoutId in onCreate, but a value restored from saved state replaces it.
     */
    protected @LayoutRes
    int layoutId;//布局文件

    @StyleRes private int animStyle;//进入退出动画

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomFullDialog);//设置style 不要标题

        layoutId = intLayoutId();

        // Restores the values the setters gave the previous instance; without this block a
        // recreated dialog falls back to the field defaults.
        if (savedInstanceState != null){ //恢复保存的参数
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs on the freshly inflated view before it is returned, so subclasses find
        // and bind their views here.
        convertView(ViewHolder.create(view), this); //视图被创建之后的操作
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so setter changes made while the dialog exists take effect at the
        // next onStart.
        initParams();
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = this.dimAmount;
            if (showBottom) {//是否在底部显示
                lp.gravity = Gravity.BOTTOM;
                // The default animation applies only to bottom placement; otherwise an unset
                // animStyle of 0 is passed to setWindowAnimations.
                if (this.animStyle == 0) {
                    this.animStyle = R.style.DefaultAnimation;
                }
            }

            // For example, if dip2px turns a margin of 16 into 48 px on a 1080 px-wide screen, the
            // width is 1080 - 96 = 984 px.
            if (this.width == 0) {
                lp.width = CommonUtils.getScreenWidth(getContext()) - 2 * CommonUtils.dip2px(getContext(), this.margin);
            } else {
                lp.width = CommonUtils.dip2px(getContext(), this.width);
            }

            if (this.height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                if (isPxHeight) {
                    lp.height = this.height;
                }else{
                    lp.height = CommonUtils.dip2px(getContext(), this.height);
                }
            }

            // design_bottom_sheet is the material library's sheet container; its height is given
            // the same value as the window so a fixed height also bounds the sheet, and the
            // behavior is kept for getBehavior.
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
            if (null != bottomSheet) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                layoutParams.height = lp.height;
                // 实例化behavior
                behavior = BottomSheetBehavior.from(bottomSheet);

                // Applies the state chosen with setBehaviorState, STATE_EXPANDED by default, each
                // time the dialog starts.
                behavior.setState(behaviorState);
            }

            // Written back only after every lp field is set, so the window receives the full set
            // of settings in one call.
            window.setWindowAnimations(this.animStyle);
            window.setAttributes(lp);
        }
        // With outCancel false, touching outside and pressing back do not dismiss the dialog.
        setCancelable(this.outCancel);
    }
    /**
     *
     * @param margin 左右距屏幕的空间
     */
    public BaseBottomDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * Width in dp; setting 0 returns to the margin-based width.
     */
    public BaseBottomDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    //dp
    public BaseBottomDialogFragment setHeight(int height) {
        this.height = height;
        this.isPxHeight = false;
        return this;
    }
    //设置布局文件高度
    public BaseBottomDialogFragment setHeight(int height, boolean isPxHeight) {
        this.height = height;
        this.isPxHeight = isPxHeight;
        return this;
    }

    //默认0.6
    public BaseBottomDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseBottomDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }
    //默认True
    public BaseBottomDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseBottomDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseBottomDialogFragment setBehaviorState(int behaviorState) {
        this.behaviorState = behaviorState;
        return this;
    }

    /**
     * The current time in milliseconds is used as the tag, so each show gets a distinct tag. An
     * IllegalStateException from super.show, as when the host has already saved its state, is
     * swallowed, and the dialog is then not shown.
     */
    public BaseBottomDialogFragment show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        } catch (IllegalStateException e) {
        }
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN,margin);
        outState.putInt(WIDTH,width);
        outState.putInt(HEIGHT,height);
        outState.putBoolean(PX_HEIGHT,isPxHeight);
        outState.putFloat(DIM,dimAmount);
        outState.putBoolean(BOTTOM,showBottom);
        outState.putBoolean(CANCEL,outCancel);
        outState.putInt(ANIM,animStyle);
        outState.putInt(LAYOUT,layoutId);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the dialog's own dismiss handling has finished.
        super.onDismiss(dialog);
        if (mDismissListener != null){
            mDismissListener.onDismiss();
        }
    }


    public interface DismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }


    //布局文件id
    private int loadingLayout;

    /**
     * Uses loadingLayout, which stays 0 until setLoadingLayout is called.
     */
    protected void showLoadingDialog() {
        //启动通用进度对话框
        new ProgressDialogFragment.Builder(getActivity(), loadingLayout)
                .show();
    }

    protected void hideLoadingDialog() {
        ProgressDialogFragment.dismiss(getActivity());
    }

    /**
     * 设置loading layout布局文件id
     *
     * @param loadingLayout 布局文件id
     */
    public void setLoadingLayout(int loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /**
     * Static so it can be used without a fragment instance; it inflates simple_toast, puts the
     * message in tv_title and shows the toast centered.
     */
    public static void toastSimpleMessage(Context cxt, String message) {
        View toastView = LayoutInflater.from(cxt).inflate(R.layout.simple_toast, null);
        ((TextView) toastView.findViewById(R.id.tv_title)).setText(message);
        Toast toast = new Toast(cxt);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public void toast(int resId) {
        // Does nothing when the fragment is detached and getActivity is null.
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void toast(String string) {
        // Also skips empty strings, so no blank toast appears.
        if (getActivity() != null && !CommonUtils.isEmpty(string)) {
            toastSimpleMessage(getActivity(), string);
        }
    }

    public void execute(Request request) {
        // Every execute variant tags the request with hashCode(), which is the same tag for all
        // requests sent from this instance.
        request.setTag(hashCode());
        RequestQueue.execute(request, null);
    }

    public void execute(final Request request, RequestListener listener) {
        request.setTag(hashCode());
        RequestQueue.execute(request, listener);
    }

    public void execute(final Request request, RequestListener listener, CachePolicy cachePolicy) {
        request.setTag(hashCode());
        RequestQueue.executeWithCachePolicy(request, listener, cachePolicy);
    }

    /**
     * 显示可以手动停止的loading dialog
     * @param request
     * @param listener
     */
    public void executeLoadingCanStop(final Request request, RequestListener listener) {
        //显示可被手动停止的loading
        new ProgressDialogFragment.Builder(getActivity(), loadingLayout)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        stop(request);

                    }
                })
                .show();
        // The loading dialog is shown before the request is queued; cancelling that dialog calls
        // stop, which cancels the request.
        request.setTag(hashCode());
        RequestQueue.execute(request, listener);
    }

    public void stop(Request request) {
        //手动停止请求
        request.cancel();
    }

    /**
     * Null until initParams has found the sheet container, so this returns null before the first
     * onStart.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

}
