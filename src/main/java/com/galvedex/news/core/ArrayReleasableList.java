package com.galvedex.news.core;

import com.galvedex.news.cache.ReleasableList;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of parsed items under the key it was read for. It counts the holders that acquired it,
 * is marked dirty by a caller that changed what it stands for, and expires after EXPIRE_TIME.
 */
public class ArrayReleasableList<E> extends ArrayList<E> implements ReleasableList<E> {
	private static final long EXPIRE_TIME = 10 * 60 * 1000;
	private final String key;
	private final long created = System.currentTimeMillis();
	private int semaphore;
	private boolean dirty;

	public ArrayReleasableList(String key) {
		this.key = key;
	}

	public ArrayReleasableList(String key, Collection<? extends E> items) {
		super(items);
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public synchronized void acquire() {
		semaphore++;
	}

	@Override
	public synchronized void release() {
		if (semaphore > 0) semaphore--;
	}

	@Override
	public synchronized int getSemaphore() {
		return semaphore;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	@Override
	public boolean isExpired() {
		return System.currentTimeMillis() - created > EXPIRE_TIME;
	}
}
