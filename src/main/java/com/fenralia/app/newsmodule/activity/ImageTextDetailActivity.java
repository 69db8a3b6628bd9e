/*
 * Shows one image-text news article: onCreate builds the catalog and article either from a
 * deep-link URI's query parameters or from intent extras, binds the views, and getNewsData swaps
 * in a fresh ImageTextDetailFragment that carries the article and catalog as arguments. Loaded
 * results come back as EventBus events: success replaces the article and refreshes the comment
 * badge, like data, like button and read-aloud entry, while fault shows a network or no-content
 * state view. The activity is registered on the bus in onCreate and onResume and unregistered in
 * onPause and finish, so bus events reach it only while it is in the foreground. Share,
 * collection, payment, font size and read-aloud controls all read and update the same shared
 * articleItem.
 */
package com.fenralia.app.newsmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.xiaogegechen.library.TrackView2;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.FontResizeView;
import com.fenralia.app.assembly.views.LikeBadgeView;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.interfaces.InterfaceCommentSet;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.imagetext.ImageTextDetailFragment;
import com.fenralia.app.newsmodule.fragment.imagetext.ScrollNewsEvent;
import com.fenralia.app.newsmodule.pay.NormalPayUtil;
import com.fenralia.app.newsmodule.pay.PaidContentListener;
import com.fenralia.app.newsmodule.pay.PaidMetas;
import com.fenralia.app.newsmodule.pay.PayAmountListener;
import com.fenralia.app.newsmodule.pay.PayContentResultRefreshListener;
import com.fenralia.app.newsmodule.utils.BehaviorInvoker;
import com.fenralia.app.newsmodule.utils.CollectionController;
import com.fenralia.app.newsmodule.utils.DisplayCutoutManager;
import com.fenralia.app.newsmodule.utils.SBShareUtils;
import com.fenralia.app.newsmodule.utils.ShareGridClickUtil;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.newsmodule.utils.read.ReadNewsObject;
import com.fenralia.app.newsmodule.view.CommentInputView;
import com.fenralia.app.newsmodule.view.FontResizeDialog;
import com.fenralia.app.newsmodule.view.PosterShareGridPop;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.PosterShareBean;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.share.utils.ShareGridDataUtil;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.app.style.ssp.bean.OnVideoFull;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Besides the detail page itself, the activity is the share grid's item-click listener, the
 * comment-count sink, the collection controller's status listener, the paid-content refresh target
 * and the font-size change listener.
 */
public class ImageTextDetailActivity extends StyleSetActivity implements
        AdapterView.OnItemClickListener,
        InterfaceCommentSet, CollectionController.CollectStatusListener, PayContentResultRefreshListener, FontResizeView.OnFontChangeListener {
    FontResizeDialog fontResizeDialog;
    private CollectionController collectionController;
    ImageTextDetailFragment imageTextDetailFragment;
    FragmentManager manager;
    FragmentTransaction transaction;
    TrackView2 playView;
    String article_id, navigate_id;
    ImageView img_news, img_close, img_btn_play, click_img, load_news;
    LinearLayout layout_control;
    protected PosterShareGridPop sharePopWindow;
    protected SBShareUtils shareGridDataUtil;
    protected Set<ArticleItem> articleItemsTask = new HashSet<ArticleItem>();
    ViewGroup paySeeMoreLayout;
    TextView playHowMuch, tvPayTips, tvVipPayHowMuch;
    /**
     * Holds the creation time in milliseconds until onDestroy turns it into the number of seconds
     * the page was open.
     */
    private long viewTime = System.currentTimeMillis();
    protected CommentInputView commentInputView;
    CatalogItem catalogItem;
    private String catId;
    private CatalogItem originalCatalogItem;
    private GifImageView readPlayView;
    private View readNews;
    /**
     * Kept so that the same listener object can later be removed from the shared ReadNewsObject
     * player, in initReadNews before a new one is added and in onDestroy.
     */
    private ReadNewsObject.PlayerStatusListener playerStatusListener;
    /**
     * Set by ontoggleFullScreen; while true, onTouch leaves the comment bar alone.
     */
    boolean isFullScreen = false;

    /**
     * Created in intPayViews, which runs inside initViewChildren, so it exists before the first
     * getNewsData call registers the amount listener that uses it.
     */
    NormalPayUtil normalPayUtil;
    public LikeBadgeView  getLikeBadgeView(){
        return  likeBadgeView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout.setSupportSwipe(false);
        // Registration comes before any loading so that the ArticleItemReciver result posted for
        // this page can reach success.
        EventBus.getDefault().register(this);

        // A deep link carries only the article id, title and catalog name; every other field comes
        // from the extras fallback below or from the later server result.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String aid = uri.getQueryParameter("articleid");
            String title = uri.getQueryParameter("title");
            String cname = uri.getQueryParameter("cname");
            String contentTag = uri.getQueryParameter("tag");
            catalogItem = new CatalogItem();
            catalogItem.setCatname(cname);

            articleItem = new ArticleItem();
            // The title is set before the id, so a non-numeric articleid makes Long.valueOf throw,
            // the exception is swallowed, and the item keeps its title with no id.
            try {
                articleItem.setTitle(title);
                if (!TextUtils.isEmpty(aid)) {
                    articleItem.setId(Long.valueOf(aid));
                }
            } catch (Exception ex) {
            }
        } else {
            article_id = getIntent().getStringExtra("article_id");
            navigate_id = getIntent().getStringExtra("navigate_id");
            // Both fields read the same extra: catalogItem is changed just below, while
            // originalCatalogItem is what getNewsData passes to the fragment.
            catalogItem = getIntent().getParcelableExtra("catalog");
            originalCatalogItem = getIntent().getParcelableExtra("catalog");
            if (catalogItem == null) {
                catalogItem = new CatalogItem();
                catalogItem.setCatalog_type(getIntent().getStringExtra("category"));
                catalogItem.setCatid(navigate_id);
            }
            // Saves the incoming catid before the lines below overwrite it with navigate_id;
            // getNewsData puts this saved value back.
            catId=catalogItem.getCatid();
            articleItem = getIntent().getParcelableExtra("data");
        }

        if (catalogItem == null) {
            catalogItem = new CatalogItem();
        }
        // These two lines run on both paths, so a deep link, which has no extras, leaves the
        // catalog type and catid as whatever the missing extras return.
        catalogItem.setCatalog_type(getIntent().getStringExtra("category"));
        catalogItem.setCatid(navigate_id);

        // Neither source produced an item, so one is assembled from individual extras; article_id
        // must be numeric here, because the Long.valueOf call has no try block around it.
        if (articleItem == null) {
            articleItem = new ArticleItem();
            articleItem.setId(Long.valueOf(""+article_id));
            articleItem.setSummary(getIntent().getStringExtra("summary"));
            articleItem.setTitle(getIntent().getStringExtra("title"));
            articleItem.setUrl(getIntent().getStringExtra("url"));
            articleItem.setIsAdvertisement(getIntent().getIntExtra("isAdvertisement", 0));
            articleItem.setIsBarrage(getIntent().getIntExtra("isBarrage", 0));
            articleItem.setReferSourceID(getIntent().getStringExtra("ReferSourceID"));
            articleItem.setIsComment(getIntent().getStringExtra("isComment"));
        }


        // The order matters: initViewChildren binds commentInputView, load_news and creates
        // normalPayUtil, all of which getNewsData uses right away.
        initViewChildren();
        onPageStart();
        getNewsData();


        mTitlebar_MoreContainer.setVisibility(View.VISIBLE);
        // A successful comment submission collapses the input back to the bottom bar; a failure
        // leaves the input open.
        commentInputView.commentListener = new CommentInputView.SubmitCommentListener() {
            @Override
            public void success() {
                hideInputComment();
            }

            @Override
            public void failed() {

            }
        };
        // Like state starts at zero likes and not liked until success supplies the server values.
        decideTitileBarStyle(true, 0, 0);
        setNewsTitle();
        // Built only after both the catalog and the article exist; onResume calls checkCollection
        // on it, which is safe because onCreate always runs first.
        collectionController = new CollectionController(this, catalogItem, articleItem, this);
        showPageTransition();
        new DisplayCutoutManager(this).set(1);
        // The like button appears only when the article's tagsflag is 1 and the server config has
        // an other-function entry whose support value is above zero; success repeats this check
        // against the refreshed article.
        showLikeButtonWithConfig(articleItem.getTagsflag() == 1 && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction() != null
                && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction().getSupport() > 0);//点赞按钮显示
        setCustomIcom();//自定义彩色主题色图标
        initReadNews();
    }

    @Override
    protected  void renderTitleBarIconColor(){

        // Forces a fixed look on the title bar: black back and more icons on a white background,
        // whatever theme colours the base class would apply.
        if(likeBadgeView != null){
            likeBadgeView.setBadgeTextBgColor(0);
        }

        if(mTop_back != null){
            mTop_back.setTint(Color.BLACK,Color.BLACK);
        }
        if(mTitlebar_More != null){
            mTitlebar_More.setTint(Color.BLACK,Color.BLACK);
        }
        if(mTitileBar != null){
            mTitileBar.setBackgroundColor(Color.WHITE);
        }
    }
    @Override
    protected void onCommentClick() {
        intoComment();
    }

    @Override
    protected void onLikeClick() {

    }


    @Override
    protected void onShareClick() {
        // Opening the share popup a second time while it is showing is ignored, so the grid data
        // is not rebuilt under an open popup.
        if (sharePopWindow.isShowing()) {
            return;
        }
        sharePopWindow.setPosterShareMode(false);

        // The grid is rebuilt from the base set on every open, so items removed for poster mode in
        // onItemClick come back the next time.
        shareGridDataUtil.initBaseShareGridData(this);
        shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
        // The outer if has no braces, so it guards only this collection-label if/else.
        if (articleItem != null)
            if (collectionController.isCollected()) {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.CancelCollection);
            } else {
                shareGridDataUtil.setGridItemLable(ShareGridDataUtil.Collection, ShareGridDataUtil.Collection);
            }
        int color = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getMainColor();
        shareGridDataUtil.setGridItemBadgeViewColor(ShareGridDataUtil.Likes, color);
        PosterShareBean posterShareBean = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShare_poster();
        // When server config enables posters, any existing poster item is removed and added again
        // so it appears only once, and clickDismiss is turned off so that tapping the poster item
        // can switch the popup into poster mode instead of closing it.
        if (posterShareBean != null && posterShareBean.is_poster == 1) {
            shareGridDataUtil.removeGridItem(SBShareUtils.SharePoster);
            shareGridDataUtil.addPosterShareItem();
            sharePopWindow.clickDismiss = false;
        }


        // Like state is read from the current article so the grid shows the latest like flag and
        // count.
        shareGridDataUtil.initLike(ShareGridDataUtil.Likes, articleItem.getIsSupport(), articleItem.getSupportCount());
        sharePopWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);


        sharePopWindow.show(mRootView);
    }

    @Override
    protected void onCollectClick() {
        // The button stays disabled until onCollectionStatus, onCollectionOk or onCollectionErr
        // re-enables it, which blocks a second tap while a request is in flight.
        bottomCollectionBtn.setEnabled(false);
        collectionController.collection();
    }

    private void collectShouJi() {
        // The body is built once and reused; only the action type and action value change between
        // calls.
        if (collectionBody == null) {
            collectionBody = new CollectionBody(ImageTextDetailActivity.this);
            collectionBody.item_type = "article";
            collectionBody.item_id = String.valueOf(articleItem.getId());
            collectionBody.content_location = "CL001";
            collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id;
        }

        // The action is the opposite of the current state: a collected article sends discollect,
        // otherwise collect.
        boolean now_sc_status = collectionController.isCollected;

        if (now_sc_status) {
            collectionBody.action_type = "discollect";
            collectionBody.action_value = "取消收藏";
        } else {
            collectionBody.action_type = "collect";
            collectionBody.action_value = "收藏";
        }

        // The outcome is only logged; it does not change the button or the collection controller.
        CollectTools.Companion.collectBehavior(ImageTextDetailActivity.this, collectionBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String action_value) {
                Log.e(TAG, "shouji collect:" + action_value);
            }

            @Override
            public void onFail() {
                Log.e(TAG, "shouji collect: failed");
            }
        });
    }


    @Override
    protected void onLetMeSayClick() {

        if (UserInfo.isLogin(this)) {
            // The question screen is started through reflection by class name, with an empty first
            // argument followed by the article title, id as an int, and type.
            Reflect.on("com.fenralia.app.answer.activity.AddQuestionActivity")
                    .call("startActivity", this,
                            ""
                            , articleItem.getTitle(), (int) articleItem.getId(), articleItem.getType());
        } else {
            LoginUtils.invokeLogin(this);
        }
    }

    protected void setNewsTitle() {


        // The server's base value picks the title source: 0 uses the frame title, 1 the catalog
        // name, 2 the article title and 3 an empty title; any other value leaves the title
        // unchanged.
        int titileType = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getBase();
        if (titileType == 0) {
            //以栏目,出框,标题为主
            setFrameTypeTitle();
        } else if (titileType == 1) {
            //以分类为主
            setTitle(null != catalogItem ? catalogItem.getCatname() : "");
        } else if (titileType == 2) {
            setTitle(null != articleItem ? articleItem.getTitle() : "");
        } else if (titileType == 3) {
            setTitle("");
        }
    }

    /**
     * Whatever text is passed in, the base class is always given an empty string, so the branches
     * in setNewsTitle that call setTitle all end with an empty title.
     */
    public void setTitle(String str) {
        super.setTitle("");
    }


    @Override
    public int getStatusBarColor() {
        // Transparent while the fragment reports full screen, so the status bar does not cover
        // full-screen content; white otherwise.
        if (imageTextDetailFragment != null && imageTextDetailFragment.isFullScreen()) {
            //全屏
            return Color.TRANSPARENT;
        } else {
            return Color.WHITE;
        }
    }


    @Override
    protected boolean openTitleBarSetting() {
        return true;
    }

    @Override
    protected boolean needLoadTopSecondBgSkin() {
        return super.subClassgetNeedTopSecondBgSkin();
    }

    @Override
    protected void onDestroy() {
        if (imageTextDetailFragment != null) {
            imageTextDetailFragment.clearWebView();
        }
        // Integer division by 1000 drops milliseconds, for example 95400 ms open gives 95 seconds,
        // which is then passed to onPageStop.
        viewTime = (System.currentTimeMillis() - viewTime) / 1000;
        onPageStop((int) viewTime);
        // The read-aloud player is shared, so its listener must be removed here or the player
        // keeps calling back into a destroyed page.
        if (playerStatusListener != null) {
            ReadNewsObject.Companion.getInstance(this).removeListener(playerStatusListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means bus events posted while another screen is on top are not
        // delivered; onResume registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected AppFactoryGlobalConfig.ServerAppConfigInfo.NavigateBarStyle getNewsDetailNavigateBarStyle() {
        return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getImgtxtNewsBar();//图文的底部设置
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_normalnews_content;//图文主题
    }

    protected void getNewsData() {

        // The comment input and like badge are pointed at the current article before the fragment
        // is rebuilt, so they stay in sync on reloads from login or from a retry.
        commentInputView.articleItem = articleItem;
        likeBadgeView.setArticleItem(articleItem);
        likeBadgeView.setLikeNum(articleItem);

        // The old fragment is kept so the same transaction can remove it while the new one takes
        // the container.
        ImageTextDetailFragment tempImageTextFgmt = imageTextDetailFragment;
        imageTextDetailFragment = new ImageTextDetailFragment();
        imageTextDetailFragment.setAmountListener(new PayAmountListener() {
            @Override
            public void amount(boolean showPayuBool, String payAmount, String vipPayAmount) {
                // The pay tips text is updated only when the article has non-empty tips, so
                // earlier text stays otherwise.
                if (articleItem != null && !TextUtils.isEmpty(articleItem.getPay_tips())) {
                    tvPayTips.setText(articleItem.getPay_tips());
                }

                // The fragment decides whether payment is needed: if it is, normalPayUtil picks
                // which pay view to show for this article; if not, the paid state is shown.
                if (showPayuBool) {
                    normalPayUtil.judgeShowPayView(articleItem);
                } else {
                    normalPayUtil.showPaidView();
                }
            }
        });
        Bundle bundle = new Bundle();
        // Restores the catid saved in onCreate, which the navigate_id overwrite had replaced.
        if (!TextUtils.isEmpty(catId)) {
            catalogItem.setCatid(catId);
        }
        bundle.putParcelable("data", articleItem);
        // The fragment gets the catalog exactly as it arrived in the extras, not the adjusted
        // catalogItem; on the deep-link path this is null.
        bundle.putParcelable("catalog", originalCatalogItem);
        imageTextDetailFragment.setArguments(bundle);

        try {
            manager = getSupportFragmentManager();
            transaction = manager.beginTransaction();
            transaction.replace(R.id.detailContentContainer, imageTextDetailFragment);
            if (tempImageTextFgmt != null) {
                transaction.remove(tempImageTextFgmt);
            }
            load_news.setVisibility(View.GONE);
            // commitAllowingStateLoss lets this run even after the activity state is saved, for
            // example when a login event triggers a reload; any exception in the transaction is
            // swallowed and the old fragment stays.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollNews(ScrollNewsEvent event) {
        //    判断是否返回顶部
        if (event.gotoTop) {
            // Both branches hide the control layout, so any scroll event, toward the top or not,
            // leaves it hidden.
            layout_control.setVisibility(View.GONE);
        } else {
            layout_control.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onTouch(MotionEvent event) {

        if (isFullScreen) {
            return false;
        }

        // The string "0" means comments are off; the comment area is hidden, and hideInputComment
        // then closes any open input.
        if ("0".equals(articleItem.getIsComment())) {
            showCommentRelativeView(false);
            showView(false, bottomBarLayout.findViewById(R.id.linear_comment_layout));
        }
        hideInputComment();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ontoggleFullScreen(Boolean event) {
        // Stored so that onTouch can ignore touch events while content is full screen.
        isFullScreen = event;
        if (event) {

            // The title bar is hidden only when the server's content_show is "1", and shown again
            // on leaving full screen unless the configuration hides it. The bottom bar is hidden
            // whenever the page goes full screen.
            if ("1".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_show())) {
                mTitileBar.setVisibility(View.GONE);
                hideInputComment();
            }
            bottomBarLayout.setVisibility(View.GONE);
        } else {
            if (titleBarIsOpen && "1".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_show())) {
                mTitileBar.setVisibility(View.VISIBLE);
            }
            bottomBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A reload happens only when the user is logged in after the event, so content that
        // depends on the user, such as paid parts, is fetched again.
        if (UserInfo.getUserInfo(this).isLogin()) {
            getNewsData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(ArticleItemReciver reciver) {
        load_news.setVisibility(View.GONE);
        // A false state or a missing item is treated like a network failure through fault(null).
        if (!reciver.state || reciver.articleItem == null) {
            fault(null);
            return;
        }
        // Items with fromComponent set to 1 keep their current title instead of having it
        // recomputed.
        if (articleItem.getFromComponent() != 1) {
            setNewsTitle();
        }
        // The audio list is copied from the old item before it is replaced, and only when that
        // item had a text_audio_url. It is then attached to the server item, so the read-aloud
        // list survives the refresh. Otherwise the new item keeps its own list, or gets an empty
        // list when it has none.
        List<String> audioUrl = new ArrayList<>();
        // Example: the old item has a text_audio_url and the list [a, b], and the server item has
        // no list, so the new item gets [a, b]. If the old item had no text_audio_url and the
        // server item has [c], the new item keeps [c]; if the server item has no list either, it
        // gets an empty list.
        if (!TextUtils.isEmpty(articleItem.text_audio_url)) {
            if (articleItem.getAudioUrlList() != null) {
                audioUrl.addAll(articleItem.getAudioUrlList());
            }
        }
        articleItem = reciver.articleItem;
        if (!audioUrl.isEmpty() || articleItem.getAudioUrlList() == null) {
            articleItem.setAudioUrlList(audioUrl);
        }
        commentInputView.articleItem = articleItem;
        // The comment badge and share-grid like state are now driven by the server's support flag
        // and count.
        decideTitileBarStyle(false, reciver.articleItem.getIsSupport(), reciver.articleItem.getSupportCount());
        // The read is reported once per successful load.
        pushBehavior();

        showLikeButtonWithConfig(articleItem.getTagsflag() == 1 && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction() != null
                && AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction().getSupport() > 0);
        // Runs again because the server item may have a different text_audio_url, which changes
        // whether the read-aloud entry is shown.
        initReadNews();
    }

    public void fault(Object object) {
        load_news.setVisibility(View.GONE);
        Log.d(TAG, "fault" + object);
        // The comment area and like data are still set from the current article, so the bottom bar
        // matches whatever was loaded before the failure.
        decideTitileBarStyle(false, articleItem.getIsSupport(), articleItem.getSupportCount());
        // A null argument means no usable data, shown as a network error; any non-null object is
        // shown as no content.
        if (object == null) {
            showStateView("network", false);
        } else {
            showStateView("noContent", false);
        }
    }

    protected void initViewChildren() {
        this.playView = (TrackView2) this.findViewById(R.id.plat_view);
        this.playView.setJustLeft(true);
        this.img_news = (ImageView) this.findViewById(R.id.img_news);
        this.layout_control = (LinearLayout) this.findViewById(R.id.layout_control);
        this.img_btn_play = (ImageView) this.findViewById(R.id.img_btn_play);
        this.img_close = (ImageView) this.findViewById(R.id.img_close);
        this.click_img = (ImageView) this.findViewById(R.id.click_img);
        readPlayView = findViewById(R.id.mReadPlayView);
        readNews = findViewById(R.id.readNews);
        loadingView = Utility.findViewById(mRootView, R.id.mLoadingView);
        initStateView();
        load_news = (ImageView) Utility.findViewById(mRootView, R.id.load_news);
        // Tapping the state view retries only when it is not already in the loading state, so
        // repeated taps do not start parallel loads.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"loading".equals(currentState)) {
                    showStateView("loading", false);
                    getNewsData();
                }
            }
        });

        // The cast assumes the loading view sits in a RelativeLayout; the rule moves it below the
        // title bar so the bar stays usable during errors.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.mTitileBar);
        loadingView.setLayoutParams(lp);


        sharePopWindow = new PosterShareGridPop(this);
        // Share grid taps go to this activity's onItemClick.
        sharePopWindow.setShareGirdListener(this);
        shareGridDataUtil = new SBShareUtils();

        mTitlebar_name = findViewById(R.id.mTitlebar_name);

        // Disabled until the collection controller reports the real state through the status
        // callbacks.
        bottomCollectionBtn.setEnabled(false);
        commentInputView = (CommentInputView) Utility.findViewById(mRootView, R.id.commentInputView);


        // Must run last here, after the shared views exist, because normalPayUtil is created
        // inside it and getNewsData needs it.
        intPayViews();

    }

    // 文稿配置了语音地址时显示语音播报入口
    private void initReadNews() {
        // Everything below depends on text_audio_url; without it the entry is hidden and tapping
        // it only shows a toast.
        if (!TextUtils.isEmpty(articleItem.text_audio_url)) {

            readNews.setVisibility(View.VISIBLE);

            readPlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The play icon toggles the shared player's checkbox instead of calling play
                    // or pause directly, so the player's own checkbox handling decides the action.
                    ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getMPlayCheckBox().setChecked(
                            !ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getMPlayCheckBox().isChecked()
                    );
                }

            });
            // Removing the earlier listener before adding a new one keeps a reload from leaving
            // two listeners on the shared player.
            if (playerStatusListener != null) {
                ReadNewsObject.Companion.getInstance(this).removeListener(playerStatusListener);
            }
            playerStatusListener = new ReadNewsObject.PlayerStatusListener() {
                @Override
                public void onAudioComplete() {

                    if (ImageTextDetailActivity.this == null) {
                        return;
                    }

                    if (readPlayView != null) {
                        // When reading ends, the start entry is shown again so the user can play
                        // once more.
                        readNews.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAudioRePlay() {
                    showPlayViews();
                }

                @Override
                public void onAudioPause() {
                    if (ImageTextDetailActivity.this == null) {
                        return;
                    }

                    // The player is shared across pages, so the icon changes only when the article
                    // being played has the same id as this page's article.
                    if (ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getArticle() != null &&
                            ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getArticle().getId() == articleItem.getId()) {
                        if (readPlayView != null) {
                            readPlayView.setImageResource(R.drawable.media_icon);
                        }
                    }
                }

                @Override
                public void onAudioResume() {
                    if (ImageTextDetailActivity.this == null) {
                        return;
                    }
                    if (ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getArticle() != null &&
                            ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).getArticle().getId() == articleItem.getId()) {
                        if (readPlayView != null) {
                            readPlayView.setImageResource(R.drawable.icon_music_play);
                        }
                    }
                }

                @Override
                public void onTimeProgress(int currentDuration, int duration) {

                }
            };
            // initReadNews runs from onCreate and again from each success(); the page's earlier
            // listener is taken off above, and onDestroy takes off the last one.
            ReadNewsObject.Companion.getInstance(this).addListener(playerStatusListener);
            // Entering a page whose article is already playing and not finished shows the play
            // control at once, with the pause or play icon matching the player's state, instead of
            // the start entry.
            if (ReadNewsObject.Companion.getInstance(this).getArticle() != null &&
                    ReadNewsObject.Companion.getInstance(this).getArticle().getId() == articleItem.getId() && !ReadNewsObject.Companion.getInstance(this).isCompleted()) {
                readNews.setVisibility(View.GONE);
                readPlayView.setVisibility(View.VISIBLE);
                if (ReadNewsObject.Companion.getInstance(this).isPause()) {
                    readPlayView.setImageResource(R.drawable.media_icon);
                } else {
                    readPlayView.setImageResource(R.drawable.icon_music_play);
                }
            }
            readNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reading starts right away when PermissionUtils reports the permission;
                    // otherwise it is requested and reading starts only if the result is granted,
                    // and a refusal does nothing.
                    if (PermissionUtils.checkPermission(ImageTextDetailActivity.this)) {
                        startReadNews();
                    } else {
                        PermissionUtils.requestPermission(ImageTextDetailActivity.this, new OnPermissionResult() {
                            @Override
                            public void permissionResult(boolean b) {
                                if (b) {
                                    startReadNews();
                                }
                            }
                        });
                    }

                }
            });
        } else {
            readNews.setVisibility(View.GONE);
            readNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.show(ImageTextDetailActivity.this, "未配置语音播报");
                }
            });
            Log.e("wywywy", "文稿的语音地址未配置");
        }

    }

    private void startReadNews() {
        // The order matters: the completed flag is cleared and the article is set before show and
        // play, so the player starts with this article and is not treated as finished.
        ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).setCompleted(false);
        ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).setArticleItem(articleItem);
        ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).show();
        ReadNewsObject.Companion.getInstance(ImageTextDetailActivity.this).play();
        showPlayViews();
    }

    private void showPlayViews() {
        readNews.setVisibility(View.GONE);
        readPlayView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void toggleTitleBar(boolean b) {
        super.toggleTitleBar(b);
        if (b) {
            // The text-size control is hidden in both branches, so the dialog listener set here is
            // reached only if other code makes the control visible.
            textSizeCtl.setVisibility(View.GONE);
            textSizeCtl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created on first use and reused afterwards; the activity is
                    // passed as its font-change listener.
                    if (fontResizeDialog == null) {
                        fontResizeDialog = new FontResizeDialog(ImageTextDetailActivity.this, ImageTextDetailActivity.this);
                    }
                    fontResizeDialog.show();
                }
            });
        } else {
            textSizeCtl.setVisibility(View.GONE);
        }
    }

    /**
     * The init flag is not read; islike and counter feed only the share grid's like item.
     */
    protected void decideTitileBarStyle(boolean init, int islike, long counter) {

        if (isShowComment(articleItem)) {
            showCommentRelativeView(true);
            showView(true, bottomBarLayout.findViewById(R.id.linear_comment_layout));
            commentBadgeView.setBadgeText(articleItem.getCommentCount() + "");
            // The badge text is always set, but it is made visible only for a positive count; a
            // zero count does not hide a badge that is already showing.
            if (articleItem.getCommentCount() > 0) {
                commentBadgeView.showBadgeText(true);
            }
        } else {
            showCommentRelativeView(false);
            showView(false, bottomBarLayout.findViewById(R.id.linear_comment_layout));
        }

        shareGridDataUtil.initLike(ShareGridDataUtil.Likes, islike, counter);
    }

    @Override
    protected void moreClicked() {
        super.moreClicked();
        this.onShareClick();
    }

    protected void showCollectionBtnStatus(boolean collected) {
        if (collected) {
            // Each state loads an icon URL from the style config and falls back to the bundled
            // drawable when the URL cannot be loaded.
            GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().collection_button_on_icon, bottomCollectionBtn, null, getResources().getDrawable(R.drawable.common_collected));
        } else {
            GlideUtils.loadUrl(newsDetailStyleConfig.getShowIcon().collection_button_un_icon, bottomCollectionBtn, null, getResources().getDrawable(R.drawable.common_un_collect));
        }
    }


    protected void hideInputComment() {
        // The comment area is shown again only if the article allows comments; either way the
        // input view is both set to GONE and hidden through its own hide call.
        if (isShowComment(articleItem)) {
            showCommentRelativeView(true);
            showView(true, bottomBarLayout.findViewById(R.id.linear_comment_layout));
        } else {
            showCommentRelativeView(false);
            showView(false, bottomBarLayout.findViewById(R.id.linear_comment_layout));
        }

        commentInputView.setVisibility(View.GONE);
        commentInputView.hide();
    }

    protected void intoComment() {
        Intent intent = new Intent();
        // The content is cleared on the page's own article object, not on a copy, so this page's
        // item keeps no content after it opens the comment screen.
        articleItem.setContent(null);
        intent.putExtra("data", articleItem);
        intent.setClass(ImageTextDetailActivity.this, CommentActivity.class);
        startActivity( intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12135 with data whose buyVip flag is true re-runs the pay view check;
        // every result, whatever its code, is then also passed to the share control.
        if (requestCode == 12135 && data != null) {
            boolean buyVip = data.getBooleanExtra("buyVip", false);
            if (buyVip) {
                normalPayUtil.judgeShowPayView(articleItem);
            }
        }
        SocialShareControl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        boolean consumeEvent = false;
        // The fragment is asked first, and it is still asked even when the share popup is open;
        // either one handling Back keeps the activity open.
        consumeEvent = imageTextDetailFragment != null && imageTextDetailFragment.onBackPressed();
        if (sharePopWindow.isShowing()) {
            sharePopWindow.dismiss();
            consumeEvent = true;
        }
        if (consumeEvent) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up collection changes made on other screens; the result
        // arrives through the status callbacks.
        collectionController.checkCollection();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFull(OnVideoFull onVideoFull) {
        // The bottom back bar is looked up on each event and is hidden while a video is full
        // screen; if the layout has no such view, nothing happens.
        View LayoutControl = findViewById(R.id.linear_news_bottom_back_bar);
        if (LayoutControl != null)
            if (onVideoFull.isFull()) {
                LayoutControl.setVisibility(View.GONE);
            } else {
                LayoutControl.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish, while the activity still exists: unregister from the
        // bus, tear down the comment input and dialog, and remove the fragment.
        super.finish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (commentInputView != null) {
            commentInputView.destory();
        }
        if (articleItem != null) {
            if (commentDialogFram!=null) {
                commentDialogFram.dismiss();
                commentDialogFram.destory();
            }
        }
        if (imageTextDetailFragment != null) {
            // The removal is committed allowing state loss because finish can be called after the
            // state is saved; failures are ignored.
            try {
                manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.remove(imageTextDetailFragment);
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
        transaction= null;
        manager= null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Tapping the poster item turns the popup into poster mode: non-share items are stripped,
        // a save-image item is added, the poster data is loaded for this article, and the popup
        // stays open because onShareClick turned clickDismiss off.
        if (SBShareUtils.SharePoster.equals(shareGridDataUtil.BaseShareGridData.get(position).label)) {
            shareGridDataUtil.removeGridItem(SBShareUtils.SharePoster);
            shareGridDataUtil.removeGridItem(ShareGridDataUtil.Comment);
            shareGridDataUtil.removeGridItem(SBShareUtils.CopyLink);
            shareGridDataUtil.removeGridItem(SBShareUtils.Collection);
            shareGridDataUtil.removeGridItem(SBShareUtils.CancelCollection);
            shareGridDataUtil.removeGridItem(SBShareUtils.Likes);
            shareGridDataUtil.addSavePosterImage();
            sharePopWindow.setShareGridAdaptorData(shareGridDataUtil.BaseShareGridData);
            sharePopWindow.updateData(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShare_poster(), articleItem);
            sharePopWindow.setPosterShareMode(true);
        } else if (sharePopWindow.isPosterShareMode()) {
            if (SBShareUtils.Save2Phone.equals(shareGridDataUtil.BaseShareGridData.get(position).label)) {
                sharePopWindow.saveImage();
            } else {
                sharePopWindow.shareImage(ShareGridClickUtil.shareMediaMap.get(shareGridDataUtil.BaseShareGridData.get(position).label), shareGridDataUtil.BaseShareGridData.get(position).resId + "");
            }
        } else {
            // Normal mode closes the popup and passes the tap to the shared handler, with the
            // fragment's like presenter when the fragment exists.
            sharePopWindow.dismiss();
            ShareGridClickUtil.ShareGridClickHandle(collectionController, shareGridDataUtil, position, articleItem, catalogItem, this, imageTextDetailFragment != null ? imageTextDetailFragment.newsLikePresenter : null, this);
        }
    }

    protected void intoLogin(Context context) {
        // The please-login toast is shown before the login screen opens.
        ToastUtil.show(context, R.string.please_login);
        LoginUtils.invokeLogin(context);
    }

    protected void pushBehavior() {
        //用户行为采集
        BehaviorInvoker behaviorInvoker = new BehaviorInvoker(null);
        behaviorInvoker.readStatistics(this, articleItem.getId());
    }

    @Override
    public void setCommmentNum(long commentCount) {
        // A positive count shows the new number; otherwise the badge is hidden.
        if (commentCount <= 0) {
            commentBadgeView.showBadgeText(false);
        } else {
            commentBadgeView.setBadgeText(commentCount + "");
            commentBadgeView.showBadgeText(true);
        }
    }

    @Override
    public void onCollectionStatus(boolean collectionStatus) {
        // Each of the three callbacks re-enables the button disabled in onCollectClick; only the
        // two success callbacks change the icon, so an error keeps the old one.
        bottomCollectionBtn.setEnabled(true);
        showCollectionBtnStatus(collectionStatus);
    }

    @Override
    public void onCollectionOk(boolean collectionStatus, String okStr) {
        bottomCollectionBtn.setEnabled(true);
        showCollectionBtnStatus(collectionStatus);
    }

    @Override
    public void onCollectionErr(String errStr) {
        bottomCollectionBtn.setEnabled(true);
    }

    private void intPayViews() {
        tvPayTips = (TextView) findViewById(R.id.tv_pay_tips);
        paySeeMoreLayout = (ViewGroup) findViewById(R.id.pay_see_more_layout);
        playHowMuch = (TextView) findViewById(R.id.pay_how_much);
        tvVipPayHowMuch = (TextView) findViewById(R.id.tv_vip_pay_how_much);
        // The Others callbacks tell NormalPayUtil which views to use: the pay layout as the pay
        // view, the VIP price view, and as the price view the member or normal text, which is
        // always the normal price because isMember returns false.
        normalPayUtil = new NormalPayUtil(this, catalogItem, new NormalPayUtil.Others() {
            @Override
            public TextView getVipPayView() {
                return tvVipPayHowMuch;
            }

            @Override
            public String operation() {
                return getString(R.string.pay_buy_article);
            }

            @Override
            public List<View> payView() {
                List<View> views = new ArrayList<>();
                views.add(paySeeMoreLayout);
                return views;
            }

            @Override
            public TextView openView() {
                if (isMember()) {
                    return tvVipPayHowMuch;
                } else {
                    return playHowMuch;
                }
            }

            @Override
            public List<View> paidView() {
                // No separate paid view is supplied.
                return null;
            }
        }, new PaidContentListener() {
            @Override
            public void onPaidContent(PaidMetas metas) {
                // Bought content goes straight into the current fragment: its purchase data is
                // updated, then the returned HTML is shown.
                imageTextDetailFragment.updateBuyContent(metas);
                imageTextDetailFragment.showHTMLData(metas.getContent());
            }
        }, false, this);
    }

    private boolean isMember() {
        return false;
    }

    @Override
    public void refreshNewPayResultContent(PaidMetas metas) {
        // Same update as the pay listener above, used when a payment result is delivered to this
        // activity.
        imageTextDetailFragment.updateBuyContent(metas);
        imageTextDetailFragment.showHTMLData(metas.getContent());
    }


    /**
     * Starts at -1 so the first level reported, even 0, is always applied.
     */
    int lastLevel = -1;

    @Override
    public void onFontChange(int level) {
        // Repeated reports of the same level are ignored, so the fragment resizes only when the
        // level changes.
        if (level == lastLevel) {
            return;
        }
        lastLevel = level;
        if (imageTextDetailFragment != null) {
            // The size passed to the fragment is looked up in AppConfig.zoomSize by level, and the
            // fragment receives both the level and that size.
            int controlSize = AppConfig.zoomSize.get(level);
            imageTextDetailFragment.resizeFont(level, controlSize);
        }
    }

    private void setPlayer(ArticleItem item) {
    }
}
