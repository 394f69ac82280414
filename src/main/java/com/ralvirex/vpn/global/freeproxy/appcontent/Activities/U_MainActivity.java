/*
 * Starts and stops the VPN through the SDK and reports each outcome on screen, filling in hook
 * methods that U_StartActivity declares. startConnection first asks the backend whether it is set
 * up, then builds a session for selectedServer with three transports and domain-based routing and
 * starts it. Start and stop callbacks refresh the status text, then either start or stop the
 * refresh, and every failure goes through handleVpnError, which maps known exception types to
 * toast text. While the activity is started it receives SDK state and usage events, each of which
 * calls refreshState. fetchLocation and toggleVpn answer their callers from the current VPN state.
 */
package com.ralvirex.vpn.global.freeproxy.appcontent.Activities;

import context.AppContext;

import callback.CompletionCallback;
import callback.ResultCallback;
import callback.UsageListener;
import callback.VpnEventListener;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnSdk;
import com.anchorfree.sdk.VpnController;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import apicallback.ApiCallback;

import exception.NoInternetException;
import exception.PermissionCanceledException;
import exception.PermissionRevokedException;
import exception.TransportException;
import exception.VpnException;

import app.error.ApiException;

import response.VpnPermissions;

import routing.RoutingConfig;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Registers itself with the SDK as both the VPN event listener and the usage listener, so
 * vpnStateChanged, vpnError and onUsageUpdate arrive on this instance only between onStart and
 * onStop.
 */
public class U_MainActivity extends U_StartActivity implements VpnEventListener, UsageListener {

    /**
     * Shared across instances. Each onCreate overwrites it from the launching intent, so it can be
     * null until startConnection turns null into "".
     */
    public static String selectedServer = "";

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the remove calls in onStop. Keep the two methods in step when
        // adding or removing a call.
        VpnSdk.addVpnEventListener(this);
        VpnSdk.addUsageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both listeners are removed here after being added in onStart, so a stopped activity gets
        // no state or usage callbacks.
        VpnSdk.removeVpnEventListener(this);
        VpnSdk.removeUsageListener(this);
    }

    @Override
    public void setupVpnClient() {
        // Sets up the backend with the application context rather than the activity. Both result
        // callbacks are empty, so nothing reports whether setup succeeded.
        VpnSdk.getInstance()
                .getBackend().setUp(AppContext.get(), new ResultCallback<VpnPermissions>() {
            @Override
            public void onSuccess(VpnPermissions vpnPermissions) {
            }

            @Override
            public void onError(VpnException e) {
            }
        });
    }

    @Override
    public void startConnection() {
        // Turns null into an empty string so the session builder's withLocation() never gets null.
        if (selectedServer == null) selectedServer = "";
        // isSetUp answers asynchronously. Building and starting the session happen inside
        // onSuccess, and a failed check only reports the error without starting.
        VpnSdk.getInstance()
                .getBackend().isSetUp(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean granted) {
                VpnController vpnClient;
                SessionConfig sessionConfig;
                CompletionCallback completionCallback;

                // Both branches use the same transports and domain list. Only the granted branch
                // sets the transport "hydra", and only the other branch calls setupVpnClient first.
                if (granted) {
                    // Transports are listed in this order; the builder gets this whole list in
                    // both branches.
                    ArrayList<String> transportParams = new ArrayList<>();
                    transportParams.add("hydra");
                    transportParams.add("openvpn_tcp");
                    transportParams.add("openvpn_udp");
                    // Called before vpnClient.start in both branches, and stopVpn calls it too.
                    startConnectingPoll();
                    // Wildcard domain patterns passed to RoutingConfig.forDomains for the
                    // session's routing. The other branch builds the same list.
                    LinkedList<String> bypassDomains = new LinkedList<>();
                    bypassDomains.add("*facebook.com");
                    bypassDomains.add("*wtfismyip.com");
                    vpnClient = VpnSdk.getInstance().getController();
                    // Reason "m_ui" matches the reason stopVpn passes to stop.
                    // withTransport("hydra") is set on top of the transport list only in this
                    // branch.
                    sessionConfig = new SessionConfig.Builder()
                            .withReason("m_ui")
                            .withLocation(selectedServer)
                            .withTransports(transportParams)
                            .withTransport("hydra")

                            .withRouting(RoutingConfig
                                    .Factory
                                    .getInstance()
                                    .forDomains(bypassDomains))
                            .build();

                    // Success shows status and starts the refresh. Failure also calls refreshState
                    // before handleVpnError, so the state is updated even when no toast appears.
                    completionCallback = new CompletionCallback() {
                        @Override
                        public void complete() {
                            showStatusText();
                            startRefresh();
                        }

                        @Override
                        public void onError(VpnException e) {
                            showStatusText();
                            refreshState();
                            handleVpnError(e);
                        }
                    };

                } else {
                    // The session below is built and started right after setupVpnClient returns,
                    // and that call reports no result back here.
                    setupVpnClient();
                    startConnectingPoll();
                    ArrayList<String> transportParams = new ArrayList<>();
                    transportParams.add("hydra");
                    transportParams.add("openvpn_tcp");
                    transportParams.add("openvpn_udp");

                    LinkedList<String> bypassDomains = new LinkedList<>();
                    bypassDomains.add("*facebook.com");
                    bypassDomains.add("*wtfismyip.com");
                    vpnClient = VpnSdk.getInstance().getController();
                    sessionConfig = new SessionConfig.Builder()
                            .withReason("m_ui")
                            .withLocation(selectedServer)
                            .withTransports(transportParams)
                            .withRouting(RoutingConfig
                                    .Factory
                                    .getInstance()
                                    .forDomains(bypassDomains))
                            .build();

                    completionCallback = new CompletionCallback() {
                        @Override
                        public void complete() {
                            showStatusText();
                            startRefresh();
                        }

                        @Override
                        public void onError(VpnException e) {
                            showStatusText();
                            refreshState();
                            handleVpnError(e);
                        }
                    };
                }
                // Both branches assign vpnClient, sessionConfig and completionCallback, so this
                // single start call serves either path.
                vpnClient.start(sessionConfig, completionCallback);
            }

            @Override
            public void onError(VpnException e) {
                // A failed isSetUp check ends here, and no session is started.
                handleVpnError(e);
            }
        });
    }

    @Override
    public void stopVpn() {
        // Called before stopping, just as startConnection calls it before starting.
        startConnectingPoll();
        VpnSdk.getInstance().getController()
                .stop("m_ui", new CompletionCallback() {
                    @Override
                    public void complete() {
                        showStatusText();
                        // Pairs with startRefresh in the start callbacks, so the refresh runs only
                        // while a start has completed and no stop has.
                        stopRefresh();
                    }

                    @Override
                    public void onError(VpnException e) {
                        showStatusText();
                        refreshState();
                        handleVpnError(e);
                    }
                });
    }

    /**
     * SDK-reported errors take the same path as start and stop failures: refresh the state, then
     * maybe show a toast.
     */
    @Override
    public void vpnError(VpnException e) {
        refreshState();
        handleVpnError(e);
    }

    /**
     * Checking NoInternetException first works for null because instanceof is false for null, and
     * null then returns with no toast. Types not listed also return silently. Example: a
     * HydraTransportException whose code is 191 shows "Client traffic exceeded", while any code
     * other than 181 or 191 shows "Error in VPN transport".
     */
    private void handleVpnError(VpnException e) {
        String text;
        if (e instanceof NoInternetException) {
            text = "Check internet connection";
        } else if (e == null) {
            return;
        } else if (e instanceof PermissionRevokedException) {
            text = "User revoked freevpn permissions";
        } else if (e instanceof PermissionCanceledException) {
            text = "User canceled to grant freevpn permissions";
        } else if (e instanceof HydraTransportException) {
            // Casts to TransportException to read getCode, which chooses among the three transport
            // messages.
            TransportException te = (TransportException) e;
            if (te.getCode() == 181) {
                text = "Connection with freevpn server was lost";
            } else if (te.getCode() == 191) {
                text = "Client traffic exceeded";
            } else {
                text = "Error in VPN transport";
            }
        } else {
            return;
        }
        showToast(text);
    }

    /**
     * Receives bytes sent and received, refreshes the state, then hands both counts to
     * applyTrafficLimits.
     */
    @Override
    public void onUsageUpdate(long bytesTx, long bytesRx) {
        refreshState();
        applyTrafficLimits(bytesTx, bytesRx);
    }


    /**
     * The new state is not passed along; refreshState works it out itself.
     */
    @Override
    public void vpnStateChanged(VPNState state) {
        refreshState();
    }

    /**
     * Answers with the static selectedServer, not with a location read from the SDK, and only when
     * the state is CONNECTED.
     */
    @Override
    public void fetchLocation(final ApiCallback<String> valueCallback) {
        VpnSdk.getVpnState(new ResultCallback<VPNState>() {
            @Override
            public void onSuccess(VPNState state) {
                // When the state is not CONNECTED, valueCallback is never called.
                if (state == VPNState.CONNECTED)
                    valueCallback.success(selectedServer);
            }

            @Override
            public void onError(VpnException e) {
                // SDK errors reach the caller as ApiException through failure.
                valueCallback.failure(ApiException.fromException(e));
            }

        });
    }

    /**
     * Does not change the VPN state. It reports whether it is CONNECTED, and an SDK error is
     * reported as success(false) rather than failure.
     */
    @Override
    public void toggleVpn(final ApiCallback<Boolean> valueCallback) {
        VpnSdk.getVpnState(new ResultCallback<VPNState>() {
            @Override
            public void onSuccess(VPNState state) {
                valueCallback.success(state == VPNState.CONNECTED);
            }

            @Override
            public void onError(VpnException e) {
                valueCallback.success(false);
            }
        });
    }
}
