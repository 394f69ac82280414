// Stand-in for the VPN SDK (not served): told when a start or stop is done.
package callback;

import exception.VpnException;

public interface CompletionCallback {
    void complete();

    void onError(VpnException e);
}
