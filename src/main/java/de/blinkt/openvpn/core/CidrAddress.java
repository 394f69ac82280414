/*
 * Stores an IPv4 network and turns its dotted address into a number that can be compared.
 */
package de.blinkt.openvpn.core;

/**
 * An IPv4 network in CIDR form: a dotted address and a prefix length.
 */
public class CidrAddress {
    private final String address;
    int prefixLength;

    public CidrAddress(String address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    /**
     * The address as an unsigned 32-bit value, 0 to 2^32 - 1.
     */
    public long getAddressValue() {
        long value = 0;
        for (String part : address.split("\\."))
            value = (value << 8) | Long.parseLong(part);
        return value;
    }
}
