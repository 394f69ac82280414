/*
 * Presents a screen of extra actions: a video button that opens ExtraActivity2 only after an
 * interstitial ad closes, a share button that writes the bundled banner image to the external
 * cache and sends it with a store link for this package, and a rate button that opens this app's
 * store page. A native ad and the header and tile animations are set up once in onCreate, while
 * banner loads repeat on every onResume. The hardware back key and the on-screen back arrow both
 * go through onBackPressed, which finishes the activity only from the exit ad's close callback.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import java.io.File;
import java.io.FileOutputStream;

public class ExtraActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null until then.
     */
    LinearLayout btnVideo;

    /**
     * The target activity is started only inside onAdClosed, so navigation waits until the ad SDK
     * reports that the interstitial has closed.
     */
    private void launchAfterAd(Intent intentToLaunch) {
        AdConfig.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(intentToLaunch);
            }
        }, "", AdConfig.INTERSTITIAL_KEY);
    }

    public void rateApp(Context context) {
        // Builds a store URI from this app's package name. A device with no handler for that
        // scheme throws ActivityNotFoundException, which is caught below and shown as a toast.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares the bundled banner image together with a store link for the calling context's
     * package.
     */
    public void shareImage(Context context) {
        // 1. Copy drawable image to external cache directory
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.banner);
        // The file name is fixed, so each share overwrites the previous copy in the external cache
        // directory.
        File cachePath = new File(context.getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream stream = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            // Any failure while writing the image is rethrown unchecked, so the share stops before
            // any chooser is shown.
            throw new RuntimeException(e);
        }

        // 2. Prepare intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
        // From API 23 (M) up, the image is sent as a content URI from the FileProvider whose
        // authority is the package name plus ".provider", and that authority must match the
        // provider declared for the app. Below API 23 a plain file URI is used.
        intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(context,context.getPackageName()+".provider",cachePath) : Uri.fromFile(cachePath));
        context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override public void onBackPressed() {
        // Replaces the default back handling: pressing back only shows the exit ad, and finish
        // runs when the ad reports that it closed.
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
        setContentView(R.layout.activity_extra);
        ViewGroup layout = findViewById(R.id.native_container);
        AdConfig.getInstance(this).loadNativeAd(layout, "e9e9e9", "1", AdConfig.NATIVE_KEYS[1], "");
        AdConfig.getInstance(this).animateHeader(this, findViewById(R.id.rl_anim_header), 4);
        AdConfig.getInstance(this).animateTiles(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the header back arrow through the same exit-ad path as the hardware back
                // key.
                onBackPressed();
            }
        });

        ((TextView)findViewById(R.id.name)).setText(R.string.app_name);
        // A TextView ellipsized as a marquee scrolls only while it is selected.
        findViewById(R.id.name).setSelected(true);
        btnVideo = findViewById(R.id.btn_video);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAfterAd(new Intent(ExtraActivity.this, ExtraActivity2.class));
            }
        });

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(ExtraActivity.this);
            }
        });

        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(ExtraActivity.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both banners reload each time the screen returns to the
        // foreground. Two different managers each load a banner from a different key slot.
        AdConfig.getInstance(this).loadBanner(this, AdConfig.BANNER_KEYS[1], "");
        AdManager.getInstance(this).loadBanner(this, AdConfig.BANNER_KEYS[2], "");
    }
}
