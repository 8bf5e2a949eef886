/*
 * Provides an abstract DialogFragment base: subclasses supply a layout resource through
 * intLayoutId and fill the inflated view in convertView. Chainable setters store window settings
 * (size, margin, dim, bottom gravity, animation, cancelability) in fields, and onStart applies
 * them to the dialog window through initParams. onSaveInstanceState and onCreate carry those
 * fields across recreation, so restored values replace both the defaults and the setters. show
 * removes this instance from the FragmentManager before adding it again under the class's simple
 * name, and onDismiss forwards to an optional listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.content.DialogInterface;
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
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;

import app.common.utils.CommonUtils;

/**
 * {@link DialogFragment#dismiss()}使用注意 <br/>
 * 1.提交事务的时候使用remove，dialog只运行一个 <br/>
 * 2.需要复杂配置Dialog的使用，如宽高、位置等在{@link #onStart()}使用 <br/>
 * 3.可以配置出动画的风格 <br/>
 */
public abstract class BaseFragmentDialog extends DialogFragment {

	/**
	 * Zero means no animation was chosen; initParams swaps in R.style.DefaultAnimation only when
	 * showBottom is set.
	 */
	@StyleRes
	private int animStyle;
	/**
	 * Both are in dp, except that height is in pixels when isPxHeight is set; zero selects the
	 * default size in initParams.
	 */
	private int width, height;
	/**
	 * Margin in dp on each side, used only when width is 0 to shrink the dialog from the full
	 * screen width.
	 */
	private int margin;
	/**
	 * Copied into the window's dimAmount on every onStart.
	 */
	private float dimAmount = 0.5f;//可设置成0.0f,一般透明.也可以设置半透明的颜色
	protected @LayoutRes
	int layoutId;
	/**
	 * outCancel starts true and reaches the dialog through setCancelable in initParams.
	 */
	private boolean showBottom, outCancel = true;
	private DismissListener mDismissListener;
	/**
	 * Affects only height; width is always treated as dp.
	 */
	private boolean isPxHeight;

	/**
	 * Bundle keys used to save and restore every configurable field except the dismiss listener.
	 */
	private static final String MARGIN = "margin";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static final String PX_HEIGHT = "px_height";
	private static final String DIM = "dim_amount";
	private static final String BOTTOM = "show_bottom";
	private static final String CANCEL = "out_cancel";
	private static final String ANIM = "anim_style";
	private static final String LAYOUT = "layout_id";//进程死掉时保存数据

	/**
	 * Called once per onCreate; after recreation the saved layout id overrides its result.
	 */
	public abstract int intLayoutId();

	/**
	 * Called from onCreateView each time the layout is inflated, with a holder wrapping the new
	 * root view.
	 */
	public abstract void convertView(ViewHolder holder, BaseFragmentDialog dialog);

	/**
	 * 设置宽高等布局参数的自定义拦截
	 */
	private void initParams() {
		Window window = getDialog().getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			// A value of 0.0f leaves the area behind the dialog undimmed.
			params.dimAmount = dimAmount;
			/*
			 * 如果是底部显示,采用底部对齐风格,没有设置动画风格,采用默认风格
			 */
			if (showBottom) {
				params.gravity = Gravity.BOTTOM;
				// Writing the default back into the field means it is also saved and reused on
				// later starts.
				if (animStyle == 0) animStyle = R.style.DefaultAnimation;
			}
			// Width 0 means full screen width minus both margins; for example, a 1080 px screen
			// with a margin that dip2px turns into 48 px gives 1080 - 96 = 984 px.
			if(width==0){
				params.width = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dip2px(getContext(),margin) * 2;
			}else {
				params.width = CommonUtils.dip2px(getContext(), width);
			}

			if(height==0){
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}else{
				// A height set through setHeight(h, true) is used as pixels, while setHeight(h) or
				// a false flag converts it from dp.
				if (isPxHeight) {
					params.height = height;
				} else {
					params.height = CommonUtils.dip2px(getContext(),height);
				}
			}

			// The animation is set before the attributes are written back, so both changes take
			// effect together.
			window.setWindowAnimations(animStyle);
			window.setAttributes(params);
		}

		// Runs even when the window is null, so cancelability is still applied.
		setCancelable(outCancel);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏拉伸背景
		setStyle(STYLE_NO_TITLE, R.style.FullDialog);
    /*
    实现需要了解的:
    1.记录最新的配置item 对应的布局  相当于记录当前的Dialog视图然后show一个dialog就是了,相关参数也需要存
    * */
		layoutId = intLayoutId();

		// Restored values take precedence over both the setters and intLayoutId(). The dismiss
		// listener is not part of the saved state.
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

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with attachToRoot false leaves adding the view to the DialogFragment.
		View view = inflater.inflate(layoutId, container, false);
		convertView(ViewHolder.create(view), this);
		return view;
	}

	/**
	 * 自定义onDismiss，在系统返回键和点击边界外的地方都能回调onDismiss
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener runs after the framework's dismiss handling, for back press, outside taps
		// and dismiss calls alike.
		if (mDismissListener != null) mDismissListener.onDismiss();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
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

	@Override public void onStart() {
		super.onStart();
		// Applied on every start, so setter changes made while the dialog is hidden take effect on
		// the next start.
		initParams();
	}

	public BaseFragmentDialog setAnimStyle(@StyleRes int animStyle) {
		this.animStyle = animStyle;
		return this;
	}

	public BaseFragmentDialog setDimAmount(float dimAmount) {
		this.dimAmount = dimAmount;
		return this;
	}

	public BaseFragmentDialog setHeight(int height) {
		this.height = height;
		// The one-argument form always resets the unit to dp.
		isPxHeight = false;
		return this;
	}


	/**
	 * isPx为true时单位为像素
	 */
	public BaseFragmentDialog setHeight(int height, boolean isPx) {
		this.height = height;
		isPxHeight = isPx;
		return this;
	}

	public BaseFragmentDialog setMargin(int margin) {
		this.margin = margin;
		return this;
	}

	/**
	 * Not chainable, and the listener is not written to the saved state, so it is lost on
	 * recreation.
	 */
	public void setOnDismissListener(DismissListener listener) {
		this.mDismissListener = listener;
	}

	public BaseFragmentDialog setOutCancel(boolean outCancel) {
		this.outCancel = outCancel;
		return this;
	}

	public BaseFragmentDialog setShowBottom(boolean showBottom) {
		this.showBottom = showBottom;
		return this;
	}

	public BaseFragmentDialog setWidth(int width) {
		this.width = width;
		return this;
	}

	public void toast(String res) {
		// Null or empty text, as judged by CommonUtils.isEmpty, shows nothing.
		if (getActivity() != null && !CommonUtils.isEmpty(res)) {
			Toast toast = Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public void toast(@StringRes int res) {
		if (getActivity() != null) {
			Toast toast = Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public BaseFragmentDialog show(FragmentManager fragmentManager) {
		try {
			// Removing first keeps the same instance from being added twice;
			// commitAllowingStateLoss lets the commits go through even after the host has saved
			// its state.
			fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// The tag is the concrete subclass's simple name, so dialogs of different subclasses
			// get different tags.
			ft.add(this, this.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return this;
	}

	public interface DismissListener {
		void onDismiss();
	}
}
