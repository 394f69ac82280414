/*
 * Robolectric tests for the launch flow. The splash screen picks the first or second splash, the
 * first splash requests permissions and shows an app grid, and the second splash handles its
 * buttons, tile seeding and back presses. The file also holds the open and next helpers that
 * ExitTest and ExtraTest import. The tests change static flags in AdConfig, ADS_SplashActivity and
 * AppOpenManager to choose a branch, and the @After method puts these back to the values every
 * other test assumes.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.AppItem;
import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_ExitActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_FirstSplashActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_SecondSplashActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_SplashScreen;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import data.TileDatabase;
import data.TileItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The chained assignment sets all three flags to "1". An empty moreAppsUrl makes the more-apps
     * button show a toast, and internetRequired and adEnabled both return to false.
     */
    @After
    public void resetStandIn() {
        AdConfig.firstSplashFlag = AdConfig.backAdStatus = AdConfig.extraScreenFlag = "1";
        AdConfig.moreAppsUrl = "";
        AdConfig.splashApps.clear();
        ADS_SplashActivity.internetRequired = AppOpenManager.adEnabled = false;
    }

    // Opens a screen as a device would, with the connectivity broadcast that is always present.
    static <T extends Activity> T open(Class<T> type) {
        // The sticky broadcast is sent before the activity is built, so a receiver registered
        // during setup gets it as soon as it registers; a broadcast sent afterwards would reach no
        // one.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        T activity = Robolectric.buildActivity(type).setup().get();
        // Idling runs the work that setup posted to the main looper, so views and started intents
        // reflect it before the caller checks them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * This takes the next started intent off Robolectric's queue, so each call uses up one intent.
     * It throws if no activity was started or the intent has no component.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Each pass opens a new splash and advances the clock 4 s, past its delay: flag "1" leads to
     * S_FirstSplashActivity and "0" to S_SecondSplashActivity, and the splash finishes either way.
     */
    @Test
    public void splashOpensFirstOrSecondSplashByFlag() {
        for (String flag : new String[]{"1", "0"}) {
            AdConfig.firstSplashFlag = flag;
            Activity splash = open(S_SplashScreen.class);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertEquals((flag.equals("1") ? S_FirstSplashActivity.class : S_SecondSplashActivity.class).getName(), next(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void splashOfflineWithInternetRequiredClosesAfterToast() {
        ADS_SplashActivity.internetRequired = true;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (boolean adEnabled : new boolean[]{false, true}) {
            AppOpenManager.adEnabled = adEnabled;
            Activity splash = open(S_SplashScreen.class);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
        }
    }

    /**
     * The first splash requests five permissions with request code 111. new int[5] is all
     * PERMISSION_GRANTED (0), so the activity keeps running; a single denied result makes it show
     * a toast and finish.
     */
    @Test
    public void firstSplashAsksPermissionsAndClosesOnDenial() {
        Activity activity = open(S_FirstSplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);

        activity.onRequestPermissionsResult(111, request.requestedPermissions, new int[5]);
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstSplashShowsAppsOrNoInternetAndGetStartedOpensSecondSplash() {
        Activity activity = open(S_FirstSplashActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvApplist).getVisibility());

        AdConfig.splashApps.add(new AppItem("Site/one", "", "https://apps.test/one"));
        AdConfig.splashApps.add(new AppItem("Other", "", "org.other.app"));
        activity = open(S_FirstSplashActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rvApplist);
        assertEquals(View.GONE, activity.findViewById(R.id.no_internet).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals("https://apps.test/one", shadowOf(activity).getNextStartedActivity().getDataString());
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=org.other.app", shadowOf(activity).getNextStartedActivity().getDataString());
        // From this point an intent with no handler throws, so the same market tap now ends in the
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app
        grid.getChildAt(1).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());

        // Get started opens the second splash and finishes the first one.
        click(activity, R.id.iv_getstart);
        assertEquals(S_SecondSplashActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondSplashSeedsDefaultSitesOnce() {
        // The screen is opened twice on purpose: seeding must add the six default tiles only once,
        // not once per launch.
        open(S_SecondSplashActivity.class);
        open(S_SecondSplashActivity.class);
        ArrayList<TileItem> tiles = new TileDatabase(RuntimeEnvironment.getApplication()).getTiles();
        assertEquals(6, tiles.size());
        assertEquals("Facebook", tiles.get(0).getTitle());
        assertEquals("https://vimeo.com/", tiles.get(4).getUrl());
        assertEquals("drawable/whatsapp", tiles.get(5).getImage());
        // The browser shows them once each, then its "Add" tile.
        Activity browser = open(com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity.class);
        // The browser list has seven items: the six seeded tiles, each shown once, plus one "Add"
        // tile.
        assertEquals(7, ((RecyclerView) browser.findViewById(R.id.listView1)).getAdapter().getItemCount());
    }

    /**
     * extraScreenFlag "1" sends start to ExtraActivity and "0" sends it to ExtraActivity2. An
     * empty moreAppsUrl makes the more button show a toast, while a set URL opens it.
     */
    @Test
    public void secondSplashButtons() {
        Activity activity = open(S_SecondSplashActivity.class);
        click(activity, R.id.iv_start);
        assertEquals(ExtraActivity.class.getName(), next(activity));
        AdConfig.extraScreenFlag = "0";
        click(activity, R.id.iv_start);
        assertEquals(ExtraActivity2.class.getName(), next(activity));

        click(activity, R.id.iv_more1);
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        AdConfig.moreAppsUrl = "https://apps.test/dev";
        click(activity, R.id.iv_more1);
        assertEquals("https://apps.test/dev", shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity, R.id.iv_privacy);
        assertEquals(S_WebActivity.class.getName(), next(activity));
        // The network is cleared only after the first privacy tap, so that tap sees Robolectric's
        // default connection and opens S_WebActivity. The second tap sees no network, shows a
        // toast and starts nothing.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity, R.id.iv_privacy);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.iv_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Share wraps a send intent whose text is the store page for the app's own package.
        click(activity, R.id.iv_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.iv_creation);
        assertEquals(U_MyCreationPicActivity.class.getName(), next(activity));
    }

    /**
     * With backAdStatus "1", back starts S_ExitActivity for a result with request code 3, and a
     * RESULT_OK reply finishes the splash. With "0", the first press only shows a toast.
     */
    @Test
    public void secondSplashBackOpensExitScreenOrAsksForSecondPress() {
        Activity activity = open(S_SecondSplashActivity.class);
        activity.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(S_ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(3, exit.requestCode);
        shadowOf(activity).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());

        AdConfig.backAdStatus = "0";
        activity = open(S_SecondSplashActivity.class);
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the double-press window pass. The next press then only starts a new
        // window, and the press right after it finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
