/*
 * Clickable text span that paints the text it covers in one color, red unless given, with
 * underlining off unless asked for, and passes taps on to a click listener. The three constructors
 * only fill these fields, and updateDrawState applies color and underline each time the text is
 * drawn.
 */
package com.pelbelor.xxxx.aphone.ui.keyword;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class HighlightClickSpan extends ClickableSpan {

    private int color = Color.RED;
    private boolean underlined = false;

    private View.OnClickListener clickListener;

    public HighlightClickSpan(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View view) {
        // With a null listener, tapping does nothing, but the text is still colored.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }

    public HighlightClickSpan(int color, View.OnClickListener clickListener) {
        this.color = color;
        this.clickListener = clickListener;
    }

    public HighlightClickSpan(int color, boolean underlined, View.OnClickListener clickListener) {
        this.color = color;
        this.underlined = underlined;
        this.clickListener = clickListener;
    }
}
