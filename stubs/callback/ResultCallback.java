// Stand-in for the VPN SDK (not served): the answer to an SDK request.
package callback;

import exception.VpnException;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(VpnException e);
}
