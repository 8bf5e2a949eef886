/*
 * Hides ClassListFragment's transparent overlay when the popup it is attached to closes;
 * transparentView is set in onCreateView.
 */
package video.classlist.fragment;

import android.view.View;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ClassListFragment fragment;

    public PopupDismissListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.transparentView.setVisibility(View.GONE);
    }
}
