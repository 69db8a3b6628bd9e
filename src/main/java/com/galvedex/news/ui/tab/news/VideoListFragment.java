/*
 * A video list tab built on a pull-to-refresh XListView whose adapter mirrors the public videos
 * list. Pull refresh, load more and loadNow each start a VideoTask with a style code; the task
 * gets the list view, videos, the taskRunning flag and the page counter, fetches through the app's
 * manager and hands results back through updateAdapter. Refresh and load more do nothing while
 * taskRunning is set. Tapping a row copies the video into a NewsListBean and opens
 * NewsDatailActivity.
 */
package com.galvedex.news.ui.tab.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.VideosAdapter;
import com.galvedex.news.ui.base.NewsListBaseFragment;
import com.galvedex.news.ui.loader.AbstractListTask;
import com.galvedex.news.ui.refresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class VideoListFragment extends NewsListBaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener
{

	private static final String tag = "VideoListFragment";
	private XListView mListView;
	private VideosAdapter adapter;
	/**
	 * Handed to every VideoTask as the list it fills; onItemClick indexes into it.
	 */
	public LinkedList<VideoDetailBean> videos = new LinkedList<VideoDetailBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		try
		{
			// The inflated list is the fragment's root view; if setup throws, the error is logged
			// and whatever mListView holds is returned.
			mListView = (XListView) inflater.inflate(R.layout.picture_list, null);
			mListView.setPullRefreshEnable(true);
			mListView.setPullLoadEnable(true);
			mListView.setAutoLoadEnable(false);
			mListView.setXListViewListener(this);
			// The initial refresh label is the current time in month-day hour:minute form.
			mListView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
			mListView.setOnItemClickListener(this);
			adapter = new VideosAdapter(activity);
			mListView.setAdapter(adapter);
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
		}
		return mListView;
	}

	private class VideoTask extends AbstractListTask<VideoDetailBean>
	{

		public VideoTask(int style)
		{
			// The base task receives the fragment's shared state so it can update the list,
			// running flag and page counter itself.
			super(VideoListFragment.this.activity, VideoListFragment.this.mListView, style, VideoListFragment.this.videos,
					VideoListFragment.this.taskRunning, VideoListFragment.this.loadPage);
		}

		@Override
		public ReleasableList<VideoDetailBean> fetchData(int startPage, boolean clearOld, boolean fromCache)
		{
			// Page, clear and cache flags pass straight through to the manager.
			return DaHeApplication.getInstance().getDaheManager().getVideoList(startPage, clearOld, fromCache);
		}

		@Override
		public void updateAdapter(List<VideoDetailBean> data)
		{
			adapter.updateList(data);
		}

	}

	@Override
	public void onRefresh()
	{
		// Gestures made while a task runs are dropped rather than queued.
		if (!taskRunning.get())
		{
			if (NetService.isConnected(getActivity()))
			{
				// Style 11 marks a pull refresh and 12 a load more; the task reads the code it is
				// given.
				taskStyle = 11;
				new VideoTask(taskStyle).execute();
			} else
			{
				mListView.showText(R.string.no_network);
			}
		}
	}

	@Override
	public void onLoadMore()
	{
		if (!taskRunning.get())
		{
			if (NetService.isConnected(getActivity()))
			{
				taskStyle = 12;
				new VideoTask(taskStyle).execute();
			} else
			{
				mListView.showText(R.string.no_network);
			}
		}
	}

	@Override
	protected void loadNow()
	{
		// Style 13 starts a task even offline; every other style needs a connection or only shows
		// the no-network text.
		if (taskStyle == 13)
		{
			new VideoTask(taskStyle).execute();
		} else
		{
			if (NetService.isConnected(getActivity()))
			{
				new VideoTask(taskStyle).execute();
			} else
			{
				mListView.showText(R.string.no_network);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// position is offset by one for the list header
			VideoDetailBean data = videos.get(position - 1);
			// Copies id, thumbnail, title, comment count, explanation and video URL into the bean
			// sent under "news_item".
			NewsListBean newsBean = new NewsListBean();
			newsBean.setNewsid(data.getNewsId());
			newsBean.setBreviaryimges(data.getThumbnail());
			newsBean.setTlilte(data.getTitle());
			newsBean.setCommentNum(data.getCommentNum());
			newsBean.setNotes(data.getExplain());
			newsBean.videoURL = data.getVideourl();
			ActivityUtils.gotoOtherPageWithSerializable(activity, NewsDatailActivity.class, "news_item", newsBean);
		} catch (Exception e)
		{
			// Errors, such as a position outside videos, are logged and the tap is ignored.
			Log.i(tag, e.getMessage(), e);
		}
	}

	@Override
	public void release()
	{
	}

	@Override
	protected boolean isNoContent()
	{
		// Counts as empty when the adapter holds no rows.
		return adapter.getCount() <= 0;
	}
}
