/*
 * Asks ConnectivityManager about the active network: whether it is connected, and whether it is a
 * cellular one.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import context.AppContext;

public class NetworkUtils {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, and that counts as offline.
        return info != null && info.isConnected();
    }

    /** isOnline for the application context. */
    public static boolean isConnected() {
        return isOnline(AppContext.get());
    }

    /** True when the active network is a mobile (cellular) one. */
    public static boolean isMobileData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the network type is checked here; with no active network the answer is false.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
