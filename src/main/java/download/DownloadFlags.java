/*
 * Holds one process-wide flag in a static field, false at start.
 */
package download;

public class DownloadFlags {
    /** Set when the user asked for a download, even when it was refused. */
    public static boolean downloadRequested = false;
}
