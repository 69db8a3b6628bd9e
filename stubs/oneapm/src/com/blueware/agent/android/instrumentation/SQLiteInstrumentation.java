/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.instrumentation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() { }
    public static Cursor query(SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public static Cursor query(SQLiteDatabase db, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }
    public static int delete(SQLiteDatabase db, String table, String where, String[] args) { return db.delete(table, where, args); }
    public static void execSQL(SQLiteDatabase db, String sql) { db.execSQL(sql); }
    public static long insert(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) { return db.insert(table, nullColumnHack, values); }
    public static long replace(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) { return db.replace(table, nullColumnHack, values); }
    public static int update(SQLiteDatabase db, String table, ContentValues values, String where, String[] args) { return db.update(table, values, where, args); }
}
