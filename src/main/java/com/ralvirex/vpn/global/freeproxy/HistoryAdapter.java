/*
 * Binds each BookmarkItem's title and website to a row and forwards taps to the listener by index.
 * The adapter removes nothing itself, so deleting is up to the listener, which must also update
 * the shared list and notify the adapter. Positions are read when a tap happens, not when the row
 * was bound.
 */
package com.ralvirex.vpn.global.freeproxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.BookmarkItem;

/**
 * History rows (title and address) in the order given; a tap opens the row, its delete icon
 * removes it.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the indices the listener receives point into this same
     * list.
     */
    private final ArrayList<BookmarkItem> items;
    private final OnHistoryClickListener listener;

    public interface OnHistoryClickListener {
        void onHistoryClick(int position);

        void onHistoryDelete(int position);
    }

    public HistoryAdapter(Context context, ArrayList<BookmarkItem> items, OnHistoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.u_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.url.setText(items.get(position).getWebsite());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition at tap time gives the row's current index after earlier
                // insertions or removals; while an update is pending it can be
                // RecyclerView.NO_POSITION, which is -1.
                listener.onHistoryClick(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same tap-time index lookup as the row tap, so deleting several rows one
                // after another reports correct positions.
                listener.onHistoryDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, url;
        final ImageView delete;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.history_title);
            url = view.findViewById(R.id.history_url);
            delete = view.findViewById(R.id.history_delete);
        }
    }
}
