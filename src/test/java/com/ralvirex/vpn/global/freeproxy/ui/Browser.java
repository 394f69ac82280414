/*
 * Helpers the browser tests share. start builds the browser's main activity after resetting static
 * state left by earlier tests and turning off tab previews; the others tap menus and views, read
 * the last loaded URL or started intent, lay out list rows and set the fake network. Helpers that
 * tap either idle(0) themselves or leave it to the caller, so posted work runs before any
 * assertion that needs it.
 */
package com.ralvirex.vpn.global.freeproxy.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import de.mrapp.android.tabswitcher.TabSwitcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;

/** Helpers shared by the browser's tests: start it, tap its views, set the network. */
public final class Browser {
    private Browser() {
    }

    /** Book.BookmarkDatabase keeps the first store it opened for the process; each test has its own. */
    public static void forgetBookmarkStore() {
        try {
            // Clears the static instance field by reflection, so the next open builds a new store
            // for the current test's application.
            Field instance = BookmarkDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of letting one test's
            // bookmarks reach the next.
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the snackbars shown time out and go. Robolectric's reset drops their timeouts, and one
     * left showing holds back the next test's snackbar, which the library keeps only weakly.
     */
    public static void endSnackbars() {
        // Four seconds on the fake clock let each snackbar time out within the test that showed
        // it.
        idle(4000);
    }

    static U_MainActivity start(Intent intent) {
        forgetBookmarkStore();
        // editingTiles is static, so it is reset here instead of carrying over whatever an earlier
        // test left.
        U_MainActivity.editingTiles = false;
        U_MainActivity activity = Robolectric.buildActivity(U_MainActivity.class, intent).setup().get();
        // No tab previews: the switcher draws them on pool threads it gives a Looper that never
        // loops, and Robolectric's reset after the test would wait on those for ever.
        ((TabSwitcher) activity.findViewById(R.id.tab_switcher)).addTabPreviewListener((switcher, tab) -> false);
        // Runs what setup posted before the test taps anything.
        idle(0);
        return activity;
    }

    static U_MainActivity start() {
        return start(null);
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types text in the start page's field and taps search. */
    static void search(U_MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_url)).setText(text);
        // Does not idle; callers that need the load's posted work run idle themselves.
        activity.findViewById(R.id.search).performClick();
    }

    static void menu(U_MainActivity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle(0);
    }

    static String lastUrl(U_MainActivity activity) {
        // Null while nothing has been loaded, which the YouTube and empty-text tests rely on.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /** The row view at this position of a RecyclerView, laid out. */
    static View row(U_MainActivity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // An 800 by 4000 pixel layout makes the RecyclerView bind the rows that fit; a position
        // outside that height has no view holder and itemView then throws a NullPointerException.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 4000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(U_MainActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static boolean shown(U_MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** type: ConnectivityManager.TYPE_WIFI or TYPE_MOBILE; -1 for no network. */
    static void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A negative type leaves no active network; any other gives a connected, available network
        // of that type with subtype 0.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static String startedClass(U_MainActivity activity) {
        // getNextStartedActivity takes the intent off Robolectric's list, so each started activity
        // is reported once; null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
