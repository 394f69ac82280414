/*
 * Lists saved bookmarks from BookmarkDatabase with the last row returned by the query at the top,
 * lets the user delete one, and returns a chosen website to the calling screen. onCreate copies
 * all rows into the bookmarks list, reverses it and binds it through BookmarkAdapter, with this
 * activity as the delete listener. A delete removes rows from the table, then refills the list
 * from a fresh query and attaches a new adapter, so the screen matches the table after each
 * delete. The empty view is shown whenever the list has no rows, and leaving through back waits
 * for the interstitial to be dismissed.
 */
package com.ralvirex.vpn.global.freeproxy.Book;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AdManager;

import java.util.ArrayList;
import java.util.Collections;

import model.BookmarkItem;

public class U_BookmarkActivity extends AppCompatActivity implements BookmarkAdapter.OnDeleteListener {
    ListView bookmarkList;
    /**
     * Holds rows in display order, the reverse of the query order; positions from both the adapter
     * and the item click index into it.
     */
    ArrayList<BookmarkItem> bookmarks;
    BookmarkAdapter adapter;
    BookmarkDatabase database;
    RelativeLayout emptyView;
    String selectedWebsite;
    String selectedTitle;

    @Override
    public void onDeleteClick(int pos) {

        // This check sees the list as it was before the delete; the check after the reload sets
        // the final visibility.
        if (bookmarks.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        selectedTitle = bookmarks.get(pos).getTitle();
        selectedWebsite = bookmarks.get(pos).getWebsite();

        // Deletes by website only, so every bookmark with that website is removed, not just the
        // tapped one.
        database.deleteByWebsite(selectedWebsite);

        bookmarks.clear();
        for (BookmarkItem item : database.getAllBookmarks()) {
            bookmarks.add(item);
        }

        // Reversing again keeps the same display order as onCreate, so positions keep meaning the
        // same rows.
        Collections.reverse(bookmarks);
        // A new adapter is built over the refilled list, with this activity still as the delete
        // listener.
        adapter = new BookmarkAdapter(U_BookmarkActivity.this, bookmarks, U_BookmarkActivity.this);
        bookmarkList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (bookmarks.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // finish runs in onAdDismissed, so the screen closes only after that callback fires, not
        // at the moment back is pressed.
        AdManager.getInstance(U_BookmarkActivity.this).showInterstitial( R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onAdDismissed() {
                finish();

            }

        }, "", AdConfig.exitPlacement);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u_activity_bookmark2);

        AdConfig.getNativeLoader(this).loadNative((ViewGroup) findViewById(R.id.native_container), "e9e9e9","2", AdConfig.nativeKeys[2], "");
        AdConfig.getNativeLoader(this).loadHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 4);

        ImageView iv_back = findViewById(R.id.ivBack);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed so it gets the same ad-then-finish
                // behavior.
                onBackPressed();
            }
        });

        TextView tv_name = findViewById(R.id.name);
        tv_name.setText("BookMark");
        ((TextView) findViewById(R.id.name)).setSelected(true);
        try {
            database = new BookmarkDatabase(U_BookmarkActivity.this);
        } catch (SQLiteException e) {
        }

        emptyView = findViewById(R.id.noBookmarkFound);
        bookmarkList = findViewById(R.id.listView);
        bookmarks = new ArrayList<>();
        bookmarks.clear();
        for (BookmarkItem item : database.getAllBookmarks()) {
            bookmarks.add(item);
        }

        if (bookmarks.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Reversed after the empty check, which is fine because reversing does not change the
        // size.
        Collections.reverse(bookmarks);
        adapter = new BookmarkAdapter(this, bookmarks, U_BookmarkActivity.this);
        bookmarkList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        bookmarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The caller must read the website back under the same "some_key" extra. position
                // is in the reversed list.
                returnIntent.putExtra("some_key", bookmarks.get(position).getWebsite());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Show banner ads
        AdManager.getInstance(U_BookmarkActivity.this).showBanner( this, AdConfig.bannerKeys[2], "");

    }
}
