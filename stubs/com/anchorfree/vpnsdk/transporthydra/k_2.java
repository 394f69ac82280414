// Stand-in for the VPN SDK (not served): an error of the hydra transport.
package com.anchorfree.vpnsdk.transporthydra;

import exception.TransportException;

public class k_2 extends TransportException {
    public k_2(int code) {
        super(code);
    }
}
