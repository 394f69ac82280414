/*
 * The video version of the picture screen: it scans the same external folder for .mp4 files, shows
 * them in a two-column grid through MyCreationVideoAdapter, and shows the empty view when none
 * qualify. The picture tab starts U_MyCreationPicActivity and finishes this screen, while the
 * video tab only restyles. The paths live in a static list shared by every instance, which
 * onCreate clears and refills before the adapter is created. As with pictures, back, the arrow and
 * the create-new button finish only after the interstitial is dismissed.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class U_MyCreationVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This field is static, so it holds the empty view of the most recently created instance
     * until that instance is destroyed.
     */
    public static FrameLayout emptyView;
    RecyclerView recyclerView;
    MyCreationVideoAdapter adapter;
    LinearLayout picTab, videoTab;
    public LinearLayout noImageLayout;
    TextView picTabText, videoTabText;
    /**
     * Static, so the list outlives this activity and is shared by all its instances.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_my_creation_vid);

        AdConfig.getNativeLoader(this).loadNative((ViewGroup) findViewById(R.id.native_container), "e9e9e9","2", AdConfig.nativeKeys[2], "");
        AdConfig.getNativeLoader(this).loadHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        ImageView iv_back = findViewById(R.id.ivBack);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView tv_name = findViewById(R.id.name);
        tv_name.setText("My Creation");
        ((TextView) findViewById(R.id.name)).setSelected(true);

        // Replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        picTab = findViewById(R.id.pic);
        videoTab = findViewById(R.id.vide);
        picTabText = findViewById(R.id.tvLeft);
        videoTabText = findViewById(R.id.tvRight);

        // Needed because the static list still holds paths from earlier instances; without it each
        // visit would add duplicates.
        videoPaths.clear();
        // Same folder as the picture screen: the external storage root plus the nin string
        // resource name.
        loadVideos(new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.nin) + "/"));
        noImageLayout = findViewById(R.id.no_image);
        emptyView = findViewById(R.id.empty_view);
        if (videoPaths.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.btn_createnew)).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        adapter = new MyCreationVideoAdapter(U_MyCreationVideoActivity.this, videoPaths);
        recyclerView.setAdapter(adapter);
        adapter.refresh();

        // Restyles the tabs, starts the picture screen with no transition animation, and finishes
        // this one.
        picTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picTab.setBackground(getResources().getDrawable(R.drawable.picturessss));
                videoTab.setBackground(getResources().getDrawable(R.drawable.whatscard));
                picTabText.setTextColor(Color.parseColor("#FFFFFF"));
                videoTabText.setTextColor(Color.parseColor("#000000"));
                Intent intent = new Intent(U_MyCreationVideoActivity.this, U_MyCreationPicActivity.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

            }
        });

        // Only restyles the tabs, since this screen already shows videos.
        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoTab.setBackground(getResources().getDrawable(R.drawable.videossrec));
                picTab.setBackground(getResources().getDrawable(R.drawable.whatscard));
                picTabText.setTextColor(Color.parseColor("#000000"));
                videoTabText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

    }

    /**
     * Adds each listed file larger than 1024 bytes whose path contains ".mp4"; a 3000-byte
     * clip.mp4 is kept and a 900-byte one is not. Unlike the picture scan, the result is sorted
     * ascending by path and not reversed.
     */
    private void loadVideos(File videos) {
        File[] videoList = videos.listFiles();
        // A null listing from a missing or unreadable folder leaves videoPaths empty, so the empty
        // view is shown.
        if (videoList != null) {
            for (int i = videoList.length - 1; i >= 0; i--) {
                String path = videoList[i].toString();
                File myFile = new File(path);
                if (myFile.length() > 1024) {
                    if (myFile.toString().contains(".mp4")) {
                        videoPaths.add(path);
                    }
                }
                // Prints every listed path, whether it was kept or not.
                System.out.println(path);

            }
            Collections.sort(videoPaths);
        } else
            System.out.println("Empty Folder");
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Show banner ads
        AdManager.getInstance(U_MyCreationVideoActivity.this).showBanner( this, AdConfig.bannerKeys[2], "");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets this screen be freed, unless a newer one already holds the static field.
        if (emptyView == findViewById(R.id.empty_view)) emptyView = null;
    }

    @Override
    public void onBackPressed() {
        // Finishing waits for onAdDismissed, not for the back press itself.
        AdManager.getInstance(U_MyCreationVideoActivity.this).showInterstitial( R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdDismissed() {
                finish();

            }

        }, "", AdConfig.exitPlacement);
    }

    @Override
    public void onClick(View view) {
        // Only btn_createnew is registered with this listener in this class; the arrow uses its
        // own listener.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_createnew:
                onBackPressed();
                break;
        }
    }

}
