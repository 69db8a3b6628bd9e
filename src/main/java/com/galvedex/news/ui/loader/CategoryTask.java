/*
 * Loads the news channel list in the background. When the network is up, it fetches categories
 * from the server, keeps each one's saved show flag, and rewrites the local type-100 rows; it then
 * reads the shown and unshown lists back from the database. On the UI thread, the unshown list
 * replaces the application's unselected set, and the shown list, after two fixed entries, becomes
 * the selected set. Subclasses are then told through onSuccess, or through setEmptyList if that
 * step throws. unShownList is filled in doInBackground and read in onPostExecute, so one instance
 * carries state between the two phases.
 */
package com.galvedex.news.ui.loader;

import android.os.AsyncTask;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.Preferences;
import com.galvedex.news.core.NetService;
import com.galvedex.news.database.DBManager;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.tool.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页新闻频道管理标签显示加载
 */
public abstract class CategoryTask extends AsyncTask<Integer, Integer, List<CategoryBean>> {
	private static final String tag = "CategoryTask";
	/** 新闻分类 **/
	public static final int GET_CATEGORY_TYPE_NEWS = 11;
	/** 活动分类 **/
	public static final int GET_CATEGORY_TYPE_ACTIVITY = 12;
	/**
	 * Set only on the news path and null otherwise; in that case onPostExecute leaves the
	 * unselected categories untouched.
	 */
	private List<CategoryBean> unShownList;

	@Override
	protected List<CategoryBean> doInBackground(Integer... params) {
		List<CategoryBean> result = null;
		try {
			if (params != null) {
				// Only the first argument is read. An empty argument array throws here and is
				// caught below, so null is returned.
				int typeId = params[0];
				switch (typeId) {
				case GET_CATEGORY_TYPE_NEWS:
					boolean isNetworkOk = NetService.isConnected(DaHeApplication.getInstance().getApplicationContext());
					Log.e("Debug", "isNetworkOk? " + isNetworkOk);
					// When offline this block is skipped, and both lists come straight from the
					// database as last saved.
					if (isNetworkOk) {
						result = DaHeApplication.getInstance().getDaheManager().getNewsCategory();
						if (result != null && !result.isEmpty()) {
							// 请求更新返回的新闻类型数据不带频道选择显示标记
							for (CategoryBean newBean : result) {
								// Server data carries no show flag, so it is read from the current
								// rows before they are deleted below; swapping these steps would
								// reset every user choice.
								newBean.setShow(DBManager.isShowForSingleLabelType(newBean.getCategoryid(), 100));
							}
							// 清空type表
							DBManager.deleterlabelType(100);
							// 更新或者插入最新类型列表
							DBManager.insertLabelType(result, "news", 100, Preferences.getInstance().isFirstLanched());
						}
					}
					// 取得本地选中的新闻分类列表
					result = DBManager.getTypeList(true, 100);
					// 本地未选中的新闻分类列表
					unShownList = DBManager.getTypeList(false, 100);
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		// Null after any exception or for an unknown type id.
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(List<CategoryBean> result) {
		try {
			super.onPostExecute(result);
			// 设置存储未选中的新闻分类列表
			if (unShownList != null && !unShownList.isEmpty()) {
				DaHeApplication.getInstance().getUnSelectCategories().clear();
				DaHeApplication.getInstance().getUnSelectCategories().addAll(unShownList);
			}
			// 先加入首页，推荐首页
			List<CategoryBean> temp = new ArrayList<CategoryBean>();
			// These two fixed entries always lead, even when result is null or empty, so the
			// selected list holds at least two items.
			temp.add(new CategoryBean(true, false));
			temp.add(new CategoryBean(false, true));
			if (result != null && !result.isEmpty()) {
				temp.addAll(result);
			}
			DaHeApplication.getInstance().setSelectCategories(temp);
			// Called only after the selected list has been replaced.
			onSuccess();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			// Reached only when this method throws, not when the loaded list is empty.
			setEmptyList();
		}
	}

	protected abstract void onSuccess();

	protected abstract void setEmptyList();

}
