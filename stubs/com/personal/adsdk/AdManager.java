// Stand-in for the ad SDK (com.personal.adsdk), which is not served: loads and banners do nothing,
// and a show call runs the caller's callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showExitAd(int iconRes, Activity activity, AdCallback callback, String extra, String key) {
        AdCallback.finish(callback);
    }

    public void showInterstitial(int iconRes, Activity activity, AdCallback callback, String extra, String key) {
        AdCallback.finish(callback);
    }

    public void loadInterstitial(Activity activity, String key, String extra) {
    }

    public void loadAd(Activity activity, String key, String extra) {
    }

    public void loadBanner(Activity activity, String key, String extra) {
    }

    public void showBanner(Activity activity, String key, String extra) {
    }
}
