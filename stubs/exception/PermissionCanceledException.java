// Stand-in for the VPN SDK (not served): an error of the VPN.
package exception;

public class PermissionCanceledException extends VpnException {
    public PermissionCanceledException() {
        super("VPN permission not granted");
    }
}
