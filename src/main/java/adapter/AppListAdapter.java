/*
 * Each cell is inflated from s_app_item and forced to the width and height given to the
 * constructor. Binding loads the icon with Glide, shows the name and routes taps to open, which
 * chooses between a web link, launching an installed package and opening its store page. The
 * adapter reads the caller's list directly, so changes to that list appear only after the caller
 * notifies the adapter.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.personal.adsdk.AdConfig;
import com.personal.adsdk.AppItem;
import com.ralvirex.vpn.global.freeproxy.R;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Grid of promoted apps: icon and name, cells sized by the given layout width and height. A tap
 * opens the app's link the way the exit screen's rate dialog does.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list itself, not a copy; the positions RecyclerView passes in are indices into
     * it.
     */
    private final ArrayList<AppItem> apps;
    private final int itemWidth;
    private final int itemHeight;

    public AppListAdapter(Activity activity, ArrayList<AppItem> apps, int itemWidth, int itemHeight) {
        this.activity = activity;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.s_app_item, parent, false);
        // Overriding the inflated layout params makes every cell exactly itemWidth by itemHeight
        // pixels, whatever sizes the item layout declares.
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = itemHeight;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        // The launcher icon shows until Glide finishes loading the icon address.
        Glide.with(activity).load(app.getIconUrl())
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                .into(holder.icon);
        // Only the text before the first slash is shown, so "Maps/extra" displays "Maps"; a name
        // without a slash is shown whole.
        holder.name.setText(app.getName().split("/")[0]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured at each bind, so a recycled cell's listener is replaced and
                // always opens the item the cell currently shows.
                open(app.getLink());
            }
        });
    }

    /**
     * A link containing "http" is opened as a URL; any other link is a package name, launched if
     * installed, otherwise its store page is opened (a toast when no app takes the store link).
     */
    private void open(String link) {
        if (link.contains("http")) {
            AdConfig.getInstance(activity).openLink(activity, link);
        } else if (AppUtils.isAppInstalled(activity, link)) {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(link);
            // An installed package with no launcher activity yields null, and the tap then does
            // nothing.
            if (launchIntent != null) {
                activity.startActivity(launchIntent);
            }
        } else {
            AppUtils.openMarket(activity, link);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
