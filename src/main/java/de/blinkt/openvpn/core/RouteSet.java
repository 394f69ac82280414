/*
 * Collects IPv4 and IPv6 routes as CIDR blocks, each flagged as included or excluded, and resolves
 * them into disjoint blocks. Blocks sit in a TreeSet ordered by first address, with the narrower
 * block first at a shared start. Two blocks with the same range but opposite flags therefore count
 * as one, and the later add is ignored. getNonOverlappingRoutes repeatedly halves enclosing blocks
 * until no two overlap, letting the narrower block's flag win, and getIncludedRoutes keeps only
 * the included results. IpBlock holds each address as a BigInteger and caches its first and last
 * address on first use.
 */
package de.blinkt.openvpn.core;

import android.os.Build;
import android.text.TextUtils;

import java.math.BigInteger;
import java.net.Inet6Address;
import java.util.Collection;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;

public class RouteSet {
    TreeSet<IpBlock> routes = new TreeSet<IpBlock>();

    void addRoute(CidrAddress route, boolean in) {
        routes.add(new IpBlock(route, in));
    }

    void addRoute(Inet6Address address, int prefixLength, boolean in) {
        routes.add(new IpBlock(address, prefixLength, in));
    }

    public void clear() {
        routes.clear();
    }

    TreeSet<IpBlock> getNonOverlappingRoutes() {

        // Compute a sorted list of not overlapping routes
        PriorityQueue<IpBlock> pq = new PriorityQueue<IpBlock>(routes);
        TreeSet<IpBlock> sorted = new TreeSet<IpBlock>();

        IpBlock smallBlock = pq.poll();
        if (smallBlock == null)
            return sorted;

        while (smallBlock != null) {
            IpBlock biggerBlock = pq.poll();

            // The next block starts after the current one ends, and every queued block starts no
            // earlier, so the current block overlaps nothing left and is final.
            if (biggerBlock == null || smallBlock.getLastAddress().compareTo(biggerBlock.getFirstAddress()) == -1) {
                sorted.add(smallBlock);
                smallBlock = biggerBlock;
            } else {
                // Merge blocks
                if (smallBlock.getFirstAddress().equals(biggerBlock.getFirstAddress()) && smallBlock.prefix >= biggerBlock.prefix) {
                    // same start ip, but smallBlock is smaller

                    if (smallBlock.include == biggerBlock.include) {
                        // same type, completely overlap, drop smallBlock
                        smallBlock = biggerBlock;
                    } else {
                        // different type, smallBlock has priority: split biggerBlock around it
                        IpBlock biggerBlockSplit[] = biggerBlock.split();
                        if (!pq.contains(biggerBlockSplit[1]))
                            pq.add(biggerBlockSplit[1]);
                        if (!biggerBlockSplit[0].getLastAddress().equals(smallBlock.getLastAddress())
                                && !pq.contains(biggerBlockSplit[0]))
                            pq.add(biggerBlockSplit[0]);
                    }
                } else {
                    // smallBlock starts earlier and contains biggerBlock: split smallBlock, also
                    // when both have the same type, since a block nested in biggerBlock with the
                    // same start may follow it.
                    IpBlock smallBlockSplit[] = smallBlock.split();
                    // biggerBlock returns to the queue to meet the narrower halves. pq.contains
                    // matches by range only and ignores the flag, so an already queued block with
                    // the upper half's range keeps its own flag.
                    pq.add(biggerBlock);
                    // upper half, unless a block with that range is queued already
                    if (!pq.contains(smallBlockSplit[1]))
                        pq.add(smallBlockSplit[1]);
                    // Continue with the lower half, which starts where smallBlock did.
                    smallBlock = smallBlockSplit[0];
                }
            }
        }
        return sorted;
    }

    /**
     * Filters the raw, unmerged set by flag, so overlapping blocks come back exactly as added.
     */
    public Collection<IpBlock> getRoutes(boolean in) {
        Vector<IpBlock> filteredroutes = new Vector<IpBlock>();
        for (IpBlock cr : routes) {
            if (cr.include == in)
                filteredroutes.add(cr);
        }
        return filteredroutes;

    }

    Collection<IpBlock> getIncludedRoutes() {

        TreeSet<IpBlock> mRoutes = getNonOverlappingRoutes();
        Vector<IpBlock> includes = new Vector<IpBlock>();

        for (IpBlock r : mRoutes) {
            if (r.include)
                includes.add(r);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat also add the original included routes that no excluded route covers
            for (IpBlock route : routes) {
                // is included and not already in the merged list
                if (route.include) {
                    if (!mRoutes.contains(route)) {
                        boolean overlap = false;
                        // overlaps() is true when route's range encloses the excluded block's, so
                        // an included route is skipped whenever it encloses any excluded merged
                        // block.
                        for (IpBlock vpnroute : mRoutes) {
                            if (!vpnroute.include && route.overlaps(vpnroute))
                                overlap = true;
                        }
                        if (!overlap)
                            includes.add(route);
                    }
                }
            }
        }

        return includes;
    }

    static class IpBlock implements Comparable<IpBlock> {
        /**
         * Network address as an unsigned integer, 32 bits for IPv4 and 128 for IPv6; host bits may
         * be set, and the first and last addresses are derived from it.
         */
        private BigInteger address;
        public int prefix;
        private boolean include;
        /**
         * Computed on first use by getFirstAddress or getLastAddress and cached.
         */
        private BigInteger firstAddress;
        private BigInteger lastAddress;
        private boolean isIpv4;

        public IpBlock(CidrAddress route, boolean in) {
            include = in;
            // The long from getAddressValue is treated as a 32-bit IPv4 value, and isIpv4 makes
            // computeBound use 32 bits.
            address = BigInteger.valueOf(route.getAddressValue());
            prefix = route.prefixLength;
            isIpv4 = true;
        }

        IpBlock(BigInteger ip, int prefix, boolean include, boolean ipv4) {
            address = ip;
            this.prefix = prefix;
            this.include = include;
            this.isIpv4 = ipv4;
        }

        /**
         * isIpv4 keeps its default false here, so bounds are computed over 128 bits.
         */
        public IpBlock(Inet6Address address, int prefixLength, boolean in) {
            prefix = prefixLength;
            include = in;


            this.address = BigInteger.ZERO;
            BigInteger nval;
            byte[] addr = address.getAddress();

            int netbit = 128 - 8;
            for (byte b : addr) {
                // The & 0xFF stops sign extension, so byte -1 contributes 255; the first byte
                // lands in bits 120-127 and the last in bits 0-7.
                nval = BigInteger.valueOf(b & 0xFF);
                nval = nval.shiftLeft(netbit);
                netbit -= 8;
                this.address = this.address.add(nval);
            }

        }

        // Sets (end) or clears (start) all host bits below the prefix
        private BigInteger computeBound(boolean end) {
            BigInteger bound = address;
            int bits;
            if (isIpv4)
                bits = 32 - prefix;
            else
                bits = 128 - prefix;


            for (int i = 0; i < bits; i++) {
                if (end)
                    bound = bound.setBit(i);
                else
                    bound = bound.clearBit(i);
            }
            return bound;
        }

        @Override
        public boolean equals(Object o) {
            // Equality ignores the include flag: blocks with the same first address and prefix are
            // equal, which the TreeSet and the queue's contains checks rely on.
            return o instanceof IpBlock && compareTo((IpBlock) o) == 0;
        }

        @Override
        public int hashCode() {
            // Built from the same two values compareTo uses, so equal blocks hash alike.
            return 31 * getFirstAddress().hashCode() + prefix;
        }

        @Override
        public int compareTo(IpBlock another) {
            int checkFirst = getFirstAddress().compareTo(another.getFirstAddress());

            if (checkFirst != 0)
                return checkFirst;

            // This has a higher prefix, hence the netmask is smaller
            if (this.prefix > another.prefix)
                return -1;
            else {
                if (another.prefix == this.prefix)
                    return 0;
                else
                    return 1;
            }
        }

        /**
         * True only when this block's range encloses otherroute's, meaning its first address is
         * not after the other's first and its last is not before the other's last.
         */
        public boolean overlaps(IpBlock otherroute) {
            return !(getFirstAddress().compareTo(otherroute.getFirstAddress()) == 1 ||
                    getLastAddress().compareTo(otherroute.getLastAddress()) == -1);
        }


        public BigInteger getFirstAddress() {
            if (firstAddress == null)
                firstAddress = computeBound(false);
            return firstAddress;
        }

        String ipv4String() {
            // Formats the stored address, not the first address, so host bits show as given; each
            // octet comes from a shift and % 256.
            long ip = address.longValue();

            return String.format(Locale.US, "%d.%d.%d.%d",
                    (ip >> 24) % 256,
                    (ip >> 16) % 256,
                    (ip >> 8) % 256,
                    ip % 256
            );
        }

        String ipv6String() {
            BigInteger ip = address;
            // Zero prints as "::"; any other value prints all eight 16-bit groups in hex with no
            // zero compression, e.g. 1 becomes 0:0:0:0:0:0:0:1.
            if (ip.signum() == 0)
                return "::";
            Vector<String> parts = new Vector<String>();
            for (int i = 0; i < 8; i++) {
                // Groups are taken from the low end and inserted at the front, so they come out
                // from high to low.
                parts.add(0, String.format(Locale.US, "%x", ip.mod(BigInteger.valueOf(0x10000)).longValue()));
                ip = ip.shiftRight(16);
            }

            return TextUtils.join(":", parts);
        }


        public BigInteger getLastAddress() {
            if (lastAddress == null)
                lastAddress = computeBound(true);
            return lastAddress;
        }


        public IpBlock[] split() {
            IpBlock newRoutes[] = new IpBlock[2];
            newRoutes[0] = new IpBlock(getFirstAddress(), prefix + 1, include, isIpv4);
            newRoutes[1] = new IpBlock(newRoutes[0].getLastAddress().add(BigInteger.ONE), prefix + 1, include, isIpv4);
            return newRoutes;
        }


        @Override
        public String toString() {
            if (isIpv4)
                return String.format(Locale.US, "%s/%d", ipv4String(), prefix);
            else
                return String.format(Locale.US, "%s/%d", ipv6String(), prefix);
        }
    }

}
