/*
 * Forwards every broadcast it receives to the server list screen it was created with, whatever the
 * intent contains.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_ServerListActivity;

/**
 * Reloads the server list on each connectivity change (and at once when registered, the broadcast
 * being sticky).
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * The activity is held directly, so the receiver has to be unregistered before that activity
     * is destroyed.
     */
    private final U_ServerListActivity activity;

    public ConnectivityReceiver(U_ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshServers();
    }
}
