/*
 * Keeps per-item star state in a map of StarEntity keyed by type plus id, serialized into one
 * shared-preferences value under KEY_PRAISE. Every read deserializes the whole map and every save
 * puts one entry and rewrites the whole map. The finished flag gates further taps through canNext,
 * and star's response and network-error paths set it back to true. getStarCount reconciles a
 * locally stored count with the server's, and showRule formats counts for display.
 */
package cn.priromex.tool.praise;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.tool.SerializableUtil;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PraiseHelper {
	/**
	 * 资讯
	 */
	public static final int TYPE_NEWS = 1;

	/**
	 * 点评
	 */
	public static final int TYPE_COMMENT = 2;

	/**
	 * 活动
	 */
	public static final int TYPE_ACT = 3;

	/**
	 * 媒体
	 */
	public static final int TYPE_MEDIA = 4;

	/**
	 *问答
	 */
	public static final int TYPE_QUESTION = 5;

	/**
	 *答案
	 */
	public static final int TYPE_ANSWER = 6;
	/**
	 *笔记
	 */
	public static final int TYPE_NOTE = 7;


	public static final String KEY_PRAISE = "praise";


	/**
	 * 显示最新的
	 * @param id
	 * @param star
	 * @return
	 */
	public static String getStarCount(String id, long star) {
		StarEntity starEntity = getStarEntity(id);
		// A stored count of 0 is treated as first sight: the server value is saved and the entry
		// marked finished; otherwise the larger wins, e.g. stored 12 and server 10 shows 12.
		if (starEntity.starTotal == 0) {
			starEntity.starTotal = star;
			saveStarEntity(id, starEntity);
			setFinishedTrue(id);
		} else {
			if (starEntity.starTotal > star) {
				star = starEntity.starTotal;
			}
		}
		return showRule(star);
	}



	public static void setFinishedTrue(String id) {
		// getStarEntity creates a fresh entry when the id is absent, so this call also adds that
		// id to the stored map.
		StarEntity starEntity = getStarEntity(id);
		starEntity.finished = true;
		saveStarEntity(id, starEntity);
	}

	public static void setFinishedFalse(String id) {
		StarEntity starEntity = getStarEntity(id);
		starEntity.finished = false;
		saveStarEntity(id, starEntity);
	}

	public static boolean isStar(String key) {
		Map<String, StarEntity> map = getMap();
		// An id never seen counts as not starred.
		if (map.containsKey(key)) {
			return map.get(key).status;
		} else {
			return false;
		}
	}

	/**
	 * 是否可以点击
	 * @param id
	 * @return
	 */
	public static boolean canNext(String id) {
		Map<String, StarEntity> map = getMap();
		// An id never seen may be clicked; once stored, only a true finished flag allows the next
		// click.
		if (map.containsKey(id)) {
			return map.get(id).finished;
		} else {
			return true;
		}
	}

	public static StarEntity getStarEntity(String id) {

		Map<String, StarEntity> map = getMap();
		StarEntity starEntity = map.get(id);
		// A missing entry yields a new, unsaved StarEntity; edits to it persist only through
		// saveStarEntity.
		if (null == starEntity) {
			starEntity = new StarEntity();
		}
		return starEntity;
	}

	public static void saveStarEntity(String id, StarEntity starEntity) {
		Map<String, StarEntity> map = getMap();
		map.put(id, starEntity);
		// Writes the whole map back with a synchronous commit, so the cost grows with the number
		// of stored entries.
		SharedPreferencesUtils sp = new SharedPreferencesUtils(MainApplication.getInstance().getApplicationContext());
		Map<String, String> paramsKv = new HashMap<>();
		String idTimeString = SerializableUtil.serialize(map);
		paramsKv.put(KEY_PRAISE, idTimeString);
		sp.add(paramsKv);
	}

	private static Map<String, StarEntity> getMap() {
		SharedPreferencesUtils sp = new SharedPreferencesUtils(MainApplication.getInstance().getApplicationContext());
		String map = sp.get(KEY_PRAISE);
		Map<String, StarEntity> starMap = (Map<String, StarEntity>) SerializableUtil.deSerialization(map);
		// When the stored value deserializes to null, an empty map is used, so callers never
		// receive null.
		if (null == starMap) {
			starMap = new HashMap<>();
		}
		return starMap;
	}

	/**
	 * 　清除点赞
	 */
	public static void clearZanCache() {
		SharedPreferencesUtils sp = new SharedPreferencesUtils(MainApplication.getInstance().getApplicationContext());
			sp.delete(KEY_PRAISE);
	}

	/**
	 * Serializable because the whole map goes through SerializableUtil.serialize before being
	 * stored.
	 */
	public static class StarEntity implements Serializable {

		// 赞的状态
		protected boolean status;

		// 是否请求完成
		protected boolean finished;

		// 显示的赞的数值
		public long starTotal;
	}


	public static void star(String objectId, final int type,final StarSuccess starSuccess) {
		GsonRequest<PraiseData> gsonRequest = new GsonRequest<PraiseData>(Request.Method.POST,
				"https://api.newsapp.example/news/star", PraiseData.class, new Response.Listener<PraiseData>() {
			@Override
			public void onResponse(PraiseData praiseEntity) {
				if (praiseEntity != null&&starSuccess!=null) {
					//点赞成功
					starSuccess.starSuccess(praiseEntity);
				}
				// Runs after any response, even a null one, so the item becomes clickable again
				// whether or not the callback fired.
				PraiseHelper.setFinishedTrue(getKey(type,objectId));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Only a NetworkError shows the toast and resets finished; any other error leaves
				// the flag as it was.
				if (volleyError instanceof NetworkError) {
					TipToast.shortTip(R.string.net_error);
					PraiseHelper.setFinishedTrue(getKey(type,objectId));
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				// These form fields are sent as the body of the POST.
				Map<String, String> params = new HashMap<>();
				params.put("userId",MainApplication.getInstance().getUserId_2());
				params.put("type", String.valueOf(type));
				params.put("contentId", "" + objectId);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}

		};
		RequestManager.getRequestQueue().add(gsonRequest);
	}

	public interface StarSuccess{
		void starSuccess(PraiseData data);
	}
	public interface StarCancelSuccess{
		void starCancelSuccess(PraiseData data);
	}
	/**
	 * 规则
	 * @param number
	 * @return
	 */
	public static String showRule(long number) {
		String num;
		// Up to 9999 the count is shown as is; above that it is shown in units of ten thousand
		// with one decimal, e.g. 12345 gives 1.2345, rounded to 12 tenths, shown as 1.2万, and
		// 10000 shows 1.0万.
		if (number <= 9999) {
			num = number + "";
		} else {
			float n = number / 10000f;
			float roundValue = Math.round(n * 10) / 10f;
			num = roundValue + "万";
		}
		return num;
	}
	public static String getKey(int type, int id) {
		// Keys join type and id with no separator, e.g. type 1 with id 23 gives "123".
		return "" + type + id;
	}
	public static String getKey(int type,String id) {
		return type+ id;
	}

	public static String getKey(String type,String id) {
		return type+ id;
	}
}
