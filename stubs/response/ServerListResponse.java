// Stand-in for the VPN SDK (not served): the locations one can connect to.
package response;

import java.util.List;

import model.Server;

public class ServerListResponse {
    private final List<Server> servers;

    public ServerListResponse(List<Server> servers) {
        this.servers = servers;
    }

    public List<Server> getServers() {
        return servers;
    }
}
