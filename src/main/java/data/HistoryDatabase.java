/*
 * A SQLiteOpenHelper over HistoryDB version 1. addEntry inserts rows, getHistory reads every row
 * back as a BookmarkItem, and the two delete methods remove rows by title and address or by
 * address alone. Nothing deduplicates, so opening a page twice makes two rows.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.BookmarkItem;

/**
 * The pages opened in the browser: table history(_id, _title, _url, _image), oldest first.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        super(context, "HistoryDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY,_title TEXT,_url TEXT,_image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, losing all stored history.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }

    public List<BookmarkItem> getHistory() {
        List<BookmarkItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _title,_url,_image FROM history ORDER BY _id", null)) {
            while (c.moveToNext()) {
                items.add(new BookmarkItem(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return items;
    }

    public void addEntry(BookmarkItem item) {
        ContentValues values = new ContentValues();
        values.put("_title", item.getTitle());
        values.put("_url", item.getWebsite());
        values.put("_image", item.getImage());
        getWritableDatabase().insert("history", null, values);
    }

    public void deleteEntry(String title, String url) {
        // Removes every row matching both values, so duplicates of one visit are removed together.
        getWritableDatabase().delete("history", "_title=? AND _url=?", new String[]{title, url});
    }

    public void deleteByUrl(String url) {
        // Removes all rows for the address, whatever their titles.
        getWritableDatabase().delete("history", "_url=?", new String[]{url});
    }
}
