/*
 * Drives DTVideoPlayActivity under Robolectric, opened either with a video list or with a book id
 * and content id. setUp places storage for the book, starts the server behind the licence check
 * and records the book as downloaded with its config URL on that server. It then starts the local
 * file server and waits for its port. Player lengths come from a provider keyed on the data
 * source, and a create listener collects each MediaPlayer so last() gives the newest. The tests
 * then poll activity fields such as playState, videoPath and view visibility through await.
 */
package com.dorlavio.dtedu.video.view;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTClassBean;
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;
import com.dorlavio.dtedu.bean.DTEbookIdsUrlBean;
import com.dorlavio.dtedu.main.presenter.DTBookPresenterTest;
import com.dorlavio.dtedu.service.localhttp.DTVFSServiceTest;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTVideoServiceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BookSdkArea;
import standin.StandInServer;

/**
 * A book video as the lists open it: its slices come from the stand-in CDN and play through the
 * local file server. The player's stand-in runs on Robolectric's MediaPlayer, which is told each
 * video's length.
 */
@RunWith(RobolectricTestRunner.class)
public class DTVideoPlayActivityTest {
    /**
     * The book id that every video bean, database row and path in these tests uses; its files come
     * from BookSdkArea on the server.
     */
    private static final String BOOK = BookSdkArea.NATIVE_BOOK;

    private StandInServer server;
    /**
     * Each MediaPlayer created during a test, in creation order, added by the create listener set
     * in setUp. As an instance field, it starts empty for every test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DTVFSServiceTest.useBookStorage();
        System.setProperty("robolectric.bindRealServices", "true");
        server = DTBookPresenterTest.startBehindTheLicenceCheck();
        DTEbookDownLoadBean book = new DTEbookDownLoadBean();
        book.setEbook_id(BOOK);
        book.setStatus(DTConstantsUtil.DOWNLOAD_SUCCESS);
        // Points the book's download path at its config.json on the server, so the app fetches the
        // book's files from there.
        book.setDownload_path(server.baseUrl() + "/booksdk/cdn/" + BOOK + "/config.json");
        DTDbUtil.insertEbook(book);
        DTVideoServiceUtils.Companion.init(RuntimeEnvironment.getApplication());
        await(() -> SPUtils.getInstance().getInt(DTConstantsUtil.VFS_SERVICE_PORT) > 0);
        // v1 lasts 40 s, v2 2 s
        DataSource v2 = DataSource.toDataSource(DTVideoServiceUtils.Companion.getLocalServicePlayVideoPath() + BOOK + "/app/video/v2/playing.m3u8");
        // Matching uses the exact local URL of v2's playlist, so any other source gets 40000 ms,
        // including v1's download_history playlist. The URL must be built from the same base path
        // the activity uses.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(source.equals(v2) ? 2000 : 40000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        // The local file server is stopped and the looper idled before the HTTP server goes down
        // last.
        DTVideoServiceUtils.Companion.stop();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void playsTheSlicesThroughTheLocalServerTurnsFullScreenAndMovesOnToTheNextVideo() throws Exception {
        // The first name carries a #gd suffix that the next assertion expects to be absent from
        // the shown title.
        DTVideoPlayActivity activity = open(video("第一课#gd", "v1/"), video("第二课", "v2/")).get();
        await(() -> activity.playState == 1);
        assertEquals("第一课", activity.titleText.getText().toString());
        String playlist = DTVideoServiceUtils.Companion.getLocalServicePlayVideoPath() + BOOK + "/app/video/v1/playing.m3u8";
        assertEquals(playlist, activity.videoPath);
        // The newest player was given the local server URL of v1's playlist as its data source.
        assertEquals(DataSource.toDataSource(playlist), shadowOf(last()).getDataSource());
        assertTrue(last().isPlaying());
        // The playlist served locally is an EVENT playlist naming encrypt1.ts. Fetching that slice
        // through the local server returns the same bytes as the CDN file.
        String served = new String(fetch(playlist), StandardCharsets.UTF_8);
        assertTrue(served.contains("#EXT-X-PLAYLIST-TYPE:EVENT") && served.contains("encrypt1.ts"));
        assertArrayEquals(server.area(BookSdkArea.class).file(BOOK, "app/video/v1/encrypt1.ts"),
                fetch(playlist.replace("playing.m3u8", "encrypt1.ts")));

        // portrait: the video keeps its height, the title and the list below it
        int videoHeight = Math.round(211 * activity.getResources().getDisplayMetrics().density);
        // 211 dp is converted to pixels with the display density and rounded, and this is the
        // height the portrait layout must give the player.
        assertEquals(videoHeight, activity.videoPlayer.getHeight());
        assertTrue(activity.recyclerView.getTop() >= activity.titleText.getBottom() && activity.recyclerView.getHeight() > 0);
        // With auto-rotate on in settings, a 270-degree reading requests landscape and hides the
        // list at once, while the new heights appear only after the looper runs layout.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        activity.orientationListener.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.rootLayout.getHeight(), activity.videoPlayer.getHeight());
        // A reading of 10 degrees, near upright, brings back portrait, and after layout the 211 dp
        // height returns.
        activity.orientationListener.onOrientationChanged(10);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(videoHeight, activity.videoPlayer.getHeight());

        // the end of the video opens the next one, a video of one slice
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        // The 41 seconds of looper time go past v1's 40000 ms length, so it completes and the
        // activity moves to index 1. The await also waits until the newest player is playing v2.
        await(() -> activity.videoPath.contains("/v2/") && last().isPlaying());
        assertEquals(1, activity.currentIndex);
        assertEquals("第二课", activity.titleText.getText().toString());
    }

    @Test
    public void aVideoLeftByBackMidwayResumesFromTheSavedPositionOnceAllItsSlicesAreKept() {
        ActivityController<DTVideoPlayActivity> first = open(video("第一课", "v1/"));
        // Waits until encrypt3.ts exists under v1's download_history folder, so slices are being
        // kept locally before playback time is advanced.
        await(() -> first.get().playState == 1 && new java.io.File(DTConstantsUtil.EBOOK_FILEPATH + BOOK
                + "/app/video/v1/download_history/encrypt3.ts").isFile());
        // 27 s of looper time pass before back is pressed. The saved position is accepted from
        // 27000 up to 29000 ms, which allows for playback that ran before this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        first.get().findViewById(R.id.iv_back).performClick();
        assertTrue(first.get().isFinishing());
        // Finishes the first activity's lifecycle before the saved position is read under the key
        // formed from the video's name.
        first.pause().stop().destroy();
        long saved = SPUtils.getInstance().getLong("dt_sp_video_last_time_第一课");
        assertTrue(String.valueOf(saved), saved >= 27000 && saved < 29000);

        DTVideoPlayActivity again = open(video("第一课", "v1/")).get();
        await(() -> again.playState == 1);
        // The second open plays v1 from its local download_history playlist instead of through the
        // server's path.
        assertTrue(again.localPlay);
        assertTrue(again.videoPath.endsWith("/v1/download_history/playing.m3u8"));
        // Gives the main thread 1.1 s so the restore can run before the player's position is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the restore seeks to where the local playlist puts the saved position
        long restored = again.presenter.getVideoIndexTime(saved).longValue();
        // getVideoIndexTime maps the saved position to a time in the local playlist, and the
        // newest player must be at or past that time.
        assertTrue(restored > 0 && last().getCurrentPosition() >= restored);
        // After the restore, the saved value for this video reads back as 0.
        assertEquals(0L, SPUtils.getInstance().getLong("dt_sp_video_last_time_第一课"));
    }

    @Test
    public void aLateSliceShowsTheWaitingViewUntilItArrives() {
        // Makes the server's CDN answers 1.5 s late, so the waiting view has time to appear before
        // playback starts and hides it.
        server.area(BookSdkArea.class).cdnDelayMillis = 1500;
        DTVideoPlayActivity activity = open(video("第二课", "v2/")).get();
        await(() -> activity.waitingLayout.getVisibility() == View.VISIBLE);
        await(() -> activity.playState == 1);
        assertEquals(View.GONE, activity.waitingLayout.getVisibility());
    }

    @Test
    public void aVideoOpenedByItsContentIdPlaysFullScreen() {
        DTEbookIdsUrlBean row = new DTEbookIdsUrlBean();
        row.setEbook_id(BOOK);
        row.setJsonId("v1");
        row.setJsonUrl("app/video/v1/slice.m3u8");
        // Stores a row mapping content id v1 to its slice playlist for BOOK, so the contentID
        // intent below has a row for v1 in the database.
        DTDbUtil.insertIdsUrl(List.of(row));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTVideoPlayActivity.class)
                .putExtra("book_id", BOOK).putExtra("contentID", "v1");
        // This open uses book_id and contentID instead of a video list, and the test expects it to
        // start full screen in landscape.
        DTVideoPlayActivity activity = Robolectric.buildActivity(DTVideoPlayActivity.class, intent).setup().get();
        await(() -> activity.playState == 1);
        assertTrue(activity.videoPath.endsWith(BOOK + "/app/video/v1/playing.m3u8"));
        assertTrue(activity.fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void aVideoThatCannotBeLoadedLeavesThePageUsable() {
        // the CDN has no v3: the load fails, and the dialog goes and the controls come back
        DTVideoPlayActivity activity = open(video("第三课", "v3/")).get();
        // The controls showing again marks the failed load as handled, and by then the latest
        // dialog must no longer be showing.
        await(() -> activity.controllerLayout.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A list entry for BOOK. m3u8Path names the video folder, with a trailing slash, under
     * app/video.
     */
    private static DTClassBean video(String name, String m3u8Path) {
        DTClassBean bean = new DTClassBean();
        bean.setEbook_id(BOOK);
        bean.setName(name);
        bean.setChapter("第一单元");
        bean.setM3u8Path(m3u8Path);
        return bean;
    }

    private static ActivityController<DTVideoPlayActivity> open(DTClassBean... videos) {
        // Copied into an ArrayList because putParcelableArrayListExtra takes one. Every list opens
        // at position 0 with tag 0.
        ArrayList<DTClassBean> list = new ArrayList<>(List.of(videos));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTVideoPlayActivity.class)
                .putParcelableArrayListExtra("video_list", list).putExtra("video_position", 0).putExtra("tag", 0);
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(DTVideoPlayActivity.class, intent).setup();
    }

    private MediaPlayer last() {
        // Throws if no player has been created yet, so call it only once playback has begun.
        return players.get(players.size() - 1);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads a URL's whole body in one request, with no Range header.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
