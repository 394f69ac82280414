/*
 * Hosts an in-app browser in which a tab switcher library draws the tabs and BrowserTabDecorator
 * binds each tab view, configures its WebView and handles the search, download and bookmark
 * buttons. BrowserWebViewClient watches every loaded resource. It stores the last one that looks
 * like media in currentUrl and makes the download button bounce. A download click passes that URL
 * to startDownload(), which queues it with the application's download manager and switches the
 * screen to the queue fragment. The bottom bar opens other activities once an interstitial ad
 * closes. The history list, the home item, the back key and resume all rely on fields that exist
 * only after a tab view has been bound.
 */
package com.ralvirex.vpn.global.freeproxy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ralvirex.vpn.global.freeproxy.Book.BookmarkDatabase;
import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.SystemVideos.U_VideoListActivity;
import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity;
import com.ralvirex.vpn.global.freeproxy.services.DownloadService;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.mrapp.android.util.multithreading.AbstractDataBinder;
import dialogs.DialogListeners;
import de.mrapp.android.util.ThemeUtil;
import de.mrapp.android.util.DisplayUtil;
import fragments.BrowserFragment;
import fragments.QueueFragment;
import model.BookmarkItem;
import data.TileDatabase;
import data.HistoryDatabase;
import data.TileItem;
import data.SettingsDatabase;
import history.SearchHandler;
import data.DatabaseCleaner;
import listeners.MainActivityListener;
import media.LinkHandler;
import media.MediaUrlChecker;
import model.BrowserSettings;
import util.NetworkUtils;
import session.AppSession;
import session.SessionCleaner;
import download.DownloadFlags;
import storage.DownloadDatabase;
import util.DeviceUtils;
import util.SettingsManager;
import util.UrlHelper;

/**
 * Browser screen: a tab switcher whose tab views hold a WebView and a search page with history,
 * plus a bottom navigation bar and a bouncing download button. Most view and store fields are
 * reassigned every time a tab view is bound in BrowserTabDecorator.onShowTab(), so they always point at
 * the most recently bound tab.
 */
public class U_BrActivity extends AppCompatActivity implements MainActivityListener, TabSwitcherListener, SwipeRefreshLayout.OnRefreshListener, ObservableScrollViewCallbacks, BackListener, SearchHandler.Listener, HistoryAdapter.OnHistoryClickListener {
    /**
     * Format pattern with a single %s slot. TabState.saveState() fills the slot with the tab
     * title, so the list items of each tab are stored under their own Bundle key and two tabs with
     * different titles never overwrite each other.
     */
    private static final String adapterStateKey = TabState.class.getName() + "::%s::AdapterState";
    /**
     * Bundle key under which createTab() stores the view type and getViewType() reads it back.
     */
    private static final String viewTypeKey = U_BrActivity.class.getName() + "::ViewType";

    /**
     * Set in onCreate() to the most recently created instance, and cleared when that instance is
     * destroyed.
     */
    private static U_BrActivity instance;

    /**
     * Returns null before the first onCreate() and after the current instance is destroyed.
     * loadUrlOrSearch(), shouldOverrideUrlLoading() and startDownload() call methods on the result
     * directly, so they rely on an activity being alive at that moment.
     */
    public static U_BrActivity getInstance() {
        return instance;
    }

    /**
     * Set to 1 when the completed-items entry of the bottom bar is chosen and to 2 when the
     * progress entry is chosen.
     */
    int currentMode;
    public BrowserSettings browserSettings;
    public BottomNavigationView bottomNavigation;
    /**
     * Becomes true the first time the home entry of the bottom bar is selected and is never set
     * back to false in this class.
     */
    public boolean homeShown = false;

    /**
     * Decorator handed to the tab switcher in onCreate(). It inflates the tab layout, and
     * onShowTab() copies the views of the bound tab into activity fields. It also receives clicks
     * from the search, download and bookmark buttons of every bound tab, and openUrl() is the
     * single entry point that loads a query or URL into the current WebView.
     */
    public class BrowserTabDecorator extends de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator<TabState> implements View.OnClickListener {
        /**
         * Parallel arrays with five entries each: entry i of the names pairs with entry i of the
         * icon resources.
         */
        String[] searchEngineNames = {"Google", "Yahoo", "Bing", "Ask.com", "AOL"};
        Integer[] searchEngineIcons = {R.drawable.google, R.drawable.yahoo, R.drawable.bing, R.drawable.ask, R.drawable.aoi};

        /**
         * Holds the referrer passed to the most recent openUrl() call. Every caller shown here
         * passes an empty string.
         */
        String referrer = null;

        public void onSearchSubmitted(String query) {
        }

        /**
         * Acts on the activity's webView field, which is the WebView of the most recently bound
         * tab and not necessarily the visible one. Any exception, including one from a null
         * webView before the first bind, is printed and swallowed.
         */
        public void goBack() {
            try {
                if (U_BrActivity.this.webView.canGoBack()) {
                    U_BrActivity.this.webView.goBack();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns false until a tab has been bound and webView is set. The home entry and
         * onBackPressed() use this check to decide whether a back step is possible before they
         * fall back to other actions.
         */
        public boolean canGoBack() {
            WebView webView = U_BrActivity.this.webView;
            if (webView != null) {
                return webView.canGoBack();
            }
            return false;
        }

        @Override
        @SuppressLint("WrongConstant")
        public View onInflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // A new SettingsManager on each inflate, so browserSettings reflects the stored settings at
            // that moment.
            View view = layoutInflater.inflate(R.layout.u_br, viewGroup, false);
            U_BrActivity.this.settingsManager = new SettingsManager(U_BrActivity.this);
            U_BrActivity.this.browserSettings = U_BrActivity.this.settingsManager.getSettings();
            // Hooks the toolbar menu of the freshly inflated tab view to the tab switcher, with a
            // click listener that toggles the switcher's visibility.
            TabSwitcher.setupWithMenu(U_BrActivity.this.tabSwitcher, ((Toolbar) view.findViewById(R.id.toolbar)).getMenu(), createToggleSwitcherListener());
            return view;
        }

        @Override
        protected void onClearState(TabState tabState) {
            // Called when the library discards a tab's state. It removes that state from the
            // switcher's tab-preview listeners so the switcher no longer asks it about previews.
            U_BrActivity.this.tabSwitcher.removeTabPreviewListener(tabState);
        }

        @Override
        protected TabState onCreateState(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index, int viewType, Bundle bundle) {
            return null;
        }

        @Override
        protected void onSaveInstanceState(View view, Tab tab, int index, int viewType, TabState tabState, Bundle bundle) {
            // onCreateState() returns null, so tabState can be null here. In that case nothing is
            // written to the bundle.
            if (tabState != null) {
                tabState.saveState(bundle);
            }
        }

        /**
         * Dispatches on the clicked view's ID. The search button opens the typed text. The
         * download button queues currentUrl. The bookmark button toggles a bookmark for the
         * current page, or acts as a second download button when no page is loaded.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.search) {
                // The search is gated by isNetworkConnected(), while the download below is gated
                // by NetworkUtils.
                if (U_BrActivity.this.isNetworkConnected()) {
                    // When online, an empty field shows a hint and returns. Non-empty text goes to
                    // openUrl() with an empty referrer. Only the offline case reaches the
                    // no-connection toast below.
                    if (!TextUtils.isEmpty(U_BrActivity.this.searchInput.getText().toString())) {
                        U_BrActivity.this.browserDecorator.openUrl(U_BrActivity.this.searchInput.getText().toString(), "");
                        return;
                    } else {
                        Toast.makeText(U_BrActivity.this, "Search or Type URL", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(U_BrActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else if (view.getId() == R.id.button_download) {
                // The toast appears before any check, so it shows even when one of the snackbars
                // below then reports a problem instead of a queued download.
                Toast.makeText(U_BrActivity.this, "Download started", Toast.LENGTH_SHORT).show();
                String title = "";
                if (U_BrActivity.this.webView != null) {
                    title = U_BrActivity.this.webView.getTitle();
                }
                try {
                    // currentUrl is the last resource that onLoadResource() accepted as media, so
                    // the file name comes from that resource rather than from the page address.
                    // Any exception thrown in this block, including one from getFileName(), ends
                    // in the nofile snackbar.
                    String fileName = UrlHelper.getFileName(U_BrActivity.this.currentUrl);
                    if (!NetworkUtils.isConnected()) {
                        U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.nointernet));
                    } else if (NetworkUtils.isMobileData(U_BrActivity.this) && !U_BrActivity.this.settingsManager.getSettings().isMobileDownloadAllowed()) {
                        U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.disabled_mobile));
                    } else {
                        startDownload(fileName, U_BrActivity.this.currentUrl, title);
                    }
                } catch (Exception e) {
                    U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.nofile));
                }
            } else if (view.getId() == R.id.browser_like) {
                // With no WebView or no loaded page, this button repeats the download branch above
                // step for step. Otherwise it toggles the bookmark state of the current URL.
                WebView webView = U_BrActivity.this.webView;
                if (webView == null || webView.getUrl() == null) {
                    Toast.makeText(U_BrActivity.this, "Download started", Toast.LENGTH_SHORT).show();
                    String title = "";
                    if (U_BrActivity.this.webView != null) {
                        title = U_BrActivity.this.webView.getTitle();
                    }
                    try {
                        String fileName = UrlHelper.getFileName(U_BrActivity.this.currentUrl);
                        if (!NetworkUtils.isConnected()) {
                            U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.nointernet));
                        } else if (NetworkUtils.isMobileData(U_BrActivity.this) && !U_BrActivity.this.settingsManager.getSettings().isMobileDownloadAllowed()) {
                            U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.disabled_mobile));
                        } else {
                            startDownload(fileName, U_BrActivity.this.currentUrl, title);
                        }
                    } catch (Exception e) {
                        U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.nofile));
                    }
                } else if (!BookmarkDatabase.getInstance(U_BrActivity.this).isBookmarked(U_BrActivity.this.webView.getUrl())) {
                    Bitmap favicon = U_BrActivity.this.webView.getFavicon();
                    // Favicon thumbnails go into a hidden ".thumbs" directory under the app's
                    // private files directory. mkdirs() creates it on the first bookmark.
                    String path = U_BrActivity.this.getFilesDir().toString();
                    File thumbDir = new File(path + "/.thumbs");
                    if (!thumbDir.exists()) {
                        thumbDir.mkdirs();
                    }
                    String thumbName = "";
                    if (!(favicon == null)) {
                        // The name is "BR" followed by the current time in milliseconds and
                        // ".png". With no favicon, thumbName stays empty and the bookmark is
                        // stored with an empty thumbnail name.
                        thumbName = "BR" + System.currentTimeMillis() + ".png";
                        File thumbFile = new File(thumbDir, thumbName);
                        // Each favicon is scaled to 30 by 30 pixels. PNG is lossless, so the
                        // quality value 90 has no effect. If writing fails, the error is printed
                        // and the bookmark is still inserted with the thumbnail name.
                        Bitmap scaledFavicon = Bitmap.createScaledBitmap(favicon, 30, 30, true);
                        try {
                            FileOutputStream out = new FileOutputStream(thumbFile);
                            scaledFavicon.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    U_BrActivity.this.bookmarkStore.insertBookmark(new BookmarkItem(U_BrActivity.this.webView.getTitle(), U_BrActivity.this.webView.getUrl(), thumbName));
                    U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.bm_added));
                } else {
                    BookmarkDatabase.getInstance(U_BrActivity.this).deleteByWebsite(U_BrActivity.this.webView.getUrl());
                    U_BrActivity.this.showSnackbar(U_BrActivity.this.getString(R.string.bm_removed));
                }
            }
        }

        private void logSearchEvent(String query) {
            Bundle bundle = new Bundle();
            bundle.putString("Device_id", DeviceUtils.getDeviceId(U_BrActivity.this));
            bundle.putString("search_term", query);
        }

        /**
         * Called each time the library binds a tab view. Every branch performs the same binding:
         * view fields, databases, the history list, animations, settings, the home URL and the
         * search-engine icon. View type 0 shows no native ad, and the last branch handles every
         * type above 2. Because the fields are activity-wide, whichever tab binds last wins.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void onShowTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index, int viewType, TabState tabState, Bundle bundle) {
            ObservableScrollViewCallbacks webScrollCallbacks;
            ObservableWebView observableWebView;
            if (viewType == 0) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                // Maps each entry of videoExtensions to its MIME type and skips extensions the
                // platform does not know. mimeTypes is only ever appended to, so each bind adds
                // the same entries again.
                for (Iterator it = U_BrActivity.this.videoExtensions.iterator(); it.hasNext(); ) {
                    String mimeTypeFromExtension = singleton.getMimeTypeFromExtension((String) it.next());
                    if (mimeTypeFromExtension != null) {
                        U_BrActivity.this.mimeTypes.add(mimeTypeFromExtension);
                    }
                }
                // These lookups use view.findViewById(), so the fields point at the views inside
                // this tab's own layout.
                U_BrActivity.this.mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                U_BrActivity.this.searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                U_BrActivity.this.noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                U_BrActivity.this.extraLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                U_BrActivity.this.webView = view.findViewById(R.id.fragment_main_webview);
                U_BrActivity.this.searchInput = view.findViewById(R.id.search_url);
                U_BrActivity.this.downloadButton = view.findViewById(R.id.button_download);
                U_BrActivity.this.swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                U_BrActivity.this.browserHeader = view.findViewById(R.id.browser_header);
                U_BrActivity.this.searchButton = view.findViewById(R.id.search);
                U_BrActivity.this.contentLayout = view.findViewById(R.id.rell);
                U_BrActivity.this.noHistoryLayout = view.findViewById(R.id.NoHistory);
                U_BrActivity.this.searchEngineIcon = view.findViewById(R.id.searchengine);
                U_BrActivity.this.dbHelper = new TileDatabase(U_BrActivity.this);
                // database first comes from TileDatabase. It is replaced by the history database
                // when HistoryDatabase opens, and if that throws SQLiteException the
                // TileDatabase one stays.
                U_BrActivity.this.database = U_BrActivity.this.dbHelper.getWritableDatabase();
                try {
                    U_BrActivity.this.historyDatabase = new HistoryDatabase(U_BrActivity.this);
                    U_BrActivity.this.database = U_BrActivity.this.historyDatabase.getWritableDatabase();
                } catch (SQLiteException unused) {
                }
                try {
                    U_BrActivity.this.bookDatabase = new BookmarkDatabase(context);
                } catch (SQLiteException unused2) {
                }
                // historyList and clearAllButton are looked up with the activity's findViewById().
                // That search covers the whole window and returns the first matching view, which
                // need not belong to the tab being bound.
                U_BrActivity.this.historyList = (RecyclerView) findViewById(R.id.listView);
                U_BrActivity.this.historyItems = new ArrayList<>();
                U_BrActivity.this.historyItems.clear();
                U_BrActivity.this.pendingItems = new ArrayList<>();
                U_BrActivity.this.pendingItems.clear();
                Iterator<BookmarkItem> it2 = U_BrActivity.this.historyDatabase.getHistory().iterator();
                while (it2.hasNext()) {
                    BookmarkItem next = it2.next();
                    U_BrActivity.this.historyItems.add(next);
                }
                // The empty-history view shows only when no rows were read. Counting before or after the reverse gives the same result.
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                // Reverses the database order: rows a, b, c are listed as c, b, a. Every reload
                // (home item, back press, resume, delete) reverses the same way, which keeps
                // onHistoryDelete() indexes in step with the adapter.
                Collections.reverse(U_BrActivity.this.historyItems);
                // The activity is passed in as the click listener, so taps on a row reach
                // onHistoryClick() and onHistoryDelete() with an index into historyItems.
                U_BrActivity.this.historyAdapter = new HistoryAdapter(U_BrActivity.this, U_BrActivity.this.historyItems, U_BrActivity.this);
                U_BrActivity.this.historyList.setAdapter(U_BrActivity.this.historyAdapter);
                U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                new DatabaseCleaner(context).clean();
                U_BrActivity.this.clearAllButton = (ImageView) findViewById(R.id.clearAll);
                U_BrActivity.this.settingsDatabase = new SettingsDatabase(context);
                U_BrActivity.this.fadeInAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_in);
                U_BrActivity.this.fadeOutAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_out);
                U_BrActivity.this.fadeOutAnimation.setDuration(300);
                U_BrActivity.this.fadeInAnimation.setDuration(300);
                U_BrActivity.this.bookmarkStore = new BookmarkDatabase(U_BrActivity.this);
                U_BrActivity.this.settingsManager = new SettingsManager(U_BrActivity.this);
                // homeUrl depends on the search engine chosen in the settings. onRefresh() loads
                // it when the WebView has no page, and setRefreshing() treats a non-null value as
                // permission to drive the spinner.
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                // The "image" entry holds a drawable resource ID stored as text. With no entry,
                // the empty default fails Integer.parseInt(), the exception is swallowed and the
                // icon keeps its layout default.
                U_BrActivity.this.prefs = U_BrActivity.this.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                U_BrActivity.this.prefsEditor = U_BrActivity.this.prefs.edit();
                try {
                    U_BrActivity.this.searchEngineIcon.setImageResource(Integer.parseInt(U_BrActivity.this.prefs.getString("image", "")));
                } catch (Exception unused3) {
                }
                // The button stays hidden until onLoadResource() sees a media resource.
                // animateDownloadButton(false) cancels and forgets any bounce left over from a
                // previously bound tab, so the next true value starts a fresh animation on this
                // tab's button.
                U_BrActivity.this.downloadButton.setVisibility(View.GONE);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setOnClickListener(this);
                U_BrActivity.this.animateDownloadButton(false);
                U_BrActivity.this.searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // The callbacks chosen in the branch are attached after the if-chain, once
                // observableWebView is known for every view type.
                observableWebView = U_BrActivity.this.webView;
                // The activity implements ObservableScrollViewCallbacks as well, but the WebView gets these
                // empty callbacks instead.
                webScrollCallbacks = new ObservableScrollViewCallbacks() {
                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                    }

                    @Override
                    public void onDownMotionEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }
                };
            } else if (viewType == 1) {
                // From here the binding matches view type 0, apart from the native ad and the
                // order of a few steps.
                MimeTypeMap singleton2 = MimeTypeMap.getSingleton();
                for (Iterator it3 = U_BrActivity.this.videoExtensions.iterator(); it3.hasNext(); ) {
                    String mimeTypeFromExtension2 = singleton2.getMimeTypeFromExtension((String) it3.next());
                    if (mimeTypeFromExtension2 != null) {
                        U_BrActivity.this.mimeTypes.add(mimeTypeFromExtension2);
                    }
                }
                U_BrActivity.this.mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                U_BrActivity.this.searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                U_BrActivity.this.extraLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                U_BrActivity.this.noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                U_BrActivity.this.webView = view.findViewById(R.id.fragment_main_webview);
                U_BrActivity.this.searchInput = view.findViewById(R.id.search_url);
                U_BrActivity.this.downloadButton = view.findViewById(R.id.button_download);
                U_BrActivity.this.swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                U_BrActivity.this.browserHeader = view.findViewById(R.id.browser_header);
                U_BrActivity.this.searchButton = view.findViewById(R.id.search);
                U_BrActivity.this.contentLayout = view.findViewById(R.id.rell);
                U_BrActivity.this.noHistoryLayout = view.findViewById(R.id.NoHistory);
                U_BrActivity.this.searchEngineIcon = view.findViewById(R.id.searchengine);
                // Types 1, 2 and above fill this tab's native_container with a native ad. Type 0
                // does not.
                AdConfig.getInstance(U_BrActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.nativeIds[2], "");
                U_BrActivity.this.dbHelper = new TileDatabase(U_BrActivity.this);
                U_BrActivity.this.database = U_BrActivity.this.dbHelper.getWritableDatabase();
                try {
                    U_BrActivity.this.historyDatabase = new HistoryDatabase(U_BrActivity.this);
                    U_BrActivity.this.database = U_BrActivity.this.historyDatabase.getWritableDatabase();
                } catch (SQLiteException unused4) {
                }
                try {
                    U_BrActivity.this.bookDatabase = new BookmarkDatabase(context);
                } catch (SQLiteException unused5) {
                }
                U_BrActivity.this.historyList = (RecyclerView) findViewById(R.id.listView);
                U_BrActivity.this.historyItems = new ArrayList<>();
                U_BrActivity.this.historyItems.clear();
                U_BrActivity.this.pendingItems = new ArrayList<>();
                U_BrActivity.this.pendingItems.clear();
                Iterator<BookmarkItem> it4 = U_BrActivity.this.historyDatabase.getHistory().iterator();
                while (it4.hasNext()) {
                    BookmarkItem next2 = it4.next();
                    U_BrActivity.this.historyItems.add(next2);
                }
                // Here the list is reversed before the empty-history view is set. Both orders give
                // the same visibility, because reversing never changes the size.
                Collections.reverse(U_BrActivity.this.historyItems);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter = new HistoryAdapter(U_BrActivity.this, U_BrActivity.this.historyItems, U_BrActivity.this);
                U_BrActivity.this.historyList.setAdapter(U_BrActivity.this.historyAdapter);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                new DatabaseCleaner(context).clean();
                U_BrActivity.this.clearAllButton = (ImageView) findViewById(R.id.clearAll);
                U_BrActivity.this.settingsDatabase = new SettingsDatabase(context);
                // In this branch the SharedPreferences fields themselves are assigned inside the
                // try, together with the icon parse.
                try {
                    U_BrActivity.this.prefs = U_BrActivity.this.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                    U_BrActivity.this.prefsEditor = U_BrActivity.this.prefs.edit();
                    U_BrActivity.this.searchEngineIcon.setImageResource(Integer.parseInt(U_BrActivity.this.prefs.getString("image", "")));
                } catch (Exception unused6) {
                }
                U_BrActivity.this.fadeInAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_in);
                U_BrActivity.this.fadeOutAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_out);
                U_BrActivity.this.fadeOutAnimation.setDuration(300);
                U_BrActivity.this.fadeInAnimation.setDuration(300);
                U_BrActivity.this.bookmarkStore = new BookmarkDatabase(U_BrActivity.this);
                U_BrActivity.this.settingsManager = new SettingsManager(U_BrActivity.this);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setVisibility(View.GONE);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setOnClickListener(this);
                U_BrActivity.this.animateDownloadButton(false);
                U_BrActivity.this.searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                observableWebView = U_BrActivity.this.webView;
                webScrollCallbacks = new ObservableScrollViewCallbacks() {
                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                    }

                    @Override
                    public void onDownMotionEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }
                };
            }  else if (viewType == 2) {
                // Same binding as view type 1, with the same native ad.
                MimeTypeMap singleton3 = MimeTypeMap.getSingleton();
                Iterator it5 = U_BrActivity.this.videoExtensions.iterator();
                while (it5.hasNext()) {
                    String mimeTypeFromExtension3 = singleton3.getMimeTypeFromExtension((String) it5.next());
                    if (mimeTypeFromExtension3 != null) {
                        U_BrActivity.this.mimeTypes.add(mimeTypeFromExtension3);
                    }
                }
                U_BrActivity.this.mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                U_BrActivity.this.searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                U_BrActivity.this.extraLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                U_BrActivity.this.noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                U_BrActivity.this.webView = view.findViewById(R.id.fragment_main_webview);
                U_BrActivity.this.searchInput = view.findViewById(R.id.search_url);
                U_BrActivity.this.downloadButton = view.findViewById(R.id.button_download);
                U_BrActivity.this.swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                U_BrActivity.this.browserHeader = view.findViewById(R.id.browser_header);
                U_BrActivity.this.searchButton = view.findViewById(R.id.search);
                U_BrActivity.this.contentLayout = view.findViewById(R.id.rell);
                U_BrActivity.this.noHistoryLayout = view.findViewById(R.id.NoHistory);
                U_BrActivity.this.searchEngineIcon = view.findViewById(R.id.searchengine);
                AdConfig.getInstance(U_BrActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.nativeIds[2], "");
                U_BrActivity.this.dbHelper = new TileDatabase(U_BrActivity.this);
                U_BrActivity.this.database = U_BrActivity.this.dbHelper.getWritableDatabase();
                try {
                    U_BrActivity.this.historyDatabase = new HistoryDatabase(U_BrActivity.this);
                    U_BrActivity.this.database = U_BrActivity.this.historyDatabase.getWritableDatabase();
                } catch (SQLiteException unused7) {
                }
                try {
                    U_BrActivity.this.bookDatabase = new BookmarkDatabase(context);
                } catch (SQLiteException unused8) {
                }
                U_BrActivity.this.historyList = (RecyclerView) findViewById(R.id.listView);
                U_BrActivity.this.historyItems = new ArrayList<>();
                U_BrActivity.this.historyItems.clear();
                U_BrActivity.this.pendingItems = new ArrayList<>();
                U_BrActivity.this.pendingItems.clear();
                Iterator<BookmarkItem> it6 = U_BrActivity.this.historyDatabase.getHistory().iterator();
                while (it6.hasNext()) {
                    BookmarkItem next3 = it6.next();
                    U_BrActivity.this.historyItems.add(next3);
                }
                Collections.reverse(U_BrActivity.this.historyItems);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter = new HistoryAdapter(U_BrActivity.this, U_BrActivity.this.historyItems, U_BrActivity.this);
                U_BrActivity.this.historyList.setAdapter(U_BrActivity.this.historyAdapter);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                new DatabaseCleaner(context).clean();
                U_BrActivity.this.clearAllButton = (ImageView) findViewById(R.id.clearAll);
                U_BrActivity.this.settingsDatabase = new SettingsDatabase(context);
                try {
                    U_BrActivity.this.prefs = U_BrActivity.this.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                    U_BrActivity.this.prefsEditor = U_BrActivity.this.prefs.edit();
                    U_BrActivity.this.searchEngineIcon.setImageResource(Integer.parseInt(U_BrActivity.this.prefs.getString("image", "")));
                } catch (Exception unused9) {
                }
                U_BrActivity.this.fadeInAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_in);
                U_BrActivity.this.fadeOutAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_out);
                U_BrActivity.this.fadeOutAnimation.setDuration(300);
                U_BrActivity.this.fadeInAnimation.setDuration(300);
                U_BrActivity.this.bookmarkStore = new BookmarkDatabase(U_BrActivity.this);
                U_BrActivity.this.settingsManager = new SettingsManager(U_BrActivity.this);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setVisibility(View.GONE);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setOnClickListener(this);
                U_BrActivity.this.animateDownloadButton(false);
                U_BrActivity.this.searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                observableWebView = U_BrActivity.this.webView;
                webScrollCallbacks = new ObservableScrollViewCallbacks() {
                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                    }

                    @Override
                    public void onDownMotionEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }
                };
            } else {
                // Reached for view types 3 to 49, since createTab() stores index modulo 50.
                // searchEngineIcon and noHistoryLayout are looked up later here than in the other
                // branches, but before any use.
                MimeTypeMap singleton4 = MimeTypeMap.getSingleton();
                Iterator it7 = U_BrActivity.this.videoExtensions.iterator();
                while (it7.hasNext()) {
                    String mimeTypeFromExtension4 = singleton4.getMimeTypeFromExtension((String) it7.next());
                    if (mimeTypeFromExtension4 != null) {
                        U_BrActivity.this.mimeTypes.add(mimeTypeFromExtension4);
                    }
                }
                U_BrActivity.this.mainPageLayout = (LinearLayout) view.findViewById(R.id.main_page_lin);
                U_BrActivity.this.searchLayout = (LinearLayout) view.findViewById(R.id.main_search_lin);
                U_BrActivity.this.extraLayout = (LinearLayout) view.findViewById(R.id.gdgdg);
                U_BrActivity.this.noDataLayout = (FrameLayout) view.findViewById(R.id.noda);
                U_BrActivity.this.webView = view.findViewById(R.id.fragment_main_webview);
                U_BrActivity.this.searchInput = view.findViewById(R.id.search_url);
                U_BrActivity.this.downloadButton = view.findViewById(R.id.button_download);
                U_BrActivity.this.swipeRefresh = view.findViewById(R.id.container_content_swipeable);
                U_BrActivity.this.browserHeader = view.findViewById(R.id.browser_header);
                U_BrActivity.this.searchButton = view.findViewById(R.id.search);
                U_BrActivity.this.contentLayout = view.findViewById(R.id.rell);
                U_BrActivity.this.fadeInAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_in);
                U_BrActivity.this.fadeOutAnimation = AnimationUtils.loadAnimation(U_BrActivity.this, android.R.anim.fade_out);
                U_BrActivity.this.fadeOutAnimation.setDuration(300);
                U_BrActivity.this.fadeInAnimation.setDuration(300);
                U_BrActivity.this.bookmarkStore = new BookmarkDatabase(U_BrActivity.this);
                U_BrActivity.this.settingsManager = new SettingsManager(U_BrActivity.this);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.searchEngineIcon = view.findViewById(R.id.searchengine);
                U_BrActivity.this.noHistoryLayout = view.findViewById(R.id.NoHistory);
                AdConfig.getInstance(U_BrActivity.this).showNative((ViewGroup) view.findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.nativeIds[2], "");
                U_BrActivity.this.dbHelper = new TileDatabase(U_BrActivity.this);
                U_BrActivity.this.database = U_BrActivity.this.dbHelper.getWritableDatabase();
                try {
                    U_BrActivity.this.historyDatabase = new HistoryDatabase(U_BrActivity.this);
                    U_BrActivity.this.database = U_BrActivity.this.historyDatabase.getWritableDatabase();
                } catch (SQLiteException unused10) {
                }
                try {
                    U_BrActivity.this.bookDatabase = new BookmarkDatabase(context);
                } catch (SQLiteException unused11) {
                }
                U_BrActivity.this.historyList = (RecyclerView) findViewById(R.id.listView);
                U_BrActivity.this.historyItems = new ArrayList<>();
                U_BrActivity.this.historyItems.clear();
                U_BrActivity.this.pendingItems = new ArrayList<>();
                U_BrActivity.this.pendingItems.clear();
                Iterator<BookmarkItem> it8 = U_BrActivity.this.historyDatabase.getHistory().iterator();
                while (it8.hasNext()) {
                    BookmarkItem next4 = it8.next();
                    U_BrActivity.this.historyItems.add(next4);
                }
                Collections.reverse(U_BrActivity.this.historyItems);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter = new HistoryAdapter(U_BrActivity.this, U_BrActivity.this.historyItems, U_BrActivity.this);
                U_BrActivity.this.historyList.setAdapter(U_BrActivity.this.historyAdapter);
                U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                new DatabaseCleaner(context).clean();
                U_BrActivity.this.clearAllButton = (ImageView) findViewById(R.id.clearAll);
                U_BrActivity.this.settingsDatabase = new SettingsDatabase(context);
                try {
                    U_BrActivity.this.prefs = U_BrActivity.this.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
                    U_BrActivity.this.prefsEditor = U_BrActivity.this.prefs.edit();
                    U_BrActivity.this.searchEngineIcon.setImageResource(Integer.parseInt(U_BrActivity.this.prefs.getString("image", "")));
                } catch (Exception unused12) {
                }
                U_BrActivity.this.downloadButton.setVisibility(View.GONE);
                U_BrActivity.this.homeUrl = UrlHelper.getHomeUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                U_BrActivity.this.downloadButton.setOnClickListener(this);
                U_BrActivity.this.animateDownloadButton(false);
                U_BrActivity.this.searchEngineIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                observableWebView = U_BrActivity.this.webView;
                webScrollCallbacks = new ObservableScrollViewCallbacks() {
                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                    }

                    @Override
                    public void onDownMotionEvent() {
                    }

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                    }
                };
            }
            // Shared wiring for all view types. The search and bookmark buttons route to this
            // decorator's onClick(), clear-all goes to confirmClearHistory(), and pull-to-refresh
            // goes to the activity's onRefresh().
            observableWebView.setScrollViewCallbacks(webScrollCallbacks);
            U_BrActivity.this.searchButton.setOnClickListener(this);
            view.findViewById(R.id.browser_like).setOnClickListener(this);
            U_BrActivity.this.clearAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmClearHistory();
                }
            });
            U_BrActivity.this.swipeRefresh.setOnRefreshListener(U_BrActivity.this);
        }

        /**
         * Called by the search button, onHistoryClick() and onActivityResult(). The search view is
         * switched on first. configureWebView() then resets the WebView before loadUrlOrSearch()
         * starts the load, so the new page never inherits the previous back history or cache.
         */
        public void openUrl(String query, String referrer) {
            this.referrer = referrer;
            showSearchView();
            onSearchSubmitted(query);
            configureWebView();
            loadUrlOrSearch(query);
            logSearchEvent(query);
        }

        @SuppressLint("WrongConstant")
        private void showSearchView() {
            // Hides the home page and the header. Online, the search layout appears. Offline, only
            // the no-data layout is made visible, although the WebView load still goes ahead.
            U_BrActivity.this.mainPageLayout.setVisibility(View.GONE);
            if (U_BrActivity.this.isNetworkConnected()) {
                U_BrActivity.this.searchLayout.setVisibility(View.VISIBLE);
            } else {
                U_BrActivity.this.noDataLayout.setVisibility(View.VISIBLE);
            }
            U_BrActivity.this.browserHeader.setVisibility(View.GONE);
        }

        private void loadUrlOrSearch(String query) {
            String finalUrl = query;
            if (DeviceUtils.isUrl(query)) {
                if (!query.toLowerCase(Locale.ENGLISH).contains("http")) {
                    finalUrl = "http://" + query;
                }
            } else {
                String searchBaseUrl = UrlHelper.getSearchUrl(U_BrActivity.this.settingsManager.getSettings().getSearchEngine());
                finalUrl = searchBaseUrl + Uri.encode(finalUrl);
            }
            // The test runs on the final string, so a search for the text "youtube.com" is caught
            // as well. Uri.encode() leaves letters and dots unchanged, so the search URL still
            // contains that substring and the dialog appears instead of a load.
            if (finalUrl.toLowerCase(Locale.ENGLISH).contains("youtube.com")) {
                U_BrActivity.getInstance().showYoutubeBlockedDialog();
            } else {
                U_BrActivity.this.webView.loadUrl(finalUrl);
            }
        }


        @SuppressLint("WrongConstant")
        private void configureWebView() {
            // CookieManager is a process-wide singleton, so turning cookies off here affects every
            // WebView in the app, not only this tab. Combined with LOAD_NO_CACHE and
            // clearCache(true) below, each openUrl() starts without cookies or cached pages.
            CookieManager.getInstance().setAcceptCookie(false);
            U_BrActivity.this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Back history is cleared before every openUrl(), so canGoBack() and goBack() only reach pages
            // loaded after the last search.
            U_BrActivity.this.webView.clearHistory();
            U_BrActivity.this.webView.clearCache(true);
            U_BrActivity.this.webView.clearFormData();
            U_BrActivity.this.webView.getSettings().setSavePassword(false);
            U_BrActivity.this.webView.getSettings().setSaveFormData(false);
            // A fixed user-agent string replaces the WebView default for every page loaded in this
            // tab.
            U_BrActivity.this.webView.getSettings().setUserAgentString(
                    "Mozilla/5.0 (Linux; U; Android 4.4.2; en-US; Pulsar Build/KRT16L) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1 UCBrowser/10.7.9.856 Mobile");
            U_BrActivity.this.webView.getSettings().setJavaScriptEnabled(true);
            U_BrActivity.this.webView.getSettings().setDomStorageEnabled(true);
            U_BrActivity.this.webView.getSettings().setDatabaseEnabled(true);
            U_BrActivity.this.webView.getSettings().setGeolocationEnabled(true);
            U_BrActivity.this.webView.getSettings().setSupportZoom(true);
            U_BrActivity.this.webView.getSettings().setBuiltInZoomControls(false);
            U_BrActivity.this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            U_BrActivity.this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // A new client is created on each openUrl(), so its loadSucceeded flag starts at true
            // for every search.
            U_BrActivity.this.webView.setWebViewClient(new BrowserWebViewClient(this, this));
            U_BrActivity.this.webView.requestFocus(View.FOCUS_DOWN);
        }


        /**
         * Does nothing when the list is empty, and shows an error toast when no history database
         * was opened. The positive button deletes each stored row by URL, then empties the shared
         * list and shows the empty-history view. Any exception in that handler is swallowed
         * silently.
         */
        @SuppressLint("WrongConstant")
        private void confirmClearHistory() {
            if (U_BrActivity.this.historyItems.size() == 0) {
                return;
            }
            if (U_BrActivity.this.historyDatabase == null) {
                Toast.makeText(U_BrActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            } else {
                new AlertDialog.Builder(U_BrActivity.this).setTitle("Delete all History?").setMessage("").setNegativeButton("Cancel", DialogListeners.DISMISS).setPositiveButton("Delete All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Rows are read from the database rather than from historyItems, so
                            // entries missing from the on-screen list are deleted as well.
                            for (BookmarkItem item : U_BrActivity.this.historyDatabase.getHistory()) {
                                U_BrActivity.this.historyDatabase.deleteByUrl(item.getWebsite());
                            }
                            U_BrActivity.this.historyItems.clear();
                            U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                            dialogInterface.dismiss();
                            U_BrActivity.this.historyItems.clear();
                            U_BrActivity.this.noHistoryLayout.setVisibility(U_BrActivity.this.historyItems.size() == 0 ? View.VISIBLE : View.GONE);
                            U_BrActivity.this.historyAdapter.notifyDataSetChanged();
                            Toast.makeText(U_BrActivity.this, "Deleted.", Toast.LENGTH_SHORT).show();
                        } catch (Exception unused) {
                        }
                    }
                }).show();
            }
        }


        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Reads the int that createTab() stored. A tab without parameters gets 0, and
         * Bundle.getInt() also returns 0 when the key is missing.
         */
        @Override
        public int getViewType(Tab tab, int index) {
            Bundle parameters = tab.getParameters();
            if (parameters != null) {
                return parameters.getInt(U_BrActivity.viewTypeKey);
            }
            return 0;
        }
    }

    /**
     * WebView client created per openUrl(). It drives the refresh spinner from page start, error
     * and finish, marks media resources for download through onLoadResource(), and decides in
     * shouldOverrideUrlLoading() which links the WebView may follow.
     */
    class BrowserWebViewClient extends WebViewClient {
        /**
         * Set to false by onReceivedError() and back to true at the end of each onPageFinished().
         * Because the error path already stopped the spinner, onPageFinished() stops it again only
         * for a page that loaded without error.
         */
        private boolean loadSucceeded = true;
        private final Map<String, Boolean> interceptedUrls = new HashMap<>();

        private BrowserWebViewClient() {
        }

        public BrowserWebViewClient(BrowserTabDecorator decorator, BrowserTabDecorator other) {
            this();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            try {
                if (webView.getUrl() != null) {
                    updateUrlDisplay(webView.getUrl());
                    if (BookmarkDatabase.getInstance(U_BrActivity.this).isBookmarked(webView.getUrl())) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Forwards the API 23 overload to the older four-argument one, so both report errors the
         * same way. This overload is also called for failed subresources such as images, so a
         * single broken image marks the whole load as failed.
         */
        @Override
        @TargetApi(23)
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            try {
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            try {
                if (webView.getUrl() == null) {
                    animateDownloadButton(false);
                } else if (!MediaUrlChecker.isIgnored(url)) {
                    if (!MediaUrlChecker.getType(url).contains("novideo") || U_BrActivity.this.currentUrl.contains(url)) {
                        U_BrActivity.this.currentUrl = url;
                        U_BrActivity.this.animateDownloadButton(true);
                    } else {
                        animateDownloadButton(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            try {
                if (U_BrActivity.this != null && this.loadSucceeded) {
                    U_BrActivity.this.setRefreshing(false);
                }
                // Reset after the check, so an error affects the spinner of only the load it
                // happened in.
                this.loadSucceeded = true;
                if (webView.getUrl() != null) {
                    updateUrlDisplay(webView.getUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            try {
                if (U_BrActivity.this != null) {
                    this.loadSucceeded = false;
                    U_BrActivity.this.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            if (this.interceptedUrls.containsKey(url)) {
                this.interceptedUrls.get(url).booleanValue();
            } else {
                this.interceptedUrls.put(url, false);
            }
            return super.shouldInterceptRequest(webView, url);
        }

        /**
         * Returning true cancels the navigation and false lets the WebView load it. For http and
         * https links the blocked-host check runs first, then the BLOCKED_WORDS test, and only an
         * allowed link starts the refresh spinner. A null URL, or an exception in the block, falls
         * through to LinkHandler.handle(), whose result decides instead.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url != null) {
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (url.contains("youtube.com")) {
                            U_BrActivity.getInstance().showYoutubeBlockedDialog();
                            return true;
                        }
                        boolean isBlockedUrl = U_BrActivity.this.isBlockedUrl(url);
                        boolean isVideoUrl = U_BrActivity.this.isVideoUrl(url);
                        if (isBlockedUrl) {
                            return true;
                        }
                        U_BrActivity.this.setRefreshing(true);
                        return false;
                    }
                    // Any scheme other than http or https stops the current load and returns to
                    // the previous page. true is returned afterwards, so the WebView does not load
                    // the URL.
                    webView.stopLoading();
                    webView.goBack();
                    Toast.makeText(U_BrActivity.this, "Unknown Link, Unable to Handle", Toast.LENGTH_SHORT).show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return LinkHandler.handle(U_BrActivity.this, url);
        }
    }

    /**
     * Plain case-sensitive substring test. Any entry of BLOCKED_WORDS that appears anywhere in the
     * URL, including the query string, blocks it, and an empty array blocks nothing.
     */
    public boolean isBlockedUrl(String url) {
        for (String word : UrlHelper.BLOCKED_WORDS) {
            if (url.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring test against FILTERED_WORDS.
     */
    public boolean isVideoUrl(String url) {
        for (String word : UrlHelper.FILTERED_WORDS) {
            if (url.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binder that builds a ten-line list for a tab off the main thread. For a tab titled T the
     * lines read "T, item 1" to "T, item 10", with the number formatted in the default locale. It
     * then waits one second and returns an adapter. Holding the application context keeps the
     * binder from referencing this activity.
     */
    private static class AdapterLoader extends AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> {
        public AdapterLoader(Context context) {
            super(context.getApplicationContext());
        }

        @Override
        protected ArrayAdapter<String> doInBackground(Tab tab, Void... params) {
            String[] items = new String[10];
            for (int i = 0; i < 10; i++) {
                items[i] = String.format(Locale.getDefault(), "%s, item %d", tab.getTitle(), Integer.valueOf(i + 1));
            }
            try {
                // An interrupt during the one-second pause is swallowed, and the adapter is still
                // built and returned.
                Thread.sleep(1000);
            } catch (InterruptedException unused) {
            }
            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        }

        @Override
        protected void onPostExecute(ListView listView, ArrayAdapter<String> arrayAdapter, long duration, Void... params) {
            if (arrayAdapter != null) {
                listView.setAdapter(arrayAdapter);
            }
        }
    }

    /**
     * Per-tab state kept by the decorator. It holds the list adapter produced by the binder,
     * reports to the switcher whether a preview can be drawn, and writes its items into the
     * saved-instance Bundle.
     */
    private class TabState extends de.mrapp.android.tabswitcher.AbstractState implements AbstractDataBinder.Listener<ArrayAdapter<String>, Tab, ListView, Void>, de.mrapp.android.tabswitcher.TabPreviewListener {
        private ArrayAdapter<String> adapter;

        TabState(Tab tab) {
            super(tab);
        }

        @Override
        public boolean onLoadTabPreview(TabSwitcher tabSwitcher, Tab tab) {
            // false only when the tab equals getTab() and no adapter has arrived yet. Every other tab
            // gets true.
            return !getTab().equals(tab) || adapter != null;
        }

        @Override
        public boolean onLoadData(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> binder, Tab tab, Void... voidArr) {
            return true;
        }

        /**
         * Writes nothing when no adapter has arrived or the adapter is empty. Otherwise it copies
         * every item in order into a String array under the tab-specific key.
         */
        public final void saveState(Bundle bundle) {
            if (adapter != null && !adapter.isEmpty()) {
                int count = adapter.getCount();
                String[] items = new String[count];
                for (int i = 0; i < count; i++) {
                    items[i] = adapter.getItem(i);
                }
                // The key is adapterStateKey with %s replaced by getTab().getTitle(). For the value X it is
                // "com.ralvirex.vpn.global.freeproxy.U_BrActivity$TabState::X::AdapterState".
                bundle.putStringArray(String.format(U_BrActivity.adapterStateKey, getTab().getTitle()), items);
            }
        }

        /**
         * Accepts only results for its own tab. It installs the adapter, keeps it for previews and
         * saving, and then unregisters itself, so later loads by the same binder no longer reach
         * this state.
         */
        @Override
        public void onFinished(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> binder, Tab tab, ArrayAdapter<String> arrayAdapter, ListView listView, Void... voidArr) {
            if (getTab().equals(tab)) {
                listView.setAdapter(arrayAdapter);
                adapter = arrayAdapter;
                binder.removeListener(this);
            }
        }

        @Override
        public void onCanceled(AbstractDataBinder<ArrayAdapter<String>, Tab, ListView, Void> binder) {
        }
    }

    static final boolean isEnabled;
    public static boolean homeTabActive = false;
    private TabSwitcher tabSwitcher;
    private FrameLayout browserContainer;
    private FrameLayout queueContainer;
    private DownloadDatabase badgeCounter;
    private BrowserTabDecorator browserDecorator;
    private TranslateAnimation downloadAnimation;
    private AdapterLoader adapterLoader;
    /**
     * A single "mp4" entry. onShowTab() maps each extension to a MIME type and appends the result
     * to mimeTypes, which starts with the same capacity.
     */
    private ArrayList<String> videoExtensions = new ArrayList<>(Arrays.asList("mp4"));
    private ArrayList<String> mimeTypes = new ArrayList<>(this.videoExtensions.size());
    private boolean serviceBound;
    /**
     * Starts empty. onLoadResource() replaces it with each resource accepted as media, and both
     * download buttons use it as the download URL and as the source of the file name.
     */
    public String currentUrl = "";
    private boolean pendingLoad = false;
    private String searchQuery = "";
    boolean isLoading = false;
    String currentTitle = "";
    private ArrayList<Tab> tabs = new ArrayList<>();

    static {
        isEnabled = true;
    }

    LinearLayout mainPageLayout;
    public LinearLayout searchLayout;
    LinearLayout extraLayout;
    FrameLayout noDataLayout;
    EditText searchInput;
    private AppBarLayout browserHeader;
    private ImageView downloadButton;
    private SwipeRefreshLayout swipeRefresh;
    public ObservableWebView webView;
    RelativeLayout contentLayout;
    RelativeLayout noHistoryLayout;
    ImageView searchButton;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    ImageView searchEngineIcon;
    RecyclerView historyList;
    private FragmentManager fragmentManager;
    private TileDatabase dbHelper;
    private SQLiteDatabase database;
    HistoryAdapter historyAdapter;
    /**
     * Newest-first copy of the history rows. The bottom-bar home entry, the back key, resume, bind
     * and delete each reload it, and the indexes passed to onHistoryClick() and onHistoryDelete()
     * point into it.
     */
    ArrayList<BookmarkItem> historyItems;
    ArrayList<BookmarkItem> pendingItems;
    ImageView clearAllButton;
    SettingsDatabase settingsDatabase;
    HistoryDatabase historyDatabase;
    BookmarkDatabase bookDatabase;
    private Snackbar undoSnackbar;
    /**
     * Created in onShowTab() and used only to insert bookmarks. Lookups and deletes go through
     * BookmarkDatabase.getInstance().
     */
    private BookmarkDatabase bookmarkStore;
    private SettingsManager settingsManager;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    private String homeUrl;
    /**
     * navMenuView is child 0 of the bottom bar and badgeParent is its item at position 1. The
     * badge view is inflated once in onCreate() and then added to and removed from that item by
     * updateBadgeCount().
     */
    private BottomNavigationMenuView navMenuView;
    private BottomNavigationItemView badgeParent;
    private View badgeView;
    // Runs the badge polling; onDestroy() removes its pending run.
    private final Handler badgeHandler = new Handler();

    private List<TileItem> searchHistory = new ArrayList<>();
    private List<TileItem> recentEntries = new ArrayList<>();

    LinearLayout historyLayout;

    private final Fragment browserFragment = new BrowserFragment();
    /**
     * Tracks the fragment that is shown now, so the next switch knows which one to hide.
     */
    private Fragment currentFragment = browserFragment;

    /**
     * Returning true makes the bottom bar mark the item as selected and false leaves the selection
     * unchanged. The VPN, Videos and completed entries open activities through launchWithAd(). The
     * home and progress entries switch between the browser and queue fragments inside this
     * activity.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            new BrowserFragment();
            switch (menuItem.getItemId()) {
                // The target activity starts only from the ad callback, after the interstitial
                // closes.
                case R.id.VPN:
                    launchWithAd(new Intent(U_BrActivity.this, U_MainActivity.class));
                    return true;
                case R.id.Videos:
                    launchWithAd(new Intent(U_BrActivity.this, U_VideoListActivity.class));
                    return true;
                case R.id.navigation_completed:
                    tabSwitcher.setVisibility(View.GONE);
                    currentMode = 1;
                    launchWithAd(new Intent(U_BrActivity.this, U_MyCreationPicActivity.class));
                    return true;
                // Steps the WebView back one page when possible, reloads history newest-first and
                // shows the home page layout and browser fragment. It reads historyDatabase,
                // historyList and the layouts, which exist only after onShowTab(), which is why
                // onCreate(), onResume() and onBackPressed() wrap setSelectedItemId() in a
                // RuntimeException catch.
                case R.id.navigation_home:
                    if (browserDecorator.canGoBack()) {
                        browserDecorator.goBack();
                    }
                    homeShown = true;
                    homeTabActive = false;

                    historyItems.clear();
                    for (BookmarkItem item : historyDatabase.getHistory()) {
                        historyItems.add(item);
                    }
                    Collections.reverse(historyItems);
                    if (historyItems.size() == 0) {
                        noHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        noHistoryLayout.setVisibility(View.GONE);
                    }

                    historyAdapter = new HistoryAdapter(U_BrActivity.this, historyItems, U_BrActivity.this);
                    historyList.setAdapter(historyAdapter);
                    historyAdapter.notifyDataSetChanged();
                    tabSwitcher.setVisibility(View.VISIBLE);

                    mainPageLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showBrowserTab();
                    return true;
                // Hides the tab switcher and shows the download queue fragment. Only the home
                // entry makes the switcher visible again.
                case R.id.navigation_progress:
                    tabSwitcher.setVisibility(View.GONE);
                    currentMode = 2;
                    showProgressTab();
                    return true;
                default:
                    return false;
            }
        }
    };

    private final Fragment queueFragment = new QueueFragment();

    /**
     * FragmentTransaction.commit() only schedules the change, so currentFragment already names the
     * browser fragment before the transaction runs. The two containers are switched right away.
     */
    @SuppressLint("WrongConstant")
    private void showBrowserTab() {

        fragmentManager.beginTransaction()
                .hide(currentFragment)
                .show(browserFragment)
                .attach(browserFragment)
                .commit();
        currentFragment = browserFragment;
        browserContainer.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    public void showProgressTab() {

        fragmentManager.beginTransaction()
                .hide(currentFragment)
                .attach(queueFragment)
                .show(queueFragment)
                .commit();
        currentFragment = queueFragment;
        browserContainer.setVisibility(View.GONE);
        queueContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate() and onNewIntent(). When the intent carries a data URI, a new
     * BrowserFragment with that URI as its "url" argument replaces the contents of
     * frame_container, and the browser container is then shown. An intent without data changes
     * nothing.
     */
    private void handleIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            Fragment storyFragment = new BrowserFragment();

            Bundle bundle = new Bundle();
            bundle.putString("url", uri.toString());
            storyFragment.setArguments(bundle);

            fragmentManager.beginTransaction()
                    .replace(
                            R.id.frame_container,
                            storyFragment
                    )
                    .commit();

            showBrowserTab();

        }
    }

    /**
     * The intent starts only when the ad library calls onAdClosed(). If that callback never fires,
     * no activity is launched.
     */
    private void launchWithAd(final Intent intent) {
        AdConfig.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        }, "", AdConfig.navPlacement);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * When offline, it first forces the home entry. The back action then tries, in order: step
     * back in the WebView, leave the search layout for the home page, and finally show the exit
     * interstitial and finish() once it closes. Whichever path runs, history is reloaded at the
     * end. The back button in the layout and onBackRequested() both lead here.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        homeTabActive = false;
        if (!isNetworkConnected()) {
            try {
                bottomNavigation.setSelectedItemId(R.id.navigation_home);
            } catch (RuntimeException unused) {
            }
        }
        historyAdapter.notifyDataSetChanged();

        if (browserDecorator.canGoBack()) {
            browserDecorator.goBack();
        } else if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            mainPageLayout.setVisibility(View.VISIBLE);
        } else {
            AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdConfig.exitPlacement);
        }
        historyItems = new ArrayList<>();
        historyItems.clear();
        for (BookmarkItem item : historyDatabase.getHistory()) {
            historyItems.add(item);
        }
        if (historyItems.size() == 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }


        Collections.reverse(historyItems);
        historyAdapter = new HistoryAdapter(U_BrActivity.this, historyItems, U_BrActivity.this);
        historyList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false when there is no active network. Otherwise it requires that network to be both
     * connected and available.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Request code 111 matches requestStoragePermissions(). Both storage permissions are seeded as
     * granted, so a permission left out of this request, because it was already granted, counts as
     * granted. For example, if only WRITE was requested and denied, READ stays granted, WRITE
     * fails and the activity closes on API 23 and above.
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 111) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Integer> results = new HashMap<>();
        results.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(PackageManager.PERMISSION_GRANTED));
        results.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(PackageManager.PERMISSION_GRANTED));
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], grantResults[i]);
        }
        if ((results.get("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || results.get("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * After a matching result, the query is opened on the main looper 500 ms later. The search
     * layout is then forced visible and the home page hidden, even when openUrl() chose the
     * offline layout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 must match the code used to start the activity that answers. The query comes back
        // under "some_key".
        if (requestCode == 121 && resultCode == RESULT_OK) {
            final String query = data.getStringExtra("some_key");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    browserDecorator.openUrl(query, "");
                    searchLayout.setVisibility(View.VISIBLE);
                    mainPageLayout.setVisibility(View.GONE);
                }
            }, 500L);
        }
    }

    /**
     * Returns true when the permission is granted or the device runs below API 23. For a missing
     * permission it adds the name to the list and returns shouldShowRequestPermissionRationale(),
     * which is false on the first request and after the user chose not to be asked again.
     */
    private boolean addPermissionIfNeeded(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Requests only the storage permissions that are still missing, with code 111 so that
     * onRequestPermissionsResult() picks up the answer. When both are granted, no request is made.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            List<String> permissionsList = new ArrayList<String>();
            if (!addPermissionIfNeeded(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            if (!addPermissionIfNeeded(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write Storage");
            }
            if (permissionsList.size() > 0) {
                String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
                requestPermissions(permissions, 111);
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be requested before setContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.u_activity_main11);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }

        // Set before any tab is added, because code that runs later through getInstance() expects
        // a live instance.
        instance = this;

        // Must exist before updateBadgeCount() runs at the end of this method, since the polling
        // loop reads the count from it on every pass.
        badgeCounter = new DownloadDatabase(U_BrActivity.this);

        fragmentManager = getSupportFragmentManager();
        backButton = (ImageView) findViewById(R.id.backmy);
        refreshButton = (Button) findViewById(R.id.Refresh);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapterLoader = new AdapterLoader(this);
        browserDecorator = new BrowserTabDecorator();
        tabSwitcher = findViewById(R.id.tab_switcher);
        contentLayout = findViewById(R.id.rell);

        // Saved states of removed tabs are kept, so the undo snackbar can restore a tab with its
        // state. The snackbar callback clears the state itself when the undo action is not used.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, createInsetsListener());
        tabSwitcher.setDecorator(browserDecorator);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);

        // Adds exactly one tab with index 0, so the first tab uses view type 0, the branch without
        // a native ad.
        for (int i = 0; i < 1; i++) {
            tabSwitcher.addTab(createTab(i));
        }

        // historyDatabase and historyList are assigned only when a tab view is bound, so this
        // block can throw. Any exception is swallowed and the list is loaded in onShowTab() instead.
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (BookmarkItem item : historyDatabase.getHistory()) {
                historyItems.add(item);
            }

            Collections.reverse(historyItems);
            historyAdapter = new HistoryAdapter(U_BrActivity.this, historyItems, U_BrActivity.this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }

        // Runs before bottomNavigation is assigned below, so any RuntimeException thrown here is
        // caught and ignored.
        try {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } catch (RuntimeException unused) {
        }

        // Both the add-tab button and the toolbar navigation icon insert a new tab at position 0.
        // Only the icon path animates it, with a reveal from the toolbar button.
        tabSwitcher.showAddTabButton(createNewTabListener());
        tabSwitcher.setToolbarNavigationIcon(R.drawable.ic_plus_24dp, createNewTabClickListener());
        TabSwitcher.setupWithMenu(tabSwitcher, createToggleSwitcherListener());

        this.bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);

        // Relies on the view hierarchy of BottomNavigationView: its first child is the menu view,
        // and the second menu item hosts the download badge.
        this.navMenuView = (BottomNavigationMenuView) this.bottomNavigation.getChildAt(0);

        this.badgeParent = (BottomNavigationItemView) this.navMenuView.getChildAt(1);

        this.badgeView = LayoutInflater.from(this).inflate(R.layout.u_layout_counter, this.bottomNavigation, false);

        browserContainer = findViewById(R.id.frame_container);
        queueContainer = findViewById(R.id.frame_container1);

        browserContainer.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.GONE);

        // The queue fragment is added hidden to frame_container1 and the browser fragment shown in
        // frame_container, each on the back stack. onBackPressed() never calls super, so the back
        // key does not pop these entries.
        fragmentManager.beginTransaction()
                .add(R.id.frame_container1, queueFragment, "2")
                .hide(queueFragment)
                .addToBackStack("queue")
                .commit();

        fragmentManager.beginTransaction()
                .add(R.id.frame_container, browserFragment, "1")
                .show(browserFragment)
                .addToBackStack("browser")
                .commit();

        bottomNavigation.setOnNavigationItemSelectedListener(navListener);
        // Restarts the activity with its current intent. overridePendingTransition(0, 0) on both
        // sides suppresses the close and open animations.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }
        });
        // Starts the badge polling loop, which keeps running until onDestroy(). Intent data is
        // handled last, once the fragments have been added.
        updateBadgeCount();
        handleIntentData();
    }


    ImageView backButton;
    Button refreshButton;

    /**
     * The number comes from the current count while the tab is inserted at position 0. With two
     * tabs open, the new tab gets index 2, the title number 3 and view type 2, and it appears
     * first.
     */
    private de.mrapp.android.tabswitcher.AddTabButtonListener createNewTabListener() {
        return new de.mrapp.android.tabswitcher.AddTabButtonListener() {
            @Override
            public void onAddTab(TabSwitcher tabSwitcher) {
                int index = tabSwitcher.getCount();
                tabSwitcher.addTab(createTab(index), 0);
            }
        };

    }

    private View.OnClickListener createNewTabClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = tabSwitcher.getCount();
                de.mrapp.android.tabswitcher.Animation animation = createButtonAnimation();
                tabSwitcher.addTab(createTab(index), 0, animation);
            }
        };
    }

    /**
     * Peek animation anchored at the horizontal centre of the tab switcher. The undo path uses it
     * to bring back a single tab while the switcher is hidden.
     */
    private de.mrapp.android.tabswitcher.Animation createCenterAnimation() {
        return new de.mrapp.android.tabswitcher.PeekAnimation.Builder().setX(tabSwitcher.getWidth() / 2.0f).create();
    }

    /**
     * Centres the reveal on the toolbar button in window coordinates. For a 96 by 96 button at
     * (980, 40) the centre is (1028, 88). Without a button the reveal starts at (0, 0).
     */
    private de.mrapp.android.tabswitcher.Animation createButtonAnimation() {
        View button = findToolbarButton();
        float centerX = 0;
        float centerY = 0;
        if (button != null) {
            int[] location = new int[2];
            button.getLocationInWindow(location);
            centerX = location[0] + button.getWidth() / 2f;
            centerY = location[1] + button.getHeight() / 2f;

        }
        return new de.mrapp.android.tabswitcher.RevealAnimation.Builder().setX(centerX).setY(centerY).create();
    }

    /**
     * Uses the second toolbar when the switcher has more than one, otherwise the first, and
     * returns its first ImageButton child. Null when the toolbars are null or hold no ImageButton.
     */
    private View findToolbarButton() {
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            ViewGroup container = toolbars.length > 1 ? toolbars[1] : toolbars[0];

            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);

                if (view instanceof ImageButton) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * The undo action re-adds the removed tabs. Any other way the snackbar closes lets
     * createSnackbarCallback() discard their saved state for good.
     */
    private void showRemovedTabSnackbar(CharSequence message, int index, Tab... tabs) {

        // Each removal replaces the previous snackbar, and onSwitcherHidden() dismisses the current one.
        undoSnackbar = Snackbar.make(tabSwitcher, message, Snackbar.LENGTH_LONG).setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color));
        undoSnackbar.setAction(R.string.undo, createUndoListener(undoSnackbar, index, tabs));
        undoSnackbar.addCallback(createSnackbarCallback(tabs));
        undoSnackbar.show();
    }

    private Tab createTab(int index) {
        // The title uses index + 1, so index 0 becomes tab number 1 in the tab_title string.
        String title = getString(R.string.tab_title, index + 1);
        Tab tab = new Tab(title);
        Bundle bundle = new Bundle();
        // The view type is index modulo 50: index 52 gets type 2, and onShowTab() sends types above 2 to
        // its last branch.
        bundle.putInt(viewTypeKey, index % 50);
        tab.setParameters(bundle);
        return tab;
    }

    private View.OnClickListener createToggleSwitcherListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabSwitcher.toggleSwitcherVisibility();
            }
        };
    }

    /**
     * Any dismissal other than the undo action, such as a timeout, a swipe, replacement by a newer
     * snackbar or onSwitcherHidden(), clears the saved state of the removed tabs in both the
     * switcher and the decorator, so they can no longer be restored.
     */
    private BaseTransientBottomBar.BaseCallback<Snackbar> createSnackbarCallback(final Tab... tabs) {
        return new BaseTransientBottomBar.BaseCallback<Snackbar>() {

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (event != DISMISS_EVENT_ACTION) {
                    for (Tab tab : tabs) {
                        tabSwitcher.clearSavedState(tab);
                        browserDecorator.clearState(tab);
                    }
                }
            }

        };
    }

    /**
     * Clearing the action first stops a second undo tap. With the switcher shown, all tabs go back
     * at their old index. With it hidden, only a lone tab is restored, at position 0 with a centre
     * peek, and several tabs are not restored.
     */
    private View.OnClickListener createUndoListener(final Snackbar snackbar, final int index, final Tab... tabs) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.setAction(null, null);

                if (tabSwitcher.isSwitcherShown()) {
                    tabSwitcher.addAllTabs(tabs, index);
                } else if (tabs.length == 1) {
                    tabSwitcher.addTab(tabs[0], 0, createCenterAnimation());
                }
            }

        };
    }

    /**
     * Pads the switcher by the system window insets and limits the swipe and pull-down gestures to
     * one action-bar-high strip below the top inset, between the left and right insets. In the
     * tablet layout the strip starts below the tab container: with a top inset of 63 and an action
     * bar of 168 on a phone, it spans y 63 to 231.
     */
    private OnApplyWindowInsetsListener createInsetsListener() {
        return new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                int left = insets.getSystemWindowInsetLeft();
                int top = insets.getSystemWindowInsetTop();
                int right = insets.getSystemWindowInsetRight();
                int bottom = insets.getSystemWindowInsetBottom();
                tabSwitcher.setPadding(left, top, right, bottom);
                float windowY = top;
                if (tabSwitcher.getLayout() == de.mrapp.android.tabswitcher.Layout.TABLET) {
                    windowY += getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
                }
                RectF totalArea = new RectF(left, windowY, DisplayUtil.getDisplayWidth(U_BrActivity.this) - right,
                        ThemeUtil.getDimensionPixelSize(U_BrActivity.this, R.attr.actionBarSize) + windowY);
                tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(totalArea).create());
                tabSwitcher.addDragGesture(new de.mrapp.android.tabswitcher.PullDownGesture.Builder().setTouchableArea(totalArea).create());
                return insets;
            }

        };
    }

    /**
     * Online, it reloads the current page, or homeUrl when the WebView has no URL or an empty one,
     * so pulling on an empty tab opens the home page. Offline, it stops the spinner and shows a
     * toast.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onRefresh() {
        if (NetworkUtils.isOnline(this)) {
            setRefreshing(true);
            String url = webView.getUrl();
            String target = url == null || url.equals("") ? homeUrl : url;
            webView.loadUrl(target);
            return;
        }
        setRefreshing(false);
        Toast.makeText(this, getString(R.string.nointernet), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onHistoryClick(int index) {
        // The index counts in the newest-first list, so 0 opens the most recent row.
        browserDecorator.openUrl(historyItems.get(index).getWebsite(), "");
    }

    /**
     * Deletes by the URL of the tapped row, then rebuilds the list newest-first and installs a new
     * adapter, so later indexes match the rows on screen. selectedTitle and selectedUrl keep the
     * deleted row's values.
     */
    @Override
    public void onHistoryDelete(int index) {
        selectedTitle = historyItems.get(index).getTitle();
        selectedUrl = historyItems.get(index).getWebsite();
        historyDatabase.deleteByUrl(selectedUrl);
        historyItems.clear();
        for (BookmarkItem item : historyDatabase.getHistory()) {
            historyItems.add(item);
        }
        if (historyItems.size() == 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }

        Collections.reverse(historyItems);

        historyAdapter = new HistoryAdapter(U_BrActivity.this, historyItems, this);
        historyList.setAdapter(historyAdapter);

        historyAdapter.notifyDataSetChanged();
        if (historyItems.size() == 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectionChanged(TabSwitcher tabSwitcher, final int index, final Tab tab) {
    }

    /**
     * Offers undo for the removed tab, then hooks the switcher's menu to the toggle listener
     * again.
     */
    @Override
    public void onTabRemoved(TabSwitcher tabSwitcher, int index, Tab tab, de.mrapp.android.tabswitcher.Animation animation) {
        showRemovedTabSnackbar(getString(R.string.removed_tab_snackbar, tab.getTitle()), index, tab);
        TabSwitcher.setupWithMenu(tabSwitcher, createToggleSwitcherListener());
    }

    @Override
    public void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs, de.mrapp.android.tabswitcher.Animation animation) {
    }

    @Override
    public void onSwitcherShown(TabSwitcher tabSwitcher) {

    }

    @Override
    public void onTabAdded(TabSwitcher tabSwitcher, int index, Tab tab, de.mrapp.android.tabswitcher.Animation animation) {
        TabSwitcher.setupWithMenu(tabSwitcher, createToggleSwitcherListener());
    }

    @Override
    public void onScrollChanged(int toolbarHeight, boolean fromUser, boolean dragging) {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Dismissing the snackbar here counts as a non-action dismissal, so tabs removed while the
     * switcher was open can no longer be restored once it hides.
     */
    @Override
    public void onSwitcherHidden(TabSwitcher tabSwitcher) {
        if (undoSnackbar != null) {
            undoSnackbar.dismiss();
        }
    }

    @Override
    public void onModelSizeChanged(int modelSize) {

    }

    @Override
    public void onItemAdded(int modelSize) {

    }

    @Override
    public void onItemRemoved(int modelSize) {
    }

    /**
     * Back requests from elsewhere follow the same steps as the back key.
     */
    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    public void updateUrlDisplay(String url) {
    }

    /**
     * true shows the button and starts the bounce only when none is stored, so repeated calls do
     * not restart it. false cancels and forgets an initialized animation but leaves the button
     * visible.
     */
    public void animateDownloadButton(boolean isAnimated) {
        if (isAnimated) {
            downloadButton.setVisibility(View.VISIBLE);
            if (downloadAnimation == null) {
                // Moves 15 px down and back, repeating forever, so one full bounce takes 200 ms.
                downloadAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 15.0f);
                downloadAnimation.setRepeatCount(Animation.INFINITE);
                downloadAnimation.setRepeatMode(Animation.REVERSE);
                downloadAnimation.setDuration(100);
                downloadAnimation.setFillAfter(true);
                downloadButton.startAnimation(downloadAnimation);
            }
            return;
        }
        if (downloadAnimation != null && downloadAnimation.isInitialized()) {
            downloadAnimation.cancel();
            downloadAnimation = null;
        }
    }

    @SuppressLint("WrongConstant")
    public void showSnackbar(String message) {
        // Anchored to main_container from the activity layout, so it works whichever tab is bound.
        Snackbar.make(findViewById(R.id.main_container), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Moves the spinner only when homeUrl is set or the page has a URL. Exceptions, such as one
     * from a null webView or swipeRefresh before the first bind, are printed and swallowed.
     */
    @SuppressLint("WrongConstant")
    public void setRefreshing(boolean refreshing) {
        try {
            if (homeUrl != null || webView.getUrl() != null) {
                swipeRefresh.setRefreshing(refreshing);
                if (!refreshing) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackDownloadEvent(String title, String fileName, String host) {
        Bundle bundle = new Bundle();
        bundle.putString("Device_id", DeviceUtils.getDeviceId(this));
        bundle.putString("item_name", fileName);
        bundle.putString("Title", title);
        bundle.putString("Url", host);
    }


    /**
     * Resolves the target path through the application's download manager. Returns true when
     * nothing exists at that path.
     */
    public boolean isFileMissing(String fileName) {
        return !new File(new File(WebApplication.getInstance().downloadManager.getFilePath(fileName)).getAbsolutePath()).exists();
    }

    /**
     * Checks in order: an empty or invalid name gives message 1, a queue at its limit gives 2, and
     * an existing file or a refused queue entry gives 0. With a limit of 3 and 3 queued items, the
     * limit message appears. Only a download that passes all checks is added, after which the
     * screen switches to the progress tab and bottom item 1 is checked.
     * DownloadFlags.downloadRequested is set even when a check fails.
     */
    @SuppressLint({"WrongConstant"})
    private void startDownload(String fileName, String url, String title) {
        SettingsManager provider = new SettingsManager(this);
        DownloadFlags.downloadRequested = true;
        int queueLimit = provider.getSettings().getQueueLimit();
        File file = new File(WebApplication.getInstance().downloadManager.getFilePath(fileName));
        if (fileName.isEmpty() || !MediaUrlChecker.isValidName(fileName)) {
            Toast.makeText(this, getInstance().getStatusMessage(1), Toast.LENGTH_SHORT).show();
        } else if (DownloadDatabase.getInstance(this).getCount() >= queueLimit) {
            Toast.makeText(this, getInstance().getStatusMessage(2), Toast.LENGTH_SHORT).show();
        } else if (!isFileMissing(fileName) || !DownloadDatabase.getInstance(this).canQueue(fileName)) {
            Toast.makeText(this, getInstance().getStatusMessage(0), Toast.LENGTH_SHORT).show();
        } else {
            WebApplication.getInstance().downloadManager.addDownload(url, "", fileName, file.getAbsolutePath());
            try {
                // The download is already queued at this point, so a malformed URL only skips the
                // event and is printed.
                trackDownloadEvent(title, fileName, new URL(url).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            getInstance().showProgressTab();
            getInstance().bottomNavigation.getMenu().getItem(1).setChecked(true);
        }
    }

    /**
     * Maps 0 to the file-exists text, 1 to the invalid-name text and 2 to the queue-limit text.
     * Any other status returns null.
     */
    public String getStatusMessage(int status) {
        if (status == 0) {
            return getString(R.string.br_fileexit);
        } else if (status != 1) {
            if (status != 2) {
                return null;
            }
            return getString(R.string.queuelimit);
        } else {
            return getString(R.string.br_validname);
        }
    }

    /**
     * Reschedules itself every 500 ms, so the badge keeps tracking DownloadDatabase until
     * onDestroy() removes the pending run.
     */
    public void updateBadgeCount() {
        // The badge is always removed first and added back only when the count is above zero, so
        // it is never attached twice and disappears once the queue is empty.
        int unreadCount = badgeCounter.getCount();

        if (this.badgeParent != null && this.navMenuView != null) {
            this.badgeParent.removeView(this.badgeView);

            if (unreadCount > 0) {
                ((TextView) this.badgeView.findViewById(R.id.txt_badge)).setText(getString(R.string.blank, Integer.valueOf(unreadCount)));
                this.badgeParent.addView(this.badgeView);
            } else {
                this.badgeParent.removeView(this.badgeView);
            }
        }
        badgeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                U_BrActivity.this.updateBadgeCount();

            }
        }, 500);
    }

    String selectedTitle;
    String selectedUrl;

    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {

        super.onResume();
        // Preloads one interstitial for each ad manager: AdConfig for the bottom-bar launches and
        // AdManager for the exit on back.
        AdConfig.getInstance(U_BrActivity.this).loadInterstitial(U_BrActivity.this, AdConfig.interstitialIds[1], "");
        AdManager.getInstance(U_BrActivity.this).loadInterstitial(U_BrActivity.this, AdConfig.interstitialIds[2], "");

        // Before the first tab bind, historyDatabase and historyList are still null, so the reload
        // may throw. The catch then skips the home selection as well.
        try {
            historyItems = new ArrayList<>();
            historyItems.clear();
            for (BookmarkItem item : historyDatabase.getHistory()) {
                historyItems.add(item);
            }
            Collections.reverse(historyItems);
            historyAdapter = new HistoryAdapter(U_BrActivity.this, historyItems, this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            // BottomNavigationView.setSelectedItemId() invokes navListener, so the home case
            // reloads history again and shows the browser fragment.
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } catch (RuntimeException unused) {
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onStart() {
        super.onStart();
        // The service is bound and started once per process, because downloadServiceIntent lives on the
        // application object.
        if (WebApplication.getInstance().downloadServiceIntent == null) {
            WebApplication.getInstance().downloadServiceIntent = new Intent(this, DownloadService.class);
            // serviceBound keeps the result of bindService(). onDestroy() checks it before
            // unbinding.
            serviceBound = bindService(WebApplication.getInstance().downloadServiceIntent, WebApplication.getInstance().downloadServiceConnection, Context.BIND_AUTO_CREATE);
            startService(WebApplication.getInstance().downloadServiceIntent);
        }
    }

    @Override
    public void onDestroy() {
        // Only the instance that did the bind unbinds. Later instances find downloadServiceIntent already
        // set, never bind, and keep serviceBound false.
        if (serviceBound) {
            unbindService(WebApplication.getInstance().downloadServiceConnection);
        }
        // Removes the pending badge run so the polling loop stops with this activity.
        badgeHandler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        AppSession.getInstance().release();
        SessionCleaner.clear();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() makes getIntent() inside handleIntentData() return the new intent rather
        // than the one the activity started with.
        setIntent(intent);
        handleIntentData();
    }

    public void showYoutubeBlockedDialog() {
        // Built on getInstance(), so the dialog attaches to the live activity even when the call
        // comes from the WebView client.
        AlertDialog.Builder builder = new AlertDialog.Builder(getInstance());

        final AlertDialog dialog = builder.setMessage("You can't access youtube videos as per their Terms and conditions...!")
                .setPositiveButton("I Understand", null)
                .setCancelable(true)
                .create();

        // Overrides the builder's cancelable flag, so back and outside taps are ignored and only
        // the button closes the dialog.
        dialog.setCancelable(false);

        // getButton() returns null until the dialog is shown, so the button is recoloured and
        // given its dismiss listener in the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setTextColor(getResources().getColor(R.color.black));
                okButton.setOnClickListener(new View.OnClickListener() {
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
