/*
 * Opens the app's web container activity as a page would, then calls its JavaScript bridge
 * directly from Java. It checks the title bar, orientation, brightness, keyboard, navigation,
 * session data, cross-page messages, the record-audio permission flow and cache clearing. The app
 * answers the page by loading javascript: URLs into the WebView, so Page.told reads the shadow's
 * last loaded URL after running the main thread. Each Page builds and fully sets up a new
 * activity, and ServerBridgeTest reuses both URL and Page. The started helper pops one queued
 * activity intent at a time, so its calls must follow the order in which the bridge starts pages.
 */
package com.pelbelor.xxxx.aphone.ui;

import static com.pelbelor.app.aphone.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowWebView;

import app.common.utils.PreferenceStore;

/** The page's calls on the web container's bridge (J04, J05, J07, J09, J11, J17) and what the page is told. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {
    /**
     * Every Page opens this address or a hash route on it, so all pages share one host;
     * sessionAndDeviceInfo leaves that host and comes back to it.
     */
    static final String URL = "https://student-web.example/app/index.html";

    /** An open web container, as the page sees it. */
    static class Page {
        /**
         * Kept so a test can recreate the activity, as the permission test does.
         */
        final ActivityController<CommonWebViewActivity> controller;
        final CommonWebViewActivity activity;
        final ProgressWebView web;
        /**
         * The object the page's JavaScript would call.
         */
        final ProgressWebView.JsBridge bridge;
        /**
         * Shadow of the WebView behind the container, used to read loaded URLs, history, reload
         * counts and cache calls.
         */
        final ShadowWebView shadow;

        Page(String url) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("URL", url);
            // setup runs create, start and resume, so the views and the bridge exist once the
            // constructor returns.
            controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
            activity = controller.get();
            web = activity.findViewById(R.id.web_view);
            bridge = web.getmJsObject();
            shadow = shadowOf((WebView) web.getView());
        }

        /** What the app last sent the page, once the main thread has run. */
        String told() {
            // Bridge calls may post their work, so the looper runs first. Only the most recent URL
            // is returned, and if nothing new was loaded the earlier value comes back.
            idle(0);
            return shadow.getLastLoadedUrl();
        }

        void tap(int id) {
            activity.findViewById(id).performClick();
            // A click can post follow-up work, so it is run before the caller checks anything.
            idle(0);
        }
    }

    static String callback(String function, String argument) {
        // Builds the guarded call the app sends when it quotes the argument: callback("f", "1")
        // gives javascript:if(typeof(f)=='function'){f('1');}. Calls with an unquoted number are
        // written out in full in the tests.
        return "javascript:if(typeof(" + function + ")=='function'){" + function + "('" + argument + "');}";
    }

    @Test
    public void pageControlsTitleBarOrientationAndBrightness() {
        Page page = new Page(URL);
        page.bridge.setTitle("课文");
        page.bridge.addRightTitle("分享", "javascript:share()");
        page.bridge.addRightTitles("[{\"btnName\":\"保存\",\"btnColor\":\"#FF0000\",\"btnCallBack\":\"javascript:save()\"}]");
        // The title and button updates may be applied on a posted task, so the looper runs before
        // the text is read.
        idle(0);
        assertEquals("课文", ((TextView) page.activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分享", ((TextView) page.activity.findViewById(R.id.tv_RightTitle)).getText().toString());
        page.tap(R.id.tv_RightTitle);
        // Tapping a right button loads its stored callback into the page.
        assertEquals("javascript:share()", page.told());
        assertEquals("保存", ((TextView) page.activity.findViewById(R.id.tv_RightTitle1)).getText().toString());
        page.tap(R.id.tv_RightTitle1);
        assertEquals("javascript:save()", page.told());
        page.bridge.setTitleBarStatus(false);
        idle(0);
        assertEquals(View.GONE, page.activity.findViewById(R.id.rl_title).getVisibility());

        page.bridge.forceLandScape();
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
        // The landscape request is undone after a delay: advancing 2000ms reaches that step, and
        // the orientation returns to SENSOR.
        idle(2000);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, page.activity.getRequestedOrientation());
        // Passing 0 turns automatic rotation off and pins the screen to portrait.
        page.bridge.isAutoScreenOrientation(0);
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.activity.getRequestedOrientation());

        page.bridge.setBrightness(0.5f);
        idle(0);
        assertEquals(0.5f, page.activity.getWindow().getAttributes().screenBrightness, 0f);
        Settings.System.putInt(page.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        page.bridge.getBrightnessCallbackFunction("onBrightness");
        // System brightness 102 on the 0-255 scale gives 102 / 255 = 0.4, sent as a quoted string.
        assertEquals(callback("onBrightness", "0.4"), page.told());
        page.bridge.isPad();
        // isPad answers through a fixed function name with an unquoted 0.
        assertEquals("javascript:if(typeof(isPadJS)=='function'){isPadJS(0);}", page.told());
        page.bridge.setZoomEnable();
        assertTrue(page.web.getSettings().supportZoom());

        // the keyboard: opened for the page, its height (dp) told to the page while the content moves up
        page.bridge.openOrCloseSoftKeyboard(1);
        idle(0);
        InputMethodManager imm = (InputMethodManager) page.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        View root = page.activity.findViewById(R.id.fl_my_root);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int screen = page.activity.getResources().getDisplayMetrics().heightPixels;
        // Shrinking the display by 200px and firing a global layout simulates the keyboard
        // appearing: the visible height drops by 200.
        display.setHeight(screen - 200);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(1,200);}", page.told());
        // State 1 with height 200 reports the keyboard as open, and the root moves up by half that
        // height, to -100.
        assertEquals(-100f, root.getTranslationY(), 0f);
        display.setHeight(screen);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // With the display back at full height, the page gets state 2, still with the last height
        // 200, and the root returns to 0.
        assertEquals("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(2,200);}", page.told());
        assertEquals(0f, root.getTranslationY(), 0f);
    }

    @Test
    public void navigationOpensClosesAndLeavesPages() {
        Page page = new Page(URL);
        // Two history entries give the WebView a page to go back to.
        page.shadow.pushEntryToHistory(URL);
        page.shadow.pushEntryToHistory(URL + "#/unit");
        page.bridge.goBack();
        page.bridge.refresh();
        page.bridge.reloadWebView();
        idle(0);
        assertEquals(1, page.shadow.getGoBackInvocations());
        // refresh and reloadWebView each reload once, giving two reloads in total, while goBack is
        // counted once.
        assertEquals(2, page.shadow.getReloadInvocations());

        page.bridge.openNewWebView(URL + "#/next", true);
        // Each started call consumes one intent, so these checks follow the order in which the
        // pages were started.
        Intent next = started();
        assertEquals(URL + "#/next", next.getStringExtra("URL"));
        assertTrue(next.getBooleanExtra("NEED_NAVIGATION", false));
        page.bridge.showAppTask();
        assertEquals(UrlConstants.APP_TASK_PAGE, started().getStringExtra("URL"));
        page.bridge.saveJumpOp("{\"op_type\":14,\"redirect_url\":\"" + URL + "#/saved\"}");
        // afterActivateSuccess with -1 replays the op saved just before, which opens its redirect
        // URL in a new container.
        page.bridge.afterActivateSuccess("-1");
        idle(0);
        assertEquals(URL + "#/saved", started().getStringExtra("URL"));
        page.bridge.openSystemBrowser("https://www.example.com/");
        assertEquals("https://www.example.com/", started().getDataString());
        page.bridge.goToAppStore();
        assertEquals("market://details?id=com.pelbelor.app.aphone", started().getDataString());
        page.bridge.openPhoneSettingPageNotifyCationPage();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        page.bridge.openQQChart("10001");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", started().getDataString());

        // closing: the page's own back, later or at once
        Page second = new Page(URL + "#/second");
        // Closing two pages is deferred until the back button. That tap finishes both this page
        // and page, opened before it.
        second.bridge.closeWebView(2, false);
        second.tap(R.id.tv_back);
        assertTrue(second.activity.isFinishing());
        assertTrue(page.activity.isFinishing());
        Page third = new Page(URL + "#/third");
        // Redirecting opens the new address in a fresh container and finishes the current one.
        third.bridge.redirectWebUrl(URL + "#/redirected");
        idle(0);
        assertEquals(URL + "#/redirected", started().getStringExtra("URL"));
        assertTrue(third.activity.isFinishing());
        Page fourth = new Page(URL + "#/fourth");
        Page fifth = new Page(URL + "#/fifth");
        // With true, the two pages, fourth and fifth, close as soon as the looper runs, without a
        // back tap.
        fifth.bridge.closeWebView(2, true);
        idle(0);
        assertTrue(fourth.activity.isFinishing() && fifth.activity.isFinishing());
        Page sixth = new Page(URL + "#/sixth");
        sixth.bridge.goBackThenReturn();
        idle(0);
        assertTrue(sixth.activity.isFinishing());
    }

    @Test
    public void sessionAndDeviceInfo() {
        Page page = new Page(URL);
        // With no token stored, the page is told it is not logged in.
        page.bridge.isLogin();
        assertEquals("javascript:notLogin()", page.told());
        page.bridge.setUserToken("t-7");
        // The token set by the page is read back unchanged.
        assertEquals("t-7", page.bridge.getLocalToken());
        page.bridge.isLogin();
        assertEquals("javascript:alreadyLogin('t-7')", page.told());
        // a link followed to another site loads in place, and that page gets no token
        WebViewClient client = page.shadow.getWebViewClient();
        WebView view = (WebView) page.web.getView();
        // A link to another host loads in place, and once that page starts loading the token
        // handed to pages is empty.
        client.shouldOverrideUrlLoading(view, "https://elsewhere.example/a.html");
        client.onPageStarted(view, "https://elsewhere.example/a.html", null);
        assertEquals("", page.bridge.getLocalToken());
        page.bridge.isLogin();
        assertEquals("javascript:alreadyLogin('')", page.told());
        // Starting a page on the original host again brings the stored token back.
        client.onPageStarted(view, URL + "#/back", null);
        assertEquals("t-7", page.bridge.getLocalToken());
        page.bridge.getVersionCode("onVersion");
        // The version reply is a JSON object passed as the quoted argument.
        assertEquals(callback("onVersion", "{\"version\":\"V1.0\",\"versionCode\":1}"), page.told());
        page.bridge.getNetworkStatus("onNetwork");
        assertEquals(callback("onNetwork", "1"), page.told());
        page.bridge.appFirstStart("onFirstStart");
        assertEquals(callback("onFirstStart", "1"), page.told());
        page.bridge.appFirstStart("onFirstStart");
        // The first call reports 1 and the second 0, so the first-start flag is stored after the
        // first answer.
        assertEquals(callback("onFirstStart", "0"), page.told());
        page.bridge.whiteListLock();
        assertEquals("javascript:setWhiteListLock(1)", page.told());
        page.bridge.saveBusinessType(3);
        // The business type is kept in PreferenceStore under KEY_CARD_VIP_TAG, where the test
        // reads it back.
        assertEquals(3, PreferenceStore.getInt(page.activity, "KEY_CARD_VIP_TAG", 0));
        // pushed when a page has loaded
        page.shadow.getWebViewClient().onPageFinished((WebView) page.web.getView(), URL);
        // Finishing a load pushes the current orientation value to the page, 0 here.
        assertEquals("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(0);}", page.told());
    }

    @Test
    public void crossPageMessagesReachTaggedPagesAndTheBackButton() {
        Page list = new Page(URL + "#/list");
        Page detail = new Page(URL + "#/detail");
        list.bridge.registNotifyWithNotifyTag("score");
        // Registration is given a looper pass before detail posts to the tag.
        idle(0);
        detail.bridge.postNotiyNameTagAndJsFunction("score", "refreshScore(90)");
        // The message reaches the page registered for the tag, which loads the JavaScript behind a
        // javascript: prefix.
        assertEquals("javascript:refreshScore(90)", list.told());

        // Registering this tag on its own page makes the back button hand control to the page.
        detail.bridge.registNotifyWithNotifyTag("K_HTMLBACKSELFCONTROL");
        idle(0);
        detail.bridge.postNotiyNameTagAndJsFunction("K_HTMLBACKSELFCONTROL", "closeDialog()");
        idle(0);
        detail.tap(R.id.tv_back);
        // The back tap runs the posted JavaScript in the page and leaves the activity open.
        assertEquals("javascript:closeDialog()", detail.told());
        assertFalse(detail.activity.isFinishing());
    }

    @Test
    public void recordAudioPermissionAskedWithItsPurposeThenThePageIsTold() {
        // the purpose still reads the same once its activity is recreated
        Page recreated = new Page(URL);
        recreated.bridge.toGrantedRecordAudioPermission();
        idle(0);
        // Recreating the activity rebuilds the dialog fragment from saved state, and the first
        // fragment in the new manager must still show the same title.
        PermissionPurposeDialog restored = (PermissionPurposeDialog) recreated.controller.recreate().get().getSupportFragmentManager().getFragments().get(0);
        idle(0);
        assertEquals("开启麦克风权限", ((TextView) restored.requireView().findViewById(R.id.tv_title)).getText().toString());

        Page page = new Page(URL);
        page.bridge.checkRecordAudioPermission();
        // No permission has been granted yet, so the check reports not granted.
        assertEquals("javascript:notGrantedRecordAudioPermission()", page.told());
        page.bridge.toGrantedRecordAudioPermission();
        idle(0);
        PermissionPurposeDialog purpose = (PermissionPurposeDialog) page.activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("开启麦克风权限", ((TextView) purpose.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Confirming the purpose dialog is what makes the activity request the permission.
        purpose.requireView().findViewById(R.id.tv_right).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(page.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        // denied: the page is not told, the settings hint shows
        page.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The last loaded URL is still the one from the earlier check, which shows that nothing
        // new was sent to the page on denial.
        assertEquals("javascript:notGrantedRecordAudioPermission()", page.told());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Granting through the shadow application makes later permission checks succeed, as the
        // second checkRecordAudioPermission shows.
        shadowOf(page.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        page.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("javascript:grantedRecordAudioPermission()", page.told());
        page.bridge.checkRecordAudioPermission();
        assertEquals("javascript:grantedRecordAudioPermission()", page.told());
    }

    @Test
    public void cleanWebViewCacheClearsTheCacheWithItsFiles() {
        Page page = new Page(URL);
        page.bridge.cleanWebViewCache();
        idle(0);
        assertTrue(page.shadow.wasClearCacheCalled());
        // The cache must have been cleared together with its disk files.
        assertTrue(page.shadow.didClearCacheIncludeDiskFiles());
    }

    private static Intent started() {
        idle(0);
        // Pending work runs first, so a page started from a posted task is already queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
