// Stand-in for the VPN SDK (not served): the domains a session sends past the tunnel.
package routing;

import java.util.ArrayList;
import java.util.List;

public class RoutingConfig {
    final List<String> bypassDomains;

    RoutingConfig(List<String> bypassDomains) {
        this.bypassDomains = bypassDomains;
    }

    public static class Factory {
        private static final Factory INSTANCE = new Factory();

        public static Factory getInstance() {
            return INSTANCE;
        }

        public RoutingConfig forDomains(List<String> domains) {
            return new RoutingConfig(new ArrayList<>(domains));
        }
    }
}
