/*
 * Polls the download table on the main thread and shows each row with a progress bar and a status
 * line. The refresher reloads the whole list, redraws it and schedules itself again. One call in
 * onStart therefore keeps it running until onStop removes it. The views looked up in onCreateView
 * exist by then, because onStart comes after view creation.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvirex.vpn.global.freeproxy.R;

import java.util.ArrayList;
import java.util.List;

import storage.DownloadDatabase;

/**
 * The queued and running downloads with their progress, reread from DownloadDatabase every 500 ms
 * while the screen is started.
 */
public class QueueFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DownloadDatabase.Item> items = new ArrayList<>();
    private final QueueAdapter adapter = new QueueAdapter();
    private TextView emptyText;
    /**
     * Each run replaces the list with a fresh read instead of merging, so rows the download thread
     * removed disappear on the next tick.
     */
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            items.clear();
            items.addAll(DownloadDatabase.getInstance(requireContext()).getItems());
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            // Posting again from inside run is what makes the 500 ms cycle; the removeCallbacks
            // call in onStop is the only thing that ends it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.u_fragment_queue, container, false);
        RecyclerView list = view.findViewById(R.id.queue_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        emptyText = view.findViewById(R.id.queue_empty);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        refresher.run();
    }

    @Override
    public void onStop() {
        // Removing the pending run here stops the table from being read while the screen is not
        // started.
        handler.removeCallbacks(refresher);
        super.onStop();
    }

    class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.u_queue_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            DownloadDatabase.Item item = items.get(position);
            int percent = item.getPercent();
            holder.name.setText(item.name);
            // A running download of unknown size gets a moving bar; a queued row of unknown size
            // gets an empty, fixed bar instead.
            holder.progress.setIndeterminate(item.status == DownloadDatabase.RUNNING && percent < 0);
            // getPercent is -1 for an unknown size, and the bar takes that as 0.
            holder.progress.setProgress(Math.max(percent, 0));
            // A running row with done 204800 and size -1 shows 200 kilobytes; the same row with
            // size 409600 shows 50 percent.
            holder.status.setText(item.status == DownloadDatabase.QUEUED ? getString(R.string.queue_waiting)
                    : percent < 0 ? getString(R.string.queue_bytes, item.done / 1024) : getString(R.string.queue_percent, percent));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name, status;
            final ProgressBar progress;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.queue_name);
                status = view.findViewById(R.id.queue_status);
                progress = view.findViewById(R.id.queue_progress);
            }
        }
    }
}
