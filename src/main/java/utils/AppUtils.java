package utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Lookups for other apps: whether one is installed, and its store page.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getMarketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }
}
