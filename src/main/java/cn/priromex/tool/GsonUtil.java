/*
 * Wraps one shared Gson instance for JSON parsing and writing, routing each call through
 * GsonInstrumentation and turning any exception into a null or empty result.
 */
package cn.priromex.tool;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;

public class GsonUtil {

	private static Gson gson = null;

	static {
		// The field is always null when the class initializes, so this check always creates the
		// instance.
		if (gson == null) {
			gson = new Gson();
		}
	}

	private GsonUtil() {
	}

	/**
	 * 将json字符串转成实体对象
	 * 
	 * @param jsonString
	 *            json格式的字符串
	 * @param cls
	 *            实体对象类型
	 * @return 实体对象，解析失败时为null
	 */
	@SuppressWarnings("unchecked")
    public static <T> T getObject(String jsonString, Class<T> cls) {
		T t = null;
		try {
			if (gson != null) {
				t = GsonInstrumentation.fromJson(gson, jsonString, cls);
			}
		} catch (Exception e) {
			// Parse errors are printed as a stack trace, while toJson drops its exceptions
			// silently.
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 将对象转成json格式
	 * 
	 * @param ts
	 *            对象
	 * @return json字符串，失败时为空串
	 */
	public static String toJson(Object ts) {
		String rtstr = "";
		try {
			if (gson != null) {
				rtstr = GsonInstrumentation.toJson(gson, ts);
			}
		} catch (Exception e) {
		}
		return rtstr;
	}

}
