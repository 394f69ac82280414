// Stand-in for the VPN SDK (not served): an error of the hydra transport.
package com.anchorfree.vpnsdk.transporthydra;

import exception.TransportException;

public class HydraTransportException extends TransportException {
    public HydraTransportException(int code) {
        super(code);
    }
}
