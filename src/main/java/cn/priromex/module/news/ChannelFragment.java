/*
 * Shows one news channel as a pull-to-refresh list, with a header chosen by the channel template:
 * a city bar, an auto-scrolling banner, a two-image recommend header, or no header. The first page
 * comes from an ACache entry under key when one exists; otherwise NewsManager requests it. Both
 * paths end in onResponse, which fills the adapter and header and counts items published since the
 * last stored timestamp. EventBus events reload the channel or sync counts, but only for the
 * channel whose position equals NewsFragment.columnSelectIndex. rootView, the adapter and the
 * header views are kept across view recreation, so a returning channel is re-shown without
 * reloading unless a ChangeTheme event forced a fresh inflate.
 */
package cn.priromex.module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.RecommendCategory;
import cn.priromex.module.base.basis.RecommendCategoryData;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.news.citylist.CityListActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.MySystem;
import cn.priromex.tool.cache.ACache;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click, item-click, pull-refresh and Volley response listener, and passes itself
 * as both listener arguments to every NewsManager request, so network results and errors come back
 * to onResponse and onErrorResponse.
 */
public class ChannelFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener

        , PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData> {
    /**
     * Index in a first page at which the recommend category item goes in ahead of that news item
     * for the normal and local templates; with 20 items, the category sits after the 10th.
     */
    public static final int INSERT_LOCATION = 10;//不要修改！！
    private final String TAG = "ChannelFragment";
    /**
     * Request code for CityListActivity, matched in onActivityResult together with RESULT_OK.
     */
    private final int CHANGE_CITY = 1001;//切换城市
    /**
     * Set once the views are bound, so lazyLoad does nothing before onActivityCreated has run.
     */
    private boolean isActivityCreated;
    private View rootView;
    private int template;
    private String columnName;
    private int columnId;
    /**
     * Sent with every request and, for the local template, part of both cache keys; the local
     * template replaces this default from preferences or location.
     */
    private String cityId = "0";
    /**
     * Cache key of page one. Other templates use "newslist_<columnId>_page1"; the local template
     * joins columnId and cityId with no separator, so columnId 5 and cityId "123" give
     * "newslist_5123_page1".
     */
    private String key;
    private int type;
    /**
     * Index of this channel in the parent's column list; it selects which events apply here and
     * which recommend category is inserted.
     */
    private int position;
    /**
     * True only while a cached page one is being rendered, which stops onResponse from reading or
     * overwriting the stored update timestamp.
     */
    private boolean readCache;//读缓存
    private ACache aCache;

    /**
     * True when onCreateView handed back the retained view, telling onActivityCreated to skip
     * binding and header setup.
     */
    private boolean rootViewExist;
    /**
     * Set when the saved city differs from the located one; lazyLoad then shows the switch dialog,
     * once across all channels.
     */
    private boolean popLocation;

    /**
     * Target of count updates in the DataUpdateEvent handler; replaced on every list, banner or
     * header tap.
     */
    private News currentNews;

    private NewsAdapterWithRecommend newsAdapter = null;
    private PullToRefreshListView pullListView;
    private TextView textViewRefreshHint;
    private TextView textViewUpdateCountHint;
    private TextView textViewLoadingLogo;

    /**
     * Created once per fragment instance and reused when the view is rebuilt.
     */
    AutoScrollViewBanner mBannerView;
    /**
     * Filled in step with listImg, so a banner click position indexes the matching News.
     */
    List<News> autoScrollNews = new ArrayList<>();
    ArrayList<IBanner> listImg = new ArrayList<>();
    /**
     * 新闻专题布局
     */
    LinearLayout layoutView;
    /**
     * 头部左图片
     */
    ImageView imageViewLeft;
    /**
     * 头部右图片
     */
    ImageView imageViewRight;
    /**
     * 头部左标题
     */
    TextView textViewLeft;
    /**
     * 头部右标题
     */
    TextView textViewRight;


    /**
     * 切换城市控件
     */
    private TextView textViewChangeCity;
    /***
     * 需要转成JSON时使用对象
     */
    Gson mGson = new Gson();

    /**
     * Set by a ChangeTheme event and cleared by the next onCreateView, which then inflates a new
     * view instead of reusing rootView.
     */
    private boolean changeTheme;

    // 1：隐藏更新条数提示；2：隐藏刷新提示
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Callers post these messages with delays (1 after 2000 ms, 2 after 1000 ms), so each
            // hint disappears on its own after it is shown.
            switch (msg.what) {
                case 1:
                    textViewUpdateCountHint.setVisibility(View.GONE);
                    break;
                case 2:
                    textViewRefreshHint.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public ChannelFragment() {

    }

    /**
     * Copies the channel fields into arguments, so onCreate can read them again when the system
     * recreates the fragment.
     */
    static ChannelFragment newInstance(Channel channel, int position) {
        ChannelFragment f = new ChannelFragment();

        Bundle args = new Bundle();
        args.putString("columnName", channel.getColumnName());
        args.putInt("columnId", channel.getColumnId());
        args.putInt("template", channel.getTemplate());
        args.putInt("type", channel.getType());
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        Bundle args = getArguments();
        // Without arguments, falls back to an empty name, column 1, the normal template, type 1
        // and position 0.
        columnName = args != null ? args.getString("columnName") : "";
        columnId = args != null ? args.getInt("columnId") : 1;
        template = args != null ? args.getInt("template") : Channel.TEMPLATE_NORMAL;
        type = args != null ? args.getInt("type") : 1;
        position = args != null ? args.getInt("position") : 0;

        // Initial key; the local template rebuilds it with the city id in onActivityCreated.
        key = "newslist_" + columnId +"_page1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // After a theme change, the retained view is dropped and a new one inflated. rootViewExist
        // is false, so onActivityCreated rebinds the views and reattaches the existing adapter
        // without reloading.
        if (changeTheme) {
            changeTheme = false;
            rootViewExist = false;
            rootView = inflater.inflate(
                    R.layout.fragment_news_channel, null);
            return rootView;
        }
        if (rootView != null) {//主页ViewPager重新初始化时使用
            rootViewExist = true;
            // Do not inflate the layout again.
            // The returned View of onCreateView will be added into the fragment.
            // However it is not allowed to be added twice even if the parent is same.

            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view still attached to its old parent can't be returned, so it is detached first.
            if ( parent != null) {
                parent.removeView(rootView);
            }
            return rootView;

        } else {
            // First creation; the view is retained in rootView for later reuse.
            rootView = inflater.inflate(
                    R.layout.fragment_news_channel, container, false);
            return rootView;

        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds views and headers only when the layout is new; a reused view keeps its listeners
        // and headers.
        if (!rootViewExist) {
            aCache = aCache.get(getActivity());
            textViewLoadingLogo = (TextView) getView().findViewById(R.id.tv_logo);
            textViewUpdateCountHint = (TextView) getView().findViewById(R.id.textview_update_count_hint);
            textViewRefreshHint = (TextView) getView().findViewById(R.id.textview_refresh_hint);
            pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
            pullListView.setOnRefreshListener(this);
            // BOTH makes a pull down call onPullDownToRefresh and a pull up call
            // onPullUpToRefresh.
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            pullListView.setOnItemClickListener(this);

            //设置拉动样式
            pullListView.getLoadingLayoutProxy(false, true)
                    .setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
            pullListView.getLoadingLayoutProxy(false, true)
                    .setPullLabel(getActivity().getString(R.string.pull_up_to_load));
            pullListView.getLoadingLayoutProxy(false, true)
                    .setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));

            // Every header branch adds its view before the adapter is set further down, the order
            // older ListView versions require for header views.
            if (template == Channel.TEMPLATE_LOCAL) {
                RelativeLayout layoutView = (RelativeLayout) LayoutInflater.
                        from(getActivity()).inflate(R.layout.fragment_news_channel_city, null);
                textViewChangeCity = (TextView) layoutView.findViewById(R.id.textView_change_city);
                ImageView imageViewSearchNews = (ImageView) layoutView.findViewById(R.id.imageView_news_search);

                SharedPreferences pref = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);
                // Empty when no city has been saved yet, which chooses the branch below.
                cityId = pref.getString("cityId", "");
                String cityName = pref.getString("cityName", "");
                key  = "newslist_" + columnId + cityId +"_page1";

                /**
                 * 模板为6：
                 * 未保存城市时，取河南省内的定位城市，否则用默认城市；
                 * 已保存城市与河南省内的定位城市不同时，弹出定位切换提示
                 */
                if(cityId.equals("")){
                    // With no saved city, the located city code is used only when the located
                    // province contains the escaped literal and a code exists; otherwise the fixed
                    // default id is used.
                    if (TabActivity.locateCity.getProvince() != null && TabActivity.locateCity.getProvince().contains("\u6cb3\u5357")
                            && TabActivity.locateCity.getCity_code() != null) {
                        cityId = TabActivity.locateCity.getCity_code();
                    } else {
                        cityId = "410100";
                    }
                    key  = "newslist_" + columnId + cityId +"_page1";//这时key改变了
                }
                else if (TabActivity.locateCity.getProvince() != null && TabActivity.locateCity.getProvince().contains("\u6cb3\u5357")
                        && TabActivity.locateCity.getCity_code() != null) {
                    // The located city name, with its final character stripped by changeCityName,
                    // is compared with the saved name; a mismatch only marks the dialog as
                    // pending.
                    if (TabActivity.locateCity.getCity() != null && !changeCityName(TabActivity.locateCity.getCity()).equals(cityName)) {
                        popLocation = true;
                    }
                }

                textViewChangeCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChannelFragment.this.getActivity(), CityListActivity.class);
                        // Started through the parent fragment, so the result is delivered through
                        // the parent.
                        getParentFragment().startActivityForResult(intent, CHANGE_CITY);
                    }
                });

                imageViewSearchNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), NewsSearchActivity.class));
                    }
                });

                pullListView.getRefreshableView().addHeaderView(layoutView);
            } else if (template == Channel.TEMPLATE_SCROOL || template == Channel.TEMPLATE_HEADLINE) {
                //自动播放图片广告效果初始化
                if (mBannerView == null) {
                    // Built once and kept in mBannerView, which survives view recreation together
                    // with the fragment.
                    mBannerView = new AutoScrollViewBanner(getActivity(), 16, 9);
                    mBannerView.setStyle(1);
                    mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String imgUrl, String srcUrl, String id, String title, String intro) {
                            // position indexes autoScrollNews, which onResponse fills only for
                            // items that also went into listImg.
                            News news = autoScrollNews.get(position);
                            currentNews = news;
                            goDesc(news);
                        }
                    });
                }
                // The retained banner may still be a header of the previous list view, so it is
                // removed before being added to the new one.
                ViewGroup bannerParent = (ViewGroup) mBannerView.getParent();
                if (bannerParent != null) {
                    bannerParent.removeViewInLayout(mBannerView);
                }
                pullListView.getRefreshableView().addHeaderView(mBannerView);
            } else if (template == Channel.TEMPLATE_RECOMMEND) {
                /**
                 * 初始化头部
                 */
                if (layoutView == null) {
                    // 新闻专题
                    layoutView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_channel_recommend, null);
                    // Both images route taps to onClick; the News each opens is attached later as
                    // a tag in onResponse.
                    imageViewLeft = (ImageView) layoutView.findViewById(R.id.imageView_left);
                    imageViewRight = (ImageView) layoutView.findViewById(R.id.imageView_right);
                    textViewLeft = (TextView) layoutView.findViewById(R.id.textView_left);
                    textViewRight = (TextView) layoutView.findViewById(R.id.textView_right);
                    imageViewLeft.setOnClickListener(this);
                    imageViewRight.setOnClickListener(this);
                }
                // Same detach-before-add step as for the banner, since layoutView outlives the
                // list it was first added to.
                ViewGroup headerParent = (ViewGroup) layoutView.getParent();
                if (headerParent != null) {
                    headerParent.removeViewInLayout(layoutView);
                }
                pullListView.getRefreshableView().addHeaderView(layoutView);
            } else if (template == Channel.TEMPLATE_NORMAL) {
            }

            // Set before any loading, because onResponse and lazyLoad rely on the bound views.
            isActivityCreated = true;
            // The adapter is null only on first setup; when it survives, it is reattached and no
            // request is made.
            if (newsAdapter == null) {//可释放时重新请求
                textViewLoadingLogo.setVisibility(View.VISIBLE);
                newsAdapter = new NewsAdapterWithRecommend(getActivity(), NewsAdapterWithRecommend.FROM_NORMAL);
                pullListView.setAdapter(newsAdapter);
                // A cached page one is rendered through onResponse with readCache set, then
                // lazyLoad requests fresh data if the cache entry is due.
                String page1data = aCache.getAsString(key);
                if (page1data == null) {
                    loadFirstPage();
                } else {
                    readCache = true;
                    onResponse(mGson.fromJson(page1data, NewsData.class));
                    lazyLoad();
                }

            } else {
                pullListView.setAdapter(newsAdapter);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NewsFragment.ChangeTheme event) {
        changeTheme = true;
    }

    /**
     * 频道可见时，缓存过期则重新加载第一页，并按需弹出定位切换提示
     */
    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; both flags must hold, so calls before view setup or
        // while hidden do nothing.
        if (isActivityCreated && isVisible) {
            Log.w(TAG, "lazyLoad"+ columnName);

            String page1data = aCache.getAsString(key);
            // Reloads only when a cached page exists and is due; without a cache,
            // onActivityCreated has already requested page one.
            if(newsAdapter != null  && page1data != null && aCache.due(key)) {
                loadFirstPage();
            }

            // popLocationAlready is shared across channels, so at most one channel shows the
            // dialog until NewsFragment resets it.
            if (popLocation && !NewsFragment.popLocationAlready) {
                NewsFragment.popLocationAlready = true;
                popLocationDialog(TabActivity.locateCity.getCity());
            }

        }
    }

    /**
     * 点击当前频道标题时刷新当前频道
     */
    @Subscribe
    public void onEvent(NewsFragment.ColumnClickRefreshEvent event) {
        // All channel fragments receive this event; only the selected one reloads.
        if (NewsFragment.columnSelectIndex == position) {
            loadFirstPage();
        }
    }

    /**
     * 点击主界面Tab中的新闻Tab（在新闻界面）时刷新新闻
     */
    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh0 event) {
        if (NewsFragment.columnSelectIndex == position) {
            loadFirstPage();
        }
    }

    /**
     * 更新阅读数或者评论数(状态)
     */
    @Subscribe
    public void onEvent(DataUpdateEvent event) {
        // currentNews is the item last opened from the list, banner or header. It stays null if nothing was tapped,
        // and the counts are written to that item.
        if (NewsFragment.columnSelectIndex == position) {
            // Built from the adapter and currentNews, with the event's comment count, like state
            // and star total.
            HandleNumSync.UniformNumSync uniformNumSync =
                    new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1).
                            commentCount(event.commentCount).good(event.good).newStarTotal(event.starTotal).build();
            HandleNumSync.updateNews(uniformNumSync);
        }
    }

    /**
     * Posted to report new counts for the item last opened; the two-argument constructor sets
     * starTotal to 0.
     */
    public static class DataUpdateEvent {
        public int commentCount;
        public boolean good;
        public int starTotal;

        public DataUpdateEvent(int commentCount, boolean good) {
            this(commentCount, good, 0);
        }

        public DataUpdateEvent(int commentCount, boolean good, int starTotal) {
            this.commentCount = commentCount;
            this.good = good;
            this.starTotal = starTotal;
        }
    }

    private void loadFirstPage() {
        // The hint is shown in both branches. Offline, it shows the network message, hides after
        // one second and sends no request.
        textViewRefreshHint.setVisibility(View.VISIBLE);
        if (!MainApplication.getInstance().isNetAvailable()) {
            textViewRefreshHint.setText(R.string.net_unavailable);
            mHandler.sendEmptyMessageDelayed(2, 1000);
        } else {
            textViewRefreshHint.setText(R.string.is_loading);
            // Scrolls to the top and clears readCache so the response is treated as fresh and
            // updates the stored timestamp.
            pullListView.getRefreshableView().setSelection(0);
            readCache = false;

            MySystem.out("-==---------" + columnId);
            // Page 0 with key and aCache, so NewsManager has what it needs to store page one under
            // the current key.
            NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, type, cityId,  key, aCache);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the local template reacts; other channels ignore the city result.
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CITY) {
            if (template == Channel.TEMPLATE_LOCAL) {
                Log.w(TAG, "onActivityResult-city");
                cityId = data.getStringExtra("cityId");
                // The key is rebuilt before the reload, so the new city's page one is read and
                // stored under its own entry.
                key  = "newslist_" + columnId + cityId +"_page1";//这时key改变了
                String cityName = data.getStringExtra("cityName");
                // Posted before the empty-name fallback, so subscribers get the raw extra while
                // preferences get columnName in its place.
                EventBus.getDefault().post(new TabActivity.ChangeCityName(cityName));

                if (cityName == null || cityName.equals("")) {
                    cityName = columnName;
                }
                SharedPreferences pref = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);
                pref.edit().putString("cityId", cityId).commit();
                pref.edit().putString("cityName", cityName).commit();
                NewsFragment.cityName = cityName;

                // Always requests the network, even if a cache entry exists for the new key.
                loadFirstPage();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 点击事件处理：专题头部左右图片的跳转
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //专题-推荐节目的跳转
            case R.id.imageView_left:
                // The tag is set only when a recommend response had that many items; until then a
                // tap is ignored.
                if (imageViewLeft.getTag(imageViewLeft.getId()) == null) {
                    return;
                }
                News news = (News) imageViewLeft.getTag(imageViewLeft.getId());
                currentNews = news;
                goDesc(news);
                break;
            case R.id.imageView_right:
                if (imageViewRight.getTag(imageViewRight.getId()) == null) {
                    return;
                }
                news = (News) imageViewRight.getTag(imageViewRight.getId());
                currentNews = news;
                goDesc(news);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position from the list includes header rows; only News rows open detail, so taps on
        // headers or category rows do nothing.
        Object o = parent.getItemAtPosition(position);
        if (o instanceof News) {
            currentNews = (News) o;

            MySystem.out("-----aaaaa-----" + mGson.toJson(currentNews).toString());
            goDesc(currentNews);
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Sets the adapter's pull state before the request; onResponse checks isRefresh and ends
        // with resetPullDirection.
        newsAdapter.onPullDownToRefresh();
        readCache = false;
        MySystem.out("-==---------onPullDown---" + columnId);
        NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, type, cityId,  key, aCache);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullUpToRefresh();
        readCache = false;
        MySystem.out("-==---------onPullUp" + columnId);
        // The page number comes from the adapter, which onResponse advances with pageAdd1 on each
        // non-empty page.
        NewsManager.getInstance().requestGetNews(this, this, newsAdapter.getPage(), columnId, type, cityId);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the pull animation whatever the error type.
        pullListView.onRefreshComplete();

        if (volleyError instanceof NetworkError) {
            textViewRefreshHint.setVisibility(View.VISIBLE);
            textViewRefreshHint.setText(R.string.net_unavailable);
        }

        // Hides the hint after one second if it is showing, whether it holds the loading text or
        // the network message.
        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @Override
    public void onResponse(NewsData response) {
        MySystem.out("----------" + mGson.toJson(response.getNewsList()).toString());
        pullListView.onRefreshComplete();

        Log.w("getRecomendVideo", ">>>>>>>>\u6570\u636e\u8bb0\u8f7d\u4e86");

        if (textViewRefreshHint.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
        // Status 0 fills the list; 11024 shows the channel-missing toast; any other status shows
        // the server message. The pull state is reset in all three cases.
        if (response.getStatusCode() == 0) {
            textViewLoadingLogo.setVisibility(View.GONE);
            // A non-zero page size advances the page count; zero lets the adapter show its
            // no-more-data tip.
            if (response.getPageSize() != 0) {
                newsAdapter.pageAdd1();
            } else {
                newsAdapter.tipWhenPagesizeZero();
            }
            // Page one (refresh) rebuilds the whole list and header; otherwise the response is
            // appended at the end.
            if (newsAdapter.isRefresh()) {

                int updatedNewsCount = 0;
                String oldUpdateTime = null;
                // One timestamp entry per column and city, separate from the page-one key.
                String keyUpdate = "newslist_" + columnId + cityId +"updateTime";
                // Reads the old timestamp and stores the response timestamp only for network
                // responses. For cached renders oldUpdateTime stays null, so no count is computed
                // or shown.
                if (!readCache) {
                    oldUpdateTime = aCache.getAsString( keyUpdate);
                    aCache.put( keyUpdate, String.valueOf(response.getTimestamp()));
                }

                // Clears before refilling, so a refresh replaces the list instead of adding to it.
                newsAdapter.clear();
                if (template == Channel.TEMPLATE_RECOMMEND) {

                    List<News> newsFirstSecond = new ArrayList<News>();//放专题头部的两条
                    List<News> newsOther = new ArrayList<News>();
                    // The first two items feed the header images; later items go into newsOther,
                    // which is added to the adapter after the loop.
                    for (int i = 0; i < response.getNewsList().size(); i++) {
                        News news = response.getNewsList().get(i);
                        // An item counts as an update when its published date is later than the
                        // old stored timestamp, parsed as a long.
                        if (oldUpdateTime != null && news.getPublishedDate() > Long.parseLong(oldUpdateTime)) {
                            updatedNewsCount++;
                        }
                        if (i < 2) {//专题需推荐头部广告
                            newsFirstSecond.add(news);
                        } else {
                            if (i == 12) {
                                insertRecommend();
                                newsOther.add(news);
                            } else {
                                newsOther.add(news);
                            }
                        }

                    }

                    /**
                     * 处理头部
                     */
                    if (newsFirstSecond.size() > 0) {
                        News news = newsFirstSecond.get(0);
                        imageViewLeft.setTag(imageViewLeft.getId(), news);
                        imageViewLeft.setVisibility(View.VISIBLE);
                        textViewLeft.setText(news.getTitle());
                        // Uses the first comma-separated icon with a fixed query suffix; an icon
                        // string without commas is used whole.
                        String[] icons = news.getIcons().split(",");
                        BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/400",imageViewLeft);
                    }

                    if (newsFirstSecond.size() > 1) {
                        News news = newsFirstSecond.get(1);
                        imageViewRight.setTag(imageViewRight.getId(), news);
                        imageViewRight.setVisibility(View.VISIBLE);
                        textViewRight.setText(news.getTitle());
                        String[] icons = news.getIcons().split(",");
                        BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/400",imageViewRight);
                    }

                    newsAdapter.add(newsOther);
                } else {
                    // For banner templates, indexes 0–2 go to the banner and later items to the
                    // list, with the recommend category before index 13. An index below 3 that
                    // matches no supported type pair is skipped and goes into neither.
                    if (template == Channel.TEMPLATE_SCROOL || template == Channel.TEMPLATE_HEADLINE) {
                        listImg.clear();
                        autoScrollNews.clear();
                        for (int i = 0; i < response.getNewsList().size(); i++) {
                            final News news = response.getNewsList().get(i);
                            if (oldUpdateTime != null && news.getPublishedDate() > Long.parseLong(oldUpdateTime)) {
                                updatedNewsCount++;
                            }
                            if (i < 3) {//推荐头部广告与第一个重复-推荐特殊处理
                                String imageUrl = null;
                                String title;
                                // Type 1 and type 4 accept different entity types. Types 2 (type 1
                                // only), 3 and 4 take their image and title from the JSON in
                                // getEntity, parsed into News, Live or Qanswers.
                                if (news.getType() == 1) {

                                    if (news.getEntityType() == 1 || news.getEntityType() == 10
                                            || news.getEntityType() == 5 || news.getEntityType() == 7
                                            || news.getEntityType() == 8
                                            || news.getEntityType() == 6) {
                                        imageUrl = news.getIcons().split(",")[0];
                                        title = news.getTitle();
                                    } else if (news.getEntityType() == 2) {
                                        News newsInNews = mGson.fromJson(news.getEntity(), News.class);
                                        imageUrl = newsInNews.getIcons().split(",")[0];
                                        title = newsInNews.getTitle();
                                    } else if (news.getEntityType() == 3) {
                                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                                        imageUrl = live.getIcons().split(",")[0];
                                        title = live.getTitle();
                                    } else if (news.getEntityType() == 4) {
                                        Qanswers questions = mGson.fromJson(news.getEntity(), Qanswers.class);
                                        // A question entry has no image, so imageUrl stays null
                                        // for that banner slide.
                                        title = questions.getQuestions();
                                    } else if (news.getEntityType() == 9) {
                                        imageUrl = news.getIcons().split(",")[0];
                                        title = news.getTitle();
                                    } else {
                                        continue;
                                    }

                                } else if (news.getType() == 4) {

                                    if (news.getEntityType() == 1 || news.getEntityType() == 2
                                            || news.getEntityType() == 5 || news.getEntityType() == 8
                                            || news.getEntityType() == 7 || news.getEntityType() == 6) {
                                        imageUrl = news.getIcons().split(",")[0];
                                        title = news.getTitle();
                                    } else if (news.getEntityType() == 3) {
                                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                                        imageUrl = live.getIcons().split(",")[0];
                                        title = live.getTitle();
                                    } else if (news.getEntityType() == 4) {
                                        Qanswers questions = mGson.fromJson(news.getEntity(), Qanswers.class);
                                        title = questions.getQuestions();
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                                // Effectively final copies for the anonymous IBanner below.
                                final String finalImageUrl = imageUrl;
                                final String finalTitle = title;
                                IBanner iBanner = new IBanner() {
                                    @Override
                                    public String getImageUrl() {
                                        return finalImageUrl;
                                    }

                                    @Override
                                    public String getSrcUrl() {
                                        return null;
                                    }

                                    @Override
                                    public String getId() {
                                        return null;
                                    }

                                    @Override
                                    public String getTitle() {
                                        return finalTitle;
                                    }

                                    @Override
                                    public String getIntro() {
                                        return null;
                                    }
                                };
                                listImg.add(iBanner);
                                // Added just after its IBanner, keeping the two lists
                                // index-aligned.
                                autoScrollNews.add(news);
                            } else {
                                if (i == 13) {
                                    insertRecommend();
                                    newsAdapter.add(news);
                                } else {
                                    newsAdapter.add(news);
                                }
                            }
                        }
                        // Reloads the banner with whatever was collected, which can be fewer than
                        // three slides or none.
                        mBannerView.initData(listImg);
                    } else if (template == Channel.TEMPLATE_NORMAL || template == Channel.TEMPLATE_LOCAL) {
                        // The first loop fills the list with the category at INSERT_LOCATION; the
                        // second only counts items newer than the old timestamp.
                        for (int i = 0; i < response.getNewsList().size(); i++) {
                            News news = response.getNewsList().get(i);
                            if (i == INSERT_LOCATION) {
                                insertRecommend();
                                newsAdapter.add(news);
                            } else {
                                newsAdapter.add(news);
                            }
                        }
                        for (int i = 0; i < response.getNewsList().size(); i++) {
                            News news = response.getNewsList().get(i);
                            if (oldUpdateTime != null && news.getPublishedDate() > Long.parseLong(oldUpdateTime)) {
                                updatedNewsCount++;
                            }
                        }
                    }
                }

                // Shown only for network refreshes that had a previous timestamp, even when the
                // count is 0; it hides after 2 seconds.
                if (oldUpdateTime != null && updatedNewsCount >= 0) {
                    textViewUpdateCountHint.setVisibility(View.VISIBLE);
                    textViewUpdateCountHint.setText("\u53d1\u73b0" + updatedNewsCount + "\u6761\u66f4\u65b0");
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            } else {
                // Load more appends the whole response list with no header handling or category
                // insertion.
                newsAdapter.add(response.getNewsList());
            }

        } else if (response.getStatusCode() == 11024) {//此频道不存在
            MainApplication.getInstance().myToast(getActivity().getString(R.string.channel_not_exist), false, false);


        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        Log.w("getRecomendVideo", "page>>>>>>>>" + newsAdapter.getPage());

        // Runs after every status, so the next request starts from a reset pull state.
        newsAdapter.resetPullDirection();
    }


    /**
     * Inserts recommended videos into adapter data. The "frist"+position string is split into a
     * first index (before the last comma) and a step (after the first comma). Video i targets
     * step*i+first; with "3,5" and three videos, the targets are 3, 8 and 13.
     */
    private void insertSelectedVideo(int page){
        if (MainApplication.getInstance().getRecomendVideo("my" + position) != null && newsAdapter != null) {
            Log.w("getRecomendVideo", "insert>>>>>>>000>>>>");
            if (newsAdapter.getmData() != null && !TextUtils.isEmpty(MainApplication.getInstance().getFristandPass("frist" + position))) {
                String fristandPass = MainApplication.getInstance().getFristandPass("frist" + position);
                int fposition = Integer.valueOf(fristandPass.substring(0, fristandPass.lastIndexOf(",")));
                int pposition = Integer.valueOf(fristandPass.substring(fristandPass.indexOf(",") + 1));
                List<Integer> insertList = new ArrayList<>();
                insertList.clear();
                for (int i = 0; i < MainApplication.getInstance().getRecomendVideo("my" + position).getData().size(); i++) {
                    insertList.add(pposition * i + fposition);
                }
                Log.w("getRecomendVideo", "insert>>>>>insertList.size()>>>>>>>>>>>>" + insertList.size() + ">>>position>>>>>" + position);

                if (!TextUtils.isEmpty(fristandPass)) {
                    // Scans from the first index of the given page at 30 items per page (page 2
                    // starts at 30) to the current end. Each matching index gets its video
                    // inserted there.
                    for (int i = (page - 1) * 30; i < newsAdapter.getmData().size(); i++) {
                        for (int j = 0; j < insertList.size(); j++) {
                            if (i == insertList.get(j)) {
                                Log.w("getRecomendVideo", "insert>>>>>>>22>" + insertList.size());
                                List<Object> objects = newsAdapter.getmData();
                                // Inserting shifts all later items right by one and the adapter is
                                // refreshed after each insertion.
                                objects.add(insertList.get(j), MainApplication.getInstance().getRecomendVideo("my" + position).getData().get(j));
                                newsAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }

            }

        }

    }

    /**
     * 弹出定位对话框：
     * 在同一个频道的城市变化时，弹出对话框由用户选择是否确定切换
     */
    private void popLocationDialog(String currentCity) {

        // Cancelable, so tapping outside or back dismisses it without switching.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.view_dialog_location);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        // Looked up through the window after show, when the view set on the builder has been
        // inflated into it.
        TextView textViewLocation = (TextView)alertDialog.getWindow().findViewById(R.id.textView_location_hint);
        // The %s placeholder takes the located city name.
        String hint = "\u60a8\u5f53\u524d\u53ef\u80fd\u5728%s\uff0c\u662f\u5426\u5207\u6362\uff1f";
        textViewLocation.setText(String.format(hint, currentCity));
        TextView textViewOk = (TextView)alertDialog.getWindow().findViewById(R.id.textView_ok);
        TextView textViewCancel = (TextView)alertDialog.getWindow().findViewById(R.id.textView_cancel);
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到定位城市：保存城市、通知频道切换并重新请求
                SharedPreferences pref = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);

                // Switches to the located city: rebuilds the key, saves the id and stripped name,
                // posts ChangeToCurrentCity and reloads from the network.
                cityId = TabActivity.locateCity.getCity_code();
                key  = "newslist_" + columnId + cityId +"_page1";//这时key改变了
                String locateCityName = changeCityName(TabActivity.locateCity.getCity());
                pref.edit().putString("cityId", cityId).commit();
                pref.edit().putString("cityName", locateCityName).commit();
                NewsFragment.cityName = locateCityName;
                readCache = false;
                EventBus.getDefault().post(new NewsFragment.ChangeToCurrentCity());
                loadFirstPage();
                alertDialog.dismiss();

            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    // 如果城市名最后一个字是"市"，直接去掉"市"
    private String changeCityName(String locateCityName) {
        // Drops the final character only when it equals the escaped one-character literal, so an
        // empty name comes back unchanged. The argument must be non-null, since length() is called
        // on it.
        return locateCityName.length() > 0 && String.valueOf(
                locateCityName.charAt(locateCityName.length() - 1)).equals("\u5e02") ?
                locateCityName.substring(0, locateCityName.length() - 1) : locateCityName;
    }

    /**
     * Picks the category at position % len, so channels rotate through categories; with position 7
     * and 3 categories, index 1 is used. It is appended at the adapter's current end, so the
     * caller's timing sets its place, and nothing is added when data is missing or the list is
     * empty.
     */
    private void insertRecommend() {
        RecommendCategoryData data = MainApplication.getInstance().getRecommendCategoryData();

        if (data != null) {
            List<RecommendCategory> recommendCategoryList = data.getRecommendCategoryList();
            if (recommendCategoryList != null ) {
                int len = recommendCategoryList.size();
                if (len != 0) {
                    int index = position % len;
                    newsAdapter.setIndex(index);
                    newsAdapter.add(recommendCategoryList.get(index));

                }
            }

        }
    }

}
