/*
 * Robolectric tests for the buttons on ExtraActivity and ExtraActivity2, using the open and next
 * helpers from StartTest. The checks cover the activity each button starts, and the content of the
 * share and rate intents.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit;

import static com.ralvirex.vpn.global.freeproxy.SplashExit.StartTest.next;
import static com.ralvirex.vpn.global.freeproxy.SplashExit.StartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralvirex.vpn.global.freeproxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExtraTest {

    @Test
    public void extraScreenButtons() {
        Activity activity = open(ExtraActivity.class);
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals(ExtraActivity2.class.getName(), next(activity));

        // Share starts a chooser that wraps the real send intent, so the send intent is read from
        // EXTRA_INTENT. Its image URI must use the "<package>.provider" authority, and the file it
        // points to, image.png in the external cache, must already be written and non-empty.
        activity.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", image.getAuthority());
        assertEquals("image/*", send.getType());
        assertTrue(new File(activity.getExternalCacheDir(), "image.png").length() > 0);

        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The free and premium buttons open two different classes that are both named U_MainActivity,
     * so each one is checked by its fully qualified name.
     */
    @Test
    public void extraScreen2OpensBrowserOrVpn() {
        Activity activity = open(ExtraActivity2.class);
        activity.findViewById(R.id.btn_free).performClick();
        assertEquals(com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity.class.getName(), next(activity));
        activity.findViewById(R.id.btn_premium).performClick();
        assertEquals(com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class.getName(), next(activity));
    }
}
