package com.ralvirex.vpn.global.freeproxy;

import android.app.Application;

import context.AppContext;
import prefs.Prefs;

/**
 * The app's Application: sets up what the screens read at start.
 */
public class WebApplication extends Application {
    private static WebApplication instance;

    public static WebApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        Prefs.init(this);
    }
}
