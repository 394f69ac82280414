/*
 * Exposes a single process-wide NotificationFactory through a static getter.
 */
package app.vpn;

public class ServiceHolder {
    private static NotificationFactory factory;

    public static NotificationFactory getFactory() {
        return factory;
    }
}
