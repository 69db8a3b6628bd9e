/*
 * Caches the news channel lists in the private "dhbChannel" preferences as two JSON arrays: the
 * user's own channels under "channelMy" and the remaining ones under "channelOther". A
 * "channelModify" flag is set once the user has edited them. initDefaultChannel reads the current
 * own-channel order, fetches the column list with Volley, and on success clears both lists and
 * splits the fresh columns again, so a user-edited set survives a refresh. Every save renumbers
 * order ids and sets the hot value, and each write is committed at once.
 */
package cn.priromex.module.news.channelManage.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.Uri.Builder;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.channel.ChannelData;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelSpDao {

	private final String TAG = "ChannelSpDao";
	private Context context;
	private Gson gson;
	private SharedPreferences spChannel;

	public ChannelSpDao(Context mContext) {
		this.context = mContext;
		this.gson = new Gson();
		spChannel = context.getSharedPreferences("dhbChannel", Context.MODE_PRIVATE);

	}

	/**
	 * Empties both stored lists. Passing true also sets the "channelModify" flag, which makes
	 * later refreshes keep the user's own channels and their order; nothing in this class clears
	 * that flag again.
	 */
	public void deleteAllChannel(boolean personModify) {

		if (spChannel != null) {
			spChannel.edit().putString("channelMy", "").commit();
			spChannel.edit().putString("channelOther", "").commit();
			if (personModify) {
				spChannel.edit().putBoolean("channelModify", true).commit();
			}
		}
	}

	public void initDefaultChannel() {

		// column id -> order id of the user's own channels, or null when the user never changed them
		final Map mapOrder = getMyChannelsOrder();

		// Without a logged-in user the request is sent with user id "0".
		String userId = "0";

		if (MainApplication.getInstance().getLocalUser() != null) {
			userId = MainApplication.getInstance().getUserId_2();
		}

		Builder b = Uri.parse("https://api.newsapp.example/news/getColumn").buildUpon()
				.appendQueryParameter("userId", "" + userId)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "" + "a")
				.appendQueryParameter("appid", "" + "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", ""+ MainApplication.getInstance().getToken());
		String uri = b.build().toString();

		Log.w(TAG, "requestGetColumns: path = " + b.build().getPath());

		GsonRequest<ChannelData> gsObjRequest = new GsonRequest<ChannelData>(Method.GET,
				uri,
				ChannelData.class, new Response.Listener<ChannelData>() {
					@Override
					public void onResponse(ChannelData response) {
						if (response.getStatusCode() == 0) {

							// The old order was read into mapOrder before the request was sent, so
							// clearing the stored lists here loses nothing needed below.
							deleteAllChannel(false);
							List<Channel> channelList = response.getChannelList();

							List<Channel> channelListMy = new ArrayList<Channel>();
							List<Channel> channelListOther = new ArrayList<Channel>();

							for (Channel channel : channelList) {

								// With a saved order, membership comes only from it: a column the
								// user kept joins the own list with hot 1 and its old order id,
								// and every other column goes to the rest with hot 0, even a fixed
								// or hot one. Without a saved order, fixed columns and those the
								// server marks hot become the user's own.
								if (mapOrder != null && mapOrder.size() > 0) {
									if (mapOrder.containsKey(channel.getColumnId())) {
										channel.setHot(1);
										channel.setOrderId((Integer) mapOrder.get(channel.getColumnId()));
										channelListMy.add(channel);
									} else {
										channel.setHot(0);
										channelListOther.add(channel);
									}
								} else {
									if (channel.isFix == 1) {
										channelListMy.add(channel);
									} else {
										if (channel.getHot() == 1) {
											channelListMy.add(channel);
										} else {
											channelListOther.add(channel);
										}
									}

								}
							}

							// Sorts with Channel's own ordering after the old order ids were
							// restored; saveMyChannels then replaces each order id with the list
							// position. Without a saved order the server's sequence is kept.
							if (mapOrder != null && mapOrder.size() > 0) {
								Collections.sort(channelListMy);
							}

							saveMyChannels(channelListMy);
							saveOtherChannels(channelListOther);

						} else {
							Log.e(TAG, response.getMessage());
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, error.getMessage(), error);
			}
		});

		RequestManager.getRequestQueue().add(gsObjRequest);
	}

	/**
	 * Returns null unless the user has edited the channels; otherwise maps each saved own
	 * channel's column id to its order id. An edited but empty own list yields an empty map, which
	 * initDefaultChannel treats like null.
	 */
	public Map getMyChannelsOrder() {

		Map mapOrder = new HashMap();
		boolean modify = spChannel.getBoolean("channelModify", false);

		if (!modify) {
			mapOrder = null;
		} else {
			List<Channel> myChannel = getMyChannels();
			if (myChannel == null) {
				mapOrder = null;
			} else {
				for (Channel channel : myChannel) {
					mapOrder.put(channel.getColumnId(), channel.getOrderId());
				}
			}
		}
		return mapOrder;
	}

	public void saveMyChannels(List<Channel> channelList) {

		List<Channel> channelListSortMy = new ArrayList<Channel>();
		// The order id is the index in the given list, counted before "+" entries are dropped, so
		// [A, "+", B] stores A with 0 and B with 2.
		for (int i = 0; i < channelList.size(); i++) {
			Channel channelItem = channelList.get(i);
			if (!"+".equals(channelItem.getColumnName())) {
				channelItem.setOrderId(i);
				channelItem.setHot(1);
				channelListSortMy.add(channelItem);
			}
		}

		String channel_result = GsonInstrumentation.toJson(gson, channelListSortMy);
		spChannel.edit().putString("channelMy", channel_result).commit();
	}

	public void saveOtherChannels(List<Channel> channelList) {

		List<Channel> channelListSortOther = new ArrayList<Channel>();
		// Numbers entries the same way as saveMyChannels, but marks them hot 0.
		for (int i = 0; i < channelList.size(); i++) {
			Channel channelItem = channelList.get(i);
			if (!"+".equals(channelItem.getColumnName())) {
				channelItem.setOrderId(i);
				channelItem.setHot(0);
				channelListSortOther.add(channelItem);
			}
		}

		String channel_result = GsonInstrumentation.toJson(gson, channelListSortOther);
		spChannel.edit().putString("channelOther", channel_result).commit();

	}

	/**
	 * Appends to the end of the other list. A "+" entry is ignored, and there is no check for a
	 * column already stored.
	 */
	public void saveNewChannel(Channel channel) {

		if (!"+".equals(channel.getColumnName())) {
			List<Channel> otherChannelList = getOtherChannels();
			otherChannelList.add(channel);
			saveOtherChannels(otherChannelList);
		}
	}

	/**
	 * An empty stored string yields a fresh empty list; otherwise the JSON is decoded with a
	 * generic list type so Gson builds Channel objects.
	 */
	public List<Channel> getMyChannels() {
		String myChannelString = spChannel.getString("channelMy", "");
		List<Channel> channelList = new ArrayList<Channel>();

		if (!myChannelString.equals("")) {
			Type listType = new TypeToken<List<Channel>>() {
			}.getType();
			channelList = (List<Channel>) GsonInstrumentation.fromJson(gson, myChannelString, listType);
		}
		return channelList;

	}

	public List<Channel> getOtherChannels() {
		String otherChannelString = spChannel.getString("channelOther", "");
		List<Channel> channelList = new ArrayList<Channel>();
		if (!otherChannelString.equals("")) {

			Type listType = new TypeToken<List<Channel>>() {
			}.getType();

			channelList = (List<Channel>) GsonInstrumentation.fromJson(gson, otherChannelString, listType);
		}

		return channelList;

	}

	/**
	 * Removes every entry with this column id from the other list only, leaving the own list
	 * untouched; saveOtherChannels then renumbers the rest from 0.
	 */
	public void deleteChannel(int channelId) {

		List<Channel> channelListOther = getOtherChannels();
		List<Channel> channelListOtherNew = new ArrayList<Channel>();

		for (Channel channel : channelListOther) {
			if (channel.getColumnId() != channelId) {
				channelListOtherNew.add(channel);
			}
		}

		saveOtherChannels(channelListOtherNew);

	}

	/**
	 * Matches names exactly, checking the other list before the own list and returning on the
	 * first hit.
	 */
	public boolean channeExist(String name) {
		boolean isExist = false;

		List<Channel> channelListOther = getOtherChannels();
		List<Channel> channelListMy = getMyChannels();
		for (Channel channel : channelListOther) {

			if (channel.getColumnName().equals(name)) {
				isExist = true;
				return isExist;
			}
		}

		for (Channel channelMy : channelListMy) {
			if (channelMy.getColumnName().equals(name)) {
				isExist = true;
				return isExist;
			}
		}
		return isExist;
	}

}
