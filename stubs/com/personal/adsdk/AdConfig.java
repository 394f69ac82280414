// Stand-in for the ad SDK (com.personal.adsdk), which is not served: no ads. The remote config is
// these public static fields, with the values below; a run or a test may change them:
//   firstSplashFlag "1" (the launcher opens the first splash), backAdStatus "1" (back from the
//   second splash opens the exit screen), extraScreenFlag "1" (Start opens ExtraActivity),
//   privacyPolicyUrl a page on example.com, moreAppsUrl "" (no developer page), every ad key "",
//   and no promoted apps.
// Loads and native or banner containers do nothing; a show call runs the caller's callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public class AdConfig {
    public static String firstSplashFlag = "1";
    public static String backAdStatus = "1";
    public static String extraScreenFlag = "1";
    public static String privacyPolicyUrl = "https://www.example.com/privacy-policy";
    public static String moreAppsUrl = "";

    // Ad unit keys, under every name the callers use.
    public static String startAdId = "", INTERSTITIAL_KEY = "", interstitialPlacement = "",
            EXIT_KEY = "", exitPlacement = "", exitAdKey = "", PLACEMENT_EXIT = "",
            navPlacement = "", PLACEMENT_DEFAULT = "";
    public static String[] NATIVE_KEYS = keys(), nativeAdIds = keys(), nativeKeys = keys(),
            nativePlacements = keys(), NATIVE_IDS = keys(), nativeIds = keys(), ids = keys(),
            BANNER_KEYS = keys(), bannerKeys = keys(), bannerPlacements = keys(),
            interstitialAdIds = keys(), INTERSTITIAL_IDS = keys(), interstitialIds = keys(),
            adIds = keys();

    // Promoted apps: none unless a test adds some.
    public static final ArrayList<AppItem> splashApps = new ArrayList<>();
    public static final ArrayList<AppItem> exitApps = new ArrayList<>();

    private static final AdConfig INSTANCE = new AdConfig();

    private static String[] keys() {
        return new String[]{"", "", "", "", "", ""};
    }

    public static AdConfig getInstance(Context context) {
        return INSTANCE;
    }

    public static AdConfig getNativeLoader(Context context) {
        return INSTANCE;
    }

    public ArrayList<AppItem> getSplashAppList() {
        return new ArrayList<>(splashApps);
    }

    public ArrayList<AppItem> getExitAppList() {
        return new ArrayList<>(exitApps);
    }

    public void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void showInterstitial(int iconRes, Activity activity, AdCallback callback, String extra, String key) {
        AdCallback.finish(callback);
    }

    public void showInterstitialAd(int iconRes, Activity activity, AdCallback callback, String extra, String key) {
        AdCallback.finish(callback);
    }

    public void showAppOpenAd(Activity activity, AdCallback callback) {
        AdCallback.finish(callback);
    }

    public void showNative(View container, String background, String style, String key, String extra) {
    }

    public void showNativeAd(View container, String background, String style, String key, String extra) {
    }

    public void loadNativeAd(View container, String background, String style, String key, String extra) {
    }

    public void loadNative(View container, String background, String style, String key, String extra) {
    }

    public void showHeaderAnimation(Activity activity, View header, int count) {
    }

    public void loadHeaderAnimation(Activity activity, View header, int count) {
    }

    public void loadHeaderAd(Activity activity, View header, int count) {
    }

    public void loadHeader(Activity activity, View header, int count) {
    }

    public void animateHeader(Activity activity, View header, int count) {
    }

    public void animateTiles(Activity activity, View first, View second, View third) {
    }

    public void loadAd(Activity activity, String key, String extra) {
    }

    public void loadInterstitial(Activity activity, String key, String extra) {
    }

    public void loadInterstitialAd(Activity activity, String key, String extra) {
    }

    public void loadBanner(Activity activity, String key, String extra) {
    }
}
