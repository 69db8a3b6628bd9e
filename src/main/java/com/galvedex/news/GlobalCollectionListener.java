/*
 * Callback with one method, held by DaHeApplication's public mGlobalCollectionListener field.
 */
package com.galvedex.news;

public interface GlobalCollectionListener {
	public void refreshCollection();
}
