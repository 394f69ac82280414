/*
 * Drives U_BrActivity, the browser screen, under Robolectric. It covers history, typed addresses,
 * the download badge, likes, private-page settings, media downloads from a local ClipServer, tabs,
 * bottom navigation and the back key. Each test builds the screen with start() and acts through
 * its views and the WebView's shadow. After each step it idles the main looper so that posted work
 * runs before the asserts. Downloads run on other threads, so waitFor polls in real time, while
 * idleFor only advances the looper's clock. A fresh server is started before each test and stopped
 * after it.
 */
package com.ralvirex.vpn.global.freeproxy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;
import com.ralvirex.vpn.global.freeproxy.Book.U_BookmarkActivity;
import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.SystemVideos.U_VideoListActivity;
import com.ralvirex.vpn.global.freeproxy.ui.Browser;

import download.ClipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import data.HistoryDatabase;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import model.BookmarkItem;
import storage.DownloadDatabase;
import util.SettingsManager;

/** The private browser's jobs, through the real screen. */
@RunWith(RobolectricTestRunner.class)
public class BrActivityTest {
    /**
     * The application context used for the databases, preferences and system services the screen
     * also uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Serves the bytes in body at addresses under base; the download test compares the saved file
     * with body byte for byte.
     */
    private ClipServer server;
    private byte[] body;
    private String base;
    /**
     * Built afresh by start() in every test and null before it is called.
     */
    private U_BrActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new ClipServer();
        body = server.body;
        base = server.base;
    }

    @After
    public void stopServer() {
        Browser.endSnackbars();
        server.stop();
    }

    private void start() {
        Browser.forgetBookmarkStore();
        // setup() runs the full create, start and resume sequence before the test touches any
        // view.
        activity = Robolectric.buildActivity(U_BrActivity.class).setup().get();
        // no tab previews, as in the browser's tests (Robolectric's reset would wait on them)
        ((TabSwitcher) activity.findViewById(R.id.tab_switcher)).addTabPreviewListener((switcher, tab) -> false);
        // Runs work posted during setup so the first assertion sees the finished screen.
        idle();
    }

    private static void idle() {
        // Runs every task due now without moving the looper's clock, so delayed tasks stay queued.
        shadowOf(getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Moves the looper's clock forward by ms and runs each task that falls due, such as
        // delayed badge or switcher updates.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, which is about 10 seconds. It returns quietly on
        // timeout, so the assertion that follows is what reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    private void open(String url) {
        // Typing the address and pressing search follows the same path a user takes.
        activity.searchInput.setText(url);
        activity.searchButton.performClick();
        idle();
    }

    private WebViewClient client() {
        // Returns the client the screen installed, so tests can call its callbacks directly.
        return shadowOf(activity.webView).getWebViewClient();
    }

    private View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out. The exact 1000×2000
        // box gives the rows room to be bound, and getChildAt then counts laid-out rows, which
        // match adapter positions while nothing has scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private String rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.history_title)).getText().toString();
    }

    /** The text of the snackbar shown last. */
    private String snackbar() {
        // Idles first so a snackbar that was posted is attached. The newest one is taken to be the
        // last child of main_container.
        idle();
        ViewGroup root = activity.findViewById(R.id.main_container);
        View last = root.getChildAt(root.getChildCount() - 1);
        return ((TextView) last.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no active network, so the info is null; any other type gives a
        // connected network of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void historyNewestFirstTapOpensDeleteAndDeleteAll() {
        // The entries are added Old, Mid, New, and the list shows New at 0 and Old at 2, newest
        // first.
        HistoryDatabase history = new HistoryDatabase(app);
        history.addEntry(new BookmarkItem("Old", "http://old.test/", ""));
        history.addEntry(new BookmarkItem("Mid", "http://mid.test/", ""));
        history.addEntry(new BookmarkItem("New", "http://new.test/", ""));
        start();
        RecyclerView list = activity.historyList;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("New", rowTitle(list, 0));
        assertEquals("Old", rowTitle(list, 2));

        // Tapping a row loads its address in the WebView and shows the search layout.
        row(list, 0).performClick();
        assertEquals("http://new.test/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());

        // Deleting row 1 ("Mid") leaves two entries, and "Old" moves up to position 1.
        row(list, 1).findViewById(R.id.history_delete).performClick();
        assertEquals(2, history.getHistory().size());
        assertEquals("Old", rowTitle(activity.historyList, 1));

        // Delete All first asks in a dialog, and only its positive button clears the history.
        activity.clearAllButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, history.getHistory().size());
        assertEquals(0, activity.historyList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.noHistoryLayout.getVisibility());
        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressLoadsAsTyped() {
        start();
        // The mixed-case host, path and query must reach loadUrl unchanged.
        open("https://Site.test/Docs/ReadMe.html?Id=AbC");
        assertEquals("https://Site.test/Docs/ReadMe.html?Id=AbC", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aDestroyedScreenStopsPollingTheBadge() {
        start();
        // The screen is destroyed before a queue entry is added. After 1.5 s of looper time no
        // badge view has appeared, so the screen's polling stopped with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        DownloadDatabase.getInstance(app).add("http://127.0.0.1:1/q", "q.mp4", "/none");
        idleFor(1500);
        assertEquals(null, activity.findViewById(R.id.txt_badge));
    }

    @Test
    public void likeAddsThePageWithItsFaviconAndRemovesIt() {
        start();
        String url = "http://site.test/page";
        open(url);
        // The favicon is set after the page has loaded, so the like that follows picks it up.
        shadowOf(activity.webView).setFavicon(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        View like = activity.findViewById(R.id.browser_like);
        like.performClick();
        assertEquals(app.getString(R.string.bm_added), snackbar());
        BookmarkDatabase store = BookmarkDatabase.getInstance(app);
        assertTrue(store.isBookmarked(url));
        // A like writes exactly one thumbnail under files/.thumbs, and the bookmark's image field
        // holds that file's name.
        File[] thumbs = new File(app.getFilesDir(), ".thumbs").listFiles();
        assertEquals(1, thumbs.length);
        assertEquals(thumbs[0].getName(), store.getAllBookmarks().get(0).getImage());

        Activity bookmarks = Robolectric.buildActivity(U_BookmarkActivity.class).setup().get();
        ListView list = bookmarks.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        View rowView = list.getChildAt(0);
        assertEquals(url, ((TextView) rowView.findViewById(R.id.url)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) rowView.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The 64-pixel favicon is shown 30 pixels wide in the bookmark row.
        assertEquals(30, shown.getWidth());

        // A second tap on the same page removes the bookmark and shows bm_removed.
        like.performClick();
        assertEquals(app.getString(R.string.bm_removed), snackbar());
        assertFalse(store.isBookmarked(url));
    }

    @Test
    public void privatePagesKeepNoCookiesCacheFormsOrPasswordsAndBlockedHostsStay() {
        start();
        // Cookies are switched on first, so reading false after the load shows that opening the
        // page turned them off.
        CookieManager.getInstance().setAcceptCookie(true);
        open("http://site.test/");
        assertFalse(CookieManager.getInstance().acceptCookie());
        WebSettings settings = activity.webView.getSettings();
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertFalse(settings.getSaveFormData());
        assertFalse(settings.getSavePassword());
        assertTrue(shadowOf(activity.webView).wasClearCacheCalled());
        assertTrue(shadowOf(activity.webView).wasClearFormDataCalled());

        // True means the client kept the WebView from loading that address; an ordinary site
        // returns false and loads as usual.
        assertTrue(client().shouldOverrideUrlLoading(activity.webView, "https://youtu.be/abc"));
        assertFalse(client().shouldOverrideUrlLoading(activity.webView, "https://site.test/next"));
    }

    @Test
    public void mediaDownloadQueuesWithProgressAndBadgeThenSaves() throws Exception {
        start();
        open(base + "/page");
        // The download button stays hidden until the client sees a media resource load, then it
        // appears tinted black.
        assertEquals(View.GONE, activity.findViewById(R.id.button_download).getVisibility());
        client().onLoadResource(activity.webView, base + "/v/clip.mp4");
        View button = activity.findViewById(R.id.button_download);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(Color.BLACK, ((ImageView) button).getImageTintList().getDefaultColor());

        button.performClick();
        DownloadDatabase queue = DownloadDatabase.getInstance(app);
        // Waits until the first queue entry reports 50 percent before looking at the queue screen.
        waitFor(() -> !queue.getItems().isEmpty() && queue.getItems().get(0).getPercent() == 50);
        // 600 ms of looper time lets the screen's delayed updates of rows and badge run.
        idleFor(600);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_container1).getVisibility());
        assertTrue(activity.bottomNavigation.getMenu().findItem(R.id.navigation_progress).isChecked());
        RecyclerView rows = activity.findViewById(R.id.queue_list);
        assertEquals("clip.mp4", ((TextView) row(rows, 0).findViewById(R.id.queue_name)).getText().toString());
        assertEquals("50%", ((TextView) row(rows, 0).findViewById(R.id.queue_status)).getText().toString());
        // The badge counts queued entries, here 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_badge)).getText().toString());

        server.resume();
        // The entry leaves the queue once its download completes.
        waitFor(() -> queue.getCount() == 0);
        String path = WebApplication.getInstance().downloadManager.getFilePath("clip.mp4");
        assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));
        idleFor(600);
        // With the queue empty, the badge view is removed altogether.
        assertEquals(null, activity.findViewById(R.id.txt_badge));
    }

    /**
     * Feeds a resource load to the client, taps download and returns the latest toast. Refusals
     * that appear as snackbars are read with snackbar() instead.
     */
    private String tapDownload(String resource) {
        client().onLoadResource(activity.webView, resource);
        activity.findViewById(R.id.button_download).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadsRefusedWithTheCodesMessages() throws Exception {
        start();
        open(base + "/page");
        // "%3F" is the URL-encoded "?", so the file name would contain "?" and is refused with
        // br_validname.
        assertEquals(app.getString(R.string.br_validname), tapDownload(base + "/v/a%3Fb.mp4"));

        File existing = new File(WebApplication.getInstance().downloadManager.getFilePath("have.mp4"));
        existing.getParentFile().mkdirs();
        existing.createNewFile();
        // A file already present at the download path is refused with br_fileexit.
        assertEquals(app.getString(R.string.br_fileexit), tapDownload(base + "/v/have.mp4"));

        DownloadDatabase queue = DownloadDatabase.getInstance(app);
        // With three entries already queued, another download is refused with queuelimit.
        for (int i = 0; i < 3; i++) queue.add("http://127.0.0.1:1/q" + i, "q" + i + ".mp4", "/none");
        assertEquals(app.getString(R.string.queuelimit), tapDownload(base + "/v/more.mp4"));

        setNetwork(-1);
        tapDownload(base + "/v/more.mp4");
        assertEquals(app.getString(R.string.nointernet), snackbar());

        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // commit() writes synchronously, so the setting is in place before the tap. On a mobile
        // network with mobile_download false, the tap is refused with disabled_mobile.
        app.getSharedPreferences(SettingsManager.PREFS_NAME, 0).edit().putBoolean("mobile_download", false).commit();
        tapDownload(base + "/v/more.mp4");
        assertEquals(app.getString(R.string.disabled_mobile), snackbar());
    }

    @Test
    public void tabsAddCloseWithUndoSwitchAndRefreshRestarts() {
        start();
        TabSwitcher switcher = activity.findViewById(R.id.tab_switcher);
        Toolbar toolbar = switcher.getToolbars()[0];
        // Clicks every ImageButton in the switcher's first toolbar; one of them adds a tab, taking
        // the count from 1 to 2.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idleFor(1000);
        assertEquals(2, switcher.getCount());
        // The added tab sits at index 0 and is titled "Tab 2".
        Tab added = switcher.getTab(0);
        assertEquals("Tab 2", added.getTitle());
        // the added tab's own Delete All works too
        new HistoryDatabase(app).addEntry(new BookmarkItem("Site", "http://site.test/", ""));
        navigate(R.id.navigation_home);
        activity.clearAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, new HistoryDatabase(app).getHistory().size());

        // Closing a tab shows the snackbar "Closed Tab 2", and its action button brings the tab
        // back.
        switcher.removeTab(added);
        idleFor(1000);
        assertEquals(1, switcher.getCount());
        assertEquals("Closed Tab 2", snackbar());
        ViewGroup root = activity.findViewById(R.id.main_container);
        root.getChildAt(root.getChildCount() - 1).findViewById(R.id.snackbar_action).performClick();
        idleFor(1000);
        assertEquals(2, switcher.getCount());

        // the showing tab's own toolbar toggles the switcher
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.br_toggle_tab_switcher).getActionView().performClick();
        idleFor(1000);
        assertTrue(switcher.isSwitcherShown());
        switcher.selectTab(switcher.getTab(1));
        idleFor(1000);
        assertEquals(switcher.getTab(1), switcher.getSelectedTab());

        // Refresh finishes this screen and starts U_BrActivity again.
        activity.findViewById(R.id.Refresh).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(U_BrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private String navigate(int item) {
        // getNextStartedActivity consumes the intent, so each call sees only what this tap
        // started. The method returns null when nothing was started or the intent names no
        // component.
        activity.bottomNavigation.findViewById(item).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void bottomNavigationOpensScreensHomeAndQueue() {
        start();
        assertEquals(com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class.getName(), navigate(R.id.VPN));
        assertEquals(U_VideoListActivity.class.getName(), navigate(R.id.Videos));
        assertEquals(U_MyCreationPicActivity.class.getName(), navigate(R.id.navigation_completed));

        // Progress shows the queue frame and its empty view, and hides the main frame.
        navigate(R.id.navigation_progress);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_container1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frame_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.queue_empty).getVisibility());

        open("http://site.test/");
        new HistoryDatabase(app).addEntry(new BookmarkItem("Site", "http://site.test/", ""));
        // Home shows the tab switcher and start page again and hides the search layout, and the
        // history list shows the entry added just before.
        navigate(R.id.navigation_home);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_switcher).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_container).getVisibility());
        assertEquals(View.VISIBLE, activity.mainPageLayout.getVisibility());
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals("Site", rowTitle(activity.historyList, 0));
    }

    @Test
    public void backStepsPageThenStartPageThenLeavesAfterExitAd() {
        start();
        open("http://one.test/");
        // The two pushed entries give the WebView a page to step back to, so backmy lands on
        // one.test.
        shadowOf(activity.webView).pushEntryToHistory("http://one.test/");
        shadowOf(activity.webView).pushEntryToHistory("http://two.test/");
        activity.findViewById(R.id.backmy).performClick();
        assertEquals("http://one.test/", activity.webView.getUrl());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());

        // The first back press from a page returns to the start page without finishing; the next
        // one finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainPageLayout.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
