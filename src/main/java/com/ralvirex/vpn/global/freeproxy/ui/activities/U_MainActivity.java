/*
 * Runs the app's main browser screen: a tab switcher whose tabs are built by the inner
 * BrowserTabDecorator, a bottom navigation bar and custom image buttons that lead to other
 * screens, and two fragment frames, one for the browser and one for the download queue. When a tab
 * is shown, the decorator binds that tab's views into fields of the activity, opens the tile,
 * history, bookmark and settings stores and wires the click listeners, so most other methods act
 * on whichever tab was shown last. Input reaches the WebView through openUrl, whether it comes
 * from tiles, history rows, the search field or a bookmark result. BrowserWebViewClient tracks
 * page state, keeps the bookmark toggle in step and records the latest media-like resource in
 * lastUrl, which the download button passes to downloadFile. Tile and history lists are rebuilt
 * from their databases at creation, on resume and after each edit, and interstitial ads gate
 * opening other screens and leaving the app.
 */
package com.ralvirex.vpn.global.freeproxy.ui.activities;

import session.AppSession;
import session.SessionCleaner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.ralvirex.vpn.global.freeproxy.BackListener;
import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;
import com.ralvirex.vpn.global.freeproxy.Book.U_BookmarkActivity;
import com.ralvirex.vpn.global.freeproxy.Category.U_AllCategoryActivity;
import com.ralvirex.vpn.global.freeproxy.HistoryAdapter;
import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SearchEngineAdapter;
import com.ralvirex.vpn.global.freeproxy.SystemVideos.U_VideoListActivity;
import com.ralvirex.vpn.global.freeproxy.U_BrActivity;
import com.ralvirex.vpn.global.freeproxy.WebApplication;
import com.ralvirex.vpn.global.freeproxy.WhatsApp.U_WhatsAppPicActivity;
import com.ralvirex.vpn.global.freeproxy.services.DownloadService;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.BookmarkItem;
import data.DatabaseCleaner;
import data.HistoryDatabase;
import data.SettingsDatabase;
import data.TileAdapter;
import data.TileDatabase;
import data.TileItem;

import dialogs.DialogListeners;

import download.DownloadFlags;

import fragments.BrowserFragment;
import fragments.QueueFragment;

import listeners.MainActivityListener;

import media.LinkHandler;
import media.MediaUrlChecker;

import model.BrowserSettings;

import storage.DownloadDatabase;

import util.DeviceUtils;
import util.NetworkUtils;
import util.SettingsManager;
import util.UrlHelper;

import de.mrapp.android.util.ThemeUtil;

/**
 * Acts as the listener for the tab switcher, the swipe-to-refresh layout, tile clicks, history
 * rows and back requests, so those widgets call straight into the methods below. Views that belong
 * to a tab stay null until the decorator's onShowTab has bound them, so handlers that touch
 * webView, tileAdapter or the layouts assume a tab has already been shown.
 */
public class U_MainActivity extends AppCompatActivity implements MainActivityListener, TabSwitcherListener, SwipeRefreshLayout.OnRefreshListener, ObservableScrollViewCallbacks, BackListener, TileAdapter.OnTileClickListener, HistoryAdapter.OnHistoryClickListener {

    /**
     * Format pattern for the key under which a tab's list entries are saved; the %s placeholder is
     * filled with the tab title in TabAdapterState.saveState.
     */
    private static final String ADAPTER_STATE_KEY = TabAdapterState.class.getName() + "::%s::AdapterState";
    /**
     * Bundle key for a tab's view type; createTab writes it into the tab parameters and
     * BrowserTabDecorator.getViewType reads it back.
     */
    private static final String VIEW_TYPE_KEY = U_MainActivity.class.getName() + "::ViewType";
    static final boolean enabled = true;
    /**
     * Static, and assigned in onCreate, so downloadFile and the back handling reach the bar
     * through the class. Code that runs before that assignment sees whatever an earlier instance
     * left there.
     */
    public static BottomNavigationView bottomNavigation;
    /**
     * True while the tile grid is in edit mode, which a long press starts. In edit mode the list
     * carries no trailing Add tile; onBackPressed and the toolbar's Home and refresh items leave
     * edit mode and append that tile again.
     */
    public static boolean editingTiles = false;
    /**
     * onTileClick sets this to true just before it loads a tile's page.
     */
    public static boolean pendingWebLoad = false;
    /**
     * Shared backing list of the tile grid. onCreate, onResume and onShowTab replace it with a new
     * list, while refreshTiles, onTileLongClick and onTileDelete refill it in place and then hand
     * it to a new TileAdapter.
     */
    public static ArrayList<TileItem> tileItems;
    public static LinearLayout mainSearchLayout;
    /**
     * The most recently created activity, returned by getInstance. It is assigned at the start of
     * onCreate, right after the permission request.
     */
    private static U_MainActivity instance;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private TabSwitcher tabSwitcher;
    private BrowserTabDecorator tabDecorator;
    private ListLoadTask listLoader;
    TileAdapter tileAdapter;
    private FragmentManager fragmentManager;
    private TileDatabase tileDb;
    private SQLiteDatabase db;
    LinearLayout mainPageLayout;
    FrameLayout noInternetLayout;
    public BrowserSettings engineSetting;
    LinearLayout extraLayout;
    Intent shareIntent;
    ImageView backButton;
    ImageView forwardButton;
    RelativeLayout navBadgeLayout;
    ImageView homeNavButton;
    ImageView progressNavButton;
    ImageView downloadNavButton;
    ImageView progressSelected;
    ImageView homeSelected;
    private ImageView downloadButton;
    private MaterialSearchBar searchBar;
    ImageView homeButton;
    public ObservableWebView webView;
    public CheckBox bookmarkCheck;
    EditText searchEditText;
    ImageView backSelected;
    private BottomNavigationMenuView navItemContainer;
    private BottomNavigationItemView navItemView;
    private DownloadDatabase notificationStore;
    private View badgeView;
    // Runs the badge polling; onDestroy removes its pending run.
    private final Handler badgeHandler = new Handler();
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    private Snackbar snackbar;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView stopButton;
    private ImageView refreshButton;
    private AppBarLayout appBarLayout;
    ImageView searchButton;
    ImageView settingButton;
    LinearLayout goLayout;
    TextView titleText;
    ImageView searchEngineIcon;
    ImageView dropdownIcon;
    RecyclerView tileRecycler;
    int pageMode;
    RecyclerView historyRecycler;
    HistoryAdapter historyAdapter;
    RelativeLayout noHistoryLayout;
    ArrayList<BookmarkItem> historyItems;
    ArrayList<BookmarkItem> bookmarkItems;
    String currentTitle;
    String currentTabUrl;
    ImageView clearAllButton;
    HistoryDatabase historyDb;
    BookmarkDatabase bookmarkDb;
    SettingsDatabase settingsDb;
    /**
     * URL of the last resource that onLoadResource accepted as a media candidate. The download
     * path in the decorator's onClick derives the file name from it and passes both to
     * downloadFile.
     */
    public String lastUrl = "";
    /**
     * Extensions whose MIME types onShowTab looks up and appends to mimeTypes each time a tab is
     * shown.
     */
    private ArrayList<String> videoExtensions = new ArrayList<>(Arrays.asList("mp4"));
    private TranslateAnimation downloadAnimation;
    private ArrayList<String> mimeTypes = new ArrayList<>(videoExtensions.size());
    /**
     * Checked in onTileClick, which writes history only while this is false.
     */
    private boolean pageLoading = false;
    private String lastTitle = "";
    private BookmarkDatabase bookmarkStore;
    private SettingsManager settingsManager;
    private String homeUrl;
    LinearLayout clearLayout;
    Toolbar toolbar;
    private FrameLayout browserFrame;
    private FrameLayout queueFrame;
    boolean urlLoaded = false;
    String pendingUrl = "";
    public boolean historyMode = false;
    private ArrayList<de.mrapp.android.tabswitcher.Tab> tabList = new ArrayList<>();
    private List<TileItem> tileList = new ArrayList<>();
    private List<TileItem> tileListCopy = new ArrayList<>();
    /**
     * Set after a tile or history entry opens a page. The next onPageFinished clears the WebView's
     * back history once and resets the flag, so Back from that page doesn't return to the page
     * shown before it.
     */
    boolean clearHistoryPending = false;
    /**
     * Created together with the activity and placed in frame_container. currentFragment tracks
     * which of the two fragments showBrowserFragment or showQueueFragment made visible last, so
     * the next switch hides the right one.
     */
    private final Fragment browserFragment = new BrowserFragment();
    private Fragment currentFragment = browserFragment;
    /**
     * bottom navigation view click listener
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @SuppressLint("WrongConstant")
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Each item either opens another screen through openActivity, which waits for
                    // an interstitial to finish, or changes what this screen shows. Returning true
                    // marks the item as selected; unknown ids return false.
                    switch (item.getItemId()) {
                        case R.id.VPN:
                            // Opens the other U_MainActivity in the appcontent.Activities package,
                            // not this class.
                            openActivity(new Intent(U_MainActivity.this, com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class));
                            return true;
                        case R.id.Videos:
                            openActivity(new Intent(U_MainActivity.this, U_VideoListActivity.class));
                            return true;
                        case R.id.navigation_completed:
                            // The tab switcher is hidden before the other screen opens; onResume
                            // makes it visible again when this screen returns.
                            tabSwitcher.setVisibility(View.GONE);
                            pageMode = 1;
                            openActivity(new Intent(U_MainActivity.this, U_MyCreationPicActivity.class));
                            return true;
                        case R.id.navigation_home:
                            // Home resets the page. It clears the typed text, reloads, steps back
                            // once now if possible, and checks again 200 ms later, when a second
                            // step back or a switch to the home layout can happen. With two or
                            // more pages behind the current one, a single tap can therefore go
                            // back twice.
                            searchEditText.getText().clear();
                            webView.reload();
                            Handler rr = new Handler();
                            rr.postDelayed(new Runnable() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void run() {

                                    if (tabDecorator.canGoBack()) {
                                        tabDecorator.goBack();
                                    } else if (mainSearchLayout.getVisibility() == View.VISIBLE) {
                                        mainSearchLayout.setVisibility(View.GONE);
                                        mainPageLayout.setVisibility(View.VISIBLE);
                                        titleText.setVisibility(View.VISIBLE);
                                        goLayout.setVisibility(View.GONE);
                                    }
                                }
                            }, 200);

                            if (tabDecorator.canGoBack()) {
                                tabDecorator.goBack();
                            }
                            // historyMode marks the history list as the active view. Tile edit
                            // mode ends here without appending the Add tile.
                            historyMode = true;
                            editingTiles = false;

                            // History is reloaded from historyDb and reversed from the order
                            // getHistory returns. The same steps appear in onCreate, onResume,
                            // onBackPressed and onShowTab.
                            historyItems.clear();
                            for (BookmarkItem cn : historyDb.getHistory()) {
                                historyItems.add(cn);
                            }
                            Collections.reverse(historyItems);

                            if (historyItems.size() == 0) {
                                noHistoryLayout.setVisibility(View.VISIBLE);
                            } else {
                                noHistoryLayout.setVisibility(View.GONE);
                            }

                            historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);

                            historyRecycler.setAdapter(historyAdapter);
                            historyAdapter.notifyDataSetChanged();

                            // Shows the switcher and the home layout, hides the search, go and
                            // no-internet views, then swaps the fragment frames back to the
                            // browser.
                            tabSwitcher.setVisibility(View.VISIBLE);
                            mainPageLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);
                            mainSearchLayout.setVisibility(View.GONE);
                            goLayout.setVisibility(View.GONE);
                            noInternetLayout.setVisibility(View.GONE);
                            showBrowserFragment();

                            return true;
                        case R.id.navigation_progress:
                            // Queue mode hides the tabs and shows the queue fragment in
                            // frame_container1.
                            tabSwitcher.setVisibility(View.GONE);
                            pageMode = 2;
                            showQueueFragment();
                            return true;
                        default:
                            return false;
                    }
                }
            };
    private final Fragment queueFragment = new QueueFragment();
    private boolean serviceBound;


    /**
     * Starts the given screen only from the interstitial callback's onComplete, so navigation
     * waits for the ad flow to end. onResume asks AdConfig to preload an interstitial with index 1
     * of INTERSTITIAL_IDS.
     */
    private void openActivity(Intent intent) {
        AdConfig.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {

            @Override
            public void onComplete() {
                startActivity(intent);
            }
        }, "", AdConfig.PLACEMENT_DEFAULT);
    }

    /**
     * On API 23 or later, the permission is added to the list whenever it is not yet granted. The
     * method returns false only when it added the permission and no rationale should be shown.
     * Below API 23, or when the permission is already granted, it adds nothing and returns true.
     */
    private boolean addPermissionIfNeeded(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * Requests read and write storage together under request code 111, which
     * onRequestPermissionsResult handles. When both are already granted the list stays empty and
     * nothing is requested.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();

            final List<String> permissionsList = new ArrayList<>();
            if (!addPermissionIfNeeded(permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermissionIfNeeded(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        111);
            }
        }
    }

    /**
     * Creates and returns a listener, which adds an additional tab, when the "add"-button
     * has been clicked.
     */
    private de.mrapp.android.tabswitcher.AddTabButtonListener createTabAddedListener() {
        // The new tab's index is the current count, so its title number is count + 1. It is
        // inserted at position 0, ahead of the existing tabs. With two tabs open, the new tab is
        // titled with 3.
        return new de.mrapp.android.tabswitcher.AddTabButtonListener() {

            @Override
            public void onAddTab(final TabSwitcher tabSwitcher) {
                int index = tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.Tab tab = createTab(index);
                tabSwitcher.addTab(tab, 0);
            }

        };
    }

    /**
     * Creates and returns a listener, which adds a new tab, when the "add"-button has been
     * clicked.
     */
    private View.OnClickListener createNewTabClickListener() {
        // Numbers the new tab the same way as the add-button listener, but the insertion animates
        // as a reveal from the toolbar button.
        return new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                int index = tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.Animation animator = createTabAnimatorFromButton();
                tabSwitcher.addTab(createTab(index), 0, animator);
            }

        };
    }

    /**
     * Creates and returns an animator, which adds a new tab to the tab switcher, starting at the
     * horizontal center of the tab switcher.
     */
    private de.mrapp.android.tabswitcher.Animation createTabAnimator() {
        // Peek animation anchored at half the switcher width. It is used when the overview isn't
        // shown and when a single removed tab is restored.
        return new de.mrapp.android.tabswitcher.PeekAnimation.Builder().setX(tabSwitcher.getWidth() / 2f).create();
    }

    /**
     * Creates and returns an animator, which adds a new tab to the tab switcher. The
     * animation starts at the button of the toolbar, if there is one.
     */
    private de.mrapp.android.tabswitcher.Animation createTabAnimatorFromButton() {
        // The reveal center is the button's window position plus half its size. A 48 by 48 pixel
        // button at (100, 40) in the window gives a center of (124, 64); with no button the center
        // stays at (0, 0).
        View button = findToolbarButton();
        float centerX = 0;
        float centerY = 0;

        if (button != null) {
            int[] location = new int[2];
            button.getLocationInWindow(location);
            centerX = location[0] + button.getWidth() / 2f;
            centerY = location[1] + button.getHeight() / 2f;
        }

        return new RevealAnimation.Builder().setX(centerX).setY(centerY).create();
    }

    private de.mrapp.android.tabswitcher.Tab createTab(int index) {
        // R.string.tab_title is formatted with the one-based index, so index 0 gives the number 1.
        String title = getString(R.string.tab_title, index + 1);
        de.mrapp.android.tabswitcher.Tab tab = new de.mrapp.android.tabswitcher.Tab(title);
        Bundle bundle = new Bundle();
        // The view type is the tab's creation index modulo 50, stored in the tab's bundle and read
        // back by the decorator's getViewType(). Index 0 gives type 0, index 3 gives 3, index 51 gives 1.
        // The decorator's onShowTab() has branches for 0, 1 and 2 and one shared branch for every other
        // type.
        bundle.putInt(VIEW_TYPE_KEY, index % 50);
        tab.setParameters(bundle);
        return tab;
    }

    /**
     * Creates and returns a listener, which forwards clicks to the tab switcher.
     */
    private View.OnClickListener createCloseClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Toggles between the tab overview and the selected tab.
                tabSwitcher.toggleSwitcherVisibility();
            }


        };
    }

    private Toolbar.OnMenuItemClickListener createToolbarMenuListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Items that return inside the switch end here. The remaining ones continue to the
                // shared tail below the switch.
                switch (menuItem.getItemId()) {

                    case R.id.Home:
                        // Shows the home layout over the page without navigating away.
                        mainPageLayout.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.VISIBLE);
                        mainSearchLayout.setVisibility(View.GONE);
                        goLayout.setVisibility(View.GONE);
                        break;
                    case R.id.Privatebrow:
                        openActivity(new Intent(U_MainActivity.this, U_BrActivity.class));
                        return true;
                    case R.id.add_tab_menu_item:
                        // Inserts at position 0 with the count as index, like the other add paths.
                        // The animation is a reveal from the toolbar button while the overview is
                        // shown, and a centered peek otherwise.
                        int index = tabSwitcher.getCount();
                        de.mrapp.android.tabswitcher.Tab tab = createTab(index);

                        if (tabSwitcher.isSwitcherShown()) {
                            de.mrapp.android.tabswitcher.Animation animator = createTabAnimatorFromButton();
                            tabSwitcher.addTab(tab, 0, animator);
                        } else {
                            de.mrapp.android.tabswitcher.Animation animator = createTabAnimator();
                            tabSwitcher.addTab(tab, 0, animator);
                        }
                        return true;
                    case R.id.bookmark:

                        // bookmarkItems is refilled from bookmarkDb before the toggle. The lookup
                        // and the delete go through the BookmarkDatabase singleton, while the
                        // insert goes through the bookmarkDb field.
                        bookmarkItems.clear();

                        for (BookmarkItem cn : bookmarkDb.getAllBookmarks()) {
                            bookmarkItems.add(cn);
                        }
                        Boolean alreadyAdded = false;
                        String message;
                        if (webView.getUrl() != null) {

                            // A URL that is already bookmarked is deleted first, so the insert
                            // below doesn't leave two rows for it.
                            if (BookmarkDatabase.getInstance(U_MainActivity.this).isBookmarked(webView.getUrl())) {

                                BookmarkDatabase.getInstance(U_MainActivity.this).deleteByWebsite(webView.getUrl());

                                alreadyAdded = true;
                            }

                            // Runs whether or not the bookmark existed. An existing one is deleted
                            // and written again with the current title and stored openUrl image,
                            // so the page ends up bookmarked either way; the message only tells
                            // which case applied.
                            bookmarkDb.insertBookmark(new BookmarkItem(webView.getTitle(), webView.getUrl(), tabDecorator.currentImage));

                            if (!alreadyAdded) {
                                message = "Bookmark Added";
                            } else {
                                message = "Already Added";
                            }

                        } else {
                            // getUrl returns null until a page has loaded in this WebView.
                            message = "Not Url Found";
                        }

                        Toast.makeText(U_MainActivity.this, message, Toast.LENGTH_SHORT).show();

                        return true;
                    case R.id.refre:
                        // reloadPage also switches the toolbar to the stop button and starts the
                        // refresh spinner.
                        tabDecorator.reloadPage();
                        return true;

                    case R.id.brback:

                        if (tabDecorator.canGoBack()) {

                            tabDecorator.goBack();
                        }
                        return true;
                    case R.id.brcopy:
                        try {
                            if (webView.getUrl() == null) {
                                Toast.makeText(U_MainActivity.this, "Not Url Found", Toast.LENGTH_SHORT).show();
                            } else {

                                // Copies the current URL to the clipboard under the label Link and
                                // confirms with a toast.
                                tabDecorator.copyLink(webView.getUrl());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.brforward:

                        if (tabDecorator.canGoForward())
                            tabDecorator.goForward();

                        return true;
                    case R.id.brshare:

                        // Shares the plain page URL as EXTRA_TEXT; the subject is a store listing
                        // link built from this app's package name.
                        String shareBody = webView.getUrl();

                        try {

                            if (shareBody != null) {

                                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            } else {

                                Toast.makeText(U_MainActivity.this, "Not Url Found", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();

                            return true;

                        }
                        try {
                            // A failure to start the share, such as no app handling ACTION_SEND,
                            // is ignored, so the item then does nothing visible.
                            startActivity(shareIntent);
                        } catch (Exception ignored) {
                        }
                        return true;
                    case R.id.refresh:
                        break;
                    case R.id.remove_tab_menu_item:
                        // Removing the selected tab reaches onTabRemoved through the listener
                        // registered in onCreate, which offers an undo snackbar.
                        de.mrapp.android.tabswitcher.Tab selectedTab = tabSwitcher.getSelectedTab();

                        if (selectedTab != null) {
                            tabSwitcher.removeTab(selectedTab);
                        }

                        return true;
                    case R.id.settings_menu_item:
                        // Opens U_BookmarkActivity after the interstitial, with request code 121;
                        // onActivityResult then opens the URL it returns.
                        AdConfig.getInstance(U_MainActivity.this).showInterstitial(R.mipmap.ic_launcher, U_MainActivity.this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                startActivityForResult(new Intent(U_MainActivity.this, U_BookmarkActivity.class), 121);

                            }
                        }, "", AdConfig.PLACEMENT_DEFAULT);

                        return true;
                    default:
                        return false;
                }

                // reached from "Home" and "refresh"
                if (editingTiles) {
                    // Leaving edit mode appends the Add tile that onTileLongClick left out, so the
                    // last position again opens the category screen.
                    editingTiles = false;
                    tileAdapter.notifyDataSetChanged();
                    tileItems.add(new TileItem("Add", "", "drawable/addd"));

                    tileAdapter.notifyDataSetChanged();
                }
                // When online, the tail reloads the page and swaps the no-internet view for the
                // search layout if it was showing. When offline, it shows the no-internet view in
                // place of the search layout.
                if (isNetworkAvailable()) {
                    tabDecorator.reloadPage();
                    if (noInternetLayout.getVisibility() == View.VISIBLE) {
                        noInternetLayout.setVisibility(View.GONE);
                        mainSearchLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    try {
                        noInternetLayout.setVisibility(View.VISIBLE);
                        mainSearchLayout.setVisibility(View.GONE);
                    } catch (RuntimeException e) {

                    }
                }
                searchEditText.getText().clear();

                return true;
            }
        };
    }


    /**
     * Runs when the undo snackbar goes away. Any dismissal other than the undo action itself,
     * whether a timeout, a swipe, a newer snackbar or the call in onSwitcherHidden, discards the
     * saved state of the removed tabs in both the switcher and the decorator. onCreate turned off
     * automatic clearing so that this state survives until here.
     */
    private BaseTransientBottomBar.BaseCallback<Snackbar> createUndoCallback(final de.mrapp.android.tabswitcher.Tab... tabs) {
        return new BaseTransientBottomBar.BaseCallback<Snackbar>() {

            @Override
            public void onDismissed(final Snackbar snackbar, final int event) {
                if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                    for (de.mrapp.android.tabswitcher.Tab tab : tabs) {
                        U_MainActivity.this.tabSwitcher.clearSavedState(tab);

                        U_MainActivity.this.tabDecorator.clearState(tab);
                    }
                }
            }

        };
    }


    @SuppressLint("WrongConstant")
    private void showBrowserFragment() {
        // Hides whichever fragment was current before showing and attaching the browser fragment.
        // currentFragment is updated only afterwards, so the hide targets the old fragment.
        fragmentManager.beginTransaction().hide(currentFragment).show(browserFragment).attach(browserFragment).commit();
        currentFragment = browserFragment;
        browserFrame.setVisibility(View.VISIBLE);
        queueFrame.setVisibility(View.GONE);
    }

    private View.OnClickListener createUndoClickListener(final Snackbar snackbar, final int index, final de.mrapp.android.tabswitcher.Tab... tabs) {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Clearing the action leaves this snackbar with no second undo button.
                snackbar.setAction(null, null);

                // Re-add the removed tabs
                if (tabSwitcher.isSwitcherShown()) {
                    // When isSwitcherShown() is false, only a single removed tab is re-added, at position 0;
                    // with more tabs, nothing is re-added.
                    tabSwitcher.addAllTabs(tabs, index);
                } else if (tabs.length == 1) {
                    tabSwitcher.addTab(tabs[0], 0, createTabAnimator());
                }
            }

        };


    }

    @SuppressLint("WrongConstant")
    private void downloadFile(String fileName, String url, String title) {

        // A fresh SettingsManager's settings are refreshed before anything is queued. The
        // DownloadFlags flag is set even when the download is then refused.
        SettingsManager regionHelper1 = new SettingsManager(this);
        DownloadFlags.downloadRequested = true;

        regionHelper1.getSettings().refresh();

        // The target path comes from the application's download manager; isFileMissing checks the
        // same path.
        File destinationFile = new File(WebApplication.getInstance().downloadManager.getFilePath(fileName));

        String message;

        // Queues only a non-empty name that MediaUrlChecker accepts, whose file doesn't exist yet
        // and which DownloadDatabase allows to queue. A valid name that fails either of those
        // checks gets the fixed refusal toast. An invalid name gets message code 1,
        // R.string.br_validname.
        if (!fileName.isEmpty() && MediaUrlChecker.isValidName(fileName)) {
            if (isFileMissing(fileName) && DownloadDatabase.getInstance(this).canQueue(fileName)) {
                WebApplication.getInstance().downloadManager.addDownload(url, "", fileName, destinationFile.getAbsolutePath());
                try {
                    // A malformed URL only skips the logging; the download has already been added
                    // by then.
                    logDownloadEvent(title, fileName, new URL(url).getHost());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // After queuing, the screen switches to the queue fragment and marks menu item
                // index 1 of the bottom bar as checked.
                getInstance().showQueueFragment();
                bottomNavigation.getMenu().getItem(1).setChecked(true);
                return;
            }
            message = "Sorry Not Download";
        } else {
            message = getInstance().getMessageForCode(1);
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private androidx.core.view.OnApplyWindowInsetsListener createInsetsListener() {
        return new androidx.core.view.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
                // Pads the switcher by the system insets and limits both drag gestures to a band
                // one action bar high, just below the top inset plus the tablet tab strip in
                // tablet layout. With insets of 0, 24, 0 and 0, a 1080-pixel-wide display and a
                // 56-pixel action bar on a phone, the band runs from left 0, top 24 to right 1080,
                // bottom 80.
                int left = insets.getSystemWindowInsetLeft();
                int top = insets.getSystemWindowInsetTop();
                int right = insets.getSystemWindowInsetRight();
                int bottom = insets.getSystemWindowInsetBottom();
                tabSwitcher.setPadding(left, top, right, bottom);
                float topOffset = top;

                if (tabSwitcher.getLayout() == de.mrapp.android.tabswitcher.Layout.TABLET) {
                    topOffset +=
                            getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
                }

                RectF rect = new RectF(left, topOffset, de.mrapp.android.util.DisplayUtil.getDisplayWidth(U_MainActivity.this) - right,
                        ThemeUtil.getDimensionPixelSize(U_MainActivity.this, R.attr.actionBarSize) + topOffset);
                tabSwitcher.addDragGesture(new de.mrapp.android.tabswitcher.SwipeGesture.Builder().setTouchableArea(rect).create());
                tabSwitcher.addDragGesture(new de.mrapp.android.tabswitcher.PullDownGesture.Builder().setTouchableArea(rect).create());
                return insets;
            }


        };
    }

    public static U_MainActivity getInstance() {
        return instance;
    }

    private View findToolbarButton() {
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            // With more than one toolbar the second one is searched, otherwise the first. The
            // first ImageButton child found is returned, or null when there is none.
            ViewGroup container = toolbars.length > 1 ? toolbars[1] : toolbars[0];
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);

                if (child instanceof ImageButton) {
                    return child;
                }
            }
        }

        return null;
    }

    private void handleIntentData() {
        // Only intents that carry a data URI are handled. The URI string becomes the url argument
        // of a new BrowserFragment placed in frame_container, after which the browser frame is
        // made visible.
        Uri uri = getIntent().getData();
        if (uri != null) {
            Fragment fragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", uri.toString());
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            showBrowserFragment();
        }
    }

    /**
     * Shows a snackbar, which allows to undo the removal of specific tabs.
     *
     * @param text  The text, which should be shown by the snackbar
     * @param index The index of the position, where the tab has been removed
     * @param tabs  The tabs, which have been removed
     */
    private void showRemovedTabSnackbar(final CharSequence text, final int index,
                                        final de.mrapp.android.tabswitcher.Tab... tabs) {
        // Kept in the snackbar field so onSwitcherHidden can dismiss it. The undo action and the
        // dismissal callback share the same removed tabs and index.
        snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG)
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.snackbar_action_text_color));
        snackbar.setAction(R.string.undo,
                createUndoClickListener(snackbar, index, tabs));
        snackbar.addCallback(createUndoCallback(tabs));
        snackbar.show();
    }

    @Override
    public void onSwitcherHidden(final TabSwitcher tabSwitcher) {
        // Dismissing the snackbar here fires the undo callback with a non-action event, so the
        // removed tabs' saved state is dropped once the overview closes.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    public void showMessage(String message) {
        View view = findViewById(R.id.main_container);
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void logDownloadEvent(String title, String fileName, String host) {
        // Puts the device id, the file name, the page title and only the host of the download URL
        // into a Bundle under Device_id, item_name, Title and Url.
        Bundle params = new Bundle();

        params.putString("Device_id", DeviceUtils.getDeviceId(U_MainActivity.this));

        params.putString("item_name", fileName);

        params.putString("Title", title);
        params.putString("Url", host);


    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onTileClick(int pos) {

        // The last position is always treated as the "Add" tile and opens the category screen, and
        // refreshTiles keeps that tile last. The check uses the position alone, not the tile's
        // title.
        if (tileItems.size() - 1 == pos) {

            Intent intent = new Intent(U_MainActivity.this, U_AllCategoryActivity.class);
            openActivity(intent);
        } else {
            // A tile whose title equals the fixed string checked here opens U_WhatsAppPicActivity
            // instead of a page.
            if (tileItems.get(pos).getTitle().equals("WhatsApp")) {
                Intent intent = new Intent(U_MainActivity.this, U_WhatsAppPicActivity.class);
                openActivity(intent);
            } else {
                // Any other tile loads its URL. History is updated only when the tile title is
                // non-empty and differs from lastTitle, history is enabled in settingsDb, and
                // pageLoading is false.
                pendingWebLoad = true;
                historyMode = false;
                if (tileItems.get(pos).getTitle() != null && tileItems.get(pos).getTitle().length() > 0 && !tileItems.get(pos).getTitle().equals(lastTitle)) {
                    if (settingsDb.isHistoryEnabled() && (!pageLoading)) {
                        // Any failure while updating history is swallowed, so the page still opens
                        // below.
                        try {
                            // Every history row whose website equals the tile URL is deleted
                            // before the new row is added, so that URL ends up with a single,
                            // freshly added entry.
                            for (int i = 0; i < historyItems.size(); i++) {

                                if (historyItems.get(i).getWebsite().equals(tileItems.get(pos).getUrl())) {

                                    historyDb.deleteEntry(historyItems.get(i).getTitle(), historyItems.get(i).getWebsite());


                                }
                            }


                            historyDb.addEntry(new BookmarkItem(tileItems.get(pos).getTitle(), tileItems.get(pos).getUrl(), tileItems.get(pos).getImage()));


                            tileAdapter.notifyDataSetChanged();

                        } catch (Exception e) {

                        }
                    }
                    // lastTitle takes the title of the page currently in the WebView, not the
                    // tile's title.
                    lastTitle = webView.getTitle();
                }


                // Blanks the old content and opens the tile URL, passing the tile image on for
                // later bookmarking. It then flags the back history to be cleared when this load
                // finishes.
                webView.clearView();


                tabDecorator.openUrl(tileItems.get(pos).getUrl(), tileItems.get(pos).getImage());
                clearHistoryPending = true;
            }
        }


    }


    @Override
    @SuppressLint("WrongConstant")
    public void onRefresh() {
        // Reloads by loading the current URL again, or homeUrl when the WebView has no URL or an
        // empty one. When offline, the spinner stops and a toast explains why.
        if (NetworkUtils.isOnline(this)) {
            setRefreshing(true);
            String url = webView.getUrl();
            String useUrl = "";
            if (url == null || url.equals("")) {
                useUrl = homeUrl;
            } else {
                useUrl = url;
            }
            webView.loadUrl(useUrl);
        } else {
            setRefreshing(false);
            Toast.makeText(this, getString(R.string.nointernet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onScrollChanged(int oldScrollX, boolean clampedX, boolean clampedY) {

    }

    @Override
    public void onSwitcherShown(TabSwitcher tabSwitcher) {

    }

    @Override
    public void onTileLongClick(int position) {
        // Edit mode rebuilds the list from stored and default tiles without the trailing Add tile
        // and gives it a new adapter. The displayed positions then index real tiles only.
        editingTiles = true;

        tileItems.clear();

        for (TileItem cn : tileDb.getTiles()) {
            tileItems.add(cn);
        }
        tileItems.addAll(TileDatabase.getInstance(U_MainActivity.this).getDefaultTiles());

        tileAdapter = new TileAdapter(this, tileItems, this);
        tileRecycler.setAdapter(tileAdapter);
    }

    public String getMessageForCode(int code) {
        int resId;
        // Maps a message code to a string: 0 gives R.string.br_fileexit, 1 gives br_validname, 2
        // gives queuelimit and 3 gives photonotdownload. Any other code returns null.
        if (code != 0) {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        return null;
                    }
                    resId = R.string.photonotdownload;
                } else {
                    resId = R.string.queuelimit;
                }
            } else {
                resId = R.string.br_validname;
            }
        } else {
            resId = R.string.br_fileexit;
        }
        return getString(resId);
    }

    @Override
    public void onBackRequested() {

        // Back requests raised elsewhere take the same path as the system back key.
        onBackPressed();
    }

    /**
     * Per-tab state that remembers the ArrayAdapter a ListLoadTask produced for its tab and can
     * write the adapter's entries into a Bundle.
     */
    private class TabAdapterState extends de.mrapp.android.tabswitcher.AbstractState
            implements de.mrapp.android.util.multithreading.AbstractDataBinder.Listener<ArrayAdapter<String>, de.mrapp.android.tabswitcher.Tab, ListView, Void>,
            de.mrapp.android.tabswitcher.TabPreviewListener {

        /**
         * The adapter, which is used by the {@link ListView}.
         */
        private ArrayAdapter<String> adapter;

        TabAdapterState(final de.mrapp.android.tabswitcher.Tab tab) {
            super(tab);
        }

        @Override
        public boolean onLoadTabPreview(final TabSwitcher tabSwitcher, final de.mrapp.android.tabswitcher.Tab tab) {
            // False only for the tab equal to getTab() while no adapter has been stored; any other tab
            // gives true.
            return !getTab().equals(tab) || adapter != null;
        }

        @Override
        public void onFinished(final de.mrapp.android.util.multithreading.AbstractDataBinder<ArrayAdapter<String>, de.mrapp.android.tabswitcher.Tab, ListView, Void> task, final de.mrapp.android.tabswitcher.Tab tab,
                      final ArrayAdapter<String> result, final ListView view, final Void... params) {
            // Results for other tabs are ignored. For its own tab, the adapter is applied to the
            // list and kept, and this state stops listening to the task.
            if (getTab().equals(tab)) {
                view.setAdapter(result);
                adapter = result;
                task.removeListener(this);
            }
        }

        @Override
        public boolean onLoadData(final de.mrapp.android.util.multithreading.AbstractDataBinder<ArrayAdapter<String>, de.mrapp.android.tabswitcher.Tab, ListView, Void> task, de.mrapp.android.tabswitcher.Tab tab, final Void... params) {
            return true;
        }

        @Override
        public void onCanceled(final de.mrapp.android.util.multithreading.AbstractDataBinder<ArrayAdapter<String>, de.mrapp.android.tabswitcher.Tab, ListView, Void> task) {

        }

        /**
         * Writes nothing when the adapter is missing or empty. The key is ADAPTER_STATE_KEY with
         * %s replaced by getTab().getTitle(); a value of "7" gives
         * "com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity$TabAdapterState::7::AdapterState".
         */
        public final void saveState(final Bundle outState) {
            if (adapter != null && !adapter.isEmpty()) {
                int count = adapter.getCount();
                String[] items = new String[count];

                for (int i = 0; i < count; i++) {
                    items[i] = adapter.getItem(i);
                }

                outState.putStringArray(String.format(ADAPTER_STATE_KEY, getTab().getTitle()), items);
            }
        }

    }

    /**
     * An asynchronous task, which is used to load and show the content of a tab.
     */
    private static class ListLoadTask extends de.mrapp.android.util.multithreading.AbstractDataBinder<ArrayAdapter<String>, de.mrapp.android.tabswitcher.Tab, ListView, Void> {

        /**
         * Creates a new asynchronous task, which loads and shows the content of a specific tab.
         *
         * @param context The context, which should be used by the asynchronous task, as an instance
         *                of the type {@link Context}. The context may not be null
         */
        public ListLoadTask(final Context context) {
            // Hands the binder the application context rather than the activity; doInBackground
            // uses it to build the adapter.
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> doInBackground(final de.mrapp.android.tabswitcher.Tab tab, final Void... params) {
            // Builds ten entries, "<tab.getTitle()>, item 1" to "<tab.getTitle()>, item 10", after a one-second
            // pause. An interrupt only cuts the pause short.
            String[] items = new String[10];

            for (int i = 0; i < items.length; i++) {
                items[i] = String.format(Locale.getDefault(), "%s, item %d", tab.getTitle(), i + 1);
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Do nothing
            }

            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        }

        @Override
        protected void onPostExecute(final ListView view, final ArrayAdapter<String> result, final long id,
                         final Void... params) {
            // A null result leaves the list's current adapter in place.
            if (result != null) {
                view.setAdapter(result);
            }
        }

    }

    @Override
    public void onTileDelete(int position) {

        // The position indexes tileItems as currently shown. In edit mode that list has no Add
        // tile, so every position maps to a stored or default tile.
        String deleteTitle = tileItems.get(position).getTitle();
        String deleteUrl = tileItems.get(position).getUrl();


        // Deletes by the title and URL pair of the tile at this position, then rebuilds the list
        // the same way onTileLongClick does. editingTiles and the missing "Add" tile stay as they
        // were.
        tileDb.deleteTile(deleteTitle, deleteUrl);

        tileItems.clear();
        for (TileItem cn : tileDb.getTiles()) {
            tileItems.add(cn);
        }
        tileItems.addAll(TileDatabase.getInstance(U_MainActivity.this).getDefaultTiles());


        tileAdapter = new TileAdapter(this, tileItems, this);
        tileRecycler.setAdapter(tileAdapter);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onHistoryDelete(int position) {
        // The row is deleted by its website URL alone. The list is then reloaded from historyDb,
        // reversed and bound to a new adapter. The empty-state check runs before and after the
        // rebinding and sees the same size both times.
        currentTitle = historyItems.get(position).getTitle();

        currentTabUrl = historyItems.get(position).getWebsite();


        historyDb.deleteByUrl(currentTabUrl);


        historyItems.clear();
        for (BookmarkItem cn : historyDb.getHistory()) {
            historyItems.add(cn);

        }
        if (historyItems.size() == 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);

        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }

        Collections.reverse(historyItems);
        historyAdapter = new HistoryAdapter(this, historyItems, this);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        if (historyItems.size() == 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);

        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHistoryClick(int position) {

        // Opens the entry with an empty image and clears the back history after the load, as
        // onTileClick does.
        webView.clearView();
        tabDecorator.openUrl(historyItems.get(position).getWebsite(), "");
        clearHistoryPending = true;


    }


    public void setUrlText(String url) {
        // Shows the URL as the search bar's text and, once a WebView is bound, as its placeholder
        // too.
        searchBar.setText(url);

        if (webView != null)
            searchBar.setPlaceHolder(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 121 is the one used when opening U_BookmarkActivity from the toolbar. On
        // RESULT_OK, the some_key extra is opened 500 ms later on this thread's Handler, and the
        // search layout replaces the home layout.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("some_key");
                Handler rr = new Handler();
                rr.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {

                        tabDecorator.openUrl(result, "");
                        mainSearchLayout.setVisibility(View.VISIBLE);
                        mainPageLayout.setVisibility(View.GONE);
                    }
                }, 500);

            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        // The typed text is cleared on every back press, whichever branch follows.
        searchEditText.getText().clear();
        // In edit mode, Back only leaves editing and appends the Add tile again; no navigation
        // happens.
        if (editingTiles) {
            editingTiles = false;
            tileAdapter.notifyDataSetChanged();
            tileItems.add(new TileItem("Add", "", "drawable/addd"));


            tileAdapter.notifyDataSetChanged();
        } else {
            // When offline, asks the bottom bar to select its home item, which navListener handles
            // by reloading history and showing the home layout.
            if (!isNetworkAvailable()) {


                try {
                    bottomNavigation.setSelectedItemId(R.id.navigation_home);

                } catch (RuntimeException e) {

                }
            }


            historyAdapter.notifyDataSetChanged();
            // The page then reloads, and back navigation is tried twice: right away and again 100
            // ms later. The immediate attempt goes back one page, or leaves the search layout for
            // the home layout. When neither applies, it shows the exit interstitial and finishes
            // once the interstitial completes.
            webView.reload();


            Handler rr = new Handler();
            rr.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {

                    if (tabDecorator.canGoBack()) {
                        tabDecorator.goBack();
                    } else if (mainSearchLayout.getVisibility() == View.VISIBLE) {
                        mainSearchLayout.setVisibility(View.GONE);
                        mainPageLayout.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.VISIBLE);

                        goLayout.setVisibility(View.GONE);

                    }
                }
            }, 100);


            if (tabDecorator.canGoBack()) {
                tabDecorator.goBack();


            } else if (mainSearchLayout.getVisibility() == View.VISIBLE) {
                mainSearchLayout.setVisibility(View.GONE);
                mainPageLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);

                goLayout.setVisibility(View.GONE);

            } else {
                // AdManager's interstitial is the one onResume preloads with INTERSTITIAL_IDS
                // index 2; finish waits for its onComplete.
                AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdConfig.PLACEMENT_EXIT);


            }

            // Runs on every back press outside edit mode, including the exit path before the ad
            // completes. History is rebuilt into a new list and bound to a new adapter.
            historyItems = new ArrayList<BookmarkItem>();
            historyItems.clear();

            for (BookmarkItem cn : historyDb.getHistory()) {
                historyItems.add(cn);

            }
            if (historyItems.size() == 0) {
                noHistoryLayout.setVisibility(View.VISIBLE);

            } else {
                noHistoryLayout.setVisibility(View.GONE);
            }

            Collections.reverse(historyItems);
            historyAdapter = new HistoryAdapter(this, historyItems, this);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectionChanged(final TabSwitcher tabSwitcher, final int index, final de.mrapp.android.tabswitcher.Tab tab) {

    }

    @Override
    public void onAllTabsRemoved(final TabSwitcher tabSwitcher, final de.mrapp.android.tabswitcher.Tab[] tabs,
                                 final de.mrapp.android.tabswitcher.Animation animation) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Storage permissions are requested first; a denial later finishes the activity from
        // onRequestPermissionsResult.
        setContentView(R.layout.u_activity_main1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
        // instance is assigned before anything that calls getInstance, such as downloadFile, can
        // run.
        instance = this;

        // DownloadDatabase supplies the count that updateBadge polls.
        notificationStore = new DownloadDatabase(this);
        fragmentManager = getSupportFragmentManager();
        listLoader = new ListLoadTask(this);
        tabDecorator = new BrowserTabDecorator();
        tabSwitcher = findViewById(R.id.tab_switcher);
        // Saved tab state is kept after a tab is removed, so an undo from the snackbar can bring
        // the tab back intact. createUndoCallback clears that state when the undo isn't used.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        // The insets listener pads the switcher and sets up its drag gestures once insets are
        // applied.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, createInsetsListener());
        // tabDecorator inflates and binds every tab's views, and this activity receives the tab
        // added, removed and visibility callbacks.
        tabSwitcher.setDecorator(tabDecorator);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);


        // These image views form a custom navigation bar. Each has a plain and a selected image,
        // and the click handlers swap which of the two is visible.
        backButton = findViewById(R.id.backClick);
        forwardButton = findViewById(R.id.forWardClick);
        homeNavButton = findViewById(R.id.homeClick);

        progressNavButton = findViewById(R.id.progressClick);
        downloadNavButton = findViewById(R.id.downloadClick);
        progressSelected = findViewById(R.id.progressClicksele);
        homeSelected = findViewById(R.id.homeClicksele);
        navBadgeLayout = findViewById(R.id.relpo);
        backSelected = findViewById(R.id.backClicksele);
        homeNavButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // The home button marks itself selected and clears the progress selection, then
                // does what navListener's home case does.
                homeNavButton.setVisibility(View.GONE);
                homeSelected.setVisibility(View.VISIBLE);

                progressNavButton.setVisibility(View.VISIBLE);
                progressSelected.setVisibility(View.GONE);
                searchEditText.getText().clear();
                webView.reload();


                Handler rr = new Handler();
                rr.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {

                        if (tabDecorator.canGoBack()) {
                            tabDecorator.goBack();
                        } else if (mainSearchLayout.getVisibility() == View.VISIBLE) {
                            mainSearchLayout.setVisibility(View.GONE);
                            mainPageLayout.setVisibility(View.VISIBLE);
                            titleText.setVisibility(View.VISIBLE);

                            goLayout.setVisibility(View.GONE);

                        }
                    }
                }, 200);


                if (tabDecorator.canGoBack()) {
                    tabDecorator.goBack();

                }
                historyMode = true;
                editingTiles = false;

                historyItems.clear();
                for (BookmarkItem cn : historyDb.getHistory()) {
                    historyItems.add(cn);
                }
                Collections.reverse(historyItems);

                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }

                historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);

                historyRecycler.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();


                tabSwitcher.setVisibility(View.VISIBLE);
                mainPageLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                mainSearchLayout.setVisibility(View.GONE);
                goLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.GONE);
                showBrowserFragment();
            }
        });
        progressNavButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // The progress button marks itself selected and shows the queue fragment in place
                // of the tabs.
                progressNavButton.setVisibility(View.GONE);
                progressSelected.setVisibility(View.VISIBLE);

                homeNavButton.setVisibility(View.VISIBLE);
                homeSelected.setVisibility(View.GONE);


                tabSwitcher.setVisibility(View.GONE);
                pageMode = 2;
                showQueueFragment();
            }
        });
        downloadNavButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // The download button opens U_MyCreationPicActivity after the interstitial, and
                // the tab switcher stays visible.
                homeSelected.setVisibility(View.VISIBLE);

                progressNavButton.setVisibility(View.VISIBLE);
                progressSelected.setVisibility(View.GONE);


                tabSwitcher.setVisibility(View.VISIBLE);


                pageMode = 1;
                openActivity(new Intent(U_MainActivity.this, U_MyCreationPicActivity.class));
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // The forward image opens U_VideoListActivity, and the back image below opens the
                // other U_MainActivity, both through openActivity.
                homeSelected.setVisibility(View.VISIBLE);

                progressNavButton.setVisibility(View.VISIBLE);
                progressSelected.setVisibility(View.GONE);


                openActivity(new Intent(U_MainActivity.this, U_VideoListActivity.class));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                homeSelected.setVisibility(View.VISIBLE);

                progressNavButton.setVisibility(View.VISIBLE);
                progressSelected.setVisibility(View.GONE);


                openActivity(new Intent(U_MainActivity.this, com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class));
            }
        });


        // Starts with a single tab at index 0, so its view type is 0 and its title number is 1.
        for (int i = 0; i < 1; i++) {
            tabSwitcher.addTab(createTab(i));
        }


        try {
            // History and tiles are loaded inside broad catches. historyDb, tileDb and the
            // recycler views are assigned by the decorator's onShowTab, so if any is still null
            // here, the catch skips the rest of that block and onResume loads them again.
            historyItems = new ArrayList<BookmarkItem>();
            historyItems.clear();


            for (BookmarkItem cn : historyDb.getHistory()) {
                historyItems.add(cn);
            }
            Collections.reverse(historyItems);


            historyAdapter = new HistoryAdapter(this, historyItems, this);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

        try {
            tileItems = new ArrayList<TileItem>();
            tileItems.clear();


            for (TileItem cn : tileDb.getTiles()) {
                tileItems.add(cn);
            }
            // refreshTiles fills the list with stored tiles, default tiles and the Add tile, so
            // the size is at least one afterwards and the else branch runs, refreshing once more.
            tabDecorator.refreshTiles();
            if (tileItems.size() == 0) {

                tileRecycler.setVisibility(View.GONE);

            } else {

                tileRecycler.setVisibility(View.VISIBLE);
                tabDecorator.refreshTiles();
            }


            // This selection happens before this instance registers navListener further below.
            bottomNavigation.setSelectedItemId(R.id.navigation_home);


        } catch (RuntimeException e) {

        }


        // The switcher's add button and the toolbar's plus icon both insert a new tab at position
        // 0; setupWithMenu attaches the overview toggle.
        tabSwitcher.showAddTabButton(createTabAddedListener());
        tabSwitcher.setToolbarNavigationIcon(R.drawable.ic_plus_24dp, createNewTabClickListener());
        TabSwitcher.setupWithMenu(tabSwitcher, createCloseClickListener());


        /*
         * bottom navigation bar
         */
        bottomNavigation = findViewById(R.id.navigation);
        // Takes the menu container as the bar's first child and its second item view. The badge
        // layout is inflated without being attached; updateBadge attaches it to navBadgeLayout
        // when there is something to count.
        navItemContainer = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        navItemView = (BottomNavigationItemView) navItemContainer.getChildAt(1);
        badgeView = LayoutInflater.from(this).inflate(R.layout.u_layout_counter, bottomNavigation, false);


        browserFrame = findViewById(R.id.frame_container);
        queueFrame = findViewById(R.id.frame_container1);
        // The browser frame starts visible and the queue frame hidden, matching the fragments
        // added next.
        browserFrame.setVisibility(View.VISIBLE);
        queueFrame.setVisibility(View.GONE);


        // Both fragments are added once and afterwards only hidden, shown and attached by
        // showBrowserFragment and showQueueFragment. The queue fragment goes into frame_container1
        // hidden and the browser fragment into frame_container shown, and both transactions go on
        // the back stack.
        fragmentManager.beginTransaction().add(R.id.frame_container1, queueFragment, "2").hide(queueFragment).addToBackStack("queue").commit();
        fragmentManager.beginTransaction().add(R.id.frame_container, browserFragment, "1").show(browserFragment).addToBackStack("browser").commit();
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);
        // The first updateBadge call starts the polling; handleIntentData then opens any URL the
        // launching intent carries.
        updateBadge();
        handleIntentData();

    }


    @Override
    public void onDestroy() {
        // Only the instance whose onStart bound the service unbinds it. The session objects are
        // released before super.onDestroy.
        if (serviceBound) {
            unbindService(WebApplication.getInstance().downloadServiceConnection);
        }
        badgeHandler.removeCallbacksAndMessages(null);

        AppSession.getInstance().release();
        SessionCleaner.clear();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes handleIntentData read the new intent instead of the original launch
        // intent.
        setIntent(intent);
        handleIntentData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Map<String, Integer> perms = new HashMap<String, Integer>();
        switch (requestCode) {
            case 111:
                // Both permissions default to granted and are overwritten by the results, so a
                // permission that wasn't in the request counts as granted. If only write was
                // requested and it was denied, the check fails and the activity finishes after the
                // toast.
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();

                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only with an active network that reports both connected and available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.isAvailable();
    }

    public boolean isFileMissing(String fileName) {
        // True when nothing exists at the download manager's path for this name.
        return !new File(new File(WebApplication.getInstance().downloadManager.getFilePath(fileName)).getAbsolutePath()).exists();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {
        super.onResume();
        // Preloads the two interstitials: AdConfig's for openActivity and the settings item, and
        // AdManager's for leaving the app.
        AdConfig.getInstance(this).loadInterstitial(this, AdConfig.INTERSTITIAL_IDS[1], "");

        AdManager.getInstance(this).loadInterstitial(this, AdConfig.INTERSTITIAL_IDS[2], "");

        try {


            // Returning to this screen always shows the browser frame and the tab switcher, even
            // if the queue was showing before; currentFragment is left as it was.
            browserFrame.setVisibility(View.VISIBLE);
            queueFrame.setVisibility(View.GONE);
            tabSwitcher.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

        try {
            // Reloads history and tiles so that changes made on other screens appear. Failures,
            // such as stores that onShowTab hasn't opened yet, are caught.
            historyItems = new ArrayList<BookmarkItem>();
            historyItems.clear();

            for (BookmarkItem cn : historyDb.getHistory()) {
                historyItems.add(cn);
            }
            Collections.reverse(historyItems);


            historyAdapter = new HistoryAdapter(this, historyItems, this);
            historyRecycler.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            tileItems = new ArrayList<TileItem>();
            tileItems.clear();


            for (TileItem cn : tileDb.getTiles()) {
                tileItems.add(cn);
            }
            tabDecorator.refreshTiles();

            if (tileItems.size() == 0) {

                tileRecycler.setVisibility(View.GONE);

            } else {
                tileRecycler.setVisibility(View.VISIBLE);
                tabDecorator.refreshTiles();
            }

        } catch (RuntimeException e) {

        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();

        // The service is bound and started only while the application's downloadServiceIntent is
        // null, and this call sets it, so later onStart calls skip the bind while it stays set.
        // serviceBound becomes true only in the instance that did the bind.
        if (WebApplication.getInstance().downloadServiceIntent == null) {
            WebApplication.getInstance().downloadServiceIntent = new Intent(this, DownloadService.class);
            serviceBound = bindService(WebApplication.getInstance().downloadServiceIntent, WebApplication.getInstance().downloadServiceConnection, Context.BIND_AUTO_CREATE);
            startService(WebApplication.getInstance().downloadServiceIntent);
        }
    }

    @SuppressLint("WrongConstant")
    public void showQueueFragment() {
        // Mirrors showBrowserFragment for the queue: hides the current fragment, attaches and
        // shows the queue fragment, then swaps the frame visibility.
        fragmentManager.beginTransaction().hide(currentFragment).attach(queueFragment).show(queueFragment).commit();
        currentFragment = queueFragment;
        browserFrame.setVisibility(View.GONE);
        queueFrame.setVisibility(View.VISIBLE);

    }


    /**
     * Updates the value of the notification badge and schedules the next update in 500 ms.
     */
    public void updateBadge() {
        // Each run schedules the next one, so polling of the download count continues every 500 ms
        // after the first call, until onDestroy removes the pending run.
        int count = notificationStore.getCount();
        // The badge view is removed first so it is never added twice, because a view that already
        // has a parent can't be added again. A count of 3 fills R.string.blank with 3 and
        // reattaches the badge; a count of 0 leaves it detached.
        navBadgeLayout.removeView(badgeView);
        if (count > 0) {
            TextView text = badgeView.findViewById(R.id.txt_badge);
            text.setText(getString(R.string.blank, count));
            navBadgeLayout.addView(badgeView);
        } else {
            navBadgeLayout.removeView(badgeView);

        }

        badgeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBadge();
            }
        }, 500);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Re-applies the close button listener to the tab switcher.
     */
    @Override
    public void onTabAdded(final TabSwitcher tabSwitcher,
                  final int index,
                  final de.mrapp.android.tabswitcher.Tab tab,
                  final de.mrapp.android.tabswitcher.Animation animation) {
        TabSwitcher.setupWithMenu(tabSwitcher, createCloseClickListener());
    }

    @Override
    public void onTabRemoved(final TabSwitcher tabSwitcher,
                  final int index,
                  final de.mrapp.android.tabswitcher.Tab tab,
                  final de.mrapp.android.tabswitcher.Animation animation) {
        // The removed tab's title fills R.string.removed_tab_snackbar. The close listener is
        // applied again after every removal, as after every addition.
        showRemovedTabSnackbar(getString(R.string.removed_tab_snackbar, tab.getTitle()), index, tab);
        TabSwitcher.setupWithMenu(tabSwitcher, createCloseClickListener());
    }

    public boolean containsBlockedWord(final String url) {
        // True when any entry of BLOCKED_WORDS occurs anywhere in the URL, query included; an
        // empty array gives false. shouldOverrideUrlLoading cancels such loads.
        String[] bb = UrlHelper.BLOCKED_WORDS;
        for (String b : bb) {
            if (url.contains(b)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same substring rule as containsBlockedWord, applied to FILTERED_WORDS.
     */
    public boolean containsFilteredWord(final String url) {
        // shouldOverrideUrlLoading computes this result as well, but a match here alone doesn't
        // stop the load.
        String[] bb = UrlHelper.FILTERED_WORDS;
        for (String b : bb) {
            if (url.contains(b)) {
                return true;
            }
        }

        return false;
    }

    @SuppressLint("WrongConstant")
    public void setProgressAnimation(boolean animate) {
        // Starting shows the download button and a bounce of 15 pixels down and back every 100 ms
        // that repeats forever; the null check keeps repeated calls from restarting it. Stopping
        // cancels and clears an initialized animation so the next start creates a new one. It
        // leaves the button's visibility as it is.
        if (animate) {
            downloadButton.setVisibility(View.VISIBLE);
            if (downloadAnimation == null) {

                downloadAnimation = new TranslateAnimation(0f, 0f, 0f, 15.0f);
                downloadAnimation.setRepeatCount(Animation.INFINITE);
                downloadAnimation.setRepeatMode(Animation.REVERSE);
                downloadAnimation.setDuration(100);
                downloadAnimation.setFillAfter(true);
                downloadButton.startAnimation(downloadAnimation);

            }
        } else {
            if (downloadAnimation != null) {
                if (downloadAnimation.isInitialized()) {
                    downloadAnimation.cancel();
                    downloadAnimation = null;
                }
            }
        }
    }

    /**
     * Class for decorating the tab switcher's views.
     */
    public class BrowserTabDecorator extends de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator<TabAdapterState> implements View.OnClickListener {
        /**
         * A new adapter is created each time the engine dialog opens.
         */
        SearchEngineAdapter engineAdapter;
        /**
         * Null until the first openUrl call. Searches, history clicks and bookmark results set it
         * to an empty string, and tiles set it to their own image.
         */
        String currentImage = null;
        /**
         * Names and icon resources are matched by index, and the index chosen in the dialog is
         * also the engine number saved in settings.
         */
        String[] engineNames =
                new String[]{"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        Integer[] engineIcons = new Integer[]{
                R.drawable.google,
                R.drawable.yahoo,
                R.drawable.bing,
                R.drawable.ask,
                R.drawable.aoi,
        };

        private void sendSearchAnalytics(String query) {
            // Builds a Bundle holding the device id and the search input under Device_id and
            // search_term.
            Bundle params = new Bundle();
            params.putString("Device_id", DeviceUtils.getDeviceId(U_MainActivity.this));
            params.putString("search_term", query);

        }

        @SuppressLint("WrongConstant")
        private void showRefreshButton() {
            // refreshButton and stopButton are shown one at a time; setRefreshing toggles the same
            // pair.
            refreshButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }

        @SuppressLint("WrongConstant")
        private void showStopButton() {
            refreshButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        }

        private View.OnClickListener createSwitcherButtonListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tabSwitcher.toggleSwitcherVisibility();
                }

            };
        }

        @SuppressLint("WrongConstant")
        private void clearHistory() {
            // Does nothing for an empty list; without historyDb, only an error toast appears.
            // Confirming deletes the listed entries from historyDb and historyItems, then shows NoHistory.
            if (historyItems.size() != 0) {
                if (historyDb == null) {
                    Toast.makeText(U_MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {

                    new AlertDialog.Builder(U_MainActivity.this)

                            .setTitle("Delete all History?")
                            .setMessage("").setNegativeButton("Cancel", DialogListeners.DISMISS)
                            .setPositiveButton("Delete All", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        for (BookmarkItem cn : historyItems) historyDb.deleteByUrl(cn.getWebsite());
                                        historyItems.clear();
                                        historyAdapter.notifyDataSetChanged();
                                        dialog.dismiss();

                                        historyItems.clear();

                                        if (historyItems.size() == 0) {
                                            noHistoryLayout.setVisibility(View.VISIBLE);

                                        } else {
                                            noHistoryLayout.setVisibility(View.GONE);

                                        }
                                        historyAdapter.notifyDataSetChanged();
                                        Toast.makeText(U_MainActivity.this, "Deleted.", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {

                                    }
                                }
                            }).show();
                }
            }
        }

        @SuppressLint("WrongConstant")
        private void updateLayoutForPage() {
            // Switches from the home layout to page mode. When online it shows the search and go
            // views, and when offline the no-internet view; the app bar and title are hidden in
            // both cases.
            mainPageLayout.setVisibility(View.GONE);

            if (isNetworkAvailable()) {
                mainSearchLayout.setVisibility(View.VISIBLE);
                goLayout.setVisibility(View.VISIBLE);
            } else {
                noInternetLayout.setVisibility(View.VISIBLE);
            }


            appBarLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

        }

        private void loadInput(String word) {
            String url = word;
            if (!DeviceUtils.isUrl(word)) {
                // not a URL: search for it with the selected engine
                url = UrlHelper.getSearchUrl(settingsManager.getSettings().getSearchEngine()) + Uri.encode(url);
            } else {

                if (!word.toLowerCase(Locale.ENGLISH).contains("http"))
                    url = "http://".concat(word);
            }
            // The fixed host check runs on the final URL, search URLs included. A match shows the
            // warning dialog and nothing loads.
            if (url.toLowerCase(Locale.ENGLISH).contains("youtube.com")) {
                U_MainActivity.getInstance().showYoutubeWarning();

            } else {
                webView.loadUrl(url);
            }
        }

        @SuppressLint("WrongConstant")
        private void configureWebView() {

            // Every request from this WebView carries this fixed user agent string.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-US; Pulsar Build/KRT16L) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1 UCBrowser/10.7.9.856 Mobile");
            webView.getSettings().setJavaScriptEnabled(true);
            // JavaScript, DOM storage, databases and geolocation are on, and zoom is allowed
            // without the built-in zoom controls.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);

            // for zoom in zoom out
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(false);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // A new BrowserWebViewClient is installed on every call, so its pageLoaded flag and
            // URL map start fresh with each openUrl.
            webView.setWebViewClient(new BrowserWebViewClient());


            webView.requestFocus(View.FOCUS_DOWN);


        }

        private void bindButtons() {

            // Refresh reloads the page; stop halts loading and brings the refresh button back.
            refreshButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    reloadPage();
                }

            });


            stopButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    stopPage();
                }

            });
        }

        public boolean canGoBack() {
            // With no WebView bound yet, there is no history to move through, so the answer is
            // false.
            if (webView != null)
                return webView.canGoBack();
            else
                return false;
        }

        public boolean canGoForward() {
            if (webView != null)
                return webView.canGoForward();
            else
                return false;
        }

        public void goBack() {
            // Exceptions from the WebView are printed and dropped.
            try {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void goForward() {

            try {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void reloadPage() {
            // Does nothing until a WebView is bound; after that it reloads, shows the stop button
            // and starts the spinner.
            if (webView != null) {
                webView.reload();
                showStopButton();
                setRefreshing(true);
            }
        }

        public void setPageTitle(String title) {
            // Handles the text and placeholder the same way setUrlText does.
            searchBar.setText(title);


            if (webView != null)
                searchBar.setPlaceHolder(title);

        }

        public void stopPage() {
            if (webView != null) {
                webView.stopLoading();
                showRefreshButton();
            }
        }

        @SuppressLint("WrongConstant")
        public void copyLink(String data) {
            try {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Link", data);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(U_MainActivity.this, "Link Copied", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void refreshTiles() {

            // Clears and refills the shared list in place, then sets a new adapter. Callers that
            // created a fresh tileItems list just before this call get it replaced with the full
            // set.
            tileItems.clear();

            for (TileItem cn : tileDb.getTiles()) {
                tileItems.add(cn);
            }
            tileItems.addAll(TileDatabase.getInstance(U_MainActivity.this).getDefaultTiles());

            tileItems.add(new TileItem("Add", "", "drawable/addd"));

            tileAdapter = new TileAdapter(U_MainActivity.this, tileItems, U_MainActivity.this);
            tileRecycler.setAdapter(tileAdapter);


        }


        @Override
        protected void onClearState(final TabAdapterState state) {
            // Stops the tab switcher from asking this state about previews once the state is
            // discarded.
            tabSwitcher.removeTabPreviewListener(state);
        }

        @Override
        protected TabAdapterState onCreateState(final Context context,
                                    final TabSwitcher tabSwitcher,
                                    final View view,
                                    final de.mrapp.android.tabswitcher.Tab tab,
                                    final int index,
                                    final int viewType,
                                    final Bundle savedInstanceState) {
            return null;
        }

        @Override
        protected void onSaveInstanceState(final View view,
                         final de.mrapp.android.tabswitcher.Tab tab,
                         final int index,
                         final int viewType,
                         final TabAdapterState state, final Bundle outState) {
            // Saves only when a state object exists for the tab.
            if (state != null) {
                state.saveState(outState);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onShowTab(final Context context, final TabSwitcher tabSwitcher, final View view,
                      final de.mrapp.android.tabswitcher.Tab tab, final int index, final int viewType, final TabAdapterState state,
                      final Bundle savedInstanceState) {
            // The toolbar is hidden while the overview is shown and visible while a single tab is
            // shown.
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(tabSwitcher.isSwitcherShown() ? View.GONE : View.VISIBLE);

            // Each branch binds the same views and reloads tiles and history.
            if (viewType == 0) {

                // Adds the MIME type of each listed extension to mimeTypes. Types are appended on
                // every show, not replaced.
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                for (String ex : videoExtensions) {
                    String type = mime.getMimeTypeFromExtension(ex);
                    if (type != null)
                        mimeTypes.add(type);
                }


                // Binds the tab's views into activity fields; every handler in the activity then
                // works on the views of the tab shown last.
                mainPageLayout = view.findViewById(R.id.main_page_lin);
                mainSearchLayout = view.findViewById(R.id.main_search_lin);
                noInternetLayout = view.findViewById(R.id.noda);


                extraLayout = view.findViewById(R.id.gdgdg);
                searchBar = view.findViewById(R.id.searchBar);
                homeButton = view.findViewById(R.id.homemain);
                webView = view.findViewById(R.id.fragment_main_webview);
                bookmarkCheck = view.findViewById(R.id.browser_like);
                searchEditText = view.findViewById(R.id.search_url);
                downloadButton = view.findViewById(R.id.button_download);
                swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                stopButton = view.findViewById(R.id.browser_stop);
                refreshButton = view.findViewById(R.id.browser_refresh);
                appBarLayout = view.findViewById(R.id.browser_header);
                searchButton = view.findViewById(R.id.search);
                settingButton = view.findViewById(R.id.setting);
                goLayout = view.findViewById(R.id.go);
                titleText = view.findViewById(R.id.textview);


                noHistoryLayout = view.findViewById(R.id.NoHistory);


                searchEngineIcon = view.findViewById(R.id.searchengine);
                dropdownIcon = view.findViewById(R.id.dropdow);
                // Fills native_container in this tab's view with a native ad.
                AdConfig.getInstance(U_MainActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.NATIVE_IDS[2], "");


                tileRecycler = view.findViewById(R.id.listView1);

                // Opens tileDb here; db holds its writable handle until the history store's handle
                // replaces it a few lines below.
                tileDb = new TileDatabase(U_MainActivity.this);

                db = tileDb.getWritableDatabase();


                tileItems = new ArrayList<TileItem>();
                tileItems.clear();


                for (TileItem cn : tileDb.getTiles()) {
                    tileItems.add(cn);
                }

                // refreshTiles replaces the list built just above with stored tiles, default tiles
                // and the trailing "Add" tile, and sets a new adapter.
                tabDecorator.refreshTiles();
                if (tileItems.size() == 0) {

                    tileRecycler.setVisibility(View.GONE);

                } else {

                    tileRecycler.setVisibility(View.VISIBLE);
                    refreshTiles();
                }

                try {

                    // An SQLiteException while opening either store is swallowed, and historyDb is
                    // used right after this, below.
                    historyDb = new HistoryDatabase(U_MainActivity.this);

                    db = historyDb.getWritableDatabase();
                } catch (SQLiteException sd) {

                }

                try {
                    bookmarkDb = new BookmarkDatabase(context);


                } catch (SQLiteException sd) {

                }
                // The history list and the clear-all button are looked up through the activity,
                // not through this tab's view.
                historyRecycler = findViewById(R.id.listView);
                historyItems = new ArrayList<BookmarkItem>();
                historyItems.clear();


                bookmarkItems = new ArrayList<BookmarkItem>();
                bookmarkItems.clear();
                for (BookmarkItem cn : historyDb.getHistory()) {
                    historyItems.add(cn);


                }
                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }
                Collections.reverse(historyItems);


                // Uses a vertical layout that is not reversed; the display order comes from the
                // list reversal above.
                historyRecycler.setLayoutManager(new LinearLayoutManager(U_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);
                historyRecycler.setAdapter(historyAdapter);
                historyAdapter.notifyDataSetChanged();

                // DatabaseCleaner.clean runs each time a tab is shown.
                DatabaseCleaner cleaner = new DatabaseCleaner(context);
                cleaner.clean();
                clearAllButton = findViewById(R.id.clearAll);
                settingsDb = new SettingsDatabase(context);


                fadeInAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_in);


                fadeOutAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnim.setDuration(300);


                fadeInAnim.setDuration(300);

                bookmarkStore = new BookmarkDatabase(U_MainActivity.this);


                settingsManager = new SettingsManager(U_MainActivity.this);
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());

                // The engine icon is restored from the resource id that openSearchEngineDialog
                // saved as text under image in pref_name. When nothing was saved, or the value
                // doesn't parse, the catch keeps the layout's own icon.
                prefs = U_MainActivity.this.getSharedPreferences("pref_name", MODE_PRIVATE);
                prefsEditor = prefs.edit();
                try {
                    String imageCode = prefs.getString("image", "");
                    int dci = Integer.parseInt(imageCode);
                    searchEngineIcon.setImageResource(dci);
                } catch (Exception e) {

                }
                // The download and stop buttons start hidden; onLoadResource shows the download
                // button once a media candidate loads.
                downloadButton.setVisibility(View.GONE);

                stopButton.setVisibility(View.GONE);
                bindButtons();
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());
                // Download clicks, and below the bookmark, search and setting clicks, go to the
                // decorator's onClick.
                downloadButton.setOnClickListener(this);


                setProgressAnimation(false);
                // The engine icon and the dropdown arrow both open the engine chooser.
                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });

                dropdownIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });
                // The in-page home button asks the bottom bar to select its home item, which
                // navListener handles.
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);

                        } catch (RuntimeException e) {

                        }
                    }
                });

                webView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                    @Override
                    public void onScrollChanged(int i, boolean b, boolean b1) {

                    }

                    @Override
                    public void onDownMotionEvent() {

                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                    }


                });
            } else if (viewType == 1) {

                // Branches 1, 2 and the default bind the same views with the same steps as branch
                // 0, in a slightly different order.
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                for (String ex : videoExtensions) {
                    String type = mime.getMimeTypeFromExtension(ex);
                    if (type != null)
                        mimeTypes.add(type);
                }


                mainPageLayout = view.findViewById(R.id.main_page_lin);
                mainSearchLayout = view.findViewById(R.id.main_search_lin);

                extraLayout = view.findViewById(R.id.gdgdg);
                searchBar = view.findViewById(R.id.searchBar);

                noInternetLayout = view.findViewById(R.id.noda);


                webView = view.findViewById(R.id.fragment_main_webview);
                bookmarkCheck = view.findViewById(R.id.browser_like);
                searchEditText = view.findViewById(R.id.search_url);
                downloadButton = view.findViewById(R.id.button_download);
                swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                stopButton = view.findViewById(R.id.browser_stop);
                refreshButton = view.findViewById(R.id.browser_refresh);
                appBarLayout = view.findViewById(R.id.browser_header);
                homeButton = view.findViewById(R.id.homemain);
                searchButton = view.findViewById(R.id.search);
                settingButton = view.findViewById(R.id.setting);
                goLayout = view.findViewById(R.id.go);
                titleText = view.findViewById(R.id.textview);


                noHistoryLayout = view.findViewById(R.id.NoHistory);


                searchEngineIcon = view.findViewById(R.id.searchengine);
                dropdownIcon = view.findViewById(R.id.dropdow);
                AdConfig.getInstance(U_MainActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.NATIVE_IDS[2], "");


                tileRecycler = view.findViewById(R.id.listView1);
                tileDb = new TileDatabase(U_MainActivity.this);

                db = tileDb.getWritableDatabase();


                tileItems = new ArrayList<TileItem>();
                tileItems.clear();


                for (TileItem cn : tileDb.getTiles()) {
                    tileItems.add(cn);
                }

                tabDecorator.refreshTiles();
                if (tileItems.size() == 0) {

                    tileRecycler.setVisibility(View.GONE);

                } else {

                    tileRecycler.setVisibility(View.VISIBLE);
                    refreshTiles();
                }

                try {

                    historyDb = new HistoryDatabase(U_MainActivity.this);

                    db = historyDb.getWritableDatabase();
                } catch (SQLiteException sd) {

                }
                try {
                    bookmarkDb = new BookmarkDatabase(context);


                } catch (SQLiteException sd) {

                }

                historyRecycler = findViewById(R.id.listView);
                historyItems = new ArrayList<BookmarkItem>();
                historyItems.clear();


                bookmarkItems = new ArrayList<BookmarkItem>();
                bookmarkItems.clear();
                for (BookmarkItem cn : historyDb.getHistory()) {
                    historyItems.add(cn);


                }
                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }

                historyRecycler.setLayoutManager(new LinearLayoutManager(U_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);
                historyRecycler.setAdapter(historyAdapter);



                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }

                historyAdapter.notifyDataSetChanged();


                DatabaseCleaner cleaner = new DatabaseCleaner(context);
                cleaner.clean();
                clearAllButton = findViewById(R.id.clearAll);
                settingsDb = new SettingsDatabase(context);

                try {
                    prefs = U_MainActivity.this.getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String imageCode = prefs.getString("image", "");
                    int dci = Integer.parseInt(imageCode);
                    searchEngineIcon.setImageResource(dci);
                } catch (Exception e) {

                }

                fadeInAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_in);


                fadeOutAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnim.setDuration(300);


                fadeInAnim.setDuration(300);

                bookmarkStore = new BookmarkDatabase(U_MainActivity.this);
                settingsManager = new SettingsManager(U_MainActivity.this);
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());


                downloadButton.setVisibility(View.GONE);

                stopButton.setVisibility(View.GONE);
                bindButtons();
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());
                downloadButton.setOnClickListener(this);


                setProgressAnimation(false);
                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });

                dropdownIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {

                        }
                    }
                });

                webView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                    @Override
                    public void onScrollChanged(int i, boolean b, boolean b1) {

                    }

                    @Override
                    public void onDownMotionEvent() {

                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                    }


                });
            } else if (viewType == 2) {

                MimeTypeMap mime = MimeTypeMap.getSingleton();
                for (String ex : videoExtensions) {
                    String type = mime.getMimeTypeFromExtension(ex);
                    if (type != null)
                        mimeTypes.add(type);
                }


                mainPageLayout = view.findViewById(R.id.main_page_lin);
                mainSearchLayout = view.findViewById(R.id.main_search_lin);

                extraLayout = view.findViewById(R.id.gdgdg);
                searchBar = view.findViewById(R.id.searchBar);

                noInternetLayout = view.findViewById(R.id.noda);


                webView = view.findViewById(R.id.fragment_main_webview);
                bookmarkCheck = view.findViewById(R.id.browser_like);
                searchEditText = view.findViewById(R.id.search_url);
                homeButton = view.findViewById(R.id.homemain);
                downloadButton = view.findViewById(R.id.button_download);
                swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                stopButton = view.findViewById(R.id.browser_stop);
                refreshButton = view.findViewById(R.id.browser_refresh);
                appBarLayout = view.findViewById(R.id.browser_header);
                searchButton = view.findViewById(R.id.search);
                settingButton = view.findViewById(R.id.setting);
                goLayout = view.findViewById(R.id.go);
                titleText = view.findViewById(R.id.textview);


                noHistoryLayout = view.findViewById(R.id.NoHistory);


                searchEngineIcon = view.findViewById(R.id.searchengine);
                dropdownIcon = view.findViewById(R.id.dropdow);
                AdConfig.getInstance(U_MainActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.NATIVE_IDS[2], "");

                tileRecycler = view.findViewById(R.id.listView1);
                tileDb = new TileDatabase(U_MainActivity.this);

                db = tileDb.getWritableDatabase();


                tileItems = new ArrayList<TileItem>();
                tileItems.clear();


                for (TileItem cn : tileDb.getTiles()) {
                    tileItems.add(cn);
                }

                tabDecorator.refreshTiles();
                if (tileItems.size() == 0) {

                    tileRecycler.setVisibility(View.GONE);

                } else {

                    tileRecycler.setVisibility(View.VISIBLE);
                    refreshTiles();
                }

                try {

                    historyDb = new HistoryDatabase(U_MainActivity.this);

                    db = historyDb.getWritableDatabase();
                } catch (SQLiteException sd) {

                }

                try {
                    bookmarkDb = new BookmarkDatabase(context);


                } catch (SQLiteException sd) {

                }
                historyRecycler = findViewById(R.id.listView);
                historyItems = new ArrayList<BookmarkItem>();
                historyItems.clear();


                bookmarkItems = new ArrayList<BookmarkItem>();
                bookmarkItems.clear();
                for (BookmarkItem cn : historyDb.getHistory()) {
                    historyItems.add(cn);


                }
                Collections.reverse(historyItems);
                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }
                historyRecycler.setLayoutManager(new LinearLayoutManager(U_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);
                historyRecycler.setAdapter(historyAdapter);


                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }

                historyAdapter.notifyDataSetChanged();

                DatabaseCleaner cleaner = new DatabaseCleaner(context);
                cleaner.clean();
                clearAllButton = findViewById(R.id.clearAll);
                settingsDb = new SettingsDatabase(context);
                try {
                    prefs = U_MainActivity.this.getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String imageCode = prefs.getString("image", "");
                    int dci = Integer.parseInt(imageCode);
                    searchEngineIcon.setImageResource(dci);
                } catch (Exception e) {

                }


                fadeInAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_in);


                fadeOutAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnim.setDuration(300);


                fadeInAnim.setDuration(300);

                bookmarkStore = new BookmarkDatabase(U_MainActivity.this);

                settingsManager = new SettingsManager(U_MainActivity.this);
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());


                downloadButton.setVisibility(View.GONE);

                stopButton.setVisibility(View.GONE);
                bindButtons();
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());
                downloadButton.setOnClickListener(this);


                setProgressAnimation(false);
                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });

                dropdownIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {

                        }
                    }
                });

                webView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                    @Override
                    public void onScrollChanged(int i, boolean b, boolean b1) {

                    }

                    @Override
                    public void onDownMotionEvent() {

                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                    }


                });
            } else {

                MimeTypeMap mime = MimeTypeMap.getSingleton();
                for (String ex : videoExtensions) {
                    String type = mime.getMimeTypeFromExtension(ex);
                    if (type != null)
                        mimeTypes.add(type);
                }


                mainPageLayout = view.findViewById(R.id.main_page_lin);
                mainSearchLayout = view.findViewById(R.id.main_search_lin);

                extraLayout = view.findViewById(R.id.gdgdg);
                searchBar = view.findViewById(R.id.searchBar);

                homeButton = view.findViewById(R.id.homemain);
                noInternetLayout = view.findViewById(R.id.noda);


                webView = view.findViewById(R.id.fragment_main_webview);
                bookmarkCheck = view.findViewById(R.id.browser_like);
                searchEditText = view.findViewById(R.id.search_url);
                downloadButton = view.findViewById(R.id.button_download);
                swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                stopButton = view.findViewById(R.id.browser_stop);
                refreshButton = view.findViewById(R.id.browser_refresh);
                appBarLayout = view.findViewById(R.id.browser_header);
                searchButton = view.findViewById(R.id.search);
                settingButton = view.findViewById(R.id.setting);
                goLayout = view.findViewById(R.id.go);
                titleText = view.findViewById(R.id.textview);
                fadeInAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_in);


                fadeOutAnim = AnimationUtils.loadAnimation(U_MainActivity.this, android.R.anim.fade_out);
                fadeOutAnim.setDuration(300);


                fadeInAnim.setDuration(300);
                bookmarkStore = new BookmarkDatabase(U_MainActivity.this);
                settingsManager = new SettingsManager(U_MainActivity.this);
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());
                searchEngineIcon = view.findViewById(R.id.searchengine);
                dropdownIcon = view.findViewById(R.id.dropdow);
                noHistoryLayout = view.findViewById(R.id.NoHistory);
                AdConfig.getInstance(U_MainActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.NATIVE_IDS[2], "");

                tileRecycler = view.findViewById(R.id.listView1);

                tileDb = new TileDatabase(U_MainActivity.this);

                db = tileDb.getWritableDatabase();


                tileItems = new ArrayList<TileItem>();
                tileItems.clear();


                for (TileItem cn : tileDb.getTiles()) {
                    tileItems.add(cn);
                }

                tabDecorator.refreshTiles();
                if (tileItems.size() == 0) {

                    tileRecycler.setVisibility(View.GONE);

                } else {

                    tileRecycler.setVisibility(View.VISIBLE);
                    refreshTiles();
                }

                try {

                    historyDb = new HistoryDatabase(U_MainActivity.this);

                    db = historyDb.getWritableDatabase();
                } catch (SQLiteException sd) {

                }

                try {
                    bookmarkDb = new BookmarkDatabase(context);


                } catch (SQLiteException sd) {

                }
                historyRecycler = findViewById(R.id.listView);
                historyItems = new ArrayList<BookmarkItem>();
                historyItems.clear();


                bookmarkItems = new ArrayList<BookmarkItem>();
                bookmarkItems.clear();
                for (BookmarkItem cn : historyDb.getHistory()) {
                    historyItems.add(cn);


                }
                Collections.reverse(historyItems);

                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }
                historyRecycler.setLayoutManager(new LinearLayoutManager(U_MainActivity.this, RecyclerView.VERTICAL, false));
                historyAdapter = new HistoryAdapter(U_MainActivity.this, historyItems, U_MainActivity.this);
                historyRecycler.setAdapter(historyAdapter);


                if (historyItems.size() == 0) {
                    noHistoryLayout.setVisibility(View.VISIBLE);

                } else {
                    noHistoryLayout.setVisibility(View.GONE);
                }


                historyAdapter.notifyDataSetChanged();
                DatabaseCleaner cleaner = new DatabaseCleaner(context);
                cleaner.clean();
                clearAllButton = findViewById(R.id.clearAll);
                settingsDb = new SettingsDatabase(context);
                try {
                    prefs = U_MainActivity.this.getSharedPreferences("pref_name", MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    String imageCode = prefs.getString("image", "");
                    int dci = Integer.parseInt(imageCode);
                    searchEngineIcon.setImageResource(dci);
                } catch (Exception e) {

                }


                downloadButton.setVisibility(View.GONE);

                stopButton.setVisibility(View.GONE);
                bindButtons();
                homeUrl = UrlHelper.getHomeUrl(settingsManager.getSettings().getSearchEngine());
                downloadButton.setOnClickListener(this);


                setProgressAnimation(false);
                searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });

                dropdownIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSearchEngineDialog();
                    }
                });
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        } catch (RuntimeException e) {

                        }
                    }
                });

                webView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                    @Override
                    public void onScrollChanged(int i, boolean b, boolean b1) {

                    }

                    @Override
                    public void onDownMotionEvent() {

                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                    }


                });

            }
            // Bound after every branch: the bookmark toggle, pull-to-refresh into onRefresh,
            // search and setting into onClick, and clear-all into clearHistory.
            bookmarkCheck.setOnClickListener(this);
            swipeRefresh.setOnRefreshListener(U_MainActivity.this);
            searchButton.setOnClickListener(this);
            settingButton.setOnClickListener(this);
            clearAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clearHistory();
                }
            });
        }

        public void openSearchEngineDialog() {
            // The dialog preselects the saved engine number. Picking one saves its icon id in
            // pref_name, where commit writes synchronously, updates the icon and saves the engine
            // in settings. engineSetting is assigned in onInflateView, so a tab must have been
            // inflated first.
            engineAdapter = new SearchEngineAdapter(U_MainActivity.this, engineNames, engineIcons);
            AlertDialog.Builder builder = new AlertDialog.Builder(U_MainActivity.this, R.style.MultiChoiceAlertDialoghe);

            builder.setTitle(R.string.chooseengine);


            int checkedEngine = engineSetting.getSearchEngine();
            builder.setSingleChoiceItems(engineAdapter, checkedEngine, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    prefsEditor.putString("image", String.valueOf(engineIcons[which]));
                    prefsEditor.commit();
                    searchEngineIcon.setImageResource(engineIcons[which]);
                    engineSetting.setSearchEngine(which);
                    settingsManager.saveSettings(engineSetting);
                    dialog.dismiss();
                }
            });

            AlertDialog customAlertDialog = builder.create();
            customAlertDialog.show();

        }

        /**
         * Opens an URL or searches for the given text.
         *
         * @param url   The URL or search text
         * @param image The image kept for the next bookmark of the page
         */
        public void openUrl(String url, String image) {
            // currentImage receives the second value, which the bookmark menu item stores as the
            // bookmark's third field. The WebView is reconfigured on every call before loading.
            currentImage = image;
            // The page layout replaces the home layout, and the search bar shows the raw input
            // before loadInput turns it into a URL or a search.
            updateLayoutForPage();
            setPageTitle(url);
            configureWebView();
            searchBar.closeSearch();
            loadInput(url);
            // The raw input, whether a URL or search text, goes into the analytics bundle.
            sendSearchAnalytics(url);
        }

        @Override
        public int getViewType(final de.mrapp.android.tabswitcher.Tab tab, final int index) {
            // Tabs from createTab always carry a bundle; a tab without one falls back to type 0. A
            // stored value of 2 gives type 2.
            Bundle bundle = tab.getParameters();
            return bundle != null ? bundle.getInt(VIEW_TYPE_KEY) : 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        @SuppressLint("WrongConstant")
        public View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Every view type inflates the same u_fragmentweb layout; the differences come only
            // from onShowTab's branches.
            View view = inflater.inflate(R.layout.u_fragmentweb, parent, false);
            // engineSetting is read fresh for each inflated view, and the engine chooser uses it
            // later.
            settingsManager = new SettingsManager(U_MainActivity.this);
            engineSetting = settingsManager.getSettings();
            toolbar = view.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.tab);
            // The toolbar's navigation icon returns to the home layout without changing the page.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainPageLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                    mainSearchLayout.setVisibility(View.GONE);
                    goLayout.setVisibility(View.GONE);
                }
            });
            toolbar.setOnMenuItemClickListener(createToolbarMenuListener());
            Menu menu = toolbar.getMenu();
            // setupWithMenu binds the overview toggle to this toolbar's menu.
            TabSwitcher.setupWithMenu(tabSwitcher, menu, createSwitcherButtonListener());
            return view;
        }

        @Override
        public void onClick(View view) {
            String finalTitle = "";
            switch (view.getId()) {
                case R.id.search:
                    // Search needs a connection and non-empty text; the text then goes through
                    // openUrl with no image.
                    if (isNetworkAvailable()) {
                        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                            String q = searchEditText.getText().toString();
                            tabDecorator.openUrl(q, "");
                        } else {
                            Toast.makeText(U_MainActivity.this, "Search or Type URL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(U_MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                    return;
                case R.id.browser_like:
                    // Toggles the bookmark for the loaded page. Adding one saves the favicon,
                    // scaled to 30 by 30, as BR followed by the current milliseconds and .png
                    // under files/.thumbs, and stores that file name as the bookmark image;
                    // without a favicon the image is empty. PNG encoding ignores the quality
                    // argument of 90.
                    if (webView != null && webView.getUrl() != null) {

                        if (!BookmarkDatabase.getInstance(U_MainActivity.this).isBookmarked(webView.getUrl())) {
                            bookmarkCheck.setChecked(true);
                            Bitmap icon = webView.getFavicon();
                            String root = getFilesDir().toString();
                            File myDir = new File(root + "/.thumbs");
                            if (!myDir.exists())
                                myDir.mkdirs();
                            if (icon != null) {
                                finalTitle = "BR" + System.currentTimeMillis() + ".png";
                                File file = new File(myDir, finalTitle);
                                int height = 30;
                                int width = 30;
                                icon = Bitmap.createScaledBitmap(icon, width, height, true);
                                try {
                                    FileOutputStream out = new FileOutputStream(file);
                                    icon.compress(Bitmap.CompressFormat.PNG, 90, out);
                                    out.flush();
                                    out.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            bookmarkStore.insertBookmark(new BookmarkItem(webView.getTitle(), webView.getUrl(), finalTitle));
                            showMessage(getString(R.string.bm_added));
                        } else {
                            bookmarkCheck.setChecked(false);
                            BookmarkDatabase.getInstance(U_MainActivity.this).deleteByWebsite(webView.getUrl());
                            showMessage(getString(R.string.bm_removed));
                        }
                        return;
                    }
                    // without a loaded page the click is handled like a download click
                case R.id.button_download:
                    break;
                default:
                    return;
            }

            // On the download path, the page title names the entry and the file name comes from
            // lastUrl. Off mobile data the file downloads at once; on mobile data it downloads
            // only when the settings allow it.
            if (webView != null)
                finalTitle = webView.getTitle();
            try {
                String mUrl = UrlHelper.getFileName(lastUrl);
                if (NetworkUtils.isConnected()) {
                    if (!NetworkUtils.isMobileData(U_MainActivity.this)) {
                        downloadFile(mUrl, lastUrl, finalTitle);
                        return;
                    }
                    if (settingsManager.getSettings().isMobileDownloadAllowed()) {
                        downloadFile(mUrl, lastUrl, finalTitle);
                        return;
                    }
                    showMessage(getString(R.string.disabled_mobile));
                } else {
                    showMessage(getString(R.string.nointernet));
                }
            } catch (Exception e) {
                // Any exception, for example while deriving the file name, shows R.string.nofile.
                showMessage(getString(R.string.nofile));
            }
        }


    }

    /**
     * Keeps the spinner, the search bar, the bookmark toggle and the download button in step with
     * the WebView's loading, and vets every navigation.
     */
    class BrowserWebViewClient extends WebViewClient {
        /**
         * False after a load error until the next onPageFinished. That call then skips stopping
         * the spinner once, because onReceivedError already stopped it.
         */
        private boolean pageLoaded = true;
        /**
         * Records every URL passed to shouldInterceptRequest, keyed by the URL with the value
         * false.
         */
        private final Map<String, Boolean> requestedUrls = new HashMap<>();

        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                // With no page URL yet, the download bounce stops. Otherwise a resource that
                // MediaUrlChecker doesn't ignore becomes the download candidate in lastUrl and
                // starts the bounce. If its type contains novideo and lastUrl doesn't already
                // contain it, the bounce stops instead.
                if (view.getUrl() == null) {

                    setProgressAnimation(false);
                } else if (!MediaUrlChecker.isIgnored(url)) {
                    if (MediaUrlChecker.getType(url).contains("novideo")) {

                        if (!lastUrl.contains(url)) {
                            setProgressAnimation(false);
                            return;
                        }
                    }
                    lastUrl = url;
                    setProgressAnimation(true);
                }
            } catch (Exception e) {

                e.printStackTrace();

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The back history is cleared only after the load that set the flag finishes. The new
            // page becomes the first entry, so Back from it reaches the home layout.
            if (clearHistoryPending) {
                clearHistoryPending = false;
                webView.clearHistory();
            }

            // The tile grid is redrawn after every finished page.
            tileAdapter.notifyDataSetChanged();
            try {
                if (pageLoaded)
                    setRefreshing(false);
                pageLoaded = true;
                if (view.getUrl() != null) {
                    setUrlText(view.getUrl());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


            try {

                // Each new load shows its URL and sets the bookmark toggle from the
                // BookmarkDatabase singleton.
                if (view.getUrl() != null) {
                    setUrlText(view.getUrl());

                    if (BookmarkDatabase.getInstance(U_MainActivity.this).isBookmarked(view.getUrl())) {
                        bookmarkCheck.setChecked(true);
                    } else {
                        bookmarkCheck.setChecked(false);

                    }

                }


            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                pageLoaded = false;
                setRefreshing(false);
            } catch (Exception e) {

                e.printStackTrace();

            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            try {
                // The newer error callback is forwarded to the older overload so both kinds of
                // error take one path.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (requestedUrls.containsKey(url)) {
                boolean resourceAlreadyRequested = requestedUrls.get(url);
            } else {
                requestedUrls.put(url, false);
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For http and https, the fixed host shows the warning and cancels the load, and a
            // blocked word cancels it silently. Otherwise the spinner starts and false lets the
            // WebView load the page. A null URL, or an exception here, ends in LinkHandler.handle.
            if (url != null) {
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (url.contains("youtube.com")) {
                            U_MainActivity.getInstance().showYoutubeWarning();

                            return true;
                        } else {
                            boolean blocked = containsBlockedWord(url);
                            boolean filtered = containsFilteredWord(url);
                            if (blocked || filtered) {
                                if (blocked) {
                                    return true;
                                }
                            }
                            setRefreshing(true);

                            return false;
                        }
                    } else {
                        // Other schemes are not loaded: the WebView stops, goes back one page and
                        // a toast reports it.
                        view.stopLoading();
                        view.goBack();
                        Toast.makeText(U_MainActivity.this, "Unknown Link, Unable to Handle", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            return LinkHandler.handle(U_MainActivity.this, url);

        }


    }

    @SuppressLint("WrongConstant")
    public void setRefreshing(boolean refresh) {
        try {
            // Runs when homeUrl is set or the WebView has a URL. homeUrl is checked first, so the
            // WebView is only touched when homeUrl is null. Exceptions, such as from views not yet
            // bound, are printed.
            if (homeUrl != null || webView.getUrl() != null) {

                swipeRefresh.setRefreshing(refresh);
                if (refresh) {
                    stopButton.setVisibility(View.VISIBLE);
                    refreshButton.setVisibility(View.GONE);
                } else {


                    stopButton.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showYoutubeWarning() {
        // Built on the static instance. The later setCancelable(false) on the dialog overrides the
        // builder's true, so only the button closes the dialog. In onShow, the button's listener
        // is replaced with one that dismisses, and its text is set to black.
        AlertDialog.Builder builder = new AlertDialog.Builder(U_MainActivity.getInstance());
        builder.setMessage("You can't access youtube videos as per their Terms and conditions...!");
        builder.setPositiveButton("I Understand", null);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button pButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                pButton.setTextColor(getResources().getColor(R.color.black));
                pButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.show();

    }
}
