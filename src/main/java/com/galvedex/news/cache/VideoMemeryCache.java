/*
 * Keeps one shared, size-bounded memory cache of video detail lists under string keys such as
 * "video_list-0", guarded by a read/write lock. Storing and both clear methods take the write
 * lock. Lookups take the read lock and, when an entry is expired or dirty, briefly switch to the
 * write lock to drop it. getFolderContent is the public read path: it calls the private lookup,
 * treats an empty list as a miss, and returns a new wrapper rather than the stored list.
 */
package com.galvedex.news.cache;

import com.galvedex.news.core.ArrayReleasableList;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.tool.FolderLRUCache;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The cache manager of local data
 *
 */
public class VideoMemeryCache {
	/**
	 * Volatile, so the double-checked creation in getInstance publishes a fully built cache to
	 * every thread.
	 */
	private static volatile VideoMemeryCache instance = null;

	public static VideoMemeryCache getInstance() {
		if (instance == null) {
			// The class lock and the second null check ensure two threads racing past the first
			// check still create only one instance.
			synchronized (VideoMemeryCache.class) {
				if (instance == null) {
					instance = new VideoMemeryCache();
				}
			}
		}
		return instance;
	}

	private static final String tag = "LocalMediaController";

	// folder caching logics
	private static final int FOLDER_CAPACITY_SIZE = 500;
	/**
	 * Bounded to FOLDER_CAPACITY_SIZE (500) entries.
	 */
	private FolderLRUCache<String, ReleasableList<VideoDetailBean>> folderCache;
	/**
	 * Built non-fair (false): many readers share the read lock, while the write lock is exclusive.
	 */
	private ReadWriteLock cacheReadWriteLock;

	private VideoMemeryCache() {
		try {
			folderCache = new FolderLRUCache<String, ReleasableList<VideoDetailBean>>(
					FOLDER_CAPACITY_SIZE);
			cacheReadWriteLock = new ReentrantReadWriteLock(false);
		} catch (Exception e1) {
			Log.e(tag, "LocalMediaController()", e1);
		}
	}

	public void clearFolderCache() {
		// clear cache
		try {
			// Every entry is removed under the write lock, so no lookup sees a partly cleared
			// cache.
			cacheReadWriteLock.writeLock().lock();
			Log.d(tag, "release Folder content cache");
			if (folderCache != null) {
				folderCache.clear();
			}
		} catch (Exception e) {
			Log.e(tag, "releaseFolderCache exception ", e);
		} finally {
			Log.d(tag, "clearFolderCache: finally");
			cacheReadWriteLock.writeLock().unlock();
		}
	}

	public void clearFolderCache(String key) {
		// clear cache
		try {
			cacheReadWriteLock.writeLock().lock();
			Log.d(tag, "release Folder content cache for key =" + key);
			if (folderCache != null) {
				ArrayList<String> keys = new ArrayList<String>();
				// Matching keys are gathered first and removed in a second loop, so the key set is
				// not changed while it is being iterated. For example, the prefix "video_list"
				// removes "video_list-0" and "video_list-1". An empty prefix matches every key.
				for (String cacheKey : folderCache.keySet()) {
					if (cacheKey.startsWith(key)) {
						keys.add(cacheKey);
					}
				}
				for (String deleteKey : keys) {
					folderCache.remove(deleteKey);
				}
			}
		} catch (Exception e) {
			Log.e(tag, "releaseFolderCache exception ", e);
		} finally {
			Log.d(tag, "clearFolderCache: finally");
			cacheReadWriteLock.writeLock().unlock();
		}
	}

	public void putFolderContent(String key,
			ReleasableList<VideoDetailBean> value) {
		try {
			this.cacheReadWriteLock.writeLock().lock();
			// The lock is taken before this check, so the early return still reaches finally and
			// unlocks.
			if (StringUtils.isEmpty(key)) {
				return;
			}
			this.folderCache.put(key, value);
		} catch (Exception e) {
			Log.e(tag, "putFolderContent exception ", e);
		} finally {
			this.cacheReadWriteLock.writeLock().unlock();
		}
	}

	public ReleasableList<VideoDetailBean> getFolderContent(String key) {
		ReleasableList<VideoDetailBean> cacheData = null;
		try {
			cacheData = this.getCachedFolderContent(key);
			// An empty cached list counts as a miss, the same as no entry, so callers receive null
			// and fetch again.
			if (cacheData != null && cacheData.size() > 0) {
				// Callers get an ArrayReleasableList built from the key and the cached list, not
				// the stored instance.
				cacheData = new ArrayReleasableList<VideoDetailBean>(key,
						cacheData);
				Log.e("DevTrace", "===========get Video Content from Memery===========");
			} else {
				return null;
			}
		} catch (Exception e1) {
			Log.e(tag, "getFolderCotent exception ", e1);
		}
		// If the lookup or wrapping threw, the exception is logged and whatever cacheData held at
		// that point is returned.
		return cacheData;
	}

	private ReleasableList<VideoDetailBean> getCachedFolderContent(String key) {
		ReleasableList<VideoDetailBean> cacheData = null;
		try {
			this.cacheReadWriteLock.readLock().lock();
			if (this.folderCache == null) {
				return cacheData;
			}

			if (StringUtils.isEmpty(key)) {
				return cacheData;
			}
			cacheData = this.folderCache.get(key);
			if (cacheData != null) {
				// Stale entries are removed on read instead of being returned, so the lookup then
				// reports a miss.
				if (cacheData.isExpired() || cacheData.isDirty()) {
					// upgrade to the write lock to drop the stale entry
					this.cacheReadWriteLock.readLock().unlock();
					this.cacheReadWriteLock.writeLock().lock();
					// The entry is removed only if it is still the same object. A fresh list that
					// another thread stored in the gap survives.
					if (folderCache.get(key) == cacheData) {
						folderCache.remove(key);
					}
					cacheData = null;
					// Taking the read lock again before releasing the write lock keeps the lock
					// held throughout, and it balances the read unlock in finally.
					this.cacheReadWriteLock.readLock().lock();
					this.cacheReadWriteLock.writeLock().unlock();
				} else {
					Log.d(tag, "hit folder cache for " + key);
				}
			}
		} catch (Exception e1) {
			Log.e(tag, "getCachedFolderContent exception ", e1);
			// The finally block still releases the read lock before this null is returned.
			return null;
		} finally {
			this.cacheReadWriteLock.readLock().unlock();
		}
		return cacheData;
	}
}
