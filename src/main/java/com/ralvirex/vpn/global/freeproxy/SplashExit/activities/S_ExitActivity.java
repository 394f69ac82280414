/*
 * Full-screen exit screen that shows a three-column grid of promoted apps from AdConfig's exit
 * list, or a no-internet layout when that list is empty. A connectivity receiver is registered in
 * onResume and unregistered in onPause, and it calls loadApps on each connectivity broadcast, so
 * the grid is rebuilt as the network changes. The exit button opens a dialog featuring one random
 * app from the first six when the list has items. Otherwise it goes straight to back handling,
 * which always opens the thank-you screen and finishes.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppItem;

import java.util.ArrayList;
import java.util.Collections;

import adapter.AppListAdapter;
import utils.AppUtils;

public class S_ExitActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayout noInternetLayout;
    private AppListAdapter adapter;
    private ImageView exitButton;
    /**
     * Recreated on each resume and unregistered on each pause, so there is one registration while
     * the activity is in the foreground.
     */
    private S_NetworkChangeReceiver networkReceiver;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, so the no-title and
        // fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);
        findViewById(R.id.iv_exit_title).startAnimation(AnimationUtils.loadAnimation(S_ExitActivity.this,
                R.anim.s_slide_left_to_right));
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void initViews() {
        noInternetLayout = findViewById(R.id.no_internet);
        recyclerView = findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        exitButton = findViewById(R.id.iv_exit);
        exitButton.setOnClickListener(this);

        title = findViewById(R.id.iv_exit_title);
    }

    /**
     * A non-empty list gets a new adapter built over it. An empty list hides the title and grid
     * and shows the no-internet layout instead.
     */
    private void showApps(ArrayList<AppItem> list) {
        if (list.size() > 0) {
            title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            adapter = new AppListAdapter(this, list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setAdapter(adapter);
        } else if (list.isEmpty()) {
            title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadApps() {
        // Reads the exit list fresh on each call. The network receiver triggers it on connectivity
        // broadcasts.
        showApps(AdConfig.getInstance(this).getExitAppList());
    }

    @Override
    public void onBackPressed() {
        // Back always opens the thank-you screen and then finishes this one; RESULT_OK closes the
        // second splash that opened it for result.
        setResult(RESULT_OK);
        startActivity(new Intent(S_ExitActivity.this, S_ThankyouActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit:
                // With no exit apps there is nothing to feature in the dialog, so back handling
                // runs directly.
                if(AdConfig.getInstance(this).getExitAppList().size()>0){
                    showRateDialog(AdConfig.getInstance(this).getExitAppList());
                }
                else
                    onBackPressed();
                break;
        }
    }

    private void showRateDialog(final ArrayList<AppItem> list){
        try {
            // A RuntimeException anywhere in building or showing the dialog is caught below, and
            // the exit button then appears to do nothing.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.s_dialog_rate_app);

            dialog.findViewById(R.id.iv_dialog_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Exiting from the dialog goes through the same back handling, so it reaches
                    // the thank-you screen.
                    onBackPressed();
                }
            });

            dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close only dismisses the dialog and leaves the exit screen open.
                    dialog.dismiss();
                }
            });
            final ArrayList<AppItem> topApps = new ArrayList<>();
            // Takes up to the first six apps. list.get throws past the end and the inner catch
            // absorbs it, so a list of four apps yields four entries.
            for(int i=0;i<6;i++){
                try {
                    topApps.add(list.get(i));
                } catch (Exception ignored){
                    // fewer than six apps available
                }
            }
            // Shuffling picks a random featured app each time; with a single app it is always that
            // one. The caller only opens this dialog for a non-empty list, so index 0 exists.
            Collections.shuffle(topApps);
            Glide.with(S_ExitActivity.this)
                    .load(topApps.get(0).getIconUrl())
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                    .into((ImageView) dialog.findViewById(R.id.iv_dialog_app_icon));

            ((TextView) dialog.findViewById(R.id.tv_dialog_app_name)).setText(topApps.get(0).getName().split("/")[0]);

            // The featured app's link is either a web address (any text containing "http") opened
            // through AdConfig, or a package name. A package name is launched if that app is
            // installed and opened in the store otherwise.
            dialog.findViewById(R.id.btn_dialog_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    String link = topApps.get(0).getLink();
                    if(link.contains("http")){
                        AdConfig.getInstance(S_ExitActivity.this).openLink(S_ExitActivity.this, link);
                    } else {
                        if(AppUtils.isAppInstalled(S_ExitActivity.this,topApps.get(0).getLink())){
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(topApps.get(0).getLink());
                            if (launchIntent != null) {
                                startActivity(launchIntent);//null pointer check in case package name was not found
                            }
                        }
                        else {
                            AppUtils.openMarket(S_ExitActivity.this, topApps.get(0).getLink());
                        }
                    }
                    dialog.dismiss();
                }
            });

            // Opens the store page for this app, not the featured one.
            dialog.findViewById(R.id.rating).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openMarket(S_ExitActivity.this, getPackageName());
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (RuntimeException e) {
            // the dialog is skipped on failure
        }
    }
}
