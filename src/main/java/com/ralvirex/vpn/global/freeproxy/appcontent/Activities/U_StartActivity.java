/*
 * Abstract base screen for a VPN client. Subclasses supply the connect, stop, toggle, location and
 * data calls, while this class keeps the screen's views in step with the VPN state. refreshState
 * asks VpnSdk for the current state, stores it in vpnState and routes it through
 * ConnectionStateMap's table to set the button image, state label, timer visibility and connection
 * timer. Three handler loops run alongside: refreshTask every 10 seconds once startRefresh posts
 * it, timerTask every second once startTimer runs, and updateTrafficStats every second from the
 * end of onCreate; onDestroy removes all three. A connection can start from the connect button,
 * from a "c" intent extra or from a saved "connectStart" preference.
 */
package com.ralvirex.vpn.global.freeproxy.appcontent.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anchorfree.sdk.VpnSdk;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import apicallback.ApiCallback;
import app.error.ApiException;
import helper.TrafficHelper;
import prefs.Prefs;
import traffic.TrafficLimiter;
import callback.ResultCallback;
import exception.VpnException;

public abstract class U_StartActivity extends AppCompatActivity {
    /**
     * Uses U_MainActivity's simple name, so log tags from this class carry that class's name.
     */
    protected static final String TAG = U_MainActivity.class.getSimpleName();

    private TrafficHelper trafficHelper;
    private String buttonLabel;
    /**
     * Volatile because startConnectingPoll's background thread reads it in its loop condition
     * while refreshState's callback writes it.
     */
    volatile VPNState vpnState;
    CircleImageView flagImage;
    TextView uploadingText;
    TextView downloadingText;
    ImageView connectButton;
    TextView connectionStateText;

    int statusCounter;


    private boolean pendingFlag;
    /**
     * 0 while the connection timer is stopped and 1 once startTimer has posted timerTask;
     * refreshState's IDLE case sets it back to 0.
     */
    private int timerState = 0;

    private Handler timerHandler = new Handler();


    TextView timerText;
    Handler uiHandler = new Handler();
    /**
     * Stays null until the end of onCreate, and scheduleStatsUpdate does nothing while it is null,
     * so the stats loop cannot start earlier.
     */
    Handler statsHandler = null;

    /**
     * Device-wide received byte count at the previous sample. Because it starts at 0, the first
     * sample's delta is the whole total that TrafficStats reports since boot.
     */
    private long lastRxBytes = 0;

    ImageView vpnDetailsView;
    /**
     * Wall-clock time of the previous traffic sample; it also starts at 0, so the first elapsed
     * interval spans from the epoch.
     */
    private long lastSampleMillis = 0;
    private long lastTxBytes = 0;
    private Handler mainHandler;

    {
        this.statusCounter = 0;

        this.pendingFlag = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Refreshes the VPN state and data every 10 seconds
        this.refreshTask = new Runnable() {
            @Override
            public void run() {
                U_StartActivity.this.refreshState();
                U_StartActivity.this.refreshData();
                // The task re-posts itself, so it stays queued until stopRefresh or onDestroy
                // removes it from mainHandler.
                U_StartActivity.this.mainHandler.postDelayed(this, 10000L);
            }
        };
    }

    /**
     * Counts the 300 ms iterations of startConnectingPoll's loop.
     */
    int connectingTicks = 0;


    private void onPermissionGranted() {
    }

    /**
     * Takes the device totals, works out the bytes moved since the last call, and has a fresh
     * TrafficHelper turn them, together with the elapsed time, into value and unit pairs. For
     * example, received totals of 5,000,000 and then 5,250,000 one second apart give downloadBytes
     * 250,000 and elapsedMillis about 1000.
     */
    private void updateTrafficStats() {
        long currentRxBytes = TrafficStats.getTotalRxBytes();
        long currentTxBytes = TrafficStats.getTotalTxBytes();

        long downloadBytes = (currentRxBytes - lastRxBytes);
        long uploadBytes = (currentTxBytes - lastTxBytes);
        long currentMillis = System.currentTimeMillis();
        long elapsedMillis = currentMillis - lastSampleMillis;

        // The baselines move before anything is shown, so the next call measures only the interval
        // that follows this one.
        lastRxBytes = currentRxBytes;
        lastTxBytes = currentTxBytes;
        lastSampleMillis = currentMillis;

        trafficHelper = new TrafficHelper(this);
        trafficHelper.calculate(elapsedMillis, downloadBytes, uploadBytes);

        // Real rates are shown only while the stored state is CONNECTED. In every other state the
        // fields read zero, still with the unit the helper produced.
        if (vpnState != null && trafficHelper != null && trafficHelper.upload != null && trafficHelper.download != null
                && vpnState.equals(VPNState.CONNECTED)) {
            downloadingText.setText(trafficHelper.download.value + " " + trafficHelper.download.unit);
            uploadingText.setText(trafficHelper.upload.value + " " + trafficHelper.upload.unit);
        } else {
            downloadingText.setText("0  " + trafficHelper.download.unit);
            uploadingText.setText("0   " + trafficHelper.upload.unit);
        }

        // Each call schedules the next one, which forms a one-second loop lasting until onDestroy
        // clears statsHandler.
        scheduleStatsUpdate();
    }

    /**
     * Only the connecting and connected states change anything here: both make the connect button
     * visible. CONNECTED also shows the connected toast once; the flag is re-armed when the user
     * confirms a disconnect in showDisconnectDialog.
     */
    @SuppressLint("WrongConstant")
    public void updateConnectionUi() {
        if (this.vpnState == VPNState.IDLE) {

            return;
        }
        if (vpnState == VPNState.CONNECTING_CREDENTIALS || vpnState == VPNState.CONNECTING_VPN) {
            this.connectButton.setVisibility(View.VISIBLE);
            return;
        }
        if (this.vpnState == VPNState.CONNECTED) {
            this.connectButton.setVisibility(View.VISIBLE);
            if (toastNotification) {
                Toast.makeText(this, "Server connected!!!", Toast.LENGTH_SHORT).show();
                toastNotification = false;
            }
            return;
        }
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is swallowed, or when
     * BitmapFactory cannot decode it. try-with-resources closes the stream either way.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try (InputStream inputStream = assetManager.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {

        }
        return bitmap;
    }

    final Runnable refreshTask;

    private void scheduleStatsUpdate() {
        if (statsHandler != null) {
            statsHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    U_StartActivity.this.updateTrafficStats();
                }
            }, 1000);
        }
    }

    // Maps VPN states to the cases of the state switch in refreshState()
    public static class ConnectionStateMap {
        /**
         * Indexed by VPNState ordinal. Any state left unassigned keeps 0, which matches no case in
         * refreshState, so such a state is only stored and no view changes.
         */
        static final int[] caseByOrdinal = new int[VPNState.values().length];

        static {
            caseByOrdinal[VPNState.IDLE.ordinal()] = 1;
            caseByOrdinal[VPNState.CONNECTED.ordinal()] = 2;
            caseByOrdinal[VPNState.CONNECTING_VPN.ordinal()] = 3;
            caseByOrdinal[VPNState.CONNECTING_CREDENTIALS.ordinal()] = 4;
            caseByOrdinal[VPNState.CONNECTING_PERMISSIONS.ordinal()] = 5;
            // The PAUSED entry sits in its own try so the table still builds if VPNState has no
            // PAUSED constant at run time.
            try {
                caseByOrdinal[VPNState.PAUSED.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }

    public abstract void setupVpnClient();

    /**
     * onPermissionGranted has an empty body, so a granted permission currently leads to nothing
     * further.
     */
    public void checkVpnPermission() {
        if (TrafficHelper.hasPermission(this)) onPermissionGranted();
    }

    /**
     * Starts a new background thread on every call. It loops every 300 ms while vpnState is one of
     * the two connecting states, and ends once a later refreshState stores another state. For
     * CONNECTING_PERMISSIONS the condition is false at once, so the thread exits immediately.
     */
    public void startConnectingPoll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (vpnState == VPNState.CONNECTING_CREDENTIALS || vpnState == VPNState.CONNECTING_VPN) {
                    connectingTicks++;
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // An interrupt is printed and the loop carries on, so only a change of
                    // vpnState ends the thread.
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @SuppressLint("WrongConstant")
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    public void openServerList() {
        Intent intent = new Intent(this, U_ServerListActivity.class);
        startActivity(intent);
    }

    /**
     * Removing any queued refreshTask first means repeated calls never run two loops. Because
     * stopRefresh also calls refreshState, one start queries the state once directly and again
     * when the posted task runs.
     */
    public void startRefresh() {
        stopRefresh();
        this.mainHandler.post(this.refreshTask);
    }

    /**
     * After the loop is removed, the state is still queried once so the views show the latest
     * state.
     */
    public void stopRefresh() {
        this.mainHandler.removeCallbacks(this.refreshTask);
        refreshState();
    }

    /**
     * Shows total connection time as accumulatedMillis plus the time since timerBaseMillis. For
     * example, 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as "01:02:05". Each tick also
     * re-reads the stored "mCountry" code to set the country name through Locale and the flag from
     * the lower-cased code plus ".webp".
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            long uptime = SystemClock.uptimeMillis();
            elapsedMillis = uptime - timerBaseMillis;
            totalMillis = accumulatedMillis + elapsedMillis;
            int seconds = (int) (totalMillis / 1000);
            int minutes = seconds / 60;
            int hours = minutes / 60;
            timerText.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes % 60) + ":" + String.format("%02d", seconds % 60));

            Locale locale = new Locale("", TrafficHelper.getString(U_StartActivity.this, "mCountry"));
            countryNameView.setText(locale.getDisplayCountry());
            flagImage.setImageBitmap(loadAssetBitmap(U_StartActivity.this, TrafficHelper.getString(U_StartActivity.this, "mCountry").toLowerCase() + ".webp"));
            // Re-posts itself every second, so the display keeps updating until the task is
            // removed from timerHandler.
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Only a call while the timer is stopped starts it; later calls leave the running timer alone.
     */
    public void startTimer() {
        if (timerState == 0) {
            timerState = 1;
            timerBaseMillis = SystemClock.uptimeMillis();
            // A delay of 0 runs the first tick as soon as the main queue reaches it.
            timerHandler.postDelayed(timerTask, 0);
            // Adds the time stored by the last tick to the running total. refreshState's IDLE case
            // zeroes elapsedMillis, so a start that follows IDLE adds nothing here.
            accumulatedMillis += elapsedMillis;
        }
    }

    /**
     * Taken from SystemClock.uptimeMillis, which stops during deep sleep, so time spent asleep is
     * not counted in the display.
     */
    private long timerBaseMillis = 0;
    long elapsedMillis = 0;
    long totalMillis = 0;
    long accumulatedMillis = 0;
    /**
     * When true, the next CONNECTED update shows a toast and clears this flag; confirming a
     * disconnect sets it back.
     */
    boolean toastNotification = true;

    public void applyTrafficLimits(long uploadBytes, long downloadBytes) {
        TrafficLimiter.apply(uploadBytes, false);
        TrafficLimiter.apply(downloadBytes, false);
    }

    /**
     * Asynchronous: the callback stores the state, then picks its case from ConnectionStateMap.
     * The fetchLocation call that follows leaves the views unchanged on both success and failure.
     */
    public void refreshState() {
        VpnSdk.getVpnState(new ResultCallback<VPNState>() {
            @Override
            @SuppressLint("WrongConstant")
            public void onSuccess(VPNState state) {
                U_StartActivity.this.vpnState = state;
                switch (U_StartActivity.ConnectionStateMap.caseByOrdinal[state.ordinal()]) {
                    case 1: {
                        // Stops the timer, so the next connection counts from 00:00:00.
                        U_StartActivity.this.timerHandler.removeCallbacks(U_StartActivity.this.timerTask);
                        U_StartActivity.this.timerState = 0;
                        U_StartActivity.this.elapsedMillis = 0;
                        U_StartActivity.this.updateConnectionUi();
                        U_StartActivity.this.connectButton.setEnabled(true);
                        U_StartActivity.this.connectionStateText.setText(R.string.disconnected);
                        U_StartActivity.this.timerText.setVisibility(View.GONE);
                        U_StartActivity.this.showStatusText();
                        U_StartActivity.this.connectButton.setImageResource(R.drawable.off);
                        return;
                    }
                    // startTimer acts only while the timer is stopped, so the CONNECTED result
                    // that arrives every 10 seconds does not reset the timer base.
                    case 2: {
                        U_StartActivity.this.downloadingText.setVisibility(View.VISIBLE);
                        U_StartActivity.this.uploadingText.setVisibility(View.VISIBLE);
                        U_StartActivity.this.updateConnectionUi();
                        U_StartActivity.this.connectButton.setEnabled(true);
                        U_StartActivity.this.connectionStateText.setText(R.string.connected);
                        U_StartActivity.this.startTimer();
                        U_StartActivity.this.timerText.setVisibility(View.VISIBLE);
                        U_StartActivity.this.showStatusText();
                        U_StartActivity.this.connectButton.setImageResource(R.drawable.on);
                        return;
                    }
                    // All three connecting states show the connecting label and the off image, and
                    // start a new poll thread.
                    case 3:
                    case 4:
                    case 5: {
                        U_StartActivity.this.updateConnectionUi();
                        U_StartActivity.this.connectionStateText.setText(R.string.connecting);
                        U_StartActivity.this.connectButton.setEnabled(true);
                        U_StartActivity.this.timerText.setVisibility(View.GONE);
                        U_StartActivity.this.startConnectingPoll();
                        U_StartActivity.this.connectButton.setImageResource(R.drawable.off);
                        return;
                    }
                    // Paused changes only the label and image and leaves the timer as it was.
                    case 6: {
                        U_StartActivity.this.connectionStateText.setText(R.string.paused);
                        U_StartActivity.this.connectButton.setImageResource(R.drawable.on);
                        return;
                    }
                }
            }

            @Override
            public void onError(VpnException e) {

            }
        });
        this.fetchLocation(new ApiCallback<String>() {
            @Override
            public void success(String location) {
                U_StartActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void failure(ApiException apiException) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only when the exit ad's callback completes; the ivBack button set in
        // onCreate routes here as well.
        AdManager.getInstance(this).showExitAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                U_StartActivity.this.finish();
            }
        }, "", AdConfig.exitAdKey);
    }

    TextView countryNameView;

    /**
     * A true result from toggleVpn opens the disconnect dialog, while false refreshes the state
     * and then calls startConnection. Any failure shows the exception message as a long toast.
     */
    public void onConnectBtnClick(View view) {
        this.toggleVpn(new ApiCallback<Boolean>() {
            @Override
            @SuppressLint("WrongConstant")
            public void failure(ApiException exception) {
                Toast.makeText(getApplicationContext(), "" + exception.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(Boolean state) {
                if (state) {
                    U_StartActivity.this.buttonLabel = "Disconnect";
                    U_StartActivity.this.showDisconnectDialog();
                } else {
                    U_StartActivity.this.buttonLabel = "Connect";
                    U_StartActivity.this.refreshState();
                    startConnection();
                }
            }
        });

    }


    /**
     * The views are bound before setupVpnClient and any automatic connection, because refreshState
     * and the loops write to them. The stats loop is started last, once statsHandler exists.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.u_activity_start);
        AdConfig.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "1", AdConfig.nativeIds[1], "");
        AdConfig.getInstance(this).showHeaderAnimation(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                U_StartActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.name)).setText("Global Vpn");
        ((TextView) findViewById(R.id.name)).setSelected(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.downloadingText = findViewById(R.id.downloading);
        this.uploadingText = findViewById(R.id.uploading);
        this.vpnDetailsView = findViewById(R.id.vpn_details);
        this.timerText = findViewById(R.id.tv_timer);
        this.connectButton = findViewById(R.id.connect_btn);
        this.connectionStateText = findViewById(R.id.connection_state);
        this.flagImage = findViewById(R.id.flag_image);
        countryNameView = findViewById(R.id.flag_name);
        this.setupVpnClient();

        // Stores the "c" extra in U_MainActivity's static field; when it is present, a connection
        // starts straight away.
        U_MainActivity.selectedServer = getIntent().getStringExtra("c");
        if (U_MainActivity.selectedServer != null){
            this.startConnection();
        }

        this.findViewById(R.id.connect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the label's visible text, so connecting is refused while the country
                // label still reads "Select Country".
                if (countryNameView.getText().toString().equals("Select Country")) {
                    Toast.makeText(U_StartActivity.this, "Please select country first!!!", Toast.LENGTH_SHORT).show();
                } else {
                    U_StartActivity.this.onConnectBtnClick(view);
                }
            }
        });
        vpnDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                U_StartActivity.this.openServerList();
            }
        });
        // Auto-connects when the stored "connectStart" value is "on", handling the result the same
        // way as onConnectBtnClick.
        if (Prefs.contains("connectStart") && Prefs.getString("connectStart", "").equals("on")) {
            this.toggleVpn(new ApiCallback<Boolean>() {
                @Override
                @SuppressLint("WrongConstant")
                public void failure(ApiException exception) {
                    Toast.makeText(getApplicationContext(), "" + exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void success(Boolean state) {
                    if (state) {
                        U_StartActivity.this.buttonLabel = "Disconnect";
                        U_StartActivity.this.showDisconnectDialog();
                    } else {
                        U_StartActivity.this.buttonLabel = "Connect";
                        U_StartActivity.this.refreshState();
                        startConnection();
                    }
                }
            });
        }
        // Built on the main thread's looper, since onCreate runs there, so updateTrafficStats can
        // write to views directly.
        statsHandler = new Handler();
        scheduleStatsUpdate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh, timer and stats loops, which otherwise outlive the screen.
        this.mainHandler.removeCallbacks(this.refreshTask);
        this.timerHandler.removeCallbacks(this.timerTask);
        // Passing null clears every pending stats update, whichever Runnable instance was queued.
        this.statsHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are reloaded on every resume, not only on the first creation.
        AdConfig.getInstance(this).loadAd(this, AdConfig.adIds[1], "");
        AdManager.getInstance(this).loadInterstitial(this, AdConfig.adIds[2], "");
    }

    public abstract void refreshData();

    /**
     * Called from onCreate when a "c" extra is present, and after toggleVpn reports false.
     */
    public abstract void startConnection();

    /**
     * The dialog cannot be cancelled, so it closes only through yes or no. Yes calls stopVpn and
     * re-arms the connected toast; no leaves the connection running.
     */
    public void showDisconnectDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.u_dialogdisconnect);
        TextView textView = dialog.findViewById(R.id.tvno);
        dialog.findViewById(R.id.tvyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                U_StartActivity.this.stopVpn();
                toastNotification = true;
                Toast.makeText(U_StartActivity.this, "Server disconnected!!!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(U_StartActivity.this, "VPN remains connected!!!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public abstract void stopVpn();

    /**
     * Called on every refreshState.
     */
    public abstract void fetchLocation(ApiCallback<String> callback);

    @SuppressLint("WrongConstant")
    public void showStatusText() {
        this.connectionStateText.setVisibility(View.VISIBLE);
    }

    /**
     * Its Boolean result decides between showing the disconnect dialog and starting a connection.
     */
    public abstract void toggleVpn(ApiCallback<Boolean> callback);

}
