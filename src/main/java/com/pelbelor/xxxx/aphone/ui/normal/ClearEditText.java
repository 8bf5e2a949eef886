/*
 * Edit box whose right-hand icon switches between an optional placeholder and a clear icon as text
 * and focus change, and whose clear area empties the text on tap. It registers itself as its own
 * focus listener and text watcher, and keeps at most one outside listener of each kind, forwarding
 * each callback to it after its own handling.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.util.AppHelper;

/**
 * 重写编辑框
 * <p>
 * ①可添加默认图标
 * ②可添加清除点击事件
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Shown while there is text; its width also sets the tap area in onTouchEvent.
     */
    private Drawable clearDrawable;
    private View.OnFocusChangeListener focusChangeListener;
    private TextWatcher textWatcher;
    private OnCleanListener cleanListener;
    private Drawable placeholderDrawable;

    public ClearEditText(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public interface OnCleanListener {
        void onClean(int length);
    }

    private void initAttributes(final Context context, AttributeSet attrs, int defaultStyle) {
        final TypedArray styleAttributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ClearEditText,
                defaultStyle,
                0
        );
        // Style index 1 replaces the default clear icon when set; index 0 is the placeholder.
        final Drawable imeDrawable = styleAttributes.getDrawable(1);
        placeholderDrawable = styleAttributes.getDrawable(0);
        styleAttributes.recycle();
        clearDrawable = getResources().getDrawable(R.drawable.edite_text_clear_icon);
        if (imeDrawable != null) {
            clearDrawable = imeDrawable;
        }
        // setCompoundDrawables draws with the existing bounds, so each icon gets its minimum size
        // here first.
        clearDrawable.setBounds(0, 0, clearDrawable.getMinimumWidth(), clearDrawable.getMinimumHeight());

        if (placeholderDrawable != null) {
            placeholderDrawable.setBounds(0, 0, placeholderDrawable.getMinimumWidth(), placeholderDrawable.getMinimumHeight());
            setRightDrawable(true, placeholderDrawable);
        } else {
            // With no placeholder the clear icon is passed but hidden, so the field starts bare
            // yet with the padding applied.
            setRightDrawable(false, clearDrawable);
        }

        // Both overrides register this instance with the superclass and, since the argument is
        // this, leave the forwarding fields null.
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Removing before adding keeps this instance registered once; an outside watcher is only
        // stored, and a later one replaces it.
        super.removeTextChangedListener(this);
        super.addTextChangedListener(this);
        if (watcher != null && watcher != this) {
            this.textWatcher = watcher;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    /**
     * A null drawable clears every side, so a missing placeholder leaves the empty field bare.
     */
    protected void setRightDrawable(boolean availed, Drawable drawable) {
        if (drawable != null) {
            setCompoundDrawables(null, null, availed ? drawable : null, null);
            this.setCompoundDrawablePadding(AppHelper.dpToPx(this.getContext(), 5.0F));
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused with text shows the clear icon, unfocused with text hides it, and empty text
        // shows the placeholder either way.
        if (hasFocus) {
            if (getText().length() > 0) {
                setRightDrawable(true, clearDrawable);
            } else {
                setRightDrawable(true, placeholderDrawable);
            }
        } else {
            if (getText().length() > 0) {
                setRightDrawable(false, clearDrawable);
            } else {
                setRightDrawable(true, placeholderDrawable);
            }
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            setRightDrawable(true, clearDrawable);
        } else {
            setRightDrawable(true, placeholderDrawable);
        }
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so taps count only while a right icon is shown.
        if (getCompoundDrawables()[2] != null) {
            // A release inside a strip as wide as the clear icon, left of the right padding; with
            // width 600, padding 20 and icon 40, x must lie between 540 and 580.
            boolean toucheble = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (toucheble) {
                if (cleanListener != null) {
                    // The listener gets the length before clearing; setText then runs
                    // onTextChanged, which swaps in the placeholder.
                    cleanListener.onClean(this.length());
                }
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCleanListener(OnCleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // This instance always stays the registered listener; an outside one is kept only for
        // forwarding.
        super.setOnFocusChangeListener(this);
        if (onFocusChangeListener != null && onFocusChangeListener != this) {
            this.focusChangeListener = onFocusChangeListener;
        }
    }

}
