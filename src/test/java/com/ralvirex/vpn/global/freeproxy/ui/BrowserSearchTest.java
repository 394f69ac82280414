/*
 * Checks how the start page's field turns input into a load: plain text becomes a search URL on
 * the chosen engine, addresses load with a scheme added when missing, YouTube addresses raise a
 * warning, and empty input or no network give toasts. It also covers the engine picker, the
 * toolbar menu actions and a VIEW intent. All of it runs through the shared Browser helpers, with
 * lastUrl reading what the WebView last loaded.
 */
package com.ralvirex.vpn.global.freeproxy.ui;

import static com.ralvirex.vpn.global.freeproxy.ui.Browser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.U_BrActivity;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragments.BrowserFragment;
import util.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class BrowserSearchTest {

    @Test
    public void textSearchesWithTheEngineAndAddressesLoad() {
        U_MainActivity activity = start();
        search(activity, "red cats");
        // The space reaches the default engine's query as %20, not +.
        assertEquals("https://www.google.com/search?q=red%20cats", lastUrl(activity));
        assertTrue(shown(activity, R.id.main_search_lin));
        assertFalse(shown(activity, R.id.main_page_lin));

        search(activity, "example.com/page");
        assertEquals("http://example.com/page", lastUrl(activity));
        search(activity, "https://example.org/");
        assertEquals("https://example.org/", lastUrl(activity));
        // Case in host, path and query is kept as typed.
        search(activity, "https://Example.org/Docs/ReadMe.html?Id=AbC");
        assertEquals("https://Example.org/Docs/ReadMe.html?Id=AbC", lastUrl(activity));
    }

    @Test
    public void youtubeShowsTheWarningInsteadOfLoading() {
        U_MainActivity activity = start();
        // A YouTube address opens the warning dialog and loads nothing, so lastUrl stays null.
        search(activity, "m.youtube.com/watch");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, lastUrl(activity));
        idle(0);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyTextAsksForInputAndOfflineShowsTheNoDataPage() {
        U_MainActivity activity = start();
        // Empty input only toasts and loads nothing.
        search(activity, "");
        assertEquals("Search or Type URL", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastUrl(activity));

        network(-1);
        // With no network a search toasts instead of loading.
        search(activity, "cats");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Tapping the first row of listView1 while offline shows the noda view and hides the start
        // page.
        row(activity, R.id.listView1, 0).performClick();
        assertTrue(shown(activity, R.id.noda));
        assertFalse(shown(activity, R.id.main_page_lin));
    }

    @Test
    public void chosenEngineIsStoredShownAndUsed() {
        U_MainActivity activity = start();
        activity.findViewById(R.id.searchengine).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the picker is stored as engine 2, switches the icon to bing and sends
        // later searches to Bing.
        shadowOf(dialog.getListView()).performItemClick(2);
        assertFalse(dialog.isShowing());
        assertEquals(2, new SettingsManager(RuntimeEnvironment.getApplication()).getSettings().getSearchEngine());
        ImageView icon = activity.findViewById(R.id.searchengine);
        assertEquals(R.drawable.bing, shadowOf(icon.getDrawable()).getCreatedFromResId());
        search(activity, "cats");
        assertEquals("https://www.bing.com/search?q=cats", lastUrl(activity));
    }

    @Test
    public void toolbarMenuActions() {
        U_MainActivity activity = start();
        search(activity, "one.test");
        // Two pushed entries leave the WebView on two.test, so back and forward move between the
        // two.
        shadowOf(activity.webView).pushEntryToHistory("http://one.test");
        shadowOf(activity.webView).pushEntryToHistory("http://two.test");
        menu(activity, R.id.brback);
        assertEquals("http://one.test", activity.webView.getUrl());
        menu(activity, R.id.brforward);
        assertEquals("http://two.test", activity.webView.getUrl());
        // Refresh is checked by the reload counter rising by one while the URL stays the same.
        int reloads = shadowOf(activity.webView).getReloadInvocations();
        menu(activity, R.id.refre);
        assertEquals(reloads + 1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals("http://two.test", activity.webView.getUrl());

        menu(activity, R.id.brcopy);
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy puts the current URL in the clipboard as its first item's text.
        assertEquals("http://two.test", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu(activity, R.id.brshare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the current URL as EXTRA_TEXT.
        assertEquals("http://two.test", share.getStringExtra(Intent.EXTRA_TEXT));

        menu(activity, R.id.Home);
        assertTrue(shown(activity, R.id.main_page_lin));
        assertFalse(shown(activity, R.id.main_search_lin));
        menu(activity, R.id.Privatebrow);
        // Private browsing starts U_BrActivity.
        assertEquals(U_BrActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void viewIntentOpensTheAddressInABrowserFragment() {
        // A VIEW intent opens its address in a BrowserFragment in frame_container, not in the tab
        // WebView.
        U_MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x")));
        BrowserFragment fragment = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        WebView page = fragment.requireView().findViewById(R.id.browser_fragment_webview);
        assertEquals("https://example.com/x", shadowOf(page).getLastLoadedUrl());
        assertTrue(fragment.isVisible());
        assertTrue(shown(activity, R.id.frame_container));
        ViewGroup frames = (ViewGroup) activity.findViewById(R.id.frame_container).getParent();
        // drawn over the tabs
        assertTrue(frames.indexOfChild(activity.findViewById(R.id.frame_container)) > frames.indexOfChild(activity.findViewById(R.id.tab_switcher)));
    }
}
