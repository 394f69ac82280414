/*
 * onCreate assigns the static instance and sets up AppContext, Prefs and the DownloadManager.
 * Android creates the Application first, so all of this is ready before any screen or service of
 * the app starts.
 */
package com.ralvirex.vpn.global.freeproxy;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import context.AppContext;
import download.DownloadManager;
import prefs.Prefs;

/**
 * The app's Application: sets up what the screens read at start.
 */
public class WebApplication extends Application {
    private static WebApplication instance;
    public DownloadManager downloadManager;
    /** Set by the first browser screen that binds and starts the DownloadService. */
    public Intent downloadServiceIntent;
    /**
     * Both callbacks are empty, so a bind through this connection never reads the service's
     * binder.
     */
    public ServiceConnection downloadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static WebApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance is non-null for everything constructed after it, the
        // DownloadManager included.
        instance = this;
        AppContext.init(this);
        Prefs.init(this);
        downloadManager = new DownloadManager(this);
    }
}
