package app.ebook.page;

import com.dorlavio.dtedu.callback.DTOnCheckFileListener;

import app.ui.player.CatalogueDirectoryPopup;

/**
 * Given the pager position of printed page 1, builds the catalogue popup, whose page numbers count
 * from there, and shows it at the current page.
 */
public class StartPageListener implements DTOnCheckFileListener {
    public final EbookPageFragment fragment;

    public StartPageListener(EbookPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object position) {
        fragment.startPagePos = (int) position;
        CatalogueDirectoryPopup popup = new CatalogueDirectoryPopup(fragment.getActivity(), fragment.colorId, fragment.bookPath);
        popup.listener = pageIndex -> fragment.viewPager.setCurrentItem(
                fragment.startPagePos + Integer.parseInt(pageIndex.replace("!", "-")) - 1);
        popup.selectedPosition = fragment.viewPager.getCurrentItem() - fragment.startPagePos + 1;
        fragment.directoryPopup = popup;
        popup.showAsDropDown(fragment.anchorView);
    }

    @Override
    public void error() {
    }
}
