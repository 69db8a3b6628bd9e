package com.galvedex.news.tool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most the given number of entries, dropping the least recently used one
 * when a put goes past it.
 */
public class FolderLRUCache<K, V> extends LinkedHashMap<K, V> {
	private final int capacity;

	public FolderLRUCache(int capacity) {
		super(16, 0.75f, true);
		this.capacity = capacity;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > capacity;
	}
}
