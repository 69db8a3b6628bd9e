/*
 * Runs one page load for a pull-to-refresh list on a worker thread and merges the fetched items
 * into a LinkedList owned by the caller. The caller shares isRunning, loadPage and, optionally,
 * loadLock across successive tasks. onPreExecute picks the page index. doInBackground calls
 * fetchData and drops duplicates while merging. onPostExecute stops the list's indicators and
 * either hands the list to updateAdapter or shows a status text.
 */
package com.galvedex.news.ui.loader;

import android.app.Activity;
import android.os.AsyncTask;

import cn.priromex.R;

import com.galvedex.news.core.NetService;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 列表数据的加载任务，按 loadstyle 区分下拉刷新、加载更多和初始化。
 *
 * @param <T>
 */
public abstract class AbstractListTask<T> extends
		AsyncTask<Void, Integer, List<T>> {
	/**
	 * REFRESH and both INIT styles restart paging at page 0. LOADMORE advances it. REFRESH and
	 * INIT_FROM_NET also clear the list before merging.
	 */
	public static final int TASK_STYLE_REFRESH = 11;
	public static final int TASK_STYLE_LOADMORE = 12;
	public static final int TASK_STYLE_INIT_FROM_DISK = 13;
	public static final int TASK_STYLE_INIT_FROM_NET = 14;
	private static final String tag = "AbstractListTask";
	protected int loadstyle = TASK_STYLE_LOADMORE;
	private int startIndex = 0;
	protected boolean isDataChanged = false;
	private boolean hasNetWork = true;
	private XListView listView;
	private Activity activity;
	private LinkedList<T> list;
	private AtomicInteger loadPage;
	private AtomicBoolean isRunning;
	private AtomicBoolean loadLock;
	/**
	 * True only when a short or empty page arrives and no loadLock is shared. onPostExecute then
	 * turns off pull-to-load.
	 */
	private boolean freazeLoadMore =false;
	public AbstractListTask(Activity activity, XListView listView,
			int loadstyle, LinkedList<T> list, AtomicBoolean isRunning,
			AtomicInteger loadPage, AtomicBoolean loadLock) {
		this.activity = activity;
		this.listView = listView;
		this.loadstyle = loadstyle;
		this.list = list;
		this.isRunning = isRunning;
		this.loadPage = loadPage;
		this.loadLock = loadLock;
		hasNetWork = NetService.isConnected(activity);
	}
	public AbstractListTask(Activity activity, XListView listView,
			int loadstyle, LinkedList<T> list, AtomicBoolean isRunning,
			AtomicInteger loadPage) {
		// Without a loadLock, a short page freezes load-more through freazeLoadMore instead of
		// holding the page index.
		this(activity, listView, loadstyle, list,isRunning,loadPage,null);
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isRunning.set(true);
		if (hasNetWork) {
			// A set loadLock means the last page was short, so that page is fetched again. For
			// example, loadPage 2 stays 2 when locked and otherwise becomes 3.
			if (loadstyle == TASK_STYLE_LOADMORE) {
				// 更多
				if (loadLock != null && loadLock.get()) {
					// 有些数据已经加载完了，就不需要索引再加一了啊
					startIndex = loadPage.get();
				} else {
					startIndex = loadPage.incrementAndGet();
				}
			} else {
				loadPage.set(0);
				startIndex = 0;
			}
		}
		isDataChanged = false;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		isRunning.set(false);
	}

	@Override
	protected void onCancelled(List<T> result) {
		super.onCancelled(result);
		isRunning.set(false);
	}

	@Override
	protected List<T> doInBackground(Void... arg0) {
		try {
			if (hasNetWork) {
				// isRefresh is true only for REFRESH, and requestdisk only for INIT_FROM_DISK. The
				// shared list is mutated here on the worker thread.
				List<T> result = fetchData(startIndex,
						loadstyle == TASK_STYLE_REFRESH, loadstyle == TASK_STYLE_INIT_FROM_DISK);
				// 都是自动刷新
				if (loadstyle == TASK_STYLE_INIT_FROM_NET || loadstyle == TASK_STYLE_REFRESH) {
					list.clear();
				}
				if (result != null && !result.isEmpty()) {
					if(loadLock != null){
						// Fewer than 15 items marks the last page: 10 items sets loadLock true,
						// while 15 or more clears it.
						loadLock.set(result.size() < 15);
					}
					freazeLoadMore = (loadLock!= null || result.size() >= 15) ? false:true;
					/***
					 * 数据的整理 目前仅做去重工作
					 */
					int index = 0;
					for (int i = 0; i < result.size(); i++) {
						T bean = result.get(i);
						if (!list.contains(bean)) {
							isDataChanged = true;
							if (loadstyle == TASK_STYLE_REFRESH) {
								// Refresh items go in at an advancing index so they keep their
								// fetched order; result [A,B] places A at 0 and B at 1.
								list.add(index, bean);
								index++;
							} else {
								list.addLast(bean);
							}
						}
					}
				} else {
					if(loadLock != null){
						loadLock.set(true);
					}
					freazeLoadMore = (loadLock!= null) ? false:true;
				}
				return list;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			// On failure the list is returned as it stood, so items merged before the exception
			// still reach the UI.
			return list;
		}
		// Reached only when the constructor found no network; onPostExecute then shows the
		// no-network text.
		return null;
	}

	@Override
	protected void onPostExecute(final List<T> result) {
		super.onPostExecute(result);
		try {
			//更新时间的
			if (loadstyle == TASK_STYLE_REFRESH) {
				listView.setRefreshTime(getTime());
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			if (result != null && !result.isEmpty()) {
				// onPostExecute already runs on the UI thread, so runOnUiThread runs this runnable
				// immediately instead of queuing it.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (result != null && isDataChanged) {
								updateAdapter(result);
							}
							if(freazeLoadMore){
								listView.setPullLoadEnable(false);
							}
						} catch (Exception e) {
							Log.e(tag, e.getMessage(), e);
						} finally {
							isRunning.set(false);
						}
					}
				});
			}else{
				if (!hasNetWork) {
					listView.showText(R.string.no_network);
				} else {
					// An empty disk init shows the loading text, and other empty results show no
					// data. A network init also passes null to updateAdapter through
					// updateEmptyAdapter.
					if(loadstyle == TASK_STYLE_INIT_FROM_DISK){
						listView.showText(R.string.loading);
					}else{
						listView.showText(R.string.no_data);
					}
					if(loadstyle == TASK_STYLE_INIT_FROM_NET){
						updateEmptyAdapter();
					}
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			isRunning.set(false);
		}
		isRunning.set(false);
	}
	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	private String getTime() {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
				Locale.CHINA);
		return format.format(new Date());
	}

	public void updateEmptyAdapter(){
		updateAdapter(null);
	}
	public abstract void updateAdapter(List<T> result);

	/**
	 * Runs on the worker thread. startIndex is the page chosen in onPreExecute, and it is 0 for
	 * every style except load-more.
	 */
	public abstract List<T> fetchData(int startIndex, boolean isRefresh,boolean requestdisk);
}
