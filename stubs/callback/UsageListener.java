// Stand-in for the VPN SDK (not served): told the bytes sent and received in the current session.
package callback;

public interface UsageListener {
    void onUsageUpdate(long bytesTx, long bytesRx);
}
