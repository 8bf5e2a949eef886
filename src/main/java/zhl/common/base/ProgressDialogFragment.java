/*
 * Builds the loading dialog two ways: newInstance makes one for the caller to hold and show under
 * its own tag, while Builder shows a cancelable one under TAG. Settings are kept in plain fields,
 * not in arguments, so a dialog the system recreates comes back with the default layout, no
 * message and no listeners. Showing and dismissing both allow state loss, so they can run after
 * the activity has saved its state.
 */
package zhl.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.app.aphone.R;

/** The loading dialog: a spinner with an optional message, shown over an activity. */
public class ProgressDialogFragment extends DialogFragment {
    /**
     * Builder shows under this tag and dismiss(Activity) looks it up; dialogs from newInstance
     * shown under another tag are not found.
     */
    private static final String TAG = "progress_dialog";

    private int layoutRes;
    private String message;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;

    public static ProgressDialogFragment newInstance(int layoutRes, String msg,
                                                     DialogInterface.OnDismissListener listener, boolean cancelable) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.layoutRes = layoutRes;
        dialog.message = msg;
        dialog.onDismissListener = listener;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.LoadingDialog);
        // layoutRes stays 0 when unset, as after recreation, so the default layout is used.
        View view = dialog.getLayoutInflater().inflate(layoutRes != 0 ? layoutRes : R.layout.loading_request_default, null);
        TextView messageView = view.findViewById(R.id.tv_loading_msg);
        // A layout without tv_loading_msg shows no text; a null or empty message hides the view.
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        dialog.setContentView(view);
        return dialog;
    }

    public void show(Activity activity, String tag) {
        // Nothing is added for a finishing activity or one that is not a FragmentActivity; dismiss
        // then finds no manager and does nothing.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Set only through Builder, so executeLoadingCanStop can cancel its request when the user
        // cancels the dialog.
        if (onCancelListener != null) onCancelListener.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    /** Dismisses the loading dialog that a Builder showed over activity. */
    public static void dismiss(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(TAG);
        if (dialog instanceof ProgressDialogFragment) ((ProgressDialogFragment) dialog).dismiss();
    }

    /** Shows one cancelable loading dialog over an activity. */
    public static class Builder {
        private final Activity activity;
        private final ProgressDialogFragment dialog;

        public Builder(Activity activity, int layoutRes) {
            this.activity = activity;
            this.dialog = newInstance(layoutRes, null, null, true);
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.onCancelListener = listener;
            return this;
        }

        public ProgressDialogFragment show() {
            // Clears any dialog already under TAG so an earlier Builder dialog does not linger
            // under this one.
            dismiss(activity);
            dialog.show(activity, TAG);
            return dialog;
        }
    }
}
