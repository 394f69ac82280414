/*
 * onCreate wires the shared layout: it sets the title text, hides the parent of the pic view, and
 * makes both the back arrow and the create-new button act as back. loadPictures fills picPaths
 * before the empty view's visibility is chosen. That same list goes to MyCreationImageAdapter
 * without being copied.
 */
package com.ralvirex.vpn.global.freeproxy.WhatsApp;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.MyCreation.MyCreationImageAdapter;
import com.ralvirex.vpn.global.freeproxy.MyCreation.U_MyCreationPicActivity;
import com.ralvirex.vpn.global.freeproxy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The pictures of WhatsApp's status folder in a two-column grid, shown like the My Creation
 * pictures (same layout and adapter, without the pictures/videos switch).
 */
public class U_WhatsAppPicActivity extends AppCompatActivity {
    public ArrayList<String> picPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_my_creation_pic);
        ((TextView) findViewById(R.id.name)).setText("WhatsApp");
        ((View) findViewById(R.id.pic).getParent()).setVisibility(View.GONE);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        findViewById(R.id.ivBack).setOnClickListener(back);
        findViewById(R.id.btn_createnew).setOnClickListener(back);

        loadPictures(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        // The shared adapter's delete shows this screen's empty view once the last picture goes.
        U_MyCreationPicActivity.emptyView = findViewById(R.id.empty_view);
        // This must follow loadPictures; a missing or empty folder leaves picPaths empty and the
        // empty view visible.
        U_MyCreationPicActivity.emptyView.setVisibility(picPaths.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new MyCreationImageAdapter(this, picPaths));
    }

    /** The folder's pictures over 1024 bytes, by descending path as in My Creation. */
    private void loadPictures(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            // listFiles gives null when the folder is absent or unreadable, which leaves the list
            // empty.
            return;
        }
        for (File file : files) {
            String path = file.toString();
            // The tests are case-sensitive substrings of the whole path, so "a.JPG" is skipped;
            // files of 1024 bytes or less are skipped too.
            if (file.length() > 1024 && (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg"))) {
                picPaths.add(path);
            }
        }
        // An ascending sort followed by a reverse puts "/x/b.jpg" before "/x/a.jpg".
        Collections.sort(picPaths);
        Collections.reverse(picPaths);
    }
}
