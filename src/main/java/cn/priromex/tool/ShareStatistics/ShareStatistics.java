/*
 * Sends a fire-and-forget GET that records a share event at a statistics endpoint. Both methods
 * build the same query string from their arguments plus app version, device ids and token from
 * MainApplication, then queue it on the shared Volley queue. They differ only in how the content
 * type ct is chosen: the first derives it from a News item, the live variant takes it as given.
 */
package cn.priromex.tool.ShareStatistics;

import android.content.Context;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class ShareStatistics {
	/**
	 * Base endpoint; every query parameter is appended to it by plain string concatenation, with
	 * no URL encoding.
	 */
	private String initialurl = "https://api.stats.example/statistics/forwarding";
	private String uid;
	private String cid;
	private int st;
	private int ct;
	private Context context;
	private RequestQueue rq;

	/**
	 * 
	 * @param news
	 * @param uid
	 * @param cid
	 * @param st
	 * @param context
	 */
	public void shareStatistics(News news, String uid, String cid, int st,
			Context context) {
		this.context = context;
		// Entity types 1, 2, 3, 4, 9 and 10 pass through as ct unchanged; any other type, for
		// example 5, falls back to ct = 1.
		switch (news.getEntityType()) {
		case 1:
			ct = 1;
			break;
		case 2:
			ct = 2;
			break;
		case 3:
			ct = 3;
			break;
		case 4:
			ct = 4;
			break;
		case 9:
			ct = 9;
			break;
		case 10:
			ct = 10;
			break;
		default:
			ct = 1;
			break;
		}

		// Only ct and context are stored in fields here; uid, cid and st go straight from the
		// arguments into the query.
		String url = initialurl + "?uid=" + uid + "&cid=" + cid + "&st=" + st
				+ "&ct=" + ct + "&v=" + MainApplication.version
				+ "&ty=a&appid=1234567890&dt=" + MainApplication.deviceId
				+ "&dk="
				+ MainApplication.getInstance().getDeviceId_2() + "&tn="
				+ MainApplication.getInstance().getToken();
		Log.e("AAA", "shareStatistics:start success");
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						Log.e("AAA", "over shareStatistics:success ");
					}
				}, new Response.ErrorListener() {
					// Failures are swallowed: nothing is logged or reported back to the caller.
					@Override
					public void onErrorResponse(VolleyError volleyError) {
					}
				});
		// The app's one request queue takes every call.
		rq = RequestManager.getRequestQueue();
		rq.add(request);

	}

	/**
	 * 
	 * @param uid
	 * @param cid
	 * @param st
	 * @param ct
	 * @param context
	 */
	public void shareStatisticslive(String uid, String cid, int st, int ct,
			Context context) {
		// Unlike shareStatistics, ct is used exactly as passed, with no mapping, and all arguments
		// are kept in the fields.
		this.context = context;
		this.st = st;
		this.ct = ct;
		this.cid = cid;
		this.uid = uid;
		String url = initialurl + "?uid=" + uid + "&cid=" + cid + "&st=" + st
				+ "&ct=" + ct + "&v=" + MainApplication.version
				+ "&ty=a&appid=1234567890&dt=" + MainApplication.deviceId
				+ "&dk=" + MainApplication.getInstance().getDeviceId_2()
				+ "&tn=" + MainApplication.getInstance().getToken();
		Log.e("AAA", "shareStatistics:start success");
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						Log.e("AAA", "over shareStatistics:success ");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
					}
				});
		rq = RequestManager.getRequestQueue();
		rq.add(request);
	}

}
