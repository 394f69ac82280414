/*
 * Exercises the browser's media download. The page's WebViewClient is told it loaded a media
 * address on a ClipServer, which shows the download button, and a tap either queues the file in
 * DownloadDatabase or is refused with a toast or snackbar. The success test polls the queue from
 * the test thread while the transfer runs, checks the queue screen, progress and badge
 * mid-download, then resumes the server and checks the saved file and its listing in My Creation.
 * Each test gets its own server, stopped afterwards.
 */
package com.ralvirex.vpn.global.freeproxy.ui;

import static com.ralvirex.vpn.global.freeproxy.ui.Browser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationVideoActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import download.ClipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import storage.DownloadDatabase;
import util.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ClipServer server;
    /**
     * The bytes the server sends for a clip, compared with the saved file's length.
     */
    private byte[] body;
    /**
     * The server's base URL, to which the media paths are appended.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        server = new ClipServer();
        body = server.body;
        base = server.base;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static U_MainActivity page() {
        U_MainActivity activity = start();
        search(activity, "page.test");
        return activity;
    }

    /** The page loads this media address; then the download button is tapped. */
    private static void download(U_MainActivity activity, String media) {
        // Reporting the address through onLoadResource is how the page announces media; the
        // download button must then be shown.
        shadowOf(activity.webView).getWebViewClient().onLoadResource(activity.webView, media);
        assertTrue(shown(activity, R.id.button_download));
        activity.findViewById(R.id.button_download).performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for at most 200 tries, about ten seconds, with real sleeps because the
        // download runs off the main thread; on timeout it just returns and the next assertion
        // fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    private static String snackbar(U_MainActivity activity) {
        // idle(0) lets the snackbar appear so its text can be read; idle(4000) then lets it time
        // out so a later snackbar in the same test is not held back.
        idle(0);
        String text = ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
        idle(4000);
        return text;
    }

    @Test
    public void mediaDownloadsIntoMyCreationWithQueueAndBadge() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        DownloadDatabase queue = DownloadDatabase.getInstance(app);
        U_MainActivity activity = page();
        download(activity, base + "/v/clip.mp4");
        // The transfer is expected to hold at 50 percent until server.resume, which lets the queue
        // row be checked mid-download.
        waitFor(() -> !queue.getItems().isEmpty() && queue.getItems().get(0).getPercent() == 50);
        // 600 ms on the fake clock runs the posted updates to the queue screen and the badge.
        idle(600);
        assertTrue(shown(activity, R.id.frame_container1));
        assertFalse(shown(activity, R.id.frame_container));
        // A started download switches to the queue screen in frame_container1 and checks the
        // second bottom item.
        assertTrue(U_MainActivity.bottomNavigation.getMenu().getItem(1).isChecked());
        View row = row(activity, R.id.queue_list, 0);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.queue_name)).getText().toString());
        assertEquals(50, ((ProgressBar) row.findViewById(R.id.queue_progress)).getProgress());
        RelativeLayout badgeHost = activity.findViewById(R.id.relpo);
        // One queued item shows badge "1"; once the queue empties, the badge view is removed from
        // relpo.
        assertEquals("1", ((TextView) badgeHost.findViewById(R.id.txt_badge)).getText().toString());

        server.resume();
        waitFor(() -> queue.getCount() == 0);
        idle(600);
        assertEquals(0, badgeHost.getChildCount());
        assertEquals(0, count(activity, R.id.queue_list));
        // The whole body landed in the external storage folder named by R.string.nin.
        assertEquals(body.length, new File(Environment.getExternalStorageDirectory(), app.getString(R.string.nin) + "/clip.mp4").length());
        Activity videos = Robolectric.buildActivity(U_MyCreationVideoActivity.class).setup().get();
        // A freshly built My Creation video screen lists exactly the new clip.
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount());
    }

    @Test
    public void badNameExistingFileAndFullQueueAreRefused() throws Exception {
        U_MainActivity activity = page();
        // "/v/.mp4" leaves an empty name before the extension, which is refused as not valid.
        download(activity, base + "/v/.mp4");
        assertEquals(app.getString(R.string.br_validname), ShadowToast.getTextOfLatestToast());

        File existing = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.nin) + "/old.mp4");
        existing.getParentFile().mkdirs();
        existing.createNewFile();
        // A file of the same name already in the folder is refused.
        download(activity, base + "/v/old.mp4");
        assertEquals("Sorry Not Download", ShadowToast.getTextOfLatestToast());

        DownloadDatabase queue = DownloadDatabase.getInstance(app);
        // Three queued items fill the queue, so a fourth is refused and the count stays 3.
        for (int i = 0; i < 3; i++) queue.add(base + "/v/q" + i + ".mp4", "q" + i + ".mp4", "/nowhere");
        // Clears the toast record so the identical earlier refusal cannot satisfy the check below.
        ShadowToast.reset();
        download(activity, base + "/v/new.mp4");
        assertEquals("Sorry Not Download", ShadowToast.getTextOfLatestToast());
        assertEquals(3, queue.getCount());
    }

    @Test
    public void offlineAndMobileDataWithoutPermissionAreRefused() {
        U_MainActivity activity = page();
        network(-1);
        download(activity, base + "/v/clip.mp4");
        assertEquals(app.getString(R.string.nointernet), snackbar(activity));

        // With mobile downloads off in settings, a mobile network is refused; commit writes at
        // once so the tap sees the setting.
        app.getSharedPreferences(SettingsManager.PREFS_NAME, 0).edit().putBoolean("mobile_download", false).commit();
        network(ConnectivityManager.TYPE_MOBILE);
        // The button is still shown from the first attempt, so it is tapped again without a new
        // load.
        activity.findViewById(R.id.button_download).performClick();
        assertEquals(app.getString(R.string.disabled_mobile), snackbar(activity));
        // Neither refusal put anything in the queue.
        assertEquals(0, DownloadDatabase.getInstance(app).getCount());
    }
}
