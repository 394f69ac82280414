/*
 * Keeps the download queue in one SQLite table, which the worker thread writes and the screens
 * poll. add inserts a QUEUED row of unknown size. setProgress rewrites its status and counts while
 * it runs, and remove deletes it when it ends. getItems returns the rows in id order, which is the
 * order they were inserted.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import util.SettingsManager;

/**
 * The download queue: one row per queued or running download, removed when it ends. The badge
 * shows getCount; the download manager fetches the rows in order.
 */
public class DownloadDatabase extends SQLiteOpenHelper {
    public static final int QUEUED = 0;
    public static final int RUNNING = 1;
    /**
     * One shared helper per application context, so every caller uses the same database
     * connection.
     */
    private static DownloadDatabase instance;
    private final Context context;

    public DownloadDatabase(Context context) {
        super(context, "DownloadDB", null, 1);
        this.context = context.getApplicationContext();
        // The queue is written from the download thread while the screens read it.
        setWriteAheadLoggingEnabled(true);
    }

    public static synchronized DownloadDatabase getInstance(Context context) {
        // A new helper is built only when the caller's application context differs from the one
        // the current helper holds.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads(_id INTEGER PRIMARY KEY,_name TEXT,_url TEXT,_path TEXT,_status INTEGER,_done INTEGER,_size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change rebuilds the table empty, so queued rows do not survive it.
        db.execSQL("DROP TABLE IF EXISTS downloads");
        onCreate(db);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "downloads");
    }

    /** True when no queued download has this name and the queue is below the settings' limit. */
    public boolean canQueue(String fileName) {
        // Running rows count toward the limit as well. With the default limit of 3 and three rows
        // present, canQueue returns false for any name.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "downloads", "_name=?", new String[]{fileName}) == 0
                && getCount() < new SettingsManager(context).getSettings().getQueueLimit();
    }

    public long add(String url, String fileName, String path) {
        ContentValues values = new ContentValues();
        values.put("_name", fileName);
        values.put("_url", url);
        values.put("_path", path);
        values.put("_status", QUEUED);
        values.put("_done", 0);
        // A size of -1 marks the length as unknown until the fetch reports it.
        values.put("_size", -1);
        // The new row id is returned, and that id also fixes the row's place in the queue order.
        return getWritableDatabase().insert("downloads", null, values);
    }

    /** Queued and running downloads, oldest first. */
    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        // Ordering by _id gives insertion order, because each new row id is larger than every id
        // still in the table.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _id,_name,_url,_path,_status,_done,_size FROM downloads ORDER BY _id", null)) {
            while (c.moveToNext()) {
                items.add(new Item(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getLong(5), c.getLong(6)));
            }
        }
        return items;
    }

    /**
     * All three columns are overwritten together; an id that no longer exists changes nothing.
     */
    public void setProgress(long id, int status, long done, long size) {
        ContentValues values = new ContentValues();
        values.put("_status", status);
        values.put("_done", done);
        values.put("_size", size);
        getWritableDatabase().update("downloads", values, "_id=?", new String[]{String.valueOf(id)});
    }

    public void remove(long id) {
        getWritableDatabase().delete("downloads", "_id=?", new String[]{String.valueOf(id)});
    }

    public static class Item {
        public final long id;
        public final String name, url, path;
        public final int status;
        /** Bytes written so far, and the full size (-1 while unknown). */
        public final long done, size;

        Item(long id, String name, String url, String path, int status, long done, long size) {
            this.id = id;
            this.name = name;
            this.url = url;
            this.path = path;
            this.status = status;
            this.done = done;
            this.size = size;
        }

        /** 0 to 100, or -1 while the size is unknown. */
        public int getPercent() {
            // 512,000 bytes done of 2,048,000 give 25; a size of 0 counts as unknown and gives -1.
            return size > 0 ? (int) (done * 100 / size) : -1;
        }
    }
}
