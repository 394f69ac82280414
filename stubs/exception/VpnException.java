// Stand-in for the VPN SDK (not served): an error of the VPN.
package exception;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
