/*
 * Base fragment for one news category page. It reads the category and its pager position from the
 * arguments, recomputes that position against the application's selected categories, and builds a
 * vertical container for title images, headline news and the news list, plus a carousel view flow.
 * Actual loading is left to subclasses through loadNow and isNoContent. The first load runs in
 * onActivityCreated with taskStyle 13; later loads come from loadFromPageSelect, which posts a
 * delayed message to load_handler, and cancelLoad withdraws it. While attached, a read-state
 * listener is registered with the host MainActivity.
 */
package com.galvedex.news.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.NewsPreferences;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.ImageAdapter;
import com.galvedex.news.ui.adapter.NewsAdapter;
import com.galvedex.news.ui.tab.news.NewsItemClick;
import com.galvedex.news.ui.tab.news.NotifyNewsToastListener;
import com.galvedex.news.ui.tab.news.UpdateReadStateListener;
import com.galvedex.news.ui.viewflow.CircleFlowIndicator;
import com.galvedex.news.ui.viewflow.ViewFlow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 当前类只处理新闻列表滚播图等通用部分
 */
public abstract class NewsListBaseFragment extends Fragment {

	private final static String tag = NewsListBaseFragment.class.getName();
	protected final static int HANDLER_NOTIFY_IMAGES = 0x1;
	protected final static int HANDLER_LOAD_CONTENT = 0x2;
	
	/**
	 * Only isCancel is written in this class, set to true by cancelLoad and never reset here;
	 * subclasses are left to read and clear these flags.
	 */
	protected AtomicBoolean taskRunning = new AtomicBoolean(false);
	protected AtomicBoolean loadLock = new AtomicBoolean(false);
	protected AtomicBoolean isCancel = new AtomicBoolean(false);
	/*任务类型
	 * 取推荐类
		默认类——11
		推荐类——12
	    新栏目切换（需要reload）——13
	    上拉加载——14
	    下拉刷新——15
	    打开app首次加载，（用缓存）——16
	    回滚到顶部(无缓存)——17 */
	protected int taskStyle = 0;
	/**
	 * Starts at 0, so the first pageAutoIncrement call returns 1.
	 */
	protected AtomicInteger loadPage = new AtomicInteger(0);//当前加载的页码

	/**
	 * Stays -1 when the category is null or is not among the application's selected categories;
	 * see updateIndex.
	 */
	protected int pageIndex = -1;//当前新闻栏目所在ViewPager中的位置
	
	protected MainActivity activity = null;
	
	protected LinearLayout newsContainer;//新闻列表(不包括轮播图)
	
	protected LinkedList<NewsListBean> news;
	
	protected List<PictureListBean> pictures;

	protected CategoryBean category;
	
	protected CircleFlowIndicator indicator;//轮播图片底部指引圆点
    protected ViewFlow viewFlow;//轮播图ViewFlow
	protected View flowLayout;
    protected TextView mCarouselText;//轮播图标签
	protected ViewPager parentPager;//新闻页面的ViewPager
    protected NewsItemClick item_click;//处理新闻项中的点击、转发和评论事件
    
    protected LinearLayout headNewsContainer;//头部新闻容器
	protected LinearLayout topImageContainer;//头部标题图片容器
    protected LinearLayout mContainer;//滚播图、头条新闻和新闻列表总容器
	
	protected ImageAdapter imageAdapter;
	protected NewsAdapter newsAdapter;
	
	protected NotifyNewsToastListener notifyListener;
	
	@Override
	public void onAttach(Activity activity) {
		try {
			super.onAttach(activity);
			// A host that is not a MainActivity throws here; the exception is logged and activity
			// stays null, with no listener registered.
			this.activity = (MainActivity) activity;
			this.activity.addReadListener(readListener);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the listener added in onAttach so the activity stops calling back into a detached
		// fragment.
		activity.removeReadListener(readListener);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			Bundle args = getArguments();
			pictures = new ArrayList<PictureListBean>();
			news = new LinkedList<NewsListBean>();
			// Throws if no arguments were supplied; the exception is logged, but news and pictures
			// are already created by then.
			category = (CategoryBean) args.getSerializable("category");
			pageIndex = args.getInt("page_index", -1);
			// Overwrites the page_index argument just read with the position found among the
			// selected categories.
			updateIndex();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);
			// Needs a non-null category; otherwise the exception is logged and the first load
			// below never runs.
			item_click = new NewsItemClick(activity, String.valueOf(category.getCategoryid()));
			//新栏目切换，立即加载
			taskStyle = 13;
			loadNow();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}
	
	public int pageAutoIncrement(){
		return loadPage.incrementAndGet();
	}
	
	public int getCategoryId(){
		// Returns -404 when there is no category, so updateIndex cannot match any real id.
		return category != null ? category.getCategoryid() : -404;
	}
	
	public void setNotifyListener(NotifyNewsToastListener notifyListener) {
		this.notifyListener = notifyListener;
	}
	
	protected void attachViewFlow(ViewGroup parent, LayoutInflater inflater, ViewGroup[] avoidTouchEventView){
		// With a non-null parent, inflate attaches the layout to parent and returns parent itself,
		// so flowLayout and the GONE visibility refer to parent.
		flowLayout = inflater.inflate(R.layout.fragment_news_list_contentview, parent);
		flowLayout.setVisibility(View.GONE);
		viewFlow = (ViewFlow) flowLayout.findViewById(R.id.viewflow);
		viewFlow.setOtherTouchViewPager(avoidTouchEventView);
		imageAdapter = new ImageAdapter(activity);
		viewFlow.setAdapter(imageAdapter);
		indicator = (CircleFlowIndicator) flowLayout.findViewById(R.id.viewflowindic);
		mCarouselText = (TextView)flowLayout.findViewById(R.id.viewflow_content);
		viewFlow.setFlowIndicator(indicator);
		viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			
			@Override
			public void onSwitched(View view, int position) {
				// Keeps the caption in step with the carousel by showing the title of the image
				// now displayed.
				mCarouselText.setText(imageAdapter.getItem(position).getTitle());
			}
		});
	}
	
	/**
	 * Adds the three sections to mContainer in a fixed top-to-bottom order: title images, headline
	 * news, news list. mContainer itself is not attached to any view here.
	 */
	public void initContainers(){
		mContainer = new LinearLayout(activity);
		mContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mContainer.setLayoutParams(lp);
		
		topImageContainer = new LinearLayout(activity);
		topImageContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mContainer.addView(topImageContainer, llp);
		
		headNewsContainer = new LinearLayout(activity);
		headNewsContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mContainer.addView(headNewsContainer, lll);
		
		newsContainer = new LinearLayout(activity);
		newsContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams llll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mContainer.addView(newsContainer, llll);
	}
	
	protected void notifyImages(List<PictureListBean> list){
		// Null or empty lists are ignored, so an existing carousel is kept.
		if(list != null && !list.isEmpty()){
			// Clears the old list object before replacing the reference with the caller's list.
			pictures.clear();
			pictures = list;
			imageAdapter.appendList(list);	
			// The visibility and caption change run later, through mHandler's queue on the thread
			// that built the fragment.
			mHandler.sendEmptyMessage(HANDLER_NOTIFY_IMAGES);
		}
	}
	
	protected abstract boolean isNoContent();
	
	public void loadFromPageSelect(){
		// Loads only if the first load is still pending (style 13) or the subclass reports no
		// content, and only if this page is the application's current news page. For example, with
		// pageIndex 2 and current index 2, a load is queued 1500 ms later.
		if((taskStyle == 13 || isNoContent()) && pageIndex == DaHeApplication.getInstance().getCurrentNewsFragmentIndex().get()){
			Log.e("Roney", "--------loadFromPageSelect----------"+category.getCategoryName());
			load_handler.sendEmptyMessageDelayed(HANDLER_LOAD_CONTENT, 1500);
		}
	}
	
	/**
	 * Removes only a queued load; a load already running can only see isCancel.
	 */
	public void cancelLoad(){
		isCancel.set(true);
		load_handler.removeMessages(HANDLER_LOAD_CONTENT);
	}
	
	protected abstract void loadNow();
	
	public abstract void release();
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		try {
			super.onDestroyView();
			if(item_click != null)
				item_click.release();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public String getTitle(){
		return category.getCategoryName();
	}

	public void setViewPager(ViewPager pager){
		parentPager = pager;
	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				switch (msg.what) {
				case HANDLER_NOTIFY_IMAGES:
					if(flowLayout != null && flowLayout.getVisibility() != View.VISIBLE){
						flowLayout.setVisibility(View.VISIBLE);
					}
					// Item 0 exists because notifyImages posts this message only after appending a
					// non-empty list.
					mCarouselText.setText(imageAdapter.getItem(0).getTitle());
					imageAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	};

	public LoginBean getLoginBean() {
		return ((DaHeApplication) activity.getApplication()).getmLoginBean();
	}
	
	/**
	 * Every message, whatever its what value, runs a load with style 14.
	 */
	protected Handler load_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				//上拉加载
				taskStyle = 14;
				loadNow();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

	};
	
	protected String getTime(){
		// Formats the current time as two-digit month and day, then 24-hour hours and minutes.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
	}
	
	private UpdateReadStateListener readListener = new UpdateReadStateListener() {
		
		@Override
		public void onPageReadUpdate() {
			// Collects the ids of loaded news that preferences mark as read for this category and
			// stores that set. Nothing happens when the category is missing or the list is empty.
			if(category != null && !news.isEmpty()){
				Set<String> set = new HashSet<String>();
				for(NewsListBean b : news){
					if(NewsPreferences.getInstance().isNewsReaded(String.valueOf(category.getCategoryid()), b.getNewsid())){
						set.add(b.getNewsid());
					}
				}
				NewsPreferences.getInstance().update(category.getCategoryid(), set);
			}
		}
	};
	
	/**
	 * Searches linearly for the first selected category whose id matches. For example, with
	 * selected ids [3, 7, 9] and category 7, pageIndex becomes 1.
	 */
	public void updateIndex(){
		pageIndex = -1;
		if(category == null) return;
		for(int i=0; i<DaHeApplication.getInstance().getSelectCategories().size(); i++){
			CategoryBean item = DaHeApplication.getInstance().getSelectCategories().get(i);
			if(item.getCategoryid() == getCategoryId()){
				pageIndex = i;
				break;
			}
		}
		Log.e("Roney", getCategoryId()+","+category.getCategoryName()+" pageindex: ["+pageIndex+"], categorysize:"+DaHeApplication.getInstance().getSelectCategories().size());
	}
}
