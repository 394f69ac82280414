/*
 * Full-screen first splash that shows a native ad, a three-column grid of promoted apps from
 * AdConfig's splash list, and a get-started view. On API 23+ it requests storage, camera and
 * wallpaper permissions at creation, and it finishes with a toast if any requested one is denied.
 * As on the exit screen, a connectivity receiver registered in onResume and unregistered in
 * onPause calls loadApps to refill the grid. Back is ignored, and onClick handles the get-started
 * view by opening S_SecondSplashActivity and finishing once the splash ad closes.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppItem;
import com.personal.adsdk.SplashAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.AppListAdapter;

public class S_FirstSplashActivity extends AppCompatActivity
        implements View.OnClickListener {

    TextView title;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private AppListAdapter adapter;
    private LinearLayout noInternetLayout;
    /**
     * Recreated on each resume and unregistered on each pause, so there is one registration while
     * the activity is in the foreground.
     */
    private S_NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);
        ViewGroup layout = findViewById(R.id.native_container);
        AdConfig.getInstance(this).loadNativeAd(layout, "e9e9e9", "1", AdConfig.NATIVE_KEYS[1], "");

        // Runtime grants exist only from API 23, and the outcome is handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
        title = findViewById(R.id.iv_title);
        findViewById(R.id.iv_title).setSelected(true);
        noInternetLayout = findViewById(R.id.no_internet);
        recyclerView = findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * When the permission is not granted, it is added to the given list and the method returns
     * whether a rationale should be shown. A granted permission adds nothing and returns true.
     */
    private boolean checkPermission(List<String> permissionsNeeded, String permission) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
                result = shouldShowRequestPermissionRationale(permission);
            }
        }
        return result;
    }

    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsList = new ArrayList<>();
            ArrayList<String> permissionsNeeded = new ArrayList<>();

            // permissionsList collects the names that go into the request. A label is added to
            // permissionsNeeded only when checkPermission returns false, meaning the permission is
            // ungranted and no rationale is to be shown.
            if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }

            if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write Storage");
            }
            if (!checkPermission(permissionsList, Manifest.permission.CAMERA)) {
                permissionsNeeded.add("CAMERA");
            }
            if (!checkPermission(permissionsList, Manifest.permission.SET_WALLPAPER)) {
                permissionsNeeded.add("SET WALLPAPER");
            }
            if (!checkPermission(permissionsList, Manifest.permission.SET_WALLPAPER_HINTS)) {
                permissionsNeeded.add("SET WALLPAPER HINTS");
            }

            // A request is made only when at least one permission is ungranted. Code 111 is the
            // value onRequestPermissionsResult matches.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        111);
            }
        }
    }

    /**
     * Unlike the exit screen, an empty list leaves the title visible and only swaps the grid for
     * the no-internet layout.
     */
    private void showApps(ArrayList<AppItem> list) {
        if (list.size() > 0) {
            title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            adapter = new AppListAdapter(this, list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadApps() {
        showApps(AdConfig.getInstance(this).getSplashAppList());
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The get-started animation restarts on every resume.
        findViewById(R.id.iv_getstart).startAnimation(AnimationUtils.loadAnimation(S_FirstSplashActivity.this,
                R.anim.s_slide_right_to_left));
        // Runs on every resume, so the banner reloads whenever the splash returns to the
        // foreground.
        SplashAdManager.getInstance(this).loadBanner(this, AdConfig.BANNER_KEYS[4], "");
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Every permission starts as granted, so only a result the system returns for this request
        // can fail the check. A permission left out of the request, because it was already
        // granted, keeps its default.
        Map<String, Integer> perms = new HashMap<>();
        // Initialize the map with all requested permissions
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.SET_WALLPAPER, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.SET_WALLPAPER_HINTS, PackageManager.PERMISSION_GRANTED);

        switch (requestCode) {
            case 111:
                // permissions and grantResults are parallel arrays, so index i pairs each name
                // with its result and overwrites its default.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check all requested permissions
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.SET_WALLPAPER_HINTS) != PackageManager.PERMISSION_GRANTED) {

                    // Any denial among the five permissions shows a toast and closes the splash.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions." +
                                "\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_getstart:
                // Opening the second splash and finishing this one both wait for the splash ad's
                // close callback.
                SplashAdManager.getInstance(S_FirstSplashActivity.this).showSplashAd(R.mipmap.ic_launcher, this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class));
                        // Finishing removes this splash from the back stack, so pressing back from
                        // the second splash does not return here.
                        finish();
                    }
                });
                break;
        }
    }
}
