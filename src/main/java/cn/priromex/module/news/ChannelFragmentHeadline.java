/*
 * Shows one news column as a pull-to-refresh list that pages through NewsManager results. The
 * column id and template come from fragment arguments, and every request uses cityId "0". Pulling
 * down requests page 0, and pulling up requests the page the adapter reports; onResponse, the
 * success callback for every request, then either clears and refills or appends, based on state
 * the adapter keeps. The adapter outlives the view, so a rebuilt view reattaches the existing
 * items without a new fetch.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterHeadline;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChannelFragmentHeadline extends BaseFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		Response.Listener<NewsData> {

	private final String TAG = "Headline"; // 头条管理类

	private int columnId;
	private int template;
	private String cityId = "0";

	private PullToRefreshListView pullListView;

	private TextView textViewLoadingLogo; // 载入中的logo

	private NewsAdapterHeadline newsAdapter = null;

	/**
	 * The arguments go in a Bundle so the values survive the system recreating the fragment.
	 */
	static ChannelFragmentHeadline newInstance(int columnId, int template) {
		ChannelFragmentHeadline f = new ChannelFragmentHeadline();
		Bundle args = new Bundle();
		args.putInt("columnId", columnId);
		args.putInt("template", template);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Without arguments, both column and template fall back to 1.
		columnId = args != null ? args.getInt("columnId") : 1;
		template = args != null ? args.getInt("template") : 1;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent and the view is returned for the fragment to
		// attach.
		return LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_news_channel, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.w(TAG, "onActivityCreated");

		textViewLoadingLogo = (TextView) getView()
				.findViewById(R.id.tv_logo);

		pullListView = (PullToRefreshListView) getView().findViewById(
				R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up; the loading labels set below apply only to the end
		// (pull-up) side.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);// 设置支持上拉下拉刷新
		pullListView.setOnItemClickListener(this); // 设置点击监听函数
		pullListView
				.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel(
						getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(
				getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getActivity().getString(R.string.pull_release_to_load));

		// On first creation, show the loading logo, which onResponse hides on success, and fetch
		// page 0 with this fragment as both the success and error callback.
		if (newsAdapter == null) {
			textViewLoadingLogo.setVisibility(View.VISIBLE);
			newsAdapter = new NewsAdapterHeadline(getActivity());
			pullListView.setAdapter(newsAdapter);
			NewsManager.getInstance().requestGetNews(this, this, 0, columnId,
					1, cityId); // 请求第一页新闻数据
		} else {
			// When the view is rebuilt later, the adapter and its items are reused and no request
			// is sent.
			pullListView.setAdapter(newsAdapter);
		}

	}

	/**
	 * 接收从其它Activity获取的返回数据
	 * 
	 * @param requestCode
	 *            发送数据的活动标识
	 * @param resultCode
	 *            返回数据的活动标识
	 * @param data
	 *            数据的组装对象
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj = parent.getItemAtPosition(position);
		// Rows that are not News are ignored.
		if (obj instanceof News) {
			News news = (News) obj;
			goDesc(news);
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter is told first so that, when onResponse runs, isRefresh reports a refresh and
		// the old items are cleared.
		newsAdapter.onPullDownToRefresh();
		NewsManager.getInstance().requestGetNews(this, this, 0, columnId, 1,
				cityId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		newsAdapter.onPullUpToRefresh();
		// The page number comes from the adapter, whose counter onResponse advances via pageAdd1
		// after each non-empty success.
		NewsManager.getInstance().requestGetNews(this, this,
				newsAdapter.getPage(), columnId, 1, cityId);
	}

	/***********************************************************
	 * 捕获请求加载新闻的异常， 恢复刷新视图大小 ， 调用父类请求异常方法
	 **********************************************************/
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Stops the refresh spinner before BaseFragment's own error handling runs.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	/**************************************************************
	 * 请求加载新闻 的成功回调函数 ， 回调函数做几件事： 1. 删除旧数据 2. 加入新数据
	 * 3.重置上拉刷新判断标识
	 *************************************************************/
	@Override
	public void onResponse(NewsData response) {

		pullListView.onRefreshComplete();

		if (response.getStatusCode() == 0) {
			textViewLoadingLogo.setVisibility(View.GONE);
			// Returning here also skips the resetPullDirection call at the end.
			if (response.getPageSize() == 0) // 表示无数据，已经到最后一页，达到最大条数
			{
				newsAdapter.tipWhenPagesizeZero();
				return;
			}
			// The page counter is advanced before the items are added.
			newsAdapter.pageAdd1();
			if (newsAdapter.isRefresh()) // 正在下拉刷新
			{
				newsAdapter.clear();
				newsAdapter.add(response.getNewsList());
			} else {
				newsAdapter.add(response.getNewsList());
			}
		} else if (response.getStatusCode() == 11024) {
			MainApplication.getInstance().myToast(
					getActivity().getString(R.string.channel_not_exist),
					false, false);
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false,
					false);
		}

		// Reached after a non-empty success or a failed status, so the adapter's pull state is
		// reset before the next pull.
		newsAdapter.resetPullDirection();
	}

}
