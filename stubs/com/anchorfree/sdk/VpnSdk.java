// Stand-in for the VPN SDK (not served): its main object. No tunnel is made. It keeps the
// connection state in this process (IDLE -> CONNECTING_VPN -> CONNECTED -> IDLE), answers state
// queries and tells the registered state and usage listeners, always on the main thread.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.PartnerApi;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import callback.ResultCallback;
import callback.UsageListener;
import callback.VpnEventListener;

public class VpnSdk {
    static final Handler main = new Handler(Looper.getMainLooper());
    static final Set<VpnEventListener> stateListeners = new CopyOnWriteArraySet<>();
    static final Set<UsageListener> usageListeners = new CopyOnWriteArraySet<>();
    static VPNState state = VPNState.IDLE;
    private static final VpnSdk INSTANCE = new VpnSdk();

    private final PartnerApi backend = new PartnerApi();
    private final VpnController controller = new VpnController();

    public static VpnSdk getInstance() {
        return INSTANCE;
    }

    /** The backend: client set-up and the list of locations. */
    public PartnerApi getBackend() {
        return backend;
    }

    /** The controller that starts and stops the VPN. */
    public VpnController getController() {
        return controller;
    }

    /** Answers the current state. */
    public static void getVpnState(ResultCallback<VPNState> callback) {
        main.post(() -> callback.onSuccess(state));
    }

    public static void addVpnEventListener(VpnEventListener listener) {
        stateListeners.add(listener);
    }

    public static void removeVpnEventListener(VpnEventListener listener) {
        stateListeners.remove(listener);
    }

    public static void addUsageListener(UsageListener listener) {
        usageListeners.add(listener);
    }

    public static void removeUsageListener(UsageListener listener) {
        usageListeners.remove(listener);
    }

    /** Sets the state and tells the state listeners; runs on the main thread. */
    static void change(VPNState newState) {
        state = newState;
        for (VpnEventListener listener : stateListeners) listener.vpnStateChanged(newState);
    }
}
