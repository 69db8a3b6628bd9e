/*
 * Stores news channels in the local SQLite channel table and refreshes them from the column
 * endpoint. One eagerly created instance holds the SQLHelper set by onInit, which must run before
 * any database call. initDefaultChannel reads the current my-channel order, fetches the server
 * list over Volley, clears the table and writes two groups back through saveMyChannels and
 * saveOtherChannels, which renumber the channels and store each one with saveChannel. Reads go
 * through listCache and findChannel, which turn rows into string maps, and getMyChannels and
 * getOtherChannels rebuild Channel objects from those maps, split on the hot flag.
 */
package cn.priromex.module.news.channelManage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.channel.ChannelData;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DB数据库具体操作实现
 * 
 */
public class ChannelDBManager {

	private final String TAG = "ChannelDBManager";

	/**
	 * Created at class load, so getInstance never returns null, but its helper stays null until
	 * onInit runs.
	 */
	private static ChannelDBManager channelDBManager = new ChannelDBManager();
	private SQLHelper sqlHelper;

	public ChannelDBManager() {
	}

	/**
	 * 初始化
	 */

	void onInit(Context context) {
		// Each call replaces the helper reference; ChannelDao's constructor is what calls this.
		sqlHelper = sqlHelper.getInstance(context);

	}

	public static synchronized ChannelDBManager getInstance() {
		return channelDBManager;
	}

	public void closeDB() {
		// Does nothing when onInit has never run.
		if (sqlHelper != null) {
			sqlHelper.closeDB();
		}
	}


    //删除数据
	public void deleteAllChannel() {
		// Removes every row but leaves the sqlite_sequence counter as it is, and leaves the
		// database open.
		String deleteSql = "DELETE FROM channel;";
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(deleteSql);
		} else {
			SQLiteInstrumentation.execSQL(db, deleteSql);
		}
	}

	/**
	 * Maps columnId to stored orderId for each hot=1 channel; an empty map means no saved
	 * selection, which initDefaultChannel treats as a first run.
	 */
	public Map getMyChannelsOrder() {
		Map mapOrder = new HashMap();
		List<Channel> myChannel = getMyChannels();
		for (Channel channel : myChannel) {
			mapOrder.put(channel.getColumnId(), channel.getOrderId());
		}

		return mapOrder;
	}

	//初始化渠道
	public void initDefaultChannel() {
        // Read before the request so the user's existing order survives the deleteAllChannel that
        // runs inside the response handler.
        Map mapOrder = getMyChannelsOrder();
		// Sent as "0" when no local user is present.
		String userId = "0";
		if(MainApplication.getInstance().getLocalUser()!=null){
			userId=MainApplication.getInstance().getUserId_2();
		}
        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/news/getColumn")
				.buildUpon()
				.appendQueryParameter("userId",   userId +"")
				.appendQueryParameter("v",MainApplication.version+"" )
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt",MainApplication.deviceId+"" )
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");

		String uri = uriBuilder.build().toString();
		// Logs only the endpoint with its query cleared, so userId, device id and token are not
		// written to the log.
		Log.w(TAG, "requestGetColumns: uri = " + uriBuilder.build().buildUpon().clearQuery().build());
		GsonRequest<ChannelData> request = new GsonRequest<>(Request.Method.GET, uri, ChannelData.class, new Response.Listener<ChannelData>() {
			@Override
			public void onResponse(ChannelData response) {
				// Only status 0 touches the table; any other status logs the server message and
				// keeps the old rows.
				if (response.getStatusCode() == 0) {
					//write to db
					deleteAllChannel();
					List<Channel> channelList = response.getChannelList();
					List<Channel> channelListMy = new ArrayList<>();
					List<Channel> channelListOther = new ArrayList<>();
					for (Channel channel : channelList) {
						// With a saved selection, membership comes from mapOrder, not the server:
						// e.g. mapOrder {5→0, 9→1} and a response [9, 7, 5] give my = [9 (orderId
						// 1), 5 (orderId 0)] and other = [7].
						if (mapOrder.size() > 0) {
							if (mapOrder.containsKey(channel.getColumnId())) {
								channel.setHot(1);
								channel.setOrderId((Integer) mapOrder.get(channel.getColumnId()));
                                channelListMy.add(channel);
							} else {
								channel.setHot(0);
								channelListOther.add(channel);
							}
						} else {
							// With no saved selection, the server's hot flag decides which group
							// each channel joins.
							if (channel.getHot() == 1)  {
								channelListMy.add(channel);
							} else {
								channelListOther.add(channel);
							}
						}
                    }
					if (mapOrder.size() > 0) {
						// Sorts by Channel's natural ordering, and only when saved orderIds were
						// restored; server order is kept otherwise.
						Collections.sort(channelListMy);
					}
					// Both saves overwrite orderId with list position, so restored orderIds matter
					// only through the sort above.
					saveMyChannels(channelListMy);
					saveOtherChannels(channelListOther);

				} else {
					Log.e(TAG, response.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network or parse failure is only logged; the table is left untouched.
				Log.e(TAG, error.getMessage(), error);
			}
		});
		RequestManager.getRequestQueue().add(request);
	}
	

	//保存渠道到DB
	public void saveChannels(List<Channel> channels) {
		// Writes all channels in one transaction and keeps each item's own hot and orderId; unlike
		// saveChannel it does not skip "+" entries or close the database.
		SQLiteDatabase database = sqlHelper.getWritableDatabase();
		database.beginTransaction();
		try {
            for (Channel item : channels) {
                ContentValues values = new ContentValues();
                values.put("columnId", item.getColumnId());
                values.put("columnName", item.getColumnName());
                values.put("hot", item.getHot());
                values.put("isFix", item.getIsFix());
                values.put("orderId", item.getOrderId());
                values.put("template", item.getTemplate());
                values.put("type", item.getType());
				values.put("keywords", item.getKeywords());
                if (!(database instanceof SQLiteDatabase)) {
                    // replace inserts the row or, when it collides on a unique key, deletes the
                    // old row and inserts this one.
                    database.replace("channel", null, values);
                } else {
                    SQLiteInstrumentation.replace(database, "channel", null, values);
                }
            }
            // If any replace throws, this line is skipped and endTransaction rolls back every row
            // of the batch.
            database.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			database.endTransaction();
		}
	}


	public void saveChannel(Channel item) {
		// Items whose column name is "+" are never written.
		if (!"+".equals(item.getColumnName())) {
			// Each call opens, writes and closes the database without a transaction, so a list of
			// n channels makes n separate writes.
			SQLiteDatabase database = sqlHelper.getWritableDatabase();
			try {
				Log.w(String.valueOf(item.getColumnId()),"saveChannelToDb-" + item.getHot() + item.getColumnName());
				ContentValues values = new ContentValues();
				values.put("columnId", item.getColumnId());
				values.put("columnName", item.getColumnName());
				values.put("hot", item.getHot());
				values.put("isFix", item.getIsFix());
				values.put("orderId", item.getOrderId());
				values.put("template", item.getTemplate());
				values.put("type", item.getType());
				values.put("keywords", item.getKeywords());
				if (!(database instanceof SQLiteDatabase)) {
					database.replace("channel", null, values);
				} else {
					SQLiteInstrumentation.replace(database, "channel", null, values);
				}
			}
			catch (Exception e) {
				// A failed write is logged and skipped; callers looping over lists carry on with
				// the next item.
				Log.e(TAG, e.getMessage());
			}
			finally {
				if (database != null) {
					database.close();
				}
			}
		}
	}

	public void saveMyChannels(List<Channel> myChannels) {
		// Changes the caller's Channel objects: orderId becomes list position and hot becomes 1,
		// e.g. [A, B] is stored as A with orderId 0 and B with orderId 1.
		for (int i = 0; i < myChannels.size(); i++) {
			Channel channelItem = myChannels.get(i);
			channelItem.setOrderId(i);
			channelItem.setHot(1);
			saveChannel(channelItem);
		}
	}

	public void saveOtherChannels(List<Channel> otherChannels) {
		// Same numbering as saveMyChannels but forces hot to 0, so other channels also start at
		// orderId 0.
		for (int i = 0; i < otherChannels.size(); i++) {
			Channel channelItem = otherChannels.get(i);
			channelItem.setOrderId(i);
			channelItem.setHot(0);
			saveChannel(channelItem);
		}
	}

	public List<Channel> getMyChannels() {
		// Asks for hot=1 rows sorted by orderId ascending, so the list returns in the user's saved
		// order.
		List<Map<String, String>> cacheList = ChannelDBManager.getInstance().listCache("hot= ?", new String[]{"1"}, "orderId ASC");
		List<Channel> list = new ArrayList<>();
		if (cacheList != null && !cacheList.isEmpty()) {

			List<Map<String, String>> maplist = cacheList;
			Log.w("maplist",String.valueOf(maplist.size()));
			int count = maplist.size();
			for (int i = 0; i < count; i++) {
				Channel channel = new Channel();
				// listCache maps NULL to "", so an empty integer column makes Integer.valueOf
				// throw NumberFormatException, which this method does not catch.
				channel.setColumnId(Integer.valueOf(maplist.get(i).get("columnId")));
				channel.setColumnName(maplist.get(i).get("columnName"));
				channel.setOrderId(Integer.valueOf(maplist.get(i).get("orderId")));
				channel.setHot(Integer.valueOf(maplist.get(i).get("hot")));
				channel.setIsFix(Integer.valueOf(maplist.get(i).get("isFix")));
				channel.setTemplate(Integer.valueOf(maplist.get(i).get("template")));
				channel.setType(Integer.valueOf(maplist.get(i).get("type")));
				channel.setKeywords(maplist.get(i).get("keywords"));
				Log.w(maplist.get(i).get("columnName"),maplist.get(i).get("hot") +"-----------------------" );
				list.add(channel);
			}
		}
		// Empty when no my-channels are stored or the query failed.
		return list;
	}

	public List<Channel> getOtherChannels() {
		// Passes no ORDER BY, so these rows come back in SQLite's default order rather than by
		// orderId.
		List<Map<String, String>> cachelist = ChannelDBManager.getInstance().listCache("hot= ?", new String[]{"0"}, null);
		List<Channel> list = new ArrayList<>();
		if (cachelist != null && !cachelist.isEmpty()) {

			List<Map<String, String>> maplist = cachelist;
			int count = maplist.size();
			for (int i = 0; i < count; i++) {
				Channel channel = new Channel();
				channel.setColumnId(Integer.valueOf(maplist.get(i).get("columnId")));
				channel.setColumnName(maplist.get(i).get("columnName"));
				channel.setOrderId(Integer.valueOf(maplist.get(i).get("orderId")));
				channel.setHot(Integer.valueOf(maplist.get(i).get("hot")));
				channel.setIsFix(Integer.valueOf(maplist.get(i).get("isFix")));
				channel.setTemplate(Integer.valueOf(maplist.get(i).get("template")));
				channel.setType(Integer.valueOf(maplist.get(i).get("type")));
				channel.setKeywords(maplist.get(i).get("keywords"));
				list.add(channel);
			}
		}

        return list;
	}


	//delete a channel
	public boolean deleteChannel(String where, String[] whereValue) {
		SQLiteDatabase db = null;
		int i=0;
		boolean flag = false;
		try {
			// Opens the database here and closes it in finally, so every call reopens it through
			// the helper.
			db = sqlHelper.getWritableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				i = db.delete("channel", where, whereValue);
			} else {
				i = SQLiteInstrumentation.delete(db, "channel", where, whereValue);
			}

			// True only when at least one row was removed; an exception is swallowed by the empty
			// catch and also yields false.
			if(i>0) {
                flag = true;
			}else {
                flag = false;
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return flag;
	}
	//update a channel
	public boolean updateChannel(ContentValues values, String where, String[] whereValue) {

		SQLiteDatabase db = null;
		int i = 0;
		boolean flag = false;
		try {
			db = sqlHelper.getWritableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				i = db.update("channel", values, where, whereValue);
			} else {
				i = SQLiteInstrumentation.update(db, "channel", values, where, whereValue);
			}
			// True only when at least one row changed; no match or a swallowed exception yields
			// false.
			if(i>0) {
                flag = true;
			}else {
                flag = false;
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return flag;
	}


	//find a single row data
	public Map<String, String> findChannel(String where, String[] whereValue) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Stays empty when nothing matches or the query fails.
		Map<String, String> map = new HashMap<>();
		try {
			db = sqlHelper.getReadableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				// Distinct query over all columns of the channel table.
				cursor = db.query(true, "channel", null, where, whereValue, null, null, null, null);
			} else {
				cursor = SQLiteInstrumentation.query(db, true, "channel", null, where, whereValue, null, null, null, null);
			}

			int cols_len = cursor.getColumnCount();
			// Every matching row writes into the same map, so with several matches each key holds
			// the value from the last row read.
			while (cursor.moveToNext()) {
				for (int i = 0; i < cols_len; i++) {
					String cols_name = cursor.getColumnName(i);
					String cols_values = cursor.getString(cursor
							.getColumnIndex(cols_name));
					// NULL columns become "", so present keys never map to null.
					if (cols_values == null) {
						cols_values = "";
					}
					map.put(cols_name, cols_values);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return map;
	}

	//find rows data
	public List<Map<String, String>> listCache(String where, String[] whereValue,String order) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<Map<String, String>> list = new ArrayList<>();
		try {
			db = sqlHelper.getReadableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				// order is passed through as ORDER BY; null leaves row order unspecified.
				cursor = db.query(false, "channel", null, where, whereValue, null, null, order, null);
			} else {
				cursor = SQLiteInstrumentation.query(db, false, "channel", null, where, whereValue, null, null, order, null);
			}
			int cols_len = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				Map<String, String> map = new HashMap<>();
				for (int i = 0; i < cols_len; i++) {
					String cols_name = cursor.getColumnName(i);
					String cols_values = cursor.getString(cursor
							.getColumnIndex(cols_name));
					if (cols_values == null) {
						cols_values = "";
					}
					map.put(cols_name, cols_values);
				}
				// Rows are added as they are read, so an exception mid-loop returns the rows
				// gathered before it.
				list.add(map);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}

    //清空表id累加值
    private void revertSeq() {
        // Resets the AUTOINCREMENT counter kept in sqlite_sequence for channel, so the next
        // generated id starts again at 1.
        String updateSql = "update sqlite_sequence set seq=0 where name='channel'";
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(updateSql);
        } else {
            SQLiteInstrumentation.execSQL(db, updateSql);
        }
    }


	// insert----------------------------------------------
	public void insertData(ContentValues values) {
		// insertData, updateData and deleteData discard the result and neither close the database
		// nor catch exceptions, unlike the flag-returning methods above.
		SQLiteDatabase db = sqlHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.insert("channel", null, values);
		} else {
			SQLiteInstrumentation.insert(db, "channel", null, values);
		}

	}

	// update----------------------------------------------
	public void updateData(ContentValues values, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = sqlHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.update("channel", values, whereClause, whereArgs);
		} else {
			SQLiteInstrumentation.update(db, "channel", values, whereClause, whereArgs);
		}
	}

	// delete----------------------------------------------
	public void deleteData(String whereClause, String[] whereArgs) {
		SQLiteDatabase db = sqlHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.delete("channel", whereClause, whereArgs);
		} else {
			SQLiteInstrumentation.delete(db, "channel", whereClause, whereArgs);
		}
	}

	// query----------------------------------------------
	public Cursor selectData(String[] columns, String selection,String[] selectionArgs, String groupBy, String having,String orderBy) {
		// Returns a live cursor on the writable database; the caller must close it, and the
		// database stays open because the cursor still reads from it.
		SQLiteDatabase db = sqlHelper.getWritableDatabase();
		return !(db instanceof SQLiteDatabase)
				? db.query("channel", columns, selection, selectionArgs, groupBy, having, orderBy)
				: SQLiteInstrumentation.query(db, "channel", columns, selection, selectionArgs, groupBy, having, orderBy);
	}


}
