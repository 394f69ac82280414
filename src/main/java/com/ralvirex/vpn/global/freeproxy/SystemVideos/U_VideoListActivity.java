/*
 * Shows a vertical list of the device's videos and opens the player for a tapped item once an
 * interstitial ad is closed. onCreate loads the header and native ads, creates the shared static
 * videoList and calls setupRecyclerView. That method wires the RecyclerView and calls loadVideos,
 * which queries the media store, passes videoList to VideoListHelper.collectVideos and binds a
 * VideoListAdapter to that same list. The player screen reads this static list by the index sent
 * as the "pos" extra. A storage permission grant runs setupRecyclerView again, which rebuilds the
 * adapter.
 */
package com.ralvirex.vpn.global.freeproxy.SystemVideos;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.VideoItem;
import com.ralvirex.vpn.global.freeproxy.VideoListHelper;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;
import java.util.HashSet;

public class U_VideoListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Static so that U_VideoPlayActivity can index the same list; every onCreate of this screen
     * replaces it with a new empty list.
     */
    public static ArrayList<VideoItem> videoList;
    RelativeLayout emptyLayout;
    VideoListAdapter adapter;

    public void loadVideos() {
        if (videoList.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        HashSet<String> pathSet = new HashSet<>();
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME
        };

        // Asks for the DATA and DISPLAY_NAME columns of every external video, with no selection
        // and no sort order; only DATA is read below.
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
        );
        try {
            cursor.moveToFirst();
            // Each row's file path goes into pathSet, so a path that repeats across rows is kept
            // once.
            do {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                String path = cursor.getString(column_index);
                pathSet.add(path);
            } while (cursor.moveToNext());
        }catch (Exception e ){
            e.printStackTrace();
        } finally {
            // Closed on failure too, such as an empty store, where reading the first row throws.
            if (cursor != null) cursor.close();
        }
        

        // The adapter below gets this same videoList object, so whatever collectVideos leaves in
        // it is what the rows show and what the player indexes.
        new VideoListHelper().collectVideos(this, videoList);

        // Every call builds a new adapter that replaces the earlier one, including the call made
        // after a permission grant.
        adapter = new VideoListAdapter(this, videoList);
        recyclerView.setAdapter(adapter);
        if (videoList.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

        // Show an interstitial ad before opening the player
        adapter.setItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // The clicked position is only sent as "pos" from onAdClosed, so the player is
                // started from the ad's close callback and not directly from the tap.
                AdConfig adConfig =  AdConfig.getInstance(U_VideoListActivity.this);
                adConfig.showInterstitialAd(R.mipmap.ic_launcher, U_VideoListActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), U_VideoPlayActivity.class);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialPlacement);
            }
        });
    }



    /**
     * Must run after setContentView because it looks up recycler_view; it ends by loading the
     * videos, so calling it again reloads the whole list.
     */
    public void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadVideos();
    }

    @Override
    public void onBackPressed() {

        // finish is called only from the exit ad's close callback, not directly on the back press.
        AdManager.getInstance(U_VideoListActivity.this).showExitAd(R.mipmap.ic_launcher, U_VideoListActivity.this, new AdCallback() {
            @Override
            public void onAdClosed() {
               finish();
                }
        }, "", AdConfig.exitPlacement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.u_activity_video);
        AdConfig adConfig = AdConfig.getInstance(U_VideoListActivity.this);
        adConfig.loadNativeAd((ViewGroup) findViewById(R.id.native_container), "e9e9e9", "2", AdConfig.nativePlacements[2], "");
        adConfig.loadHeaderAd(U_VideoListActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);


        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.name))
                .setText("Videos");
        ((TextView) findViewById(R.id.name)).setSelected(true);
        emptyLayout = findViewById(R.id.text);
        // Created before setupRecyclerView, because loadVideos reads its size and passes it to the
        // adapter.
        videoList = new ArrayList<>();
        setupRecyclerView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 0 for READ_EXTERNAL_STORAGE. On a grant, a new adapter is
        // built.
        if (requestCode == 0 && grantResults.length > 0 && permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
            // A denial only shows a toast and the list stays as it was.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
                return;
            }
            setupRecyclerView();
        }
    }

    /**
     * Ad loads repeat on every resume, including the return from the player, not only on creation.
     */
    protected void onResume() {
        super.onResume();
        AdConfig adConfig = AdConfig.getInstance(U_VideoListActivity.this);
        adConfig.loadBanner(U_VideoListActivity.this, AdConfig.bannerPlacements[1], "");
        AdManager.getInstance(U_VideoListActivity.this).loadInterstitial(U_VideoListActivity.this, AdConfig.bannerPlacements[2], "");
    }
}
