package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.common.utils.AppConfig;
import standin.StandInServer;
import zhl.common.oauth.OauthApplicationLike;

/** Requests a page reaches through the bridge: share config 27 (J10) and model info 826 (J06). */
@RunWith(RobolectricTestRunner.class)
public class BridgeRequestsTest {

    private StandInServer server;
    private CommonWebViewActivity activity;
    private ProgressWebView.JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        AppConfig.netEnvironment = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("URL", AppConfig.getWebUrl());
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        bridge = ((ProgressWebView) activity.findViewById(R.id.web_view)).getmJsObject();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("aphone.server");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean loading() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("progress_dialog") != null;
    }

    @Test
    public void shareAsksTheConfigOfItsTypeAndToastsARefusal() throws Exception {
        // sharing is for a signed-in user, whose id and token the share links carry
        UserEntity user = new UserEntity();
        user.user_id = 7;
        OwnApplicationLike.loginUser(user);
        CacheUtils.put(OauthApplicationLike.KEY_TOKEN, "t0k3n");
        bridge.toCallShare("", "", "", "", new int[]{1}, 1, "", "");
        // the loading dialog stays until the reply is handled
        await(() -> !server.received("config.common.getshareconfig").isEmpty() && !loading());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("1", server.received("config.common.getshareconfig").get(0).get("type"));

        bridge.toCallShare("", "", "", "", new int[]{1}, 9, "", "");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有类型 9 的分享配置", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
    }
}
