/*
 * Second extra screen with two buttons, each opening a different class named U_MainActivity only
 * after an interstitial ad has closed. Setup follows ExtraActivity: the native ad and animations
 * in onCreate, banner loads on each onResume, and back navigation that finishes only from the exit
 * ad's close callback.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

public class ExtraActivity2 extends AppCompatActivity {
    /**
     * Navigation happens inside onAdClosed, so the target starts only once the ad SDK reports that
     * the interstitial has closed.
     */
    private void launchAfterAd(Intent intentToLaunch) {
        AdConfig.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(intentToLaunch);
            }
        }, "", AdConfig.INTERSTITIAL_KEY);
    }

    /**
     * Default back handling is replaced, and finish runs only from the exit ad's close callback.
     */
    @Override public void onBackPressed() {
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdConfig.EXIT_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra2);
        ViewGroup layout = findViewById(R.id.native_container);
        AdConfig.getInstance(this).loadNativeAd(layout, "e9e9e9", "1", AdConfig.NATIVE_KEYS[1], "");
        AdConfig.getInstance(this).animateHeader(this, findViewById(R.id.rl_anim_header), 4);
        AdConfig.getInstance(this).animateTiles(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView)findViewById(R.id.name)).setText(R.string.app_name);
        findViewById(R.id.name).setSelected(true);
        findViewById(R.id.btn_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the U_MainActivity imported from the ui.activities package.
                launchAfterAd(new Intent(ExtraActivity2.this, U_MainActivity.class));
            }
        });

        findViewById(R.id.btn_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fully qualified name because a second class called U_MainActivity, in
                // the appcontent package, would clash with the import.
                launchAfterAd(new Intent(ExtraActivity2.this, com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume, so both banners reload whenever the screen comes back.
        AdConfig.getInstance(this).loadBanner(this, AdConfig.BANNER_KEYS[1], "");
        AdManager.getInstance(this).loadBanner(this, AdConfig.BANNER_KEYS[2], "");
    }
}
