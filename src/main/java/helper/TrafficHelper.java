/*
 * Converts byte counts over an elapsed time into display speeds and keeps the latest download and
 * upload results in two mutable Speed fields. Each calculate call overwrites both fields. Two
 * platform lookups are also wrapped here: the VPN permission check and a string read from the
 * app's preference file.
 */
package helper;

import android.content.Context;
import android.net.VpnService;

import java.util.Locale;

import prefs.Prefs;

/**
 * Turns the bytes moved in an elapsed time into a speed per second with its unit.
 */
public class TrafficHelper {
    private static final String[] UNITS = {"B/s", "KB/s", "MB/s", "GB/s"};

    public static class Speed {
        public String value = "0";
        public String unit = UNITS[0];
    }

    public final Speed download = new Speed();
    public final Speed upload = new Speed();

    public TrafficHelper(Context context) {
    }

    public void calculate(long elapsedMillis, long rxBytes, long txBytes) {
        set(download, rxBytes, elapsedMillis);
        set(upload, txBytes, elapsedMillis);
    }

    private static void set(Speed speed, long bytes, long elapsedMillis) {
        // An elapsed time of zero, or no bytes, gives 0 B/s instead of a division by zero.
        double perSecond = elapsedMillis > 0 && bytes > 0 ? bytes * 1000.0 / elapsedMillis : 0;
        int unit = 0;
        // 3,145,728 bytes in 1000 ms give 3072 KB/s and then 3.0 MB/s; any value past GB/s stays
        // in GB/s.
        while (perSecond >= 1024 && unit < UNITS.length - 1) {
            perSecond /= 1024;
            unit++;
        }
        // Bytes per second are shown without decimals and the larger units with one.
        speed.value = String.format(Locale.US, unit == 0 ? "%.0f" : "%.1f", perSecond);
        speed.unit = UNITS[unit];
    }

    /** True when the VPN permission is already granted. */
    public static boolean hasPermission(Context context) {
        return VpnService.prepare(context) == null;
    }

    /** A stored preference, "" when not set. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(Prefs.FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
