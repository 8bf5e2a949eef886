/*
 * Shows a book as swipeable pages: lazyInit turns the book's page config XML into JSON, builds one
 * page path per entry, and after layout hands them to EbookPageHolder sized to the pager. Each
 * page change updates the number text, saves the position under a per-book preference key and
 * moves the catalogue's selection; showPages restores that position. PageOpener receives the page
 * fragments' hotspot callbacks and turns pages or starts audio, video and image loads. AudioPlayer
 * holds the fragment's single MediaPlayer, released in onDestroyView, and swiping is switched by
 * scroll events from the event bus.
 */
package app.ebook.page;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseFragment;
import com.dorlavio.dtedu.bean.DTConfigFirstBean;
import com.dorlavio.dtedu.bean.DTPageItemBean;
import com.dorlavio.dtedu.bean.DTVpScrollEvent;
import com.dorlavio.dtedu.book.view.DTBookPageFragment;
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.widget.DTNoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.book.ui2.VideoPlayRunnable;
import app.ui.player.CatalogueDirectoryPopup;
import app.ui.player.PageImageDialog;
import app.ui.player.SpeedDialog;
import sdk.book.ui.ebook.pager.EbookPageHolder;

/**
 * The book tab: the pages of the book (pagesConfig.xml) in a pager, one DTBookPageFragment each,
 * opened at the page last read. The page number opens a list of pages to jump to, refresh the
 * catalogue; a hotspot turns the page or plays the page's audio, video or image.
 */
public class EbookPageFragment extends DTBaseFragment {
    public String bookPath;
    public int colorId;
    public DTNoScrollViewPager viewPager;
    public View anchorView;
    public View maskView;
    public TextView pageNumView;
    public EbookPageHolder pageHolder;
    /** The pager position of printed page 1, where the catalogue's page numbers count from. */
    public int startPagePos;
    public CatalogueDirectoryPopup directoryPopup;
    public SpeedDialog pagePopup;
    public PageImageDialog imageDialog;
    public DTDecryptUtil decryptor;
    public AudioPlayer audioPlayer = new AudioPlayer();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_ebook_page, container, false);
        // The book_id value keys every file lookup and the saved position; a fragment created
        // without arguments fails here.
        bookPath = getArguments().getString("book_id");
        viewPager = view.findViewById(R.id.vp_page);
        anchorView = view.findViewById(R.id.view_anchor);
        maskView = view.findViewById(R.id.view_mask);
        pageNumView = view.findViewById(R.id.tv_page_num);
        pageNumView.setOnClickListener(v -> showPagePopup());
        decryptor = new DTDecryptUtil();
        // onDestroyView nulls audioPlayer, so a view made again for the same fragment needs a new
        // player.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        // Paired with the unregister in onDestroyView, so scroll events arrive only while
        // viewPager exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void lazyInit() {
        try {
            DTDomParsingXmlUtil.xml2JSON(getActivity(), bookPath, DTConstantsUtil.EBOOK + DTConstantsUtil.PAGES_CONFIGPATH, new DTOnCheckFileListener() {
                @Override
                public void success(Object json) {
                    List<String> pageXmls = new ArrayList<>();
                    // Each item's content id resolves to a url through the book's config, prefixed
                    // with a slash; the list keeps the config's order, which becomes the pager's
                    // order.
                    for (DTPageItemBean page : JSON.parseObject((String) json, new TypeReference<DTConfigFirstBean<DTPageItemBean>>() {
                    }).getConfig().getItem()) {
                        pageXmls.add("/" + DTDomParsingXmlUtil.getUrlFromConfigJson(bookPath, page.getContentID()));
                    }
                    // the pages are laid out at the pager's size
                    viewPager.post(() -> showPages(pageXmls));
                }

                @Override
                public void error() {
                    // Neither failure sets an adapter, so pageHolder stays null and showPagePopup
                    // returns early.
                    ToastUtils.showLong("数据错误");
                }
            });
        } catch (IOException e) {
            ToastUtils.showLong("获取书页失败");
        }
    }

    public void showPages(List<String> pageXmls) {
        pageHolder = new EbookPageHolder(getChildFragmentManager(), this, pageXmls, viewPager.getWidth(), viewPager.getHeight());
        viewPager.setAdapter(pageHolder);
        // Added before the restore below, so jumping to a saved page other than the first also
        // runs showPageNum.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNum(position);
            }
        });
        // The saved position is read per book, 0 when none is saved.
        int position = SPUtils.getInstance().getInt(bookPath + DTConstantsUtil.EBOOK_CACHE_PAGEPOS, 0);
        viewPager.setCurrentItem(position, false);
        // setCurrentItem fires onPageSelected only when the item changes, so with a saved position
        // of 0 the number would otherwise stay unset.
        showPageNum(viewPager.getCurrentItem());
    }

    /** Shows the page number, keeps the page to open at next time and marks it in the catalogue. */
    public void showPageNum(int position) {
        // One-based: pager position 4 of 120 pages reads 5/120.
        pageNumView.setText((position + 1) + "/" + pageHolder.getCount());
        SPUtils.getInstance().put(bookPath + DTConstantsUtil.EBOOK_CACHE_PAGEPOS, position);
        if (directoryPopup != null) {
            // Converts the pager position to the catalogue's page number: with startPagePos 3,
            // position 3 is page 1 and position 10 is page 8.
            directoryPopup.selectedPosition = position - startPagePos + 1;
        }
    }

    public void showPagePopup() {
        if (pageHolder == null) {
            return;
        }
        // Built once, so its labels follow the page count at first open.
        if (pagePopup == null) {
            List<String> pages = new ArrayList<>();
            // Labels run from 1 to the page count, so list index i is pager position i.
            for (int i = 1; i <= pageHolder.getCount(); i++) {
                pages.add(String.valueOf(i));
            }
            pagePopup = new SpeedDialog(getActivity(), pages);
            pagePopup.titleView.setText("选择页码");
            pagePopup.itemListener = new PagePickListener(this);
            pagePopup.setOnDismissListener(new PopupDismissListener(this));
        }
        pagePopup.selectIndex(viewPager.getCurrentItem());
        maskView.setVisibility(View.VISIBLE);
        pagePopup.show(anchorView);
    }

    /** Opens the book's catalogue, fetching catalogue.xml first; without one, turns to the contents page. */
    public void refresh() {
        DTProgressUtil.show(getActivity());
        DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(bookPath, DTConstantsUtil.EBOOK + DTConstantsUtil.CATALOGUE, new PageExistListener(this));
    }

    /** The tab is left: the page audio stops. */
    public void onHidden() {
        // Reset rather than pause: the loaded audio is dropped, so returning to the tab does not
        // resume it.
        audioPlayer.stop();
    }

    /** Pages may be swiped only while no page is loading. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DTVpScrollEvent event) {
        // The event says whether swiping is allowed; setNoScroll takes the opposite flag.
        viewPager.setNoScroll(!event.isScroll());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        audioPlayer.player.release();
        // Nulled after release so the released player isn't used; onCreateView makes a new one.
        audioPlayer = null;
    }

    /** Plays one page audio at a time. */
    public static class AudioPlayer {
        public final MediaPlayer player = new MediaPlayer();

        /** Ends the audio playing, if any. */
        public void stop() {
            // reset also clears the data source, so setDataSource must come again before the next
            // start.
            player.reset();
        }

        public void setDataSource(String path) throws IOException {
            player.setDataSource(path);
        }

        /** Plays the audio set, once it is ready. */
        public void start() {
            // Playback begins when asynchronous preparation finishes; prepareAsync throws
            // IllegalStateException unless a data source was set since the last reset.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        }
    }

    /** Does what a page's hotspot asks. */
    public static class PageOpener implements DTBookPageFragment.OnPageTurnListener {
        public final EbookPageFragment fragment;

        public PageOpener(EbookPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void turn(int pos) {
            fragment.viewPager.setCurrentItem(pos);
        }

        @Override
        public void turnToAudio(String contentID) {
            AudioLoadListener listener = new AudioLoadListener(this);
            String url = DTDomParsingXmlUtil.getUrlFromConfigJson(fragment.bookPath, contentID);
            // A content id with no url skips the file check and goes straight to the listener with
            // the empty string.
            if (url.isEmpty()) {
                listener.success(url);
                return;
            }
            DTProgressUtil.show(fragment.getActivity());
            DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(fragment.bookPath, "/" + url, new DTOnCheckFileIsExistListener() {
                @Override
                public void exist() {
                    // For book path b and url a/1.mp3 the listener gets EBOOK_FILEPATH followed by
                    // b/a/1.mp3.
                    listener.success(DTConstantsUtil.EBOOK_FILEPATH + fragment.bookPath + "/" + url);
                }

                @Override
                public void downloadError() {
                    listener.error();
                }
            });
        }

        @Override
        public void turnToVideo(String contentID) {
            // as the other players open: downloads pause, the progress shows for a second
            DTProgressUtil.show(fragment.getActivity());
            DTCheckFileUtil.Companion.getInstance().pauseDownload();
            // The activity is cast to DTBookMainActivity, so this fragment must sit in that
            // activity; the runnable runs on this thread's looper a second later.
            new Handler().postDelayed(new VideoPlayRunnable((DTBookMainActivity) fragment.getActivity(), fragment.bookPath, contentID), 1000);
        }

        @Override
        public void openPic(String contentID) {
            // A leading app/data/book/ is removed if present: app/data/book/img/p1.png becomes
            // img/p1.png, looked up under the ebook folder.
            String bookName = DTDomParsingXmlUtil.getUrlFromConfigJson(fragment.bookPath, contentID).replaceFirst("^app/data/book/", "");
            DTProgressUtil.show(fragment.getActivity());
            DTDomParsingXmlUtil.getPicFile(fragment.getActivity(), fragment.bookPath, DTConstantsUtil.EBOOK + bookName, new PageImageListener(this, bookName));
        }
    }
}
