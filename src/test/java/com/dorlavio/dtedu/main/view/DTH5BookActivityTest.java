/*
 * Tests the H5 reader activity in three situations. First, a book downloaded and opened through
 * DTBookPresenter.openBook, then served from disk with the server stopped. Second, a platform book
 * whose listing cannot be fetched. Third, a platform book with no files on disk, fetched as
 * requested. setUp sets robolectric.bindRealServices, starts the server behind the licence check
 * and builds the book's CDN base URL; tearDown clears the property and stops the server. intercept
 * calls the WebView client's shouldInterceptRequest directly, because the shadow WebView only
 * records URLs. openPlatformBook writes a database row for the book before starting the activity.
 */
package com.dorlavio.dtedu.main.view;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;
import com.dorlavio.dtedu.callback.DTOnOpenBookListener;
import com.dorlavio.dtedu.main.presenter.DTBookPresenter;
import com.dorlavio.dtedu.main.presenter.DTBookPresenterTest;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDbUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import standin.BookSdkArea;
import standin.StandInServer;

/**
 * The H5 book reader, started as DtBook.toOpenH5Book starts it, from behind the SDK's licence
 * check (the JWT key stands in SP as a passed init would leave it).
 */
@RunWith(RobolectricTestRunner.class)
public class DTH5BookActivityTest {
    private static final String H5 = BookSdkArea.H5_BOOK;

    private StandInServer server;
    /**
     * The server's BookSdkArea, the source of the expected file bytes.
     */
    private BookSdkArea books;
    private String bookUrl;

    @Before
    public void setUp() throws Exception {
        // A JVM-wide system property, cleared in tearDown so it does not carry over to other test
        // classes.
        System.setProperty("robolectric.bindRealServices", "true");
        server = DTBookPresenterTest.startBehindTheLicenceCheck();
        books = server.area(BookSdkArea.class);
        // Every URL requested below is this base plus a relative path such as index.html or
        // player/reader.js.
        bookUrl = server.baseUrl() + "/booksdk/cdn/" + H5 + "/";
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        server.stop();
    }

    @Test
    public void aDownloadedBookOpensFromDiskAndAnswersThePage() throws Exception {
        DTBookPresenterTest.download(H5);
        // A one-slot array, so the anonymous listener can hand back the intent.
        Intent[] started = {null};
        Context context = RuntimeEnvironment.getApplication();
        // Only toOpenH5Book builds an intent, storing the user id u1 that web2GetUserId reports
        // later; the other callbacks do nothing.
        new DTBookPresenter().openBook("u1", H5, "", new DTOnOpenBookListener() {
            public void toOpenBook() { }
            public void toOpenH5Book() {
                SPUtils.getInstance().put("dt_user_id", "u1");
                started[0] = new Intent(context, DTH5BookActivity.class).putExtra("book_id", H5).putExtra("module", "all");
            }
            public void toUpdateBook() { }
            public void onError(String msg) { }
        });
        server.stop();  // from here on everything comes from disk
        DTH5BookActivity activity = Robolectric.buildActivity(DTH5BookActivity.class, started[0]).setup().get();
        ShadowWebView web = shadowOf(activity.getWebview());
        await(() -> (bookUrl + "index.html").equals(web.getLastLoadedUrl()));

        // Both the page and reader.js are served from disk, reader.js matching the server's bytes
        // even though the server is stopped.
        String page = read(intercept(activity, bookUrl + "index.html"));
        assertTrue(page.contains("<p>1 + 1 = 2</p>"));
        assertArrayEquals(books.file(H5, "player/reader.js"), intercept(activity, bookUrl + "player/reader.js").getData().readAllBytes());

        // The activity is registered as the page's "app" JavaScript interface, so its bridge
        // methods are called on it directly.
        DTH5BookActivity app = (DTH5BookActivity) web.getJavascriptInterface("app");
        app.web2Put("last_page", "3");
        // web2Get answers through mobileInit with the method name, the key and the value stored by
        // web2Put: ('web2Get','last_page','3').
        app.web2Get("last_page");
        assertEquals("javascript:mobileInit('web2Get','last_page','3')", web.getLastLoadedUrl());
        app.web2GetUserId();
        assertEquals("javascript:mobileInit('web2GetUserId','','u1')", web.getLastLoadedUrl());
        // web2Back finishes the activity with RESULT_OK and the book id as ebook_id.
        app.web2Back();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(H5, shadowOf(activity).getResultIntent().getStringExtra("ebook_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBookWhoseListingCannotBeFetchedDropsTheDialogAndLetsBackLeave() {
        // missing.json is not on the server, so fetching the listing fails.
        DTH5BookActivity activity = openPlatformBook("missing.json");
        // Requires a dialog to have been shown; the test waits until it is hidden.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A full back press as a down and an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** A book none of whose files are on disk yet: the reader fetches each as the page asks. */
    @Test
    public void interceptionServesDiskFilesFetchesMissingOnesAndKeepsToTheBookFolders() throws Exception {
        DTH5BookActivity activity = openPlatformBook("filelist.json");
        await(() -> (bookUrl + "index.html").equals(shadowOf(activity.getWebview()).getLastLoadedUrl()));
        // The listing's player version p1 is recorded in the database. Player files go under
        // H5BOOK_PLAYER_FILEPATH/p1/ and book files under H5BOOK_DATA_FILEPATH/ plus the book id.
        assertEquals("p1", DTDbUtil.queryEbookById(H5).getPlayer_version());
        String player = DTConstantsUtil.INSTANCE.getH5BOOK_PLAYER_FILEPATH() + "/p1/";
        String data = DTConstantsUtil.INSTANCE.getH5BOOK_DATA_FILEPATH() + "/" + H5 + "/";

        // missing: fetched from the CDN into the player's or the book's folder, decrypted
        assertArrayEquals(books.file(H5, "player/reader.css"), intercept(activity, bookUrl + "player/reader.css").getData().readAllBytes());
        assertArrayEquals(books.file(H5, "player/reader.css"), FileIOUtils.readFile2BytesByChannel(player + "player/reader.css"));
        // The response is the readable JSON, while the file on disk holds exactly the server's
        // bytes. The ?t=1 query does not enter the file name.
        assertEquals("{\"page\":1,\"title\":\"数一数\"}", read(intercept(activity, bookUrl + "book/pages/1.json?t=1")));
        assertArrayEquals(books.file(H5, "book/pages/1.json"), FileIOUtils.readFile2BytesByChannel(data + "book/pages/1.json"));

        // on disk, unencrypted: served as it stands, with the type of its extension
        FileIOUtils.writeFileFromString(data + "book/theme.css", "h1 { color: red; }");
        WebResourceResponse css = intercept(activity, bookUrl + "book/theme.css");
        // The MIME type follows the extension: .css gives text/css.
        assertEquals("text/css", css.getMimeType());
        assertEquals("h1 { color: red; }", read(css));

        // neither on disk nor on the CDN, or outside the book's folder: left to the WebView
        assertNull(intercept(activity, bookUrl + "book/pages/2.json"));
        assertFalse(FileUtils.isFileExists(data + "book/pages/2.json"));
        assertNull(intercept(activity, bookUrl + "..%2F..%2Fplayer%2Fp1%2Fplayer%2Freader.css"));
    }

    private static WebResourceResponse intercept(DTH5BookActivity activity, String url) {
        WebView view = activity.getWebview();
        // Only the URL varies; the rest describes a plain GET with no headers, not for the main
        // frame.
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private static String read(WebResourceResponse response) throws IOException {
        // Response bodies are read whole as UTF-8.
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Opens the reader on a platform book whose listing is the given file in the book's CDN folder. */
    private DTH5BookActivity openPlatformBook(String listing) {
        // Marks the book as a successful platform download whose listing URL is download_path and
        // whose files come from cdn_host. The activity finds the row by the book_id extra.
        DTEbookDownLoadBean bean = new DTEbookDownLoadBean();
        bean.setEbook_id(H5);
        bean.setSource("platform");
        bean.setDownload_path(bookUrl + listing);
        bean.setCdn_host(server.baseUrl());
        bean.setStatus(DTConstantsUtil.DOWNLOAD_SUCCESS);
        DTDbUtil.insertEbook(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTH5BookActivity.class).putExtra("book_id", H5);
        return Robolectric.buildActivity(DTH5BookActivity.class, intent).setup().get();
    }
}
