/*
 * Loads a news page on a worker thread and renders each item as a view added straight into
 * LinearLayout containers inside a scroll view. Every style except load-more also fetches top
 * pictures, passes them to updateImage and rebuilds the headline container. New items skip any
 * already listed and any whose newsid matches a picture. isRunning, loadPage and loadLock are
 * shared with the caller, and loadLock must be non-null.
 */
package com.galvedex.news.ui.loader;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import cn.priromex.R;

import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.NewsAdapter;
import com.galvedex.news.ui.refresh.XScrollView;
import com.galvedex.news.ui.tab.news.NewsItemClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNewsTask extends
		AsyncTask<Void, Integer, List<NewsListBean>> {
	public static final int TASK_STYLE_REFRESH = 11;
	public static final int TASK_STYLE_LOADMORE = 12;
	public static final int TASK_STYLE_INIT_FROM_DISK = 13;
	public static final int TASK_STYLE_INIT_FROM_NET = 14;
	private static final String tag = "AbstractListTask";
	protected int loadstyle = TASK_STYLE_LOADMORE;
	private int startIndex = 0;
	private List<PictureListBean> picList;
	private XScrollView listView;
	private LinearLayout topImageContainer;
	private LinearLayout headNewsContainer;
	private LinearLayout newsContainer;
	private Activity activity;
	private NewsAdapter adapter;
	/**
	 * Caller-owned record of the items placed in newsContainer, used to drop duplicates. It is
	 * only changed inside the runnable in onPostExecute.
	 */
	private LinkedList<NewsListBean> newsList;
	private List<NewsListBean> headList;
	private AtomicInteger loadPage;
	private AtomicBoolean isRunning;
	private AtomicBoolean loadLock;
	private NewsItemClick item_click;

	public AbstractNewsTask(Activity activity, NewsAdapter adapter,
			XScrollView listView, LinearLayout topImageContainer,
			LinearLayout headNewsContainer, LinearLayout newsContainer,
			LinkedList<NewsListBean> list, int loadstyle,
			AtomicBoolean isRunning, AtomicInteger loadPage,
			AtomicBoolean loadLock,NewsItemClick item_click) {
		this.activity = activity;
		this.listView = listView;
		this.adapter = adapter;
		this.topImageContainer = topImageContainer;
		this.headNewsContainer = headNewsContainer;
		this.newsContainer = newsContainer;
		this.loadstyle = loadstyle;
		this.isRunning = isRunning;
		this.loadPage = loadPage;
		this.loadLock = loadLock;
		this.item_click = item_click;
		this.newsList = list;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isRunning.set(true);
		// A locked load-more refetches the current page, so loadPage 2 stays 2, while an unlocked
		// one advances it to 3. Every other style restarts at 0.
		if (loadstyle == TASK_STYLE_LOADMORE) {
			// 更多
			startIndex = loadLock.get() ? loadPage.get() : loadPage
					.incrementAndGet();
		} else {
			loadPage.set(0);
			startIndex = 0;
		}
		if (picList != null) {
			picList.clear();
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		isRunning.set(false);
	}

	@Override
	protected void onCancelled(List<NewsListBean> result) {
		super.onCancelled(result);
		isRunning.set(false);
	}

	@Override
	protected List<NewsListBean> doInBackground(Void... arg0) {
		List<NewsListBean> result = null;
		try {
			// 自由刷新的时候需要更新最上面的头条
			if (loadstyle != TASK_STYLE_LOADMORE) {
				// A load-more task never fetches pictures, so its picList stays null and
				// checkExistImage filters nothing.
				picList = fetchPciture(loadstyle == TASK_STYLE_INIT_FROM_DISK);
				if (picList != null && !picList.isEmpty()) {
					// updateImage is invoked here on the worker thread, before the news page is
					// fetched.
					updateImage(picList);
				}
				headList = fetchHeadData(loadstyle == TASK_STYLE_REFRESH,
						loadstyle == TASK_STYLE_INIT_FROM_DISK);
			}
			result = fetchData(startIndex, loadstyle == TASK_STYLE_REFRESH,
					loadstyle == TASK_STYLE_INIT_FROM_DISK);
			if (result != null && !result.isEmpty()) {
				// A page under 15 items locks paging at the current index. An empty or null page
				// also locks it and makes the task return null.
				loadLock.set(result.size() < 15);

			} else {
				loadLock.set(true);
				return null;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(final List<NewsListBean> result) {
		super.onPostExecute(result);
		try {
			// 更新时间的
			if (loadstyle == TASK_STYLE_REFRESH) {
				listView.setRefreshTime(getTime());
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (loadstyle != TASK_STYLE_LOADMORE) {
							if (noImages()) {
								showViewVisible(topImageContainer,
										View.GONE);
							} else {
								showViewVisible(topImageContainer,
										View.VISIBLE);
							}
							if (headList == null || headList.isEmpty()) {
								showViewVisible(headNewsContainer,
										View.VISIBLE);
							} else {
								showViewVisible(headNewsContainer,
										View.VISIBLE);
								// Headline views are rebuilt from scratch on each task that is not
								// load-more, in headList order.
								headNewsContainer.removeAllViews();
								for (NewsListBean headItem : headList) {
									View headChild = adapter
											.getHeaderView(headItem,
													item_click);
									headNewsContainer.addView(headChild,
											adapter.getHeadItemLayoutParams(
													activity, headItem));
								}
							}
						}
						if (result != null && !result.isEmpty()) {
							if (loadstyle == TASK_STYLE_INIT_FROM_NET ||
									loadstyle == TASK_STYLE_REFRESH) {
								// Full reloads drop both the views and the record together, so
								// newsList and newsContainer stay in step.
								newsContainer.removeAllViews();
								newsList.clear();
							}
							int index = 0;
							for (int i = 0; i < result.size(); i++) {
								NewsListBean bean = result.get(i);
								// Skips items already shown, judged by equals, and items whose
								// newsid matches a top picture, so a story in the picture strip is
								// not repeated below.
								if (newsList.contains(bean)
										|| checkExistImage(bean)) {
									continue;
								}
								View newChild = adapter.getView(bean, item_click);
								// An item the adapter cannot render is skipped and is not recorded
								// in newsList.
								if (newChild == null) {
									continue;
								}
								if (loadstyle == TASK_STYLE_REFRESH) {
									// Refresh items go in at an advancing index, the same one for
									// the view and the record, so fetched order is kept at the
									// top; A lands at 0, then B at 1.
									newsList.add(index, bean);
									newsContainer.addView(newChild,index,
											adapter.getItemLayoutParams(
													activity, bean));
									index++;
								} else {
									newsList.addLast(bean);
									newsContainer.addView(newChild,
											adapter.getItemLayoutParams(
													activity, bean));
								}
							}
						} else {
							// With no items, a disk init shows the loading text and a network init
							// shows no data. Refresh and load-more leave the text unchanged.
							if(loadstyle == TASK_STYLE_INIT_FROM_DISK){
								listView.showText(R.string.loading);
							}else if(loadstyle == TASK_STYLE_INIT_FROM_NET){
								listView.showText(R.string.no_data);
							}
						}
						// Called after every render, whatever the style; the base version does
						// nothing.
						autoRefreshInHeadPage();
					} catch (Exception e) {
						Log.e(tag, e.getMessage(), e);
					} finally {
						isRunning.set(false);
					}
				}
			});
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			isRunning.set(false);
		}
		isRunning.set(false);
	}

	private boolean noImages() {
		return (picList == null) || picList.isEmpty();
	}

	/**
	 * Linear scan comparing newsid values with StringUtils.isEquals. It returns false when there
	 * are no pictures.
	 */
	private boolean checkExistImage(NewsListBean id) {
		boolean result = false;
		if (!noImages()) {
			for (PictureListBean imgBean : picList) {
				if (StringUtils.isEquals(imgBean.getNewsid(), id.getNewsid())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public abstract void updateImage(List<PictureListBean> result);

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

	public void autoRefreshInHeadPage() {
		// DO NOTHING Method
	}

	/**
	 * startIndex is the page chosen in onPreExecute. isRefresh is true only for REFRESH, and
	 * requestdisk only for INIT_FROM_DISK.
	 */
	public abstract List<NewsListBean> fetchData(int startIndex,
			boolean isRefresh, boolean requestdisk);

	public abstract List<NewsListBean> fetchHeadData(boolean isRefresh,
			boolean requestdisk);

	public abstract List<PictureListBean> fetchPciture(boolean requestdisk);

	private void showViewVisible(View view, int visible) {
		if (visible != view.getVisibility()) {
			view.setVisibility(visible);
		}
	}
}
