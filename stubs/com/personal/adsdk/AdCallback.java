// Stand-in for the ad SDK (com.personal.adsdk), which is not served: no ads are shown.
package com.personal.adsdk;

/**
 * Told when an ad is over. Each caller overrides one of the three methods, so the stand-in's show
 * calls run all three at once.
 */
public class AdCallback {
    public void onComplete() {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    static void finish(AdCallback callback) {
        callback.onComplete();
        callback.onAdClosed();
        callback.onAdDismissed();
    }
}
