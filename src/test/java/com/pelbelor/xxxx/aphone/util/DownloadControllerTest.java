/*
 * Runs DownloadController against a local server and records each DownloadListener callback in
 * order in a Heard. Resources are type 2 and their id is not set, matching the id 0 the other path
 * checks use; DownloadManager derives both the final and the temporary path from type, id and URL.
 * A finished download must leave the whole file at the final path and no temporary file. Pause and
 * retry are checked by starting a new controller with the same id and a new listener. tearDown
 * releases DownloadManager before stopping the server.
 */
package com.pelbelor.xxxx.aphone.util;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** J33: resource downloads from the stand-in server with progress, pause, resume and retry. */
@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
    private StandInServer server;

    /** What a download told its listener, in order: start, the progress values, pause, success, failure. */
    private static class Heard implements DownloadController.DownloadListener {
        /**
         * Holds strings for the events and Integer values for progress, so order and values can be
         * compared in one list.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }

        @Override
        public void onProgress(int progress) {
            calls.add(progress);
        }

        /**
         * True only after success or failure; a pause alone does not end the wait.
         */
        boolean ended() {
            return calls.contains("success") || calls.contains("failure");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void tearDown() {
        DownloadManager.releaseAll();
        server.stop();
    }

    private ResourceFileEn resource(String name, long size) {
        ResourceFileEn resource = new ResourceFileEn();
        resource.type = 2;
        resource.url = server.fileUrl(name);
        // The declared size; some tests give the stored file's length and others pass 0.
        resource.size = size;
        return resource;
    }

    private static DownloadController start(int id, Heard heard, ResourceFileEn... resources) {
        DownloadController controller = new DownloadController(id, RuntimeEnvironment.getApplication(), Arrays.asList(resources), heard);
        controller.start();
        return controller;
    }

    private void assertDownloaded(ResourceFileEn resource, String name) throws Exception {
        String path = DownloadManager.buildFilePath(resource.type, resource.id, resource.url);
        assertArrayEquals(server.stored(name), Files.readAllBytes(new File(path).toPath()));
        // The temporary file must be gone, so a download that is done has moved its data to the
        // final path.
        assertFalse(new File(DownloadManager.buildTempFilePath(resource.type, resource.id, resource.url)).exists());
    }

    @Test
    public void progressRunsToTheEndThenTheFilesAreInPlace() throws Exception {
        ResourceFileEn first = resource("audio/lesson1.wav", server.stored("audio/lesson1.wav").length);
        ResourceFileEn second = resource("audio/lesson2.wav", server.stored("audio/lesson2.wav").length);
        Heard heard = new Heard();
        start(31, heard, first, second);
        await(heard::ended);

        List<Object> calls = heard.calls;
        assertEquals("start", calls.get(0));
        assertEquals("success", calls.get(calls.size() - 1));
        // Everything between start and success is progress, which must be non-empty, never fall
        // and end at 100.
        List<Object> progress = calls.subList(1, calls.size() - 1);
        assertFalse(progress.isEmpty());
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(calls.toString(), (Integer) progress.get(i) >= (Integer) progress.get(i - 1));
        }
        assertEquals(calls.toString(), 100, progress.get(progress.size() - 1));
        assertDownloaded(first, "audio/lesson1.wav");
        assertDownloaded(second, "audio/lesson2.wav");
    }

    @Test
    public void aPausedDownloadResumesToTheWholeFile() throws Exception {
        ResourceFileEn lesson = resource("audio/lesson2.wav", 0);
        Heard heard = new Heard();
        // Pausing right after start gives exactly start, progress 0 and pause, all recorded before
        // pause returns.
        start(32, heard, lesson).pause();
        assertEquals(Arrays.asList("start", 0, "pause"), heard.calls);
        // About 200 ms of idling shows that no further callbacks or file appear once paused.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("start", 0, "pause"), heard.calls);
        assertFalse(new File(DownloadManager.buildFilePath(2, 0, lesson.url)).exists());

        Heard resumed = new Heard();
        // A new controller with the same id 32 and a new listener must carry the download through
        // to the whole file.
        start(32, resumed, lesson);
        await(resumed::ended);
        assertEquals("success", resumed.calls.get(resumed.calls.size() - 1));
        assertDownloaded(lesson, "audio/lesson2.wav");
    }

    @Test
    public void aFailedDownloadIsReportedAndCanBeRetried() throws Exception {
        ResourceFileEn missing = resource("audio/lesson9.wav", 0);
        Heard heard = new Heard();
        start(33, heard, missing);
        await(heard::ended);
        assertEquals(Arrays.asList("start", 0, "failure"), heard.calls);
        // A failure also shows a toast with this exact text.
        assertEquals("下载资源失败，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(DownloadManager.buildFilePath(2, 0, missing.url)).exists());

        // Storing the file now lets the retry with the same id 33 succeed where the first try got
        // nothing.
        server.store("audio/lesson9.wav", StandInServer.silentWav(5));
        Heard retried = new Heard();
        start(33, retried, missing);
        await(retried::ended);
        assertEquals("success", retried.calls.get(retried.calls.size() - 1));
        assertDownloaded(missing, "audio/lesson9.wav");
    }

    @Test
    public void aFailedTaskOfSeveralFilesCanBeRetried() throws Exception {
        ResourceFileEn lesson = resource("audio/lesson1.wav", server.stored("audio/lesson1.wav").length);
        // One file exists and one does not, so the task of both fails as a whole until the missing
        // file is stored.
        ResourceFileEn missing = resource("audio/lesson8.wav", 0);
        Heard heard = new Heard();
        start(34, heard, lesson, missing);
        await(heard::ended);
        assertEquals("failure", heard.calls.get(heard.calls.size() - 1));

        server.store("audio/lesson8.wav", StandInServer.silentWav(5));
        Heard retried = new Heard();
        start(34, retried, lesson, missing);
        await(retried::ended);
        assertEquals("success", retried.calls.get(retried.calls.size() - 1));
        assertDownloaded(missing, "audio/lesson8.wav");
    }
}
