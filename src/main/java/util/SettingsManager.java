/*
 * Opens the settings file once, then builds a fresh BrowserSettings from it on every getSettings
 * call. Each caller therefore sees the values stored at that moment.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import model.BrowserSettings;

/**
 * Loads and saves the browser settings in the shared preferences "browser_settings".
 */
public class SettingsManager {
    public static final String PREFS_NAME = "browser_settings";
    private final SharedPreferences prefs;

    public SettingsManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public BrowserSettings getSettings() {
        return new BrowserSettings(prefs);
    }

    public void saveSettings(BrowserSettings settings) {
        // Only the search engine is written, and apply() saves it in the background; the other two
        // settings keep whatever is already stored.
        prefs.edit().putInt(BrowserSettings.SEARCH_ENGINE, settings.getSearchEngine()).apply();
    }
}
