/*
 * Shows a paged list of news for one selected city in a pull-to-refresh RecyclerView, with an
 * optional banner carousel as the list header. Refresh, load-more, a city chosen in
 * CityListActivity and a LocationEvent all end in getNetCityData. That method sends the city id, a
 * zero-based page index and a page size of 10, then hands the reply to fillWealthNews. The shared
 * page field decides whether a reply replaces the list and rebuilds the banner (page 0) or is
 * appended. Inline video players are released when their row scrolls away or the fragment stops
 * being visible.
 */
package cn.priromex.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.priromex.R;
import cn.priromex.base.BaseNewsFragment;
import cn.priromex.retrofit.RetrofitManager;
import cn.priromex.utils.BannerJumpUtil;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.GlideImgLoader;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NetUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.utils.RecycleViewDivider;
import cn.priromex.utils.ToastUtils;
import cn.priromex.view.activity.CityListActivity;
import cn.priromex.view.adapter.WealthNewsAdapter;
import cn.priromex.view.bean.BaseGenericResult;
import cn.priromex.view.bean.WealthInfo;
import cn.priromex.view.event.LocationEvent;
import cn.priromex.view.event.UpdateCityNameEvent;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself is the refresh, row click, child click and load-more listener for the
 * SwipeRefreshLayout and the adapter.
 */
public class CityFragment extends BaseNewsFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_img_right)
    LinearLayout llImgRight;
    @BindView(R.id.wealth_news_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Request code for the city picker; onActivityResult acts only on a RESULT_OK reply that
     * carries this code.
     */
    private final int CHANGE_CITY = 1001;
    /**
     * Default city id and display name, used until the picker or a LocationEvent supplies others;
     * cityId is sent as city_id in every request.
     */
    private String cityId = "410100";
    private String cityName = "郑州";
    /**
     * Zero-based page index shared by refresh, load-more and the reply handlers; 0 means the reply
     * replaces the list and rebuilds the banner, and any higher value appends.
     */
    private int page = 0;
    /**
     * Routes messages to handlerDo through MyHandler's weak reference.
     */
    private Handler handler = new MyHandler(this);
    private WealthNewsAdapter wealthNewsAdapter;
    private boolean isRefresh = false;
    private boolean isBannerAddHeader = false;
    private static final int REFRESH_BANNER_COMPLETE = 0x1112;
    /**
     * Parallel lists that feed the banner; fillWealthNews keeps bannerPics and bannerTitles the
     * same length as bannerBeans.
     */
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerPics = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Reassigned on every successful reply, so it holds only the items of the most recently parsed
     * page.
     */
    private List<WealthInfo.DataListBean> newsList = new ArrayList<>();
    /**
     * Created each time the banner header is built; handlerDo reloads it.
     */
    private Banner wealthNewsBanner;
    private Disposable wealthNewsDisposable;

    private Disposable zanDisposable;
    /**
     * Banner entries from the last first-page reply; banner clicks index into this list, so its
     * order must match bannerPics and bannerTitles.
     */
    private List<WealthInfo.BannerBean> bannerBeans = new ArrayList<>();
    Unbinder unbinder;

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the view binding and EventBus registration made here
        // are both undone in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_position;
    }

    @Override
    public View getStateViewRoot() {
        return refresh;
    }

    @Override
    protected void initViewsAndEvents() {
        LogUtils.d("CityFragment=======initViewsAndEvents");
        llBack.setVisibility(View.GONE);
        llImgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.ic_switch_city);
        // The title starts with the default city name; later changes come from onActivityResult or
        // a LocationEvent.
        txtTitle.setText(cityName);
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // showContent later replaces the loading state in the offline branch, in onError, and when
        // a first-page reply has state 1.
        mStateView.showLoading();
        onRefresh();//请求城市页数据
    }


    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 1));
        // The adapter starts with the initial empty newsList; later replies replace or extend its
        // data through setNewData and addData.
        recyclerView.setAdapter(wealthNewsAdapter = new WealthNewsAdapter(newsList));
        wealthNewsAdapter.setOnItemClickListener(this);
        wealthNewsAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list reaches its end.
        wealthNewsAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //滑出屏幕的正在播放的视频在非全屏时释放
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player view return null here and are ignored.
                JZVideoPlayer jzvd = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
                // Only the row whose player holds the URI currently playing in JZMediaManager
                // matters; other detached players are left alone.
                if (jzvd != null && jzvd.dataSourceObjects != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects,
                        JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // Release is skipped when the current player's currentScreen equals 2; in
                    // every other screen state all videos are released.
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_img_right)
    public void onViewClicked() {
        // Opens the city picker; its result comes back through onActivityResult with CHANGE_CITY.
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        startActivityForResult(intent, CHANGE_CITY);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item goes to NewsJumpUtil for navigation; if getItem returns null, a short
        // toast is shown instead.
        WealthInfo.DataListBean wealthInfo = (WealthInfo.DataListBean) adapter.getData().get(position);
        if (adapter.getItem(position) != null) {
            NewsJumpUtil.newsJump(wealthInfo, mContext);
        } else {
            ToastUtils.showShort(mContext, "参数有误");
        }
    }


    @Override
    public void onRefresh() {
        // Resetting page to 0 makes the reply replace the list and rebuild the banner instead of
        // appending.
        isRefresh = true;
        page = 0;
        getNetCityData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request. Only the offline path rolls it back.
        page++;
        getNetCityData();
    }

    public void getNetCityData() {
        // The network check comes first, so no request is built and no earlier request is disposed
        // while offline.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext, getResources().getString(R.string.net_error));
            mStateView.showContent();
            // For a first page only the spinner stops. For a later page the index goes back one: a
            // load-more that raised page from 2 to 3 returns it to 2, and loadMoreFail lets the
            // user retry.
            if (page == 0) {
                refresh.setRefreshing(false);
            } else {
                page--;
                wealthNewsAdapter.loadMoreFail();
            }
        } else {
            // The request body holds city_id from the current city, the zero-based page_index and
            // a fixed page_count of 10, and is sent as a JSON string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city_id", cityId);
            jsonObject.put("page_index", page);
            jsonObject.put("page_count", 10);
            LogUtils.d("jsonObject" + jsonObject.toString());
            // Each call subscribes a new request and keeps only the latest Disposable. An earlier
            // request still in flight is disposed first, so its results never arrive.
            if (wealthNewsDisposable != null && !wealthNewsDisposable.isDisposed()) {
                wealthNewsDisposable.dispose();
            }
            Observable<BaseGenericResult> caiWenNewsIndex = RetrofitManager.getInstance(mContext).getService().getCityData("YOUR_API_KEY", jsonObject.toString());
            // The request runs on the io scheduler and delivers on the main thread, so the
            // observer methods may touch views.
            caiWenNewsIndex.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseGenericResult>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Stored so the next request or onDestroyView can dispose of it.
                    wealthNewsDisposable = d;
                }

                @Override
                public void onNext(@NonNull BaseGenericResult result) {
                    LogUtils.d("onNext---");
                    LogUtils.getResult(result);
                    fillWealthNews(result);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    mStateView.showContent();
                    LogUtils.d("onError---" + e.getMessage());
                    // A failed first page clears the banner header and all rows; a failed later
                    // page calls loadMoreEnd on the adapter.
                    if (page == 0 && recyclerView != null) {
                        refresh.setRefreshing(false);
                        wealthNewsAdapter.removeAllHeaderView();
                        wealthNewsAdapter.setNewData(null);
                    } else {
                        refresh.setEnabled(true);
                        wealthNewsAdapter.loadMoreEnd();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void fillWealthNews(BaseGenericResult result) {
        if (result != null && result.getState() == 1) {
            // The reply is serialized with Gson and reparsed with fastjson so that data.dataList
            // and data.banner can be read as typed lists.
            Gson gson = new Gson();
            String getResult = gson.toJson(result);
            JSONObject jsonObject1 = JSON.parseObject(getResult);
            newsList = JSON.parseArray(String.valueOf(jsonObject1.getJSONObject("data").getJSONArray("dataList")), WealthInfo.DataListBean.class);

            if (page == 0) {
                mStateView.showContent();
                // Banner entries are read only from first-page replies.
                bannerBeans = JSON.parseArray(String.valueOf(jsonObject1.getJSONObject("data").getJSONArray("banner")), WealthInfo.BannerBean.class);
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    bannerPics.clear();
                    bannerTitles.clear();
                    bannerUrls.clear();
                    // A missing image becomes an empty string and a missing title a single space,
                    // so positions stay aligned; for example, three entries where the second has
                    // no title give titles [name, " ", name].
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        if (!CommonUtils.isEmpty(bannerBeans.get(i).getCarouselImg())) {
                            bannerPics.add(bannerBeans.get(i).getCarouselImg());
                        } else {
                            bannerPics.add("");
                        }
                        if (!CommonUtils.isEmpty(bannerBeans.get(i).getCarouselName())) {
                            bannerTitles.add(bannerBeans.get(i).getCarouselName());
                        } else {
                            bannerTitles.add(" ");
                        }

                    }
                }
            }

            if (page == 0) {
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    // Existing headers are removed first, so repeated refreshes never stack more
                    // than one banner header.
                    wealthNewsAdapter.removeAllHeaderView();
                    recyclerViewAddBannerHeader(bannerPics, bannerTitles);
                } else {
                    wealthNewsAdapter.removeAllHeaderView();
                }
                // A null list empties the adapter and turns load-more off; a non-null list, even
                // an empty one, replaces the data and turns load-more on.
                if (newsList != null) {
                    wealthNewsAdapter.setNewData(newsList);
                    refresh.setRefreshing(false);
                    wealthNewsAdapter.setEnableLoadMore(true);
                } else {
                    wealthNewsAdapter.setNewData(null);
                    refresh.setRefreshing(false);
                    wealthNewsAdapter.setEnableLoadMore(false);
                }
            } else {
                // A later page re-enables the refresh layout, then appends its items and completes
                // the load-more, or ends load-more when the page parsed to null.
                refresh.setEnabled(true);
                if (newsList != null) {
                    wealthNewsAdapter.addData(newsList);
                    wealthNewsAdapter.loadMoreComplete();
                } else {
                    wealthNewsAdapter.loadMoreEnd();
                }
            }
        } else {
            // A null result or a state other than 1 empties the first page but, unlike onError,
            // keeps the banner header; a later page ends load-more.
            if (page == 0 && recyclerView != null) {
                refresh.setRefreshing(false);
                wealthNewsAdapter.setNewData(null);
            } else {
                refresh.setEnabled(true);
                wealthNewsAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Holds the fragment only weakly and drops messages once it has been garbage-collected.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        private WeakReference<CityFragment> weakReference;

        public MyHandler(CityFragment fragment) {
            weakReference = new WeakReference<CityFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                weakReference.get().handlerDo(msg);
            }
        }
    }

    private void handlerDo(Message msg) {
        switch (msg.what) {
            // Reloads the current banner lists into the last built banner and restarts it; does
            // nothing if no banner header has been built yet.
            case REFRESH_BANNER_COMPLETE:
                if (wealthNewsBanner != null) {
                    wealthNewsBanner.setImages(bannerPics);
                    wealthNewsBanner.setBannerTitles(bannerTitles);
                    wealthNewsBanner.start();
                }
                break;
        }
    }

    //recyclerView添加Banner作为头布局
    private void recyclerViewAddBannerHeader(List<String> bannerPics, List<String> bannerTitles) {
        //设置bannerView头布局
        View bannerViewLayout = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, null, false);
        //按屏幕宽度设置高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 38 / 75);
        bannerViewLayout.setLayoutParams(params);
        wealthNewsBanner = (Banner) bannerViewLayout.findViewById(R.id.banner);
        //使用自带的指示器
        wealthNewsBanner.setBannerStyle(5);
        //设置图片加载器
        wealthNewsBanner.setImageLoader(new GlideImgLoader());
        //设置指示器的位置
        wealthNewsBanner.setIndicatorGravity(7);
        wealthNewsBanner.setImages(bannerPics);
        wealthNewsBanner.setBannerTitles(bannerTitles);
        //设置点击事件
        wealthNewsBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions past the end of bannerBeans are ignored, so a click never reads beyond
                // the entries behind the carousel.
                if (position < bannerBeans.size()) {
                    WealthInfo.BannerBean bannerBean = bannerBeans.get(position);
                    BannerJumpUtil.bannerJump(bannerBean, getContext());
                }
            }
        });
        //开始轮播
        wealthNewsBanner.start();
        // The inflated layout becomes the adapter's header, above the news rows.
        wealthNewsAdapter.addHeaderView(bannerViewLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the picker is handled; cancelling leaves the city unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CITY) {
            cityId = data.getStringExtra("cityId");
            // The cityName field is updated with the new name. The
            // stored preference keeps the unstripped name, while the title and event get the name
            // with "市" removed.
            cityName = data.getStringExtra("cityName").replace("市", "");
            // Saved to SharedPreferences through SPUtils under the keys cityName and cityID.
            SPUtils.getInstance().put("cityName", data.getStringExtra("cityName"));
            SPUtils.getInstance().put("cityID", cityId);
            txtTitle.setText(cityName);
            UpdateCityNameEvent updataCityNameEvent = new UpdateCityNameEvent();
            updataCityNameEvent.setCityName(cityName);
            // Subscribers are told the stripped name before the list reloads for the new cityId.
            EventBus.getDefault().post(updataCityNameEvent);
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        // Only cityId and the title change here; the cityName field keeps its earlier value, and
        // nothing is written to preferences.
        cityId = event.getCityId();
        txtTitle.setText(event.getCityName());
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment in a show/hide transaction stops any inline video.
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible to the user, as in a pager, stops playback the same way hiding does.
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * The in-flight request is disposed before the views are unbound, so its callbacks do not
     * touch released views. Earlier requests are disposed when a newer one starts.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wealthNewsDisposable != null && !wealthNewsDisposable.isDisposed()) {
            wealthNewsDisposable.dispose();
        }
        // Pairs with the registration in onCreateView; a recreated view registers again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
