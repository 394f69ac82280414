/*
 * Keeps one process-wide traffic tracker, created lazily from an application context, that reports
 * VPN byte totals read from VpnStatus. start() records the start time and, when the trackTraffic
 * boolean resource is true, registers a byte-count listener; stop() removes it. Both do nothing
 * when the tracker is already in the requested state. Each getStats() call appends the current
 * in/out totals to two rolling histories capped at 180 samples, then packs totals, histories and
 * start time into a ConnectionStats.
 */
package app.vpn;

import android.content.Context;

import api.ConnectionStats;
import de.blinkt.openvpn.core.VpnStatus;
import com.ralvirex.vpn.global.freeproxy.R;

import java.util.ArrayList;

public class TrafficMonitor {
    private static TrafficMonitor instance;

    private boolean running;
    private long startTime;
    /**
     * Cumulative inbound totals, one per getStats() call; this list object is passed to
     * setInHistory each time.
     */
    private ArrayList<Long> inSamples = new ArrayList<>();
    private ArrayList<Long> outSamples = new ArrayList<>();
    /**
     * The application context is stored rather than the caller's, so the singleton does not keep
     * an Activity alive.
     */
    private final Context appContext;

    private VpnStatus.ByteCountListener listener = new VpnStatus.ByteCountListener() {
        @Override
        public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        }
    };

    private TrafficMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The first call creates and initialises the instance under the class lock; later calls return
     * it and ignore their context argument.
     */
    public static TrafficMonitor getInstance(Context context) {
        if (instance == null)
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor(context);
                    instance.init();
                }
            }
        return instance;
    }

    private void init() {

    }

    private void recordSample() {
        long[] totals = VpnStatus.getTotalBytes();
        // Skips the sample when VpnStatus returns fewer than two totals; index 0 is inbound and
        // index 1 is outbound.
        if (totals.length < 2) return;
        inSamples.add(totals[0]);
        outSamples.add(totals[1]);

        // keep only the most recent 180 samples
        if (inSamples.size() > 180) inSamples.remove(0);
        // Example: the 181st sample makes the size 181, so remove(0) drops the oldest and leaves
        // 180.
        if (outSamples.size() > 180) outSamples.remove(0);
    }

    public long getStartTime() {
        return startTime;
    }

    public ConnectionStats getStats() {
        recordSample();

        ConnectionStats stats = new ConnectionStats();
        // Totals are read a second time here, separately from recordSample, and without its length
        // check.
        long[] totals = VpnStatus.getTotalBytes();
        stats.setBytesIn(totals[0]);
        stats.setBytesOut(totals[1]);
        stats.setInHistory(inSamples);
        stats.setOutHistory(outSamples);
        stats.setStartTime(getStartTime());
        return stats;
    }

    public void start() {
        // Repeated start() calls keep the first start time.
        if (running) return;

        startTime = System.currentTimeMillis();
        running = true;

        // The listener is registered only when the resource flag is true, but stop() removes it
        // either way.
        if (appContext.getResources().getBoolean(R.bool.trackTraffic))
            VpnStatus.addByteCountListener(listener);
    }

    public void stop() {
        if (!running) return;

        VpnStatus.removeByteCountListener(listener);
        running = false;
    }
}
