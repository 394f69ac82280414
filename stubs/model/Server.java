// Stand-in for the VPN SDK (not served): a location, by its ISO country code.
package model;

public class Server {
    private final String country;

    public Server(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
