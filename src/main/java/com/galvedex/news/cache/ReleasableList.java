package com.galvedex.news.cache;

import java.util.List;

/** A List interface that supports managing its resources */
public interface ReleasableList<E> extends List<E> {

	// acquire the reference to the entries.
	void acquire();

	// release the reference to this resource
	void release();

	int getSemaphore();

	/**
	 * Both dirty and expired entries are evicted by the memory caches on lookup.
	 */
	boolean isDirty();

	void setDirty(boolean dirty);

	boolean isExpired();


}
