/*
 * Keeps one process-wide in-memory cache of AtlasListBean lists keyed by string, held in a
 * FolderLRUCache created with a capacity of FOLDER_CAPACITY_SIZE. All access goes through one
 * ReentrantReadWriteLock. Puts and clears take the write lock. Lookups take the read lock and
 * briefly switch to the write lock to evict an entry whose isExpired or isDirty is true. Callers
 * get the shared instance from getInstance, store lists with putFolderContent, read them through
 * getFolderContent, and drop entries by key prefix or all at once.
 */
package com.galvedex.news.cache;

import com.galvedex.news.core.ArrayReleasableList;
import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.tool.FolderLRUCache;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AtlasMemeryCache {

    private static final String tag = "LocalMediaController";
    private static final int FOLDER_CAPACITY_SIZE = 100;
    /**
     * Guarded by cacheReadWriteLock; it is null only if the constructor failed, which the null
     * checks below treat as an empty cache.
     */
    private FolderLRUCache<String, ReleasableList<AtlasListBean>> folderCache;
    private static volatile AtlasMemeryCache instance = null;

    /**
     * A non-fair lock shared by every method, so readers run together while a writer excludes
     * everyone.
     */
    private ReadWriteLock cacheReadWriteLock;


    /**
     * Double-checked creation; instance is volatile.
     */
    public static AtlasMemeryCache getInstance( ) {
        if (instance == null) {
            synchronized (AtlasMemeryCache.class) {
                if (instance == null) {
                    instance = new AtlasMemeryCache();
                }
            }
        }
        return instance;
    }

    private AtlasMemeryCache( ) {
        // A failure here is only logged, and the fields are left null.
        try {
            folderCache = new FolderLRUCache<String, ReleasableList<AtlasListBean>>(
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
            // The write lock waits for every reader to leave before the map is emptied, and the
            // unlock in finally runs on every path.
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
                // Matching keys are gathered first and removed afterwards, so the key set is not
                // changed while it is being iterated. For example, key "a_1" removes "a_1" and
                // "a_12" but not "b_1", and an empty key removes every entry.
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
            ReleasableList<AtlasListBean> folder) {
        try {
            cacheReadWriteLock.writeLock().lock();
            // An empty key stores nothing, and the return still passes through finally, which
            // releases the write lock.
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
    public ReleasableList<AtlasListBean> getFolderContent(String key) {
        ReleasableList<AtlasListBean> folder = null;
        try {
            // Lookup and eviction happen under the lock inside getCachedFolderContent, and the
            // wrapping below runs after that lock is released.
            folder = getCachedFolderContent(key);
            // A missing, stale or empty list all come back as null, so a list of size zero looks
            // the same as a miss.
            if (folder != null && folder.size() > 0) {
                // Callers receive a new ArrayReleasableList built from the key and the cached
                // list, not the cached object itself.
                folder = new ArrayReleasableList<AtlasListBean>(key, folder);
                Log.e("CacheTrace", "===========get Atlas Content from Memery===========");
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
    private ReleasableList<AtlasListBean> getCachedFolderContent(String key) {
        ReleasableList<AtlasListBean> content = null;
        try {
            cacheReadWriteLock.readLock().lock();

            if (folderCache == null || StringUtils.isEmpty(key)) {
                return null;
            }
            content = folderCache.get(key);
            if (content != null) {
                // An expired or dirty entry is removed and reported as a miss (null).
                if (content.isExpired() || content.isDirty()) {
                    // A read lock cannot be upgraded in place, so it is released before the write
                    // lock is taken, and another thread may change the map in that gap.
                    cacheReadWriteLock.readLock().unlock();
                    cacheReadWriteLock.writeLock().lock();
                    // The entry is removed only if the map still holds this same object, so a
                    // fresh list stored during the gap is kept.
                    if (folderCache.get(key) == content) {
                        folderCache.remove(key);
                    }
                    content = null;
                    // Taking the read lock while still holding the write lock, then dropping the
                    // write lock, downgrades back to a read hold, so the single unlock in finally
                    // stays balanced.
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
            cacheReadWriteLock.readLock().unlock();
        }

        return content;
    }

}
