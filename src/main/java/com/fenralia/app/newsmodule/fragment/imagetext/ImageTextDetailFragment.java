/*
 * Shows one image-text news article. Arguments supply the article and its catalog, and initView
 * binds the views and WebView bridges. getNewsData then asks NormalNewsDetailControl for the full
 * detail, and the reply comes back through the sticky EventBus handler success. success fills the
 * header labels, the optional video and audio players, the reward and like controls, and passes
 * the article HTML to ParseHTMLDataTask. That task rewrites the HTML off the main thread with
 * Jsoup, and its onPostExecute loads the result into the WebBrowser. The timeStamp object is the
 * token the event handlers compare against, so only replies meant for this instance are handled;
 * onDestroy releases players, receivers and the EventBus registration.
 */
package com.fenralia.app.newsmodule.fragment.imagetext;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.util.Util;
import com.fenralia.app.admode.IAdResultItem;
import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.assembly.util.AssetsManager;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.cache.UserRecommend;
import com.fenralia.app.cloud.ijkplayersdk.obj.AdItem;
import com.fenralia.app.cloud.ijkplayersdk.obj.ShareItem;
import com.fenralia.app.cloud.ijkplayersdk.video.inter.AdCliclkListenter;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.eventbus.control.NormalNewsDetailControl;
import com.fenralia.app.model.eventbus.event.AdEvent;
import com.fenralia.app.model.eventbus.event.GetSupportEvent;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.interfaces.InterfaceCommentSet;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.model.news.ShowSwitch;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.adaptor.adv.DetailAdvBaseHolder;
import com.fenralia.app.newsmodule.addnewslike.LikeRefreshUtils;
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke;
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter;
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate;
import com.fenralia.app.newsmodule.broadcast.PowerStateReciver;
import com.fenralia.app.newsmodule.fragment.audio.vod.NewsDetailAudioPlayerFragment;
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.newsmodule.fragment.recommend.RelatedRecommendationListFragment;
import com.fenralia.app.newsmodule.javascript.H5PayJavaScriptInterface;
import com.fenralia.app.newsmodule.model.ImageTextAppParams;
import com.fenralia.app.newsmodule.model.JSImgItem;
import com.fenralia.app.newsmodule.newsdetail_component.NewsDetailComponentUtils;
import com.fenralia.app.newsmodule.pay.GiveMoneyDialog;
import com.fenralia.app.newsmodule.pay.GivenMoneyPeopleListAdapter;
import com.fenralia.app.newsmodule.pay.GivenMoneyResult;
import com.fenralia.app.newsmodule.pay.PaidMetas;
import com.fenralia.app.newsmodule.pay.PayAmountListener;
import com.fenralia.app.newsmodule.service.AudioLivePlayService;
import com.fenralia.app.newsmodule.service.AudioVodPlayService;
import com.fenralia.app.newsmodule.utils.AdDataInvoker;
import com.fenralia.app.newsmodule.utils.Addintegral;
import com.fenralia.app.newsmodule.utils.AppfacBuyEnableUtils;
import com.fenralia.app.newsmodule.utils.CollectionController;
import com.fenralia.app.newsmodule.utils.MJavaScriptInterface;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.newsmodule.utils.ShareGridClickUtil;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.newsmodule.utils.VideoAddressGet;
import com.fenralia.app.newsmodule.utils.VideoAudioActivityRunningTask;
import com.fenralia.app.newsmodule.utils.VideoPlayerShareData;
import com.fenralia.app.newsmodule.utils.WebViewInsertHandle;
import com.fenralia.app.newsmodule.utils.WebViewLinkCMSNewsHandle;
import com.fenralia.app.newsmodule.view.AppfacSpider;
import com.fenralia.app.newsmodule.view.ShareComponent;
import com.fenralia.app.newsmodule.view.WrapLinearLayout;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.share.model.ShareGridItem;
import com.fenralia.app.style.dahe.newdetailqs.NewsDetailQuestionKt;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.infalte.ImgTxtNewsFontControl;
import com.fenralia.app.utils.AfpStaticsUtils;
import com.fenralia.app.utils.DefaultBgUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.SDKNewsItemJump;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.app.utils.WebViewUtils;
import com.fenralia.app.view.WebBrowser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 普通格式新闻详情子fragment
 *
 */
public class ImageTextDetailFragment extends BaseFragment implements DataInvokeCallBack<ArticleItemReciver>, ILikesNumUpdate, WebBrowser.ZoomTouchListener, View.OnClickListener, GiveMoneyDialog.GivenMoneyStatus {

    /**
     * 网页图片点击的JS函数名
     */
    public static final String WebImgClick = "webImgClick";
    public static final String Js2GroupImage = "Js2GroupImage";
    /**
     * iframe投票活动id与iframe节点id的对应关系
     */
    public static final Map<String, String> iframe_vote_releationship = new HashMap<>();
    //点赞接口是否有更多
    public boolean haveMore = false;
    //页数
    public int pageIndex = 1;
    //要展示的新闻
    protected ArticleItem articleItem;
    /**
     * The standalone article video player. It is created only by initVideoInfo from the video
     * ViewStub, so it stays null for articles without a standalone video; code outside the video
     * setup path tests it for null first.
     */
    protected VideoPlayer mBaiduPlayer;
    protected View mNewsTitleContainer;
    protected TextView mNewsTitle;
    protected TextView mNewsSource;
    //普通新闻活动创建时间专用
    protected TextView mNewsPublishDate;
    /**
     * WebBrowser that renders the rewritten article HTML. Its JavaScript bridges are added in
     * initViewChildren, while its chrome and web clients are installed only in
     * ParseHTMLDataTask.onPostExecute, just before the content is loaded.
     */
    protected WebBrowser mNewsContentView;
    /**
     * Label for the read count; success first fills it with hitCount, and reciveReadsCount later
     * replaces the text with the server's read total.
     */
    public TextView newsHitCountLabel;
    protected ImageView hitLogo;
    /**
     * Wrapper around the read-count logo and label. It is hidden whenever the reply fails, when a
     * spider block is present, or when the article's showreadingcountflag is not 1.
     */
    public View hitContainer;
    /**
     * 视频容器
     */
    protected View videoLayout;
    /**
     * Looked up only in onViewCreated; initViewChildren, success and setFromMicroLive all set its
     * visibility, so that lookup has to run before them.
     */
    protected View likeContainer;
    protected ImageView newsDetailLike;
    protected TextView mDisclaimer;
    protected TextView mDuty;
    protected TextView newsDetailLikeCount;
    protected WrapLinearLayout keyContainer;
    protected ImageView videoThumb;
    /**
     * Outer scroll container; initViewChildren attaches its touch and scroll listeners, which
     * drive the scroll-direction events and the floating player position.
     */
    protected NestedScrollView mNewsdetailContent;
    public NewsLikePresenter newsLikePresenter;
    /**
     * 解析后的新闻网页数据
     */
    protected String htmlData;
    /**
     * 原始新闻数据
     */
    String orginHTMLData;
    /**
     * 用来计算阅读量
     */
    protected long readformShow = -1;
    /**
     * Single callback shared by every video ad request; its type field is overwritten by each
     * getVideoAd4 call and is read when a reply arrives.
     */
    VideoAdDataCallBack videoAdDataCallBack;
    AdDataInvoker adDataInvoker;
    /**
     * 计算是否投票模式
     */
    boolean isVoteMode = false;
    //列表页预先传入的网页内容及音视频数组
    public static String listHtmlData;
    /**
     * Static JSON-array text handed over by the list page together with listHtmlData; initView
     * copies it into the article's orginDataObject and then sets all three statics back to null.
     */
    public static String video_arr;
    public static String audio_arr;
    /**
     * Set once the list-supplied HTML has been shown, so getNormalNewsDetail does not parse and
     * load the server content a second time when the detail reply arrives.
     */
    boolean isUseListData = false;
    View relateArticleContainerVS;
    WebViewInsertHandle webViewInsertHandle;
    ImgTxtNewsFontControl imgTxtNewsFontControl;
    /**
     * Filled by parseHTMLNode on the background thread, with each qualifying img tag's
     * android_imgindex attribute equal to its position here; openImgAlbum reads the list from the
     * JavaScript bridge thread to build the gallery.
     */
    ArrayList<JSImgItem> webImages = new ArrayList<>();
    /**
     * Holder for the top detail advert, built in reciveDetailAdData from the first SSP result.
     */
    DetailAdvBaseHolder detailAdTopHolder;
    DetailAdvBaseHolder detailAdBottomHolder;
    CatalogItem catalogItem;
    AppfacSpider appfacSpider;
    TextView authorName;
    FrameLayout floatPlayerContainer;
    /**
     * transaction and manager are reused both for adding the audio player fragment in success and
     * for removing rrf in onDestroy.
     */
    FragmentTransaction transaction;
    FragmentManager manager;
    RelatedRecommendationListFragment rrf;
    LinearLayout normalInfoLayout;
    LinearLayout mRelateRootView;
    /**
     * Show switch taken from the argument article before success replaces articleItem with the
     * server copy; success writes it back onto the new item before the footer components are
     * added.
     */
    ShowSwitch mShowSwitch;
    /**
     * True when opened from the VOD screen; this suppresses the standalone video, strips appvideo
     * and appaudio tags from the HTML, and skips footer components.
     */
    boolean fromeVod;
    boolean fromMicroLive = false;
    public static final String FROM_SHANSHIPIN = "FROM_SHANSHIPIN";
    /**
     * Set from the FROM_SHANSHIPIN argument; like fromeVod it selects the plain layout and skips
     * the footer components.
     */
    protected boolean fromSsp = false;
    public static final String FROM_MICROLIVE = "FROM_MICROLIVE";
    NormalNewsDetailControl normalNewsAdControl;
    /**
     * Mirrors the standalone player's fullscreen state as reported by its toggle callback; while
     * true, the scroll container stops posting MotionEvents on the EventBus.
     */
    boolean isFullScreen = false;
    /**
     * Registered in initArgs for power connect and disconnect. onPause reads its last state to
     * decide whether playback continues, then clears that state.
     */
    PowerStateReciver powerStateReciver;
    AppConfig appConfig;
    View giveMoney;
    RecyclerView giveMoneyPeople ;
    TextView giveMoneyTitle;
    GivenMoneyPeopleListAdapter givenMoneyPeopleListAdapter;
    GiveMoneyDialog giveMoneyDialog;
    PayAmountListener amountListener;
    /**
     * Latest HTML parsing task; onDestroy cancels it so onPostExecute does not touch a destroyed
     * view.
     */
    ParseHTMLDataTask task;
    private RelativeLayout qhLayout;
    private LinearLayout qhLayout2;
    private TextView qhResourceTv;
    private TextView qhAuthorTv;
    private TextView qhDateTv;
    private TextView qhBianjiTv;
    /**
     * Identity token for this fragment's requests. It is a boxed Long compared with == and !=, not
     * equals, so only this exact object matches. Two fragments created in the same millisecond
     * therefore still reject each other's replies.
     */
    public Object timeStamp = System.currentTimeMillis();
    @Override
    public int getLayoutResID() {
        // Reads the origin flags straight from the arguments, so the layout choice does not depend
        // on initArgs having run. Articles opened from VOD, micro live or the short-video feed get
        // imagetext_detailfragment; all others get the nested-scroll layout dahenested_imgdetail.
        fromeVod = getFragmentArguments().getBoolean(FROM_VOD, false);
        fromMicroLive = getFragmentArguments().getBoolean(FROM_MICROLIVE, false);
        fromSsp = getFragmentArguments().getBoolean(FROM_SHANSHIPIN, false);
        if (fromMicroLive || fromeVod || fromSsp) {
            return R.layout.imagetext_detailfragment;
        } else {
            return R.layout.dahenested_imgdetail;
        }

    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        // The like container and AppConfig are set up before super.onViewCreated, because
        // likeContainer is assigned only here and later view code sets its visibility without a
        // null check.
        likeContainer = view.findViewById(R.id.likeContainer);
        likeContainer.setVisibility(View.GONE);
        appConfig = new AppConfig(view.getContext());
        super.onViewCreated(view, savedInstanceState);
        giveMoney = view.findViewById(R.id.giveMoney);
        giveMoneyPeople = view.findViewById(R.id.giveMoneyPeople);
        giveMoneyTitle = view.findViewById(R.id.giveMoneyTitle);
        authorName = view.findViewById(R.id.authorName);
        if (getActivity() instanceof ImageTextDetailActivity) {
            AppfacBuyEnableUtils.refresh(getActivity(), false
            );
        }
        // The saved detail font level doubles as the index into AppConfig.zoomSize, so the stored
        // level must stay within that list's range.
        resizeFont(appConfig.getDetailFontScaleLevel(), AppConfig.zoomSize.get(appConfig.getDetailFontScaleLevel()));
        if (articleItem!=null){
            try {
                // The question list is bound by article id; any exception is printed so that a
                // failure here does not abort view creation.
                NewsDetailQuestionKt.bindNewsDetailQuestionList(this, articleItem.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Registration happens before getNewsDetail sends the request. Because success is a sticky
        // subscriber, a reply posted before registration would still be delivered.
        EventBus.getDefault().register(this);
        catalogItem = getFragmentArguments().getParcelable("catalog");
        // A missing catalog or article argument is replaced by an empty object, so later code can
        // dereference both without null checks.
        if (catalogItem == null) {
            catalogItem = new CatalogItem();
        }
        articleItem = getFragmentArguments().getParcelable("data");
        if (articleItem == null) {
            articleItem = new ArticleItem();
        }
        mShowSwitch = articleItem.getmShowSwitch();
        fromeVod = getFragmentArguments().getBoolean(FROM_VOD, false);
        fromMicroLive = getFragmentArguments().getBoolean(FROM_MICROLIVE, false);
        fromSsp = getFragmentArguments().getBoolean(FROM_SHANSHIPIN, false);
        /**点赞逻辑初始化*/
        if (getActivity() instanceof ImageTextDetailActivity) {
            ImageTextDetailActivity activity = (ImageTextDetailActivity) getActivity();
            newsLikePresenter = new NewsLikePresenter(this.getActivity(), this, activity.getLikeBadgeView());
        } else {
            newsLikePresenter = new NewsLikePresenter(this.getActivity(), this);
        }

        // 注册广播接收者
        powerStateReciver = new PowerStateReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The receiver is registered on the host activity; onDestroy unregisters it inside a try
        // block.
        getActivity().registerReceiver(powerStateReciver, filter);
        normalNewsAdControl = new NormalNewsDetailControl();
        // The collection controller gets the argument-time catalog and article; the standalone
        // video player is attached to it later, when fullscreen is toggled.
        collectionController = new CollectionController(getActivity(), catalogItem, articleItem, null);
    }

    CollectionController collectionController;

    @Override
    public void initView() {
        initViewChildren();
        appfacSpider = (AppfacSpider) findViewById(R.id.appfacSpider);
        appfacSpider.jstShow();
        // Fast path: if the list page left pre-rendered HTML in the static field, the title and
        // content are shown immediately instead of waiting for the detail reply.
        if (articleItem != null && !TextUtils.isEmpty(listHtmlData)) {
            getNormalNewsDetail(articleItem);
            isUseListData = true;
            if(articleItem.orginDataObject==null){
                articleItem.orginDataObject = new JSONObject(); //补充对象，避免没有video_arr等标签后续进入崩溃
            }
            // new JSONArray throws when video_arr is null or not an array; the empty catch then
            // leaves the key out, and rendering continues.
            try {
                articleItem.orginDataObject.put("video_arr", new JSONArray(video_arr));
            } catch (Exception e) {

            }
            try {
                articleItem.orginDataObject.put("audio_arr", new JSONArray(audio_arr));
            } catch (Exception e) {

            }
            // Both checks run after the arrays were inserted and before showHTMLData starts
            // parsing; their boolean results are not used here.
            webViewInsertHandle.haveVideoArray(articleItem);
            webViewInsertHandle.haveAudioArray(articleItem);
            showHTMLData(listHtmlData);
            // Clearing the statics stops a later detail fragment from showing this article's list
            // content.
            listHtmlData = null;
            video_arr = null;
            audio_arr = null;
        }
        // The network request is still sent after the fast path, so the header, like and media
        // parts come from the server reply; isUseListData only keeps the body from being loaded
        // twice.
        getNewsData();
        setFromMicroLive();
        // The loading state stays up until the WebView grows in onPreDraw, until an ad chain of
        // type 3 finishes, or until fault replaces it with an error state.
        showActivityStateView("loading");
    }

    /**
     * Called at the end of initView and again at the end of each success reply, so the micro-live
     * hiding is applied after success has changed these views.
     */
    protected void setFromMicroLive() {
        if (fromMicroLive) {
            mNewsTitleContainer.setVisibility(View.GONE);
            likeContainer.setVisibility(View.GONE);
            mDisclaimer.setVisibility(View.GONE);
            mDuty.setVisibility(View.GONE);
        }
    }

    public void setAmountListener(PayAmountListener amountListener) {
        this.amountListener = amountListener;
    }

    /**
     * Asks the player directly rather than reading the isFullScreen field, which changes only when
     * the toggle callback fires.
     */
    public boolean isFullScreen() {
        return mBaiduPlayer != null && mBaiduPlayer.isFull();
    }

    /**
     * 返回事件处理，保证全屏视频或者js全屏退出
     *
     * @return 是否已处理
     */
    public boolean onBackPressed() {
        // Both fullscreen exits can happen in one press. If the player was fullscreen and the
        // inline handler was not, result stays true and is returned; if the inline handler was
        // fullscreen, it is toggled and true is returned whatever the player did.
        boolean result = false;
        if (mBaiduPlayer != null && mBaiduPlayer.isFull()) {
            mBaiduPlayer.setFullScreen(false);
            result = true;
        }
        if (webViewInsertHandle != null && webViewInsertHandle.isFullScreen()) {
            webViewInsertHandle.toggleFullScreen();
        } else {
            return result;
        }
        return true;
    }



    protected void getVideoAd4(int type) {
        // The type is stored on the shared callback before the request. Type 1 follows video
        // setup, type 2 follows a pause, and type 3 is chained from a type-1 reply and closes the
        // loading state.
        videoAdDataCallBack.type = type;
        adDataInvoker.getVideoAd("" + articleItem.getCatalogId(), AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getAd_host(), getResources().getString(R.string.tenantid), type);
    }



    @Override
    public void zoomLarge() {
        // The level is checked against the last index of zoomSize; with five sizes, level 4 cannot
        // grow. resizeFont runs later on the UI thread, while resizeNativeControl is called at
        // once on the caller's thread.
        final int index = appConfig.getDetailFontScaleLevel();
        if (index < AppConfig.zoomSize.size() - 1) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resizeFont(index + 1, AppConfig.zoomSize.get(index + 1));
                }
            });
            webViewInsertHandle.resizeNativeControl();
        }
    }

    protected void showCurrentFont(ImgTxtNewsFontControl.TYPE type) {
        // Shows the font label as a toast and posts the font TYPE on the EventBus for other
        // subscribers.
        String label = imgTxtNewsFontControl.getWebViewFontLabel(type, getActivity()) + getResources().getString(R.string.fontsizeSuffix);
        ToastUtil.showCustomView(getActivity(), label);
        EventBus.getDefault().post(type);
    }


    @Override
    public void zoomSmall() {
        // Level 0 is the lower bound; at that level a shrink gesture does nothing.
        final int index = appConfig.getDetailFontScaleLevel();
        if (index > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resizeFont(index - 1, AppConfig.zoomSize.get(index - 1));
                }
            });
            webViewInsertHandle.resizeNativeControl();
        }
    }

    public void resizeFont(int level, int size) {

    }


    @Override
    public void onClick(View v) {
        // The reward dialog is created on the first click and reused after that, with this
        // fragment registered to receive the payment result.
        if (v.getId() == R.id.giveMoney) {
            if (giveMoneyDialog == null) {
                giveMoneyDialog = new GiveMoneyDialog(getActivity(), articleItem);
                giveMoneyDialog.setGivenMoneyStatus(this);
            }
            giveMoneyDialog.show();
        }
    }

    @Override
    public void givenMoneyStatus(boolean status) {
        // Ignored once the fragment is leaving; otherwise the donor list is refreshed whether or
        // not the payment succeeded, and the toast reports the outcome.
        if (isDetached() || isDispose() || isRemoving()) {
            return;
        }
        refreshGivenMoneyHead();
        if (status) {
            ToastUtil.showCustomView(getActivity(), "打赏成功");
        } else {
            ToastUtil.showCustomView(getActivity(), "打赏失败");
        }
    }

    /**
     * ANDROID_IFRAME is the second JavaScript name for this fragment. NATIVE_STORAGE_PREFIX turns
     * a cache path into a file URL, and APPFACTORY_CLIENT_LOCAL_FONT_SRC is the placeholder in the
     * page HTML that parseHTMLNode replaces with the copied font path.
     */
    public static final String ANDROID_IFRAME = "android_iframe";
    public static final String NATIVE_STORAGE_PREFIX = "file://";
    public static final String APPFACTORY_CLIENT_LOCAL_FONT_SRC = "APPFACTORY_CLIENT_LOCAL_FONT_SRC";
    public static final String PACKAGE_FONT_SRC = "file:///android_asset/font/font.ttf";

    public void setVideoPlayerData() {
        // Installs the player callbacks and the share handler; it runs once from initVideoInfo
        // after the player has been inflated.
        mBaiduPlayer.setOnPlayerListener(new VideoPlayerListenerImpl() {

            @Override
            public void onFirstFrames(int currentPosition) {
            }


            @Override
            public void onPrepared(int currentPosition) {
                super.onPrepared(currentPosition);
                // Fullscreen is enabled only after preparation, because initVideoInfo turned it
                // off while the source was still loading.
                mBaiduPlayer.toggleFullScreenEnable(true);
            }

            @Override
            public void onpause(int currentPosition) {
                super.onpause(currentPosition);
                // A pause asks for a type-2 advert; VideoAdDataCallBack then marks the first
                // returned ad as closable.
                getVideoAd4(2);

            }

            @Override
            public void oncomplete(int currentPosition) {
                super.oncomplete(currentPosition);
                try {
                    // Playback ending in fullscreen drops back to the inline view; any exception
                    // from the player is printed and ignored.
                    if (mBaiduPlayer.isFull()) {
                        mBaiduPlayer.setFullScreen(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void ontoggleFullScreen(int singlePlayerToggle, boolean isFullScreen) {
                super.ontoggleFullScreen(singlePlayerToggle, isFullScreen);
                // On each toggle the player is handed to the collection controller and the new
                // state is posted as a Boolean event. Fullscreen hides the title, body and related
                // block. Leaving fullscreen shows them again and re-measures the player in a
                // posted runnable, so the sizing runs after the fullscreen layout has been undone.
                collectionController.setVideoPlayer(mBaiduPlayer);
                ImageTextDetailFragment.this.isFullScreen = isFullScreen;
                EventBus.getDefault().post(new Boolean(ImageTextDetailFragment.this.isFullScreen));
                if (isFullScreen) {
                    mNewsTitleContainer.setVisibility(View.GONE);
                    mNewsContentView.setVisibility(View.GONE);
                    if (relateArticleContainerVS != null) {
                        relateArticleContainerVS.setVisibility(View.GONE);
                    }
                } else {
                    int liststyle_marginlr = getResources().getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);
                    mNewsTitleContainer.setVisibility(View.VISIBLE);
                    mNewsContentView.setVisibility(View.VISIBLE);
                    if (relateArticleContainerVS != null) {
                        relateArticleContainerVS.setVisibility(View.VISIBLE);
                    }
                    mBaiduPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            setVideoLayout();
                        }
                    });
                }
            }
        });
        mBaiduPlayer.setShareOnItemClick(new VideoPlayerShareData().getShareItemClickListener(articleItem, getActivity()));
    }

    protected void setVideoLayout() {
        int liststyle_marginlr = getResources().getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);
        ViewGroup.LayoutParams layoutParams = mBaiduPlayer.getLayoutParams();
        // Sizes the player to 16:9 inside the side margins. For example, a 1080 px wide screen
        // with 30 px margins gives (1080 - 60) / 1.777... = 573.75, truncated to 573 px, and the
        // thumbnail gets the same height.
        int height = (int) ((((float) getResources().getDisplayMetrics().widthPixels) - (liststyle_marginlr * 2)) / (16f / 9f));
        layoutParams.height = height;
        mBaiduPlayer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams videoThumbLayoutParams = videoThumb.getLayoutParams();
        videoThumbLayoutParams.height = height;
        videoThumb.requestLayout();
    }

    protected void initVideoInfo() {
        videoAdDataCallBack = new VideoAdDataCallBack();
        adDataInvoker = new AdDataInvoker(videoAdDataCallBack);
        // Unless the page came from VOD, opening this video clears the video tasks of other pages
        // and registers the host activity, which must therefore be a BaseBackActivity.
        if (!fromeVod) {
            /**打开一个视频页，就清空其它页面的视频播放*/
            VideoAudioActivityRunningTask.clearAllVideoTask();
            VideoAudioActivityRunningTask.VideoActivity.add((BaseBackActivity) getActivity());
        }
        ViewStub viewStub = (ViewStub) videoLayout;
        // Inflating the stub replaces videoLayout with the inflated view, so this method can run
        // only once per fragment; a second call would fail the ViewStub cast.
        mBaiduPlayer = (VideoPlayer) Utility.findViewById(videoLayout = viewStub.inflate(), R.id.mBaiduPlayer);
        mBaiduPlayer.setNonWifiTipsMainColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getMainColor());
        mBaiduPlayer.hideLoadingView();
        // Fullscreen and clicks stay disabled until onPrepared re-enables fullscreen; the empty
        // click listener keeps the player consuming taps.
        mBaiduPlayer.toggleFullScreenEnable(false);
        mBaiduPlayer.setClickable(false);
        mBaiduPlayer.hideButtonBack();
        mBaiduPlayer.fullScreenAdd2WindowContentLayer = true;
        videoThumb = (ImageView) Utility.findViewById(videoLayout, R.id.videoThumb);
        setVideoLayout();
        mBaiduPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBaiduPlayer.setControlanthologyEnable(false);
        mBaiduPlayer.setControlProgrammeEnable(false);
        List<ShareItem> shareItem = new VideoPlayerShareData().getShareItem(getActivity());
        // The share items are passed as a single list wrapped in singletonList; with no items, the
        // player's share button is hidden instead.
        if (shareItem.size() > 0) {
            mBaiduPlayer.setShareItemData(Collections.singletonList(shareItem));
        } else {
            mBaiduPlayer.setShareBtnVisible(false);
        }
        setVideoPlayerData();
        ImageLoader.getInstance().displayImage(articleItem.getVideo_logo(), videoThumb);

        mBaiduPlayer.hideVideoTitle();
        try {
            // Each entry from VideoAddressGet becomes one quality line carrying its url, its title
            // as the quality name, and the shared cdnConfigEncrypt value. If the video JSON cannot
            // be parsed, the error is logged and the player's media list is left untouched.
            JSONObject jsonObject = new JSONObject(articleItem.getVideo());
            JSONArray videoArr = VideoAddressGet.getAddress(jsonObject);
            String cdnEncypt = jsonObject.optString("cdnConfigEncrypt");
            VideoPlayObj videoPlayObj = new VideoPlayObj();
            videoPlayObj.setTitle(articleItem.getTitle());
            videoPlayObj.setVID(jsonObject.optString("id"));
            videoPlayObj.setCdn_iv(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv);
            videoPlayObj.setCdn_key(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key);
            for (int i = 0; videoArr != null && i < videoArr.length(); i++) {
                JSONObject jsonData = videoArr.optJSONObject(i);
                VideoPlayObj.VideoLineItem item = new VideoPlayObj.VideoLineItem();
                item.setAddress(jsonData.optString("url"));
                item.setQuality(jsonData.optString("title"));
                item.setCdnEncypt(cdnEncypt);
                videoPlayObj.getMediaItem().add(item);
            }
            mBaiduPlayer.getMediaObjs().clear();
            mBaiduPlayer.addMediaObjs(videoPlayObj);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e(TAG, exception.getMessage() + "");
        }
        // Tapping an ad opens its URL as a type-4 link item titled with the ad title string.
        mBaiduPlayer.setAdCliclkListenter(new AdCliclkListenter() {
            @Override
            public void OnAdCliclkListenter(String adurl, boolean isTopAd, AdItem oldItem) {
                Log.d(TAG, "adclick:" + adurl);
                ArticleItem item = new ArticleItem();
                item.setUrl(adurl);
                item.setLinkNews(false);
                item.setTitle(getString(R.string.adtitile));
                NewsItemClickUtils.OpenItemNewsHandle(getActivity(), 4, item, null, 0, false, false);

            }
        });
    }

    public void getNewsData() {
        // initArgs already replaces a missing article with an empty one, so the request branch is
        // the one taken after normal setup.
        if (articleItem != null) {
            getNewsDetail();
        } else {
            fault(null);
        }

    }

    protected void getNewsDetail() {
        // The column id stays empty when there is no catalog; timeStamp travels with the request
        // and comes back in the reply's otherData.
        String columnID = "";
        if (catalogItem != null) {
            columnID = catalogItem.getCatid();
        }
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        normalNewsAdControl.getDetail(articleItem.getId(), columnID, userInfo.getUserid(), timeStamp);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void success(ArticleItemReciver reciver) {
        // Replies for other instances, or arriving after the fragment has left its activity, are
        // ignored; the matching sticky event is then removed so it is not delivered again.
        if ((reciver.otherData != timeStamp) || (getActivity() == null)) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(reciver);
        // A failed call and a successful call with no article are handled alike: the hit area is
        // hidden and fault(null) shows the network error state.
        if (!reciver.state) {
            hitContainer.setVisibility(View.GONE);
            fault(null);
        } else {
            if (reciver.articleItem == null) {
                hitContainer.setVisibility(View.GONE);
                fault(null);
            } else {
                // The list item's type is carried over to the server copy, because the server
                // reply replaces articleItem as a whole.
                int type = articleItem.getType();
                articleItem = reciver.articleItem;
                articleItem.setType(type);
                // Liking needs the article's tagsflag to be 1 and a server support setting above
                // zero in the app config.
                boolean haveSupport = articleItem.getTagsflag() == 1 && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction() != null && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction().getSupport() > 0;
                if (!haveSupport || fromMicroLive) {
                    likeContainer.setVisibility(View.GONE);
                } else {
                    likeContainer.setVisibility(View.GONE);
                }
                setGiveMoney();
                UserRecommend.addItemKeyWord(articleItem, getActivity());
                // The purchase listener learns whether the article is sold: an empty goods id
                // reports false with null id and price, otherwise it gets the goods id and price.
                if (TextUtils.isEmpty(articleItem.getGoodsID())) {
                     if (amountListener!=null){
                         amountListener.amount(false, null,null);
                    }
                } else {
                    if (amountListener!=null){
                        amountListener.amount(true, articleItem.getGoodsID(),articleItem.getPrice());

                    }

                }

                if (getActivity() instanceof InterfaceCommentSet) {
                    ((InterfaceCommentSet) getActivity()).setCommmentNum(articleItem.getCommentCount());
                }
                qhLayout2 = (LinearLayout) findViewById(R.id.layout_qh2);

                if (!TextUtils.isEmpty(articleItem.getReferName())) {
                    qhAuthorTv.setVisibility(View.VISIBLE);
                    qhAuthorTv.setText("来源：" + articleItem.getReferName());
                } else {
                    qhAuthorTv.setVisibility(View.GONE);
                }

                // The custom parameters are parsed with Gson; when the JSON or its movie section
                // is missing, the editor text falls back to empty and the label is hidden.
                ImageTextAppParams params = Util.getGson().fromJson(articleItem.getAppCustomParams(), ImageTextAppParams.class);
                String bianji =  (params != null && params.getMovie() != null) ? params.getMovie().getPublisher():"";
                if (!TextUtils.isEmpty(bianji)) {
                    qhBianjiTv.setVisibility(View.VISIBLE);
                    qhBianjiTv.setText("编辑：" + params.getMovie().getPublisher());
                } else {
                    qhBianjiTv.setVisibility(View.GONE);
                }

                /**责任编辑*/
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_responsible_editor == 1 && !TextUtils.isEmpty(articleItem.zerenbianji)) {
                    String edit = getString(R.string.dutyEdit) + articleItem.zerenbianji;
                    mDuty.setText(edit);
                    if (!TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_responsible_editor_color)) {
                        mDuty.setTextColor(Color.parseColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_responsible_editor_color));
                    }
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_responsible_editor_bold == 1) {
                        mDuty.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else {
                    mDuty.setVisibility(View.GONE);
                }
                // One keyword chip is inflated and appended per keyword when the config enables
                // keywords.
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_keyword == 1 && (articleItem.getKeyword() != null && articleItem.getKeyword().size() > 0)) {
                    for (String keyWord : articleItem.getKeyword()) {
                        TextView keyTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.keyword_item, null).findViewById(R.id.ktv);
                        keyTv.setText(keyWord);
                        keyContainer.addView(keyTv);

                    }
                }
                /**免责申明**/
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_disclaimer == 1) {
                    if (articleItem.getDisclaimer() != null) {
                        String name = articleItem.getDisclaimer().getName();
                        String value = articleItem.getDisclaimer().getValue();
                        if (!TextUtils.isEmpty(value)) {
                            // When the disclaimer has a value but no name, the default disclaimer
                            // string is used. For name Notice and value X, the text is Notice:X,
                            // with characters 0 to 6 in bold.
                            if (TextUtils.isEmpty(name)) {
                                name = getString(R.string.disclaimer);
                            }
                            String source = name + ":" + value;
                            SpannableStringBuilder span = new SpannableStringBuilder(source);
                            span.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mDisclaimer.setText(span);
                        } else {
                            mDisclaimer.setVisibility(View.GONE);
                        }
                    } else {
                        mDisclaimer.setVisibility(View.GONE);
                    }
                } else {
                    mDisclaimer.setVisibility(View.GONE);
                }
                /**取消赞相关：0为不允许取消，此时isSupport置0*/
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).cancelSupport == 0) {
                    articleItem.setIsSupport(0);
                }
                newsDetailLikeCount.setText(String.valueOf(articleItem.getSupportCount()));
                /**混合音频优先选择*/
                if (!webViewInsertHandle.haveAudioArray(articleItem) && !TextUtils.isEmpty(articleItem.getAudio())) {
                    stopPlay();
                    Bundle audioBundle = new Bundle();
                    ArticleItem audioItem = new ArticleItem();
                    audioItem.setId(articleItem.getId());
                    audioItem.setAudio(articleItem.getAudio());
                    audioItem.setAudio_title(articleItem.getAudio_title());
                    audioItem.setAudio_logo(articleItem.getAudio_logo());
                    audioBundle.putParcelable("data", audioItem);
                    NewsDetailAudioPlayerFragment newsDetailAudioPlayerFragment = new NewsDetailAudioPlayerFragment();
                    newsDetailAudioPlayerFragment.setArguments(audioBundle);
                    manager = getChildFragmentManager();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.audioLayout, newsDetailAudioPlayerFragment);
                    // commitAllowingStateLoss is used because the reply can arrive after the
                    // activity has saved its state.
                    transaction.commitAllowingStateLoss();
                }
                // An empty author is replaced with the app name before the spider view and the
                // author and source labels read it.
                if (TextUtils.isEmpty(articleItem.getAuthor())) {
                    articleItem.setAuthor(getResources().getString(R.string.app_name));
                }
                appfacSpider.setArticleItem(articleItem);
                appfacSpider.appfac(false);
                /**检测WEB网页是否存在DIV区块渲染*/
                if (articleItem.getSpider() != null) {
                    normalInfoLayout.setVisibility(View.GONE);
                    hitContainer.setVisibility(View.GONE);
                } else {
                    normalInfoLayout.setVisibility(View.VISIBLE);
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_author == 1 && (!TextUtils.isEmpty(articleItem.getAuthor()))) {
                        authorName.setVisibility(View.VISIBLE);
                        authorName.setText(articleItem.getAuthor());
                        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_author_color)) {
                            authorName.setTextColor(Color.parseColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_author_color));
                        }
                        if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_author_bold == 1) {
                            authorName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        authorName.setVisibility(View.GONE);
                    }
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_source == 1 && (!TextUtils.isEmpty(articleItem.getAuthor()))) {
                        mNewsSource.setVisibility(View.VISIBLE);
                        mNewsSource.setText(articleItem.getAuthor());
                        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_source_color)) {
                            mNewsSource.setTextColor(Color.parseColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_source_color));
                        }
                        if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_source_bold == 1) {
                            mNewsSource.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        mNewsSource.setVisibility(View.GONE);
                    }
                    if ((AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_publish_date == 1) && !TextUtils.isEmpty(articleItem.getPublishdate_format())) {
                        mNewsPublishDate.setVisibility(View.VISIBLE);
                        mNewsPublishDate.setText(articleItem.getPublishdate_format());
                        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_publish_date_color)) {
                            mNewsPublishDate.setTextColor(Color.parseColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_publish_date_color));
                        }
                        if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_publish_date_bold == 1) {
                            mNewsPublishDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        mNewsPublishDate.setVisibility(View.GONE);
                    }

                    //刷新阅读量之前
                    if (articleItem.getShowreadingcountflag() == 1) {
                        hitContainer.setVisibility(View.VISIBLE);
                    } else {
                        hitContainer.setVisibility(View.GONE);
                    }
                    // readformShow still being -1 means no read count has arrived; once
                    // reciveReadsCount has set it, a later reply does not overwrite the label with
                    // the older hitCount.
                    if (readformShow == -1) {
                        if ((AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_hit_count == 1)
                                && (!TextUtils.isEmpty("" + articleItem.getHitCount()))
                                && articleItem.getShowreadingcountflag() == 1) {
                            hitLogo.setVisibility(View.VISIBLE);
                            newsHitCountLabel.setVisibility(View.VISIBLE);
                            newsHitCountLabel.setText("" + articleItem.getHitCount());
                            if (!TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_hit_count_color)) {
                                int color = Color.parseColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_hit_count_color);
                                newsHitCountLabel.setTextColor(color);
                                Drawable tintDrawable = Utility.tintDrawable(color, ContextCompat.getDrawable(getContext(), R.drawable.common_reads1));
                                hitLogo.setImageDrawable(tintDrawable);
                            }
                            if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).show_hit_count_bold == 1) {
                                newsHitCountLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }

                        } else {
                            hitLogo.setVisibility(View.GONE);
                            newsHitCountLabel.setVisibility(View.GONE);
                        }
                    }
                }

                // The standalone video appears only outside VOD and only when the HTML has no
                // inline video array. initVideoInfo inflates the player, stopPlay silences audio
                // services, and the type-1 ad request starts the ad chain.
                if (!fromeVod && !webViewInsertHandle.haveVideoArray(articleItem) && !TextUtils.isEmpty(articleItem.getVideo())) {
                    initVideoInfo();
                    stopPlay();
                    getVideoAd4(1);
                }

                // Sets the title and, unless list HTML was already shown, starts the HTML parsing
                // of the reply's content.
                getNormalNewsDetail(articleItem);
                /**底栏组件*/
                Log.i(TAG, "addComponentList addComponentList");
                // Footer components are added only outside the short-video and VOD flows and only
                // when the reply lists some.
                if (!fromSsp && !fromeVod && reciver.components != null && reciver.components.size() > 0) {
                    articleItem.mShowSwitch = mShowSwitch;
                    NewsDetailComponentUtils.addComponentList(mRelateRootView, reciver.components, articleItem,
                            getActivity(), getChildFragmentManager(), 1, this);
                }
                // The points call uses kind 2 and marks study content with 1 when the movie
                // section says so, otherwise 0.
                Addintegral.addintegral(getActivity(), 2, "1".equals(articleItem.getMovie().getIsStudyContent()) ? "1" : "0");
                // Like controls are first set from the reply's own values, without a network
                // refresh; onResume performs the refresh.
                updateSupporyCount(false);
                // The alternative header style is applied only outside micro live and when the
                // custom column flag is the string 1.
                if (!fromMicroLive && "1".equals(articleItem.getCustomColumns().getIsQhStyle())) {
                    setQinahaiStyle(articleItem);
                }
            }
        }
        setFromMicroLive();
    }

    private void setQinahaiStyle(ArticleItem articleItem) {
        // With a spider block the alternative header is hidden and nothing else changes; otherwise
        // the standard labels are hidden so only the alternative layout shows the metadata.
        if (articleItem.getSpider() != null) {
            qhLayout.setVisibility(View.GONE);
            return;
        }
        qhLayout.setVisibility(View.VISIBLE);
        qhLayout2.setVisibility(View.VISIBLE);
        mNewsSource.setVisibility(View.GONE);
        authorName.setVisibility(View.GONE);
        mNewsPublishDate.setVisibility(View.GONE);
        hitLogo.setVisibility(View.GONE);
        newsHitCountLabel.setVisibility(View.GONE);
        hitContainer.setVisibility(View.GONE);
        mDuty.setVisibility(View.GONE);
        mDisclaimer.setVisibility(View.GONE);

        // The source and date rows keep their previous text when the value is empty, while the
        // author and editor rows are hidden in that case.
        if (!TextUtils.isEmpty(articleItem.getAuthor())) {
            qhResourceTv.setText("来源：" + articleItem.getAuthor());
        }
        if (!TextUtils.isEmpty(articleItem.getCustomColumns().getQhAuthor())) {
            qhAuthorTv.setText("作者：" + articleItem.getCustomColumns().getQhAuthor());
        }else {
            qhAuthorTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(articleItem.getPublishdate_format())) {
            qhDateTv.setText("发布时间：" + articleItem.getPublishdate_format());
        }
        if (!TextUtils.isEmpty(articleItem.getCustomColumns().getQhEditor())) {
            qhBianjiTv.setText("编辑：" + articleItem.getCustomColumns().getQhEditor());
        } else {
            qhBianjiTv.setVisibility(View.GONE);
        }
    }

    public static final String FROM_VOD = "FROM_VOD";

    private void setGiveMoney() {
        String payType = articleItem.getPayType();
        // Only payType 2 articles show the reward button and donor list; every other type returns
        // before any view is touched.
        if(!"2".equals(payType)) return;

        if (giveMoney != null) {
            giveMoney.setVisibility(View.VISIBLE);
            giveMoney.setOnClickListener(this);
        }
         givenMoneyPeopleListAdapter = new GivenMoneyPeopleListAdapter(getActivity());
        // Donors are shown in a five-column grid, and refreshGivenMoneyHead fills it.
        giveMoneyPeople.setLayoutManager(ViewUtils.generateRecyclerGridLayoutManager(getActivity(), true, 5));
        giveMoneyPeople.setAdapter(givenMoneyPeopleListAdapter);
        refreshGivenMoneyHead();
    }

    void refreshGivenMoneyHead() {
        // Fetches donor page 0 for the article's cps id, parses it into GivenMoneyResult, and
        // delivers it through the shared scheduler transformer. Both callbacks return early once
        // the fragment is leaving.
        DataInvokeUtil.getLanmeLorApi().getGivenMoneyPeople(0, articleItem.getCps_id())
                .compose(TransUtils.fastJSonTransform(GivenMoneyResult.class))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<GivenMoneyResult>() {
                    @Override
                    public void accept(GivenMoneyResult givenMoneyResult) throws Exception {
                        if (isDetached() || isDispose() || isRemoving()) return;
                        Log.w(TAG, "" + givenMoneyResult);
                        if (givenMoneyResult.state) {
                            // Only a successful, non-empty result shows the list and title and
                            // replaces the adapter contents; an empty result leaves the earlier
                            // state as it was.
                            if (givenMoneyResult.getData() != null &&
                                    givenMoneyResult.getData().getMeta() != null &&
                                    givenMoneyResult.getData().getMeta().size() > 0)
                            {
                                if(giveMoneyPeople != null)  giveMoneyPeople.setVisibility(View.VISIBLE);
                                if(giveMoneyTitle != null)  giveMoneyTitle.setVisibility(View.VISIBLE);
                                setGiveMoneyPeoples(givenMoneyResult.getData().getMeta().size());
                                givenMoneyPeopleListAdapter.getData().clear();
                                givenMoneyPeopleListAdapter.getData().addAll(givenMoneyResult.getData().getMeta());
                                givenMoneyPeopleListAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isDetached() || isDispose() || isRemoving()) return;
                        Log.w(TAG, "" + throwable.getMessage());
                    }
                });
    }

    private void setGiveMoneyPeoples(int size) {
        // The donor count is inserted into the HTML snippet and rendered with Html.fromHtml; a
        // size of 3 shows the number 3 in red between grey dashes.
        String content = String.format("<font color=\"#999999\">-</font> 当前已有 <font color=\"#FF0000\">%s</font> 人打赏文章<font color=\"#999999\"> -</font>", size);
        giveMoneyTitle.setText(Html.fromHtml(content));
    }

    @ShareComponent.AdapterViewItemClicked()
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, ShareGridItem item) {
        Log.i(TAG, "@ShareComponent.AdapterViewItemClicked onItemClick" + parent + "view " + view + "position " + position + "id " + id);
        // Share-grid clicks reach this method through the ShareComponent annotation and are
        // dispatched by the label of the tapped item.
        ShareGridClickUtil.ShareGridClickHandle(item.label, articleItem, catalogItem, getActivity(), null);
    }


    public void stopPlay() {
        // Action 4 is sent to both the VOD and the live audio services, and the local HideAction
        // broadcast is sent after them; nothing happens once the fragment has no activity.
        if (getActivity() == null) return;
        Intent intent = new Intent();
        intent.putExtra("Action", 4);
        intent.setClass(getActivity(), AudioVodPlayService.class);
        getActivity().startService(intent);
        Intent liveIntent = new Intent();
        liveIntent.putExtra("Action", 4);
        liveIntent.setClass(getActivity(), AudioLivePlayService.class);
        getActivity().startService(liveIntent);


        Intent hideAction = new Intent();
        hideAction.setAction("HideAction");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(hideAction);
    }


    /**
     * 错误提示
     *
     * @param paramObj
     */
    @Override
    public void fault(final Object paramObj) {
        Log.d(TAG, "fault" + paramObj);
        // A null argument shows the network error state and anything else shows the no-content
        // state; the calls in this class pass null.
        if (paramObj == null) {
            showActivityStateView("network");
        } else {
            showActivityStateView("noContent");
        }
    }

    protected void getNormalNewsDetail(ArticleItem mArticle) {
        mNewsTitle.setText(mArticle.getTitle());
        // Title and info-row alignment come from server config, where 2 means centered; a
        // non-centered info row keeps its layout gravity.
        String title_align = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.title_align;
        String source_time_align = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.source_time_align;
        boolean titleCenter = "2".equals(title_align);
        boolean sourceCenter = "2".equals(source_time_align);
        if (titleCenter) {
            mNewsTitle.setGravity(Gravity.CENTER);
        } else {
            mNewsTitle.setGravity(Gravity.LEFT);
        }
        if (sourceCenter) {
            normalInfoLayout.setGravity(Gravity.CENTER);
        }

        String tenantId = getResources().getString(R.string.tenantid);
        // Content is parsed only when the list HTML was not used and the article actually has
        // content.
        if (!isUseListData) {
            if (!TextUtils.isEmpty(mArticle.getContent())) {
                showHTMLData(mArticle.getContent());
            }
        }
    }

    public void showHTMLData(String data) {
        // The raw HTML is kept and the WebView settings are applied before parsing starts. The
        // task runs on the thread pool executor, so it does not queue behind other AsyncTasks on
        // the serial executor.
        this.orginHTMLData = data;
        mNewsContentView.getSettings().setLoadWithOverviewMode(true);
        mNewsContentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mNewsContentView.getSettings().setJavaScriptEnabled(true);
        mNewsContentView.getSettings().setGeolocationEnabled(true);
        mNewsContentView.getSettings().setDomStorageEnabled(true);
        mNewsContentView.requestFocus();
        task = new ParseHTMLDataTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    protected void initViewChildren() {
        // Binds every view and bridge; it reads articleItem, so initArgs must have run first, and
        // later code that uses webViewInsertHandle relies on this having run.
        qhLayout = (RelativeLayout) findViewById(R.id.layout_qh);
        qhLayout2 = (LinearLayout) findViewById(R.id.layout_qh2);
        qhResourceTv = (TextView) findViewById(R.id.text_qh_resource);
        qhAuthorTv = (TextView) findViewById(R.id.text_qh_author);
        qhDateTv = (TextView) findViewById(R.id.text_qh_publish_data);
        qhBianjiTv = (TextView) findViewById(R.id.text_qh_bianji);
        videoLayout = Utility.findViewById(mRootView, R.id.videoLayout);
        mNewsTitleContainer = findViewById(R.id.mNewsTitleContainer);
        mNewsTitle = (TextView) findViewById(R.id.mNewsTitle);
        mNewsSource = (TextView) findViewById(R.id.mNewsSource);
        mNewsPublishDate = (TextView) findViewById(R.id.mNewsPublishDate);
        newsHitCountLabel = (TextView) findViewById(R.id.newsHitCountLabel);
        mRelateRootView = (LinearLayout) findViewById(R.id.relateLayout);
        hitLogo = (ImageView) findViewById(R.id.hitLogo);
        hitContainer = findViewById(R.id.hitContainer);
        newsDetailLike = (ImageView) findViewById(R.id.newsDetailLike);
        mDuty = (TextView) findViewById(R.id.mDuty);
        mDisclaimer = (TextView) findViewById(R.id.mDisclaimer);
        newsDetailLikeCount = (TextView) findViewById(R.id.newsDetailLikeCount);
        keyContainer = (WrapLinearLayout) findViewById(R.id.keyContainer);
        // Same support rule as in success: tagsflag 1 plus a server support setting above zero.
        boolean haveSupport = articleItem.getTagsflag() == 1 && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction() != null && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction().getSupport() > 0;
        if (!haveSupport) {
            likeContainer.setVisibility(View.GONE);
        } else {
            likeContainer.setVisibility(View.GONE);
        }
        mNewsdetailContent = (NestedScrollView) findViewById(R.id.mNewsdetailContent);
        mNewsContentView = (WebBrowser) Utility.findViewById(mRootView, R.id.mNewsContentView);
        MJavaScriptInterface javaScriptInterface = new MJavaScriptInterface(getActivity(), mNewsContentView);
        // One bridge object is exposed under two JavaScript names, mfsign and android, and the
        // payment bridge under H5APP.
        mNewsContentView.addJavascriptInterface(javaScriptInterface, "mfsign");
        mNewsContentView.addJavascriptInterface(javaScriptInterface, "android");
        H5PayJavaScriptInterface payJavaScriptInterface = new H5PayJavaScriptInterface(getActivity());
        mNewsContentView.addJavascriptInterface(payJavaScriptInterface, "H5APP");
        loadingView = findViewById(R.id.mLoadingView);
        // Each touch is posted on the EventBus unless the video is fullscreen; returning false
        // lets the scroll view keep handling the gesture.
        mNewsdetailContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isFullScreen) {
                    return false;
                }
                EventBus.getDefault().post(event);
                return false;
            }
        });
        // 滑动时通知滚动方向，同步悬浮播放器位置，播放器滑出屏幕时暂停
        mNewsdetailContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY - oldScrollY > 0) {
                EventBus.getDefault().post(new ScrollNewsEvent(false));
            } else {
                EventBus.getDefault().post(new ScrollNewsEvent(true));
            }
            webViewInsertHandle.scrollY = scrollY;
            floatPlayerContainer.scrollTo(0, scrollY);
            int[] location = new int[2];
            View player = floatPlayerContainer.findViewById(R.id.player);
            if (player != null) {
                try {
                    player.getLocationInWindow(location);
                    if ((location[1] > Util.getPhoneHeightWidth(getActivity()).getHeight() || location[1] < -200)
                            && webViewInsertHandle.videoPlayer.isPlaying()) {
                        webViewInsertHandle.videoPlayer.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        normalInfoLayout = (LinearLayout) findViewById(R.id.normalInfoLayout);
        // This fragment is bridged under both names, so the article's pages and iframes can call
        // openImgAlbum and setIFrameHeight.
        mNewsContentView.addJavascriptInterface(this, Js2GroupImage);
        mNewsContentView.addJavascriptInterface(this, ANDROID_IFRAME);
        relateArticleContainerVS = Utility.findViewById(mRootView, R.id.relateArticleContainerVS);
        ImgTxtNewsFontControl fontControl = new ImgTxtNewsFontControl(getActivity());
        imgTxtNewsFontControl = fontControl;
        fontControl.setWebViewFont(mNewsContentView, fontControl.getWebViewFont(getActivity()));
        // The insert handler owns the inline native players laid over the WebView, and the float
        // container is where it places them.
        webViewInsertHandle = new WebViewInsertHandle(getActivity(), articleItem, catalogItem, mNewsContentView);
        floatPlayerContainer = (FrameLayout) findViewById(R.id.floatPlayerContainer);
        webViewInsertHandle.floatPlayerContainer = floatPlayerContainer;
        setMicroLiveWebBackGround();
    }

    public void refreshSupport(){

    }




    class ParseHTMLDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground( String... data) {

            // The unmodified input is the default result, so any exception during rewriting falls
            // back to showing the server HTML.
            String resultHTML = data[0];;

            try {
                // The iframe map is static and shared, so this clear also empties entries added by
                // any other instance.
                iframe_vote_releationship.clear();
                /**保存原始网页数据到本地*/
                FileUtil.saveData(data[0], FileUtil.CACHE, "server_content.html");
                resultHTML = parseHTMLNode(data[0]);
                FileUtil.saveData(resultHTML, FileUtil.CACHE, "client_content.html");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultHTML;
        }

        protected String addImportantHTMLMark(String css) {
            // Appends a rule block forcing full-width, unpadded, auto-height layout to the given
            // selector text; the iframe variant below leaves height out.
            css = css + "{\tmax-width:100% !important;\tmargin: 0px auto; padding:0px !important;\theight: auto !important;}";
            return css;
        }

        protected String addImportantIFrameHTMLMark(String css) {
            css = css + "{\tmax-width:100% !important;" +
                    "\tmargin: 0px auto; padding:0px !important;\t" +
                    "}";
            return css;
        }

        protected String parseHTMLNode(String resultHTML) {
            String webnews = AssetsManager.getTextFromAssetsFile(getActivity(), "web/webnews.txt");
            String webiframe = AssetsManager.getTextFromAssetsFile(getContext(), "web/webiframe.txt");

            /**外部脚本文件*/
            Document doc;
            try {
                // If Jsoup cannot parse the input, the unmodified HTML is returned.
                doc = Jsoup.parse(resultHTML);
            } catch (Exception e) {
                /**解析异常，返回原始网页*/
                return resultHTML;
            }
            Elements headTags = doc.getElementsByTag("head");
            if (headTags != null && headTags.size() > 0) {
                // Both helper scripts are linked from the first head element as asset URLs.
                headTags.get(0).append("\n" + "<script src=\"file:///android_asset/web/webnews.txt\"/>");
                headTags.get(0).append("\n" + "<script src=\"file:///android_asset/web/webiframe.txt\"/>");
            }
            Elements images = doc.getElementsByTag("img");
            webImages.clear();
            for (Element image : images) {
                try {
                    String src = image.attr("src");
                    // Only images with a non-empty src that does not contain tag=1 are indexed.
                    // The index is the list size before adding, so the third qualifying image gets
                    // 2. Its click calls webImgClick, and load or error triggers
                    // resizeNativeControl.
                    if (!TextUtils.isEmpty(src) && !src.contains("tag=1")) {
                        String alt = image.attr("alt");
                        alt = articleItem.getTitle();
                        JSImgItem item = new JSImgItem();
                        item.info = alt;
                        item.src = src;
                        image.attr("android_imgindex", webImages.size() + "");
                        webImages.add(item);
                        image.attr("onclick", WebImgClick + "(this);");
                        image.attr("onload", "resizeNativeControl(this)");
                        image.attr("onerror", "resizeNativeControl(this)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Plain video and audio tags are removed. appvideo and appaudio tags are either
            // dropped, for VOD, or handed to the insert handler, which parses them for native
            // playback.
            Elements videos = doc.getElementsByTag("video");
            if (videos != null && videos.size() > 0) {
                videos.remove();
            }
            Elements audios = doc.getElementsByTag("audio");
            if (audios != null && audios.size() > 0) {
                audios.remove();
            }
            if (fromeVod) {
                Elements appavideos = doc.getElementsByTag("appvideo");
                if (appavideos != null && appavideos.size() > 0) {
                    appavideos.remove();
                }
                Elements appaudios = doc.getElementsByTag("appaudio");
                if (appaudios != null && appaudios.size() > 0) {
                    appaudios.remove();
                }
            } else {
                webViewInsertHandle.parseHTMLVideoNode(doc);
                webViewInsertHandle.parseHTMLAudioNode(doc);
            }
            Elements iframeTags = doc.getElementsByTag("iframe");
            for (int i = 0; iframeTags != null && i < iframeTags.size(); i++) {
                Element img = iframeTags.get(i);

                // Only iframes with both morefun and src are changed. They lose scrolling and
                // borders and resize native controls on load and resize. A network src with a
                // non-empty act_id maps that id to the iframe id, so src ...?act_id=42 with id f1
                // stores 42 to f1.
                if (img.hasAttr("morefun") && img.hasAttr("src")) {
                    img.attr("scrolling", "no");
                    /*IE边框，Firefox 无边框*/
                    img.attr("frameborder", "no");
                    /*Firefox边框*/
                    img.attr("border", "0");
                    img.attr("onload", "resizeNativeControl(this)");
                    img.attr("onresize", "resizeNativeControl(this)");
                    String srcPath = img.attr("src");
                    String id = img.attr("id");
                    if (URLUtil.isNetworkUrl(srcPath)) {
                        HashMap<String, String> parmArray = WebViewUtils.getUrlParms(srcPath);
                        if (parmArray.containsKey("act_id") && !TextUtils.isEmpty(parmArray.get("act_id"))) {
                            iframe_vote_releationship.put(parmArray.get("act_id"), id);
                        }
                    }
                    img.attr("src", srcPath);
                }


            }
            /**需要重新添加脚本，否则无效*/
            if (doc.getElementsByTag("script") != null && doc.getElementsByTag("script").size() > 0) {
                String domain = null;
                if (!TextUtils.isEmpty(domain)) {
                    String element = "document.domain = '" + domain + "';\r\n";
                    doc.getElementsByTag("script").get(0).append(element);
                }
            }
            resultHTML = doc.toString();
            String useCustomfont = getActivity().getResources().getString(R.string.use_custom_font);
            // Custom fonts need the use_custom_font string set to 1 and a raw resource named font.
            // The font is copied once to a cache file named by version name plus font.ttf, and
            // every placeholder in the HTML becomes the file URL of that copy.
            if ("1".equals(useCustomfont)) {
                int resid = Utility.getResId(getActivity(), "font", "raw");
                if (resid > 0) {
                    try {


                        String destAbPath = FileUtil.CACHE + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + "font.ttf";
                        if (!FileUtil.isFileEnable(destAbPath)) {
                            boolean b = AssetsManager.copyRawFile2SDCard(getActivity(), resid, destAbPath);
                            Log.w("APPTAG", "copy font " + b);
                        }
                        destAbPath = NATIVE_STORAGE_PREFIX + destAbPath;
                        resultHTML = resultHTML.replaceAll(APPFACTORY_CLIENT_LOCAL_FONT_SRC, destAbPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
            return resultHTML;
        }

        private String getNewContent(String htmltext) {
            // Sets width 100% and height auto on each img; onPostExecute calls this on the main
            // thread just before loading.
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                //配置宽度为手机的屏幕宽度，高度自适应增加（注意，这里切忌用长度，否则会被撑开）
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        }

        @Override
        protected void onPostExecute(String htmlData) {
            super.onPostExecute(htmlData);
            // Nothing is loaded once the fragment has left its activity.
            if (getActivity() == null) return;
            ImageTextDetailFragment.this.htmlData = htmlData;
            // After each JavaScript confirm, alert or prompt, the native overlays are resized,
            // because dialogs can change the page layout.
            mNewsContentView.setWebChromeClient(new WebBrowser.WebChrome(getActivity(), mNewsContentView) {


                @Override
                public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                    boolean b = super.onJsConfirm(view, url, message, result);
                    if (webViewInsertHandle != null) {
                        try {
                            webViewInsertHandle.resizeNativeControl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return b;
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    boolean b = super.onJsAlert(view, url, message, result);
                    if (webViewInsertHandle != null) {
                        try {
                            webViewInsertHandle.resizeNativeControl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return b;
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    boolean b = super.onJsPrompt(view, url, message, defaultValue, result);
                    if (webViewInsertHandle != null) {
                        try {
                            webViewInsertHandle.resizeNativeControl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return b;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            mNewsContentView.setWebViewClient(new WebBrowser.WebClient(getActivity(), mNewsContentView) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url)
                {
                    // When the URL carries delayed-login parameters and a refresh is requested,
                    // the WebView's current URL is requested instead. A logged-out user is sent to
                    // login, which intoLogin posts to the UI thread.
                    HashMap<String,String> params;
                    String urlPath = url;
                    params = WebViewUtils.getUrlParms(url);
                    boolean delayLogin = WebViewUtils.judgeDelayLoginParam(getActivity(), 2, params);
                    if (delayLogin) {
                        /**权限处理刷新*/
                        boolean refresh = WebViewUtils.judgeDelayLoginParamAndRefresh(getActivity(), 2, params);
                        if (refresh) {
                            urlPath = mNewsContentView.getUrl();
                        }
                        if (!UserInfo.isLogin(getActivity())) {
                            intoLogin(getActivity());
                         }
                    }
                    return super.shouldInterceptRequest(view, urlPath);
                }

                /**
                 * 拦截并放行某些不需要认证得api
                 * */

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returns true on every path, so the WebView never navigates itself. Links
                    // first pass the delayed-login check, then CMS news handling and the SDK
                    // check; any other link opens as a type-4 link item with an empty title.
                    Log.w("XXX", "shouldOverrideUrlLoading" + url);
                    HashMap<String, String> value;
                    /**url中因为引号被格式化成Unicode，引起判断失败*/
                    url = WebViewUtils.replaceDoubleQuesMark(url);
                    value = WebViewUtils.getUrlParms(url);
                    boolean delayLogin = WebViewUtils.judgeDelayLoginParam(getActivity(), 2, value);
                    if (delayLogin) {
                        /**权限处理刷新*/
                        boolean refresh = WebViewUtils.judgeDelayLoginParamAndRefresh(getActivity(), 2, value);
                        if (refresh) {
                            mNewsContentView.getUrl();
                        }
                        /**权限处理登录*/
                        if (!UserInfo.isLogin(getActivity())) {
                            intoLogin(getActivity());
                            return true;
                        }
                    } else if (!WebViewLinkCMSNewsHandle.handleCMSNews(url, getActivity(), articleItem, catalogItem)
                            && !SDKNewsItemJump.isMoreFunSDK(getActivity(), url)) {
                        ArticleItem item = new ArticleItem();
                        item.setIsComment("0");
                        item.setContent("APPTAG");
                        item.setLinkNews(false);
                        item.setType(4);
                        item.setUrl(url);
                        item.setTitle("  ");
                        // The token tag read from the URL is passed to the opener together with a
                        // referrer extra of 1.
                        int toeknTag = WebViewUtils.getNeedTokenTag(url);
                        if (catalogItem == null) {
                            catalogItem = new CatalogItem();
                        }
                        Intent intent = new Intent();
                        intent.putExtra(Intent.EXTRA_REFERRER, 1);
                        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), item.getType(), item, catalogItem, intent, toeknTag, false, true);
                    }
                    return true;
                }
            });
            // The content is loaded with a null base URL and UTF-8 encoding after images are
            // forced to full width.
            mNewsContentView.loadDataWithBaseURL(null, getNewContent(htmlData), "text/html; charset=utf-8", "utf-8", null);
            // Waits until the measured height exceeds the last value seen. A first layout from 0
            // to 1200 closes the loading state, resizes the native overlays and removes the
            // listener; until then, oldHeight keeps tracking the height.
            mNewsContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                int oldHeight = mNewsContentView.getMeasuredHeight();

                @Override
                public boolean onPreDraw() {
                    if (mNewsContentView.getMeasuredHeight() > oldHeight) {
                        closeActivityStateView();
                        webViewInsertHandle.resizeNativeControl();
                        mNewsContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    } else {
                        oldHeight = mNewsContentView.getMeasuredHeight();
                    }
                    return true;
                }
            });
            // Zoom gestures on the WebView then reach zoomLarge and zoomSmall.
            mNewsContentView.zoomTouchListener = ImageTextDetailFragment.this;
        }
    }





    @JavascriptInterface
    public void openImgAlbum(int maxWith, int maxHeight, int x, int y, final String index) throws JSONException {
        // Called from JavaScript on the bridge thread; maxWith, maxHeight, x and y are not read.
        // The gallery is a type-2 item whose image field is the JSON array of all indexed images,
        // and it is opened on the UI thread at the index the page passed.
        if (webImages.size() > 0) {
            {
                if (getActivity() == null) {
                    return;
                }
                final JSONArray datas = new JSONArray();
                int pos = 0;
                for (JSImgItem item : webImages) {
                    datas.put(pos, item.toJsonObject());
                    pos++;
                }
                final ArticleItem articleItem = new ArticleItem();
                articleItem.setTitle(ImageTextDetailFragment.this.articleItem.getTitle());
                articleItem.setId(ImageTextDetailFragment.this.articleItem.getId());
                articleItem.setImage(datas.toString());
                articleItem.setType(2);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        NewsItemClickUtils.OpenItemNewsHandle(getActivity(), 2, articleItem, catalogItem, index);
                    }
                });
            }
        }
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A spider login result rechecks the follow state; every result is also forwarded to the
        // WebView.
        if (requestCode == AppfacSpider.SPIDER_LOGIN) {
            appfacSpider.checkIsAttention();

        }
        mNewsContentView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Records that the inline player was playing when the page paused, so onResume can restart it.
     */
    private boolean isPuase = false;

    @Override
    public void onPause() {
        super.onPause();
        // With the charger connected, both players are marked as hand-mode paused and nothing is
        // paused. Otherwise the standalone player is paused and the inline handler is paused after
        // noting whether it was playing. The receiver state is cleared afterwards, so the next
        // pause depends on a fresh power event.
        if (Intent.ACTION_POWER_CONNECTED.equals(powerStateReciver.getState())) {
            if (mBaiduPlayer != null) {
                mBaiduPlayer.isHandModePause = true;
            }
            if (webViewInsertHandle != null) {
                webViewInsertHandle.setIsHandModePause(true);
            }
        } else {
            if (mBaiduPlayer != null) {
                mBaiduPlayer.isHandModePause = false;
                mBaiduPlayer.pagePause = true;
                mBaiduPlayer.pause();
            }
            if (webViewInsertHandle != null) {
                if (webViewInsertHandle.videoPlayer != null) {
                    if (webViewInsertHandle.videoPlayer.isPlaying()) {
                        isPuase = true;
                    }
                }
                webViewInsertHandle.setIsHandModePause(false);
                webViewInsertHandle.onPause();
            }
        }
        powerStateReciver.setState(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes initView has created webViewInsertHandle; the inline player is restarted only if
        // onPause saw it playing.
        if (webViewInsertHandle.videoPlayer != null&&webViewInsertHandle.videoPlayer.mediaPlayer!=null) {
            if (isPuase) {
                webViewInsertHandle.videoPlayer.mediaPlayer.start();
                isPuase = false;
            }
        }

        // Each resume refreshes the like status from the network.
        updateSupporyCount(true);
    }

    /**
     * @param refresh 是否从网络获取点赞状态
     */
    protected void updateSupporyCount(boolean refresh) {
        // Returns without touching any view unless tagsflag is 1 and support is enabled on the
        // server.
        boolean haveSupport = articleItem.getTagsflag() == 1 && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction() != null && AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getOtherFunction().getSupport() > 0;
        if (!haveSupport) {
            return;
        }
        View[] views;
        ImageView[] imageViews;
        TextView[] textViews;
        Activity activity = getActivity();
        if (activity instanceof ImageTextDetailActivity) {
            ImageTextDetailActivity imageTextDetailActivity = (ImageTextDetailActivity) activity;
            // Inside the detail activity, the page and badge icons and counts are set up together.
            // The five-slot array holds two images, two labels and the badge view, and is passed
            // to the status refresh.
            imageViews = new ImageView[]{newsDetailLike, imageTextDetailActivity.getLikeBadgeView().getBadgeImageView()};
            textViews = new TextView[]{newsDetailLikeCount, imageTextDetailActivity.getLikeBadgeView().getBadgeTextView()};
            NewsLikePresenter.initLikes(newsLikePresenter.addLikeDataInvoke, imageViews, textViews, articleItem, getActivity(), false);
            views = new View[5];
            System.arraycopy(imageViews, 0, views, 0, 2);
            System.arraycopy(textViews, 0, views, 2, 2);
            views[4] = imageTextDetailActivity.getLikeBadgeView();
        } else {
            views = new View[]{newsDetailLike, newsDetailLikeCount};
            NewsLikePresenter.initLikes(newsLikePresenter.addLikeDataInvoke, newsDetailLike, newsDetailLikeCount, articleItem, getActivity());
        }
        // Only a true refresh queries the server for the like status with kind 1.
        if (refresh) {
            LikeRefreshUtils.INSTANCE.getLikeStatus(getActivity(), articleItem.getId(), newsLikePresenter, 1, views);
        }
    }

      @Subscribe(threadMode = ThreadMode.MAIN)
    public void rereshSupportButtonStatus(GetSupportEvent getSupportEvent){
        // Matches the support event to this fragment by reference, like the other handlers.
        if (getSupportEvent.timeStamp==timeStamp){
            if (getSupportEvent.getType()==GetSupportEvent.Invoke){}
         }
    }

    public void clearWebView(){
        // Removes the two bridges this fragment registered and destroys the WebView; exceptions
        // are swallowed.
        if (mNewsContentView!=null){
            try{
                mNewsContentView.removeJavascriptInterface(Js2GroupImage);
                mNewsContentView.removeJavascriptInterface(ANDROID_IFRAME);
                mNewsContentView.destroy();
            }catch (Exception e){

            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown stops and releases the player, leaves the EventBus and disposes the detail
        // control. It also destroys the insert handler, cancels the parse task so onPostExecute is
        // skipped, and frees the ad and like invokers.
        if (mBaiduPlayer != null) {
            mBaiduPlayer.stop();
            if (mBaiduPlayer.mediaPlayer != null) mBaiduPlayer.mediaPlayer.release();
        }
        orginHTMLData = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (normalNewsAdControl != null) {
            normalNewsAdControl.dispose();
        }
        if (webViewInsertHandle != null) {
            webViewInsertHandle.destory();
        }
        webViewInsertHandle = null;
        if (task != null) {
            task.cancel(true);
        }
        if (mBaiduPlayer != null) {
            try {
                mBaiduPlayer.stop();
                mBaiduPlayer.onUnregisterReceiver();
            } catch (Exception e) {
            }
        }
        if (adDataInvoker != null) {
            adDataInvoker.destory();
        }
        webImages.clear();
        if (newsLikePresenter != null) {
            newsLikePresenter.addLikeDataInvoke.destory();
        }
        if (articleItem != null) {
            // Dropping the content and the original HTML releases the large strings held by this
            // fragment.
            articleItem.setContent(null);
        }

        if (rrf != null) {
            try {
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                transaction.remove(rrf);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }

        }
        // Unregistering throws if the receiver is no longer registered, so the exception is
        // swallowed.
        try {
            getActivity().unregisterReceiver(powerStateReciver);
        } catch (Exception e) {

        }

    }

    protected void intoLogin(final Activity context) {
        // Posts to the UI thread because it is called from WebView client callbacks, which can run
        // off the main thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(context, R.string.please_login);
                LoginUtils.invokeLogin(context);
            }
        });
    }


    @Override
    public void updateLikesSuccess(AddLikeDataInvoke.AddLikeDataReciver reciver) {
        try {
            // The new count is derived from the label text. With 12 shown and the button
            // unselected, a successful like shows 13; with cancelSupport 0 the button stays
            // unselected so the user can like again. With the button selected, a successful cancel
            // shows 11. A failed reply goes to updateLikesFault, and a non-numeric label is
            // caught.
            int supportCount = Integer.parseInt(newsDetailLikeCount.getText().toString());
            if (!newsDetailLike.isSelected()) {
                if (reciver.state) {
                    supportCount++;
                    newsDetailLikeCount.setText(String.valueOf(supportCount));
                    ToastUtil.show(newsDetailLike.getContext(), R.string.dianzan_true);
                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).cancelSupport == 0) {
                        newsDetailLike.setSelected(false);
                        newsDetailLikeCount.setSelected(false);
                        articleItem.setIsSupport(0);
                    } else {
                        newsDetailLike.setSelected(true);
                        articleItem.setIsSupport(1);
                        newsDetailLikeCount.setSelected(true);
                        newsDetailLikeCount.setTextColor(DefaultBgUtil.getTintColor(getActivity()));
                    }

                } else {
                    updateLikesFault(null);
                    return;
                }
            } else {
                if (reciver.state) {
                    supportCount--;
                    newsDetailLikeCount.setText(String.valueOf(supportCount));
                    ToastUtil.show(newsDetailLike.getContext(), R.string.dianzan_fase);
                    newsDetailLike.setSelected(false);
                    newsDetailLikeCount.setSelected(false);
                    newsDetailLikeCount.setTextColor(getResources().getColor(R.color.news_commentnum_color));
                    articleItem.setIsSupport(0);

                } else {
                    updateLikesFault(null);
                    return;
                }

            }
            // The article and presenter are updated only after a successful like or cancel; the
            // failure paths return before this point.
            articleItem.setSupportCount(supportCount);
            newsLikePresenter.setIsSupport(articleItem.getIsSupport());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateLikesFault(Object em) {
        // The message depends on the button state: a selected button means the cancel failed,
        // otherwise the like failed.
        if (newsDetailLike.isSelected()) {
            ToastUtil.show(newsDetailLike.getContext(), R.string.cancel_dianzan_fase);
        } else {
            ToastUtil.show(newsDetailLike.getContext(), R.string.dianzan_fail);
        }
    }

    @Override
    public void updateLikesNum(int num) {
    }

    /**
     * 获取点击量请求成功后调用
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveReadsCount(ReadDataReciver dataReciver) {
        // Read analytics are reported whether or not the call succeeded. On success, the spider
        // view and the label show the server's read total, while the visibility check still uses
        // the config, hitCount and showreadingcountflag.
        if (dataReciver.otherData != timeStamp) {
            return;
        }

        if (dataReciver.state) {
            AnalysisUtils.readsAnalysis(getActivity(), articleItem, dataReciver.virtualIncrement);
            readformShow = dataReciver.reads;
            appfacSpider.updateReads(readformShow);
            if ((AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).content_show_hit_count == 1) && (!TextUtils.isEmpty(articleItem.getHitCount() + "")) && articleItem.getShowreadingcountflag() == 1) {
                hitLogo.setVisibility(View.VISIBLE);
                newsHitCountLabel.setVisibility(View.VISIBLE);
                newsHitCountLabel.setText("" + readformShow);
            } else {
                hitLogo.setVisibility(View.GONE);
                newsHitCountLabel.setVisibility(View.GONE);
            }

        } else {
            AnalysisUtils.readsAnalysis(getActivity(), articleItem, dataReciver.virtualIncrement);
        }
    }

    /**
     * 收到详情页广告数据后展示顶部广告
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveDetailAdData(AdEvent<SSPAdModel> event) {
        // Ignored for other instances and in micro live. The first SSP result becomes a
        // type-1001011 item shown in the top slot and recorded for statistics; any failure, such
        // as an empty list, is swallowed.
        if (event.otherData != timeStamp) {
            return;
        }
        if (fromMicroLive) {
            return;
        }
        try {
            IAdResultItem data = (IAdResultItem) event.getData().getAdResults().get(0);
            detailAdTopHolder = new DetailAdvBaseHolder(Utility.findViewById(mRootView, R.id.detailAdTop));
            ArticleItem newsItem = new ArticleItem();
            newsItem.setType(1001011);
            newsItem.setTitle(data.getAdTitle());
            newsItem.setUrl(data.getClickJumpUrl());
            newsItem.setLogo(data.getSrcUrl());
            newsItem.setExtendField(event.getData());
            detailAdTopHolder.setAdData(newsItem);
            AfpStaticsUtils.showStatics(data);
        } catch (Exception e) {
        }


    }


    @JavascriptInterface
    public void setIFrameHeight(final int height, final String act_id) {
        // Only act ids recorded by parseHTMLNode are handled. For act_id 42 mapped to iframe f1
        // with height 600, the script is javascript:document.getElementById('f1').height=600;, and
        // it runs on the UI thread before the overlays are resized.
        if (iframe_vote_releationship.containsKey(act_id)) {
            {
                if (getActivity() == null) return;
                final String iframeID = iframe_vote_releationship.get(act_id);
                final String js = "javascript:document.getElementById('" + iframeID + "').height=" + height + ";";
                Log.w("iframe", js);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mNewsContentView != null) {
                            mNewsContentView.loadUrl(js);
                        }
                        if (webViewInsertHandle != null) {
                            webViewInsertHandle.resizeNativeControl();
                        }
                    }
                });
            }
        }

    }

    public void setMicroLiveWebBackGround() {
    }

    private void showActivityStateView(String state) {
        // Does nothing unless the host is ImageTextDetailActivity, which owns the loading and
        // error views.
        FragmentActivity activity = getActivity();
        if (activity instanceof ImageTextDetailActivity) {
            ImageTextDetailActivity detailActivity = (ImageTextDetailActivity) activity;
            detailActivity.showStateView(state, true);
        }
    }

    private void closeActivityStateView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ImageTextDetailActivity) {
            ImageTextDetailActivity detailActivity = (ImageTextDetailActivity) activity;
            detailActivity.closeStateView();
        }
    }

    class VideoAdDataCallBack implements DataInvokeCallBack<AdDataInvoker.AdDataReciver> {
        public int type;

        @Override
        public void success(AdDataInvoker.AdDataReciver data) {
            Log.d(TAG, "ad success");
            // A type-1 reply, success or failure, chains a type-3 request. Type 3 closes the
            // loading state, and a successful type 2 makes the first pause ad closable.
            switch (type) {
                case 1:
                    getVideoAd4(3);
                    break;

                case 2:
                    if (data.adList != null && data.adList.size() > 0) {
                        data.adList.get(0).setCanClose(true);
                    }
                    break;
                case 3:
                    closeActivityStateView();
                    break;
            }

        }

        @Override
        public void fault(Object exception) {
            Log.d(TAG, "ad fault");
            switch (type) {
                case 1:
                    getVideoAd4(3);
                    break;
                case 3:
                    closeActivityStateView();
                    break;
                case 2: {
                    break;
                }

            }

        }
    }



    public void updateBuyContent(PaidMetas paidMetas) {
        // After a purchase, the paid audio and video arrays replace those in the original data. If
        // orginDataObject is null or the arrays are invalid, the exception is caught and printed.
        try {
            if(articleItem!=null){
                articleItem.orginDataObject.put("audio_arr",new JSONArray(paidMetas.getAudio()));
                articleItem.orginDataObject.put("video_arr",new JSONArray(paidMetas.getVideo()));
                webViewInsertHandle.haveAudioArray(articleItem);
                webViewInsertHandle.haveVideoArray(articleItem);

            }
            } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
