/*
 * An Android service that reaches the download manager through WebApplication.getInstance(), which
 * is set in the Application's onCreate, and that runs before any service starts.
 */
package com.ralvirex.vpn.global.freeproxy.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ralvirex.vpn.global.freeproxy.WebApplication;

/**
 * Runs the download queue while the browsers are open: when started it sets the download manager
 * fetching whatever is queued, downloads left by an earlier run included.
 */
public class DownloadService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WebApplication.getInstance().downloadManager.runQueue();
        // If the process dies, the system recreates the service and calls this again, possibly
        // with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
