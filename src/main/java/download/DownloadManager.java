/*
 * Stores each request as a row in the download queue, then empties that queue on one worker
 * thread, so downloads never run in parallel. runQueue takes the oldest row and fetch streams it
 * to its path, writing progress into the row as it goes. The row is deleted whether the fetch
 * succeeds or fails. Screens follow the work only through those rows.
 */
package download;

import android.content.Context;
import android.os.Environment;

import com.ralvirex.vpn.global.freeproxy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.DownloadDatabase;

/**
 * Queues downloads in DownloadDatabase and fetches them one at a time on its own thread, into the
 * folder the My Creation screens list.
 */
public class DownloadManager {
    private final Context context;
    private final DownloadDatabase queue;
    /**
     * A single thread keeps fetches in order and one at a time; an extra runQueue call only queues
     * another loop, which finds the table empty.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public DownloadManager(Context context) {
        // The application context is kept, so the manager does not hold on to the screen that
        // created it.
        this.context = context.getApplicationContext();
        queue = DownloadDatabase.getInstance(this.context);
    }

    /** Where a download of this name is saved: &lt;external storage&gt;/&lt;nin&gt;/name. */
    public String getFilePath(String fileName) {
        return Environment.getExternalStorageDirectory().toString() + "/" + context.getString(R.string.nin) + "/" + fileName;
    }

    /**
     * Queues url to be saved at destPath and starts the queue. The extra value is not used.
     */
    public void addDownload(String url, String extra, String fileName, String destPath) {
        queue.add(url, fileName, destPath);
        runQueue();
    }

    /** Fetches every queued download, oldest first, including those a previous process left. */
    public void runQueue() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List<DownloadDatabase.Item> items;
                // Only this thread fetches, so every row found here waits to be fetched.
                while (!(items = queue.getItems()).isEmpty()) {
                    // fetch deletes its row in finally, and that is what lets this loop move on; a
                    // row that stayed would be fetched again without end.
                    fetch(items.get(0));
                }
            }
        });
    }

    private void fetch(DownloadDatabase.Item item) {
        File file = new File(item.path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(item.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 200 to 299 is a failure; for example 404 / 100 gives 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length; the row then keeps size -1 and the queue
            // screen shows kilobytes instead of a percent.
            long size = connection.getContentLengthLong();
            long done = 0;
            long lastStep = 0;
            queue.setProgress(item.id, DownloadDatabase.RUNNING, 0, size);
            // The folder has to exist before FileOutputStream opens the file, or opening the file
            // throws.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress is written once per percent, or per 64 KB while the size is unknown.
                    long step = size > 0 ? done * 100 / size : done >> 16;
                    if (step != lastStep) {
                        lastStep = step;
                        // With size 1,000,000 this writes at 10,000, 20,000 and so on; with the
                        // size unknown it writes once every 65,536 bytes.
                        queue.setProgress(item.id, DownloadDatabase.RUNNING, done, size);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // A failed download leaves no partial file behind.
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            queue.remove(item.id);
        }
    }
}
