/*
 * Checks under Robolectric that the app package name resolves and that the app's R and the booksdk
 * library's R agree on app_name's id and text. It also checks that an appcompat dimension read
 * through the app's R matches the one read through appcompat's own R.
 */
package com.pelbelor.app.aphone;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when aapt's R, the linked resource table or Robolectric's setup break. */
@RunWith(RobolectricTestRunner.class)
public class BuildSetupTest {

    @Test
    public void appAndLibraryResourcesResolveUnderRobolectric() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.pelbelor.app.aphone", context.getPackageName());
        // Equal ids from two R classes show that both were built against one linked resource
        // table.
        assertEquals(R.string.app_name, com.dtedu.booksdk.R.string.app_name);
        assertEquals(context.getString(R.string.app_name), context.getString(com.dtedu.booksdk.R.string.app_name));
        // a library's resource, linked from its AAR
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material),
                context.getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_default_height_material));
    }
}
