/*
 * Exercises DTBookPresenter and the DtBook facade under Robolectric against StandInServer's book
 * area, starting each test as if the SDK's licence check had passed: startBehindTheLicenceCheck
 * clears SP, stores the JWT key and secret, points aphone.dt.host at the server, runs the app's
 * initThird and deletes what lies at APK_FILEPATH. Presenter callbacks arrive as JSON strings in
 * results, whose ok is 0 on success and 1 on refusal, and download listeners write lines into
 * events, which tests await.
 */
package com.dorlavio.dtedu.main.presenter;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.base.DtBook;
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;
import com.dorlavio.dtedu.callback.DTDownloadListener;
import com.dorlavio.dtedu.service.DTNewBookDownloadService;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;

import com.pelbelor.app.aphone.OwnApplicationLike;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.BookSdkArea;
import zhl.common.oauth.OauthApplicationLike;
import standin.StandInServer;

/**
 * The book SDK from behind its licence check, as DtBook calls it: the JWT key and secret stand in
 * SP as a passed init would leave them, and the app's start has opened the database.
 */
@RunWith(RobolectricTestRunner.class)
public class DTBookPresenterTest {
    private static final String H5 = BookSdkArea.H5_BOOK;

    private StandInServer server;
    private BookSdkArea books;
    private final DTBookPresenter presenter = new DTBookPresenter();
    /**
     * Copy-on-write lists, since callbacks may add from other threads while the test thread reads.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final Heard events = new Heard();

    /** What downloads told their listener, in order. */
    public static class Heard extends CopyOnWriteArrayList<String> implements DTDownloadListener {
        /**
         * Each callback adds "<kind> <id>", with progress and error adding their value or message,
         * so tests match lines such as "progress <id> 100".
         */
        public void onStart(String id) { add("start " + id); }
        public void onProgress(String id, int progress, int max, long current, long total) { add("progress " + id + " " + progress); }
        public void onPause(String id) { add("pause " + id); }
        public void onComplete(String id) { add("complete " + id); }
        public void onDelete(String id) { add("delete " + id); }
        public void onError(String id, String msg) { add("error " + id + " " + msg); }
    }

    /**
     * The stand-in server, the JWT key and secret in SP as a passed init would leave them (SP
     * cleared of earlier tests' values), the app's start done and no book on disk.
     */
    public static StandInServer startBehindTheLicenceCheck() throws IOException {
        // Cleared first so SP values from an earlier test do not carry over.
        SPUtils.getInstance().clear();
        StandInServer server = new StandInServer().start();
        System.setProperty("aphone.dt.host", server.baseUrl() + "/");
        // Server and SP hold the same key pair, so signed calls pass until a test changes the
        // secret in SP.
        server.area(BookSdkArea.class).addKey("key-1", "secret-1");
        SPUtils.getInstance().put(DTConstantsUtil.JWT_KEY, "key-1");
        SPUtils.getInstance().put(DTConstantsUtil.JWT_SECRET, "secret-1");
        ((OwnApplicationLike) OauthApplicationLike.instance).initThird();
        FileUtils.delete(DTConstantsUtil.INSTANCE.getAPK_FILEPATH());
        return server;
    }

    /** Downloads a book through the presenter, as DtBook asks it to, and waits until it is complete. */
    public static void download(String book) {
        // Its own listener, apart from the test's events, so calling tests see none of its lines.
        Heard heard = new Heard();
        new DTBookPresenter().downloadBook(book, "u1", "pc", "", heard);
        await(() -> heard.contains("complete " + book));
    }

    @Before
    public void setUp() throws Exception {
        // Set before the server starts and cleared in tearDown so it does not reach later test
        // classes in the same JVM.
        System.setProperty("robolectric.bindRealServices", "true");
        server = startBehindTheLicenceCheck();
        books = server.area(BookSdkArea.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        server.stop();
    }

    @Test
    public void initIsRefusedByTheAppKeyCheck() {
        // The server refuses this app key; the callback gets JSON with ok 1 and the refusal
        // message.
        presenter.init(RuntimeEnvironment.getApplication(), "u1", "an-app-key", results::add);
        await(() -> !results.isEmpty());
        JSONObject result = JSON.parseObject(results.get(0));
        assertEquals(1, result.getIntValue("ok"));
        assertEquals("appKey校验失败", result.getString("msg"));

        // through the facade a refused init (by the root check or the key check) leaves every
        // other call refused
        results.clear();
        // The refused init leaves DtBook uninitialized, so getBookModules answers at once, read at
        // index 1 without waiting, with a refusal.
        DtBook.initSDK(RuntimeEnvironment.getApplication(), "u1", "an-app-key", results::add);
        await(() -> !results.isEmpty());
        assertEquals(1, JSON.parseObject(results.get(0)).getIntValue("ok"));
        DtBook.getBookModules(H5, "pc", "", results::add);
        assertEquals("调用失败：未初始化", JSON.parseObject(results.get(1)).getString("msg"));
    }

    @Test
    public void activationIsRefused() {
        presenter.activateBook("u1", H5, "1234-5678", results::add);
        await(() -> !results.isEmpty());
        assertEquals("激活码无效", JSON.parseObject(results.get(0)).getString("msg"));
    }

    @Test
    public void aCallSignedWithAnotherSecretIsRefused() {
        // Only SP's secret changes, so the download's signed call is refused: the listener's first
        // line is the error and no database row remains for the book.
        SPUtils.getInstance().put(DTConstantsUtil.JWT_SECRET, "not-the-secret");
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> !events.isEmpty());
        assertEquals("error " + H5 + " 签名错误", events.get(0));
        assertNull(DTDbUtil.queryEbookById(H5));
    }

    @Test
    public void downloadFetchesTheH5BookInTheBackground() {
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.contains("complete " + H5));
        assertEquals("start " + H5, events.get(0));
        assertTrue(events.contains("progress " + H5 + " 100"));
        DTEbookDownLoadBean bean = DTDbUtil.queryEbookById(H5);
        assertEquals(DTConstantsUtil.DOWNLOAD_SUCCESS, bean.getStatus());
        assertEquals("p1", bean.getPlayer_version());
        // Player files land in a subfolder named by the listing's player version, p1 here, while
        // pages go under the data folder and may be stored encrypted, hence the decrypt step
        // before the text check.
        assertArrayEquals(books.file(H5, "player/reader.js"),
                FileIOUtils.readFile2BytesByChannel(DTConstantsUtil.INSTANCE.getH5BOOK_PLAYER_FILEPATH() + "/p1/player/reader.js"));
        byte[] page = new DTDecryptUtil().decryptOrReturnFileForByte(DTConstantsUtil.INSTANCE.getH5BOOK_DATA_FILEPATH() + "/" + H5 + "/index.html");
        assertTrue(new String(page, StandardCharsets.UTF_8).contains("<p>1 + 1 = 2</p>"));
    }

    @Test
    public void pauseStopsTheDownloadAndALaterDownloadFinishesIt() throws Exception {
        // Delaying each CDN reply 300 ms keeps the download running long enough to pause it
        // mid-way.
        books.cdnDelayMillis = 300;
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.stream().anyMatch(e -> e.startsWith("progress")));
        presenter.pauseDownload(H5, results::add);
        // ok 0 comes back at once from pauseDownload; the listener's pause line comes later.
        assertEquals(0, JSON.parseObject(results.get(0)).getIntValue("ok"));
        await(() -> events.contains("pause " + H5));
        // A second of waiting plus a drained main looper gives in-flight work time to report;
        // still no complete line may appear.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.contains("complete " + H5));
        assertEquals(DTConstantsUtil.DOWNLOAD_PAUSE, DTDbUtil.queryEbookById(H5).getStatus());

        books.cdnDelayMillis = 0;
        // A new downloadBook on the paused book, without delay, finishes it; a page file proves
        // the content arrived.
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.contains("complete " + H5));
        assertTrue(new File(DTConstantsUtil.INSTANCE.getH5BOOK_DATA_FILEPATH() + "/" + H5 + "/book/pages/1.json").isFile());
    }

    @Test
    public void aListingWithoutPlayerVersionCompletesWithThePlayerUnderTemp() {
        JSONObject listing = JSON.parseObject(books.file(H5, "filelist.json"));
        listing.remove("player_version");
        // The local copy of the listing lacks player_version; the download must still complete,
        // with the player placed under temp.
        FileIOUtils.writeFileFromString(DTConstantsUtil.INSTANCE.getH5BOOK_DATA_FILEPATH() + "/" + H5 + "/filelist.json", listing.toJSONString());
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.contains("complete " + H5));
        assertTrue(new File(DTConstantsUtil.INSTANCE.getH5BOOK_PLAYER_FILEPATH() + "/temp/player/reader.js").isFile());
    }

    @Test
    public void aListingTheCdnLacksPausesTheBookAndBlocksNoLaterDownload() {
        // A row for book gone whose listing the server lacks; DTNewBookDownloadService, called
        // directly, must pause it, and a later H5 download must still complete.
        DTEbookDownLoadBean bean = new DTEbookDownLoadBean();
        bean.setEbook_id("gone");
        bean.setSource("platform");
        bean.setDownload_path(server.baseUrl() + "/booksdk/cdn/gone/filelist.json");
        DTDbUtil.insertEbook(bean);
        Robolectric.setupService(DTNewBookDownloadService.class).downloadBook("gone", events);
        await(() -> events.contains("pause gone"));
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.contains("complete " + H5));
    }

    @Test
    public void aNativeBookFetchesItsStructureFilesAndBlocksNoLaterDownload() {
        String paper = BookSdkArea.NATIVE_BOOK;
        // NATIVE_BOOK takes another path: its files land under EBOOK_FILEPATH, and each file's
        // config row holds an encrypt flag and an id, p1 for images/p1.png, which maps back to
        // that path.
        presenter.downloadBook(paper, "u1", "pc", "", events);
        await(() -> events.contains("complete " + paper));
        assertEquals(DTConstantsUtil.DOWNLOAD_SUCCESS, DTDbUtil.queryEbookById(paper).getStatus());
        assertTrue(new File(DTConstantsUtil.EBOOK_FILEPATH + paper + "/app/data/book/configs/pagesConfig.xml").isFile());
        assertTrue(DTDbUtil.queryEbookConfig(paper, "app/data/book/images/p1.png").getEncrypt());
        assertEquals("p1", DTDbUtil.queryEbookConfig(paper, "app/data/book/images/p1.png").getId());
        assertEquals("app/data/book/images/p1.png", DTDbUtil.queryIdsUrlsByJsonId("p1").get(0).getJsonUrl());

        // handed to the download service, a native book is left as it is
        Robolectric.setupService(DTNewBookDownloadService.class).downloadBook(paper, events);
        // The service leaves an already successful native book at DOWNLOAD_SUCCESS.
        assertEquals(DTConstantsUtil.DOWNLOAD_SUCCESS, DTDbUtil.queryEbookById(paper).getStatus());
        presenter.downloadBook(H5, "u1", "pc", "", events);
        await(() -> events.contains("complete " + H5));
    }

    @Test
    public void cachedBooksAreQueriedAndDeleted() {
        // Seeds a successful row and files by hand, with a 5-byte player file so the player cache
        // size reads 5.
        DTEbookDownLoadBean bean = new DTEbookDownLoadBean();
        bean.setEbook_id(H5);
        bean.setSource("platform");
        bean.setStatus(DTConstantsUtil.DOWNLOAD_SUCCESS);
        DTDbUtil.insertEbook(bean);
        String bookDir = DTConstantsUtil.INSTANCE.getH5BOOK_DATA_FILEPATH() + "/" + H5;
        FileIOUtils.writeFileFromString(bookDir + "/book/index.html", "<html></html>");
        FileIOUtils.writeFileFromString(DTConstantsUtil.INSTANCE.getH5BOOK_PLAYER_FILEPATH() + "/p1/reader.js", "12345");

        // These calls answer synchronously, so indexes 0 to 4 follow call order: the query with
        // only the cached book, size 5, the deleted ids, the player cache deletion, then size 0.
        presenter.queryBookFromIds("u1", new String[]{H5, "not-cached"}, results::add);
        presenter.getDisplayerCacheSize(results::add);
        presenter.delCacheBook(new String[]{H5}, results::add);
        presenter.delDisplayerCache(results::add);
        presenter.getDisplayerCacheSize(results::add);

        JSONObject query = JSON.parseObject(results.get(0)).getJSONObject("data");
        assertEquals(1, query.getJSONArray("books").size());
        assertEquals(DTConstantsUtil.DOWNLOAD_SUCCESS, query.getJSONArray("books").getJSONObject(0).getIntValue("status"));
        assertEquals(5, JSON.parseObject(results.get(1)).getJSONObject("data").getLongValue("size"));
        assertEquals(H5, JSON.parseObject(results.get(2)).getJSONObject("data").getJSONArray("book_ids").getString(0));
        // Deletion removes both the database row and the book's data folder.
        assertNull(DTDbUtil.queryEbookById(H5));
        assertFalse(new File(bookDir).exists());
        assertEquals(0, JSON.parseObject(results.get(4)).getJSONObject("data").getLongValue("size"));
    }
}
