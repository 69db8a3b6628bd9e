/*
 * Builds a home feed screen: a scrolling list whose header holds the zhuanti banner, a short top
 * list, a question carousel, important news, a video banner, a media-account strip, a channel row
 * and an inner first-page news list, followed by a paged recommendation feed. init wires the views
 * and adapters, then getData fans out to independent loaders; each loader fills a shared list in
 * place and notifies its adapter. Most loaders first replay a JSON response saved in a private
 * SharedPreferences file, and save fresh responses back there. The lower feed is requested only
 * from the first-page news callback, and the page field tracks which feed page comes next. During
 * pull-to-refresh, four volatile flags are polled on a background thread so the spinner stops only
 * after every flagged loader has answered, while scroll listeners report item exposures and start
 * or pause the video banner.
 */
package com.app.dahelifang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.CommonAdapter;
import com.app.dahelifang.adapter.FragmentAdapter;
import com.app.dahelifang.adapter.IndexNewsAdapter;
import com.app.dahelifang.adapter.PlazaMediaAdapter;
import com.app.dahelifang.adapter.VideoBannerAdapter;
import com.app.dahelifang.adapter.ZtBannerAdapter;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.MediaBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.OptimizationBean;
import com.app.dahelifang.bean.PageRec;
import com.app.dahelifang.bean.UseArticle;
import com.app.dahelifang.bean.UseArticleBean;
import com.app.dahelifang.bean.VideoList;
import com.app.dahelifang.bean.ZhuantiBannerBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.indicator.CustomIndicator;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.ui.views.LocalQuestionHolderView;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.NetworkUtil;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Phone;
import com.app.dahelifang.util.Util;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.IUserInfo;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.utils.Md5Encryption;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.FragmentIndexBinding;
import com.renvivel.dahelifang.databinding.HeaderIndexBinding;
import com.renvivel.dahelifang.databinding.ItemChannelDaheBinding;
import com.renvivel.dahelifang.databinding.ItemTopNewsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.dgwbanner.indicator.CircleIndicator;
import com.youth.dgwbanner.listener.OnPageChangeListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndexFragment extends BaseFragment<FragmentIndexBinding> {


    private static final String TAG = "IndexFragment";

    /**
     * The value of this key also serves as the name of the SharedPreferences file opened in init,
     * and as the form key in the question request.
     */
    public static final String INDEX_TARGET_TYPE = "targetType";
    /**
     * Target type sent by getOptimizationData for the question carousel.
     */
    public static final String INDEX_TARGET_TYPE_QA = "2";
    /**
     * Target type sent by both news feed requests, getFirstNews and getNews.
     */
    public static final String INDEX_TARGET_TYPE_NEWS = "3";

    /**
     * Adapter and backing list for the short list at the top of the header; getTopNews replaces
     * the list contents in place, so the adapter keeps seeing the same list object.
     */
    private CommonAdapter<NewsDataBean.PageRecordsBean, ItemTopNewsBinding> topNewsAdapter;
    protected List<NewsDataBean.PageRecordsBean> topNewsList;
    private FragmentAdapter fragmentAdapter;


    /**
     * Accounts shown in the horizontal media strip; getMedia clears the list on page 1 and
     * appends, and the item click handler indexes it by adapter position.
     */
    private List<MediaBean.DataBean.PageRecordsBean> medias;
    private PlazaMediaAdapter plazaMediaAdapter;

    /**
     * Last parsed important-news response. The important-item click handler indexes its meta list
     * with the clicked position, so this must match what importantList was built from.
     */
    private ImportantBean importantBean;
    /**
     * Three IndexNewsAdapter instances are created in setNewsTypeAdapter over these lists.
     * newsAdapter drives the outer list and carries the header; firstNewsAdapter drives the inner
     * list inside the header.
     */
    protected IndexNewsAdapter importantAdapter;
    protected List<NewsDataBean.PageRecordsBean> importantList;
    protected IndexNewsAdapter newsAdapter;

    protected List<NewsDataBean.PageRecordsBean> newsList;
    protected IndexNewsAdapter firstNewsAdapter;
    protected List<NewsDataBean.PageRecordsBean> firstNewsList;
    //问答数据
    private List<OptimizationBean.PageRecordsBean> questionList;

    /**
     * Video banner items, capped at five per load by getVideoBannerData and cleared before each
     * request.
     */
    private List<UseArticle> useArticles = new ArrayList<>();

    /**
     * Header binding, inflated once in init and attached to newsAdapter through addHeader; most
     * loaders write into views reached from it.
     */
    protected HeaderIndexBinding bind;

    /**
     * Holds cached JSON under the keys channel, topNews, getFirstNews, getNews, getImportant and
     * getOptimizationData.
     */
    private SharedPreferences cacheShared;

    /**
     * Channel names in display order; each row stores its position as a tag, and that position is
     * passed to the channel screen on click.
     */
    private List<String> channelList = new ArrayList<>();


    private CommonAdapter<String, ItemChannelDaheBinding> channelAdapter;


    /**
     * Next page number for the lower feed. getData(false, 1) leaves it at 2, which matches the
     * page-2 request chained from getFirstNews; the load-more callback then pre-increments it to
     * 3, 4 and so on.
     */
    private int page = 1;

    /**
     * Video banner page that was last selected; used to tell the adapter which page it left and
     * which page to resume.
     */
    private int lastIndex = 0;

    /**
     * Whether this fragment has started banner playback. It keeps the scroll listener from calling
     * play or pause again on every scroll event.
     */
    private boolean isPlay = false;

    /**
     * How many leading first-feed items to report as exposed once data arrives; the scroll
     * listeners overwrite it while isView is still false.
     */
    private int firstExposure = 3;
    /**
     * Becomes true in onResume; until then the scroll listeners only remember positions and do not
     * report exposures.
     */
    private boolean isView = false;

    /**
     * Ensures the cached channel list is read at most once; later loadChannel calls go straight to
     * the network.
     */
    private boolean isLoadChannelForCache = false;


    // 专题Banner
    private List<PageRec> zhuantiList;
    private ZtBannerAdapter ztBannerAdapter;
    // 大河问答 key
    public static final String OPT_BEAN = "optimizationBean";
    // 重要新闻
    public static final String IMPORTANT = "important";
    // 推荐新闻
    public static final String NEWS = "news";
    private VideoBannerAdapter videoBannerAdapter;
    /**
     * Count of leading newsList items already reported by addExposure, so each index is reported
     * once; init and onDestroy reset it to 0.
     */
    public int nowCount = 0;
    /**
     * Same counter as nowCount but for firstNewsList.
     */
    public int isFirstCount = 0;
    /**
     * Completion flags for the refresh polling thread in getData. Each is cleared at the start of
     * a refresh and set by its loader's callback or failure path, and volatile makes those writes
     * visible to the polling thread.
     */
    protected volatile boolean mediaIsLoad = false;
    protected volatile boolean newsIsLoad = false;
    protected volatile boolean optimizationDataIsLoad = false;
    protected volatile boolean importantIsLoad = false;
    /**
     * Index 0 belongs to getFirstNews and index 1 to getNews. Both are set to true at each refresh
     * and flip to false when that feed's callback gets a null response; the empty-state panel
     * appears only when both are false and every list is empty.
     */
    private boolean[] isNetWorkError = {true, true};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init() {
        // The preference file name is the value of INDEX_TARGET_TYPE, and the file holds every
        // cached response this screen replays.
        cacheShared = getContext().getSharedPreferences(INDEX_TARGET_TYPE, Context.MODE_PRIVATE);
        nowCount = 0;

        // getLayout is overridable, which is why the outer scroll listener checks for
        // StaggeredGridLayoutManager before casting.
        mBinding.fragmentIndexRecyclerView.setLayoutManager(getLayout());
        mBinding.fragmentIndexRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The lists must exist before setNewsTypeAdapter runs, because the adapters wrap these
        // exact objects and later code only mutates them in place.
        newsList = new ArrayList<>();
        importantList = new ArrayList<>();
        firstNewsList = new ArrayList<>();
        setNewsTypeAdapter();

        // The header is inflated without a parent and bound once. initZhuantiBanner and everything
        // after it read bind, so it has to be assigned first.
        bind = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.header_index, null, false));
        initZhuantiBanner();
        // The question block and its divider stay hidden until getOptimizationData or
        // loadZhuantiData finds data to show.
        bind.headerIndexLl1.setVisibility(View.GONE);
        bind.headerIndexLine1.setVisibility(View.GONE);


        questionList = new ArrayList<>();
        // The carousel is handed questionList itself; getOptimizationData clears and refills that
        // same list, so the field must never be reassigned.
        bind.convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalQuestionHolderView createHolder(View itemView) {
                return new LocalQuestionHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.fragment_question;
            }
        }, questionList);


        bind.headerIndexImportantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bind.headerIndexImportantRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bind.headerIndexImportantRecyclerView.setAdapter(importantAdapter);

        // The header's inner list shows firstNewsList through firstNewsAdapter, separate from the
        // outer list that shows newsList.
        bind.fragmentIndexRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bind.fragmentIndexRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bind.fragmentIndexRecyclerView.setAdapter(firstNewsAdapter);


        bind.headerPlazaMediaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bind.headerPlazaMediaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spacing for the horizontal media strip, converted from dp with Util.dip2px.
        bind.headerPlazaMediaRecyclerView.addItemDecoration(new DecorationSpaceItem(0, Util.dip2px(10), Util.dip2px(15), Util.dip2px(15)));
        medias = new ArrayList<>();
        bind.headerPlazaMediaRecyclerView.setFilterModel(1);
        plazaMediaAdapter = new PlazaMediaAdapter(getActivity(), medias);
        bind.headerPlazaMediaRecyclerView.setAdapter(plazaMediaAdapter);

        videoBannerAdapter = new VideoBannerAdapter(useArticles, getContext());
        // Gallery layout shows the neighbouring pages at the edges, with a circle indicator
        // underneath.
        bind.videoBanner.setAdapter(videoBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()), false);
        bind.videoBanner.setBannerGalleryEffect(9, 18, 6, 1f);

        bind.viewMoreVideo.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                AppFacRoute.openAllImportantNews(getContext(), 0);
            }
        });

        // Auto-loop is off, so pages change only by swipe and onPageSelected decides playback.
        bind.videoBanner.isAutoLoop(false);
        bind.videoBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is told both the new page and the previous one before lastIndex
                // moves on. Playback of the new page starts only on Wi-Fi; on other networks the
                // page is shown without playing.
                String networkState = NetworkUtil.getNetworkState(getContext());
                videoBannerAdapter.pageChange(position, lastIndex);
                videoBannerAdapter.setNowIsFinish(false);
                lastIndex = position;
                if ("wifi".equals(networkState)) {
                    videoBannerAdapter.playAndStopIndex(position);
                    isPlay = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        addHeader(bind);
        mBinding.fragmentIndexRecyclerView.setAdapter(newsAdapter);
        mBinding.fragmentIndexRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // With a staggered grid there is no single last-visible position, so exposure
                // reporting and banner auto-play are both skipped for that layout.
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Position 0 is the header, so a last-visible position of 0 means no feed row is
                // on screen yet. In that case, or before isView is set, the position is only saved
                // in firstExposure.
                if (newsList != null && newsList.size() > lastPosition) {
                    if (isView && lastPosition != 0) {
                        addExposure(newsList, false, lastPosition + 1);
                    } else {
                        firstExposure = lastPosition;
                    }
                }

                String networkState = NetworkUtil.getNetworkState(getContext());
                // On Wi-Fi the banner plays only while fully inside the visible area. Example:
                // screen height 2000, status bar 60 and banner height 500 mean the banner's top y
                // must be between 0 and 1440 (exclusive) to start playing.
                if ("wifi".equals(networkState)) {
                    int[] location = new int[2];
                    bind.videoBanner.getLocationInWindow(location);
                    int y = location[1];
                    Phone phoneHeightWidth = Util.getPhoneHeightWidth(getActivity());
                    if (y > 0 && y < phoneHeightWidth.getHeight() - Util.getStatusBarHeight(getContext()) - bind.videoBanner.getHeight()) {
                        // Playback starts once on entering the area, resuming lastIndex. On
                        // leaving, isPlay stays true if pauseNow returns false, so the pause is
                        // tried again on the next scroll.
                        if (!isPlay) {
                            isPlay = true;
                            videoBannerAdapter.playAndStopIndex(lastIndex);
                        }
                    } else if (isPlay) {
                        isPlay = !videoBannerAdapter.pauseNow();
                    }
                }

            }
        });
        // Exposure tracking for the inner first-page list. Here position 0 is a real item, so the
        // count is lastPosition + 1.
        bind.fragmentIndexRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (firstNewsList != null && firstNewsList.size() > lastPosition) {
                    // Before onResume the count is stored instead, and getFirstNews reports that
                    // many items when its data arrives.
                    if (isView) {
                        addExposure(firstNewsList, true, lastPosition + 1);
                    } else {
                        firstExposure = lastPosition + 1;
                    }
                }
            }
        });
        bind.channelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bind.channelList.addItemDecoration(new DecorationSpaceItem(0, Util.dip2px(8), Util.dip2px(0), Util.dip2px(15)));
        // Each row stores its adapter position as the view tag, which the click handler below
        // casts back to Integer.
        channelAdapter = new CommonAdapter<String, ItemChannelDaheBinding>(getContext(), channelList, R.layout.item_channel_dahe) {
            @Override
            public void onBind(ViewHolder holder, String model, int position) {
                holder.getBinding().channelName.setText(model);
                holder.getBinding().getRoot().setTag(position);
            }
        };
        channelAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFacRoute.openAllImportantNews(getContext(), (Integer) v.getTag());
            }
        });
        bind.channelList.setAdapter(channelAdapter);

        // User info is loaded off the main thread into the static AppConfig fields that the feed
        // requests read. The user id is parsed to an Integer only for a logged-in user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppConfig.userInfo = UserInfo.getUserInfo(getActivity());
                if (AppConfig.userInfo.isLogin()) {
                    AppConfig.userId = Integer.valueOf(AppConfig.userInfo.userid);
                }
            }
        }).start();
        // initTopNews must run before getData, because getTopNews writes into topNewsList and
        // topNewsAdapter.
        initTopNews();
        // The first load uses page 1 with isRef false, so cached responses are shown first where
        // they exist.
        getData(false, page);
        initListener();
        // Fallback after 12 s: if the loading view is still visible, hide it and show the refresh
        // layout, unless the state panel is already showing.
        Util.awaitUpdateUi(12000, new CodeSnippet() {
            @Override
            public void code(Object param) {
                try {
                    if (mBinding.defLoading.getVisibility() == View.VISIBLE) {
                        mBinding.defLoading.setVisibility(View.GONE);
                        if (mBinding.state.publicState.getVisibility() == View.GONE) {
                            mBinding.fragmentIndexRefresh.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.fragmentIndexRefresh.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
        setOnTop(new CodeSnippet() {
            @Override
            public void code(Object obj) {

                // Scrolls the outer list to the top only when there is content below the header.
                if (importantList.size() > 0 || newsList.size() > 0) {
                    mBinding.fragmentIndexRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Overridable hook that attaches the header binding to newsAdapter as its head item; this
     * makes position 0 of the outer list the header.
     */
    protected void addHeader(HeaderIndexBinding bind) {

        newsAdapter.addHead(bind);
    }

    /**
     * Default is a vertical linear list; a subclass can return a different manager here.
     */
    protected RecyclerView.LayoutManager getLayout() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * All three adapters share their lists by reference with the fields. The important adapter
     * runs in IMPORTANT mode and both feed adapters run in NEWS mode.
     */
    protected void setNewsTypeAdapter() {
        importantAdapter = new IndexNewsAdapter(getActivity(), importantList, IMPORTANT);
        newsAdapter = new IndexNewsAdapter(getActivity(), newsList, NEWS);
        firstNewsAdapter = new IndexNewsAdapter(getActivity(), firstNewsList, NEWS);
    }

    private void initZhuantiBanner() {

        zhuantiList = new ArrayList<>();
        ztBannerAdapter = new ZtBannerAdapter(zhuantiList, getContext());
        bind.zhuantiBanner.setIndicator(new CustomIndicator(getContext()));
        // The banner starts at position 1 and has corners rounded by 7 dp.
        bind.zhuantiBanner.setStartPosition(1);
        bind.zhuantiBanner.setBannerRound(Util.dip2px(7.0f));
        bind.zhuantiBanner.setAdapter(ztBannerAdapter);
    }

    private void loadZhuantiData() {
        // Requests the first page of at most 5 banner records with status 30 for the configured
        // app, catalog and tenant, with URL encoding turned off.
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", getString(R.string.app_id_banner));
        params.put("catalogId", getString(R.string.catalog_id_banner));
        params.put("tenantId", AppConfig.GROUP_ID);
        params.put("status", 30);
        params.put("pageSize", 5);
        params.put("pageNumber", 1);
        SendHttpRequest.url(AppConfig.GET_ZHUANTI_BANNER)
                .paramMap(params)
                .urlEncoding(false)
                .sendGet(new CodeSnippet() {
                    @Override
                    public void code(Object param) {
                        // A null response changes nothing, so a banner that is already showing
                        // stays as it was.
                        if (param != null) {
                            ResponseBean responseBean = (ResponseBean) param;
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                                bind.zhuantiBannerOut.setVisibility(View.VISIBLE);
                                ZhuantiBannerBean zhuantiBannerBean = Util.getGson().fromJson(responseBean.getData(), ZhuantiBannerBean.class);
                                if (zhuantiBannerBean != null && zhuantiBannerBean.getPageRecords().size() > 0) {
                                    // Old items are cleared and notified before the new ones are
                                    // added, so the adapter never sees the two sets mixed.
                                    if (zhuantiList.size() > 0) {
                                        zhuantiList.clear();
                                        ztBannerAdapter.notifyDataSetChanged();
                                    }
                                    bind.headerIndexLine1.setVisibility(View.VISIBLE);
                                    zhuantiList.addAll(zhuantiBannerBean.getPageRecords());
                                    ztBannerAdapter.notifyDataSetChanged();
                                    // Posted so that paging and looping start after the banner has
                                    // laid out the new items. With more than one item it moves to
                                    // item 1 and loops every 3000 ms; with one item looping is
                                    // stopped.
                                    bind.zhuantiBanner.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zhuantiList.size() > 1) {
                                                bind.zhuantiBanner.setCurrentItem(1, true);
                                                bind.zhuantiBanner.setLoopTime(3000L);
                                                bind.zhuantiBanner.start();
                                            } else {
                                                bind.zhuantiBanner.isAutoLoop(false);
                                                bind.zhuantiBanner.stop();
                                            }
                                        }
                                    });
                                    return;
                                }
                            }
                            // Failure or an empty result hides the banner only if nothing is
                            // currently shown, so a failed refresh keeps the previous banner.
                            if (zhuantiList.size() == 0) {
                                bind.zhuantiBanner.isAutoLoop(false);
                                bind.zhuantiBannerOut.setVisibility(View.GONE);
                                bind.headerIndexLine1.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    private void initTopNews() {
        topNewsList = new ArrayList<>();
        bind.topNewsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only content types "1" (question) and "2" (article) set text and a click handler in
        // onBind; rows of other types receive nothing.
        topNewsAdapter = new CommonAdapter<NewsDataBean.PageRecordsBean, ItemTopNewsBinding>(getContext(), topNewsList, R.layout.item_top_news) {
            @Override
            public void onBind(ViewHolder holder, NewsDataBean.PageRecordsBean model, int position) {
                if ("1".equals(model.getContentType())) {
                    holder.getBinding().newsTitle.setText(model.getQuestion().getQuestionTitle());
                    // Source line joins the author nick and a relative time from
                    // Util.date2lastTime, separated by three spaces.
                    holder.getBinding().newsSource.setText(model.getQuestion().getUserNick() + "   " + Util.date2lastTime(model.getQuestion().getPubTime()));
                    holder.itemView.setOnClickListener(new OnClickDeWeight() {
                        @Override
                        public void onClickDeWeight(View v) {
                            QuestionDetailActivity.StartObj.startActivity(v.getContext(), model.getQuestion().getQuestionId());
                        }
                    });
                } else if ("2".equals(model.getContentType())) {
                    holder.getBinding().newsTitle.setText(model.getArticle().getArticleName());
                    holder.getBinding().newsSource.setText(model.getArticle().getReferName() + "   " + Util.date2lastTime(model.getArticle().getAddTime()));
                    holder.itemView.setOnClickListener(new OnClickDeWeight() {
                        @Override
                        public void onClickDeWeight(View v) {
                            ImportantBean.DataBean.MetaBean metaBean = new ImportantBean.DataBean.MetaBean();
                            String traceId = "";
                            // The trace id is serialized with Gson, so a null id becomes the text
                            // "null", which the check below rejects; a string id keeps its JSON
                            // quotes.
                            if (model.isAIRecommend()) {
                                try {
                                    traceId = Util.getGson().toJson(model.getRecommend().getTrace_id());
                                } catch (Exception e) {
                                    Util.printException(e);
                                }
                            }
                            if (!TextUtils.isEmpty(traceId) && !"null".equals(traceId)) {
                                // The trace and article ids are stored in static AppFacRoute
                                // fields before the article opens, so they apply to the next
                                // report that reads them.
                                AppFacRoute.tcid = traceId;
                                AppFacRoute.acid = model.getArticle().getArticleId();
                            }
                            metaBean.setId(model.getArticle().getArticleId());
                            metaBean.setType(model.getArticle().getArticleType());
                            metaBean.setUrl(model.getArticle().getUrl());
                            metaBean.setContent(model.getArticle().getContent());
                            metaBean.setTitle(model.getArticle().getArticleName());
                            String logo = "";
                            // Logo choice: poster of the first video, otherwise the first simple
                            // image, otherwise an empty string.
                            if (model.getArticle().getVideoList() != null && model.getArticle().getVideoList().size() > 0) {
                                logo = model.getArticle().getVideoList().get(0).getPoster();
                            } else if (model.getArticle().getImageSimpleList() != null && model.getArticle().getImageSimpleList().size() > 0) {
                                logo = model.getArticle().getImageSimpleList().get(0);
                            }
                            metaBean.setLogo(logo);
                            AppFacRoute.openNews(metaBean, getActivity());
                        }
                    });
                }
            }
        };
        bind.topNewsList.setAdapter(topNewsAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses banner video whenever the fragment leaves the foreground; onResume resumes it
        // only if the adapter reports a pause.
        if (videoBannerAdapter != null) videoBannerAdapter.pauseNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on the scroll listeners report exposures instead of only storing positions.
        isView = true;
        // Runs on every resume, so channels are fetched again each time the screen returns.
        loadChannel();
        if (bind != null) {
            try {
                // Refreshes the question carousel pages; exceptions are only printed.
                bind.convenientBanner.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Resumes the page remembered in lastIndex, which the page listener and getData keep
        // current.
        if (videoBannerAdapter != null && videoBannerAdapter.isPause()) {
            videoBannerAdapter.playAndStopIndex(lastIndex);
        }
    }

    private void loadChannel() {

        // 首次先展示缓存的频道，稍后再请求云端频道
        if (channelList.size() == 0 && !isLoadChannelForCache) {
            // The flag is set before reading, so the cache is consulted only on the first call
            // with an empty list. A cache hit shows the cached channels and schedules a second
            // call after 5500 ms, which skips the cache and fetches.
            isLoadChannelForCache = true;
            String json = cacheShared.getString("channel", null);
            if (json != null) {
                channelList.addAll(Util.getGson().fromJson(json, new TypeToken<List<String>>() {
                }.getType()));
                channelAdapter.notifyDataSetChanged();
                Util.awaitUpdateUi(5500, new CodeSnippet() {
                    @Override
                    public void code(Object obj) {
                        loadChannel();
                    }
                });
                return;
            }
        }
        // Without a cache entry this network fetch runs right away. A null result leaves the
        // current channels untouched.
        AppFacRoute.getAllChannels(getContext(), new CodeSnippet() {
            @Override
            public void code(Object param) {
                if (param != null) {
                    // The list is cleared and notified before the new names are added, then the
                    // raw result is saved as JSON under the channel key for the next cold start.
                    channelList.clear();
                    channelAdapter.notifyDataSetChanged();
                    channelList.addAll((ArrayList<String>) param);
                    channelAdapter.notifyDataSetChanged();
                    cacheShared.edit().putString("channel", Util.getGson().toJson(param)).apply();
                }
            }
        });
    }

    private void initListener() {
        bind.headerPlazaMediaAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)) {
                    try {
                        // The target class is looked up by name through reflection, and each
                        // public method named openAllMediaAccount is invoked with a null receiver,
                        // so it has to be static. Any exception is caught and logged.
                        Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
                        for (Method method : methods) {
                            if (method.getName().equals("openAllMediaAccount"))
                                method.invoke(null, getContext());
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });
        plazaMediaAdapter.setOnItemClickMore(new BaseBindRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onClick(View v, int position, Object obj) {
                // Position indexes medias directly, since plazaMediaAdapter was built on this
                // list.
                MediaBean.DataBean.PageRecordsBean pageRecordsBean = medias.get(position);
                AppFacRoute.openMediaAuthorActivity(getContext(), pageRecordsBean.getUserId());

            }
        });
        importantAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position. Because importantList is built from the first meta
                // entries in order, the same position selects the matching meta entry in
                // importantBean.
                int pos = (Integer) v.getTag();
                try {
                    Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
                    for (Method method : methods) {
                        if (method.getName().equals("openNews")) method.invoke(null, importantBean.getData().getMeta().get(pos), getActivity());
                    }
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
        bind.headerIndexAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Util.clickBef decides whether this click goes ahead; only then is
                // openAllImportantNews invoked reflectively with index 0.
                if (Util.clickBef(v)) {

                    try {
                        Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
                        for (Method method : methods) {
                            if (method.getName().equals("openAllImportantNews")) method.invoke(null, getActivity(), 0);
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }


                }
            }
        });

        bind.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click goes ahead only if Util.clickBef allows it and the question has at
                // least one answer. The first answer is recorded as a click and then opened with
                // the question title and answer count.
                if (Util.clickBef(bind.convenientBanner) && questionList.get(position).getAnswers() != null && questionList.get(position).getAnswers().size() > 0) {
                    OptimizationBean.PageRecordsBean.AnswersBean answersBean = questionList.get(position).getAnswers().get(0);
                    AppFacRoute.addAnswerCollect(answersBean.getAnswerId(),"click", "点击", position);
                    AnswerDetailActivity.StartObj.startActivity(getActivity(), answersBean.getAnswerId(), questionList.get(position).getQuestionTitle(), questionList.get(position).getAnswerSum());
                }
            }
        });
        // The load-more callback pre-increments page, so after a fresh load (page 2) the first
        // load-more asks for page 3.
        newsAdapter.enableLoading(10, false, 1,new CodeSnippet() {
            @Override
            public void code(Object obj) {
                getNews(false, ++page);
            }
        });
        newsAdapter.setLazy(5);
        firstNewsAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view tag holds the row position in firstNewsList.
                int pos = (Integer) v.getTag();
                String traceId = "";
                NewsDataBean.PageRecordsBean bean = firstNewsList.get(pos);
                if (bean.isAIRecommend()) {
                    try {
                        traceId =  Util.getGson().toJson(bean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                // Type "1" is a question: the click is recorded with the trace id, and the detail
                // screen is told whether the question has videos. Any other type is opened as an
                // article through the reflective openNews call, and nothing happens if the record
                // has no article.
                if ("1".equals(firstNewsList.get(pos).getContentType())) {
                    AppFacRoute.addQuestionCollect(firstNewsList.get(pos).getQuestion().getQuestionId(), "click", "点击", pos, "CL001", "MD001", "personal", "SC001", traceId);
                    QuestionDetailActivity.StartObj.startActivity(getActivity(), firstNewsList.get(pos).getQuestion().getQuestionId(), firstNewsList.get(pos).getQuestion().getVideoList() != null && firstNewsList.get(pos).getQuestion().getVideoList().size() > 0 ? true : false);
                } else {
                    try {
                        Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
                        ImportantBean.DataBean.MetaBean metaBean = new ImportantBean.DataBean.MetaBean();
                        NewsDataBean.PageRecordsBean.ArticleBean article = firstNewsList.get(pos).getArticle();
                        if (article != null) {
                            // The trace id is stored only when it is non-empty and not the JSON
                            // text "null".
                            if (!TextUtils.isEmpty(traceId) && !"null".equals(traceId)) {
                                AppFacRoute.tcid = traceId;
                                AppFacRoute.acid = article.getArticleId();
                            }
                            metaBean.setId(article.getArticleId());
                            metaBean.setType(article.getArticleType());
                            metaBean.setContent(article.getContent());
                            metaBean.setTitle(article.getArticleName());
                            metaBean.setUrl(article.getUrl());
                            String logo = "";
                            if (article.getVideoList() != null && article.getVideoList().size() > 0) {
                                logo = article.getVideoList().get(0).getPoster();
                            } else if (article.getImageSimpleList() != null && article.getImageSimpleList().size() > 0) {
                                logo = article.getImageSimpleList().get(0);
                            }
                            metaBean.setLogo(logo);
                            for (Method method : methods) {
                                if (method.getName().equals("openNews")) method.invoke(null, metaBean, getActivity());
                            }
                        }

                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });
        newsAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the first-feed handler, but positions index newsList, and the
                // article summary is also filled from its content.
                int pos = (Integer) v.getTag();
                String traceId = "";
                NewsDataBean.PageRecordsBean bean = newsList.get(pos);
                if (bean.isAIRecommend()) {
                    try {
                        traceId =  Util.getGson().toJson(bean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                if ("1".equals(newsList.get(pos).getContentType())) {
                    AppFacRoute.addQuestionCollect(newsList.get(pos).getQuestion().getQuestionId(), "click", "点击", pos, "CL001", "MD001", "personal", "SC001", traceId);
                    QuestionDetailActivity.StartObj.startActivity(getActivity(), newsList.get(pos).getQuestion().getQuestionId(), newsList.get(pos).getQuestion().getVideoList() != null && newsList.get(pos).getQuestion().getVideoList().size() > 0  ? true : false);
                } else {
                    try {

                        Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
                        ImportantBean.DataBean.MetaBean metaBean = new ImportantBean.DataBean.MetaBean();
                        NewsDataBean.PageRecordsBean.ArticleBean article = newsList.get(pos).getArticle();
                        if (article != null) {

                            metaBean.setId(article.getArticleId());
                            metaBean.setType(article.getArticleType());
                            metaBean.setSummary(article.getContent());
                            metaBean.setTitle(article.getArticleName());
                            metaBean.setUrl(article.getUrl());
                            metaBean.setContent(article.getContent());
                            String logo = "";
                            if (article.getVideoList() != null && article.getVideoList().size() > 0) {
                                logo = article.getVideoList().get(0).getPoster();
                            } else if (article.getImageSimpleList() != null && article.getImageSimpleList().size() > 0) {
                                logo = article.getImageSimpleList().get(0);
                            }
                            metaBean.setLogo(logo);
                            if (!TextUtils.isEmpty(traceId) && !"null".equals(traceId)) {
                                AppFacRoute.tcid = traceId;
                                AppFacRoute.acid = article.getArticleId();
                            }

                            for (Method method : methods) {
                                if (method.getName().equals("openNews")) method.invoke(null, metaBean, getActivity());
                            }
                        }
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            }
        });
        mBinding.fragmentIndexRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset to 1 for getData, which leaves it at 2 once the requests are
                // issued; channels are fetched again as well.
                getData(true, page = 1);
                loadChannel();
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the newsList exposure counter is reset here; isFirstCount keeps its value.
        nowCount = 0;
    }

    private void getData(boolean isRef, int page) {

        // Refresh resets all four completion flags and both network flags before any request is
        // sent, so the polling thread cannot see values left from an earlier refresh.
        if (isRef) {
            optimizationDataIsLoad = false;
            mediaIsLoad = false;
            importantIsLoad = false;
            newsIsLoad = false;
            isNetWorkError[0] = true;
            isNetWorkError[1] = true;
            // 等待所有接口返回后结束刷新
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Checks every 100 ms until the four flagged loaders (first news or news,
                    // important, media and questions) have all answered. The loop has no other
                    // exit.
                    while (true) {
                        try {
                            Thread.sleep(100);
                            if (newsIsLoad && importantIsLoad && mediaIsLoad && optimizationDataIsLoad) break;
                        } catch (InterruptedException e) {
                            Util.printException(e);
                        }
                    }
                    // A delay of 0 hands the result back to the UI through Util.awaitUpdateUi; the
                    // refresh indicator finishes there.
                    Util.awaitUpdateUi(0, new CodeSnippet() {
                        @Override
                        public void code(Object param) {
                            mBinding.fragmentIndexRefresh.finishRefresh();
                            // The no-network panel appears only when both feed callbacks got null
                            // responses and the first feed, lower feed, questions and channels are
                            // all empty. Its button hides the panel and starts a new refresh from
                            // page 1.
                            if (!isNetWorkError[0] && !isNetWorkError[1] && (firstNewsList == null || firstNewsList.size() == 0) && (newsList == null || newsList.size() == 0)
                                    && (questionList == null || questionList.size() == 0) && (channelList == null || channelList.size() == 0)) {
                                mBinding.state.publicState.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateBtn.setVisibility(View.VISIBLE);
                                mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet);
                                mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref);
                                mBinding.state.publicStateBtn.setOnClickListener(new OnClickDeWeight() {
                                    @Override
                                    public void onClickDeWeight(View v) {
                                        mBinding.state.publicState.setVisibility(View.GONE);
                                        mBinding.fragmentIndexRefresh.autoRefreshAnimationOnly();
                                        getData(true, IndexFragment.this.page = 1);
                                    }
                                });
                            }
                        }
                    });

                }
            }).start();
        }
        // 重置视频Banner
        if (videoBannerAdapter != null) {
            // The video banner is emptied and playback state reset on every load, so
            // getVideoBannerData starts from page 0 with nothing playing.
            isPlay = false;
            lastIndex = 0;
            videoBannerAdapter.clear();
        }
        initRequestAllData(isRef, page);
        // 上拉加载 页数 +1
        this.page++;
    }

    // 集合所有需要加载的数据接口
    void initRequestAllData(boolean isRef, int page) {
        // Every loader here runs independently, and callbacks can arrive in any order.
        // getFirstNews always asks for page 1, and the lower feed is chained from its callback
        // rather than started here.
        loadZhuantiData();
        getOptimizationData(isRef, page);
        getImportant(isRef, page);
        getMedia(isRef, page);
        getFirstNews(isRef, 1);
        getVideoBannerData(isRef);
        getTopNews();
    }

    private void getTopNews() {
        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object param) {
                // A null response changes nothing. A failed state, empty data or no records hides
                // the section.
                if (param != null) {
                    ResponseBean responseBean = (ResponseBean) param;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                        // Only network responses are written to the cache, as the whole
                        // ResponseBean in JSON; replayed responses carry the cache flag and are
                        // skipped.
                        if (!responseBean.getCache()) {
                            cacheShared.edit().putString("topNews", Util.getGson().toJson(responseBean)).apply();
                        }
                        if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() != 0) {
                            bind.topNewsListOut.setVisibility(View.VISIBLE);
                            // Cleared and notified before the new records are added.
                            topNewsList.clear();
                            topNewsAdapter.notifyDataSetChanged();
                            topNewsList.addAll(newsDataBean.getPageRecords());
                            topNewsAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    bind.topNewsListOut.setVisibility(View.GONE);
                }
            }
        };
        // The cached response is replayed synchronously only while the list is empty. Unlike the
        // other loaders, the network request below is still sent afterwards.
        if (topNewsList.size() == 0) {
            String json = cacheShared.getString("topNews", null);
            if (json != null) {
                ResponseBean responseBean = Util.getGson().fromJson(json, ResponseBean.class);
                responseBean.setCache(true);
                codeSnippet.code(responseBean);
            }
        }
        HomeRequestBean homeRequestBean = new HomeRequestBean();
        homeRequestBean.setTargetType("1");
        // Posts target type "1" asking for page 1 with two records, as a JSON body.
        homeRequestBean.setPageSize(2);
        homeRequestBean.setPageNumber(1);
        String json = Util.getGson().toJson(homeRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        SendHttpRequest.url(AppConfig.GET_RECOMMEND).requestBody(body).sendPost(codeSnippet);
    }

    private void getVideoBannerData(boolean isRef) {
        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object param) {
                if (param != null) {
                    ResponseBean responseBean = (ResponseBean) param;
                    // On success the first five records at most are appended. Example: 8 records
                    // give subList(0, 5), so 5 items; 3 records are added as they are. A null
                    // response or a failure hides the banner.
                    if (responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                        List<UseArticle> pageRecords = Util.getGson().fromJson(responseBean.getData(), UseArticleBean.class).getPageRecords();
                        if (pageRecords != null && pageRecords.size() > 0) {
                            bind.videoBannerOut.setVisibility(View.VISIBLE);
                            useArticles.addAll(pageRecords.size() > 5 ? pageRecords.subList(0, 5) : pageRecords);
                            videoBannerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                bind.videoBannerOut.setVisibility(View.GONE);
            }
        };
        // GET with the tenant id sent as a header and page 1 of 10 type-5 records as parameters.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("tenantId", AppConfig.GROUP_ID);
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        map.put("type", "5");
        // Any previous items are cleared and notified before the request, so a late response never
        // appends to old data.
        if (useArticles.size() > 0) {
            useArticles.clear();
            videoBannerAdapter.notifyDataSetChanged();
        }
        SendHttpRequest.url(AppConfig.GET_VIDEO_BANNER)
                .heads(Headers.of(headMap))
                .paramMap(map, 1)
                .sendGet(codeSnippet);

    }

    void getFirstNews(boolean isRef, int page) {
        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object param) {

                // Every response, cached or not, hides the loading view and shows the refresh
                // layout. During a refresh it also hides the state panel and marks the news flag
                // done.
                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentIndexRefresh.setVisibility(View.VISIBLE);
                if (isRef) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    newsIsLoad = true;
                }

                if (param != null) {
                    ResponseBean responseBean = (ResponseBean) param;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                        // Page 1 replaces the list. Fresh page-1 data is written to the cache on a
                        // worker thread.
                        if (page == 1) {
                            firstNewsList.clear();
                        }
                        if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() != 0) {
                            if (!responseBean.getCache() && page == 1) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cacheShared.edit().putString("getFirstNews", Util.getGson().toJson(param)).apply();
                                    }
                                }).start();
                            }
                            if (page == 1) {
                                firstNewsAdapter.setTag("firstwoshi");
                                firstNewsAdapter.setAdvertising(newsDataBean.getAd());
                                firstNewsAdapter.mNotifyDataSetChanged();
                            } else {
                                firstNewsAdapter.notifyDataSetChanged();
                            }
                            firstNewsList.addAll(newsDataBean.getPageRecords());
                            // Reports exposure for the first firstExposure items, skipping those
                            // already counted in isFirstCount.
                            addExposure(firstNewsList, true, firstExposure);
                        } else if (page == 1) {
                            firstNewsAdapter.mNotifyDataSetChanged();
                        }
                    }
                } else {
                    // Only a null response counts toward the no-network panel in getData.
                    isNetWorkError[0] =false;
                }
                // For page 1 the lower feed is always requested next, whatever the result,
                // starting at page 2 with the same refresh flag.
                if (page == 1) {
                    getNews(isRef, page + 1);
                }
            }
        };
        // Outside a refresh, a cached first page is replayed and no network request is made. The
        // network copy arrives through the autoRefresh that getNews schedules after its own cache
        // replay.
        if (!isRef) {
            String json = cacheShared.getString("getFirstNews", null);
            if (json != null) {
                ResponseBean responseBean = Util.getGson().fromJson(json, ResponseBean.class);
                responseBean.setCache(true);
                codeSnippet.code(responseBean);
                return;
            }
        }

        HomeRequestBean bean = new HomeRequestBean();
        bean.setTargetType(INDEX_TARGET_TYPE_NEWS);
        bean.setPageSize(AppConfig.PAGE_SIZE);
        bean.setPageNumber(page);
        bean.setSession_id("");
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());
        // A logged-in user sends the user id and token. Otherwise the session is the MD5 of the
        // device flag and the user id is "guest_" followed by the device flag.
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            bean.setUser_id(AppConfig.userInfo.userid);
            bean.setSession_id(AppConfig.userInfo.getToken());
        } else {
            bean.setSession_id(Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag));

        }
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            bean.setUser_id("guest_" + deviceInfo.getDeviceInfo4Server().device_flag);
        }

        bean.setDevice_id(deviceInfo.getDeviceInfo4Server().device_flag);
        bean.setOrderDirection("asc");
        bean.setOrderField("sort");

        String json = Util.getGson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        SendHttpRequest.sendPost(AppConfig.GET_RECOMMEND, codeSnippet, body);
    }

    /**
     * Reports each item in the first pos positions that has not been reported yet. Example:
     * counter 3, pos 5, list size 10 skips indexes 0 to 2, reports 3 and 4, and leaves the counter
     * at 5.
     */
    private void addExposure(List<NewsDataBean.PageRecordsBean> firstNewsList, boolean isFirst, int pos) {
        try {
            if (firstNewsList != null) {
                for (int i = 0; i < pos && i < firstNewsList.size(); i++) {
                    // 是否仅第1次请求
                    if (isFirst) {
                        // Only indexes inside the list bump the counter, so an item past the end
                        // is reported once it loads.
                        if (i < isFirstCount)
                            continue;
                        else isFirstCount++;
                    } else {
                        if (i < nowCount)
                            continue;
                        else nowCount++;
                    }
                    // The id and kind reported are chosen per record. With an article and an empty
                    // question type it is the article; with a question type other than "1" it is
                    // the question id (from the question, else from the record); with "1" it is
                    // the article again; with no article it is the question.
                    NewsDataBean.PageRecordsBean pageRecordsBean = firstNewsList.get(i);
                    NewsDataBean.PageRecordsBean.QuestionBean question = pageRecordsBean.getQuestion();
                    NewsDataBean.PageRecordsBean.ArticleBean article = pageRecordsBean.getArticle();
                    String contentType = pageRecordsBean.getQuestionType();
                    String questionId = "";
                    String contentType1 = "";
                    String traceId ="";
                    if (pageRecordsBean.isAIRecommend()){
                        try {
                            traceId = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                        } catch (Exception e) {
                            Util.printException(e);
                        }
                    }
                    if (article != null ) {
                        if (Util.isEmp(contentType)) {
                            questionId = article.getArticleId();
                            contentType1 = "article";
                        }
                       else if (!contentType.equals("1")) {
                            if (question != null) {
                                questionId = question.getQuestionId();
                            } else {
                                questionId = pageRecordsBean.getQuestionId();
                            }
                            contentType1 = "question";
                        } else {
                            questionId = article.getArticleId();
                            contentType1 = "article";
                        }
                    } else {
                        questionId = question.getQuestionId();
                        contentType1 = "question";
                    }
                    // Each exposure is sent with its list index and trace id. Any exception, for
                    // example a record with neither article nor question, is caught once outside
                    // the loop, so the remaining items of this call go unreported.
                    AppFacRoute.addAnswerCollect(contentType1, questionId, "exposure", "", i,"CL001", traceId);
                }
            }
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    void needAddFirstNews(List<NewsDataBean.PageRecordsBean> datas, List<NewsDataBean.PageRecordsBean> firstNews) {
    }

    void getNews(boolean isRef, int page) {

        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object param) {


                // Same UI handling as getFirstNews; the feed flag is set here as well during a
                // refresh.
                mBinding.defLoading.setVisibility(View.GONE);
                mBinding.fragmentIndexRefresh.setVisibility(View.VISIBLE);
                if (isRef) {
                    mBinding.state.publicState.setVisibility(View.GONE);
                    newsIsLoad = true;
                }

                if (param != null) {
                    ResponseBean responseBean = (ResponseBean) param;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {

                        NewsDataBean newsDataBean = Util.getGson().fromJson(responseBean.getData(), NewsDataBean.class);
                        // Page 2 is the first page of this feed: it clears the list, resets the
                        // lazy setting to 5 and calls needAddFirstNews with both lists before new
                        // records are added.
                        if (page == 2) {
                            newsList.clear();
                            newsAdapter.setLazy(5);
                            needAddFirstNews(newsList, firstNewsList);
                        }
                        if (newsDataBean.getPageRecords() != null && newsDataBean.getPageRecords().size() != 0) {

                            // Only fresh page-2 data is cached, written on a worker thread.
                            if (!responseBean.getCache() && page == 2) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cacheShared.edit().putString("getNews", Util.getGson().toJson(param)).apply();
                                    }
                                }).start();

                            }
                            if (page == 2) {
                                newsList.addAll(newsDataBean.getPageRecords());
                                // The adapter is told how many first-feed records sit above, along
                                // with the advertising data from this response.
                                newsAdapter.setTopSize(firstNewsList != null ? firstNewsList.size() : 0);
                                newsAdapter.setAdvertising(newsDataBean.getAd());
                                newsAdapter.mNotifyDataSetChanged();
                            } else {
                                // The start is read before addAll, so notifyItemRangeInserted
                                // covers the newly appended records. It is the loading row's
                                // position, which follows the header (when addHeader gives the
                                // adapter one) and the records already shown.
                                int start = newsAdapter.getItemCount() - 1;
                                newsList.addAll(newsDataBean.getPageRecords());
                                newsAdapter.notifyItemRangeInserted(start, newsDataBean.getPageRecords().size());
                            }
                            // Called with false after a page is added and with true when a page
                            // comes back empty. A failed state or null response also ends with
                            // false.
                            newsAdapter.dismissLoading(false);
                        } else {
                            if (page == 2) {
                                newsAdapter.mNotifyDataSetChanged();
                            }
                            newsAdapter.dismissLoading(true);
                        }
                        // A successful response returns here, so the closing dismissLoading call
                        // below runs only for a failed state, empty data or null.
                        return;
                    }
                } else {
                    isNetWorkError[1] =false;
                }
                newsAdapter.dismissLoading(false);


            }
        };

        // A cached page 2 is shown at once, and after 1000 ms autoRefresh starts a pull-to-refresh
        // that fetches every section from the network. Later pages and refreshes always go to the
        // network.
        if (!isRef && page == 2) {
            String json = cacheShared.getString("getNews", null);
            if (json != null) {
                ResponseBean responseBean = Util.getGson().fromJson(json, ResponseBean.class);
                responseBean.setCache(true);
                codeSnippet.code(responseBean);
                Util.awaitUpdateUi(1000, new CodeSnippet() {
                    @Override
                    public void code(Object o) {
                        mBinding.fragmentIndexRefresh.autoRefresh();
                    }
                });
                return;
            }
        }

        HomeRequestBean bean = new HomeRequestBean();
        bean.setTargetType(INDEX_TARGET_TYPE_NEWS);
        bean.setPageSize(AppConfig.PAGE_SIZE);
        bean.setPageNumber(page);
        bean.setOrderDirection("asc");
        bean.setOrderField("sort");
        bean.setSession_id("");
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(getContext());
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            bean.setUser_id(AppConfig.userInfo.userid);
            bean.setSession_id(AppConfig.userInfo.getToken());
        } else {
            bean.setSession_id(Md5Encryption.getMD5Str(deviceInfo.getDeviceInfo4Server().device_flag));

        }
        // Same identity rules as getFirstNews: device flag as device id, and a guest user id when
        // nobody is logged in.
        bean.setDevice_id(deviceInfo.getDeviceInfo4Server().device_flag);
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            bean.setUser_id("guest_" + deviceInfo.getDeviceInfo4Server().device_flag);
        }
        String json = Util.getGson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        SendHttpRequest.sendPost(AppConfig.GET_RECOMMEND, codeSnippet, body);
    }


    private void registerBroadcast() {
        // Listens for local SignIn and SignOut broadcasts. Sign-in reloads user info and parses
        // the numeric user id, logging a parse failure; sign-out only reloads user info, leaving
        // AppConfig.userId as it was.
        LoginBroadcast up = new LoginBroadcast();
        up.userInfoChanged = new LoginBroadcast.UserInfoChanged() {
            @Override
            public void userSignIn(IUserInfo userInfo) {
                LogUtil.v("LoginBroadcast", "用户登录了1603990800000");
                AppConfig.userInfo = UserInfo.getUserInfo(getActivity());
                try {
                    AppConfig.userId = Integer.valueOf(AppConfig.userInfo.getUserid());
                } catch (Exception e) {
                    Util.printException(e);
                }
            }

            @Override
            public void userSignOut(Intent intent) {
                LogUtil.v("LoginBroadcast", "用户推出了登录1603990800000");
                AppConfig.userInfo = UserInfo.getUserInfo(getActivity());
            }
        };
        // The filter is built with an empty action and then gets the two named actions added.
        IntentFilter intent = new IntentFilter("");
        intent.addAction("SignIn");
        intent.addAction("SignOut");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(up, intent);
    }

    private void getImportant(boolean isRef, int page) {
        // A one-element array so the anonymous callback can read a flag that is set after it is
        // created.
        boolean[] isCache = {false};
        try {
            CodeSnippet codeSnippet = new CodeSnippet() {
                @Override
                public void code(Object param) {
                    // The refresh flag is set before parsing, so the polling thread can finish
                    // even if the response is unusable.
                    if (isRef)
                        importantIsLoad = true;
                    if (param != null) {
                        String json = (String) param;
                        // The response arrives as raw JSON text and replaces importantBean, which
                        // the click handler reads.
                        importantBean = Util.getGson().fromJson(json, ImportantBean.class);
                        if (importantBean.isState() && importantBean.getData() != null && importantBean.getData().getMeta() != null) {
                            if (page == 1) {
                                importantList.clear();
                            }
                            // Only responses fetched from the network are stored, as the original
                            // JSON text.
                            if (!isCache[0]) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cacheShared.edit().putString("getImportant", json).apply();
                                    }
                                }).start();

                            }
                            // At most two entries are turned into list records. Example: 5 meta
                            // entries give 2 records, 1 entry gives 1; null entries are skipped.
                            for (int s = 0; s < Math.min(importantBean.getData().getMeta().size(), 2); s++) {
                                NewsDataBean.PageRecordsBean pageRecordsBean = new NewsDataBean.PageRecordsBean();
                                if (importantBean.getData().getMeta().get(s) != null) {
                                    pageRecordsBean.setQuestionTitle(importantBean.getData().getMeta().get(s).getTitle());
                                    ImportantBean.Spider spider_user = importantBean.getData().getMeta().get(s).getSpider_user();
                                    if (spider_user != null) {
                                        // An empty spider nickname falls back to a fixed default
                                        // text; without spider_user the entry's own author and
                                        // avatar are used.
                                        pageRecordsBean.setUserNick(Util.isEmp(spider_user.getUserNickName()) ? "顶端新闻" : spider_user.getUserNickName());
                                        pageRecordsBean.setAuthorAvatar(spider_user.getUserImage());
                                    } else {
                                        pageRecordsBean.setUserNick(importantBean.getData().getMeta().get(s).getAuthor());
                                        pageRecordsBean.setAuthorAvatar(importantBean.getData().getMeta().get(s).getAuthorAvatar());
                                    }
                                    pageRecordsBean.setAddTime(importantBean.getData().getMeta().get(s).getPublishdate());
                                    // 视频类型用 logo 作为封面
                                    String type = importantBean.getData().getMeta().get(s).getType();
                                    if ("3".equals(type) || "5".equals(type) || "15".equals(type)) {
                                        VideoList videoList = new VideoList();
                                        videoList.setPoster(importantBean.getData().getMeta().get(s).getLogo());
                                        List<VideoList> videoLists = new ArrayList<>();
                                        videoLists.add(videoList);
                                        pageRecordsBean.setVideoList(videoLists);
                                    }
                                    List<String> images = new ArrayList<>();


                                    ImportantBean.DataBean.MetaBean cur = importantBean.getData().getMeta().get(s);
                                    if (cur.getAppCustomParams() != null
                                            && cur.getAppCustomParams().getCustomStyle() != null
                                            && cur.getAppCustomParams().getCustomStyle().getImgPath() != null) {

                                        // imgPath has type Object: it is first added as a
                                        // collection of strings, and if that cast fails, as a
                                        // single string. If both fail, the first exception is
                                        // printed and no images are added.
                                        Object imgPath = cur.getAppCustomParams().getCustomStyle().getImgPath();
                                        if (imgPath != null) {
                                            try {
                                                images.addAll((Collection<? extends String>) imgPath);
                                            }catch (ClassCastException e) {
                                                try {
                                                    images.add((String) imgPath);
                                                }catch (Exception ex) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    pageRecordsBean.setImageList(images);
                                    importantList.add(pageRecordsBean);

                                    try {
                                        // Each built entry is reported as an article exposure with
                                        // its index, in its own try block so one failure does not
                                        // stop the loop.
                                        AppFacRoute.addAnswerCollect("article", importantBean.getData().getMeta().get(s).getId(), "exposure", "", s,"CL001","");
                                    } catch (Exception e) {
                                        Util.printException(e);
                                    }


                                }
                            }
                            importantAdapter.notifyDataSetChanged();
                        }
                    }
                }
            };
            // Outside a refresh, a cached response is replayed with the cache flag set and no
            // request is made.
            if (!isRef) {
                String json = cacheShared.getString("getImportant", null);
                if (json != null) {
                    isCache[0] = true;
                    codeSnippet.code(json);
                    return;
                }
            }

            // Each public method named getHomeImportantNews is invoked reflectively as a static
            // method with the activity and callback. On any exception the refresh flag is still
            // set, so the polling thread is not left waiting.
            Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
            for (Method method : methods) {
                if (method.getName().equals("getHomeImportantNews")) method.invoke(null, getActivity(), codeSnippet);
            }
        } catch (Exception e) {
            if (isRef) importantIsLoad = true;
            Util.printException(e);
        }


    }


    private void getOptimizationData(boolean isRef, int page) {

        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object param) {
                // The refresh flag is set on every callback, including null and failed ones.
                if (isRef) optimizationDataIsLoad = true;
                if (param != null) {
                    ResponseBean responseBean = (ResponseBean) param;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        if (!responseBean.getCache()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    cacheShared.edit().putString("getOptimizationData", Util.getGson().toJson(param)).apply();
                                }
                            }).start();

                        }
                        // The list is cleared and refilled, then cut to five. Example: 8 records
                        // leave indexes 0 to 4 after subList(5, 8) is cleared; 3 records give
                        // subList(3, 3), which removes nothing.
                        OptimizationBean optimizationBean = Util.getGson().fromJson(responseBean.getData(), OptimizationBean.class);
                        questionList.clear();
                        if (optimizationBean != null) {
                            questionList.addAll(optimizationBean.getPageRecords());
                            questionList.subList(Math.min(questionList.size(), 5), questionList.size()).clear();
                        }
                        if (questionList.size() > 0) {
                            bind.headerIndexLl1.setVisibility(View.VISIBLE);
                            bind.convenientBanner.notifyDataSetChanged();
                            // With more than one question the carousel turns every 5000 ms, and
                            // the indicator is sized to the question count.
                            if (questionList.size() != 1) {
                                bind.convenientBanner.startTurning(5000);
                            }
                            bind.headerIndexIndicator.setUpWidthViewPager(bind.convenientBanner, questionList.size());
                        } else {
                            bind.headerIndexLl1.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
                // On failure or a null response the block is hidden only if no questions are
                // shown, so a failed refresh keeps the old carousel.
                if (questionList.size() < 1) {
                    bind.headerIndexLl1.setVisibility(View.GONE);
                }

            }
        };

        // Outside a refresh, a cached response is replayed and no request is made; the page
        // argument is not sent.
        if (!isRef) {
            String json = cacheShared.getString("getOptimizationData", null);
            if (json != null) {
                ResponseBean responseBean = Util.getGson().fromJson(json, ResponseBean.class);
                responseBean.setCache(true);
                codeSnippet.code(responseBean);
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put(INDEX_TARGET_TYPE, INDEX_TARGET_TYPE_QA);
        SendHttpRequest.sendPost(AppConfig.GET_RECOMMEND, map, codeSnippet);

    }

    private void getMedia(boolean isRef, int page) {
        try {
            // Each public method named getAccountList is invoked reflectively as a static method
            // with the activity and a callback that receives JSON text.
            Method[] methods = Class.forName("com.net.DaheImportantNews").getMethods();
            for (Method method : methods) {
                if (method.getName().equals("getAccountList")) {
                    method.invoke(null, getActivity(), new CodeSnippet() {
                        @Override
                        public void code(Object param) {
                            // The flag is set before parsing, so a response that is unparseable or
                            // has a failed state still lets the refresh finish.
                            if (isRef)
                                mediaIsLoad = true;
                            if (param != null) {
                                String json = (String) param;
                                MediaBean mediaBean = Util.getGson().fromJson(json, MediaBean.class);
                                if (mediaBean == null || !AppConfig.REQUEST_SUCCESS.equals(mediaBean.getState()) || mediaBean.getData() == null) {
                                    return;
                                }
                                // Page 1 replaces the strip's accounts; any other page appends to
                                // them.
                                if (page == 1) {
                                    medias.clear();
                                }
                                medias.addAll(mediaBean.getData().getPageRecords());
                                plazaMediaAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Reflection errors also mark media as done during a refresh, so the polling thread
            // can end.
            if (isRef) mediaIsLoad = true;
            Util.printException(e);
        }
    }


}
