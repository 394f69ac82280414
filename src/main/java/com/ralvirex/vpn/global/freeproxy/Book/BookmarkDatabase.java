/*
 * Stores bookmarks as rows of title, website and image name in one SQLite table and turns them
 * back into BookmarkItem objects. Opening the database runs onCreate on first use and onOpen on
 * every open, which turns off write-ahead logging. The insert and delete methods each get the
 * writable database and close it afterwards, while the reads leave it open; the next get call on
 * the helper opens it again. Deleting by website removes every row with that website, so bookmarks
 * that share a website go together.
 */
package com.ralvirex.vpn.global.freeproxy.Book;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.BookmarkItem;

public class BookmarkDatabase extends SQLiteOpenHelper {
    /**
     * Raising this version makes onUpgrade drop the table and recreate it empty, which loses all
     * bookmarks.
     */
    private static int databaseVersion = 1;
    private static String databaseName = "BookmarkDB";
    /**
     * Set while the object is constructed, so creating a BookmarkDatabase opens the database file
     * and, on first run, creates the table.
     */
    public SQLiteDatabase database = this.getWritableDatabase();
    private static BookmarkDatabase instance;


    public BookmarkDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Lazily builds one shared helper; synchronized so two threads can't both see null and create
     * two. The activity in this document calls the constructor directly instead.
     */
    public static synchronized BookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BookmarkDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getAllBookmarks reads by index, with 0 as the _id key, 1 as title,
        // 2 as website and 3 as image.
        String CREATE_BOOKMARK_TABLE = "CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_title TEXT,_website TEXT,_image TEXT)";
        db.execSQL(CREATE_BOOKMARK_TABLE);
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }

    public void deleteByWebsite(String website) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The website is bound as a parameter, not pasted into the SQL text.
        db.execSQL("DELETE FROM dbtable WHERE _website= ?", new Object[]{website});
        db.close();
    }

    public void deleteByTitleAndWebsite(String title, String website) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Arguments are bound in placeholder order, so website comes first and title second.
        db.execSQL("DELETE FROM dbtable WHERE _website= ?" + " AND _title=?", new Object[]{website, title});
        db.close();
    }

    public void insertBookmark(BookmarkItem item) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_title", item.getTitle());
        values.put("_website", item.getWebsite());
        values.put("_image", item.getImage());
        database.insert("dbtable", null, values);
        database.close();
    }

    public List<BookmarkItem> getAllBookmarks() {
        List<BookmarkItem> bookmarks = new ArrayList<>();
        String selectQuery = "SELECT  * FROM dbtable";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // The empty strings are placeholders that the three setters below overwrite from
                // the row.
                BookmarkItem item = new BookmarkItem("", "", "");
                item.setTitle(cursor.getString(1));
                item.setWebsite(cursor.getString(2));
                item.setImage(cursor.getString(3));
                bookmarks.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bookmarks;
    }

    public boolean isBookmarked(String website) {
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM dbtable WHERE _website=?", new String[]{website});
            // Any number of matching rows above zero counts as bookmarked.
            if (cursor.getCount() > 0) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return true;
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
