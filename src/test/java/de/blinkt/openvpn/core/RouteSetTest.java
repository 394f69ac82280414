/*
 * Checks that RouteSet resolves overlapping included and excluded CIDR routes by the longest
 * matching prefix, and that getIncludedRoutes gives the included address space as aligned blocks
 * in address order; included builds a set from strings and returns the list as text.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.Inet6Address;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class RouteSetTest {

    private static String included(String... routes) {
        RouteSet set = new RouteSet();
        for (String route : routes) {
            // Splits on a slash or a space into address, prefix length and in or out; any word but
            // in adds the route as excluded.
            String[] parts = route.split("[/ ]");
            set.addRoute(new CidrAddress(parts[0], Integer.parseInt(parts[1])), parts[2].equals("in"));
        }
        return set.getIncludedRoutes().toString();
    }

    @Test
    public void excludedRoutesCutHolesIntoIncludedOnes() {
        assertEquals("[0.0.0.0/5, 8.0.0.0/7, 11.0.0.0/8, 12.0.0.0/6, 16.0.0.0/4, 32.0.0.0/3, 64.0.0.0/2]",
                included("0.0.0.0/0 in", "10.0.0.0/8 out", "128.0.0.0/1 out"));
        assertEquals("[10.0.0.0/24, 10.0.1.128/25]",
                included("10.0.0.0/22 in", "10.0.1.0/25 out", "10.0.2.0/23 out"));
    }

    @Test
    public void aLongerPrefixWinsAtEveryDepth() {
        // 10.0.0.208/30 is included inside an excluded /28 inside an included /25
        assertEquals("[10.0.0.128/26, 10.0.0.192/28, 10.0.0.208/30, 10.0.0.224/27]",
                included("10.0.0.128/25 in", "10.0.0.208/28 out", "10.0.0.208/30 in"));
        // Excluded routes with no included route around them leave nothing.
        assertEquals("[]", included("10.0.0.0/24 out", "10.0.0.0/25 out"));
    }

    @Test
    public void ipv6BlocksPrintEveryGroup() throws Exception {
        RouteSet set = new RouteSet();
        set.addRoute((Inet6Address) InetAddress.getByName("::1"), 128, true);
        // The IPv6 address prints in full, all eight groups, not as ::1.
        assertEquals("[0:0:0:0:0:0:0:1/128]", set.getRoutes(true).toString());
    }
}
