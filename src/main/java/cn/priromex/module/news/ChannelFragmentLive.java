/*
 * Shows live broadcasts grouped into columns. After the activity is created it finds its views,
 * adds an auto-scrolling banner and sets up a pull-to-refresh list, then fetches the column list
 * with a GET request. Each returned column becomes a tab, and the first tab is selected at once.
 * Selecting a tab requests page 0 of that column's lives. Responses land in onResponse, which
 * fills the shared LiveAdapter; for the first column it also rebuilds the banner from the top
 * three lives. Pulling down reloads page 0 and pulling up asks for the adapter's next page, both
 * for the column in columnSelectIndex.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.ScrollView.AutoScrollViewBanner;
import cn.priromex.framework.ScrollView.IBanner;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.live.LiveAdapter;
import cn.priromex.module.base.live.LiveColumn;
import cn.priromex.module.base.live.LiveColumnData;
import cn.priromex.module.base.live.LiveData;
import cn.priromex.module.base.live.LiveManager;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragmentLive extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<LiveData> {
	/**
	 * Tag for every Log call in this class.
	 */
	private final String TAG = "ChannelFragmentLive";
    private FrameLayout layoutScroll;
	
	public ImageView shade_left ;//左侧半透明阴影
	public ImageView shade_right;//右侧半透明阴影

	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	LinearLayout mRadioGroup_content;
	LinearLayout ll_more_columns;
	RelativeLayout rl_column;

	private PullToRefreshListView pullListView;
    

	/**
	 * Filled in step with listImg, so a banner index is also an index into this list.
	 */
	List<Live> autoScrollLives = new ArrayList<Live>();
	ArrayList<IBanner> listImg = new ArrayList<IBanner>();
	
    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    
    /**
     * Stays -1 until a tab is selected; the pull handlers do nothing while it is -1.
     */
    private int columnSelectIndex = -1;
    private ACache aCache;
    
    /**
     * Static, so all instances share it; it is replaced whenever a column response succeeds.
     */
    private static List<LiveColumn> liveColumnList = new ArrayList<LiveColumn>();
    private LiveAdapter liveAdapter=null;
    

    AutoScrollViewBanner mBannerView;
    /**
     * Number of columns from the last successful column response; it bounds the tab loop in
     * initTabColumn.
     */
    static int NUM_ITEMS = 0;
	
	

	/**
	 * Sets an empty arguments bundle; nothing reads arguments back.
	 */
	static ChannelFragmentLive newInstance() {
		ChannelFragmentLive f = new ChannelFragmentLive();

		Bundle args = new Bundle();
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_live_main, null);
	}
	
	//当activity的oncreat方法返回时调用,耗时较大的操作不宜在此执行
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");
		aCache = ACache.get(getActivity());
        mScreenWidth = BaseTools.getWindowsWidth(getActivity());
        // For example, a 1080 px wide screen gives 216 px per tab.
        mItemWidth = mScreenWidth / 5;// 一个Item宽度为手机屏幕的1/5
        // Runs here because init looks up views through getView, which is set once onCreateView
        // has returned.
        init();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (resultCode) {
		default:
			
			break;
		}
	}
	

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			default:
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {	
		// Only Live rows open the detail screen; any other item at that position is ignored.
		final Object bean =  parent.getItemAtPosition(position);
		if (bean instanceof Live) {
			Live live = (Live) bean;

			Bundle bundle = new Bundle();
			bundle.putSerializable("live", live);

            Intent intent = new Intent(ChannelFragmentLive.this.getActivity(), LiveDescActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
		}
	}

	private void init() {
        layoutScroll = (FrameLayout) getView().findViewById(R.id.layout_scroll);
		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) getView().findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) getView().findViewById(R.id.mRadioGroup_content);
        rl_column = (RelativeLayout) getView().findViewById(R.id.rl_column);
   
        
        // The banner is built in code and added to layoutScroll so it fills that frame.
        mBannerView = new AutoScrollViewBanner(getActivity(), 0,0);
        mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int index, String imgUrl, String srcUrl, String id, String title, String intro) {
                // Valid because onResponse adds to listImg and autoScrollLives in the same order.
                Live live = autoScrollLives.get(index);

                Bundle bundle = new Bundle();
                bundle.putSerializable("live", live);

                Intent intent = new Intent(ChannelFragmentLive.this.getActivity(), LiveDescActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutScroll.addView(mBannerView, relLayoutParams);
        
        shade_left = (ImageView) getView().findViewById(R.id.shade_left);
        shade_right = (ImageView) getView().findViewById(R.id.shade_right);
        
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // BOTH enables pull-down refresh and pull-up paging; the labels below go only to the
        // bottom loading layout.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        //设置拉起时的提示
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
 
        // Called last so every view the response handler touches is already found.
        loadLiveColumnData();
	}
	
	private void loadLiveColumnData(){
        //通过接口获取直播栏目列表
        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/news/getLiveColumn").buildUpon();
        // Query carries app version, a fixed type "a", app id, device id and the user token.
        uriBuilder.appendQueryParameter("v", "" + MainApplication.version).appendQueryParameter("ty", "a");
        uriBuilder.appendQueryParameter("appid", "YOUR_APP_ID");
        uriBuilder.appendQueryParameter("dt", "" + MainApplication.deviceId);
        uriBuilder.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

        String uri = uriBuilder.build().toString();
        // Logs the address with its query cleared, so the parameters are not written to the log.
        Log.w(TAG, "requestGetLiveColumns: uri = " + uriBuilder.build().buildUpon().clearQuery().build());
        GsonRequest<LiveColumnData> request = new GsonRequest<LiveColumnData>(Request.Method.GET, uri, LiveColumnData.class,
                new Response.Listener<LiveColumnData>() {
                    @Override
                    public void onResponse(LiveColumnData response) {
                        // Status 0 means success; any other code only logs the message and leaves
                        // the tabs unchanged.
                        if (response.getStatusCode() == 0) {
                            liveColumnList = response.getLiveColumnList();
                            NUM_ITEMS = liveColumnList.size();

                            initTabColumn();
                        } else {
                            Log.e(TAG, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.getMessage(), error);
            }
        });

        RequestManager.getRequestQueue().add(request);

    }
    
  //初始化顶部导航栏
    private void initTabColumn(){  
        // Clearing first means rebuilding the tabs never duplicates them.
        mRadioGroup_content.removeAllViews();         
        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, mRadioGroup_content, shade_left, shade_right, ll_more_columns, rl_column);
        for(int i = 0; i < NUM_ITEMS; i++){
        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth , LinearLayout.LayoutParams.WRAP_CONTENT);

        	params.leftMargin = 10;
        	params.rightMargin = 10; 
        	TextView tab = new TextView(getActivity()); 

        	tab.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        	tab.setBackgroundResource(R.drawable.radio_buttong_bg);
        	tab.setGravity(Gravity.CENTER);
        	tab.setPadding(5, 0, 5, 0); 
        	// A tab's id equals its column index.
        	tab.setId(i);
        	tab.setText(liveColumnList.get(i).getColumnName());
        	tab.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            // The first tab starts selected and loads its lives; with no columns nothing loads and
            // columnSelectIndex stays -1.
            if(i==0) {
                this.columnSelectIndex = i;
                tab.setSelected(true);
                loadLiveListData(liveColumnList.get(i).getLiveColumnId());
             }
            tab.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {         
	        		// Tabs are added at position i, so a child's index is also its column's index
	        		// in liveColumnList.
	        		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {     
	        			View child = mRadioGroup_content.getChildAt(i);             
	        			if (child != v){
	        				child.setSelected(false);
	        			} else{                    
		        			child.setSelected(true);
		        			columnSelectIndex = i;
                            loadLiveListData(liveColumnList.get(i).getLiveColumnId());
                        }
        			}
        		}
        	});	        
        	mRadioGroup_content.addView(tab, i ,params);
        }
    }

    /**
     * One adapter is kept across columns; switching tabs marks it for refresh so the next response
     * replaces its rows.
     */
    private void loadLiveListData(int columnId){
        if(this.liveAdapter == null){
            liveAdapter = new LiveAdapter(getActivity());
            pullListView.setAdapter(liveAdapter);
        }else{
            pullListView.setAdapter(liveAdapter);
        }
        liveAdapter.onPullDownToRefresh();
        // This fragment is both the success and the error listener; page 0 is always the first
        // page.
        LiveManager.getInstance().requestGetLives(this, this, 0,columnId);
    }
    
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the list's refreshing state for failures as well as successes.
        pullListView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(LiveData response) {
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // A page size of 0 shows the adapter's tip; otherwise the adapter's page count
            // advances, and that count is what onPullUpToRefresh sends next.
            if (response.getPageSize() == 0) {
                liveAdapter.tipWhenPagesizeZero();
            } else {
                liveAdapter.pageAdd1();
            }
            // A refresh replaces the rows; a pull-up response falls through to the append below.
            if (liveAdapter.isRefresh()) {
                liveAdapter.clear();

                // The banner is rebuilt only when the first column is refreshed; other columns
                // leave it unchanged.
                if((columnSelectIndex == 0)){
                    listImg.clear();
                    autoScrollLives.clear();
                    for(int i=0;i<response.getLiveList().size();i++) {
                        // Only the first three lives go into the banner; all of them still go into
                        // the list.
                        if(i<3) {
                            final Live live = response.getLiveList().get(i);
                            // The banner image is the first comma-separated icon, so "a.jpg,b.jpg"
                            // shows "a.jpg".
                            final String[] icons = live.getIcons().split(",");

                            IBanner iBanner = new IBanner() {
                                @Override
                                public String getImageUrl() {
                                    return icons[0];
                                }

                                @Override
                                public String getSrcUrl() {
                                    return null;
                                }

                                @Override
                                public String getId() {
                                    return String.valueOf(live.getLiveId());
                                }

                                @Override
                                public String getTitle() {
                                    return live.getTitle();
                                }

                                @Override
                                public String getIntro() {
                                    return null;
                                }
                            };
                            listImg.add(iBanner);
                            autoScrollLives.add(live);
                        }
                    }
                    mBannerView.initData(listImg);
                    liveAdapter.add(response.getLiveList());
                }else{
                    liveAdapter.add(response.getLiveList());
                }
            } else {
                liveAdapter.add(response.getLiveList());
            }
        } else if (response.getStatusCode() == 11024) {
            MainApplication.getInstance().myToast(getActivity().getString(R.string.channel_not_exist), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after every response that reaches onResponse, whatever its status.
        liveAdapter.resetPullDirection();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Guards against pulls before any column has been selected.
        if(columnSelectIndex != -1){
            liveAdapter.onPullDownToRefresh();
            LiveManager.getInstance().requestGetLives(this, this, 0,liveColumnList.get(columnSelectIndex).getLiveColumnId());
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(columnSelectIndex != -1){
            liveAdapter.onPullUpToRefresh();
            // Requests the page number the adapter has reached, for the column currently selected.
            LiveManager.getInstance().requestGetLives(this, this, liveAdapter.getPage(),liveColumnList.get(columnSelectIndex).getLiveColumnId());
        }
    }
 }
