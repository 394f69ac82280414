/*
 * Reads the device's Android ID and tells typed web addresses apart from search text.
 */
package util;

import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the typed text is a web address (with or without a scheme), false for search words.
     */
    public static boolean isUrl(String text) {
        String s = text.trim();
        // Any inner space makes the text a search, so "example.com" is an address and "example
        // com" is not.
        return !s.isEmpty() && !s.contains(" ") && Patterns.WEB_URL.matcher(s).matches();
    }
}
