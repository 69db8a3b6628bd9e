/*
 * Shows one micro-live article. It reads the article from a deep-link URI or from intent extras,
 * requests the live's detail data, and then inflates one of two layouts chosen by the returned
 * live type: a video layout with a player, a clip strip and three tabs, or an image layout with a
 * header picture and two tabs. The presenter later delivers the clip list through
 * updateVideoLiveStream, which fills the player and poster only once. EventBus events tagged with
 * the shared timeStamp object carry the refreshed article and read counts back in. The order
 * field, toggled by the sort icon, is pushed either to a web view by script or to the tab pages by
 * event. EventBus registration happens in onCreate and is undone in finish, which also stops the
 * player and the comment views.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.fenralia.app.assembly.util.AssetsManager;
import com.fenralia.app.assembly.util.DrawableUtils;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.eventbus.control.NormalNewsDetailControl;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.addnewslike.LikeRefreshUtils;
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter;
import com.fenralia.app.newsmodule.fragment.comment.MicroCommentFragment;
import com.fenralia.app.newsmodule.fragment.imagetext.MicroImageTextDetailFragment;
import com.fenralia.app.newsmodule.microlive.LivesType3;
import com.fenralia.app.newsmodule.microlive.MicroLiveDetailData;
import com.fenralia.app.newsmodule.service.AudioLivePlayService;
import com.fenralia.app.newsmodule.service.AudioVodPlayService;
import com.fenralia.app.newsmodule.utils.CollectionController;
import com.fenralia.app.newsmodule.utils.KillMusicUtils;
import com.fenralia.app.newsmodule.utils.MJavaScriptInterface;
import com.fenralia.app.newsmodule.utils.ReadsInterfaceUtils;
import com.fenralia.app.newsmodule.utils.SBShareUtils;
import com.fenralia.app.newsmodule.utils.ShareGridClickUtil;
import com.fenralia.app.newsmodule.view.AppfacSpider;
import com.fenralia.app.newsmodule.view.CommentInputView;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.share.utils.ShareGridDataUtil;
import com.fenralia.app.share.view.SharePopGridWindow;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.view.WebViewVideoPlay;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for MicroLivePrestener and as the listener for clip-strip taps, share-grid
 * taps, the sort icon and collection results. Most of its state lives in fields that the
 * layout-specific init methods fill, so many fields stay null in whichever layout was not
 * inflated.
 */
public class MicroLiveDetailActivity extends BasePresenterActivity<MicroLivePrestener> implements IMicroLiveView, BaseRecyclerAdapter.ItemClickListener, AdapterView.OnItemClickListener, View.OnClickListener, CollectionController.CollectStatusListener {

    protected ImageView orderImage;
    protected FrameLayout placeholderView;
    /**
     * Tag object matched by reference against otherData in incoming article and read-count events.
     * The video layout takes it from the image-text fragment, the image layout sets it to a fresh
     * boxed System.currentTimeMillis() value, and it is null until one of them runs.
     */
    protected Object timeStamp;
    protected CollectionController collectionController;
    protected ShareGridDataUtil shareGridDataUtil;
    protected SharePopGridWindow sharePopWindow;
    NewsLikePresenter newsLikePresenter;
    /**
     * Auto-play flag read from settings in onCreate and again in onItemClick, which also forces it
     * to true after each load.
     */
    boolean isAutoPlay;
    protected TextView liveSubscribe;
    VideoPlayer player;
    /**
     * Live type codes compared with the value parsed from the detail response: only "2" selects
     * the video layout, and anything else, including the empty default, selects the image layout.
     */
    protected final String TYPE_PLAYER = "2";
    protected final String TYPE_IMAGE = "1";
    /**
     * Stays empty when the detail request fails or the response lacks a type, which sends
     * initMicroType to the image layout.
     */
    protected String currentType = "";
    MicroImageTextDetailFragment imageTextDetailFragment;
    protected TextView readNumb;
    protected View readLayout;
    protected long readformShow;
    protected ImageView placeImage;
    protected String title;
    protected String imagePath;
    protected CommentInputView commentInputView;
    protected String summary;
    RecyclerView appfacViewId;
    private ImageView addQuestionImg;
    ItemVideoAdapter itemVideoAdapter;
    XTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Holds the creation time in milliseconds until onDestroy overwrites it with elapsed whole
     * seconds.
     */
    private long viewTime = System.currentTimeMillis();
    /**
     * Starts at -2, a value no adapter position can take, so the first onItemClick call, for
     * position 0, always loads a clip.
     */
    int playIndex = -2;//记录video播放位置
    /**
     * Flipped between 0 and 1 by changeOrder; setOrderImageSrc picks the icon from it.
     */
    public int order = 0;//排序 0:降序 1:生序
    /**
     * Set once dealVideoType has run, so later stream updates leave the player and poster as they
     * are.
     */
    boolean isInit = false;
    protected ViewGroup playerRoot;
    /**
     * Parsed detail reply; its first live entry supplies the title, summary, image and status.
     */
    MicroLiveDetailData microLiveDetailData;
    MicroLiveTableAdaptor microLiveTableAdaptor;
    View loadingView;
    CatalogItem catalogItem;
    MicroLiveWebviewFragment microLiveWebviewFragment;

    /**
     * Requests a full-screen window without a title before super.onCreate, because window features
     * must be requested before any content is set. It then registers for events, reads the article
     * in initView and builds the share grid. The collection controller is created afterwards
     * because it needs the catalog and article that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDaheStyle = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Sticky events already posted are delivered at registration, while timeStamp is still
        // null, so updateLikeNum drops any that carry a non-null tag.
        EventBus.getDefault().register(this);
        initView();
        initShare();
        AppConfig appconfig = new AppConfig(this);
        // Auto-play comes from the stored app settings. When it is on, the two audio services are
        // stopped up front so their audio does not overlap the video.
        isAutoPlay = appconfig.isAutoplay();
        newsLikePresenter = new NewsLikePresenter(this, likeBadgeView);
        if (isAutoPlay)
            stopAudio();
        setNewsTitle();
        mTitlebar_MoreContainer.setVisibility(View.VISIBLE);
        collectionController = new CollectionController(this, catalogItem, articleItem, this);
        /*统计页面数据*/
        onPageStart();
        showPageTransition();
        tvLetmeSay.setText("    写评论…");
        tvLetmeSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLetMeSayClick();
            }
        });
    }

    @Override
    protected void onCommentClick() {
        intoComment();
    }

    /**
     * Before the share grid is shown, the collection entry's label is set to match the current
     * collected state. The comment entry is removed when the article has comments switched off
     * ("0"). The like entry is tinted with the server's main colour and seeded with the article's
     * like flag and count.
     */
    @Override
    protected void onShareClick() {
        if (articleItem != null) {
            if (collectionController.isCollected()) {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.CancelCollection);
            } else {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.Collection);
            }

            if ("0".equals(articleItem.getIsComment())) {
                shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
            }
        }

        int primaryColor = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getMainColor();
        shareGridDataUtil.setGridItemBadgeViewColor(ShareGridDataUtil.Likes, primaryColor);
        shareGridDataUtil.initLike(ShareGridDataUtil.Likes, articleItem.getIsSupport(), articleItem.getSupportCount());
        sharePopWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
        sharePopWindow.show(mRootView);
    }

    @Override
    protected void onCollectClick() {
        // The button stays disabled until one of the CollectStatusListener callbacks re-enables
        // it, so repeated taps cannot start overlapping collect requests.
        bottomCollectionBtn.setEnabled(false);
        collectionController.collection();
    }

    //发表评论
    @Override
    protected void onLetMeSayClick() {
        // The dialog is handed the current article on every open, since updateLikeNum can replace
        // articleItem with a newer object.
        commentDialogFram.articleItem = articleItem;
        commentDialogFram.show(mRootView);
    }

    /**
     * Chooses the title bar text from the server's base setting: 0 defers to setFrameTypeTitle, 1
     * shows the catalog name, 2 the article title and 3 a blank title. Any other value leaves the
     * title unchanged. A null catalog or article gives an empty string in cases 1 and 2.
     */
    protected void setNewsTitle() {
        int barname = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBase();
        if (barname == 0) {
            setFrameTypeTitle();
        } else if (barname == 1) {
            setTitle(catalogItem != null ? catalogItem.getCatname() : "");
        } else if (barname == 2)
            setTitle(articleItem != null ? articleItem.getTitle() : "");
        else if (barname == 3) {
            setTitle("");
        }
    }

    /**
     * Sends action code 5 to the on-demand audio service through startService, so the intent is
     * delivered whether or not the service is already running.
     */
    protected void stopPlay() {
        //停止音频播放
        Intent intent = new Intent();// 创建Intent对象
        intent.putExtra("Action", 5);
        intent.setClass(this, AudioVodPlayService.class);
        startService(intent);
    }

    /**
     * Same pattern as stopPlay, sending action code 4 to the live audio service.
     */
    protected void stopLive() {
        //停止直播
        Intent intent = new Intent();// 创建Intent对象
        intent.putExtra("Action", 4);
        intent.setClass(this, AudioLivePlayService.class);
        startService(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.microlive_detail;
    }

    /**
     * Releases the presenter and player, then reports viewing time. viewTime is reused to hold
     * elapsed seconds; for example, 95,400 ms elapsed becomes 95 after integer division.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.destory();
        if (player != null)
            player.release();
        presenter = null;
        /*统计页面数据结束*/
        viewTime = (System.currentTimeMillis() - viewTime) / 1000;
        onPageStop((int) viewTime);
        super.onDestroy();
    }

    /**
     * Teardown runs here as well as in onDestroy, so the web view, player receiver and comment
     * views stop as soon as the screen starts closing. finish is reachable from several back
     * paths, so each step checks for null first.
     */
    @Override
    public void finish() {
        super.finish();
        if (imageTextDetailFragment != null)
            imageTextDetailFragment.clearWebView();
        if (player != null) {
            player.stop();
            player.onUnregisterReceiver();
        }
        if (commentInputView != null)
            commentInputView.destory();
        if (commentDialogFram != null)
            commentDialogFram.destory();
        // Guarded in case this screen is not registered.
        if (EventBus.getDefault().isRegistered(MicroLiveDetailActivity.this))
            EventBus.getDefault().unregister(MicroLiveDetailActivity.this);
    }

    /**
     * Builds the share popup with this screen as its grid listener, then removes the like, comment
     * and collection entries so those three do not appear in the grid built here.
     */
    protected void initShare() {
        sharePopWindow = new SharePopGridWindow(this);
        sharePopWindow.setShareGirdListener(this);

        shareGridDataUtil = new SBShareUtils();
        shareGridDataUtil.initBaseShareGridData(this);

        //微直播不显示点赞
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Likes);
        //微直播不显示评论
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
        //微直播不显示收藏
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Collection);
    }

    /**
     * Reads the article and catalog either from a deep-link URI's query parameters or from the
     * "data" and "catalog" parcelable extras. It then counts a read, applies the comment switch
     * and starts the detail request whose reply decides which layout stub gets inflated.
     */
    @Override
    public void initView() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String articleid = uri.getQueryParameter("articleid");
            String title = uri.getQueryParameter("title");
            String cname = uri.getQueryParameter("cname");
            uri.getQueryParameter("tag");

            catalogItem = new CatalogItem();
            catalogItem.setCatname(cname);

            articleItem = new ArticleItem();
            // A non-numeric articleid makes Long.valueOf throw. The exception is swallowed, so the
            // title set just before is kept and the id stays at the object's default.
            try {
                articleItem.setTitle(title);
                if (!TextUtils.isEmpty(articleid))
                    articleItem.setId(Long.valueOf(articleid));
            } catch (Exception e) {
            }
        } else {
            catalogItem = getIntent().getParcelableExtra("catalog");
            articleItem = getIntent().getParcelableExtra("data");
        }
        if (articleItem != null) {
            /*一键加阅读数*/
            ReadsInterfaceUtils.addReads(this, articleItem);
            /*节目是否开启评论*/
            if ("0".equals(articleItem.getIsComment())) {
                /*不能评论，隐藏评论相关view*/
                showCommentRelativeView(false);
                View comment = bottomBarLayout.findViewById(R.id.linear_comment_layout);
                showView(false, comment);
            }
        }
        // The badge text is always set, but the badge is shown only when the count is above zero;
        // a count of 0 hides it.
        commentDialogFram.articleItem = articleItem;
        /*评论数*/
        commentBadgeView.setBadgeText("" + articleItem.getCommentCount());
        if (articleItem.getCommentCount() > 0) {
            commentBadgeView.showBadgeText(true);
        } else {
            commentBadgeView.showBadgeText(false);
        }

        mTitlebar_name = (TextView) findViewById(R.id.mTitlebar_name);
        commentInputView = (CommentInputView) Utility.findViewById(mRootView, R.id.commentInputView);

        // The request is asynchronous and its callbacks run after initView has returned. Until
        // initMicroType runs inside them, layout-dependent fields such as player and loadingView
        // are still null.
        DataInvokeUtil.getMicroLiveData(false, "", "" + articleItem.getId(), null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Skips all work if the screen was destroyed or is finishing before the reply
                // arrived, so no layout is inflated for a closed screen.
                if (!isDestroyed() && !isFinish) {
                    try {
                        microLiveDetailData = JSONObject.parseObject(responseInfo.result, MicroLiveDetailData.class);
                        // The live type decides the layout: "2" makes initMicroType inflate the
                        // player stub, and any other value inflates the image stub.
                        currentType = microLiveDetailData.getData().getMeta().getLiveType();
                        // get(0) throws if livesType3 is empty, and so does any null along the
                        // data/meta chain. The catch below then inflates a layout and hides
                        // loading if that has not happened yet.
                        LivesType3 tempItem = microLiveDetailData.getData().getMeta().getLivesType3().get(0);
                        imagePath = tempItem.getImagepath();
                        title = tempItem.getTitle();
                        summary = tempItem.getSummary();
                        // Falls back to the article logo when the first live entry has no image
                        // path.
                        if (TextUtils.isEmpty(imagePath))
                            imagePath = articleItem.getLogo();
                        initMicroType();
                        hideLoadingView();
                        player.setPoster(imagePath);
                        // placeholderView is normally set by dealVideoType. When this reply
                        // arrives first, it is looked up here so the status label can be filled.
                        if (placeholderView == null)
                            placeholderView = Utility.findViewById(mRootView, R.id.placeholder_poster);
                        if (placeholderView != null) {
                            TextView video_status_text = placeholderView.findViewById(R.id.video_status_text);
                            // An empty status hides the label. The single status literal checked
                            // below also switches the player out of live mode.
                            if (Util.isEmp(tempItem.getLiveStatus())) {
                                video_status_text.setVisibility(View.GONE);
                            } else {
                                video_status_text.setVisibility(View.VISIBLE);
                                video_status_text.setText(tempItem.getLiveStatus());
                                if ("直播回看".equals(tempItem.getLiveStatus())) {
                                    if (player != null)
                                        player.setLive(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Inflates a layout only when none has been inflated yet, since either
                        // init method sets loadingView. A stub can inflate only once: after its
                        // first inflate it is no longer found by id.
                        if (loadingView == null) {
                            initMicroType();
                            if (loadingView != null)
                                hideLoadingView();
                        }
                    }
                }
            }

            // On a failed request currentType is still empty, so the image layout is inflated.
            @Override
            public void onFailure(HttpException e, String s) {
                initMicroType();
            }
        });
        // The like button shows only when the article's tag flag is 1 and the server config's
        // other-function block has support above zero. A null block counts as off.
        boolean support = articleItem.getTagsflag() == 1 &&
                AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction() != null
                && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction().getSupport() > 0;
        showLikeButtonWithConfig(support);
    }

    /**
     * Inflates exactly one of the two layout stubs and returns early for a closed screen. It must
     * not run a second time, because each stub can inflate only once.
     */
    protected void initMicroType() {
        if (isDestroyed() || isFinish)
            return;
        if (!TYPE_PLAYER.equals(currentType)) {
            initImageType();
        } else {
            initPlayerType();
        }
    }

    /**
     * Inflates the video layout and wires its player, tab pages, clip strip, question button and
     * event observers. Three fragments are paged in the order intro, live text, comments, and the
     * pager opens on the live text page. Fullscreen stays disabled until the first clip is
     * prepared.
     */
    protected void initPlayerType() {
        ViewStub stub = findViewById(R.id.view_stub_micro_live_type_player);
        stub.inflate();//文章详情内容
        // Clears the title that the detail reply stored just before this layout was chosen.
        title = "";
        viewPager = Utility.findViewById(mRootView, R.id.viewPager);
        tabLayout = Utility.findViewById(mRootView, R.id.tableLayout);
        loadingView = Utility.findViewById(mRootView, R.id.loadingView);
        appfacViewId = Utility.findViewById(mRootView, R.id.appfacViewId);
        addQuestionImg = Utility.findViewById(mRootView, R.id.img_add_question);
        player = Utility.findViewById(mRootView, R.id.player);
        player.setTimeLabelShowHour(true);
        player.fullScreenAdd2WindowContentLayer = true;
        player.setPoster(articleItem.getLogo());
        player.setBackgroundColor(Color.BLACK);
        player.setLive(true);
        player.displayQualityBtn(true);
        player.hideVideoTitle();

        player.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            // The small return button stops playback, printing any error the player throws, and
            // then closes the screen.
            @Override
            public void onClickSmallReturnBtn() {
                try {
                    player.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
        AppfacSpider appfacSpider = (AppfacSpider) findViewById(R.id.appfacSpider);
        if (appfacSpider != null)
            appfacSpider.jstShow();

        // Logged-in users open the question screen, loaded by class name through reflection with
        // the article's title, its id narrowed to int, and its type. Other users are sent to login
        // instead.
        addQuestionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfo.isLogin(view.getContext())) {
                    Reflect.on("com.fenralia.app.answer.activity.AddQuestionActivity").call("startActivity",
                            view.getContext(), "", articleItem.getTitle(), ((int) articleItem.getId()), articleItem.getType());
                } else {
                    LoginUtils.invokeLogin(view.getContext());
                }
            }
        });

        //暂停视频
        LiveEventBus.get(WebViewVideoPlay.class.getSimpleName(), WebViewVideoPlay.class).observe(this, new Observer<WebViewVideoPlay>() {
            // Any WebViewVideoPlay event pauses the native player. The observer is bound to this
            // screen's lifecycle, so it stops receiving once the screen is destroyed.
            @Override
            public void onChanged(WebViewVideoPlay webViewVideoPlay) {
                player.pause();
            }
        });

        // The subscribe label and read layout start hidden. dealVideoType later shows the label,
        // and narrows the read layout to wrap its content, when the first entry has a summary.
        liveSubscribe = Utility.findViewById(mRootView, R.id.live_subscribe);
        liveSubscribe.setVisibility(View.GONE);
        readNumb = Utility.findViewById(mRootView, R.id.readNumb);
        readLayout = Utility.findViewById(mRootView, R.id.readLayout);
        readLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = readLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        readLayout.setLayoutParams(layoutParams);

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        Fragment microLiveDetailFragment = buildMircoliveDetailFragment();
        imageTextDetailFragment = new MicroImageTextDetailFragment();
        // The screen adopts the fragment's timeStamp object, so only events tagged with that same
        // object pass the reference checks in updateLikeNum and reciveReadsCount.
        timeStamp = imageTextDetailFragment.timeStamp;

        Bundle argumentsImages = new Bundle();
        argumentsImages.putBoolean("FROM_MICROLIVE", true);
        argumentsImages.putParcelable("data", articleItem);
        argumentsImages.putParcelable("catalog", catalogItem);
        imageTextDetailFragment.setArguments(argumentsImages);

        MicroCommentFragment newsCommentFragment = new MicroCommentFragment();
        Bundle newsCommentFragmentBundle = new Bundle();
        newsCommentFragmentBundle.putParcelable("data", articleItem);
        newsCommentFragmentBundle.putBoolean("appfac", true);
        newsCommentFragment.setArguments(newsCommentFragmentBundle);
        list.add(imageTextDetailFragment);
        list.add(microLiveDetailFragment);
        list.add(newsCommentFragment);
        microLiveTableAdaptor = new MicroLiveTableAdaptor(getSupportFragmentManager(), list);
        // Titles are keyed by the map's current size, so each put appends at the next index (0, 1,
        // then 2), matching the order the fragments were added to the list.
        microLiveTableAdaptor.titile.put(microLiveTableAdaptor.titile.size(), getResources().getString(R.string.jianjie));
        microLiveTableAdaptor.titile.put(microLiveTableAdaptor.titile.size(), getResources().getString(R.string.micro_tuwenzhibo));
        microLiveTableAdaptor.titile.put(microLiveTableAdaptor.titile.size(), getResources().getString(R.string.comment));
        orderImage = Utility.findViewById(mRootView, R.id.order_image);
        orderImage.setOnClickListener(this);

        // A limit equal to the page count keeps every tab's fragment alive while switching, so
        // each page keeps its state.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the live text page, index 1, shows the sort icon, and the icon is refreshed
                // to match order on every page change.
                if (position == 1) {
                    orderImage.setVisibility(View.VISIBLE);
                } else {
                    orderImage.setVisibility(View.GONE);
                }
                setOrderImageSrc();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(microLiveTableAdaptor);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.appfac_microlive_jn), Color.parseColor("#222222"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#222222"));
        // Opens on the live text page. This is set after setupWithViewPager so the tab row follows
        // the selection.
        viewPager.setCurrentItem(1);

        // The clip strip scrolls horizontally and starts hidden; dealVideoType shows it once there
        // are at least two clips.
        itemVideoAdapter = new ItemVideoAdapter(this, player);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appfacViewId.setLayoutManager(layoutManager);
        appfacViewId.setAdapter(itemVideoAdapter);
        appfacViewId.setVisibility(View.GONE);

        // Fullscreen stays off until onPrepared in VideoPlayerListenerImplX enables it for the
        // first prepared clip.
        player.toggleFullScreenEnable(false);
        player.setTopControlViewVisible(View.GONE);
        player.setvideoQualityTitleViseble(View.GONE);

        AssetsManager.getTextFromAssetsFile(this,
                "web/pausewebviewvideo.txt");
        // Completion returns the screen to the poster placeholder. The onResume override here
        // replaces the one in VideoPlayerListenerImplX without calling it, so on resume only the
        // music-stopping helper runs, not stopAudio.
        player.setOnPlayerListener(new VideoPlayerListenerImplX() {
            @Override
            public void oncomplete(int index) {
                super.oncomplete(index);
                showPlayerView(false);
            }

            @Override
            public void onVideoTimeUpdate(int currentTime, int totalTime) {
                super.onVideoTimeUpdate(currentTime, totalTime);
            }

            @Override
            public void onResume(int index) {
                KillMusicUtils.stopAudioPlay(MicroLiveDetailActivity.this);
            }
        });
        if (player != null && articleItem != null)
            player.showVideoTitleInfo("");
        itemVideoAdapter.itemClickListener = this;
        // After a successful comment post the comment tab reloads. This replaces any listener set
        // earlier on the shared comment dialog.
        commentDialogFram.commentListener =
                new CommentPopupWindow.SubmitCommentListener() {
                    @Override
                    public void success() {
                        newsCommentFragment.onRefresh();
                    }

                    @Override
                    public void failed() {

                    }
                };
    }

    /**
     * Hides the live_user_out view when the inflated layout has one; the catch absorbs the null
     * lookup when it does not. The live detail fragment receives the article as its only argument.
     */
    Fragment buildMircoliveDetailFragment() {
        try {
            View argViewById = findViewById(R.id.live_user_out);
            argViewById.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        MicroLiveDetailFragment microLiveDetailFragment = new MicroLiveDetailFragment();
        Bundle argumentsData = new Bundle();
        argumentsData.putParcelable("data", articleItem);
        microLiveDetailFragment.setArguments(argumentsData);
        return microLiveDetailFragment;
    }

    /**
     * Inflates the image layout: a back button, a header image loaded from imagePath, a read-count
     * badge, and two tabs (live text, then comments), opening on the live text page. It ends by
     * requesting the article detail tagged with a fresh timeStamp, whose replies arrive through
     * updateLikeNum and reciveReadsCount.
     */
    protected void initImageType() {
        ViewStub stub = findViewById(R.id.view_stub_micro_live_type_image);
        stub.inflate();//文章详情内容
        viewPager = Utility.findViewById(mRootView, R.id.viewPager);
        tabLayout = Utility.findViewById(mRootView, R.id.tableLayout);
        loadingView = Utility.findViewById(mRootView, R.id.loadingView);
        readLayout = Utility.findViewById(mRootView, R.id.readLayout);
        // The spider view gets the article at once with appfac(false). appfac() later repeats this
        // with true once the full article arrives.
        final AppfacSpider appfacSpider = (AppfacSpider) Utility.findViewById(mRootView, R.id.appfacSpider);
        appfacSpider.setArticleItem(articleItem);
        appfacSpider.appfac(false);
        View back = Utility.findViewById(mRootView, R.id.image_live_back);
        back.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                finish();
            }
        });

        // 0x99000000 is black with alpha 0x99, about 60% opacity (153 of 255). It forms the read
        // badge's background, with corners rounded by dimen11.
        Drawable drawableMu = new DrawableUtils.GradientDrawableBuilder(this, R.drawable.common_gradient_drawable)
                .setColor(0x99000000).setRadius((int) this.getResources().getDimension(R.dimen.dimen11)).create();
        readLayout.setBackground(drawableMu);

        Bitmap reads = BitmapFactory.decodeResource(getResources(), R.drawable.common_reads);
        Drawable readDrawable = new BitmapDrawable(getResources(), reads);
        // mutate gives this drawable its own state, so tinting it white does not recolour other
        // users of the same resource.
        readDrawable = Utility.tintDrawable(Color.WHITE, readDrawable.mutate());

        ImageView readDrawableView = Utility.findViewById(mRootView, R.id.image_common_reads);
        readDrawableView.setImageDrawable(readDrawable);

        readNumb = Utility.findViewById(mRootView, R.id.readNumb);
        ImageView imageTitle = Utility.findViewById(mRootView, R.id.image_micro_live_title);
        GlideUtils.loadUrl(imagePath, imageTitle, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable());

        ArrayList<Fragment> list = new ArrayList<Fragment>();

        Fragment microLiveDetailFragment = buildMircoliveDetailFragment();

        MicroCommentFragment newsCommentFragment = new MicroCommentFragment();
        Bundle newsCommentFragmentBundle = new Bundle();
        newsCommentFragmentBundle.putParcelable("data", articleItem);
        newsCommentFragmentBundle.putBoolean("appfac", true);
        newsCommentFragment.setArguments(newsCommentFragmentBundle);
        list.add(microLiveDetailFragment);
        list.add(newsCommentFragment);
        microLiveTableAdaptor = new MicroLiveTableAdaptor(getSupportFragmentManager(), list);
        microLiveTableAdaptor.titile.put(microLiveTableAdaptor.titile.size(), getResources().getString(R.string.micro_tuwenzhibo));
        microLiveTableAdaptor.titile.put(microLiveTableAdaptor.titile.size(), getResources().getString(R.string.comment));
        orderImage = Utility.findViewById(mRootView, R.id.order_image);
        orderImage.setOnClickListener(this);
        // In this layout the sort icon starts visible, because the first page is the live text
        // page.
        orderImage.setVisibility(View.VISIBLE);
        setOrderImageSrc();

        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Visibility depends on the page's type rather than its index: only pages
                // implementing IMicroLiveX show the sort icon.
                if (microLiveTableAdaptor.getItem(position) instanceof IMicroLiveX) {
                    orderImage.setVisibility(View.VISIBLE);
                } else {
                    orderImage.setVisibility(View.GONE);
                }
                setOrderImageSrc();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(microLiveTableAdaptor);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#222222"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#222222"));
        viewPager.setCurrentItem(0);

        commentDialogFram.commentListener =
                new CommentPopupWindow.SubmitCommentListener() {
                    @Override
                    public void success() {
                        newsCommentFragment.onRefresh();
                    }

                    @Override
                    public void failed() {

                    }
                };

        // A null catalog sends an empty catalog id, and guests send an empty user id.
        String catId = catalogItem != null ? catalogItem.getCatid() : "";
        NormalNewsDetailControl control = new NormalNewsDetailControl();
        String userid = "";
        if (UserInfo.getUserInfo(this).isLogin()) {
            userid = UserInfo.getUserInfo(MicroLiveDetailActivity.this).getUserid();
        }
        // Reply events are matched against this object with !=, a reference comparison. A
        // different Long holding the same number would therefore not pass.
        timeStamp = System.currentTimeMillis();
        control.getDetail(articleItem.getId(), catId, userid, timeStamp);
    }


    /**
     * Opens the full comment screen with the article. Content is cleared on the screen's own
     * article object first, not on a copy, so later getContent calls here return null.
     */
    protected void intoComment() {
        if (articleItem == null) return;
        Intent intent = new Intent();
        articleItem.setContent(null);
        intent.putExtra("data", articleItem);
        intent.setClass(this, CommentActivity.class);
        startActivity(intent);
    }

    //根据收藏状态显示相应图片
    protected void showCollectionBtnStatus(boolean flag) {
        // Loads the configured on or off icon URL into the collect button, passing the bundled
        // collected or uncollected drawable to the loader as well.
        if (flag) {
            GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().collection_button_on_icon,
                    bottomCollectionBtn, null, getResources().getDrawable(R.drawable.common_collected));
        } else {
            GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().collection_button_un_icon,
                    bottomCollectionBtn, null, getResources().getDrawable(R.drawable.common_un_collect));
        }
    }

    /**
     * Switches between the player container and the poster placeholder. It needs playerRoot and
     * placeholderView, which dealVideoType looks up.
     */
    protected void showPlayerView(boolean ishow) {
        if (ishow) {
            playerRoot.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        } else {
            playerRoot.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Presenter callback carrying the live entries. It routes by the type from the detail reply;
     * the image-type handler has an empty body.
     */
    @Override
    public void updateVideoLiveStream(List<LivesType3> array) {
        if (!TYPE_PLAYER.equals(currentType)) {//图文展示
            dealImageType();
        } else {//视频类型微直播展示
            dealVideoType(array);
        }
    }

    /**
     * Runs only once: the first non-null list sets isInit, and every later call returns at once. A
     * null list returns without setting the flag, so a later list can still initialise.
     */
    protected void dealVideoType(final List<LivesType3> array) {
        if (isInit || array == null) {
            return;
        }
        isInit = true;

        ImageView poster = Utility.findViewById(mRootView, R.id.poster);
        playerRoot = Utility.findViewById(mRootView, R.id.root_view_player);
        playerRoot.setVisibility(View.VISIBLE);
        placeholderView = Utility.findViewById(mRootView, R.id.placeholder_poster);
        final ImageView playImage = placeholderView.findViewById(R.id.placeholder_poster_play);
        View back = placeholderView.findViewById(R.id.video_back);
        back.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                finish();
            }
        });
        int resource = R.mipmap.news_play;
        playImage.setImageResource(resource);
        // Poster taps are ignored when the first entry's status equals one of two fixed literals.
        // Otherwise the player resumes, becomes visible and plays from its cache.
        placeholderView.setOnClickListener(view -> {
            if (array != null && array.size() > 0 && ("直播结束".equals(array.get(0).getLiveStatus()) ||
                    "直播预告".equals(array.get(0).getLiveStatus()))) {
                return;
            }
            player.resume_button_playstatus();
            showPlayerView(true);
            player.playCache();
        });
        // The logo prefers the first custom-style image and falls back to the article logo. It is
        // used only when no clips are loaded.
        String logo = "";
        if (articleItem.getCmsCustomStyle() != null && articleItem.getCmsCustomStyle().getImgPath() != null
                && articleItem.getCmsCustomStyle().getImgPath().size() > 0) {
            logo = articleItem.getCmsCustomStyle().getImgPath().get(0);
        } else {
            logo = articleItem.getLogo();
        }
        // Clips are loaded only into an empty adapter. An empty list, or an adapter that already
        // has clips, leads to the else branch, which shows the static poster.
        if (array != null && array.size() > 0 && itemVideoAdapter.getItemCount() == 0) {
            // An entry with a summary shows the subscribe label and lets the read layout wrap its
            // content beside it. Otherwise the label hides and the read layout fills the row.
            if (!TextUtils.isEmpty(array.get(0).getSummary())) {
                liveSubscribe.setText("顶端新闻");
                liveSubscribe.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = readLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                readLayout.setLayoutParams(layoutParams);
            } else {
                liveSubscribe.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = readLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                readLayout.setLayoutParams(layoutParams);
            }
            // player.data holds the loaded clip index, which onItemClick also sets. It is reset to
            // 0 here when auto-play is off.
            if (!isAutoPlay)
                player.data = 0;
            itemVideoAdapter.getData().clear();
            itemVideoAdapter.getData().addAll(array);
            itemVideoAdapter.notifyDataSetChanged();
            // The strip appears only for two or more clips; a single clip is loaded without a
            // picker.
            if (itemVideoAdapter.getItemCount() >= 2) {
                appfacViewId.setVisibility(View.VISIBLE);
            } else {
                appfacViewId.setVisibility(View.GONE);
            }

            final LivesType3 itemData = array.get(0);
            String imagepath = itemData.getImagepath();
            final String liveStatus = itemData.getLiveStatus();

            placeImage = placeholderView.findViewById(R.id.placeholder_poster_back);
            placeImage.setBackgroundColor(Color.BLACK);
            GlideUtils.loadUrl(imagePath, placeImage);
            poster.setBackgroundColor(Color.BLACK);
            GlideUtils.loadUrl(imagePath, poster);

            if (!TextUtils.isEmpty(liveStatus)) {
                // For replay or ended streams the sort order is flipped after 100 ms without
                // calling the web view script. Starting from the default 0, this leaves order at
                // 1.
                if (liveStatus.equals(getResources().getString(R.string.m_review))
                        || liveStatus.equals(getResources().getString(R.string.m_end))) {
                    placeImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeOrder(false);
                        }
                    }, 100);
                }
                // Trailer or ended streams with no recorded video show only the static poster,
                // with the player and play icon hidden.
                if (liveStatus.equals(getResources().getString(R.string.m_trailer))
                        || liveStatus.equals(getResources().getString(R.string.m_end))) {
                    if (!MicroLiveDetailExtKt.hasRecordedVideo(MicroLiveDetailActivity.this, itemData)) {
                        player.setVisibility(View.GONE);
                        poster.setVisibility(View.VISIBLE);
                        showPlayerView(false);
                        playImage.setVisibility(View.GONE);
                    }
                } else if (liveStatus.equals(getResources().getString(R.string.m_live))
                        || liveStatus.equals(getResources().getString(R.string.m_live1))
                        || liveStatus.equals(getResources().getString(R.string.m_live2))
                        || liveStatus.equals(getResources().getString(R.string.m_review))) {
                    /*直播或回看*/
                    showPlayerView(false);
                    if (!URLUtil.isNetworkUrl(imagepath)) {
                        isAutoPlay = true;
                    } else {
                        isAutoPlay = false;
                    }
                    // Without a video path the play icon is hidden and the poster's click handler
                    // is replaced by an empty one, so tapping does nothing.
                    if (TextUtils.isEmpty(array.get(0).getVideopath())) {
                        playImage.setVisibility(View.GONE);
                        placeholderView.setOnClickListener(view -> {
                        });
                    } else {
                        playImage.setVisibility(View.VISIBLE);
                    }
                    // Loads the first clip. Since playIndex starts at -2, this call always reaches
                    // the loading code.
                    onItemClick(0, false, itemVideoAdapter);
                }
            } else {
                // Entries with no status take the same path as live or replay streams.
                showPlayerView(false);
                if (!URLUtil.isNetworkUrl(imagepath)) {
                    isAutoPlay = true;
                } else {
                    isAutoPlay = false;
                }
                if (TextUtils.isEmpty(array.get(0).getVideopath())) {
                    playImage.setVisibility(View.GONE);
                    placeholderView.setOnClickListener(view -> {
                    });
                } else {
                    playImage.setVisibility(View.VISIBLE);
                }
                onItemClick(0, false, itemVideoAdapter);
            }

        } else {
            poster.setBackgroundColor(Color.BLACK);
            player.setVisibility(View.GONE);
            poster.setVisibility(View.VISIBLE);
            GlideUtils.loadUrl(logo, poster);
            GlideUtils.loadUrl(logo, placeImage);
            showPlayerView(false);
        }
    }


    /**
     * Loads the clip at position into the player as one standard-quality line, replacing earlier
     * media. Tapping the clip already loaded returns without reloading, and sets isAutoPlay only
     * when isshow is true. isshow marks a user tap and forces play; otherwise the stored setting
     * decides between player and poster. Example: onItemClick(0, false, ...) with auto-play off
     * loads clip 0, keeps the poster and sets playIndex to 0. A tap on clip 1 with isshow true
     * then shows the player.
     */
    @Override
    public void onItemClick(int position, boolean isshow, BaseRecyclerAdapter adapter) {//播放器列表播放点击
        showPlayerView(true);
        if (position == playIndex) {
            if (isshow) {
                isAutoPlay = true;
            }
            return;
        }
        playIndex = position;
        LivesType3 data = itemVideoAdapter.getItem(position);
        player.setErrorViewVisible(View.GONE);
        player.setvideoQualityTitleViseble(View.GONE);
        VideoPlayObj videoPlayObj = new VideoPlayObj();
        videoPlayObj.setTitle(data.getContent());
        VideoPlayObj.VideoLineItem videoLineItem = new VideoPlayObj.VideoLineItem();
        videoLineItem.setAddress(data.getVideopath());
        videoLineItem.setQuality(getString(R.string.standard_quility));
        videoPlayObj.getMediaItem().add(videoLineItem);
        player.getMediaObjs().clear();
        player.addMediaObjs(videoPlayObj);
        player.setTopControlViewVisible(View.VISIBLE);

        AppConfig appconfig = new AppConfig(this);
        isAutoPlay = appconfig.isAutoplay();
        player.setAutoPlay(isAutoPlay);
        player.showVideoTitle();
        player.setPoster(imagePath);
        GlideUtils.loadUrl(imagePath, placeImage);
        player.setCollectionBtnVisible(false);
        player.setShareBtnVisible(false);

        // A clip without a video path hides the player's center play button.
        if (TextUtils.isEmpty(data.getVideopath())) {
            player.showPlayCenterButton(false);
        } else {
            player.showPlayCenterButton(true);
        }
        // The empty listener means poster taps inside the player do nothing.
        player.setPosterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        if (isAutoPlay || isshow) {
            showPlayerView(true);
            player.setVisibility(View.VISIBLE);
            player.showLoadingView();
            if (isshow) {
                player.setAutoPlay(true);
            }
        } else {
            showPlayerView(false);
        }
        // Always true here, because one line item was added above, so playVideobj(0) starts that
        // line.
        if (videoPlayObj.getMediaItem().size() > 0) {
            player.playVideobj(0);
        }
        player.data = position;
        // Set to true after every load, so later checks see auto-play on until onItemClick reads
        // the setting again.
        isAutoPlay = true;
        // After 500 ms a script call stops H5 media in the embedded web view, when one is
        // attached, so the native player and the page do not play together.
        mRootView.postDelayed(() -> {
            //暂停播放内嵌web的h5视频
            if (microLiveWebviewFragment != null && microLiveWebviewFragment.webview != null)
                microLiveWebviewFragment.webview.loadUrl("javascript:stopH5MediaPlay()");
        }, 500);
    }

    /**
     * //其他页面停止本地音视频
     *
     * @param stop
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopNativeMedia(MJavaScriptInterface.H5CallStopNativeMedia stop) {
        // Ignores the web page's stop request when no player exists or the screen is already
        // destroyed.
        if (player != null && !isDestroyed()) {
            player.pause();
        }
    }

    @Override
    public void hideLoadingView() {
        // Needs a layout to have been inflated, since only the two init methods set loadingView.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Player listener for the video layout. It hides the title bar in fullscreen, stops other
     * audio when a clip is prepared or resumed, and enables fullscreen only once a clip is
     * prepared.
     */
    class VideoPlayerListenerImplX extends VideoPlayerListenerImpl {
        @Override
        public void ontoggleFullScreen(int data, boolean isfull) {
            super.ontoggleFullScreen(data, isfull);
            if (isfull) {
                mTitileBar.setVisibility(View.GONE);
            } else {
                mTitileBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPrepared(int index) {
            super.onPrepared(index);
            stopAudio();
            player.toggleFullScreenEnable(true);
        }

        @Override
        public void onResume(int index) {
            super.onResume(index);
            stopAudio();
        }

        @Override
        public void onpause(int index) {
            super.onpause(index);

        }
    }

    @Override
    protected void onPause() {
        // pagePause is set before the pause and cleared in onResume, marking pauses caused by
        // leaving the page.
        super.onPause();
        if (player != null) {
            player.pagePause = true;
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        // Re-queries like state and collection state every time the screen returns to the front.
        super.onResume();
        if (player != null)
            player.pagePause = false;
        if (articleItem != null) {
            LikeRefreshUtils likeRefreshUtils = LikeRefreshUtils.INSTANCE;
            likeRefreshUtils.getLikeStatus(this, articleItem.getId(), newsLikePresenter,
                    1, new View[]{likeBadgeView});
            collectionController.checkCollection();
        }
    }

    /**
     * Sticky handler for the full article; events whose otherData is not the same object as
     * timeStamp are ignored. A match replaces articleItem, updates the comment switch, spider,
     * badge, title bar and like button, and removes the sticky event so it is not delivered again
     * on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateLikeNum(ArticleItemReciver reciver) {
        if (reciver.otherData != timeStamp)
            return;
        articleItem = reciver.articleItem;
        showCommentRelativeView("1".equals(articleItem.getIsComment())); //节目是否开启评论
        appfac();
        commentBadgeView.setBadgeText("" + articleItem.getCommentCount());
        if (articleItem.getCommentCount() > 0) {
            commentBadgeView.showBadgeText(true);
        } else {
            commentBadgeView.showBadgeText(false);
        }
        decideTitileBarStyle(false, articleItem.getIsSupport(), articleItem.getSupportCount());
        EventBus.getDefault().removeStickyEvent(reciver);
        boolean support = articleItem.getTagsflag() == 1 &&
                AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction() != null
                && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction().getSupport() > 0;
        if (support) {//点赞
            newsLikePresenter.setIsSupport(articleItem.getIsSupport());
            likeBadgeView.setArticleItem(articleItem);
            likeBadgeView.setLikeNum(articleItem);
            //初始化 点赞按钮
            NewsLikePresenter.initLikes(newsLikePresenter.addLikeDataInvoke, likeBadgeView
                    , likeBadgeView.getBadgeTextView(), articleItem, this);
        }
        showLikeButtonWithConfig(support);
        if (player != null && articleItem != null)
            player.showVideoTitleInfo("");

    }

    /**
     * When the article has spider data, the spider view shows it with its push time hidden.
     * Otherwise the spider view is hidden in the video layout. The read layout ends up hidden on
     * both paths whenever it exists.
     */
    void appfac() {
        AppfacSpider appfacSpider = (AppfacSpider) findViewById(R.id.appfacSpider);
        if (appfacSpider != null && articleItem.getSpider() != null) {
            appfacSpider.setArticleItem(articleItem);
            appfacSpider.appfac(true);
            appfacSpider.goneSpiderPushTime();
            readLayout.setVisibility(View.GONE);
        } else {
            if (readLayout != null) {
                if (TYPE_PLAYER.equals(currentType) && appfacSpider != null) {
                    appfacSpider.setVisibility(View.GONE);
                }
                readLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean getBarTextColorIsDefault() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveReadsCount(ReadDataReciver reciver) {
        if (reciver.otherData != timeStamp)
            return;
        // The screen stays registered so later events such as stopNativeMedia and updateLikeNum
        // still arrive; finish unregisters it.
        if (reciver.state) {
            AnalysisUtils.readsAnalysis(this, articleItem, reciver.virtualIncrement);//阅读量统计
            readformShow = reciver.reads;
            readNumb.setVisibility(View.VISIBLE);
            readNumb.setText("" + readformShow);
            AppfacSpider appfacSpider = (AppfacSpider) findViewById(R.id.appfacSpider);
            if (appfacSpider != null)
                appfacSpider.setReads(readformShow);
            readLayout.setVisibility(View.GONE);
        } else {
            AnalysisUtils.readsAnalysis(this, articleItem, reciver.virtualIncrement);//阅读量统计
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first, and a further back closes the screen.
        if (player != null && player.isFull()) {
            player.setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows or hides the comment button and bar entry according to isShowComment, and seeds the
     * share grid's like entry with the given flag and count. It also rebinds the title bar's more
     * button to open the share grid, repeating the checks in onShareClick.
     */
    protected void decideTitileBarStyle(boolean decideTitileBarStyle, int isSupport, long supportCount) {
        if (isShowComment(articleItem)) {
            showCommentButtonWithConfig(true);
            View comment = bottomBarLayout.findViewById(R.id.linear_comment_layout);
            showView(true, comment);
            commentBadgeView.setBadgeText("" + articleItem.getCommentCount());

            commentInputView.cancelComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputComment();
                }
            });
        } else {
            showCommentButtonWithConfig(false);
            View comment = bottomBarLayout.findViewById(R.id.linear_comment_layout);
            showView(false, comment);
        }

        shareGridDataUtil.initLike(ShareGridDataUtil.Likes, isSupport, supportCount);
        View.OnClickListener shareButtonClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (articleItem != null) {
                    if (collectionController.isCollected()) {
                        shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.CancelCollection);
                    } else {
                        shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.Collection);
                    }

                    if ("0".equals(articleItem.getIsComment())) {
                        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
                    }
                }

                int primaryColor = AppFactoryGlobalConfig.getAppServerConfigInfo(v.getContext()).getMainColor();
                shareGridDataUtil.setGridItemBadgeViewColor(ShareGridDataUtil.Likes, primaryColor);
                shareGridDataUtil.initLike(ShareGridDataUtil.Likes, articleItem.getIsSupport(), articleItem.getSupportCount());
                sharePopWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
                sharePopWindow.show(mRootView);
            }
        };
        mTitlebar_MoreContainer.setOnClickListener(shareButtonClickListener);
    }

    protected void hideInputComment() {
        commentInputView.setVisibility(View.GONE);
        commentInputView.hide();
    }

    protected void dealImageType() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int
            position, long id) {
        // Share grid taps are handled by ShareGridClickUtil with the tapped position, the article,
        // the catalog and the collection controller.
        ShareGridClickUtil.ShareGridClickHandle(collectionController, shareGridDataUtil, position,
                articleItem, catalogItem,
                this, null, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the tab-row sort control and the sort icon flip the order and also update the web
        // view.
        if (id == R.id.table_image_video || id == R.id.order_image) {//排序
            changeOrder(true);
        }
    }

    /**
     * Flips order between 0 and 1; any other value is left unchanged. When the server's micro web
     * view switch is 1, the new order goes to the web view by script, but only if changeWebview is
     * true. Otherwise an event is posted to the tab pages carrying true for descending (order 0).
     * Example: order 0 becomes 1 and the event carries false.
     */
    private void changeOrder(boolean changeWebview) {
        if (order == 0) {
            order = 1;
        } else if (order == 1) {
            order = 0;
        }
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(this).open_micro_webview == 1) {
            if (changeWebview && microLiveWebviewFragment != null)
                microLiveWebviewFragment.callOrderJS(order);
        } else {
            ChangeMicroLiveDetailOrderEvent orderEvent = new ChangeMicroLiveDetailOrderEvent();
            orderEvent.setData(order == 0);
            EventBus.getDefault().post(orderEvent);
        }
        setOrderImageSrc();
    }

    /**
     * Icon choice follows order: 0 maps to the up arrow, and any other value to the down arrow.
     */
    protected void setOrderImageSrc() {
        if (order == 0) {//降序
            orderImage.setImageResource(R.drawable.text_image_order_up);
        } else {//升序
            orderImage.setImageResource(R.drawable.text_image_order_down);
        }
    }

    @Override
    public void errorCall() {

    }

    @Override
    public void onCollectionStatus(boolean isCollected) {
        // All three collection callbacks re-enable the collect button disabled in onCollectClick;
        // only the status and success callbacks update its icon.
        bottomCollectionBtn.setEnabled(true);
        showCollectionBtnStatus(isCollected);
    }

    @Override
    public void onCollectionOk(boolean isCollection, String text) {
        bottomCollectionBtn.setEnabled(true);
        showCollectionBtnStatus(isCollection);
    }

    @Override
    public void onCollectionErr(String text) {
        bottomCollectionBtn.setEnabled(true);
    }

    /**
     * Stops both audio services, then sends HideAction through LocalBroadcastManager, which
     * delivers it only within this app's process.
     */
    protected void stopAudio() {
        stopPlay();
        stopLive();

        Intent intent = new Intent();
        intent.setAction("HideAction");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void destory() {
        if (itemVideoAdapter != null) {
            microLiveTableAdaptor.removeAllItem();
            itemVideoAdapter.getData().clear();
            itemVideoAdapter.setData(null);
            itemVideoAdapter = null;

        }
    }

    @Override
    MicroLivePrestener createPresenter() {
        return new MicroLivePrestener(this);
    }

    @Override
    protected void onLikeClick() {

    }
}
