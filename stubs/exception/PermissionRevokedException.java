// Stand-in for the VPN SDK (not served): an error of the VPN.
package exception;

public class PermissionRevokedException extends VpnException {
    public PermissionRevokedException() {
        super("VPN permission revoked");
    }
}
