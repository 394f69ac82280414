/*
 * Picks the largest unit not above the value with a logarithm and shows one decimal place.
 */
package traffic;

import java.util.Locale;

/**
 * Formats a byte count for display, in SI (1000) or binary (1024) units.
 */
public class TrafficLimiter {
    public static String apply(long bytes, boolean si) {
        int base = si ? 1000 : 1024;
        if (bytes < base) return bytes + " B";
        // 1536 in binary gives exponent 1 and "1.5 KiB"; 1500 in SI gives "1.5 kB"; 999 in SI
        // stays "999 B".
        int exp = (int) (Math.log(bytes) / Math.log(base));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(base, exp), (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i"));
    }
}
