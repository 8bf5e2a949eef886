/*
 * Tests the local HTTP file server over real connections. setUp writes one 16-byte slice under the
 * book path, clears the stored port, starts the server and then waits until a positive port is
 * stored in SPUtils. The URL from getLocalServicePlayVideoPath depends on that port. The tests
 * request the slice whole and by Range, ask for missing or out-of-root paths, and check that stop
 * closes the port. useBookStorage is public so DTVideoPlayActivityTest can place storage the same
 * way.
 */
package com.dorlavio.dtedu.service.localhttp;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTVideoServiceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;

/** The local file server as the book screen starts it (DTVideoServiceUtils.init) and stops it. */
@RunWith(RobolectricTestRunner.class)
public class DTVFSServiceTest {
    /**
     * Sixteen ASCII bytes, so each byte's index is easy to read off in the range checks: bytes 4
     * to 9 are the characters 4 to 9, and the last three are d, e and f.
     */
    private static final byte[] SLICE = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /**
     * Robolectric gives each test its own external storage, but the app's paths are static: the
     * server's root is set to the one that DTConstantsUtil's paths were made under.
     */
    public static void useBookStorage() {
        String books = DTConstantsUtil.EBOOK_FILEPATH;
        // Keeps EBOOK_FILEPATH up to where LOCAL_SERVER_PATH begins. If EBOOK_FILEPATH did not
        // contain LOCAL_SERVER_PATH, indexOf would give -1 and substring would throw.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(books.substring(0, books.indexOf(DTConstantsUtil.LOCAL_SERVER_PATH))));
    }

    @Before
    public void setUp() {
        useBookStorage();
        // Set before init starts the server and cleared in tearDown, so the property holds only
        // for the test in between.
        System.setProperty("robolectric.bindRealServices", "true");
        // The file the tests fetch, stored at b1/app/video/v1/encrypt0.ts relative to the book
        // path that the server's URLs start from.
        FileIOUtils.writeFileFromBytesByChannel(DTConstantsUtil.EBOOK_FILEPATH + "b1/app/video/v1/encrypt0.ts", SLICE, true);
        // Without this removal, a port stored by an earlier run could satisfy the await below
        // before this init has stored its own.
        SPUtils.getInstance().remove(DTConstantsUtil.VFS_SERVICE_PORT);
        DTVideoServiceUtils.Companion.init(RuntimeEnvironment.getApplication());
        // Keeps the main looper running until the started server has stored a positive port,
        // because open builds every URL from it.
        await(() -> SPUtils.getInstance().getInt(DTConstantsUtil.VFS_SERVICE_PORT) > 0);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        // Any work that stop posts to the main thread runs when the looper idles on the next line,
        // before the next test starts.
        DTVideoServiceUtils.Companion.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servesFilesUnderTheRootAndRangesAsTheirPart() throws Exception {
        String slice = "b1/app/video/v1/encrypt0.ts";
        HttpURLConnection whole = open(slice, null);
        assertEquals(200, whole.getResponseCode());
        assertArrayEquals(SLICE, read(whole));

        // The range is inclusive: 4-9 is six bytes. copyOfRange therefore ends at 10, and the
        // header's total is the full length 16.
        HttpURLConnection part = open(slice, "bytes=4-9");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 4-9/16", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(SLICE, 4, 10), read(part));

        // With no end, the range runs to the last byte: 10- on 16 bytes gives 10-15, six bytes.
        HttpURLConnection open = open(slice, "bytes=10-");
        assertEquals("bytes 10-15/16", open.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(SLICE, 10, 16), read(open));

        // A suffix range counts back from the end: -3 on 16 bytes starts at 16 - 3 = 13 and ends
        // at 15.
        HttpURLConnection suffix = open(slice, "bytes=-3");
        assertEquals(206, suffix.getResponseCode());
        assertEquals("bytes 13-15/16", suffix.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(SLICE, 13, 16), read(suffix));

        // Both a missing file and a path whose percent-encoded dot segments climb above the root
        // get 404 rather than a body.
        assertEquals(404, open("b1/app/video/v1/missing.ts", null).getResponseCode());
        assertEquals(404, open("%2e%2e/%2e%2e/%2e%2e/%2e%2e/%2e%2e/%2e%2e/etc/hostname", null).getResponseCode());
    }

    @Test
    public void stopEndsTheServer() throws Exception {
        assertEquals(200, open("b1/app/video/v1/encrypt0.ts", null).getResponseCode());
        // The port is read while the server still runs, so the probe below targets the socket that
        // stop should close.
        int port = SPUtils.getInstance().getInt(DTConstantsUtil.VFS_SERVICE_PORT);
        DTVideoServiceUtils.Companion.stop();
        // Polls with a plain socket. A successful connect closes it and keeps await looping, and
        // the first refused connect ends the wait. If connections keep succeeding, MainLooper's
        // timeout fails the test.
        await(() -> {
            try (Socket connected = new Socket("127.0.0.1", port)) {
                return false;
            } catch (IOException refused) {
                return true;
            }
        });
    }

    /**
     * The request is sent only when a response method or the input stream is first used. That is
     * why the Range header can still be set here after openConnection.
     */
    private static HttpURLConnection open(String path, String range) throws IOException {
        URL url = new URL(DTVideoServiceUtils.Companion.getLocalServicePlayVideoPath() + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        return connection;
    }

    /**
     * Reads the whole body. For an error status such as 404, getInputStream throws, so the tests
     * call this only on responses they expect to succeed.
     */
    private static byte[] read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
