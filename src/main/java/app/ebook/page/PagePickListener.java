/*
 * Page selection callback: moves the fragment's pager to the chosen index and then closes the page
 * popup.
 */
package app.ebook.page;

import app.ui.player.SpeedDialog.PageSelectListener;

// 点击回调
public class PagePickListener implements PageSelectListener {

    public final EbookPageFragment fragment;

    public PagePickListener(EbookPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void click(int index) {
        fragment.viewPager.setCurrentItem(index);
        fragment.pagePopup.dismiss();
    }
}
