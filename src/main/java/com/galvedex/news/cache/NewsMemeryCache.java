/*
 * Keeps one process-wide in-memory cache of NewsListBean lists keyed by string, in a
 * FolderLRUCache created with a capacity of FOLDER_CAPACITY_SIZE. One ReentrantReadWriteLock
 * serialises writers against readers. putFolderContent and both clearFolderCache overloads take
 * the write lock. getCachedFolderContent reads under the read lock and switches to the write lock
 * only to evict an entry reported expired or dirty. getFolderContent is the public read path and
 * returns a freshly built ArrayReleasableList, or null on a miss.
 */
package com.galvedex.news.cache;

import com.galvedex.news.core.ArrayReleasableList;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.FolderLRUCache;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NewsMemeryCache {

    private static final String tag = "LocalMediaController";
    private static final int FOLDER_CAPACITY_SIZE = 500;
    /**
     * Every access happens under cacheReadWriteLock; it stays null only when the constructor's
     * failure was logged.
     */
    private FolderLRUCache<String, ReleasableList<NewsListBean>> folderCache;
    private static volatile NewsMemeryCache instance = null;

    /**
     * Constructed non-fair, so waiting threads are not granted the lock in arrival order.
     */
    private ReadWriteLock cacheReadWriteLock;


    /**
     * Double-checked creation; instance is volatile.
     */
    public static NewsMemeryCache getInstance( ) {
        if (instance == null) {
            synchronized (NewsMemeryCache.class) {
                if (instance == null) {
                    instance = new NewsMemeryCache();
                }
            }
        }
        return instance;
    }

    private NewsMemeryCache( ) {
        try {
            folderCache = new FolderLRUCache<String, ReleasableList<NewsListBean>>(
                    FOLDER_CAPACITY_SIZE);
            cacheReadWriteLock = new ReentrantReadWriteLock(false);
        } catch (Exception e) {
            Log.e(tag, "LocalMediaController()", e);
        }
    }

    /*
     * Clear all cache
     */
    public void clearFolderCache( ) {
        try {
            // Emptying the map needs exclusive access, and finally releases the lock even when
            // clear throws.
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

    /*
     * Clears the cache with given key
     */
    public void clearFolderCache(String key) {
        try {
            cacheReadWriteLock.writeLock().lock();
            Log.d(tag, "release Folder content cache for key =" + key);
            if (folderCache != null) {
                // Keys are collected before any removal, so the key set is not modified during its
                // own iteration. With key "x", entries "x", "x1" and "x_2" go and "y" stays, while
                // an empty key matches everything.
                ArrayList<String> tmpList = new ArrayList<String>();
                for (String tempKey : folderCache.keySet()) {
                    if (tempKey.startsWith(key)) {
                        tmpList.add(tempKey);
                    }
                }

                for (String temp : tmpList) {
                    folderCache.remove(temp);
                }
            }
        } catch (Exception e) {
            Log.e(tag, "releaseFolderCache exception ", e);
        } finally {
            Log.d(tag, "clearFolderCache: finally");
            cacheReadWriteLock.writeLock().unlock();
        }
    }


    /*
     * put
     */
    public void putFolderContent(String key,
            ReleasableList<NewsListBean> folder) {
        try {
            cacheReadWriteLock.writeLock().lock();
            // The empty-key return still runs finally, so the write lock is never left held.
            if (StringUtils.isEmpty(key)) {
                return;
            }
            folderCache.put(key, folder);
        } catch (Exception e) {
            Log.e(tag, "putFolderContent exception ", e);
        } finally {
            cacheReadWriteLock.writeLock().unlock();
        }
    }


    /*
     * get-public
     */
    public ReleasableList<NewsListBean> getFolderContent(String key) {
        ReleasableList<NewsListBean> folder = null;
        try {
            // All locking is done inside getCachedFolderContent, so no lock is held while the
            // result is wrapped below.
            folder = getCachedFolderContent(key);
            // A list of size zero is treated like a miss and reported as null.
            if (folder != null && folder.size() > 0) {
                // The caller gets a new ArrayReleasableList made from the key and the cached list,
                // not the cached object itself.
                folder = new ArrayReleasableList<NewsListBean>(key, folder);
                Log.e("CacheTrace", "===========get News Content from Memery===========");
            }
            else {
                return null;
            }
        } catch (Exception e) {
            Log.e(tag, "getFolderCotent exception ", e);
        }
        return folder;
    }

    /*
     * Looks up the cached entry; expired or dirty entries are evicted.
     */
    private ReleasableList<NewsListBean> getCachedFolderContent(String key) {
        ReleasableList<NewsListBean> content = null;
        try {
            cacheReadWriteLock.readLock().lock();

            if (folderCache == null || StringUtils.isEmpty(key)) {
                return null;
            }
            content = folderCache.get(key);
            if (content != null) {
                // An expired or dirty entry is removed and null is returned to the caller.
                if (content.isExpired() || content.isDirty()) {
                    // The read hold must be dropped before the write lock can be taken, because
                    // holding it would block the write lock forever.
                    cacheReadWriteLock.readLock().unlock();
                    cacheReadWriteLock.writeLock().lock();
                    // The identity check skips the removal when another thread replaced the entry
                    // while no lock was held.
                    if (folderCache.get(key) == content) {
                        folderCache.remove(key);
                    }
                    content = null;
                    // Re-acquiring the read lock before releasing the write lock downgrades the
                    // hold, so the unlock in finally matches exactly one read hold.
                    cacheReadWriteLock.readLock().lock();
                    cacheReadWriteLock.writeLock().unlock();
                }
                else {
                    Log.d(tag, "hit folder cache for " + key);
                    return content;
                }
            }
        } catch (Exception e) {
            Log.e(tag, "getCachedFolderContent exception ", e);
            return null;
        } finally {
            // Exactly one read hold is left on every path that reaches here, including the early
            // returns for a hit and for an empty key.
            cacheReadWriteLock.readLock().unlock();
        }

        return content;
    }

}
