/*
 * Wraps an AlertDialog behind chainable setters that each return this. The button setters only
 * create the buttons and remember the listeners. show then puts those listeners on the button
 * views, so a click runs only the listener, and the dialog stays open until dismiss is called.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A message with up to two buttons; each button's listener decides whether the dialog closes. */
public class CommonDialog {
    private final AlertDialog dialog;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public CommonDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    public CommonDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The null listener just creates the button. If this is called after show, the new
        // listener is stored but never attached.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        positiveListener = listener;
        return this;
    }

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        negativeListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
        // getButton yields the view only once the dialog is shown, which is why this runs after
        // show. Replacing the view's listener also drops the dialog's automatic dismiss.
        if (positiveListener != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        if (negativeListener != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
