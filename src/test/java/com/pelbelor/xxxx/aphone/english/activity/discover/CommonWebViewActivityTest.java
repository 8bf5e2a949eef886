/*
 * Runs the web container through one flow on a single activity, with each step relying on the
 * state the previous one left. The activity is created with a URL and the navigation flag, and the
 * WebView's shadow shows that the page loaded with a bearer Authorization header built from the
 * cached token and with the app's user agent. A load error is then reported, the page is reloaded
 * through the reload button, and the back and close controls are tapped.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import zhl.common.request.UserAgentUtil;

/** J03: the web container opens a page with the token and the app's agent, goes back, and reloads after an error. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    private static final String URL = "https://student-web.example/app/index.html";

    @Test
    public void opensWithTokenGoesBackAndReloadsAfterAnError() {
        // The token must be cached before create(), because the header is checked on the load made
        // during creation; "t0k3n" is expected to become "bearer t0k3n".
        CacheUtils.put("token_key", "t0k3n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("URL", URL).putExtra("NEED_NAVIGATION", true);
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).create();
        CommonWebViewActivity activity = controller.get();
        ProgressWebView web = activity.findViewById(R.id.web_view);
        // getView gives the WebView inside the ProgressWebView, and the shadow and the settings
        // are read from that inner view.
        WebView page = (WebView) web.getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertEquals("bearer t0k3n", shadow.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(UserAgentUtil.getUserAgent(activity), page.getSettings().getUserAgentString());
        // NEED_NAVIGATION is true in the intent, and with it the title bar is expected to be
        // visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title).getVisibility());
        controller.start().resume().visible();

        // The client is told of error code -2 with its description, and the web view is then
        // expected to be hidden.
        shadow.getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals(View.GONE, web.getVisibility());
        // Loading another URL first means the later last-loaded check can only pass if the reload
        // button loaded the page's URL again.
        page.loadUrl("about:blank");
        ((View) web.getParent()).findViewById(R.id.btn_reload).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(URL, shadow.getLastLoadedUrl());

        // Two history entries give the page somewhere to go back to, so tapping back is expected
        // to call goBack once rather than finish, and the close icon appears.
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "#/next");
        activity.findViewById(R.id.tv_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
