/*
 * Lets any dialog show a short toast.
 */
package zhl.common.base;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

/** The app's dialog base. */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Call only while attached: getContext is null otherwise.
     */
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
