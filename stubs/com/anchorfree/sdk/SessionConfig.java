// Stand-in for the VPN SDK (not served): what a session is started with.
package com.anchorfree.sdk;

import java.util.List;

import routing.RoutingConfig;

public class SessionConfig {
    String reason;
    String location;
    List<String> transports;
    String transport;
    RoutingConfig routing;

    /** Builds a SessionConfig; each setter returns the builder. */
    public static class Builder {
        private final SessionConfig config = new SessionConfig();

        /** The reason, also given to the stop. */
        public Builder withReason(String reason) {
            config.reason = reason;
            return this;
        }

        /** The location (country code) to connect to; "" leaves the choice to the SDK. */
        public Builder withLocation(String location) {
            config.location = location;
            return this;
        }

        /** The transports to try, in order. */
        public Builder withTransports(List<String> transports) {
            config.transports = transports;
            return this;
        }

        /** The first transport. */
        public Builder withTransport(String transport) {
            config.transport = transport;
            return this;
        }

        /** The routing rule. */
        public Builder withRouting(RoutingConfig routing) {
            config.routing = routing;
            return this;
        }

        public SessionConfig build() {
            return config;
        }
    }
}
