/*
 * Runs each submitted task on one shared cached pool, which reuses idle threads and creates new
 * ones without limit.
 */
package com.galvedex.news.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background threads for short jobs. */
public final class ThreadPool {
	private static final ExecutorService SHORT = Executors.newCachedThreadPool();

	public static void excuteShortTask(Runnable task) {
		SHORT.execute(task);
	}
}
