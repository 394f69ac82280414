/*
 * Static helpers, in a class that cannot be instantiated, that each start one activity. Both
 * append context.getPackageName() to the store address, so the link always names the package that
 * is running.
 */
package apputils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Share and rate actions for this app, both pointing at its store page.
 */
public final class AppActions {
    /**
     * The prefix is completed with a package id, e.g. com.example.app gives
     * ...details?id=com.example.app.
     */
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=";

    private AppActions() {
    }

    /**
     * Sends the store link as plain text through the share chooser.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, PLAY_URL + context.getPackageName());
        // Wrapping the intent in a chooser makes the system ask every time which app should share,
        // with the given text as the chooser's title.
        context.startActivity(Intent.createChooser(intent, "Share App using"));
    }

    /**
     * Opens the store app on this app's page; without a store app, the page's web address.
     */
    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // This second start is outside the try, so if nothing handles the web address either,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_URL + context.getPackageName())));
        }
    }
}
