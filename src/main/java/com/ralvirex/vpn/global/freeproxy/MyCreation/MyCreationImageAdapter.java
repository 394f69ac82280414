/*
 * Feeds a RecyclerView of saved creations from a list of file paths. Each bind loads a Glide
 * thumbnail, shows the file name and a formatted size, and wires the row. The popup button goes to
 * ImagePopupClickListener and the delete button to ImageDeleteClickListener. The thumbnail opens a
 * full-screen preview for image paths or an external video viewer otherwise. The adapter holds the
 * caller's list itself; the delete flow removes from it and calls notifyDataSetChanged, which
 * rebinds rows so the indexes the listeners captured match the list again.
 */
package com.ralvirex.vpn.global.freeproxy.MyCreation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvirex.vpn.global.freeproxy.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class MyCreationImageAdapter extends RecyclerView.Adapter<MyCreationImageAdapter.ImageViewHolder> {


    ArrayList<String> emptyPaths = new ArrayList<>();
    /**
     * Set on every bind, so with view recycling it holds the last row bound, not necessarily the
     * one on screen or tapped.
     */
    public int currentPosition;
    ArrayList<String> paths;
    Context context;
    SparseBooleanArray checkedStates;

    public MyCreationImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        checkedStates = new SparseBooleanArray(emptyPaths.size());
    }

    // Formats a byte count as bytes, KB or MB with thousands separators.
    public static String formatSize(long size) {
        String suffix = null;
        // Integer division drops the remainder at each step: 5,000,000 bytes gives 4882, which is
        // still at least 1024, so it becomes 4 with " MB".
        if (size >= 1024) {
            suffix = " KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = " MB";
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // A comma goes before every third digit from the right: 1023 bytes gives "1,023", and
        // 1,200,000,000 bytes gives 1144 MB, printed "1,144 MB". Values under 1000 get no comma.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }
        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        currentPosition = position;

        // Glide loads the file asynchronously, shows the launcher icon until the image arrives,
        // and crops it to fill the view.
        Glide.with(context)
                .load(paths.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop())
                .into(holder.thumbnail);

        holder.nameText.setSelected(true);
        holder.nameText.setText(new File(paths.get(position)).getName());
        File file = new File(paths.get(position));

        // File.length() returns 0 for a missing file, so such a row shows "0".
        holder.sizeText.setText(formatSize(file.length()));
        holder.popupButton.setOnClickListener(new ImagePopupClickListener(this, holder, position, file));
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(paths.get(position));
                // Image or video is decided by a case-sensitive substring test on the whole path,
                // so a name ending in ".JPG" falls through to the video viewer.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {

                    final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DF000000")));
                    dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;

                    // requestWindowFeature must run before setContentView, which this order keeps;
                    // Android throws if content was added first.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.cancel();
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.s_creation_image);
                    ImageView zoomView = dialog.findViewById(R.id.iv_creationzoom);

                    Glide.with(context)
                            .load(paths.get(position))
                            .into(zoomView);
                    dialog.show();
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // A content URI from the app's FileProvider, which the viewer may read through
                    // the grant; a file URI would be refused.
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }
            }
        });
        // The index is fixed at bind time and passed on to the confirm step, which removes that
        // entry from paths.
        holder.deleteButton.setOnClickListener(new ImageDeleteClickListener(this, position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the item's layout params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.s_mycreation_item, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    // Shows the list as it stands now.
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so each rebind reuses them instead of
     * searching the view tree again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, deleteButton, popupButton;
        TextView nameText, sizeText;
        FrameLayout container;

        public ImageViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.fl_creation_main);
            deleteButton = v.findViewById(R.id.ic_delete);
            thumbnail = v.findViewById(R.id.iv_img);
            nameText = v.findViewById(R.id.text_name);
            sizeText = v.findViewById(R.id.txt_size);
            popupButton = v.findViewById(R.id.ic_popup);
        }
    }
}
