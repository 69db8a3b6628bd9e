/*
 * Callback that offlineDownload uses to report percent, a count label and a name.
 */
package com.galvedex.news.core;

public interface DownloadListener {
	public void progress(int progress, String countText, String name);
}
