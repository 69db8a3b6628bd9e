package com.fenralia.app.editcolumn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The channel editor's database: table "channel" keeps each navigation's channels, shown and not shown, in order. */
public class SQLHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "channel.db";
    public static final String TABLE_CHANNEL = "channel";

    public SQLHelper(Context context) throws PackageManager.NameNotFoundException {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, catalog_id TEXT, "
                + "id INTEGER, name TEXT, orderId INTEGER, selected INTEGER, type INTEGER, tag_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
