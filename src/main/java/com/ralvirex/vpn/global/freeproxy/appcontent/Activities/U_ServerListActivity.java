/*
 * Lists the VPN locations returned by the backend in a RecyclerView, with native ad slots and a
 * loading animation around it. onCreate wires the views and shows the animation. onResume
 * registers a new connectivity receiver and onPause unregisters it. refreshServers, the only path
 * into loadServers, requests locations when online and otherwise shows the no-data view. A
 * successful load replaces serverList and gives it to the adapter; a failed load hides the
 * animation and shows no-data.
 */
package com.ralvirex.vpn.global.freeproxy.appcontent.Activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.VpnSdk;
import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdConfig;

import callback.ResultCallback;

import model.Server;

import exception.VpnException;

import response.ServerListResponse;

import adapter.ServerAdapter;

import receiver.ConnectivityReceiver;

import util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class U_ServerListActivity extends AppCompatActivity {

    private ServerAdapter serverAdapter;
    private RecyclerView recyclerView;
    private ArrayList<Server> serverList;
    private ConnectivityReceiver connectivityReceiver;
    private LinearLayout noDataLayout;
    private RelativeLayout animationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u_activity_free_server_list);

        // Both native slots load with the same styling arguments and AdConfig.ids[1].
        AdConfig.getInstance(this).loadNativeAd(findViewById(R.id.native_container), "e9e9e9", "1", AdConfig.ids[1], "");
        AdConfig.getInstance(this).loadNativeAd(findViewById(R.id.native_container2), "e9e9e9", "1", AdConfig.ids[1], "");
        AdConfig.getInstance(this).loadHeaderAnimation(this, findViewById(R.id.rl_anim_header), 4);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.name)).setText("Country Name");
        ((TextView) findViewById(R.id.name)).setSelected(true);

        // Fullscreen is requested after setContentView, on the activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        noDataLayout = findViewById(R.id.iv_nodata);
        recyclerView = findViewById(R.id.region_recycler_view);
        animationLayout = findViewById(R.id.animation_layout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity owns serverList and passes this same list to the adapter after every load.
        serverList = new ArrayList<>();
        serverAdapter = new ServerAdapter(this);
        recyclerView.setAdapter(serverAdapter);
        // The animation stays visible until a load ends. Offline never hides it.
        animationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume; each resume builds a new one,
        // so the two calls stay in step.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * When offline, only the no-data view changes, so the animation and any earlier list stay as
     * they are.
     */
    public void refreshServers() {
        if (NetworkUtils.isOnline(this)) {
            noDataLayout.setVisibility(View.GONE);
            loadServers();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the backend for locations asynchronously; views change only in the callbacks.
     */
    private void loadServers() {
        VpnSdk.getInstance()
                .getBackend().listLocations(new ResultCallback<ServerListResponse>() {
            @Override
            public void onSuccess(ServerListResponse serverResponse) {
                List<Server> result = serverResponse.getServers();
                // Each successful load replaces the list with the response.
                serverList.clear();
                // Copies each returned server into serverList one by one rather than keeping the
                // response's list.
                for (int i = 0; i < result.size(); i++) {
                    serverList.add(result.get(i));
                }
                serverAdapter.setServers(serverList);
                animationLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // The list is shown only after a successful load.
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(VpnException e) {
                // recyclerView visibility is left unchanged on error.
                animationLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
