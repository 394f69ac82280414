package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The one store of sites: those the second splash seeds, those added in All Sites, shown as the
 * browser's tiles. SQLite table tiles(_id, _title, _url, _image), rows in insertion order.
 */
public class TileDatabase extends SQLiteOpenHelper {
    private static final int databaseVersion = 1;
    private static final String databaseName = "TileDB";

    public TileDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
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
}
