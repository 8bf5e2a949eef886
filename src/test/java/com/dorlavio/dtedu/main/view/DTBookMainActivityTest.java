/*
 * Checks the native book screen on a book downloaded in setUp: tab setup and switching, the saved
 * tab, page turning through hotspots and the catalogue, a broken pages config, and a hotspot
 * menu's audio, video and image entries. open builds the activity with the book's extras and waits
 * for its fragments. shownPage polls until the pager's resumed page is ready. tap maps page-image
 * pixels to a HotspotView's coordinates. click, shared with DTBookMainActivityTabsTest, lets every
 * click past the double-click guard and then idles the looper.
 */
package com.dorlavio.dtedu.main.view;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.book.view.DTBookPageFragment;
import com.dorlavio.dtedu.main.presenter.DTBookPresenterTest;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import app.ebook.page.EbookPageFragment;
import app.exercise.html.ExerciseFragment;
import app.recording.fragment.AudioListFragment;
import app.ui.player.HotspotView;
import app.ui.player.PageImageDialog;
import standin.BookSdkArea;
import standin.StandInServer;
import video.classlist.fragment.EbookClassListFragment;

/**
 * The native textbook screen, started as DtBook.toOpenBook starts it, from behind the SDK's
 * licence check: the book was downloaded through the presenter (its structure files on disk).
 */
@RunWith(RobolectricTestRunner.class)
public class DTBookMainActivityTest {
    private static final String BOOK = BookSdkArea.NATIVE_BOOK;

    private StandInServer server;
    /**
     * Set by open; a test that destroys the activity itself sets it back to null, so tearDown does
     * not destroy it twice.
     */
    private ActivityController<DTBookMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = DTBookPresenterTest.startBehindTheLicenceCheck();
        DTBookPresenterTest.download(BOOK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private DTBookMainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTBookMainActivity.class)
                .putExtra("book_id", BOOK).putExtra("province_id", "11").putExtra("code", "pc");
        controller = Robolectric.buildActivity(DTBookMainActivity.class, intent).setup();
        DTBookMainActivity activity = controller.get();
        await(() -> activity.fragments != null);
        return activity;
    }

    /** The page the pager shows, once its image and hotspots are in. */
    private static DTBookPageFragment shownPage(EbookPageFragment pages) {
        DTBookPageFragment[] shown = new DTBookPageFragment[1];
        // Each round advances the looper 20 ms. Until the pages load pageHolder is null, so an
        // empty list is scanned.
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (DTBookPageFragment page : pages.pageHolder == null ? Arrays.<DTBookPageFragment>asList() : pages.pageHolder.pages) {
                // A page counts once it is resumed and its image is loaded, and either it has no
                // hotspot items or its HotspotView has been added.
                if (page.isResumed() && page.isLoadedImg() && (page.getItemList().isEmpty() || hotspots(page) != null)) {
                    shown[0] = page;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static HotspotView hotspots(DTBookPageFragment page) {
        // Looks only at the root layout's direct children and returns the first HotspotView, or
        // null.
        for (int i = 0; i < page.getLlRootview().getChildCount(); i++) {
            if (page.getLlRootview().getChildAt(i) instanceof HotspotView) {
                return (HotspotView) page.getLlRootview().getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the middle of a hotspot given in the page image's pixels. */
    private static void tap(HotspotView view, float x, float y) {
        // Scales the image pixel to the view and adds the offset. For example, source width 600,
        // scaled width 300 and offset 10 turn x 180 into 10 + 180 * 300 / 600 = 100.
        float viewX = view.offsetX + x * view.scaledWidth / view.sourceWidth;
        float viewY = view.offsetY + y * view.scaledHeight / view.sourceHeight;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        // Unlike click this does not idle the looper; callers idle or await afterwards.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, viewX, viewY, 0));
    }

    /** A click as a user gives it, with the book screens' double-click guard let through. */
    static void click(View view) {
        // Clearing lastClickTime before each click lets clicks in quick succession all pass the
        // guard.
        DTConstantsUtil.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensTheBookWithATabPerSectionFolderAndSwitchesTabs() {
        DTBookMainActivity activity = open();

        // the book's pages, video, question, recording and animation sections; the menu config
        // renames the book tab, and a primary-school Chinese book calls its recordings 课文朗读
        assertEquals(Arrays.asList("课本", "微课", "习题", "课文朗读", "看动画"), activity.tabTitles);
        // fragments[4] is not checked here; the tabs test finds a ClassListFragment there.
        assertTrue(activity.fragments[0] instanceof EbookPageFragment);
        assertTrue(activity.fragments[1] instanceof EbookClassListFragment);
        assertTrue(activity.fragments[2] instanceof ExerciseFragment);
        assertTrue(activity.fragments[3] instanceof AudioListFragment);
        assertEquals("课本", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.toolbarLayout.getVisibility());

        RecyclerView tabs = activity.bottomRecyclerView;
        // Switching to tab 1 updates currentIndex and the adapter's selection, hides fragment 0,
        // shows fragment 1, and sets the title to the tab's title.
        click(tabs.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, activity.currentIndex);
        assertEquals(1, activity.adapter.selectedIndex);
        assertTrue(activity.fragments[0].isHidden());
        assertFalse(activity.fragments[1].isHidden());
        assertEquals("微课", activity.titleView.getText().toString());

        // the tab is kept for the next opening of the book
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(1, SPUtils.getInstance().getInt(DTConstantsUtil.SP_EBOOK_LAST_ITEM_INDEX + BOOK));
    }

    @Test
    public void pagesShowTheirImageAndHotspotsTurnPagesAndTheCatalogueJumps() {
        DTBookMainActivity activity = open();
        EbookPageFragment pages = (EbookPageFragment) activity.fragments[0];
        DTBookPageFragment first = shownPage(pages);
        assertEquals(3, pages.pageHolder.getCount());
        // The counter shows the pager index plus one over the page count: index 0 of 3 gives 1/3.
        assertEquals("1/3", pages.pageNumView.getText().toString());
        assertEquals(View.VISIBLE, first.getIvPage().getVisibility());

        // page 1's hotspot turns to page 3
        tap(hotspots(first), 180, 160);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.viewPager.getCurrentItem());
        assertEquals("3/3", pages.pageNumView.getText().toString());

        // the catalogue marks the page shown (printed page 2) and a row turns to its printed page
        click(activity.rightTextView);
        // The catalogue popup does not exist before the click, so both its creation and its
        // showing are awaited.
        await(() -> pages.directoryPopup != null && pages.directoryPopup.isShowing());
        assertEquals(2, pages.directoryPopup.adapter.getClickPos());
        RecyclerView rows = pages.directoryPopup.recyclerView;
        // measure(0, 0) passes UNSPECIFIED for both sides, so rows take their own size; the layout
        // then binds the rows up to 1000 pixels.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Row 1 turns the pager to index 1 and closes the popup.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, pages.viewPager.getCurrentItem());
        assertFalse(pages.directoryPopup.isShowing());
    }

    @Test
    public void thePageNumberTappedWhenThePagesFailedToLoadOpensNothing() throws Exception {
        // Overwrites the downloaded pages config with a single "<", which cannot be parsed, before
        // the screen is opened.
        try (FileOutputStream out = new FileOutputStream(DTConstantsUtil.EBOOK_FILEPATH + BOOK + DTConstantsUtil.EBOOK + DTConstantsUtil.PAGES_CONFIGPATH)) {
            out.write("<".getBytes());
        }
        EbookPageFragment pages = (EbookPageFragment) open().fragments[0];
        ShadowLooper.idleMainLooper();
        // With the config unreadable no page holder is made, and tapping the page number creates
        // no page popup.
        assertNull(pages.pageHolder);
        click(pages.pageNumView);
        assertNull(pages.pagePopup);
    }

    @Test
    public void aHotspotMenuPlaysThePageAudioOpensTheVideoAndShowsTheImage() {
        // the book opens at the page last read
        SPUtils.getInstance().put(BOOK + DTConstantsUtil.EBOOK_CACHE_PAGEPOS, 1);
        DTBookMainActivity activity = open();
        EbookPageFragment pages = (EbookPageFragment) activity.fragments[0];
        DTBookPageFragment page = shownPage(pages);
        assertEquals(1, pages.viewPager.getCurrentItem());
        String audio = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/data/book/audio/a1.mp3";
        // A 3000 ms duration is registered for the page audio before its menu entry is used.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));

        // The point (300, 560) on this page opens a three-entry hotspot menu. Entry 0 plays the
        // audio, 2 opens the video and 1 shows the image; the hotspot is tapped again before each
        // pick.
        tap(hotspots(page), 300, 560);
        ListView menu = page.getMHotMenuPopupWindow().listView;
        assertEquals(3, menu.getCount());
        menu.performItemClick(null, 0, 0);
        // The fragment's audioPlayer holds the MediaPlayer, which is awaited until STARTED on
        // a1.mp3.
        await(() -> shadowOf(pages.audioPlayer.player).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(audio), shadowOf(pages.audioPlayer.player).getDataSource());

        tap(hotspots(page), 300, 560);
        page.getMHotMenuPopupWindow().listView.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The video screen gets the book id and the hotspot's contentID v1.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(DTVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(BOOK, video.getStringExtra("book_id"));
        assertEquals("v1", video.getStringExtra("contentID"));

        tap(hotspots(page), 300, 560);
        page.getMHotMenuPopupWindow().listView.performItemClick(null, 1, 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof PageImageDialog && ShadowDialog.getLatestDialog().isShowing());
        PageImageDialog image = (PageImageDialog) ShadowDialog.getLatestDialog();
        // The dialog opens in mode 2 with the exact bytes StandInServer.png returns for these
        // arguments.
        assertEquals(2, image.mode);
        assertArrayEquals(StandInServer.png(40, 30, 0x3F51B5), image.imageBytes);
    }
}
