/*
 * Callback for a page to report that its read state changed.
 */
package com.galvedex.news.ui.tab.news;

public interface UpdateReadStateListener
{
	public void onPageReadUpdate();
}
