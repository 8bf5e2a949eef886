/*
 * Runs the guide screen's first-run privacy flow over several launches in one test, and
 * preferences kept between those launches drive the later steps. The first launch declines the
 * agreement and exits. The second launch declines, goes back to the agreement, opens the policy
 * link and agrees, which stores the first-run flags, initializes third-party SDKs and later opens
 * the web container. The third launch skips the dialog, and the last one is destroyed at once and
 * starts nothing. Helpers find a shown dialog by type and tap a view inside it, then advance the
 * main looper.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import static com.pelbelor.app.aphone.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.PolicyWebActivity;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPAgreementDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.AppConfig;
import app.common.utils.PreferenceStore;
import zhl.common.oauth.OauthApplicationLike;

/** J01: the first launch asks for the privacy agreement; later launches go straight to the web page. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first fragment of that type that is still added, or null, so a dismissed dialog
     * reads as null.
     */
    static <T extends Fragment> T shown(GuideActivity guide, Class<T> type) {
        for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
        }
        return null;
    }

    static void tap(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Lets a dismissal and any newly shown dialog settle before the next lookup.
        idle(10);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void agreementDeclinedExitedOrSeenAgainAgreedThenSecondLaunchSkipsIt() {
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(300);
        tap(shown(first, KOPAgreementDialog.class), R.id.tv_not_agree);
        tap(shown(first, KOPTipDialog.class), R.id.tv_exit);
        // Declining and then exiting finishes this launch without storing agreement, so the next
        // launch asks again.
        assertTrue(first.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(1000);
        tap(shown(guide, KOPAgreementDialog.class), R.id.tv_not_agree);
        assertNull(shown(guide, KOPAgreementDialog.class));
        tap(shown(guide, KOPTipDialog.class), R.id.tv_see_again);
        KOPAgreementDialog agreement = shown(guide, KOPAgreementDialog.class);
        // The first-in flag stays false until the user agrees, even after the dialog is seen
        // again.
        assertFalse(PreferenceStore.getBoolean(app, "KEY_FIRST_IN_APP", false));

        tap(agreement, R.id.tv_user_private);
        Intent policy = nextStarted();
        assertEquals(PolicyWebActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("URL").contains("#/privacyPolicy"));

        tap(agreement, R.id.tv_agree);
        assertTrue(PreferenceStore.getBoolean(app, "KEY_FIRST_IN_APP", false));
        assertEquals("1.0", PreferenceStore.getString(app, "KEY_IS_FIRST_IN"));
        assertTrue(((OwnApplicationLike) OauthApplicationLike.instance).isThirdSDKInit());
        // The web container opens after a delay, so it is only looked for after 1200 ms of looper
        // time.
        idle(1200);
        Intent web = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.getWebUrl(), web.getStringExtra("URL"));
        assertTrue(guide.isFinishing());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(1500);
        assertNull(shown(again, KOPAgreementDialog.class));
        assertEquals(AppConfig.getWebUrl(), nextStarted().getStringExtra("URL"));

        // left by back before the first-run check runs: nothing more happens
        Robolectric.buildActivity(GuideActivity.class).setup().pause().stop().destroy();
        idle(1500);
        assertNull(nextStarted());
    }
}
