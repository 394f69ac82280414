/*
 * Launch screen: it runs logo and text animations, then calls the inherited fetchAppConfig with
 * the installed version code and a SplashListener. The listener's callbacks decide the next step.
 * On success it chooses an ad route, on reload it restarts itself, and on redirect or update it
 * shows a dialog that cannot be cancelled. Each ad route ends in openNextScreen, which picks the
 * first or second splash screen by a remote flag and finishes this one. Wherever internet is
 * required but missing, a toast is shown and the screen finishes instead of moving on.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.SplashAdManager;
import com.personal.adsdk.SplashListener;

import util.NetworkUtils;

import org.json.JSONObject;

public class S_SplashScreen extends ADS_SplashActivity {
    /**
     * Only the value "1" routes to S_FirstSplashActivity, and any other value goes to
     * S_SecondSplashActivity. finish removes the splash from the back stack, so back from the next
     * screen does not return here.
     */
    private void openNextScreen() {
        Intent intent;
        if (AdConfig.firstSplashFlag.equals("1")) {
            intent = new Intent(this, S_FirstSplashActivity.class);
        } else {
            intent = new Intent(this, S_SecondSplashActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Shows the splash interstitial loaded in onSuccess with interstitial id index 3, and moves on
     * only when onComplete fires.
     */
    private void showSplashAd() {
        SplashAdManager.getInstance(this).showAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                openNextScreen();
            }
        });
    }

    /**
     * Shows the app open ad through AdConfig and continues only from its completion callback.
     */
    private void showFullScreenAd() {
        AdConfig.getInstance(this).showAppOpenAd(this, new AdCallback() {
            @Override
            public void onComplete() {
                openNextScreen();
            }
        });
    }

    /**
     * Route taken when no ad is shown before moving on.
     */
    private void proceedToMain() {
        openNextScreen();
    }

    /**
     * Back is ignored so the splash cannot be left while config and ads load. On the offline
     * paths below, the splash closes after its toast.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Reads versionCode from the package manager. If the package lookup throws
     * NameNotFoundException, the trace is printed and 0 is returned. The result is passed to
     * fetchAppConfig in onCreate.
     */
    public int getVersionCode() {
        PackageManager pm = this.getPackageManager();
        int vercode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            vercode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return vercode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_splash_screen);

        findViewById(R.id.iv_logo).startAnimation(AnimationUtils.loadAnimation(this,R.anim.s_splash_logo));

        findViewById(R.id.iv_text).startAnimation(AnimationUtils.loadAnimation(this,R.anim.s_slide_left_to_right));
        findViewById(R.id.iv_text2).startAnimation(AnimationUtils.loadAnimation(this,R.anim.s_slide_left_to_right));
        findViewById(R.id.iv_text3).startAnimation(AnimationUtils.loadAnimation(this,R.anim.s_slide_left_to_right));

        SplashListener listener = new SplashListener() {
            @Override
            public void onSuccess() {
                // Preferences file named after the package, opened private. Missing keys read as
                // false and "".
                boolean appOpen = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("app_AppOpenAdStatus", false);
                String appOpenId = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("AppOpenID1", "");

                // App open ads configured and online: either show the app open ad or go straight on
                if (appOpen && !appOpenId.isEmpty() && NetworkUtils.isOnline(S_SplashScreen.this)) {
                    // AppOpenManager.adEnabled chooses between showing the app open ad and moving
                    // straight on. isOnline was just true in the enclosing test, so the internet
                    // checks below fail only if the connection drops between the two calls.
                    if (AppOpenManager.adEnabled) {
                        if(ADS_SplashActivity.internetRequired && !NetworkUtils.isOnline(S_SplashScreen.this)){
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            new AppOpenManager().start();
                            showFullScreenAd();
                        }
                    }else{
                        if(ADS_SplashActivity.internetRequired && !NetworkUtils.isOnline(S_SplashScreen.this)){
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            proceedToMain();
                        }
                    }
                } else {
                    // Reached when app open settings are missing or the device is offline. With
                    // app open ads enabled, the offline case toasts and finishes when internet is
                    // required. With them disabled, the delayed splash interstitial route below
                    // runs.
                    if (AppOpenManager.adEnabled) {
                        if(ADS_SplashActivity.internetRequired && !NetworkUtils.isOnline(S_SplashScreen.this)){
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            new AppOpenManager().start();
                            showFullScreenAd();
                        }
                    }else{
                        new AppOpenManager().start();
                        // Starts the splash interstitial load with id index 3 so that it can be
                        // shown after the delay.
                        SplashAdManager.getInstance(S_SplashScreen.this).loadAd(S_SplashScreen.this, AdConfig.interstitialAdIds[3], "");
                        // give the splash ad time to load before showing it
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The internet check is repeated after the 4000 ms wait, because
                                // the connection can change while the ad loads. When internet is
                                // not required, showSplashAd is called even offline.
                                if (ADS_SplashActivity.internetRequired && !NetworkUtils.isOnline(S_SplashScreen.this)) {
                                    Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    showSplashAd();
                                }
                            }
                        }, 4000);
                    }
                }
            }

            @Override
            public void onReload() {
                // Starts a fresh instance of this splash and finishes the current one, so the
                // whole config and ad sequence runs again from onCreate.
                startActivity(new Intent(S_SplashScreen.this, S_SplashScreen.class));
                finish();
            }

            @Override
            public void onRedirect(String link) {
                showInstallDialog(link);
            }

            @Override
            public void onUpdate(String link) {
                showUpdateDialog(link);
            }

            // Extra config data is received but not used here.
            @Override
            public void onExtraData(JSONObject jsonObject) {
            }
        };
        // Everything after this point depends on the listener. Until a callback fires, the screen
        // only shows its animations and ignores back.
        fetchAppConfig(this, getVersionCode(), listener);
    }

    /**
     * The dialog cannot be cancelled. The button first tries openNewApp. If that throws
     * ActivityNotFoundException, it falls back to viewing the link. If that also fails, nothing
     * happens and the dialog stays open.
     */
    public void showInstallDialog(final String link) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);

        View layout = getLayoutInflater().inflate(R.layout.installnewappdialog, null);

        dialog.setContentView(layout);
        TextView update = layout.findViewById(R.id.update);
        TextView txtTitle = layout.findViewById(R.id.txt_title);
        TextView txtDescription = layout.findViewById(R.id.txt_decription);

        update.setText("Install Now");
        txtTitle.setText("Install our new app now and enjoy");
        txtDescription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The link is used only if openNewApp throws ActivityNotFoundException.
                    openNewApp(S_SplashScreen.this);

                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);


                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe2) {

                    }
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        // Applied after show: the window is stretched to full width with wrap-content height, and
        // the transparent background leaves only the inflated layout visible.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same layout as the install dialog with the description hidden. There is no fallback: if no
     * app can view the link, the click does nothing.
     */
    public void showUpdateDialog(final String link) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);

        View layout = getLayoutInflater().inflate(R.layout.installnewappdialog, null);

        dialog.setContentView(layout);
        TextView update = layout.findViewById(R.id.update);
        TextView txtTitle = layout.findViewById(R.id.txt_title);
        TextView txtDescription = layout.findViewById(R.id.txt_decription);

        update.setText("Update Now");
        txtTitle.setText("Update our new app now and enjoy");
        txtDescription.setText("");
        // GONE rather than an empty text, so the description takes no space in the shared layout.
        txtDescription.setVisibility(View.GONE);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe2) {

                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
