/*
 * Binds each TileItem's title and icon, and forwards clicks, long presses and delete-badge taps to
 * the listener by current index; the adapter changes no data itself. The delete badge follows the
 * static U_MainActivity.editingTiles at bind time, so switching edit mode shows or hides badges
 * only after the adapter is notified to rebind.
 */
package data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.ui.activities.U_MainActivity;

import java.util.ArrayList;

/**
 * The start page's site tiles: icon ("drawable/&lt;name&gt;") and title. A tap opens a tile, a long
 * press starts edit mode, in which each tile shows a delete badge.
 */
public class TileAdapter extends RecyclerView.Adapter<TileAdapter.Holder> {
    private final Context context;
    private final ArrayList<TileItem> items;
    private final OnTileClickListener listener;

    public interface OnTileClickListener {
        void onTileClick(int position);

        void onTileLongClick(int position);

        void onTileDelete(int position);
    }

    public TileAdapter(Context context, ArrayList<TileItem> items, OnTileClickListener listener) {
        this.context = context;
        // The caller's list, not a copy, so the indices given to the listener point into it.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.u_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TileItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The image string is a full resource name, so no default type is passed and
        // "drawable/facebook" resolves in this package; an unknown name gives 0, which leaves the
        // icon blank.
        holder.icon.setImageResource(context.getResources().getIdentifier(item.getImage(), null, context.getPackageName()));
        holder.delete.setVisibility(U_MainActivity.editingTiles ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the index is current; it can be RecyclerView.NO_POSITION,
                // which is -1, while an update is pending.
                listener.onTileClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onTileLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                return true;
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTileDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon, delete;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.tile_icon);
            title = view.findViewById(R.id.tile_title);
            delete = view.findViewById(R.id.tile_delete);
        }
    }
}
