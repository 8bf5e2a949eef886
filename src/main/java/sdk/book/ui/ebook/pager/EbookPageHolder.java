package sdk.book.ui.ebook.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorlavio.dtedu.book.view.DTBookPageFragment;

import java.util.ArrayList;
import java.util.List;

import app.ebook.page.EbookPageFragment;

/**
 * The book's pages for the pager: a DTBookPageFragment for each page XML, made when the pager
 * needs it; pages holds those the pager keeps. Only the current page is resumed, so only it loads.
 */
public class EbookPageHolder extends FragmentStatePagerAdapter {
    public final List<DTBookPageFragment> pages = new ArrayList<>();
    public final EbookPageFragment owner;
    public final List<String> pageXmls;
    public final int vpWidth, vpHeight;

    public EbookPageHolder(FragmentManager fm, EbookPageFragment owner, List<String> pageXmls, int vpWidth, int vpHeight) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.owner = owner;
        this.pageXmls = pageXmls;
        this.vpWidth = vpWidth;
        this.vpHeight = vpHeight;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        DTBookPageFragment page = DTBookPageFragment.newInstance(owner.bookPath, pageXmls.get(position), vpWidth, vpHeight);
        page.setOnPageTurnListener(new EbookPageFragment.PageOpener(owner));
        // a loaded page fetches the next one's files
        page.setNextPageXml(position + 1 < pageXmls.size() ? pageXmls.get(position + 1) : null);
        pages.add(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(object);
        ((DTBookPageFragment) object).clear();
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageXmls.size();
    }
}
