/*
 * Answers two questions about other packages: whether one is installed, and how to reach its store
 * listing. isAppInstalled asks the package manager and treats its not-found exception as absence.
 * openMarket builds its link through getMarketUrl and catches the case where no activity on the
 * device handles that link.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Lookups for other apps: whether one is installed, and its store page.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters
            // here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getMarketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    /** Opens a package's store page, or shows a toast when no app takes the market link. */
    public static void openMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl(packageName))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }
}
