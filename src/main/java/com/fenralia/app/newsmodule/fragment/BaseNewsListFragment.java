/*
 * Shows one channel's article list in a ListView inside a pull-to-refresh layout, and loads its
 * pages through a NewsListDataInvoker. Results come back to an inner callback. The callback
 * replaces the list for page 1 and appends for later pages; a failure rolls the page number back.
 * doRefresh can first show the saved copy of page 1 and then start a real refresh. A scroll
 * listener records item heights, and the estimated scroll distance sets flags that drive the
 * jump-to-top and jump-back behaviour in handleScroller. The class also attaches optional location
 * and effect headers, pauses and stops the list's video players on lifecycle and tab changes, and
 * takes over the activity's back handling.
 */
package com.fenralia.app.newsmodule.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.RuntimeTickerTapeTime;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.XRefreashListView;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiUtils;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiVideoMannager;
import com.fenralia.app.factory.IOutsourceFactory;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.fbnavsk.SecondNav;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.component.ComponentType;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.interfaces.InterfaceLayout;
import com.fenralia.app.model.interfaces.LBSNavigate;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.NavigateActivity;
import com.fenralia.app.newsmodule.adaptor.NewsListItemBaseAdaptor;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.adaptor.bigimg_nosliceline.BigImageNoSliceLineAdaptor;
import com.fenralia.app.newsmodule.fragment.newslist.ListDividerLayerUtilKt;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;
import com.fenralia.app.newsmodule.fragment.video.vod.VideoListPlayerUtil;
import com.fenralia.app.newsmodule.utils.CacheDataKt;
import com.fenralia.app.newsmodule.utils.ContentListCache;
import com.fenralia.app.newsmodule.utils.LBSChooseListener;
import com.fenralia.app.newsmodule.utils.LBSRefreshLocation;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.NewsListDataInvoker;
import com.fenralia.app.newsmodule.utils.TabLayoutColorKt;
import com.fenralia.app.newsmodule.view.ComponentContainer;
import com.fenralia.app.newsmodule.view.LocationChooseHeader;
import com.fenralia.app.reslib.enums.Nav2ParserKt;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.reslib.enums.ToolBarActionF5OrTop;
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.fenralia.app.view.floatwin.FloatButtonGroup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.utils.EventBusRes;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 文章列表
 */
public class BaseNewsListFragment extends AppNavFragment implements
        ToolBarActionF5OrTop,
        IOutsourceFactory,
        InterfaceLayout,
        XRefreashListView.IXListViewListener,
        AdapterView.OnItemClickListener,
        LBSNavigate, OnRefreshLoadMoreListener, PlayClickListener {
    /**
     * List rows start with up to three header views (the location header, the effect header and
     * headerViewContainer), so item positions must subtract getHeaderViewsCount before they index
     * the adaptor.
     */
    public ListView mCatalogContentItemListView;
    /**
     * Created in onCreate and hosted inside headerViewContainer. onDestroy disposes it and sets it
     * to null, which is why later uses check for null first.
     */
    protected ComponentContainer componetContainer;
    protected LinearLayout headerViewContainer;
    /**
     * Read from the "id" argument or from saved state. matchLBSCataglogId may replace it with the
     * location data id. It is both the request id and the key for the saved page cache.
     */
    protected String catalogID;
    /**
     * 1-based page of the latest request. Refreshes reset it to 1, load-more raises it before
     * asking, and fault lowers it again.
     */
    protected int pageNum = 1;
    // The page reached when a refresh starts, given back if that refresh fails; 0 once a page is in.
    private int pageNumBeforeRefresh = 0;
    protected CatalogItem catalogItem;
    protected TextView emptyTipsText;

    /**
     * An adaptor given through setAdaptor before initView is kept. Otherwise initView creates a
     * NewsListItemStyleAdaptor, and catalog style 51 always replaces it with
     * BigImageNoSliceLineAdaptor.
     */
    protected BaseAdaptor adaptor;
    /**
     * Also given to contentListCache in onCreate, so cached pages and requests use the same size.
     */
    protected int pageSize = 15;
    /**
     * Guards doRefresh and onLoadMore against overlapping loads. It is set before a load starts
     * and cleared by success or fault.
     */
    protected boolean isLoading = false;
    /**
     * Set by onRefresh(); onResume calls onRefresh again while it is still false.
     */
    protected boolean attached = false;

    protected XSmartRefreshLayout mXSmartRefreshLayout;
    protected NewsListDataInvoker dataInvoker;
    protected GifImageView loading_gif;

    protected final String SaveAdaptor = "SaveAdaptor";
    /**
     * Built by reflection in initCallBackInstance. It stays null if that fails, so every place
     * that hands it data checks for null first.
     */
    protected BaseDataInvokeCallBack dataCallback;
    protected boolean isRalnenor = false;// 是否为顶端号

    protected boolean haveBanner = false;
    protected boolean haveAddComponent31 = false;
    /**
     * Saved by setScrollParams and restored by handleScroller to return to where the user was
     * before jumping to the top.
     */
    protected int lastSelectedPosition;
    protected int lastSelectedPositionOffset = 0;
    protected View sohuHeaderView;//sohu特效频道的顶部头

    /**
     * Last-visible index found by the first measuring pre-draw pass; -1 until that pass sees
     * children.
     */
    private int visibleItemCount = -1;
    /**
     * Visible part of the last row on the first screen, in pixels. A row 300 tall whose bottom is
     * at 1100 in a list 1000 tall gives 300 - (1100 - 1000) = 200.
     */
    private int firstPageLastItemOffset = 0;
    // 记录列表各位置item的高度，用于计算滚动距离
    private SparseIntArray sparseArrayListViewItemHeight = new SparseIntArray();

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the state comes
     * back through arguments or saved state.
     */
    public BaseNewsListFragment() {
    }

    /**
     * Subclasses override this to plug in their own result handling. The class must be an inner
     * class of this fragment, because initCallBackInstance passes the fragment to its constructor.
     */
    protected Class<? extends BaseDataInvokeCallBack<? extends BaseMessageReciver>> getDataInvokeCallBackClass() {
        return BaseNewsDataInvokeCallBack.class;
    }

    /**
     * Takes the first public constructor of the callback class and calls it with this fragment as
     * the enclosing instance. Any reflection error is only printed, which leaves dataCallback
     * null.
     */
    private void initCallBackInstance() {
        Class<?> dataInvokeCallbackClass = getDataInvokeCallBackClass();
        try {
            // 内部类的构造方法需要传入外部类实例
            Constructor<?> now = dataInvokeCallbackClass.getConstructors()[0];
            Object newInstance = now.newInstance(this);
            dataCallback = (BaseDataInvokeCallBack) newInstance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initCallBackInstance, because the invoker is handed whatever dataCallback
     * holds at this moment.
     */
    protected void initDataInvoker() {
        dataInvoker = new NewsListDataInvoker(dataCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RuntimeTickerTapeTime .record("onCreate");

        // Gives the cache the page size up front, so cached pages match the size of requests.
        contentListCache.setPageSize(pageSize);
        headerViewContainer = new LinearLayout(getActivity());
        headerViewContainer.setOrientation(LinearLayout.VERTICAL);

        componetContainer = new ComponentContainer(getActivity());
        // catalogItem is often not read yet at this point; initView sets it again after reading
        // the arguments.
        componetContainer.componentListItemStyleAdaptor.catalogItem = catalogItem;

        headerViewContainer.addView(componetContainer);

        initCallBackInstance();

        RuntimeTickerTapeTime.record("initCallBackInstance");
        initDataInvoker();
        RuntimeTickerTapeTime.record("initDataInvoker");
    }

    @Override
    public void initView() {
        attached = false;
        isLoading = false;
        pageNum = 1;

        loadingView = findViewById(R.id.mLoadingView);
        initStateView();
        if (null != loadingView) {
            loading_gif = loadingView.findViewById(R.id.loading_gif);
        }
        mXSmartRefreshLayout = (XSmartRefreshLayout) mRootView.findViewById(R.id.mXSmartRefreshLayout);
        mCatalogContentItemListView = (ListView) Utility.findViewById(mRootView, R.id.mCatalogContentItemListView);

        // One-off measurement of the first screen. It returns true so drawing goes on, stays
        // registered while the list has no children, and removes itself after the first pass that
        // sees rows.
        mCatalogContentItemListView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        if (mCatalogContentItemListView.getChildCount() == 0) {
                            return true;
                        }

                        int firstVisiblePosition = mCatalogContentItemListView.getFirstVisiblePosition();
                        int i = firstVisiblePosition;
                        View childAt = mCatalogContentItemListView.getChildAt(i);
                        // Steps past children that take up no space (zero height or GONE) to reach
                        // a child that is really drawn.
                        while (childAt != null && (childAt.getHeight() == 0 || childAt.getVisibility() == View.GONE)) {
                            i++;
                            childAt = mCatalogContentItemListView.getChildAt(i);
                            if (i >= mCatalogContentItemListView.getChildCount()) {
                                break;
                            }
                        }

                        View firstView = mCatalogContentItemListView.getChildAt(firstVisiblePosition);
                        int firstViewTop = firstView.getTop();

                        View lastView = mCatalogContentItemListView.getChildAt(mCatalogContentItemListView.getChildCount() - 1);
                        // Height from the first child's top to the last child's bottom. Only when
                        // it exceeds the list height does the first screen cut off a row.
                        int totalHeight = lastView.getBottom() - firstViewTop;


                        visibleItemCount = mCatalogContentItemListView.getLastVisiblePosition();

                        int listViewHeight = mCatalogContentItemListView.getHeight();
                        if (totalHeight > listViewHeight) {
                            lastView = mCatalogContentItemListView.getChildAt(visibleItemCount);
                            if (lastView != null) {
                                // Walks back from the last visible index over empty or gone rows
                                // to find the last row that really shows.
                                while (visibleItemCount >= 0 && (lastView.getHeight() == 0 || lastView.getVisibility() == View.GONE)) {
                                    visibleItemCount -= 1;
                                    lastView = mCatalogContentItemListView.getChildAt(visibleItemCount);
                                    if (visibleItemCount < 0) {
                                        break;
                                    }
                                }

                                firstPageLastItemOffset = lastView.getHeight() - (lastView.getBottom() - listViewHeight);
                            }


                            Log.d(TAG, this + "  onPreDraw visibleItemCount :  " + visibleItemCount +
                                    " firstPageLastItemOffset : " + firstPageLastItemOffset +
                                    "  listViewHeight: " + listViewHeight + " lastView.getTop() :: " + lastView.getTop() +
                                    "  lastViewHeight :: " + lastView.getHeight() +
                                    " getSelectedItemPosition: " + mCatalogContentItemListView.getSelectedItemPosition() +
                                    " totalHeight : " + totalHeight);
                        }
                        mCatalogContentItemListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });


        mCatalogContentItemListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state is used, so the flag reflects where the list settled. Past
                // one screen sets flag 2, otherwise flag 1, and each is set only if it is not
                // already set.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (scrollOverFirstPage() && !hasScrollerFlag(2)) {
                        setScrollerFlag(2);
                    } else if (!scrollOverFirstPage() && !hasScrollerFlag(1)) {
                        setScrollerFlag(1);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible item is always child 0, so its height is recorded under its
                // adapter position when that child exists.
                View firstVisibleItemView = mCatalogContentItemListView.getChildAt(0);
                if (null != firstVisibleItemView) {
                    sparseArrayListViewItemHeight.put(firstVisibleItem, firstVisibleItemView.getHeight());
                }
            }
        });

        // A null check keeps an adaptor supplied through setAdaptor before the view was built.
        if (this.adaptor == null) {
            NewsListItemStyleAdaptor newListItemStyleAdaptor = new NewsListItemStyleAdaptor(getActivity(), this);
            newListItemStyleAdaptor.listView = mCatalogContentItemListView;
            this.adaptor = newListItemStyleAdaptor;
        }

        // Arguments win over saved state. Both use the same "id" and "catalog" keys as
        // onSaveInstanceState.
        if (getFragmentArguments() != null) {
            saveInstanceArguments = getFragmentArguments();
            catalogID = saveInstanceArguments.getString("id");
            catalogItem = saveInstanceArguments.getParcelable("catalog");
        } else if (saveInstanceArguments != null) {
            catalogID = saveInstanceArguments.getString("id");
            catalogItem = saveInstanceArguments.getParcelable("catalog");
        }
        // This exact channel name marks the special channel; success then puts an extra component
        // at the top of page 1.
        if (catalogItem != null && "顶端号".equals(catalogItem.getCatname())) {
            isRalnenor = true;
        }
        if (componetContainer != null) {
            componetContainer.componentListItemStyleAdaptor.catalogItem = catalogItem;
        }
        setNid(catalogID);

        // Catalog style 51 always swaps in the big-image adaptor, even over one supplied through
        // setAdaptor.
        if (catalogItem != null && catalogItem.getCatalogStyle() == 51) {
            adaptor = new BigImageNoSliceLineAdaptor(getActivity(), catalogItem, this);
        }
        // Headers go in this order: location header, effect header, headerViewContainer. All of
        // them count in getHeaderViewsCount.
        addLBSChosoeHeader();//处理lbs头
        if (getNavigate() != null && getNavigate().getSpecial_effect() == 1) {//sohu美化频道功能特效处理
            sohuHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.sohu_top_sign, null, false);
            mCatalogContentItemListView.addHeaderView(sohuHeaderView);
        }

        mCatalogContentItemListView.addHeaderView(headerViewContainer);
        mCatalogContentItemListView.setHeaderDividersEnabled(false);

        // Only the style adaptor receives the catalog; the cast is wrapped so a failure is logged
        // instead of thrown.
        if (this.adaptor instanceof NewsListItemStyleAdaptor) {
            try {
                ((NewsListItemBaseAdaptor) this.adaptor).catalogItem = catalogItem;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "" + e.getMessage());
            }
        }
        // Page cache entries are kept per channel.
        contentListCache.setCatalogId(catalogID);

        mCatalogContentItemListView.setFooterDividersEnabled(false);
        // Set after all headers are added; older Android versions need headers in place before
        // setAdapter.
        mCatalogContentItemListView.setAdapter(this.adaptor);
        mXSmartRefreshLayout.setEnableLoadMore(true);
        mXSmartRefreshLayout.setEnableRefresh(true);
        // This fragment serves both gestures, through onRefresh(RefreshLayout) and
        // onLoadMore(RefreshLayout).
        mXSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mCatalogContentItemListView.setOnItemClickListener(this);
        // Tapping the error or empty image retries the load, unless the state view is still
        // showing "loading".
        loadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!currentState.equals("loading")) {
                    loadingImage.setVisibility(View.GONE);
                    loading_gif.setVisibility(View.VISIBLE);
                    doRefresh();
                }
            }
        });
        componetContainer.setmListView(mCatalogContentItemListView);
        componetContainer.setRootView(mRootView);

        setRefreshLayoutColor(mXSmartRefreshLayout, getNavigate());
        Log.i("nowFragment", "====" + this.getClass().getName());
        // 友盟统计当前页面
        MobclickAgent.onPageStart(this.getClass().getName());
        // First load for this view, which may be served from the saved copy of page 1.
        doRefresh();
    }
    @Override
    public void onDestroyView() {
        // 友盟结束统计当前页面
        MobclickAgent.onPageEnd(this.getClass().getName());
        super.onDestroyView();
    }

    //曝光上报，只上报尚未上报过的位置
    private void addExposure(List<NewsDataBean.PageRecordsBean> newsPageRecords, int pageCount) {
        if(newsPageRecords != null) {
            for (int i = 0; i < pageCount; i++) {
                if ( i >= nowCount) {
                    nowCount++;
                    if(newsPageRecords.size() > i){
                        NewsDataBean.PageRecordsBean record = newsPageRecords.get(i);
                        String id = record.getArticleId();
                        AppFacRoute.addAnswerCollect("article", id, "exposure", "",i,"CL010");
                    }
                }
            }
        }
    }

    //是否已滚动超过第一屏
    private boolean scrollOverFirstPage() {
        return getListViewScrollY() > mCatalogContentItemListView.getHeight();
    }

    /**
     * Estimates how far the list has scrolled: the recorded heights of all positions above the
     * first visible one, plus how far child 0 sits above the top. If positions 0 and 1 were 400
     * and 300 and child 0's top is -50, the result is 750. Positions never recorded count as 0.
     * Header views count as positions too.
     */
    private int getListViewScrollY() {
        int listViewScrollY = 0;
        int firstvis = mCatalogContentItemListView.getFirstVisiblePosition();
        for (int i = 0; i < firstvis; i++) {
            listViewScrollY += sparseArrayListViewItemHeight.get(i, 0);
        }

        View view = mCatalogContentItemListView.getChildAt(0);
        if (view != null) {
            listViewScrollY += -view.getTop();
        }
        return listViewScrollY;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCatalogContentItemListView.setVerticalScrollBarEnabled(false);
        mCatalogContentItemListView.setHeaderDividersEnabled(false);
        mCatalogContentItemListView.setFooterDividersEnabled(false);
        mCatalogContentItemListView.setDividerHeight(1);
        if (hadChoosed) {
            SecondFloorHandlerKt.initFStyle(this, mXSmartRefreshLayout, sohuHeaderView);
        } else {
            SecondFloorHandlerKt.navPaddingTopMatch(this);
        }
        mCatalogContentItemListView.setTag(R.id.isFromTimeLineNav, false);
        // Timeline style applies to catalog type "42" unless the style is 51, and only when the
        // navigation has a selected font colour. The tags tell the item views to use the timeline
        // colour.
        if (catalogItem != null && catalogItem.getCatalogStyle() != 51 && "42".equals(catalogItem.getCatalog_type())) {
            if (getNavigate() != null && getNavigate().getFont_selected() != null) {
                mCatalogContentItemListView.setTag(R.id.timeLineColor, Nav2ParserKt.parseSelectedTxtColor(getNavigate(), view.getContext()));
                mCatalogContentItemListView.setTag(R.id.isFromTimeLineNav, true);
                // The divider drawable needs the list's measured width, which is only known at the
                // first pre-draw.
                mCatalogContentItemListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the divider is built only once.
                        mCatalogContentItemListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int measuredWidth = mCatalogContentItemListView.getMeasuredWidth() - mCatalogContentItemListView.getPaddingStart() - mCatalogContentItemListView.getPaddingEnd();
                        androidx.core.util.Pair<Integer, Integer> tabLayoutStateColor = TabLayoutColorKt.getTabLayoutStateColor(view.getContext(), getNavigate().getSecond_navigate());
                        mCatalogContentItemListView.setDivider(ListDividerLayerUtilKt.generateDividerDrawable(view.getContext(), measuredWidth, tabLayoutStateColor.second));
                        mCatalogContentItemListView.setDividerHeight(view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen2));
                        return true;
                    }
                });

            }


        }
    }


    //优先使用栏目自带的导航配置
    @Override
    public Navigate getNavigate() {
        if (catalogItem != null && catalogItem.getNavigate() != null) {
            return catalogItem.getNavigate();
        }
        return super.getNavigate();
    }

    /**
     * 添加LBS选择的头部
     */
    protected void addLBSChosoeHeader() {
        if (catalogItem != null && catalogItem.getLbsItem() != null) {
            int defule_height = getActivity().getResources().
                    getDimensionPixelSize(R.dimen.dime_fifty);
            LocationChooseHeader header = new LocationChooseHeader(getActivity());
            header.catalogItem = catalogItem;
            header.tag = FGTag.TagID;//打标签，后期方便查找
            header.setVisiableHeight(defule_height);
            mCatalogContentItemListView.addHeaderView(header);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        if (dataInvoker != null) {
            dataInvoker.destory();
            dataInvoker = null;
        }
        if ((this.adaptor != null) && (this.adaptor.getListContentData() != null)) {
            this.adaptor.getListContentData().clear();
        }

        attached = false;
        if (componetContainer != null)
            componetContainer.dispose();
        componetContainer = null;
        isFirst = true;
        if (null != mVideoListPlayerUtil) {
            mVideoListPlayerUtil.onDestroy();
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int _position, long id) {
        int headViewCount = mCatalogContentItemListView.getHeaderViewsCount();

        int position = _position - headViewCount;
        if (position < 0) {
            return;
        }

        ArticleItem article = (ArticleItem) (adaptor.getItem(position));
        article.setParentId(catalogID);
        // Gives the opened article the audio of the other listed articles as its playlist.
        article.setAudioUrlList(getAudioUrls(adaptor.getListContentData(), article));
        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), article.getType(), article, catalogItem);
    }

    /**
     * Collects the non-empty text_audio_url of each ArticleItem in list order, then removes the
     * clicked article's own URL (only its first occurrence). The result is empty when no article
     * has audio.
     */
    private List<String> getAudioUrls(List<?> listContentData, ArticleItem articleItem) {
        List<String> audioUrlList = new ArrayList<>();

        for (int i = 0; i < listContentData.size(); i++) {
            Object o = listContentData.get(i);
            if (o instanceof ArticleItem) {
                ArticleItem articleItem1 = (ArticleItem) o;
                if (!TextUtils.isEmpty(articleItem1.text_audio_url)) {
                    audioUrlList.add(articleItem1.text_audio_url);
                }
            }
        }

        if (!TextUtils.isEmpty(articleItem.text_audio_url)) {
            audioUrlList.remove(articleItem.text_audio_url);
        }

        return audioUrlList;
    }

    private VideoListPlayerUtil mVideoListPlayerUtil;

    @Override
    public void onPlayIcoClick(View ico, ViewGroup playerContainer, ArticleItem item) {
        if (mVideoListPlayerUtil == null) {
            mVideoListPlayerUtil = new VideoListPlayerUtil(getActivity(), mCatalogContentItemListView);
        }
        mVideoListPlayerUtil.setPlayerContainer(ico, playerContainer, !TextUtils.isEmpty(item.getGoodsID()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setParentId(catalogID);
                NewsItemClickUtils.OpenItemNewsHandle(getActivity(), item.getType(), item, catalogItem);
            }
        });
        mVideoListPlayerUtil.setVideoDetail(catalogID + "", item);

    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_catalog_itemcontent;
    }


    /**
     * Has effect only before initView, which keeps a non-null adaptor. Catalog style 51 replaces
     * it anyway.
     */
    public void setAdaptor(BaseAdaptor adaptor) {
        this.adaptor = adaptor;
    }

    /**
     * Becomes true the first time onRefresh() runs; until then, choosed schedules onRefresh.
     */
    boolean checkInited = false;

    @Override
    public final void onRefresh() {
        if (getActivity() == null) {
            return;
        }

        attached = true;
        checkInited = true;
        boolean locationEnabled = false;
        AppConfig config = new AppConfig(getActivity());
        if (config.lbsIsAutoMode() && Utility.gpsIsOpen(getActivity())) {
            locationEnabled = true;
        }
        if ((catalogItem != null) && (catalogItem.getLbsItem() != null) && !isFirst && locationEnabled) {
            LBSRefreshLocation lbsRefreshLocation = new LBSRefreshLocation(this);
            lbsRefreshLocation.start(getActivity());
        }
    }

    /**
     * Starts over from page 1 unless a load is already running. It clears the page cache and keeps
     * the old page number for fault. When caching is on and the list is empty, a non-empty saved
     * copy is shown first. It is flagged as cached so success will not save it again, and a
     * delayed autoRefresh then fetches fresh data.
     */
    public void doRefresh() {
        if (isLoading) {
            return;
        }
        contentListCache.clear();
        isLoading = true;
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;

        if (componetContainer != null) {
            componetContainer.stopWindows();
            componetContainer.stopUpSmallVideoUi();
        }

        if (needCache()) {
            ArticleListData articleListData = CacheDataKt.readData(this, catalogID, ArticleListData.class);
            if (adaptor != null && adaptor.getCount() == 0 && dataCallback != null && articleListData != null && articleListData.articleList.size() > 0) {
                articleListData.setCache(true);
                dataCallback.success(articleListData);
                Util.awaitUpdateUi(500, new CodeSnippet() {
                    @Override
                    public void code(Object param) {
                        mXSmartRefreshLayout.autoRefresh();
                    }
                });
            } else {
                getNewsListData();
            }
        } else {
            getNewsListData();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Listens for the multi-video broadcasts from attach on; onDestroy unregisters.
        super.onAttach(context);
        registerMulti();
    }

    @Override
    public void onPause() {
        if (null != mVideoListPlayerUtil) {
            mVideoListPlayerUtil.getPlayer().pagePause = true;
            mVideoListPlayerUtil.getPlayer().pause();
        }
        super.onPause();
        if (componetContainer != null) {
            if (componetContainer.mMultiVideoPlayer != null) {
                if (!MultiVideoMannager.getInstace().isHandPause) {
                    componetContainer.mMultiVideoPlayer.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (componetContainer != null) {
            if (componetContainer.mMultiVideoPlayer != null) {
                if (!MultiVideoMannager.getInstace().isHandPause) {
                    componetContainer.mMultiVideoPlayer.onStart();
                }
            }
        }
        if (emptyTipsText == null) {
            emptyTipsText = (TextView) Utility.findViewById(mRootView, R.id.emptyTipsText);
        }
        super.onResume();
        if ((!this.attached)) {
            if (hadChoosed || (navigateIndex == 0)) {
                onRefresh();
            }
        }
        if (null != mVideoListPlayerUtil) {
            mVideoListPlayerUtil.getPlayer();
        }

        try {
            // The cast fails outside NavigateActivity; the catch then leaves back handling as it
            // was.
            NavigateActivity activity = (NavigateActivity) getActivity();
            activity.onBackPressedCode = new CodeSnippet() {
                @Override
                public void code(Object param) {
                    try {
                        //   check video;
                        if (null != mVideoListPlayerUtil && null != mVideoListPlayerUtil.getPlayer()) {
                            if (mVideoListPlayerUtil.getPlayer().isFull()) {
                                mVideoListPlayerUtil.getPlayer().setFullScreen(false);
                            } else {
                                getActivity().finish();
                            }
                        } else {
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    boolean isFirst = true;

    /**
     * Only the two multi-video actions are listened for, through the local broadcast manager.
     */
    private void registerMulti() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MultiUtils.outFullbord);
        filter.addAction(MultiUtils.closeThe);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);
    }

    /**
     * Ignores broadcasts when there is no action or no multi-video player. Leaving full screen is
     * passed on. Closing stops the player and clears isExcode so a later stop runs again.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("test", "mReceiver action:" + action);
            if (action == null || componetContainer == null || componetContainer.mMultiVideoPlayer == null) {
                return;
            }
            if (action.equals(MultiUtils.outFullbord)) {
                componetContainer.mMultiVideoPlayer.outFullScreen();
            } else if (action.equals(MultiUtils.closeThe)) {
                stopThePlayer();
                isExcode = false;
            }
        }
    };

    @Override
    public void unChosoed() {
        super.unChosoed();
        stopThePlayer();
    }

    boolean isVisible = false;

    boolean isExcode = false;

    /**
     * isExcode stops the container's windows from being stopped twice in a row; choosed and the
     * close broadcast clear it. The manager is marked hidden every time.
     */
    private void stopThePlayer() {
        if (componetContainer != null && !isExcode) {
            componetContainer.stopWindows();
            componetContainer.stopUpSmallVideoUi();
            isExcode = true;
        }
        MultiVideoMannager.getInstace().isHiden = true;
    }

    @Override
    public void choosed() {
        super.choosed();
        if (getActivity() != null) {
            if (!checkInited) {
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        }
        if(getActivity()!=null){
            mRootView.post(() -> SecondFloorHandlerKt.initFStyle(this, mXSmartRefreshLayout, sohuHeaderView));
        }
        isExcode = false;
        showBottomDivide();
    }

    /**
     * Hides the tab's bottom divider only when the navigation uses effect 1 or 2 and the
     * second-level tabs are not on the toolbar. Any other case, including an exception, shows it.
     */
    protected void showBottomDivide() {
        Fragment rootFragment = getRootFragment();
        if (rootFragment instanceof SecondNav) {
            SecondNav secondNav = (SecondNav) rootFragment;
            try {
                if (getNavigate() != null && (getNavigate().getSpecial_effect() == 1 || getNavigate().getSpecial_effect() == 2)) {
                    if (secondNav.getSecondTabIsNotOnToolBar()) {
                        //sohu频道特效 1或2 样式且二级tab不在toolbar上时，隐藏tab底部分割线
                        secondNav.setTableBottomDivideVisible(false);
                    } else {
                        secondNav.setTableBottomDivideVisible(true);
                    }
                } else {
                    secondNav.setTableBottomDivideVisible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                secondNav.setTableBottomDivideVisible(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("test", "player:setUserVisibleHint");
        if (getUserVisibleHint()) {
            isVisible = true;
            Log.i("test", "player:hiden?:visible");
        } else {
            Log.i("test", "player:hiden?:GONE");
            if (null != mVideoListPlayerUtil) {
                mVideoListPlayerUtil.stopPlay();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("test", "player:onHiddenChanged:" + hidden);
        if (hidden) {
            if (null != mVideoListPlayerUtil) {
                mVideoListPlayerUtil.stopPlay();
            }
            if (componetContainer != null) {
                componetContainer.stopWindows();
                componetContainer.stopUpSmallVideoUi();
            }

            MultiVideoMannager.getInstace().isHiden = true;
        }
    }


    /**
     * Applies any location channel id first. No request is sent without an invoker or a channel
     * id.
     */
    protected void getNewsListData() {
        matchLBSCataglogId();
        if (dataInvoker != null && catalogID != null) {
            dataInvoker.getArticleListById(catalogID, pageNum, pageSize);
        }
    }

    /**
     * When the channel has a location data id, that id replaces catalogID, and the cache follows
     * it too.
     */
    protected final void matchLBSCataglogId() {
        if (null != catalogItem && !TextUtils.isEmpty(catalogItem.getLbsNavigateDataId())) {
            catalogID = catalogItem.getLbsNavigateDataId();
            contentListCache.setCatalogId(catalogID);
        }
    }

    /**
     * Number of list indices already passed by addExposure.
     */
    private int nowCount = 0;

    @Override
    public final void onLoadMore() {
        if (isLoading) {
            return;
        }
        if (contentListCache.getCache2().containsKey(pageNum + 1)) {
            ArticleListData articleListData = contentListCache.getCache2().get(pageNum + 1);
            if (dataCallback != null && articleListData != null && articleListData.articleList.size() > 0) {
                pageNum += 1;
                isLoading = true;
                dataCallback.success(articleListData);
                return;
            }
        }
        pageNum += 1;
        isLoading = true;
        getNewsListData();
    }

    boolean chooseLocationVisible = false;

    @Override
    public void setChooseLocationVisible(boolean visible) {
        this.chooseLocationVisible = visible;
    }

    @Override
    public boolean getChooseLocationVisible() {
        return chooseLocationVisible;
    }

    @Override
    public View getInterceptView() {
        return mCatalogContentItemListView;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh goes straight to the request for page 1, so the result replaces the
        // list.
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        getNewsListData();
    }

    @Override
    public final void f5() {
        mCatalogContentItemListView.setSelection(0);
        mXSmartRefreshLayout.autoRefresh(200);
    }

    @Override
    public final void gun() {
        setScrollParams();
        setScrollerFlag(1);
        mCatalogContentItemListView.setSelection(0);
    }

    @Override
    public boolean handleScroller() {
        if (hasScrollerFlag(1)) {
            setScrollerFlag(2);
            mCatalogContentItemListView.setSelectionFromTop(lastSelectedPosition, lastSelectedPositionOffset);
            return true;
        }
        if (hasScrollerFlag(2)) {
            setScrollParams();
            setScrollerFlag(1);
            mXSmartRefreshLayout.getRefreshKernel().moveSpinner(0, false);
            mCatalogContentItemListView.requestFocusFromTouch();
            mCatalogContentItemListView.setSelection(0);
        }
        return true;
    }

    //记录当前滚动位置，用于回到原位置
    private void setScrollParams() {
        lastSelectedPosition = mCatalogContentItemListView.getFirstVisiblePosition();
        View firstChild = mCatalogContentItemListView.getChildAt(0);
        if (firstChild != null) {
            lastSelectedPositionOffset = firstChild.getTop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("id", catalogID);
        outState.putParcelable("catalog", catalogItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10086 with RESULT_OK is the location-choice result.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            LBSChooseListener.getInstance().onActivityResult(data, this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new OnVideoPlayerPause());
    }

    /**
     * Inner, not static, so the reflective constructor gets this fragment and the callback can
     * touch its state. It holds the shared failure handling; subclasses add success.
     */
    public abstract class BaseDataInvokeCallBack<T extends BaseMessageReciver> implements DataInvokeCallBack<T> {
        @Override
        public void fault(Object reason) {
            EventBus.getDefault().post(new EventBusRes());
            Log.w("APPTAG", "fault" + reason);
            isLoading = false;
            // Undoes the increment made before the request so the failed page can be asked for
            // again; a failed refresh of a listed channel goes back to the page reached before it,
            // and a failed page 1 on an empty list drops to 0.
            boolean listed = adaptor != null && adaptor.getListContentData() != null && adaptor.getListContentData().size() > 0;
            pageNum = pageNum == 1 && listed ? pageNumBeforeRefresh : pageNum - 1;
            mXSmartRefreshLayout.finishRefresh();
            mXSmartRefreshLayout.finishLoadMore();
            if (reason != null && adaptor != null && (adaptor.getListContentData() == null || adaptor.getListContentData().size() == 0)) {
                showStateView("network", false);
                loading_gif.setVisibility(View.GONE);
            } else if (adaptor != null && (adaptor.getListContentData() == null || adaptor.getListContentData().size() == 0)) {
                showStateView("noContent", false);
                loading_gif.setVisibility(View.GONE);
            } else {
                closeStateView();
            }
        }
    }


    public class BaseNewsDataInvokeCallBack extends BaseDataInvokeCallBack<ArticleListData> {
        @Override
        public void success(ArticleListData articleListData) {
            // A page arrived, so there is no earlier page left to fall back to.
            pageNumBeforeRefresh = 0;
            try {
                mXSmartRefreshLayout.finishRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new EventBusRes());
            // Saves only fresh page 1 data as the raw response text; data that came from the cache
            // is not saved again.
            if (needCache() && pageNum == 1) {
                if (!articleListData.isCache()) {
                    CacheDataKt.saveData(BaseNewsListFragment.this, catalogID, "" + articleListData.orginData);
                }
            }
            // The special channel gets its component at the front of page 1's components.
            if (isRalnenor && pageNum == 1) {
                ComponentItem componentItem = new ComponentItem();
                componentItem.setWidget(ComponentType.TABLE_NAV_RALNENOR_NUMBER);
                articleListData.componentItems.add(0, componentItem);
            }
            Log.w("APPTAG", "success");
            if (adaptor == null) {
                return;
            }
            isLoading = false;

            System.gc();
            // The floating buttons are shown or hidden from the "data" object of the raw response.
            JSONObject dataObj = articleListData.orginData.optJSONObject("data");
            if (FloatButtonGroup.haveFloatField(dataObj)) {
                initFloatWin(dataObj);
            } else {
                hideFloatWin();
            }

            // Page 1 replaces the list and, when allowed, the header components; later pages only
            // append.
            if (pageNum == 1) {
                if (adaptor.getListContentData() != null) {
                    adaptor.getListContentData().clear();
                }
                if (needUpdateComponent)
                    componetContainer.updateComponent(articleListData.componentItems);
            }

            mXSmartRefreshLayout.finishLoadMore();
            // Load-more is turned off when the response says there are no more pages.
            mXSmartRefreshLayout.setNoMoreData(!articleListData.haveMore());
            if (adaptor.getListContentData() == null) {
                adaptor.setListContentData(articleListData.articleList);
            } else {
                adaptor.getListContentData().addAll(articleListData.articleList);
            }

            adaptor.notifyDataSetChanged();
            // The empty state appears only when components are updated and the result has neither
            // articles nor components.
            if (needUpdateComponent && (adaptor.getListContentData() == null || adaptor.getListContentData().size() == 0) && articleListData.componentItems.size() == 0) {
                showStateView("noContent", false);
                loading_gif.setVisibility(View.GONE);
            } else {
                closeStateView();
            }
        }


    }

    /**
     * Subclasses return false to skip both reading and writing the saved copy of page 1.
     */
    protected boolean needCache() {
        return true;
    }


    /**
     * When false, success leaves the header components alone and never shows the empty state.
     */
    protected boolean needUpdateComponent = true;


    /**
     * Holds later pages by page number for onLoadMore. doRefresh clears it, and its id follows
     * catalogID.
     */
    protected ContentListCache<Object> contentListCache = new ContentListCache<Object>(null);
}
