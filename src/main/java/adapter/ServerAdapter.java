/*
 * The adapter keeps its own copy of the server list, which setServers fills. Each row shows a flag
 * image read from assets and the country's display name, and a tap saves the code and starts
 * U_MainActivity. Only the country code of each Server is used.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;
import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_MainActivity;
import com.ralvirex.vpn.global.freeproxy.appcontent.Activities.U_StartActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Server;
import prefs.Prefs;

/**
 * One row per location: its flag and country name. A tap stores the country code under "mCountry"
 * and opens the VPN screen with it as extra "c", which connects there.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private final Context context;
    private final List<Server> servers = new ArrayList<>();

    public ServerAdapter(Context context) {
        this.context = context;
    }

    public void setServers(List<Server> list) {
        // Clearing and then copying means later edits to the caller's list are not seen until
        // setServers is called again; notifyDataSetChanged rebinds every row.
        servers.clear();
        servers.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.u_item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String country = servers.get(position).getCountry();
        // Locale.ENGLISH keeps lowercasing independent of the device language, so "IN" becomes
        // "in.webp" even on a Turkish-language device, where the default mapping would give a
        // dotless i.
        holder.flag.setImageBitmap(U_StartActivity.loadAssetBitmap(context, country.toLowerCase(Locale.ENGLISH) + ".webp"));
        // A Locale with only a region gives the country name in the device's language, e.g. "DE"
        // shows "Germany" on an English device.
        holder.name.setText(new Locale("", country).getDisplayCountry());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once, so the started screen already
                // reads the new country before the disk write finishes.
                context.getSharedPreferences(Prefs.FILE, Context.MODE_PRIVATE).edit().putString("mCountry", country).apply();
                context.startActivity(new Intent(context, U_MainActivity.class).putExtra("c", country));
            }
        });
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.server_flag);
            name = view.findViewById(R.id.server_name);
        }
    }
}
