/*
 * Checks the browser's tabs, bottom navigation, history clearing, badge polling and back handling
 * through the shared Browser helpers. Each test starts a fresh main activity, and endSnackbars
 * runs after each one so a snackbar from closing a tab or any other action cannot hold back the
 * next test's snackbar.
 */
package com.ralvirex.vpn.global.freeproxy.ui;

import static com.ralvirex.vpn.global.freeproxy.ui.Browser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SystemVideos.U_VideoListActivity;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.HistoryDatabase;
import de.mrapp.android.tabswitcher.TabSwitcher;
import model.BookmarkItem;
import storage.DownloadDatabase;

@RunWith(RobolectricTestRunner.class)
public class BrowserNavigationTest {

    @After
    public void leaveNoSnackbar() {
        endSnackbars();
    }

    private static void nav(U_MainActivity activity, int item) {
        // Taps the item's view in the static bottomNavigation; idle(0) then runs the navigation it
        // posts.
        U_MainActivity.bottomNavigation.findViewById(item).performClick();
        idle(0);
    }

    @Test
    public void tabsAddCloseWithUndoAndSwitch() {
        U_MainActivity activity = start();
        TabSwitcher tabs = activity.findViewById(R.id.tab_switcher);
        assertEquals(1, tabs.getCount());
        // The added tab is placed at index 0 and becomes selected.
        menu(activity, R.id.add_tab_menu_item);
        assertEquals(2, tabs.getCount());
        assertEquals("Tab 2", tabs.getTab(0).getTitle().toString());

        // Closing shows an undo snackbar naming Tab 1; its action brings Tab 1 back at index 0,
        // the count back to 2 and leaves Tab 2 selected.
        menu(activity, R.id.remove_tab_menu_item);
        idle(0);
        assertEquals(1, tabs.getCount());
        assertEquals("Closed Tab 1", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        activity.findViewById(R.id.snackbar_action).performClick();
        idle(0);
        assertEquals(2, tabs.getCount());

        assertEquals("Tab 2", tabs.getSelectedTab().getTitle().toString());
        // Selecting index 0 switches to the restored Tab 1, and a search then loads into its
        // WebView, which must be showing.
        tabs.selectTab(tabs.getTab(0));
        idle(0);
        assertEquals("Tab 1", tabs.getSelectedTab().getTitle().toString());
        search(activity, "two.test");
        assertEquals("http://two.test", lastUrl(activity));
        assertTrue(activity.webView.isShown());
    }

    @Test
    public void aBlankSecondTabSharesNothingAndClearsHistory() {
        // A history entry is stored before start so Clear All has something to remove.
        HistoryDatabase store = new HistoryDatabase(RuntimeEnvironment.getApplication());
        store.addEntry(new BookmarkItem("Z", "https://z.test/", ""));
        U_MainActivity activity = start();
        search(activity, "one.test");
        menu(activity, R.id.brshare);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        // Drops the first share's intent so the null check below refers only to the blank tab's
        // share.
        shadowOf(activity).clearNextStartedActivities();
        menu(activity, R.id.add_tab_menu_item);
        TabSwitcher tabs = activity.findViewById(R.id.tab_switcher);
        // Index 0 is the tab just added, which has loaded nothing, so share finds no URL and only
        // toasts.
        tabs.selectTab(tabs.getTab(0));
        idle(0);

        menu(activity, R.id.brshare);
        assertEquals("Not Url Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The positive button confirms the clear; the store read afterwards is the same database,
        // so an empty history proves the entries were deleted.
        activity.findViewById(R.id.clearAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, store.getHistory().size());
        assertTrue(shown(activity, R.id.NoHistory));
    }

    @Test
    public void bottomNavigationOpensScreensHomeAndQueue() {
        U_MainActivity activity = start();
        nav(activity, R.id.VPN);
        // The VPN item starts the VPN package's activity that has the same simple name, so the
        // full class names are compared.
        assertEquals(com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class.getName(), startedClass(activity));
        nav(activity, R.id.Videos);
        assertEquals(U_VideoListActivity.class.getName(), startedClass(activity));
        nav(activity, R.id.navigation_completed);
        assertEquals(U_MyCreationPicActivity.class.getName(), startedClass(activity));
        // back from My Creation: the tabs show again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertTrue(shown(activity, R.id.tab_switcher));

        nav(activity, R.id.navigation_progress);
        assertTrue(shown(activity, R.id.frame_container1));
        // The queue screen is the fragment tagged "2", shown in frame_container1.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2").isVisible());

        search(activity, "page.test");
        // An entry added after the search still shows on the start page, so going home reads the
        // history list again.
        new HistoryDatabase(RuntimeEnvironment.getApplication()).addEntry(new BookmarkItem("Z", "https://z.test/", ""));
        nav(activity, R.id.navigation_home);
        assertTrue(shown(activity, R.id.tab_switcher));
        assertFalse(shown(activity, R.id.frame_container1));
        assertTrue(shown(activity, R.id.main_page_lin));
        assertFalse(shown(activity, R.id.main_search_lin));
        // Home leaves the page view for the start page, whose listView holds that one entry.
        assertEquals(1, count(activity, R.id.listView));
    }

    @Test
    public void aDestroyedScreenStopsPollingTheBadge() {
        U_MainActivity activity = start();
        // After onDestroy, a queued item and 1.5 s on the clock must not bring a badge back; a
        // badge here would mean the polling still runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        DownloadDatabase.getInstance(RuntimeEnvironment.getApplication()).add("http://127.0.0.1:1/q", "q.mp4", "/none");
        idle(1500);
        assertNull(activity.findViewById(R.id.txt_badge));
    }

    @Test
    public void backStepsThePageThenShowsTheStartPageThenLeaves() {
        U_MainActivity activity = start();
        search(activity, "one.test");
        // Three pushed entries leave the WebView on three.test; one back goes to two.test while
        // the page view stays shown.
        shadowOf(activity.webView).pushEntryToHistory("http://one.test");
        shadowOf(activity.webView).pushEntryToHistory("http://two.test");
        shadowOf(activity.webView).pushEntryToHistory("http://three.test");
        activity.onBackPressed();
        assertEquals("http://two.test", activity.webView.getUrl());
        assertTrue(shown(activity, R.id.main_search_lin));

        // With nothing to go back to, back shows the start page instead of finishing; only a
        // further back finishes the activity.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(shown(activity, R.id.main_page_lin));
        assertFalse(shown(activity, R.id.main_search_lin));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
