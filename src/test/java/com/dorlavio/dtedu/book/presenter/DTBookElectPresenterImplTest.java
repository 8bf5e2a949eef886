/*
 * Checks that a playback event passed to DTBookElectPresenterImpl reaches StandInServer's book
 * area as one behavior record carrying the event's fields. setUp reuses
 * DTBookPresenterTest.startBehindTheLicenceCheck, so the server, the JWT key and secret in SP and
 * the app's start are the same as there; tearDown stops the server.
 */
package com.dorlavio.dtedu.book.presenter;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorlavio.dtedu.bean.DTPlayBackEvent;
import com.dorlavio.dtedu.main.presenter.DTBookPresenterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.BookSdkArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DTBookElectPresenterImplTest {
    private StandInServer server;
    private BookSdkArea books;

    @Before
    public void setUp() throws Exception {
        server = DTBookPresenterTest.startBehindTheLicenceCheck();
        books = server.area(BookSdkArea.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A played video's event, handed on as DTBookMainActivity.event does. */
    @Test
    public void playbackReachesTheServerAsASignedRequest() {
        DTPlayBackEvent event = new DTPlayBackEvent();
        event.setPlayDuration(90L);
        event.setResourcesType("video");
        event.setResourcesId("v1");
        event.setResourcesName("认识数字");
        event.setChapterName("第一单元");
        event.setResourcesPath("/app/video/v1/");
        // The event's getters fill their parameters; the rest are fixed, module "jingjiang" among
        // them.
        new DTBookElectPresenterImpl(null).playBackBehaviorForResource("u1", BookSdkArea.H5_BOOK, "android",
                event.getPlayDuration(), "jingjiang", event.getResourcesType(), event.getResourcesId(),
                event.getResourcesName(), event.getChapterName(), event.getResourcesPath(), "32", "code-1");

        // The call returns before the request ends, so the test waits until the area has recorded
        // a behavior.
        await(() -> !books.behaviors.isEmpty());
        Map<String, Object> params = books.behaviors.get(0);
        assertEquals("access_book_resources", params.get("behavior"));
        // Read as a Number, since the parsed type may be Integer or Long.
        assertEquals(90, ((Number) params.get("play_duration")).intValue());
        assertEquals("v1", params.get("resources_id"));
        assertEquals("第一单元", params.get("chapter_name"));
        assertEquals("jingjiang", params.get("module_type"));
        // The fields must not carry the secret itself.
        assertFalse(params.containsKey("secret"));
    }
}
