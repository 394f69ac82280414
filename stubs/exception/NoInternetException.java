// Stand-in for the VPN SDK (not served): an error of the VPN.
package exception;

public class NoInternetException extends VpnException {
    public NoInternetException() {
        super("No internet connection");
    }
}
