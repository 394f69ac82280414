/*
 * A SQLiteOpenHelper over TileDB, reached through getInstance, which keeps one object per
 * application Context. Tiles are added, read back in _id order and deleted by title and address.
 * getDefaultTiles checks only the row count and never writes. Because onUpgrade drops the table, a
 * version bump empties the store.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The one store of sites: those the second splash seeds, those added in All Sites, shown as the
 * browser's tiles. SQLite table tiles(_id, _title, _url, _image), rows in insertion order.
 */
public class TileDatabase extends SQLiteOpenHelper {
    private static final int databaseVersion = 1;
    private static final String databaseName = "TileDB";
    private static TileDatabase instance;
    private final Context context;

    public TileDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
        // The application Context is kept, never the caller's, so the static instance holds no
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized TileDatabase getInstance(Context context) {
        // Compared by reference: within one process the application Context is one object, so
        // calls from any Activity return the same instance, e.g. a second call from another screen
        // reuses the first.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TileDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tiles(_id INTEGER PRIMARY KEY,_title TEXT,_url TEXT,_image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tiles");
        onCreate(db);
    }

    public void addTile(TileItem item) {
        ContentValues values = new ContentValues();
        values.put("_title", item.getTitle());
        values.put("_url", item.getUrl());
        values.put("_image", item.getImage());
        // insert assigns the next _id, which places the new tile last in the order getTiles
        // returns.
        getWritableDatabase().insert("tiles", null, values);
    }

    public ArrayList<TileItem> getTiles() {
        ArrayList<TileItem> tiles = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _title, _url, _image FROM tiles ORDER BY _id", null);
        while (cursor.moveToNext()) {
            tiles.add(new TileItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return tiles;
    }

    /**
     * The sites the second splash seeds, shown while the store is empty (the splash has not run);
     * once seeded they are stored tiles and none are added here.
     */
    public List<TileItem> getDefaultTiles() {
        List<TileItem> tiles = new ArrayList<>();
        // Counts all rows, so a single stored tile, seeded or added by hand, suppresses all six
        // defaults and an empty list comes back.
        if (DatabaseUtils.queryNumEntries(getReadableDatabase(), "tiles") == 0) {
            tiles.add(new TileItem("Facebook", "https://facebook.com/", "drawable/facebook"));
            tiles.add(new TileItem("Instagram", "https://instagram.com/", "drawable/instagram"));
            tiles.add(new TileItem("Twitter", "https://twitter.com/", "drawable/twitter"));
            tiles.add(new TileItem("Dailymotion", "https://dailymotion.com/", "drawable/dailymotion"));
            tiles.add(new TileItem("Vimeo", "https://vimeo.com/", "drawable/viemo"));
            tiles.add(new TileItem("WhatsApp", "", "drawable/whatsapp"));
        }
        return tiles;
    }

    public void deleteTile(String title, String url) {
        // Both columns must match; every row with that title and address is removed, duplicates
        // included.
        getWritableDatabase().delete("tiles", "_title=? AND _url=?", new String[]{title, url});
    }
}
