// Stand-in for the VPN SDK (not served): starts and stops the (pretend) VPN session. While
// connected it reports, once a second, the bytes the device moved since the session began, to the
// usage listeners and to VpnStatus. A test may set nextError to make the next start fail.
package com.anchorfree.sdk;

import android.net.TrafficStats;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import callback.CompletionCallback;
import callback.UsageListener;
import de.blinkt.openvpn.core.VpnStatus;
import exception.VpnException;

public class v5_2 {
    /** When set, the next start fails with this error (once) and the state goes back to IDLE. */
    public static VpnException nextError;

    private SessionConfig session;
    private long rxStart;
    private long txStart;

    private final Runnable usageTick = new Runnable() {
        @Override
        public void run() {
            long rx = TrafficStats.getTotalRxBytes() - rxStart;
            long tx = TrafficStats.getTotalTxBytes() - txStart;
            VpnStatus.updateByteCount(rx, tx);
            for (UsageListener listener : n5_2.usageListeners) listener.onUsageUpdate(tx, rx);
            n5_2.main.postDelayed(this, 1000);
        }
    };

    /** Starts a session; a start while one is under way or up completes at once. */
    public void a(SessionConfig config, CompletionCallback callback) {
        if (n5_2.state != VPNState.IDLE) {
            n5_2.main.post(callback::complete);
            return;
        }
        VpnException error = nextError;
        nextError = null;
        session = config;
        n5_2.state = VPNState.CONNECTING_VPN;
        n5_2.main.post(() -> {
            if (session != config) return; // stopped meanwhile
            n5_2.change(VPNState.CONNECTING_VPN);
            if (error != null) {
                session = null;
                n5_2.change(VPNState.IDLE);
                callback.onError(error);
                return;
            }
            rxStart = TrafficStats.getTotalRxBytes();
            txStart = TrafficStats.getTotalTxBytes();
            n5_2.change(VPNState.CONNECTED);
            callback.complete();
            n5_2.main.postDelayed(usageTick, 1000);
        });
    }

    /** Stops the session, if any, with the reason it was started with. */
    public void b(String reason, CompletionCallback callback) {
        n5_2.main.removeCallbacks(usageTick);
        session = null;
        n5_2.state = VPNState.IDLE;
        n5_2.main.post(() -> {
            n5_2.change(VPNState.IDLE);
            callback.complete();
        });
    }
}
