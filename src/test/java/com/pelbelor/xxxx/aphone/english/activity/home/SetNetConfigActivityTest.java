/*
 * Covers the environment switch reached from the guide image and the field that opens a typed URL.
 * The first test marks the first run as done, so no agreement shows, then chooses environment 2
 * and saves it. It checks that the web container opens at that environment's address only once the
 * switch screen is destroyed, and that a new guide launch restores 2 from preferences. The second
 * test types a URL and expects the web container with navigation and the URL stored.
 * AppConfig.netEnvironment is static, so the after-hook puts it back to 3.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import static com.pelbelor.app.aphone.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.utils.AppConfig;
import app.common.utils.PreferenceStore;

/** J02: the guide image opens the environment switch; the choice is kept, and a typed URL opens. */
@RunWith(RobolectricTestRunner.class)
public class SetNetConfigActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void debugEnvironmentAgain() {
        AppConfig.netEnvironment = 3;
    }

    @Test
    public void guideImageOpensTheSwitchWhoseChoiceIsKeptAndUsed() {
        // With the first-run flag set, the guide shows no agreement and the guide image can be
        // tapped.
        PreferenceStore.putBoolean(app, "KEY_FIRST_IN_APP", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(300);
        guide.findViewById(R.id.iv_guide_img).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SetNetConfigActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SetNetConfigActivity> controller = Robolectric.buildActivity(SetNetConfigActivity.class, open).setup();
        SetNetConfigActivity config = controller.get();
        config.findViewById(R.id.rb_110).performClick();
        // The radio button alone changes the static environment to 2, before anything is saved.
        assertEquals(2, AppConfig.netEnvironment);
        config.findViewById(R.id.btn_config).performClick();
        // The -1 default would show if saving stored nothing under this key.
        assertEquals(2, PreferenceStore.getInt(app, "SET_NET_CONFIG_KEY_HOST", -1));
        assertTrue(config.isFinishing());
        idle(2000);
        // Even after 2000 ms nothing has opened while the switch screen is alive; the web
        // container starts as part of its teardown.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        controller.pause().stop().destroy();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://student-web-110.example/app/index.html", web.getStringExtra("URL"));

        // Overwritten so that the check after the new guide launch can only pass if 2 was read
        // back from preferences.
        AppConfig.netEnvironment = 3;
        Robolectric.buildActivity(GuideActivity.class).setup();
        idle(2000);
        assertEquals(2, AppConfig.netEnvironment);
    }

    @Test
    public void typedUrlOpensInTheWebContainer() {
        SetNetConfigActivity config = Robolectric.buildActivity(SetNetConfigActivity.class).setup().get();
        ((TextView) config.findViewById(R.id.et_url)).setText("https://page.example/a.html");
        config.findViewById(R.id.btn_go_web).performClick();
        idle(10);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://page.example/a.html", web.getStringExtra("URL"));
        // A typed URL is opened with navigation turned on and is stored for next time.
        assertTrue(web.getBooleanExtra("NEED_NAVIGATION", false));
        assertEquals("https://page.example/a.html", PreferenceStore.getString(app, "SET_NET_CONFIG_KEY_WEB_URL"));
    }
}
