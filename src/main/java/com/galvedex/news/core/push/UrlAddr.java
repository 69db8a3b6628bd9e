/*
 * Builds the request strings for the push server: a JSON body listing device serial, type and
 * message count, and a signed URL whose Sign value is an MD5 over the key, method and parameters.
 */
package com.galvedex.news.core.push;

import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.MD5;

import org.json.JSONObject;

public class UrlAddr {
	public static final String ServerAdd = "http://api.newsportal.example/api/news";
	
	private static final String Tag = "com.easaa.tools.UrlAdd";

	protected static final String KeyStr = "YOUR_SIGN_KEY";
	private static final String mMD5Methed = "Method";
	private static final String mMD5Params = "Params";
	private static final String mMethed = "Method=";
	private static final String mParams = "&Params=";
	private static final String mSign = "&Sign=";

	private static String GetJson(String... strs) throws Exception {
		JSONObject obj = new JSONObject();
		// Strings are read as key/value pairs, with i advancing by two. An odd count throws
		// ArrayIndexOutOfBoundsException, and accumulate turns a repeated key into a JSON array.
		for (int i = 0; i < strs.length; i++, i++) {
			obj.accumulate(strs[i], strs[i + 1]);
		}
		return obj.toString();
	}

	public static String PushMsgs(String sn,int num) {
		String nwesS=null;
		try {
			// Gives a JSON object with the keys sn, type and num, all as strings, so num 10
			// becomes "10". On failure it returns null.
			nwesS=GetJson("sn",sn, "type","1", "num",num+"");
		} catch (Exception e) {
			Log.e("com.easaa.tools.UrlAdd", "PUSH信息的JSON获取失败", e);
		}
		return nwesS;
	}

	/**
	 * 得到url地址 ==== 格式 ServerAdd + Method=方法&amp;Params=参数
	 * &amp;Sign=MD5(KeyStr+Method+方法+Params+参数+KeyStr)
	 * 
	 * @param pMethod
	 *            请求方法
	 * @param pParams
	 *            参数json格式;
	 * @return 完整的请求url，失败时为null
	 */
	public static String formatUrl(String pMethod, String pParams) {
		String str = null;
		try {
			String singn = MD5.getMd5Value(KeyStr + mMD5Methed + pMethod + mMD5Params + pParams + KeyStr);
			// For example formatUrl("List", "{}") yields ServerAdd + "Method=List&Params={}&Sign="
			// followed by the digest.
			str = ServerAdd + mMethed + pMethod + mParams + pParams + mSign + singn;
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("titou_push_url", "this url " + str);

		return str;
	}
}
