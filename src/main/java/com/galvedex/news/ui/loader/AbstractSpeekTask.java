/*
 * Loads a whole list in one request on a worker thread, merges it into a caller-owned LinkedList
 * and pins the items from fetchHeadData at the top. There is no page index: fetchData gets only
 * style flags, and the shared loadMoreLocked records whether more may follow. onPostExecute stops
 * the indicators and passes a changed list to updateAdapter. When locked, it also shows an end
 * text.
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

/**
 * 列表数据的加载任务，头条内容会被插到列表最上面。
 *
 * @param <T>
 */
public abstract class AbstractSpeekTask<T> extends
		AsyncTask<Void, Integer, List<T>> {
	public static final int TASK_STYLE_REFRESH = 11;
	public static final int TASK_STYLE_LOADMORE = 12;
	public static final int TASK_STYLE_INIT_FROM_DISK = 13;
	public static final int TASK_STYLE_INIT_FROM_NET = 14;
	private static final String tag = "AbstractSpeekTask";
	protected int loadstyle = TASK_STYLE_LOADMORE;

	protected boolean isDataChanged = false;
	private boolean hasNetWork = true;

	private XListView listView;
	private Activity activity;
	private LinkedList<T> list;
	private AtomicBoolean isRunning;
	private AtomicBoolean loadMoreLocked;
	private boolean isHistoryLive;

	public AbstractSpeekTask(Activity activity, XListView listView,
			int loadstyle, LinkedList<T> list, AtomicBoolean isRunning,AtomicBoolean loadMoreLocked,boolean isHistoryLive) {
		this.activity = activity;
		this.listView = listView;
		this.loadstyle = loadstyle;
		this.list = list;
		this.isRunning = isRunning;
		this.loadMoreLocked = loadMoreLocked;
		this.isHistoryLive = isHistoryLive;
		// Network presence is read once here. Without it nothing is fetched and onPostExecute
		// shows the no-network text.
		hasNetWork = NetService.isConnected(activity);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isRunning.set(true);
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
				List<T> result = fetchData(
						loadstyle == TASK_STYLE_REFRESH,
						loadstyle == TASK_STYLE_INIT_FROM_DISK,
						loadstyle == TASK_STYLE_LOADMORE);
				List<T> headList = fetchHeadData();
				
				if (result != null && !result.isEmpty()) {
					// Load-more stays open only when 1000 or more items come back. Any smaller or
					// empty result locks it.
					loadMoreLocked.set(  result.size()>=1000?false:true);
					// 都是自动刷新
					if (loadstyle == TASK_STYLE_INIT_FROM_NET
							|| loadstyle == TASK_STYLE_REFRESH) {
						list.clear();
					}else{
						if(list != null && !list.isEmpty() && headList != null && !headList.isEmpty()){
							// For load-more and disk init, the old head items are removed first so
							// they can be pinned at the top again after the merge.
							list.removeAll(headList);
						}
					}
					/***
					 * 数据的整理 目前仅做去重工作 
					 */
					for (int i = 0; i < result.size(); i++) {
						T bean = result.get(i);
						// Duplicates are decided by equals, and new items are appended after those
						// already listed.
						if (!list.contains(bean)) {
							isDataChanged = true;
							list.addLast(bean);
						}
					}
					// 在新闻列表把头条的内容插到最上面
					// 仅在有头条的时候才插入
					if (headList != null && !headList.isEmpty()) {
						int headindex = 0;
						for (T headitem : headList) {
							if (!list.contains(headitem)) {
								// Head items missing from the list go in at 0, 1, 2 in headList
								// order, so heads [H1,H2] give [H1,H2,...]. A head item that also
								// came in result keeps its place in the body.
								list.add(headindex, headitem);
								headindex++;
							}
						}
					}
				} else {
					loadMoreLocked.set(true);
				}
				// The shared list is returned even when an empty fetch left it untouched.
				return list;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			return list;
		}
		return null;
	}

	@Override
	protected void onPostExecute(final List<T> result) {
		super.onPostExecute(result);
		try {
			// 更新时间的
			if (loadstyle == TASK_STYLE_REFRESH) {
				listView.setRefreshTime(getTime());
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			if (result != null && !result.isEmpty()) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (result != null && isDataChanged) {
								updateAdapter(result);
							}
							if(loadMoreLocked.get()){
								// Locked lists show the live-ended text when isHistoryLive is set,
								// and the refresh text otherwise.
								listView.showText(isHistoryLive?R.string.live_end:R.string.refresh);
							}
						} catch (Exception e) {
							Log.e(tag, e.getMessage(), e);
						} finally {
							isRunning.set(false);
						}
					}
				});
			} else {
				if (!hasNetWork) {
					listView.showText(R.string.no_network);
				} else {
					listView.showText(R.string.no_data);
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

	public abstract void updateAdapter(List<T> result);

	/**
	 * Runs on the worker thread. One flag is true for each of REFRESH, INIT_FROM_DISK and
	 * LOADMORE; all are false for INIT_FROM_NET.
	 */
	public abstract List<T> fetchData(boolean isRefresh, boolean requestdisk,
									  boolean loadMore);

	public abstract List<T> fetchHeadData();
}
