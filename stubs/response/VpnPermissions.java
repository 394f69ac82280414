// Stand-in for the VPN SDK (not served): the answer to the client set-up.
package response;

public class VpnPermissions {
}
