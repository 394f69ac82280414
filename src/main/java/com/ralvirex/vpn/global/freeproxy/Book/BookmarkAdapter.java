/*
 * Builds one list row per bookmark, showing its title, website and a thumbnail, and passes delete
 * taps back to the owner through OnDeleteListener. Rows are read from the caller's list by
 * position, so the list order is the order shown, and the position given to onDeleteClick indexes
 * into that same list. Each getView call stores the new row's child views in the fields, so those
 * fields point only at the most recently built row.
 */
package com.ralvirex.vpn.global.freeproxy.Book;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvirex.vpn.global.freeproxy.R;

import java.io.File;
import java.util.ArrayList;

import model.BookmarkItem;

public class BookmarkAdapter extends ArrayAdapter<BookmarkItem> {
    private final Context context;
    /**
     * The same list handed to the superclass, read directly in getView; changes the owner makes to
     * it appear after notifyDataSetChanged.
     */
    private ArrayList<BookmarkItem> items;
    OnDeleteListener listener;
    ImageView deleteButton;
    TextView titleView;
    TextView urlView;
    ImageView thumbnailView;

    @Override
    public int getPosition(@Nullable BookmarkItem item) {
        return super.getPosition(item);
    }

    public BookmarkAdapter(Context context, ArrayList<BookmarkItem> items, OnDeleteListener listener) {
        super(context, R.layout.u_book_list_item, items);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view argument is not used, so a new row is inflated on every call.
        final View rowView = inflater.inflate(R.layout.u_book_list_item, parent, false);
        deleteButton = rowView.findViewById(R.id.singledelete);
        titleView = rowView.findViewById(R.id.title);
        urlView = rowView.findViewById(R.id.url);
        thumbnailView = rowView.findViewById(R.id.image);

        // String.valueOf turns a null image into the text "null", which is then looked up like any
        // other name.
        String image = String.valueOf(items.get(position).getImage());
        String filePath = context.getFilesDir().toString();
        // A thumbnail is first looked for as a file named by the image value inside a ".thumbs"
        // folder under the app's private files directory.
        File thumbDir = new File(filePath + "/" + ".thumbs");
        File myImageFile = new File(thumbDir, image);
        if (myImageFile.exists()) {
            thumbnailView.setImageBitmap(BitmapFactory.decodeFile(thumbDir + "/" + image));
        } else {
            // Otherwise a value such as "drawable/x" is resolved as a resource name in this
            // package; any other value leaves the image as the layout set it.
            if (image.contains("drawable/") || image.contains("mipmap/")) {
                thumbnailView.setImageResource(context.getResources().getIdentifier(image, null, context.getPackageName()));
            }
        }

        titleView.setSelected(true);
        titleView.setText(items.get(position).getTitle());
        urlView.setSelected(true);
        urlView.setText(items.get(position).getWebsite());
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when this row is built, so it is the row's index in the
                // list at that time.
                listener.onDeleteClick(position);
            }
        });
        return rowView;
    }


    @Override
    public void setNotifyOnChange(boolean notifyOnChange) {
        super.setNotifyOnChange(notifyOnChange);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public interface OnDeleteListener {
        void onDeleteClick(int pos);
    }
}
