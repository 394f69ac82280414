/*
 * Keeps the last cumulative byte totals in static fields and passes each new reading on to the
 * registered listeners. The totals are read and written under the class lock. The listener list is
 * copy-on-write, so a listener may register or leave while a notification is running.
 */
package de.blinkt.openvpn.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide VPN status: the traffic totals of the connection and who listens to them.
 */
public class VpnStatus {
    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING,
        LEVEL_NOTCONNECTED
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static long totalIn;
    private static long totalOut;

    /**
     * Returns {bytes in, bytes out} since the process started.
     */
    public static synchronized long[] getTotalBytes() {
        return new long[]{totalIn, totalOut};
    }

    /**
     * Records new cumulative totals and tells every listener, with the change since the last call.
     */
    public static void updateByteCount(long in, long out) {
        long diffIn, diffOut;
        // The differences are taken before the old totals are overwritten. Totals of 1000 followed
        // by a call with 1500 give diffIn 500. The first call gives the full totals as
        // differences, because both start at 0.
        synchronized (VpnStatus.class) {
            diffIn = in - totalIn;
            diffOut = out - totalOut;
            totalIn = in;
            totalOut = out;
        }
        // Listeners run outside the lock, on the caller's thread, and get the new totals as well
        // as the differences.
        for (ByteCountListener listener : byteCountListeners)
            listener.updateByteCount(in, out, diffIn, diffOut);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }
}
