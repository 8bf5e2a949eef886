/*
 * Drives the web page's audio bridges inside a running CommonWebViewActivity under Robolectric,
 * against a local server started for each test. setUp points the app at that server through the
 * "aphone.server" system property, gives every shadow media player a 2000 ms duration, and keeps
 * the page's shadow WebView. Tests call the bridge objects the page registers as JavaScript
 * interfaces, then read the javascript: URL last loaded into the page to see which callback fired.
 * Player state comes from the player held by the MediaPlayerController singleton. tearDown
 * destroys the activity, releases DownloadManager, stops the server and clears the property, in
 * that order.
 */
package com.pelbelor.xxxx.aphone.ui;

import static com.pelbelor.app.aphone.MainLooper.await;
import static com.pelbelor.app.aphone.MainLooper.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.webkit.WebView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** J12: the page's audio through the bridge, on audio that the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
public class WebAudioTest {
    private StandInServer server;
    private ActivityController<CommonWebViewActivity> controller;
    private ShadowWebView page;

    /** Keeps the answer sounds' pools, which the bridge makes and drops. */
    @Implements(SoundPool.class)
    public static class RecordedSoundPool extends ShadowSoundPool {
        /**
         * Static, so it outlives any one pool and any one test; each load call appends the pool
         * again, and a test must clear it before relying on indexes.
         */
        static final List<RecordedSoundPool> pools = new ArrayList<>();

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            // Recorded before delegating, so the list order is the order of load calls.
            pools.add(this);
            return super.load(context, resId, priority);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        // MediaInfo(2000, 0) is a 2000 ms duration with no preparation delay, which is why
        // progress callbacks report 2.0 as the total and why idle(2100) reaches the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("URL", server.baseUrl() + "/app/index.html");
        // setup() runs the activity through create, start and resume, so the page is loaded and
        // its JavaScript interfaces are registered before any test runs.
        controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        ProgressWebView web = controller.get().findViewById(R.id.web_view);
        // The ProgressWebView wraps a WebView; its shadow records addJavascriptInterface objects
        // and the last URL passed to loadUrl.
        page = shadowOf((WebView) web.getView());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        DownloadManager.releaseAll();
        server.stop();
        System.clearProperty("aphone.server");
    }

    /**
     * Returns null until the singleton has created a player, so await keeps polling instead of
     * failing early.
     */
    private static ShadowMediaPlayer.State state() {
        MediaPlayer player = MediaPlayerController.getInstance().mediaPlayer;
        return player == null ? null : shadowOf(player).getState();
    }

    private String last() {
        // Runs posted main-thread work first, so a loadUrl the bridge posted has taken effect
        // before the URL is read.
        ShadowLooper.idleMainLooper();
        return page.getLastLoadedUrl();
    }

    @Test
    public void nativeAudioIsCachedPlayedWithProgressControlledAndPlayedAgainFromTheCache() throws Exception {
        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) page.getJavascriptInterface("zhlWebView");
        String url = server.fileUrl("audio/lesson1.wav");
        bridge.playAudioForNativeWithUrl(url, "onTime", "onStop", "onEnd");
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        // The cache file for type 2, id 0 and this URL must hold exactly the bytes the server
        // stores.
        assertArrayEquals(server.stored("audio/lesson1.wav"), Files.readAllBytes(new File(DownloadManager.buildFilePath(2, 0, url)).toPath()));
        idle(300);
        // After 300 ms of play the page gets onTime with a position of 0.x seconds and a duration
        // of 2.0, since 2000 ms is reported in seconds.
        assertTrue(last(), last().contains("onTime(0.") && last().endsWith(", 2.0);}"));

        // An actionType of 2 sent as JSON pauses the native player, as the next assertion checks.
        bridge.playAudioWithParameter("{\"actionType\":2}");
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        bridge.seekAudioForNativeWithTime(1.5f);
        // Seeking to 1.5 s is reported right away as onTime(1.5, 2.0), even while paused.
        assertTrue(last(), last().contains("onTime(1.5, 2.0)"));
        bridge.playAudioForNative();
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        // From 1.5 s of a 2.0 s track, 600 ms is enough to pass the end, so onEnd must have fired.
        idle(600);
        assertTrue(last(), last().contains("onEnd()"));

        // With the server stopped and DownloadManager released, the second play can only start if
        // the file cached on disk is used.
        server.stop();
        DownloadManager.releaseAll(); // as after a restart: the cache is found on disk
        bridge.playAudioForNativeWithUrl(url, "onTime", "onStop", "onEnd");
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        bridge.stopAudioForNative();
        assertEquals(ShadowMediaPlayer.State.STOPPED, state());
        assertTrue(last(), last().contains("onStop()"));
    }

    @Test
    public void thePageAudioPlayerPlaysPausesAndEndsAndOnlineAudioStops() throws Exception {
        String url = server.fileUrl("audio/lesson2.wav");
        ProgressWebView.AudioPlayerBridge audio = (ProgressWebView.AudioPlayerBridge) page.getJavascriptInterface("zhlWebViewAudioPlayer");
        audio.play(url);
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        audio.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        audio.play(url);
        // 2100 ms is past the 2000 ms duration, so the player has completed and the page's ended
        // handler was called.
        idle(2100);
        assertEquals("javascript:audioPlay.ended()", last());
        audio.play(url);
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        audio.stop();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STOPPED, state());

        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) page.getJavascriptInterface("zhlWebView");
        // The online bridge plays the same URL; stopping it must call the page's stop callback.
        bridge.playAudioForOnlineWithUrl(url, "onEnd", "onStop");
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        bridge.stopAudioForOnline();
        assertTrue(last(), last().contains("onStop()"));
    }

    @Test
    public void aPlayerErrorEndsTheNativeAudio() throws Exception {
        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) page.getJavascriptInterface("zhlWebView");
        bridge.playAudioForNativeWithUrl(server.fileUrl("audio/lesson2.wav"), "onTime", "onStop", "onEnd");
        await(() -> state() == ShadowMediaPlayer.State.STARTED);
        // Firing the error listener directly stands for any playback failure; the bridge must
        // answer with the end callback.
        shadowOf(MediaPlayerController.getInstance().mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertTrue(last(), last().contains("onEnd()"));
    }

    @Test
    @Config(shadows = RecordedSoundPool.class)
    public void answerSoundsPlayOnceLoaded() {
        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) page.getJavascriptInterface("zhlWebView");
        // The list is static and survives earlier tests, so it is emptied before the two answer
        // sounds are requested.
        RecordedSoundPool.pools.clear();
        bridge.playQsAnswerAudio(1);
        bridge.playQsAnswerAudio(0);
        ShadowLooper.idleMainLooper();
        // Pools appear in load order: the first request (1) loads the right sound, the second (0)
        // the wrong sound.
        RecordedSoundPool right = RecordedSoundPool.pools.get(0);
        RecordedSoundPool wrong = RecordedSoundPool.pools.get(1);
        // Sounds play only from the load-complete listener, so marking each resource loaded is
        // what triggers playback.
        right.notifyResourceLoaded(R.raw.right_sound, true);
        wrong.notifyResourceLoaded(R.raw.wrong_sound, true);
        assertTrue(right.wasResourcePlayed(R.raw.right_sound));
        assertTrue(wrong.wasResourcePlayed(R.raw.wrong_sound));
    }

    @Test
    public void clearDownloadStopsTheAudioBeforeItPlays() throws Exception {
        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) page.getJavascriptInterface("zhlWebView");
        String url = server.fileUrl("audio/lesson2.wav");
        bridge.playAudioForNativeWithUrl(url, "onTime", "onStop", "onEnd");
        // Called at once, before the download can finish, so the audio must never get as far as
        // playing.
        bridge.clearDownload();
        // A fixed wait of about 300 ms replaces await, since the expected outcome is that nothing
        // happens.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse(new File(DownloadManager.buildFilePath(2, 0, url)).exists());
        assertFalse(last().contains("onTime("));
    }
}
