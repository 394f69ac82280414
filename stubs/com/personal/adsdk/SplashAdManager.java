// Stand-in for the ad SDK (com.personal.adsdk), which is not served: loads do nothing, and a show
// call runs the caller's callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showAd(int iconRes, Activity activity, AdCallback callback) {
        AdCallback.finish(callback);
    }

    public void loadAd(Activity activity, String key, String extra) {
    }

    public void showSplashAd(int iconRes, Activity activity, AdCallback callback) {
        AdCallback.finish(callback);
    }

    public void loadBanner(Activity activity, String key, String extra) {
    }
}
