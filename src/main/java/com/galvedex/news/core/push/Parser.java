/*
 * Parses push-server JSON in which "data" holds an array of objects.
 */
package com.galvedex.news.core.push;

import com.galvedex.news.tool.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 *@功能:数据解析类
 */
public class Parser {
	private static final String Tag = "com.easaa.push";
	/**
	 * 
	 *@功能:App消息解析
	 */
	public static ArrayList<PushBean> ParsePushMsgs(String json){
		ArrayList<PushBean> msgs = new ArrayList<PushBean>();
		try {
			JSONObject myjson = new JSONObject(json);
			JSONArray jay = myjson.getJSONArray("data");
			for (int i = 0; i < jay.length(); i++) {
				JSONObject obj = jay.getJSONObject(i);
				PushBean msg = new PushBean();
				msg.setId(obj.getString("id"));				
				msg.setContent(obj.getString("content"));		
				msgs.add(msg);
			}
		} catch (Exception e) {		
			// One bad element discards the whole list, so the caller gets null instead of a
			// partial or empty list.
			msgs = null;
			Log.e(Tag, "PUSH信息列表解析失败", e);
		}	
		return msgs;
	}
	
	
	/**
	 * 
	 *@功能:判断PUsH用户状态
	 */
	public static boolean ParsePushUser(String json){	
		boolean confirm = false;
		try {
			JSONObject myjson = new JSONObject(json);
			JSONArray jay = myjson.getJSONArray("data");	
			// True only when the first element's "state" parses to 1, so "01" also counts. A
			// missing or empty array, or a non-numeric state, gives false.
			confirm = (Integer.parseInt( jay.getJSONObject(0).getString("state")) == 1) ? true
					: false;
		
		} catch (Exception e) {	
			confirm = false;
			Log.e(Tag, "PUSH用户添加失败", e);
		}	
		return confirm;
	}
}
