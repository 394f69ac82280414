/*
 * Contract for building an Android Notification from VPN state, message, push-reply time and
 * connection level.
 */
package app.vpn;

import android.app.Notification;

import de.blinkt.openvpn.core.VpnStatus;

public interface NotificationFactory {
    Notification buildNotification(String state, String message, boolean isClearNotification, long lastPushReplyTimeMs, VpnStatus.ConnectionStatus level);
}
