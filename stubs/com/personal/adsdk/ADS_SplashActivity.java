// Stand-in for the ad SDK (com.personal.adsdk), which is not served: the app config is not fetched
// from a server; fetchAppConfig answers onSuccess.
package com.personal.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    public static boolean internetRequired = false;

    public void fetchAppConfig(Activity activity, int versionCode, SplashListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public void openNewApp(Activity activity) {
    }
}
