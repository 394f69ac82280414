/*
 * Reads three values from a SharedPreferences file into fields. The getters return these cached
 * copies, so values stored later show only after refresh.
 */
package model;

import android.content.SharedPreferences;

/**
 * The browser's stored settings: the search engine (0 Google .. 4 AOL), whether downloads may run
 * on mobile data, and how many downloads may wait in the queue at once.
 */
public class BrowserSettings {
    public static final String SEARCH_ENGINE = "search_engine";
    public static final String MOBILE_DOWNLOAD = "mobile_download";
    public static final String QUEUE_LIMIT = "queue_limit";

    private final SharedPreferences prefs;
    private int searchEngine;
    private boolean mobileDownloadAllowed;
    private int queueLimit;

    public BrowserSettings(SharedPreferences prefs) {
        this.prefs = prefs;
        refresh();
    }

    /** Rereads the stored values. */
    public void refresh() {
        searchEngine = prefs.getInt(SEARCH_ENGINE, 0);
        mobileDownloadAllowed = prefs.getBoolean(MOBILE_DOWNLOAD, true);
        // When nothing is stored the defaults are engine 0, mobile downloads allowed and a queue
        // limit of 3.
        queueLimit = prefs.getInt(QUEUE_LIMIT, 3);
    }

    public int getSearchEngine() {
        return searchEngine;
    }

    public void setSearchEngine(int searchEngine) {
        // This changes only this object. The value reaches storage only through
        // SettingsManager.saveSettings, and a refresh before that brings back the stored value.
        this.searchEngine = searchEngine;
    }

    public boolean isMobileDownloadAllowed() {
        return mobileDownloadAllowed;
    }

    public int getQueueLimit() {
        return queueLimit;
    }
}
