/*
 * Binds VideoItem entries to rows that show a title, a formatted size and a thumbnail loaded with
 * Glide. Row taps go to a listener set by the owning screen. The adapter keeps a reference to the
 * caller's list rather than a copy, so the caller's changes appear after a notify call.
 */
package com.ralvirex.vpn.global.freeproxy.SystemVideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.VideoItem;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    Context context;

    ArrayList<VideoItem> videos;
    /**
     * Has to be set before any row is tapped, because each row's click calls it directly.
     */
    public VideoListAdapter.OnItemClickListener itemClickListener;
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView thumbnail;
        TextView titleText;
        TextView sizeText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            sizeText = itemView.findViewById(R.id.duration);
            thumbnail = itemView.findViewById(R.id.iv);
            itemLayout = itemView.findViewById(R.id.qw);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position; during layout changes it can be RecyclerView.NO_POSITION (-1).
                    itemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public void setItemClickListener(VideoListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.VideoViewHolder holder, final int position) {
        holder.titleText.setSelected(true);
        holder.titleText.setText(videos.get(position).getTitle());
        // The size string is parsed as a byte count, so "5242880" is shown as "5 MB"; a
        // non-numeric value throws NumberFormatException here.
        String size = formatFileSize(Long.parseLong(videos.get(position).getSize()));
        holder.sizeText.setText(size);
        // The thumbnail is loaded from the item's URI string with the adapter's context.
        Glide.with(context).load(videos.get(position).getUri()).into(holder.thumbnail);

    }

    @Override
    public VideoListAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.u_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Uses whole-number division in 1024 steps, so 1572864 gives "1 MB" and 1023 gives "1023 B". A
     * negative size matches no range and falls through to "<n> Bytes".
     */
    private String  formatFileSize(long size) {
        if (size >= 0L && size < 1024L) {
            return size + " B";
        }
        if (size >= 1024L && size < 1048576L) {
            return size / 1024L + " KB";
        }
        if (size >= 1048576L && size < 1073741824L) {
            return size / 1048576L + " MB";
        }
        if (size >= 1073741824L && size < 1099511627776L) {
            return size / 1073741824L + " GB";
        }
        if (size >= 1099511627776L) {
            return size / 1099511627776L + " TB";
        }
        return size + " Bytes";
    }
}
