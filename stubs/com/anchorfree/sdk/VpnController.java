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

public class VpnController {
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
            for (UsageListener listener : VpnSdk.usageListeners) listener.onUsageUpdate(tx, rx);
            VpnSdk.main.postDelayed(this, 1000);
        }
    };

    /** Starts a session; a start while one is under way or up completes at once. */
    public void start(SessionConfig config, CompletionCallback callback) {
        if (VpnSdk.state != VPNState.IDLE) {
            VpnSdk.main.post(callback::complete);
            return;
        }
        VpnException error = nextError;
        nextError = null;
        session = config;
        VpnSdk.state = VPNState.CONNECTING_VPN;
        VpnSdk.main.post(() -> {
            if (session != config) return; // stopped meanwhile
            VpnSdk.change(VPNState.CONNECTING_VPN);
            if (error != null) {
                session = null;
                VpnSdk.change(VPNState.IDLE);
                callback.onError(error);
                return;
            }
            rxStart = TrafficStats.getTotalRxBytes();
            txStart = TrafficStats.getTotalTxBytes();
            VpnSdk.change(VPNState.CONNECTED);
            callback.complete();
            VpnSdk.main.postDelayed(usageTick, 1000);
        });
    }

    /** Stops the session, if any, with the reason it was started with. */
    public void stop(String reason, CompletionCallback callback) {
        VpnSdk.main.removeCallbacks(usageTick);
        session = null;
        VpnSdk.state = VPNState.IDLE;
        VpnSdk.main.post(() -> {
            VpnSdk.change(VPNState.IDLE);
            callback.complete();
        });
    }
}
