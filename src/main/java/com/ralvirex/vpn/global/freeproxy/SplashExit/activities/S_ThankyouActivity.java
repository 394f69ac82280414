/*
 * Thank-you screen showing an image loaded with Glide and a native ad that uses id index 3. Its
 * cancel button returns to S_FirstSplashActivity, its exit button closes the task with
 * finishAffinity, and its rate button hands off to AppActions. Back is ignored, so these buttons
 * are the only way out.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdConfig;

import apputils.AppActions;

public class S_ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel starts S_FirstSplashActivity and finishes this screen. Ids other than cancel,
        // exit and rate do nothing.
        if (id != R.id.exit_dialog_cancel) {
            if (id == R.id.exit_dialog_exit) {
                finishAffinity();
            } else if (id == R.id.exit_rate) {
                AppActions.rateApp(this);
            }
        } else {
            startActivity(new Intent(this, S_FirstSplashActivity.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The title feature and fullscreen flag are set before setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.s_activity_thankyou);
        ImageView imageView = findViewById(R.id.iv_victory);
        Glide.with(this).load(R.drawable.s_ty_fg_victory).into(imageView);
        AdConfig.getInstance(this).showNativeAd(findViewById(R.id.native_container), "e9e9e9", "3", AdConfig.nativeAdIds[3], "");
    }
}
