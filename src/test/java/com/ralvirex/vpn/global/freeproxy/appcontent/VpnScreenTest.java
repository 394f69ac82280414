/*
 * Drives the VPN screens under Robolectric's fake clock. The server list fills from the file
 * PartnerApi.locations names, and a tapped row starts the VPN screen with a country extra. That
 * screen's connect button, dialog, timer, toasts and speed readouts are then checked as time moves
 * on. Every activity started through start is recorded in controllers so tearDown can destroy it,
 * then the VPN controller is stopped and the locations file put back, so each test begins
 * disconnected and with the same list. Tests move time only through idle and wait, which run due
 * main-thread tasks.
 */
package com.ralvirex.vpn.global.freeproxy.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.PartnerApi;
import com.anchorfree.sdk.VpnSdk;
import com.anchorfree.sdk.VpnController;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportException;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity;
import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_ServerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import callback.CompletionCallback;
import exception.NoInternetException;
import exception.PermissionCanceledException;
import exception.PermissionRevokedException;
import exception.VpnException;

// The VPN screen's own clock reads (System.currentTimeMillis) follow Robolectric's clock.
@Config(instrumentedPackages = "com.ralvirex.vpn.global.freeproxy.appcontent")
@RunWith(RobolectricTestRunner.class)
public class VpnScreenTest {
    /**
     * Holds every controller start creates, so tearDown can pause, stop and destroy each one; a
     * test that destroys an activity itself removes its controller first, so nothing is destroyed
     * twice.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Frames do not move the clock, so the timer's seconds are exact.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        // Stops any connection a test left open; both callbacks are empty because a test may end
        // already disconnected and that is not a failure.
        VpnSdk.getInstance().getController().stop("test", new CompletionCallback() {
            public void complete() {
            }

            public void onError(VpnException e) {
            }
        });
        // Runs the tasks the destroys and the stop posted before the next test begins.
        idle();
        // Puts back the locations file the list test replaces, so later tests see the usual list
        // whose first row connect expects to be US.
        PartnerApi.locations = new File("stubs/vpn-locations.txt");
    }

    private static void idle() {
        // Runs only tasks already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int seconds) {
        // Moves the fake clock forward by whole seconds and runs every task falling due on the
        // way, which is what drives the screen's timer and speed updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, and the idle after it runs what those posted, so
        // the returned activity is fully shown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private U_ServerListActivity serverList() {
        U_ServerListActivity list = start(U_ServerListActivity.class, null);
        // The list loads when it gets this connectivity broadcast; the list test shows the same
        // broadcast with no network turning to the no-data view.
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        return list;
    }

    /** Picks the first location in the list, as a user does, and opens the VPN screen it starts. */
    private U_MainActivity connect() {
        RecyclerView rows = serverList().findViewById(R.id.region_recycler_view);
        rows.getChildAt(0).performClick();
        // The row tap only records the started intent, so it is read here and launched by hand.
        Intent next = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        // With the locations file tearDown restores, the first row is the US, passed in extra "c".
        assertEquals("US", next.getStringExtra("c"));
        return start(U_MainActivity.class, next);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void disconnect(Activity vpn) {
        // While connected, Connect opens a confirm dialog; tvyes accepts it and the idle after it
        // runs the disconnect.
        click(vpn, R.id.connect_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvyes).performClick();
        idle();
    }

    @Test
    public void connectWithoutCountryAsksForOne() {
        // A null intent carries no country, so Connect only toasts and the state stays
        // Disconnected.
        U_MainActivity vpn = start(U_MainActivity.class, null);
        click(vpn, R.id.connect_btn);
        assertEquals("Please select country first!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(vpn, R.id.connection_state));
    }

    @Test
    public void serverListShowsLocationsOnlineAndNoDataOffline() throws Exception {
        // A temp file with two country codes replaces the locations file; the rows show them as
        // names in file order, DE as Germany and JP as Japan.
        File file = File.createTempFile("locations", ".txt");
        Files.write(file.toPath(), "DE\nJP\n".getBytes());
        PartnerApi.locations = file;
        U_ServerListActivity list = serverList();
        // A second broadcast must not add the rows again: two codes still give exactly two rows.
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        RecyclerView rows = list.findViewById(R.id.region_recycler_view);
        assertEquals(2, rows.getChildCount());
        assertEquals("Germany", ((TextView) rows.getChildAt(0).findViewById(R.id.server_name)).getText());
        assertEquals("Japan", ((TextView) rows.getChildAt(1).findViewById(R.id.server_name)).getText());
        assertEquals(View.GONE, list.findViewById(R.id.iv_nodata).getVisibility());

        // a failed load ends the animation and shows no data
        PartnerApi.locations = new File(file.getPath() + ".missing");
        U_ServerListActivity failed = serverList();
        assertEquals(View.GONE, failed.findViewById(R.id.animation_layout).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.iv_nodata).getVisibility());

        // With no active network the same broadcast shows the no-data image on the first list even
        // though it already had rows.
        shadowOf(list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_nodata).getVisibility());
    }

    @Test
    public void choosingLocationConnects() {
        U_MainActivity vpn = connect();
        assertEquals("Connected", text(vpn, R.id.connection_state));
        assertEquals("United States", text(vpn, R.id.flag_name));
        assertNotNull(((ImageView) vpn.findViewById(R.id.flag_image)).getDrawable());
        // Three seconds on the fake clock read 00:00:03; one more hour reads 01:00:03, so hours
        // are counted instead of wrapping at 60 minutes.
        wait(3);
        assertEquals("00:00:03", text(vpn, R.id.tv_timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("01:00:03", text(vpn, R.id.tv_timer));
        assertEquals("Server connected!!!", ShadowToast.getTextOfLatestToast());
        // The connected toast was shown just once through that hour, so the timer's ticks do not
        // repeat it.
        assertEquals(1, ShadowToast.shownToastCount());

        disconnect(vpn);
        wait(300);
        // After a disconnect and five minutes away, a new Connect restarts the timer at 00:00:00
        // instead of going on from 01:00:03.
        click(vpn, R.id.connect_btn);
        assertEquals("00:00:00", text(vpn, R.id.tv_timer));
    }

    @Test
    public void connectWhileConnectedAsksToDisconnect() {
        U_MainActivity vpn = connect();
        click(vpn, R.id.connect_btn);
        // tvno declines the disconnect; only a toast is shown and the state stays Connected.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvno).performClick();
        idle();
        assertEquals("VPN remains connected!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Connected", text(vpn, R.id.connection_state));

        disconnect(vpn);
        assertEquals("Server disconnected!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(vpn, R.id.connection_state));
        assertEquals(View.GONE, vpn.findViewById(R.id.tv_timer).getVisibility());

        // leaving the screen and coming back does not connect again
        controllers.get(controllers.size() - 1).pause().stop().restart().resume();
        idle();
        assertEquals("Disconnected", text(vpn, R.id.connection_state));

        // leaving it for good ends its loops
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        wait(5);
        // A zero next-task time means nothing is left scheduled on the main Looper five seconds
        // after destroy, so the timer and speed loops ended with the activity.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void vpnErrorsShowTheirToasts() {
        U_MainActivity vpn = connect();
        disconnect(vpn); // the country name stays, so Connect now starts a connection
        VpnException[] errors = {new NoInternetException(), new PermissionRevokedException(),
                new PermissionCanceledException(), new HydraTransportException(181), new HydraTransportException(191), new HydraTransportException(7)};
        String[] toasts = {"Check internet connection", "User revoked freevpn permissions",
                "User canceled to grant freevpn permissions", "Connection with freevpn server was lost",
                "Client traffic exceeded", "Error in VPN transport"};
        // Errors and toasts are paired by index; after each failure the state stays Disconnected,
        // so the next click starts a fresh attempt.
        for (int i = 0; i < errors.length; i++) {
            // Set before each click; the test expects that connect attempt to fail with this error
            // and show the paired toast.
            VpnController.nextError = errors[i];
            click(vpn, R.id.connect_btn);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals("Disconnected", text(vpn, R.id.connection_state));
        }
    }

    @Test
    public void speedShowsMeasuredTrafficWhileConnected() {
        // The counters are set before connecting; only the change over one second shows, as the
        // values below prove.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        U_MainActivity vpn = connect();
        wait(1);
        // One second later rx grew by 3 * 1024 = 3072 bytes and tx by 512, shown as 3.0 KB/s and
        // 512 B/s: 3072 bytes switch to KB with one decimal while 512 stays in bytes.
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1000 + 512);
        wait(1);
        assertEquals("3.0 KB/s", text(vpn, R.id.downloading));
        assertEquals("512 B/s", text(vpn, R.id.uploading));

        disconnect(vpn);
        // After the disconnect a further 6144-byte rise is not shown; the readout is 0  KB/s, with
        // two spaces.
        ShadowTrafficStats.setTotalRxBytes(1000 + 9 * 1024);
        wait(1);
        assertEquals("0  KB/s", text(vpn, R.id.downloading));
    }
}
