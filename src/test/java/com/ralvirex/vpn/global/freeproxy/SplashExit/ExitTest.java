/*
 * Robolectric tests for the privacy web screen, the exit screen and the thank-you screen. Each
 * test opens an activity through StartTest.open, clicks views by id, and then checks the intents
 * Robolectric recorded, the latest dialog or toast, and whether the activity is finishing.
 * AdConfig.exitApps is static and shared by every test in the run, so it is emptied after each
 * one. A test that needs apps adds them before opening the screen, because the list is read when
 * the screen is set up.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit;

import static com.ralvirex.vpn.global.freeproxy.SplashExit.StartTest.next;
import static com.ralvirex.vpn.global.freeproxy.SplashExit.StartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppItem;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_ExitActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_FirstSplashActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_ThankyouActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * exitApps keeps its contents between tests because it is static, so the entry added in
     * exitWithAppsShowsRateDialog would otherwise make later exit screens show the list instead of
     * the no-internet view.
     */
    @After
    public void resetStandIn() {
        AdConfig.exitApps.clear();
    }

    /**
     * The WebView first loads AdConfig.privacyPolicyUrl. Its client lets an https link load in
     * place by returning false, and hands a mailto link to the system as an ACTION_VIEW intent by
     * returning true.
     */
    @Test
    public void webScreenLoadsPolicyAndSendsOtherLinksOut() {
        Activity activity = open(S_WebActivity.class);
        WebView web = activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AdConfig.privacyPolicyUrl, shadowOf(web).getLastLoadedUrl());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/terms"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@apps.test"));
        // The https call started nothing, so the first recorded intent is the one for the mailto
        // link.
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:help@apps.test", out.getDataString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * With exitApps empty, the exit screen shows the no_internet view and hides the list. The exit
     * icon starts the thank-you screen, sets RESULT_OK and finishes; the second splash reacts to
     * that result in StartTest.
     */
    @Test
    public void exitWithoutAppsGoesToThankYou() {
        Activity activity = open(S_ExitActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvApplist).getVisibility());
        activity.findViewById(R.id.iv_exit).performClick();
        assertEquals(S_ThankyouActivity.class.getName(), next(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithAppsShowsRateDialog() {
        // The app name is given as "Maps/free", but the dialog is expected to show only "Maps",
        // the part before the slash; the third argument is the link that download opens.
        AdConfig.exitApps.add(new AppItem("Maps/free", "", "https://apps.test/maps"));
        Activity activity = open(S_ExitActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvApplist).getVisibility());
        activity.findViewById(R.id.iv_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Maps", ((TextView) dialog.findViewById(R.id.tv_dialog_app_name)).getText().toString());
        // Download starts a view intent for the item's link and dismisses the dialog, but the exit
        // screen stays open.
        dialog.findViewById(R.id.btn_dialog_download).performClick();
        assertEquals("https://apps.test/maps", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // rating on a device with no store app
        shadowOf(activity.getApplication()).checkActivities(true);
        // After checkActivities(true), starting an intent that no installed activity handles
        // throws; the screen is expected to show a toast instead.
        activity.findViewById(R.id.iv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rating).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Rate opens the market details page for the app's own package, cancel returns to the first
     * splash and finishes, and exit only finishes.
     */
    @Test
    public void thankYouButtons() {
        Activity activity = open(S_ThankyouActivity.class);
        activity.findViewById(R.id.exit_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.exit_dialog_cancel).performClick();
        assertEquals(S_FirstSplashActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // A fresh thank-you screen is opened because the first one is already finishing.
        activity = open(S_ThankyouActivity.class);
        activity.findViewById(R.id.exit_dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
