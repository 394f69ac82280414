// Stand-in for the ad SDK (com.personal.adsdk), which is not served: no app-open ads.
package com.personal.adsdk;

public class AppOpenManager {
    public static boolean adEnabled = false;

    public void start() {
    }
}
