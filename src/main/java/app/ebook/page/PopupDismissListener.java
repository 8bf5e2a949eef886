/*
 * When the popup window it is attached to closes, hides the fragment's mask view, so the mask does
 * not stay over the page after the popup is gone.
 */
package app.ebook.page;

import android.view.View;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final EbookPageFragment fragment;

    public PopupDismissListener(EbookPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.maskView.setVisibility(View.GONE);
    }
}
