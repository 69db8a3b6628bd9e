/*
 * Wraps one SharedPreferences file together with a single editor created in the constructor. Every
 * write goes through that editor and is committed synchronously before the method returns.
 */
package cn.priromex.tool.praise;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtils {

	/*SharedPreferences类主要负责读写应用程序的Preferences数据。
	它提供了编程接口来保存读取Preferences数据，底层实现是采用了XML文件来保存数据。*/
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Default file name, used by the one-argument constructor together with MODE_PRIVATE.
	 */
	private String name ="img3d4data";
	private int mode=Context.MODE_PRIVATE;

	
	public SharedPreferencesUtils(Context context ) {
		this.sp= context.getSharedPreferences(this.name, this.mode);
		editor=sp.edit();
	}


	public SharedPreferencesUtils(Context context,String name,int mode){

		this.sp= context.getSharedPreferences(name, mode);
		editor=sp.edit();
	}

	
	/**
	 * Puts every entry, then commits once, so all entries in the map land together.
	 */
	public void add(Map<String,String> map) {
		//Editor 实体。获取     编辑内容   保存
		Set<String> set = map.keySet();
		for (String string : set) {
			editor.putString(string, map.get(string));
		}
		editor.commit();
	}




	/**
	 * Clears every key in the file, not only those written through this helper.
	 */
	public void deleteAll() throws Exception {
		editor.clear();
		editor.commit();
	}
	public  void delete(String key) {
		editor.remove(key);
		editor.commit();
	}

	/**通过key 获取
	 * @param key
	 * @return
	 */
	public String get(String key)  {
		// A missing key comes back as an empty string, not null.
		String result = "";
		if (sp!=null) {
			result = sp.getString(key, "");
		}
		return result;
	}
	
	public SharedPreferences.Editor getEditor() {
		return editor;
	}

}
