/*
 * Data-binding adapters that let layout attributes attach start, signed and clear callbacks to a
 * SignaturePad. The three single-attribute adapters and the combined adapter all end in bind,
 * which gives the pad one SigningListener that forwards each event to whichever listener was
 * supplied. The single-attribute adapters pass null for the other two callbacks, so only the
 * combined adapter delivers more than one kind of event from one call.
 */
package com.pelbelor.xxxx.aphone.util.drawing;

import androidx.databinding.BindingAdapter;

import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

public final class SignaturePadBindings {

    public interface OnStartSigningListener {
        void onStartSigning();
    }

    public interface OnSignedListener {
        void onSigned();
    }

    public interface OnClearListener {
        void onClear();
    }

    @BindingAdapter("onStartSigning")
    public static void bindOnStartSigning(SignaturePad view, final OnStartSigningListener onStartSigningListener) {
        bind(view, onStartSigningListener, null, null);
    }

    @BindingAdapter("onSigned")
    public static void bindOnSigned(SignaturePad view, final OnSignedListener onSignedListener) {
        bind(view, null, onSignedListener, null);
    }

    @BindingAdapter("onClear")
    public static void bindOnClear(SignaturePad view, final OnClearListener onClearListener) {
        bind(view, null, null, onClearListener);
    }

    /**
     * requireAll = false lets a layout set any subset of the three attributes; the ones left out
     * arrive as null.
     */
    @BindingAdapter(value = {"onStartSigning", "onSigned", "onClear"}, requireAll = false)
    public static void bind(SignaturePad view,
                            final OnStartSigningListener onStartSigningListener,
                            final OnSignedListener onSignedListener,
                            final OnClearListener onClearListener) {
        // Each forwarding method checks its listener for null, so events for attributes that were
        // not set are dropped without error.
        view.setOnSignedListener(new SignaturePad.SigningListener() {

            @Override
            public void onStartSigning() {
                if (onStartSigningListener != null) {
                    onStartSigningListener.onStartSigning();
                }
            }

            @Override
            public void onSigned() {
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
            }

            @Override
            public void onClear() {
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
            }
        });
    }
}
