/*
 * Keeps, per news category, the set of news ids the user has already read. The data lives in
 * memory as a map from category id string to id set, loaded from the application's news
 * preferences store. The singleton loads the whole store once in its constructor. addNews,
 * isNewsReaded and update then work only on that map, and nothing reaches storage until saveAll
 * rewrites it. check drops categories that are no longer selected, so a typical order is load,
 * reads and additions, check, then saveAll.
 */
package com.galvedex.news;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NewsPreferences {
	private static final String tag = "NewsPreferences";
	SharedPreferences config;
	private static NewsPreferences instance;
	// 缓存历史记录
	public Map<String, Set<String>> readNews;// 已经阅读的新闻记录

	private NewsPreferences() {
		config = DaHeApplication.getInstance().getNewsSharedPreferences();
		reload();
	}

	public static synchronized NewsPreferences getInstance() {
		if (instance == null) {
			instance = new NewsPreferences();
		}
		return instance;
	}

	@SuppressLint("NewApi")
	private void remove(String... key) {
		try {
			SharedPreferences.Editor editor = config.edit();

			for (int i = 0; i < key.length; i++) {
				editor.remove(key[i]);
			}

			editor.commit();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	public void reload() {
		// The unchecked cast relies on this store holding only string sets keyed by category id,
		// which is all saveAll writes to it.
		readNews = (Map<String, Set<String>>) config.getAll();
	}

	/**
	 * 将未使用的历史记录清理掉，防止数据无线增加
	 */
	public void check() {
		if (readNews != null && !readNews.isEmpty()) {
			Iterator<String> keys = readNews.keySet().iterator();
			while (keys.hasNext()) {
				// A key survives only if it matches the string form of some selected category id,
				// so category 12 keeps key "12". Removal goes through the iterator, so the map is
				// not changed behind its own iteration.
				if (!isKeyUsed(keys.next())) {
					keys.remove();
				}
			}
		}
	}

	private boolean isKeyUsed(String key) {
		// 查询当前使用的栏目中
		for (CategoryBean c : DaHeApplication.getInstance().getSelectCategories()) {
			if (StringUtils.isEquals(String.valueOf(c.getCategoryid()), key)) {
				return true;
			}
		}
		return false;
	}

	public void saveAll() {
		// An absent or empty map returns before the editor is cleared, so storage keeps its old
		// records rather than being wiped.
		if (readNews == null || readNews.isEmpty()) {
			return;
		}

		try {
			SharedPreferences.Editor editor = config.edit();// 获得编辑器
			// Clearing first makes storage mirror the map, so categories pruned by check, and
			// entries whose sets are empty, disappear from the store too.
			editor.clear();

			for (Map.Entry<String, Set<String>> entry : readNews.entrySet()) {
				Set<String> value = entry.getValue();
				if (value != null && !value.isEmpty()) {
					editor.putStringSet(entry.getKey(), value);
				}
			}

			editor.commit();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	/**
	 * 添加阅读历史记录
	 * 
	 * @param newsId
	 */
	public synchronized void addNews(String categoryId, String newsId) {
		if (readNews == null) {
			readNews = new ConcurrentHashMap<String, Set<String>>();
		}

		String cid = categoryId;
		if (readNews.containsKey(cid)) {
			Set<String> nids = readNews.get(cid);
			nids.add(newsId);
		} else {
			Set<String> nids = new HashSet<String>();
			nids.add(newsId);
			readNews.put(cid, nids);
		}
	}

	/**
	 * 判断新闻是否已经浏览过
	 * 
	 * @param newsId
	 * @return
	 */
	public synchronized boolean isNewsReaded(String categoryId, String newsId) {
		if (readNews == null || readNews.isEmpty()) {
			return false;
		} else {
			String cid = categoryId;
			if (readNews.containsKey(cid)) {
				Set<String> nids = readNews.get(cid);
				return nids.contains(newsId);
			} else {
				return false;
			}
		}
	}

	public synchronized void update(int categoryId, Set<String> newsIds) {
		String cid = String.valueOf(categoryId);
		// Only categories already in the map have their ids replaced. The int id becomes the same
		// decimal key used elsewhere, so 7 becomes "7".
		if (readNews.containsKey(cid)) {
			Set<String> nids = readNews.get(cid);
			nids.clear();
			nids.addAll(newsIds);
		}
	}
}
