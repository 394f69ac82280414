/*
 * Shows a two-column grid of the pictures found in a fixed folder on external storage, with a
 * picture and video tab pair that switches to U_MyCreationVideoActivity. onCreate scans the folder
 * with loadPictures into picPaths, shows the empty view when nothing qualifies, and hands the list
 * to MyCreationImageAdapter. The static emptyView is set during onCreate and cleared in onDestroy
 * only while it still belongs to this instance. Back press, the back arrow and the create-new
 * button all go through the interstitial, and the screen finishes only once that is dismissed.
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

public class U_MyCreationPicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This field is static, so it holds the empty view of the most recently created instance
     * until that instance is destroyed.
     */
    public static FrameLayout emptyView;
    RecyclerView recyclerView;
    MyCreationImageAdapter adapter;
    LinearLayout picTab, videoTab;
    public LinearLayout noImageLayout;
    TextView picTabText, videoTabText;
    /**
     * After loadPictures the paths are in descending path order; the adapter is given this list.
     */
    public ArrayList<String> picPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_my_creation_pic);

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

        picPaths.clear();
        // The folder is the external storage root plus the folder name from the nin string
        // resource.
        loadPictures(new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.nin) + "/"));
        noImageLayout = findViewById(R.id.no_image);
        emptyView = findViewById(R.id.empty_view);
        // Visibility is decided from the scan result, before the adapter is attached.
        if (picPaths.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.btn_createnew)).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        adapter = new MyCreationImageAdapter(U_MyCreationPicActivity.this, picPaths);
        recyclerView.setAdapter(adapter);
        adapter.refresh();

        // The picture tab only restyles the tabs, since this screen already shows pictures.
        picTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picTab.setBackground(getResources().getDrawable(R.drawable.picturessss));
                videoTab.setBackground(getResources().getDrawable(R.drawable.whatscard));
                picTabText.setTextColor(Color.parseColor("#FFFFFF"));
                videoTabText.setTextColor(Color.parseColor("#000000"));

            }
        });

        // Restyles the tabs, starts the video screen with no transition animation, then finishes
        // this one so the two screens don't stack.
        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoTab.setBackground(getResources().getDrawable(R.drawable.videossrec));
                picTab.setBackground(getResources().getDrawable(R.drawable.whatscard));
                picTabText.setTextColor(Color.parseColor("#000000"));
                videoTabText.setTextColor(Color.parseColor("#FFFFFF"));
                Intent intent = new Intent(U_MyCreationPicActivity.this, U_MyCreationVideoActivity.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

    }

    /**
     * Adds to picPaths each listed file larger than 1024 bytes whose path contains ".jpg", ".png"
     * or ".jpeg", then orders them by path descending. For example, a.jpg of 2000 bytes, b.png of
     * 500 bytes and c.txt of 5000 bytes yield only a.jpg. The test looks at the whole path text,
     * not just the ending.
     */
    private void loadPictures(File dir) {
        File[] files = dir.listFiles();

        // listFiles gives null when the path is not a readable directory; picPaths then stays
        // empty and the empty view is shown.
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File myFile = new File(path);
                if (myFile.length() > 1024) {
                    if (myFile.toString().contains(".jpg") || myFile.toString().contains(".png") || myFile.toString().contains(".jpeg")) {
                        picPaths.add(path);
                    }
                }
                // Prints every listed path, whether it was kept or not.
                System.out.println(path);

            }
            // The backwards loop order doesn't affect the result because the list is sorted here;
            // sorting then reversing puts "b.jpg" before "a.jpg".
            Collections.sort(picPaths);
            Collections.reverse(picPaths);

        } else {

            System.out.println("Empty Folder");
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


        // Show banner ads
        AdManager.getInstance(U_MyCreationPicActivity.this).showBanner( this, AdConfig.bannerKeys[2], "");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets this screen be freed, unless a newer one already holds the static field.
        if (emptyView == findViewById(R.id.empty_view)) emptyView = null;
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(U_MyCreationPicActivity.this).showInterstitial( R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdDismissed() {
               finish();

            }

        }, "", AdConfig.exitPlacement);
    }

    @Override
    public void onClick(View view) {
        // Only btn_createnew is registered with this listener in this class; the back arrow has
        // its own listener set in onCreate.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_createnew:
                // Both cases go through the interstitial and finish when it is dismissed.
                onBackPressed();
                break;
        }
    }
}
