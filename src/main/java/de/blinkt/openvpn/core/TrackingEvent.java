/*
 * Builds an Intent with a fixed tracking action that carries the given action, label and value as
 * string extras.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;

public class TrackingEvent {
    public static Intent createIntent(String action, String label, String value) {
        Intent i = new Intent("de.blinkt.openvpn.core.TRACKING_ACTION");
        i.putExtra("action", action);
        i.putExtra("label", label);
        i.putExtra("value", value);
        return i;
    }
}
