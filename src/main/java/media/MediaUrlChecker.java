/*
 * Runs stateless checks on page resources and file names; each test looks only at the string it is
 * given.
 */
package media;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Rules for the media a page loads: which resource addresses are never download targets, which
 * are videos, and which file names can be saved.
 */
public class MediaUrlChecker {
    private static final String[] VIDEO_EXTENSIONS = {"mp4"};
    private static final String ILLEGAL_CHARS = "\\/:*?\"<>|";

    /** Inline and script resources, which cannot be fetched as files. */
    public static boolean isIgnored(String url) {
        // The address is lowercased first, so "DATA:" and "Blob:" count too.
        String u = url.toLowerCase(Locale.ROOT);
        return u.startsWith("data:") || u.startsWith("blob:") || u.startsWith("javascript:");
    }

    /** "video/&lt;extension&gt;" for a video address, otherwise "novideo". */
    public static String getType(String url) {
        // MimeTypeMap returns "" when the address has no extension, and "" matches no video type.
        String ext = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.ROOT);
        // Only mp4 is listed, so "clip.MP4" gives "video/mp4" and "clip.webm" gives "novideo".
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(ext)) {
                return "video/" + ext;
            }
        }
        return "novideo";
    }

    /**
     * A name with a base and an extension, none of the characters a file name cannot hold, and at
     * most 255 characters.
     */
    public static boolean isValidName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // ".mp4" fails because the dot is at 0, and "clip." fails because the dot is last.
        // "a.b.mp4" passes, since only the last dot counts.
        if (fileName.length() > 255 || dot <= 0 || dot == fileName.length() - 1) {
            return false;
        }
        for (char c : fileName.toCharArray()) {
            // Control characters below a space, and every character in ILLEGAL_CHARS, are refused,
            // so "a/b.mp4" fails on the slash.
            if (c < ' ' || ILLEGAL_CHARS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }
}
