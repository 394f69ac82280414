/*
 * Holds static lookup tables and helpers for the browser. The two address arrays share one index,
 * so an engine number picks its start page and its search prefix from the same position. The word
 * lists are public arrays any caller can read.
 */
package util;

import android.net.Uri;

/**
 * Addresses of the five search engines, indexed as the browsers' engine names list them (0 Google,
 * 1 Yahoo, 2 Bing, 3 Ask.com, 4 AOL), the words that keep a link from loading, and download file
 * names.
 */
public class UrlHelper {
    private static final String[] HOME_URLS = {
            "https://www.google.com/",
            "https://search.yahoo.com/",
            "https://www.bing.com/",
            "https://www.ask.com/",
            "https://search.aol.com/"};
    private static final String[] SEARCH_URLS = {
            "https://www.google.com/search?q=",
            "https://search.yahoo.com/search?p=",
            "https://www.bing.com/search?q=",
            "https://www.ask.com/web?q=",
            "https://search.aol.com/aol/search?q="};

    /**
     * A link containing one of these is not loaded: YouTube's other hosts, which the check for
     * "youtube.com" alone lets through.
     */
    public static String[] BLOCKED_WORDS = {"youtu.be", "googlevideo.com", "youtube-nocookie.com"};
    /**
     * The video sites the browser offers as tiles; a match is noted only.
     */
    public static String[] FILTERED_WORDS = {"facebook.com", "instagram.com", "twitter.com", "dailymotion.com", "vimeo.com"};

    /** Unknown engine numbers fall back to Google, the default engine. */
    public static String getHomeUrl(int engine) {
        // Engine 2 gives the Bing page, while -1 and 7 both fall back to index 0.
        return HOME_URLS[engine >= 0 && engine < HOME_URLS.length ? engine : 0];
    }

    /** The engine's search address; the query is appended to it. */
    public static String getSearchUrl(int engine) {
        // The same bounds rule applies here, so an engine number out of range searches with
        // Google.
        return SEARCH_URLS[engine >= 0 && engine < SEARCH_URLS.length ? engine : 0];
    }

    /**
     * The decoded last path segment of the URL, without query or fragment; "" when the path has
     * none.
     */
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name.trim();
    }
}
