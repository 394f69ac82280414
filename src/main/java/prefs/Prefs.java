/*
 * Keeps one static SharedPreferences handle for the whole process. init must run before contains
 * or getString, which otherwise throw NullPointerException on the unset handle.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file, opened by the Application at start.
 */
public class Prefs {
    /**
     * TrafficHelper.getString opens the same file through this name.
     */
    public static final String FILE = "pref_name";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
