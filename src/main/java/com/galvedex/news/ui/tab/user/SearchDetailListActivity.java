/*
 * Fetches news matching a search key page by page and lists it, opening a screen for the tapped
 * entry. The key arrives in the "searchKey" extra and is used as the title and in every request.
 * Each load runs a MyAsyTask. onPreExecute shows the loading overlay for a first load.
 * doInBackground fetches one page of mPageSize items for mLoadingPage. onPostExecute merges that
 * page into datalist, which the adapter shares. onLoadMore and onRefresh set mLoadingPage before
 * starting a task, and onPostExecute rolls it back when a later page fails or is empty.
 */
package com.galvedex.news.ui.tab.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.refresh.XListView;
import com.galvedex.news.ui.tab.news.GalleryWindow;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.news.TopicDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SearchDetailListActivity extends BaseActivity  implements XListView.IXListViewListener, AdapterView.OnItemClickListener,View.OnClickListener
{
	private TitleBarContainer mTitleBar;											//标题
	private XListView mListView;													//列表控件
	private ChoicenessFragmentListAdapter mAdapter;									//listview Adapter
	private GalleryWindow mGalleryWindow;											//图片集浏览窗口
	private int mPageSize=10;														//每页显示信息条数
	/**
	 * Pages start at 1; onLoadMore raises this before its task runs, and onPostExecute lowers it
	 * again after a later page fails or comes back empty.
	 */
	private int mLoadingPage=1;														//当前加载第几页数据
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged() instead of being replaced.
	 */
	private ArrayList<NewsListBean> datalist = new ArrayList<NewsListBean>();		//数据集合
	private TextView tv;
	private ProgressBar p1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_layout);
		//从搜索框获取传递过来的关键字
		//传递进去标题栏
		mTitleBar=new TitleBarContainer(findViewById(R.id.search_title), getIntent().getStringExtra("searchKey"));
		//设置没有右边菜单,设置返回键
		mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back,false);
		mTitleBar.setLeftOnClickListener(this);
		initView();
		//在这里进行网络请求
		new MyAsyTask().execute();
	}
	private class MyAsyTask extends AsyncTask<Void,Integer,ReleasableList<NewsListBean>>
	{

		@Override
		protected ReleasableList<NewsListBean> doInBackground(Void... arg0)
		{
			// Network and parsing run off the main thread; onPostExecute handles a null result and
			// an empty one in separate branches.
			return Parse.ParseNewsList(HttpTookit.doGet(UrlAddr.SearchNewsList("",mPageSize, mLoadingPage, getIntent().getStringExtra("searchKey")), true));
		}
		@Override
		protected void onPostExecute(ReleasableList<NewsListBean> result)
		{
			super.onPostExecute(result);
			mListView.setVisibility(View.VISIBLE);
			mListView.stopLoadMore();
			if (result != null) 
			{
				if(result.isEmpty())	
				{
					// An empty later page means no more results: if page 3 comes back empty, the
					// counter drops back to 2, so the next load-more asks for page 3 again. An
					// empty first page shows the no-data text instead.
					if(mLoadingPage!=1) mLoadingPage--;
					else
					{
						tv.setText("暂无数据。");
						p1.setVisibility(View.INVISIBLE);
					}
				}
				else
				{
					tv.setVisibility(View.GONE);												//去除ProgressBar
					p1.setVisibility(View.GONE);
					// Page 1 replaces the list, which is how onRefresh starts over; later pages
					// append.
					if (mLoadingPage==1) datalist.clear();
					datalist.addAll(result);
					mAdapter.notifyDataSetChanged();
				}
			}
			else 	//new对象中没有数据，则进行判断
			{
				// A null result is a failed fetch. The page is rolled back the same way. The
				// failure text shows only when nothing is loaded yet, so a failed load-more keeps
				// the entries already shown.
				if (mLoadingPage>1)				//new对象中没有数据且已经加载过
					mLoadingPage--;				//则需要吧新闻设置会加载之前的页面				
				if (mLoadingPage==1&&datalist.isEmpty())	
				{
					tv.setVisibility(View.VISIBLE);
					p1.setVisibility(View.INVISIBLE);
					tv.setText("连接服务器失败");
				}

			}
		}
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			//如果是刚刚进入时则显示buffber
			if (mLoadingPage==1)//第一次进行的时候
			{
				if (datalist.isEmpty()) 
				{
					tv.setVisibility(View.VISIBLE);
					p1.setVisibility(View.VISIBLE);
				}
			}
		
		}
	}
	private void initView()
	{
		mListView=(XListView) findViewById(R.id.search_result_list);
		// Only load-more is enabled, with auto-load off, and onLoadMore is the hook that serves
		// it.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setAutoLoadEnable(false);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(getTime());
		
		mListView.setDividerHeight(0);

		tv=(TextView)findViewById(R.id.loading_text_);
		p1=(ProgressBar)findViewById(R.id.progressBarl);
		
		//设置监听器事件
		mListView.setOnItemClickListener(this);
		mAdapter=new ChoicenessFragmentListAdapter(this, datalist);
		mListView.setAdapter(mAdapter);
	}
	//获取时间
	public String getTime() 
	{
		return new SimpleDateFormat("MM-dd HH:mm" ,Locale.CHINA).format(new Date());
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.title_icon_left_layout:
				this.onBackPressed();
				break;
		}
	}
	@Override
	public void onRefresh() 
	{
		mLoadingPage=1;
		new MyAsyTask().execute();
	}
	@Override
	public void onLoadMore() 
	{
		mLoadingPage++;
		new MyAsyTask().execute();
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsListBean item = (NewsListBean) parent.getItemAtPosition(position);
		gotoNewContentbyCagegryID(item);
	}
	private void gotoNewContentbyCagegryID(NewsListBean bean) 
	{
		// Types 0 and 9 open NewsDatailActivity, 10 shows a gallery window, and 11 opens
		// TopicDetailActivity; 1 to 8 and any other value do nothing.
		if (StringUtils.isEquals(bean.getArticletype(), "0")){
			ActivityUtils.gotoOtherPageWithSerializable(this, NewsDatailActivity.class, "news_item", bean);
		}else if(StringUtils.isEquals(bean.getArticletype(), "1")){// 类型1到8不做处理
			
		}else if(StringUtils.isEquals(bean.getArticletype(), "2")){
		          					
		}else if(StringUtils.isEquals(bean.getArticletype(), "3")){
			
		}else if(StringUtils.isEquals(bean.getArticletype(), "4")){
			
		}else if(StringUtils.isEquals(bean.getArticletype(), "5")){
			
		}else if(StringUtils.isEquals(bean.getArticletype(), "6")){
				        					   		
		}else if(StringUtils.isEquals(bean.getArticletype(), "7")){
			
		}else if(StringUtils.isEquals(bean.getArticletype(), "8")){
			   
		}else if(StringUtils.isEquals(bean.getArticletype(), "9")){
			ActivityUtils.gotoOtherPageWithSerializable(this, NewsDatailActivity.class, "news_item", bean);
		}
		else if(StringUtils.isEquals(bean.getArticletype(), "10")){ // 图集
			// A new gallery window is made only when none is showing, and the field keeps the
			// latest one so release() can dismiss it.
			if(bean != null && (mGalleryWindow==null || !mGalleryWindow.isShown())){
				mGalleryWindow = new GalleryWindow(this);
				mGalleryWindow.show(bean.getConnectid(),  bean.getNewsid());
			}
		}else if(StringUtils.isEquals(bean.getArticletype(), "11")){// 专题
			ActivityUtils.gotoOtherPageWithSerializable(this, TopicDetailActivity.class, "news_item", bean);
		}
	}
	public void release(){
		if(mGalleryWindow!=null) mGalleryWindow.dismiss();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any gallery window still open when the activity is destroyed.
		release();
	}
}
