/*
 * Runs bridge calls whose answers come from a local server started before each test. The app's
 * server and OCR addresses point at that server through system properties, and user 1001 is signed
 * in with token token-1. Results arrive from background work, so each check waits with await, or
 * idles the main looper, before reading started intents, toasts, dialogs, preferences or files.
 * The Page helper from PageBridgeTest supplies the web container. The started helper waits for an
 * activity intent and pops it, so intents are consumed in the order they were launched.
 */
package com.pelbelor.xxxx.aphone.ui;

import static com.pelbelor.app.aphone.MainLooper.await;
import static com.pelbelor.app.aphone.MainLooper.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.ui.PageBridgeTest.Page;
import com.pelbelor.xxxx.aphone.util.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.utils.AppConfig;
import app.common.utils.CommonUtils;
import app.common.utils.PreferenceStore;
import standin.AppArea;
import standin.StandInServer;
import zhl.common.oauth.OauthApplicationLike;

/** Bridge calls that the stand-in server answers (J06, J07's profile, J08, J10, J17's OCR token). */
@RunWith(RobolectricTestRunner.class)
public class ServerBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is created for each test, so the requests reported by received belong to that
     * test only.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        System.setProperty("aphone.ocr", server.baseUrl());
        AppConfig.netEnvironment = 3;
        // shareAsks and the other tests keep this token;
        // updateUserInfoKeepsTheSignedInUsersProfile replaces it with token-2 and then gets user
        // 1002.
        CacheUtils.put(OauthApplicationLike.KEY_TOKEN, "token-1");
        UserEntity user = new UserEntity();
        user.user_id = 1001;
        // The member-center address must carry this user's id, 1001.
        OwnApplicationLike.loginUser(user);
        // FileProvider keeps its roots, made under an earlier test's folders, in a static cache
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        // The properties are cleared so a later test does not reach a stopped server.
        server.stop();
        System.clearProperty("aphone.server");
        System.clearProperty("aphone.ocr");
    }

    private Intent started() throws InterruptedException {
        // The activity is started from background work, so await polls until an intent is queued,
        // and that intent is then removed from the queue.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void jumpOpsOpenTheirPagesAndAModelsPageAfterItsInfo() throws Exception {
        Page page = new Page(PageBridgeTest.URL);
        String op14 = "{\"op_type\":14,\"redirect_url\":\"https://student-web.example/op14.html\"}";
        page.bridge.openActivity(0, op14);
        // op 14 opens its redirect_url in the container.
        assertEquals("https://student-web.example/op14.html", started().getStringExtra("URL"));
        // The same op again opens no second page: only the toast appears, and no intent is queued.
        page.bridge.openActivity(0, op14);
        idle(0);
        assertEquals("已打开页面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // op 167 without an address: the model's info (request 826), then its page
        assertNull(ShadowDialog.getLatestDialog());
        page.bridge.openActivity(0, "{\"op_type\":167,\"parameter\":{\"model_id\":1}}");
        String model = started().getStringExtra("URL");
        // The address is built from the model's info: model_id 1, the video ids 11 and 12 from the
        // server's reply, then the op type.
        assertTrue(model, model.startsWith("https://student-web.example/knowledge-model/index.html?model_id=1&video_id=11&exercise_video_ids=12&op_type=167"));
        Dialog loading = ShadowDialog.getLatestDialog();
        // A loading dialog is shown while the info is fetched, and it is dismissed once the reply
        // is handled.
        assertFalse(loading.isShowing());
        // The server has no info for model 99. A fresh loading dialog is used and dismissed, a
        // toast is shown, and no page opens.
        page.bridge.openActivity(0, "{\"op_type\":167,\"parameter\":{\"model_id\":99}}");
        await(() -> "没有该知识模块".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() != loading && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        page.bridge.openActivity(0, "{\"op_type\":168,\"parameter\":{\"guid\":\"g-1\"}}");
        // The guid and op type go into the courseware address.
        assertTrue(started().getStringExtra("URL").startsWith("https://student-web.example/courseware/index.html?guid=g-1&op_type=168"));
        page.bridge.enterMemberCenter();
        String member = started().getStringExtra("URL");
        // The address carries a subject_id and the id 1001 of the user signed in at setUp.
        assertTrue(member, member.startsWith(StoragePaths.MEMBER_URL + "?subject_id=") && member.contains("user_id=1001"));
    }

    @Test
    public void dictationOpWithoutACataloguePathOpensItsPage() throws Exception {
        // An empty parameter object is enough: op 163 opens the dictation page.
        new Page(PageBridgeTest.URL).bridge.openActivity(0, "{\"op_type\":163,\"source_id\":5,\"parameter\":{}}");
        assertTrue(started().getStringExtra("URL").startsWith("https://student-web.example/word-dictation/index.html"));
    }

    @Test
    public void deepLinkOpensItsPageOverTheMainPage() throws Exception {
        PreferenceStore.putBoolean(app, "KEY_FIRST_IN_APP", true);
        String op = "{\"op_type\":180,\"redirect_url\":\"https://student-web.example/linked.html\"}";
        // The op JSON is Base64-encoded and then URL-encoded, because Base64 can contain +, / and
        // =, which a query value must escape.
        String data = URLEncoder.encode(Base64.getEncoder().encodeToString(op.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aphone://open?data=" + data));
        Robolectric.buildActivity(GuideActivity.class, link).setup();
        // GuideActivity acts after a delay; advancing 1500ms lets it run.
        idle(1500);
        // The linked page's intent is queued first and the main web page's intent next.
        assertEquals("https://student-web.example/linked.html", started().getStringExtra("URL"));
        assertEquals(AppConfig.getWebUrl(), started().getStringExtra("URL"));
    }

    @Test
    public void updateUserInfoKeepsTheSignedInUsersProfile() throws Exception {
        CacheUtils.put(OauthApplicationLike.KEY_TOKEN, "token-2");
        new Page(PageBridgeTest.URL).bridge.updateUserInfo();
        await(() -> OwnApplicationLike.getUserInfo().user_id == 1002);
        assertEquals("小红", OwnApplicationLike.getUserInfo().nick_name);
    }

    @Test
    public void appUpdateFoundDownloadedWithProgressAndInstalled() throws Exception {
        // the app's start, once agreed, starts the update check
        ((OwnApplicationLike) OauthApplicationLike.instance).initThird();
        // Starting the third-party setup queues the update service. The test then creates and runs
        // the service by hand, since Robolectric does not run started services on its own.
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(ApkUpdateService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(ApkUpdateService.class, check).create().startCommand(0, 1);
        // The flag shows that the service has found and stored a release.
        await(() -> PreferenceStore.getBoolean(app, "KEY_IS_APK_UPDATE", false));

        Page page = new Page(PageBridgeTest.URL);
        // With the release cached, checkApkVersion(1) returns 1; after the install has been
        // offered it returns 2.
        assertEquals(1, page.bridge.checkApkVersion(1));
        ApkVersionInfoEntity release = CacheUtils.get(ApkUpdateService.ENTITY_KEY);
        // The download address comes from the release entity the service cached.
        page.bridge.downloadApk(release.app_url);
        Intent install = started();
        // By the time the install intent is queued, the page has already been told 100.
        assertEquals("javascript:if(typeof(updateApkDownloadProgress)=='function'){updateApkDownloadProgress('100');}",
                page.shadow.getLastLoadedUrl());
        // The file is saved under the app directory with a fixed name, and its bytes must match
        // the server's release-2.apk.
        File apk = new File(CommonUtils.getAppDirPath() + "/fyyx/apk/zhlshubadou.apk");
        assertArrayEquals(server.stored("apk/release-2.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI uses the app's FileProvider authority.
        assertEquals("com.pelbelor.app.aphone.fileprovider", install.getData().getAuthority());
        assertTrue(PreferenceStore.getBoolean(app, "apk_downloaded", false));

        // back in the foreground the downloaded release is offered again and the state reset
        BaseStatisticsActivity.isAlive = false;
        new Page(PageBridgeTest.URL);
        // The install intent queued on this page's start points at the same file URI as the first
        // one.
        assertEquals(install.getData(), started().getData());
        assertFalse(PreferenceStore.getBoolean(app, "apk_downloaded", false));
        assertEquals(2, page.bridge.checkApkVersion(1));
    }

    @Test
    public void releaseNotNewerIsLatestAndACancelledDownloadIsNotInstalled() throws Exception {
        // Publishes release 1 before the service runs.
        server.area(AppArea.class).publish(1, "standin release 1".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(ApkUpdateService.class).create().startCommand(0, 1);
        await(() -> CacheUtils.get(ApkUpdateService.ENTITY_KEY) != null);
        Page page = new Page(PageBridgeTest.URL);
        // Asked with 2, the method returns 2 and shows the latest-version toast.
        assertEquals(2, page.bridge.checkApkVersion(2));
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

        page.bridge.downloadApk(server.fileUrl("apk/release-1.apk"));
        page.bridge.cancelDownloadApk();
        // Cancelling races the background download. The looper is run 30 times about 10ms apart,
        // roughly 300ms in all, so any late result can arrive before the check that nothing was
        // installed.
        for (int i = 0; i < 30; i++) {
            idle(0);
            Thread.sleep(10);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferenceStore.getBoolean(app, "apk_downloaded", false));
    }

    @Test
    public void sharedFileIsDownloadedThenOfferedToTheShareSheetAndTextCopied() throws Exception {
        Page page = new Page(PageBridgeTest.URL);
        page.bridge.toSharePdf(server.fileUrl("share/handbook.pdf"), "", "Unit 1 手册", "课本手册");
        await(() -> "javascript:if(typeof(completeState)=='function'){completeState();}".equals(page.shadow.getLastLoadedUrl()));
        // completeState is pushed when the download finishes, and the chooser follows after a
        // delay, hence idle(500).
        idle(500);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent, whose type and stream are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/*", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pelbelor.app.aphone.fileprovider", file.getAuthority());
        // The shared file is named from the title plus .pdf and stored under ShareFile.
        assertTrue(file.getPath().endsWith("/fyyx/file/ShareFile/Unit 1 手册.pdf"));
        File shared = new File(CommonUtils.getAppDirPath() + "/fyyx/file/ShareFile/Unit 1 手册.pdf");
        assertArrayEquals(server.stored("share/handbook.pdf"), Files.readAllBytes(shared.toPath()));

        page.bridge.copyFunc("Hello, Unit 1");
        idle(0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("Hello, Unit 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksTheConfigOfItsTypeAndToastsARefusal() throws Exception {
        Page page = new Page(PageBridgeTest.URL);
        BooleanSupplier loading = () -> {
            idle(0);
            // Runs the looper, then reports whether the progress_dialog fragment is still
            // attached.
            return page.activity.getSupportFragmentManager().findFragmentByTag("progress_dialog") != null;
        };
        page.bridge.toCallShare("", "", "", "", new int[]{1}, 1, "", "");
        // the loading dialog stays until the reply is handled
        await(() -> !server.received("config.common.getshareconfig").isEmpty() && !loading.getAsBoolean());
        // The server has a config for type 1, so no refusal toast appears.
        assertNull(ShadowToast.getLatestToast());
        // The request carries the sixth argument as its type parameter, as the string "1".
        assertEquals("1", server.received("config.common.getshareconfig").get(0).get("type"));

        page.bridge.toCallShare("", "", "", "", new int[]{1}, 9, "", "");
        await(() -> ShadowToast.getLatestToast() != null);
        // The server has no config for type 9, so the toast names that type and the loading dialog
        // is gone.
        assertEquals("没有类型 9 的分享配置", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.getAsBoolean());
    }

    @Test
    public void refusedOcrTokenIsReportedToThePage() throws Exception {
        Page page = new Page(PageBridgeTest.URL);
        page.bridge.updataCropImage();
        // The server refuses the token, and the page is told through updataCropImageError with
        // null.
        await(() -> "javascript:updataCropImageError(null)".equals(page.shadow.getLastLoadedUrl()));
    }
}
