/*
 * Builds requests by numeric code through RequestFactory, runs them on RequestQueue and waits
 * until the listener reports. They go to a local server whose address is set as a system property,
 * and the environment is set to 3, before each test. The first test walks through one request per
 * channel and reads the typed entity from each result. The others cover a refused reply, a failed
 * connection after the server stops, and a URL rule that sends one op to another channel.
 */
package com.pelbelor.xxxx.aphone.poc;

import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.URLConfigEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.util.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import app.common.utils.AppConfig;
import standin.StandInServer;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

/** J31: requests built by code, posted to their channel of the stand-in server and parsed. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    private StandInServer server;

    /** What the listener was told: the result, or the failure's reason. */
    private static class Outcome implements RequestListener {
        /**
         * result and failure both start null, and execute waits until one of them is set.
         */
        AbsResult result;
        String failure;
        int code;

        @Override
        public void onSuccess(Request request, AbsResult result) {
            this.result = result;
            // Records the request type, so a test can check which request was answered.
            this.code = request.getType();
        }

        @Override
        public void onFailure(Request request, String msg) {
            this.failure = msg;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        AppConfig.netEnvironment = 3;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("aphone.server");
    }

    private static Outcome execute(int code, Object... args) {
        Outcome outcome = new Outcome();
        RequestQueue.execute(RequestFactory.create(code, args), outcome);
        // await is given the condition that either callback has filled its field.
        await(() -> outcome.result != null || outcome.failure != null);
        return outcome;
    }

    private static Object ok(Outcome outcome) {
        // Success needs both a result and an R flag of true, and the message shows the failure
        // reason otherwise. getT returns the parsed entity, which each caller casts.
        assertTrue("failed: " + outcome.failure, outcome.result != null && outcome.result.getR());
        return outcome.result.getT();
    }

    @Test
    public void eachChannelAnswersItsRequest() throws Exception {
        // The token is cached under KEY_TOKEN, because the avatar upload below is refused without
        // a signed-in user.
        CacheUtils.put(OauthApplicationLike.KEY_TOKEN, "token-1");
        // resource
        Outcome version = execute(24);
        assertEquals(24, version.code);
        ApkVersionInfoEntity release = (ApkVersionInfoEntity) ok(version);
        // Version 2 and an app_url on the local server are what that server answers.
        assertEquals(2, release.version_code);
        assertTrue(release.app_url.startsWith(server.baseUrl()));
        // public
        List<?> shares = (List<?>) ok(execute(27, 1));
        assertEquals("一起来学英语", ((SocializeShareEntity) shares.get(0)).title);
        // edu
        assertNotNull(ok(execute(310, "abctime")));
        // pay: the billing stand-in answers unpaid
        assertEquals(0, ((UserMemberEntity) ok(execute(60, 1))).status);
        // homework
        assertNotNull(ok(execute(111, 9, new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(80, 100)), 1)));
        // qk
        ModelInfoEntity model = (ModelInfoEntity) ok(execute(826, 1));
        assertEquals(2, model.video_list.size());
        // scan
        assertNotNull(ok(execute(830, "uuid-1", "token-1", 1, "")));
        // user: the avatar is stored and served back
        SendUploadAvatarEntity avatar = new SendUploadAvatarEntity();
        // The avatar is the base64 of the text "jpeg", so the file stored as avatar/<image_id>.jpg
        // must read back as that text.
        avatar.base64_str = Base64.getEncoder().encodeToString("jpeg".getBytes(StandardCharsets.UTF_8));
        UploadAvatarEntity uploaded = (UploadAvatarEntity) ok(execute(23, avatar));
        assertEquals("jpeg", new String(server.stored("avatar/" + uploaded.image_id + ".jpg"), StandardCharsets.UTF_8));
        // upload/edu: multipart
        File file = File.createTempFile("answer", ".txt");
        // The temp file's text must come back from upload/<id>.txt, and its type must be reported
        // as txt.
        Files.write(file.toPath(), "my answer".getBytes(StandardCharsets.UTF_8));
        UploadRespEntity upload = (UploadRespEntity) ok(execute(488, file));
        assertEquals("txt", upload.type);
        assertEquals("my answer", new String(server.stored("upload/" + upload.id + ".txt"), StandardCharsets.UTF_8));
    }

    @Test
    public void refusedReplyHasRFalseAndItsReason() throws Exception {
        // Module 99 is refused with a result rather than a failure: getR is false and the message
        // comes from the server.
        Outcome outcome = execute(826, 99);
        assertFalse(outcome.result.getR());
        assertEquals("没有该知识模块", outcome.result.getMsg());
        // an upload without a signed-in user is refused
        CacheUtils.put(OauthApplicationLike.KEY_TOKEN, "");
        SendUploadAvatarEntity avatar = new SendUploadAvatarEntity();
        avatar.base64_str = "AAAA";
        assertEquals("未登录", execute(23, avatar).result.getMsg());
    }

    @Test
    public void failedConnectionReachesOnFailure() throws Exception {
        // The server is stopped before the request is sent, so the connection fails and onFailure
        // gets a reason while result stays null.
        server.stop();
        Outcome outcome = execute(24);
        assertNotNull(outcome.failure);
    }

    @Test
    public void urlRuleRedirectsItsOpOnly() throws Exception {
        URLConfigEntity rule = new URLConfigEntity();
        // The rule maps the resource channel's URL, for the op resource.app.getapkversioninfo
        // only, to the public channel's URL.
        rule.original_url = AppConfig.getChannelUrl(AppConfig.CHANNEL_RESOURCE);
        rule.op_key = "resource.app.getapkversioninfo";
        rule.new_url = AppConfig.getChannelUrl(AppConfig.CHANNEL_PUBLIC);
        UrlConfigHolder.saveUrlConfig(new ArrayList<>(Arrays.asList(rule)));
        // the rules are kept: the app's start reads them back
        UrlConfigHolder.urlConfigs = null;
        UrlConfigHolder.loadUrlConfig(RuntimeEnvironment.getApplication());
        // the public channel has no such op, so the redirected request is refused there
        assertNotNull(execute(24).failure);
        // Request 27 belongs to the public channel and still succeeds.
        assertTrue(execute(27, 2).result.getR());
    }
}
