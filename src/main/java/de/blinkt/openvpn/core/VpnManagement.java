/*
 * Control contract for a running VPN: stop, pause with a reason, resume, reconnect and react to
 * network changes.
 */
package de.blinkt.openvpn.core;

public interface VpnManagement {
    enum PauseReason {
        noNetwork,
        userPause,
        screenOff
    }

    boolean stopVpn();

    void resume();

    void pause(PauseReason reason);

    void reconnect();


    void networkChange();
}
