/*
 * Clears the WebView's session cookies without waiting for the result, since no callback is
 * passed.
 */
package session;

import android.webkit.CookieManager;

/**
 * Removes what a browsing session leaves behind when a browser screen closes: its session cookies.
 */
public class SessionCleaner {

    public static void clear() {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
