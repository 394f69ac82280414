/*
 * A SQLiteOpenHelper over SettingsDB version 1 whose only reader checks the "history" row; an
 * upgrade drops the table, which turns every switch back on.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser's stored switches, one row per name. A switch with no row is on.
 */
public class SettingsDatabase extends SQLiteOpenHelper {

    public SettingsDatabase(Context context) {
        super(context, "SettingsDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE settings(_name TEXT PRIMARY KEY,_value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS settings");
        onCreate(db);
    }

    /** Whether opened pages are recorded in the history. */
    public boolean isHistoryEnabled() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _value FROM settings WHERE _name=?", new String[]{"history"})) {
            // No row gives true; a row with 0 gives false; any other value, e.g. 1 or 2, gives
            // true.
            return !c.moveToFirst() || c.getInt(0) != 0;
        }
    }
}
