/*
 * Hub screen reached after the splash: it plays entry animations, fills a native ad container,
 * seeds the tile store with six default sites when that store is empty, and routes taps on its
 * image buttons. The start button waits for an interstitial to report completion before opening
 * one of two follow-on screens, chosen by a remote flag. Back either shows a back ad and then
 * opens the exit screen for a result, or uses a two-second double-press window held in
 * exitPending. onResume requests the interstitial and back ad again each time the screen returns,
 * so they are loaded for the next start tap or back press.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SplashExit.ExtraActivity;
import com.ralvirex.vpn.global.freeproxy.SplashExit.ExtraActivity2;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.BackAdManager;

import java.util.ArrayList;
import java.util.List;

import apputils.AppActions;
import data.TileDatabase;
import data.TileItem;
import util.NetworkUtils;

public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Scratch list filled by addDefaultSites and then copied tile by tile into the database; it is
     * only read during seeding.
     */
    private List<TileItem> sites = new ArrayList<>();
    /**
     * Set by a first back press when back ads are off, and cleared again two seconds later; a
     * second press while it is true closes the task.
     */
    boolean exitPending = false;

    /**
     * Writes only when the store holds zero tiles, so tiles already present are left alone. Any
     * exception, including one from the database, is printed and swallowed so onCreate still
     * finishes.
     */
    private void seedDefaultSites() {
        try {
            if (TileDatabase.getInstance(this).getTiles().size() == 0) {
                addDefaultSites();
                // Tiles are added in list order, so the store receives the defaults in the order
                // they are appended below.
                for (int i = 0; i < this.sites.size(); i++) {
                    TileDatabase.getInstance(this).addTile(this.sites.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends six entries of name, URL and drawable path, and the last one has an empty URL. The
     * list is never cleared, so a second call would append six duplicates.
     */
    private void addDefaultSites() {
        this.sites.add(new TileItem("Facebook", "https://facebook.com/", "drawable/facebook"));
        this.sites.add(new TileItem("Instagram", "https://instagram.com/", "drawable/instagram"));
        this.sites.add(new TileItem("Twitter", "https://twitter.com/", "drawable/twitter"));
        this.sites.add(new TileItem("Dailymotion", "https://dailymotion.com/", "drawable/dailymotion"));
        this.sites.add(new TileItem("Vimeo", "https://vimeo.com/", "drawable/viemo"));
        this.sites.add(new TileItem("WhatsApp", "", "drawable/whatsapp"));
    }

    /**
     * Opens the remote more-apps URL with ACTION_VIEW. A null URL, an empty URL and any exception
     * from parsing or starting the activity all lead to the same long toast.
     */
    private void openMoreLink() {
        try {
            if (AdConfig.getInstance(this).moreAppsUrl == null) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            } else {
                if(!AdConfig.getInstance(this).moreAppsUrl.equals(""))
                {
                    Uri uri = Uri.parse(AdConfig.getInstance(this).moreAppsUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }else{
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 3 is the request code used for S_ExitActivity in onBackPressed. On OK the result is
        // passed up and this screen closes too.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // backAdStatus is a remote string flag, and only the exact value "1" takes the back ad
        // path.
        if (AdConfig.backAdStatus.equals("1")) {
            // The exit screen opens only from onComplete, so it waits until the back ad manager
            // reports completion. Request code 3 links it to onActivityResult.
            BackAdManager.getInstance(this).showAd(R.mipmap.ic_launcher, this, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(S_SecondSplashActivity.this, S_ExitActivity.class);
                    S_SecondSplashActivity.this.startActivityForResult(intent, 3);
                }
            });
        } else {
                // Second press inside the window: finishAffinity closes this activity and every
                // activity below it in the task.
                if (exitPending) {
                    finishAffinity();
                    return;
                }

                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Example: presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s show
                // the toast twice, because the reset at 2 s cleared the flag in between.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
        }

    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // The nested checks test the ids in this order: more apps, privacy, rate, share, then
        // start or creation. Any other id falls through and does nothing.
        if (id != R.id.iv_more1) {
            if (id != R.id.iv_privacy) {
                if (id != R.id.iv_rate) {
                    if (id != R.id.iv_share) {
                        if (id == R.id.iv_start) {
                            // The next screen opens from onComplete, so navigation waits for the
                            // interstitial requested in onResume. A flag value of "1" picks
                            // ExtraActivity, and any other value picks ExtraActivity2.
                            AdConfig.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
                                @Override
                                public void onComplete() {
                                    if(AdConfig.extraScreenFlag.equals("1")){
                                        startActivity(new Intent(S_SecondSplashActivity.this, ExtraActivity.class));
                                    }else{
                                        startActivity(new Intent(S_SecondSplashActivity.this, ExtraActivity2.class));
                                    }
                                }
                            }, "", AdConfig.startAdId);
                            return;
                        } else if (id == R.id.iv_creation) {
                            startActivity(new Intent(this, U_MyCreationPicActivity.class));
                        }
                        return;
                    }
                    AppActions.shareApp(this);
                    return;
                }
                AppActions.rateApp(this);
                return;
            } else if (!NetworkUtils.isOnline(this)) {
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            } else if (AdConfig.getInstance(this).privacyPolicyUrl != null) {
                startActivity(new Intent(this, S_WebActivity.class));
                return;
            } else {
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (NetworkUtils.isOnline(this)) {
            openMoreLink();
            return;
        } else {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);
        // This screen uses index 1 of the native ad id array.
        AdConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), "e9e9e9", "1", AdConfig.nativeAdIds[1], "");
        findViewById(R.id.tv_appname).startAnimation(AnimationUtils.loadAnimation(this,  R.anim.s_slide_left_to_right));
        findViewById(R.id.iv_start).startAnimation(AnimationUtils.loadAnimation(this,  R.anim.s_slide_left_to_right));
        findViewById(R.id.iv_more1).startAnimation(AnimationUtils.loadAnimation(this,  R.anim.s_slide_right_to_left));
        findViewById(R.id.iv_creation).startAnimation(AnimationUtils.loadAnimation(this,  R.anim.s_slide_right_to_left));
        findViewById(R.id.fl_psr).startAnimation(AnimationUtils.loadAnimation(this,  R.anim.s_slide_bottom_to_top_3));
        findViewById(R.id.tv_appname).setSelected(true);
        // Seeding runs on every creation but writes only when the store is empty.
        seedDefaultSites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Interstitial index 1 serves the start button and interstitial index 5 serves the back
        // ad. Both are requested on every resume, not only on creation.
        AdConfig.getInstance(this).loadInterstitialAd(this, AdConfig.interstitialAdIds[1], "");
        BackAdManager.getInstance(this).loadAd(this, AdConfig.interstitialAdIds[5], "");
    }
}
