// Stand-in for the VPN SDK (not served): an error of a VPN transport, with its code.
package exception;

public class TransportException extends VpnException {
    private final int code;

    public TransportException(int code) {
        super("Transport error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
