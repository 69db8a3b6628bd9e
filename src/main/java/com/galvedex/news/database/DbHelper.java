/*
 * Creates and upgrades the app's SQLite database file. onCreate issues CREATE TABLE IF NOT EXISTS
 * for each cache table, including news lists, details, labels, albums, push messages, searches and
 * read records. onUpgrade drops most of these tables and calls onCreate again, so any version
 * change wipes the cached data.
 */
package com.galvedex.news.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	// 数据库版本
	private static int version = 27;
	private static String DBNAME = "priromex.db";

	/**
	 * DBhelper的构造函数
	 * 
	 * @param context
	 *            上下文对象
	 * @param name
	 *            数据库名
	 * @param factory
	 *            游标工厂
	 * @param version
	 *            数据库版本
	 */
	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// Lets the caller choose the file name and version instead of DBNAME and version.
		super(context, name, factory, version);
	}

	public DbHelper(Context context) {
		super(context, DBNAME, null, version);
	}

	/**
	 * Runs only when the database file is new. IF NOT EXISTS also lets onUpgrade call it after
	 * tables have been dropped.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 栏目名栏目顺序
		db.execSQL("CREATE TABLE IF NOT EXISTS columnss (" + "columnName VARCHAR(256)," + "image INTEGER)");
		// 标签表结构
		String sql = "CREATE TABLE IF NOT EXISTS " + "label_tip" + "(kid integer primary key autoincrement ," + "type INTEGER," + "typename TEXT,"
				+ "ordered INTEGER," + "labeltext TEXT)";
		db.execSQL(sql);
		// 执行创建图集表的操作
		sql = "CREATE TABLE IF NOT EXISTS tuji(" + "kid integer primary key autoincrement," + "albumId VARCHAR(256)," + "albumTitle TEXT,"
				+ "albumexplain TEXT," + "CoverImageId VARCHAR(256)," + "CoverImageUrl TEXT," + "imgcontent TEXT," + "CreateTime NVARCHAR(256)" + ")";
		db.execSQL(sql);
		// 执行创建新闻标签表
		sql = "CREATE TABLE IF NOT EXISTS labeltype(" + "kid integer primary key autoincrement," + "typeid INTEGER," + "typename VARCHAR(256),"
				+ "ordered INTEGER," + "style_id INTEGER," + "superclass_id INTEGER," + "superclass_name VARCHAR(256)" + ")";
		db.execSQL(sql);
		// 新闻列表
		sql = "CREATE TABLE IF NOT EXISTS newsListTable(" + "kid integer primary key autoincrement," + "typeid INTEGER," + "interface TEXT,"
				+ "jsondata TEXT)";
		db.execSQL(sql);
		// 新闻详情
		sql = "CREATE TABLE IF NOT EXISTS newsDetailTable(" + "kid integer primary key autoincrement," + "newsId INTEGER," + "jsondata TEXT)";
		db.execSQL(sql);
		// 早晚报
		sql = "CREATE TABLE IF NOT EXISTS morningnight(" + "kid integer primary key autoincrement," + "newsid INTEGER," + "isclick INTEGER)";
		db.execSQL(sql);
		// 创建推送服务表
		sql = "CREATE TABLE IF NOT EXISTS push" + "(id NVARCHAR, " + "sn NVARCHAR, " + "content NVARCHAR," + "time NVARCHAR)";
		db.execSQL(sql);
		// 创建搜索关键字表
		sql = "CREATE TABLE IF NOT EXISTS " + "search" + "(kid integer primary key autoincrement," + "searchkeyword NVARCHAR(256))";
		db.execSQL(sql);
		
		// 新闻阅读记录
		sql ="CREATE TABLE IF NOT EXISTS " + "newsclick" + "(kid integer primary key autoincrement," + "newsid INTEGER," + "isread INTEGER)";
		db.execSQL(sql);
		
		// 活动阅读记录
		sql ="CREATE TABLE IF NOT EXISTS " + "newsactivity" + "(kid integer primary key autoincrement," + "newsid INTEGER," + "isread INTEGER)";
		db.execSQL(sql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The version numbers are ignored and every listed table is dropped. newsactivity is not
		// listed, so its rows and old schema survive because of IF NOT EXISTS.
		dropTable(db, "label_tip");
		dropTable(db, "tuji");
		dropTable(db, "labeltype");
		dropTable(db, DBStatic.NewsTable.TABLENAME);
		dropTable(db, DBStatic.NewsDetailTable.TABLENAME);
		dropTable(db, DBStatic.MorningPaperTable.TABLENAME);
		dropTable(db, "push");
		dropTable(db, "columnss");
		dropTable(db, "search");
		dropTable(db, "newsclick");

		onCreate(db);

	}

	/**
	 * 删除表
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            表名
	 */
	private void dropTable(SQLiteDatabase db, String table) {
		// The table name is joined straight into the SQL, so only fixed table names are passed
		// here.
		db.execSQL("DROP TABLE IF EXISTS " + table);
	}

}
