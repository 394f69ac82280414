// Stand-in for the VPN SDK (not served): told of each change of the connection state.
package callback;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import exception.VpnException;

public interface VpnEventListener {
    void vpnStateChanged(VPNState state);

    void vpnError(VpnException e);
}
