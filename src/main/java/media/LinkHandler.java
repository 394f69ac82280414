/*
 * Decides whether a link leaves the WebView. Web addresses stay, and any other link becomes an
 * Intent for another app.
 */
package media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Hands links that are not web pages (intent:, market:, mailto:, tel: ...) to the app that opens
 * them.
 */
public final class LinkHandler {

    /** True when another app took the link, so the WebView must not load it. */
    public static boolean handle(Context context, String url) {
        // Null and web addresses return false at once, which leaves them to the WebView.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            // intent: links carry their own target and are parsed in that scheme; any other scheme
            // becomes a plain view request.
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The new-task flag is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (URISyntaxException | ActivityNotFoundException e) {
            return false;
        }
    }
}
