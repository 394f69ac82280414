/*
 * Connectivity broadcast receiver that refreshes the app list of the splash or exit activity that
 * created it.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;

import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_ExitActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.activities.S_FirstSplashActivity;

import receiver.BaseReceiver;

public class S_NetworkChangeReceiver extends BaseReceiver {

    /**
     * Null when the no-argument constructor is used, in which case onReceive does nothing.
     */
    Context context;

    public S_NetworkChangeReceiver() {

    }

    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Uses the stored context, not the one the broadcast passes in, to decide which activity's
        // loadApps to call.
        if(this.context instanceof S_FirstSplashActivity){
            ((S_FirstSplashActivity)this.context).loadApps();
        }
        else if(this.context instanceof S_ExitActivity){
            ((S_ExitActivity)this.context).loadApps();
        }
    }
}
