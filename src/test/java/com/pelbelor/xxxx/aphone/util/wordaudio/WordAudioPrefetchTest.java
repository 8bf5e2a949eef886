/*
 * Runs word-list requests 195 and 223 through RequestQueue against a local StandInServer and
 * checks which words' audio files the download code writes to disk. The result depends on the
 * network type set in the shadowed ConnectivityManager. setUp starts the server and points the app
 * at it through the aphone.server system property before each test, and tearDown stops it and
 * clears the property.
 */
package com.pelbelor.xxxx.aphone.util.wordaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestQueue;
import zhl.common.request.RequestListener;

/** J40: the word lists of requests 195 and 223 prefetch their words' audio on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class WordAudioPrefetchTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps later test classes from sending requests to a server that
        // has stopped.
        System.clearProperty("aphone.server");
    }

    private void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a connected one of the given type, so any check for Wi-Fi
        // sees either TYPE_WIFI or TYPE_MOBILE.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private File audio(String word) {
        // This is the path where the download code would save the server's file for
        // word/<word>.wav. Tests look only at that path.
        return new File(DownloadManager.buildFilePath(2, 0, server.fileUrl("word/" + word + ".wav")));
    }

    /** Runs a request and waits until the given words' audio is on disk, or a while. */
    private void run(int code, List<String> words, Object... args) throws InterruptedException {
        // The listener does nothing because results are judged only by files on disk, which may
        // appear after the request has finished.
        RequestQueue.execute(RequestFactory.create(code, args), new RequestListener() {
            @Override
            public void onSuccess(zhl.common.request.Request request, zhl.common.request.AbsResult result) {
            }

            @Override
            public void onFailure(zhl.common.request.Request request, String msg) {
            }
        });
        // Polls at most 300 times, idling the main looper and then sleeping 10 ms, so it waits a
        // little over 3 s at most. It stops early once every expected file exists. When a file
        // should not appear, the full 300 rounds run before the assertion.
        for (int i = 0; i < 300 && !words.stream().allMatch(w -> audio(w).exists()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void wordListAndSearchAudioArePrefetchedOnWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        run(195, Arrays.asList("hello", "goodbye"), Arrays.asList(301), Arrays.asList(3011), false);
        // Comparing bytes with what the server stores catches a partial or altered download, not
        // only a missing one.
        assertArrayEquals(server.stored("word/hello.wav"), java.nio.file.Files.readAllBytes(audio("hello").toPath()));
        assertTrue(audio("goodbye").exists());
        run(223, Arrays.asList("father"), "fa");
        assertTrue(audio("father").exists());
    }

    /** Off Wi-Fi only a homework's word list is fetched. */
    @Test
    public void offWifiOnlyHomeworkAudioIsFetched() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        run(195, Arrays.asList("father"), Arrays.asList(301), Arrays.asList(3012), false);
        assertFalse(audio("father").exists());
        // The last argument is the only change from the run above, and only with true is the audio
        // fetched off Wi-Fi.
        run(195, Arrays.asList("mother"), Arrays.asList(301), Arrays.asList(3012), true);
        assertTrue(audio("mother").exists());
    }
}
