/*
 * Extracts result.addressComponent.city from a JSON string and returns null if the JSON does not
 * parse or any of those keys is missing.
 */
package com.galvedex.news.core.push;

import com.galvedex.news.tool.Log;

import org.json.JSONObject;

/**
 * 
 *@功能:Json解析类
 */
public class JsonPrise {
	private final static String TAG ="com.jiuwu.locationhelper.JsonPrise";
	/**
	 * 
	 *@功能:定位解析
	 */
	public static String ParseLocationCity(String json){
		String city =null;
		try {
			JSONObject myjson=new JSONObject(json);
			city = myjson.getJSONObject("result").getJSONObject("addressComponent").getString("city");
		} catch (Exception e) {
			
			Log.e(TAG, "定位城市信息解析失败", e);
		}
		return city;
	}
}
