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

public class n5_2 {
    static final Handler main = new Handler(Looper.getMainLooper());
    static final Set<VpnEventListener> stateListeners = new CopyOnWriteArraySet<>();
    static final Set<UsageListener> usageListeners = new CopyOnWriteArraySet<>();
    static VPNState state = VPNState.IDLE;
    private static final n5_2 INSTANCE = new n5_2();

    private final PartnerApi backend = new PartnerApi();
    private final v5_2 controller = new v5_2();

    public static n5_2 c() {
        return INSTANCE;
    }

    /** The backend: client set-up and the list of locations. */
    public PartnerApi a() {
        return backend;
    }

    /** The controller that starts and stops the VPN. */
    public v5_2 b() {
        return controller;
    }

    /** Answers the current state. */
    public static void g(ResultCallback<VPNState> callback) {
        main.post(() -> callback.onSuccess(state));
    }

    public static void a(VpnEventListener listener) {
        stateListeners.add(listener);
    }

    public static void j(VpnEventListener listener) {
        stateListeners.remove(listener);
    }

    public static void b(UsageListener listener) {
        usageListeners.add(listener);
    }

    public static void i(UsageListener listener) {
        usageListeners.remove(listener);
    }

    /** Sets the state and tells the state listeners; runs on the main thread. */
    static void change(VPNState newState) {
        state = newState;
        for (VpnEventListener listener : stateListeners) listener.vpnStateChanged(newState);
    }
}
