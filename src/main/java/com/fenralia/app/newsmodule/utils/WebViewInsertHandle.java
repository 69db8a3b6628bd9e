/*
 * Bridges the article's embedded web page and native media players. The constructor registers the
 * object as two JavaScript interfaces, and the parse methods replace each appvideo and appaudio
 * tag of a jsoup Document with template markup numbered by document order. haveVideoArray and
 * haveAudioArray fill index-aligned source lists from the article's video_arr and audio_arr. When
 * the page calls back with a node index and CSS-pixel box, the code builds a native VideoPlayer or
 * WebInsertAudioView over the placeholder, scaled by screen density, and repositions it on later
 * callbacks. The player, the control list and the disposal flag are shared by all callbacks, and
 * destory ends everything.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.assembly.util.AssetsManager;
import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.service.AudioItem;
import com.fenralia.app.newsmodule.service.AudioLivePlayService;
import com.fenralia.app.newsmodule.service.AudioVodPlayService;
import com.fenralia.app.newsmodule.view.WebInsertAudioView;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.ssp.bean.OnVideoFull;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.view.WebBrowser;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description:  编辑器原生js 能力桥接 处理类
 **/
public class WebViewInsertHandle {
    /**
     * Host context; it is cast to Activity for UI-thread posting and nulled by destory, after
     * which runOnUiThread does nothing.
     */
    Context mContext;
    WebBrowser mWebBrowser;
    ArticleItem articleItem;
    CatalogItem catalogItem;
    ConfiguRation configuRation;
    //底层桥接方法命名
    final String JsVideoCall = "JsVideoCall";
    final String JsAudioCall = "JsAudioCall";
    /**
     * Raw asset templates loaded once in the constructor; appendVideoNode and appendAudioNode copy
     * them and fill in their placeholders per node.
     */
    String videoinsertnode;
    String audioinsertnode;
    /**
     * @Description: 当前插入到编辑器的web原生播放组件集合
     */
    ArrayList<View> nativeControls = new ArrayList<>();
    /**
     * @Description: 当前播放的影音序号
     */
    int videoIndex = -1;
    /**
     * @Description: html插入自定义节点的视频列表-顺序
     */
    ArrayList<VideoPlayObj> videoPlayObjArrayList = new ArrayList<>();
    /**
     * @Description: html插入自定义节点的音频列表-顺序
     */
    ArrayList<AudioItem> audioPlayObjArrayList = new ArrayList<>();
    /**
     * @Description: html插入自定义节点的音频列表-顺序
     */
    ArrayList<WebInsertAudioView.InsertAudioItem> insertAudioItemArrayList = new ArrayList<>();
    /**
     * @Description: 当前生成的全局播放器
     */
    public VideoPlayer videoPlayer;
    /**
     * @Description: 标记释放
     */
    boolean isDispose = false;
    /**
     * @Description: 播放按钮默认最大宽度
     */
    int playIconMaxSize = 36;
    /**
     * @Description: 当前播放器网页高度
     */
    public int scrollY;
    /**
     * @Description: 释放时是否有音频在播放
     */
    boolean isPlay = false;
    /**
     * Kept so destory can clear the listener's weak player reference.
     */
    PlayerListener playerListener;
    /**
     * Parent that playJSVideo adds the player to; the host must assign it before a video is
     * played, since it is dereferenced without a null check.
     */
    public FrameLayout floatPlayerContainer;
    /**
     * Last player box in screen pixels, computed in playJSVideo; resetPlayerPosition reuses
     * playerTop.
     */
    public int playerWidth = 0;
    public int playerHeight = 0;
    public int playerLeft = 0;
    public int playerTop = 0;

    /**
     * Holds the player weakly so the listener does not keep a released player reachable once the
     * handle drops its own reference.
     */
    class PlayerListener extends VideoPlayerListenerImpl {
        WeakReference<VideoPlayer> mRefrence;

        public PlayerListener(VideoPlayer videoPlayer) {
            this.mRefrence = new WeakReference<>(videoPlayer);
        }

        /**
         * Full screen is disabled when the player is created and only enabled here, after the
         * media is prepared.
         */
        @Override
        public void onPrepared(int completeTime) {
            super.onPrepared(completeTime);
            if (mRefrence != null) {
                VideoPlayer videoPlayer = mRefrence.get();
                if (videoPlayer != null) {
                    videoPlayer.toggleFullScreenEnable(true);
                    videoPlayer.hideButtonBack();
                }
            }
        }

        /**
         * On completion it leaves full screen first and then pauses, so the player does not end in
         * a full-screen state.
         */
        @Override
        public void oncomplete(int cid) {
            super.oncomplete(cid);

            try {
                if (mRefrence.get().isFull()) {
                    mRefrence.get().setFullScreen(false);
                    videoPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Broadcasts the new full-screen state on the default EventBus so other screens can react.
         */
        @Override
        public void ontoggleFullScreen(int cid, boolean isfullscreen) {
            super.ontoggleFullScreen(cid, isfullscreen);
            EventBus.getDefault().post(new OnVideoFull(isfullscreen));

        }

        /**
         * Buffer progress can shift page layout, so the page's resizeNativeControl is asked to
         * recompute positions.
         */
        @Override
        public void onPlayingBufferCache(int cid, int percent) {
            super.onPlayingBufferCache(cid, percent);
            //回调缓存区好重置位置
            if (mWebBrowser != null) {
                mWebBrowser.loadUrl("javascript:resizeNativeControl('from onPlayingBufferCache')");
            }
        }
    }


    /**
     * The browser must be non-null, because it is used at once for focus, JavaScript registration
     * and later posting.
     */
    public WebViewInsertHandle(Context context, ArticleItem articleItem, CatalogItem catalogItem, WebBrowser browser) {
        super();
        this.articleItem = articleItem;
        this.catalogItem = catalogItem;
        configuRation = new ConfiguRation(context);
        mContext = context;
        mWebBrowser = browser;
        mWebBrowser.setFocusableInTouchMode(true);
        // Templates are read before the interfaces are registered so parse methods can use them
        // right away.
        videoinsertnode = AssetsManager.getTextFromAssetsFile(mContext, "web/videoinsertnode.txt");
        audioinsertnode = AssetsManager.getTextFromAssetsFile(mContext, "web/audioinsertnode.txt");
        //注册方法给原生交互层适用
        mWebBrowser.addJavascriptInterface(this, JsVideoCall);
        mWebBrowser.addJavascriptInterface(this, JsAudioCall);
    }

    /**
     * @param left            左坐标
     * @param top             上坐标
     * @param offsetWidth     宽度
     * @param offsetHeight    高度
     * @param indexOfNodeList 编辑器 节点索引值，方便之后通过给播放器绑定的TAG 匹配位置处理
     * @Description: web视频播放器交互方法
     */
    @JavascriptInterface
    public void playJSVideo(int left, int top, int offsetWidth, int offsetHeight, String indexOfNodeList) {

        // Callbacks arrive on the browser's JavaScript thread; each UI change below is posted
        // through runOnUiThread.
        if (isDispose) return;

        // When login is required to play and the user is logged out, only the login screen opens;
        // audio views and the player are left untouched.
        if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.login_play == 1 && !UserInfo.isLogin(mContext)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginUtils.invokeLogin(mContext);
                }
            });

            return;
        }
        // Posted before the play runnable, so every embedded audio view is stopped before the new
        // player is built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (View nativeControl : nativeControls) {
                    if (nativeControl != null && nativeControl instanceof WebInsertAudioView) {
                        WebInsertAudioView insertAudioView = (WebInsertAudioView) nativeControl;
                        insertAudioView.stopPlay();
                        insertAudioView.updateToggleDrawable();
                    }
                }
            }
        });

        //处理播放
        int _index = Integer.parseInt(indexOfNodeList);
        // The index comes from the page as text; a null list entry means the item had no address
        // lines in haveVideoArray.
        if (_index < videoPlayObjArrayList.size() && videoPlayObjArrayList.get(_index) != null) {
            // Repeated calls for the index already playing are ignored; triggerPlayAction resets
            // videoIndex to -1 so the same video can start again after audio plays.
            if (videoIndex == _index) {
                //同一视频不重复处理
                return;
            }
            // Set on the calling thread before the runnable is posted, so a quick second call for
            // the same index is already filtered out.
            videoIndex = _index;
            //顺带停止音频播放
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Disposal can happen between posting and running, so the flag is checked
                    // again here.
                    if (isDispose) return;
                    //先停止之前了播放
                    stopHandle();
                    //释放之前的播放器
                    if (videoPlayer != null) {
                        if (videoPlayer.getParent() != null) {
                            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                        }
                        videoPlayer.stop();
                        videoPlayer.onUnregisterReceiver();
                        videoPlayer.release();
                        videoPlayer = null;
                    }
                    // A fresh player is built for each new index; the previous one was detached,
                    // stopped, unregistered and released just above.
                    videoPlayer = new VideoPlayer(mContext);
                    videoPlayer.hideButtonBack();
                    playerListener = new PlayerListener(videoPlayer);
                    videoPlayer.setOnPlayerListener(playerListener);
                    videoPlayer.setBackgroundColor(Color.BLACK);

                    videoPlayer.setNonWifiTipsMainColor(AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getMainColor());
                    videoPlayer.setErrorViewVisible(View.GONE);
                    // Full-screen toggling stays off until PlayerListener.onPrepared enables it.
                    videoPlayer.toggleFullScreenEnable(false);
                    videoPlayer.setControlanthologyEnable(false);
                    videoPlayer.setControlProgrammeEnable(true);
                    videoPlayer.setShareBtnVisible(false);
                    videoPlayer.setClickable(false);
                    videoPlayer.setId(R.id.player);
                    videoPlayer.setCollectionBtnVisible(false);


                    videoPlayer.showLoadingView();
                    // Page coordinates are CSS pixels and are multiplied by display density to get
                    // screen pixels.
                    float scale = mContext.getResources().getDisplayMetrics().density;

                    // Example: offsetWidth 360 at density 3 gives playerWidth 1080; left 0 gives
                    // playerLeft (0 + 10) * 3 = 30.
                    playerWidth = (int) (offsetWidth * scale);
                    playerHeight = (int) (offsetHeight * scale);
                    playerLeft = (int) ((left + 10) * scale);
                    // Example: top 100 at density 3 gives 300, plus the browser's top inside its
                    // parent, so the player lines up with the node even when the browser is
                    // offset.
                    playerTop = (int) ((top) * scale) + mWebBrowser.getTop();
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(playerWidth, playerHeight);
                    layoutParams.setMargins(playerLeft, playerTop, 0, 0);
                    // The tag carries the node index so resizeNativeControl can ask the page for
                    // that node's position.
                    videoPlayer.setTag(_index);
                    // A public player flag, set before the player is attached.
                    videoPlayer.fullScreenAdd2WindowContentLayer = true;
                    VideoPlayObj videoPlayObj = videoPlayObjArrayList.get(_index);
                    videoPlayer.stop();
                    videoPlayer.getMediaObjs().clear();
                    videoPlayer.resume_button_playstatus();
                    videoPlayer.addMediaObjs(videoPlayObj);
                    videoPlayer.setPoster(videoPlayObj.jsonfile);
                    videoPlayer.hideVideoTitle();
                    videoPlayer.setLayoutParams(layoutParams);
                    // The player is attached only if it has no parent, and the container is then
                    // scrolled to the saved page scroll so the player sits over its node.
                    if (videoPlayer != null && videoPlayer.getParent() == null && mWebBrowser != null) {
                        floatPlayerContainer.addView(videoPlayer);
                        floatPlayerContainer.scrollTo(0, scrollY);
                    }
                    videoPlayer.setAutoPlay(true);
                    videoPlayer.playVideobj(0);
                    //停止音乐播放
                    KillMusicUtils.stopAudioPlay(mContext);
                    resizeNativeControl();
                }
            });

        } else {//没数据源也会走这里
            // No source: the index is still recorded, a toast is shown and any current player is
            // stopped and detached, but it is not released.
            videoIndex = _index;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ToastUtil.show(mContext, R.string.no_video_source);
                    if (videoPlayer != null) {
                        videoPlayer.stop();
                        if (videoPlayer.getParent() != null) {
                            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                        }
                    }
                }
            });
        }

    }

    /**
     * The player must exist and carry AbsoluteLayout params here, or the cast fails; only the y
     * offset is restored from playerTop.
     */
    public void resetPlayerPosition() {
        AbsoluteLayout.LayoutParams absoluteLayoutParams = (AbsoluteLayout.LayoutParams) videoPlayer.getLayoutParams();
        absoluteLayoutParams.y = playerTop;
        videoPlayer.setLayoutParams(absoluteLayoutParams);
    }

    /**
     * @Description: 停止音频播放
     */
    void stopHandle() {
        //修改标记
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("Audio", Context.MODE_PRIVATE);
        // Clears the whole "Audio" preference file, sends Action extra 4 to both the on-demand and
        // live audio services, then broadcasts "HideAction" locally; stopPlayAll sends the same
        // intents but resets two stored keys instead.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();

        //停止播放
        Intent mIntentStop = new Intent();
        // The Action extra value is read by the audio services and is not defined here.
        mIntentStop.putExtra("Action", 4);
        mIntentStop.setClass(mContext, AudioVodPlayService.class);
        mContext.startService(mIntentStop);

        Intent mIntentStop2 = new Intent();
        mIntentStop2.putExtra("Action", 4);
        mIntentStop2.setClass(mContext, AudioLivePlayService.class);
        mContext.startService(mIntentStop2);

        Intent hideIntent = new Intent();
        hideIntent.setAction("HideAction");
        LocalBroadcastManager mLoaclBroadcast = LocalBroadcastManager.getInstance(mContext);
        mLoaclBroadcast.sendBroadcast(hideIntent);
    }

    /**
     * Two passes are posted: one for the video player, one for every audio control; each hands a
     * node index to a page function by loading a javascript: URL.
     */
    @JavascriptInterface
    public void resizeNativeControl() {
        if (isDispose) return;
        //标记全局窗口视频播放的TAG -1 为没有播放中的视频
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The video pass runs only when the player's direct parent is the browser itself
                // and its tag holds a non-negative index.
                if (videoPlayer != null && videoPlayer.getParent() != null && videoPlayer.getParent() == mWebBrowser) {
                    int tag_index = -1;
                    if (videoPlayer.getTag() != null) {
                        tag_index = (int) videoPlayer.getTag();
                    }
                    if (tag_index >= 0) {
                        if (mWebBrowser != null) {
                            mWebBrowser.loadUrl("javascript:getJsVideoIdPosition(" + tag_index + ")");
                        }
                    }
                }
            }
        });

        // The audio pass skips controls whose tag is null; the null list check matters because
        // destory nulls nativeControls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDispose || nativeControls == null) return;
                for (int i = 0; i < nativeControls.size(); i++) {
                    View view = nativeControls.get(i);
                    int tag_index = -1;
                    if (view.getTag() != null) {
                        tag_index = (int) view.getTag();
                    }
                    if (tag_index >= 0 && mWebBrowser != null) {
                        Log.w("insert_debug", "调用索引为" + tag_index + "的音频播放器坐标重置");
                        mWebBrowser.loadUrl("javascript:getJsAudioIdPosition(" + tag_index + ")");
                    }
                }
            }
        });

    }

    /**
     * Reads the player's params only when they are AbsoluteLayout params; otherwise, or with no
     * player, the callback does nothing.
     */
    @JavascriptInterface
    public void resizeVideoControlIndex(int left, int top, int offsetWidth, int offsetHeight, String viewID) {
        if (isDispose) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbsoluteLayout.LayoutParams layoutParams = null;
                if (videoPlayer != null && videoPlayer.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
                    layoutParams = (AbsoluteLayout.LayoutParams) videoPlayer.getLayoutParams();
                }
                if (layoutParams == null) return;
                // Unlike the audio variant, x follows the page's left coordinate, scaled by
                // density, with no extra offset.
                float scale = mContext.getResources().getDisplayMetrics().density;
                int width = (int) (offsetWidth * scale);
                int height = (int) (offsetHeight * scale);
                int coordinateLeft = (int) (left * scale);
                int coordinateTop = (int) (top * scale);
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.x = coordinateLeft;
                layoutParams.y = coordinateTop;
                videoPlayer.setLayoutParams(layoutParams);
            }
        });

    }


    //***************************************原生音频播放器生成控制

    @JavascriptInterface
    public void resizeAudioControlIndex(int left, int top, int offsetWidth, int offsetHeight, String viewID) {
        // viewID is the audio node index; it is matched against control tags, not list positions,
        // because controls are appended in callback order.
        if (isDispose) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDispose || nativeControls == null) return;
                int findIndex = Integer.parseInt(viewID);
                int oldIndex = -1;
                for (int i = 0; nativeControls != null && i < nativeControls.size(); i++) {
                    // Every control's tag is unboxed as an int, which holds because
                    // addJSAudioControl always sets an Integer tag.
                    int tag_index = (int) nativeControls.get(i).getTag();
                    if (tag_index == findIndex) {
                        oldIndex = i;
                        break;
                    }
                }
                Log.w("insert_debug", "resizeControlIndex findIndex ：" + oldIndex);
                if (oldIndex >= 0 && oldIndex < nativeControls.size()) {
                    View itemView = nativeControls.get(oldIndex);
                    Log.w("insert_debug", "取到itemView：" + itemView);
                    if (itemView == null || itemView.getParent() == null) return;
                    Log.w("insert_debug", "回调了索引为" + oldIndex + "的组件坐标重置");
                    AbsoluteLayout.LayoutParams layoutParams = null;
                    if (itemView.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
                        layoutParams = (AbsoluteLayout.LayoutParams) itemView.getLayoutParams();
                    }
                    if (layoutParams == null) return;
                    float scale = mContext.getResources().getDisplayMetrics().density;
                    int width = (int) (offsetWidth * scale);
                    int height = (int) (offsetHeight * scale);

                    int coordinateTop = (int) (top * scale);
                    // The page's left is ignored and the control is centered. Example: screen 1080
                    // px and width 300 at density 3 gives 900, so x = (1080 - 900) / 2 = 90.
                    int coordinateLeft = (mContext.getResources().getDisplayMetrics().widthPixels - width) / 2;

                    layoutParams.width = width;
                    layoutParams.height = height;
                    layoutParams.x = coordinateLeft;
                    layoutParams.y = coordinateTop;
                    itemView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Creates a native audio view over an appaudio placeholder, using the same centering and
     * density scaling as resizeAudioControlIndex.
     */
    @JavascriptInterface
    public void addJSAudioControl(int left, int top, int offsetWidth, int offsetHeight, String indexOfNodeList) {
        if (isDispose) return;
        //原生生成音频播放view
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDispose) return;
                if (mWebBrowser == null) return;
                Log.w("insert_debug", "========生成原生音频view");
                //创建一个和高度一致的AbsoluteLayout的绝对布局,使用构造直接设定数据
                float scale = mContext.getResources().getDisplayMetrics().density;
                int width = (int) (offsetWidth * scale);
                int height = (int) (offsetHeight * scale);
                int coordinateTop = (int) (top * scale);
                // Horizontal centering matches resizeAudioControlIndex, so a later resize keeps
                // the same x for the same width.
                int coordinateLeft = (mContext.getResources().getDisplayMetrics().widthPixels - width) / 2;
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(width, height, coordinateLeft, coordinateTop);
                WebInsertAudioView webInsertAudioView = new WebInsertAudioView(mContext, catalogItem);
                webInsertAudioView.setLayoutParams(layoutParams);
                // Parsed from text, so a non-numeric index throws when the runnable runs on the UI
                // thread.
                int tag_index = Integer.parseInt(indexOfNodeList);
                webInsertAudioView.setTag(tag_index);
                mWebBrowser.addView(webInsertAudioView);
                nativeControls.add(webInsertAudioView);
                // An index past the parsed item list gives the view null data instead of an
                // out-of-range read.
                webInsertAudioView.setAudioData(tag_index >= insertAudioItemArrayList.size() ? null : insertAudioItemArrayList.get(tag_index));
                // When one audio view starts, the video player is stopped and detached and every
                // other audio view is reset, so only one medium plays at a time.
                webInsertAudioView.intserAudioActionListener = new WebInsertAudioView.IntserAudioActionListener() {
                    @Override
                    public void triggerPlayAction(View audioView) {
                        if (videoPlayer != null) {
                            videoPlayer.stop();
                            if (videoPlayer.getParent() != null) {
                                ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                            }
                        }
                        //播放音频时停止视频
                        videoIndex = -1;
                        for (View view : nativeControls) {
                            if (view != null && view != audioView && view instanceof WebInsertAudioView) {
                                WebInsertAudioView insertAudioView = (WebInsertAudioView) view;
                                insertAudioView.reset();
                                insertAudioView.updateToggleDrawable();
                            }
                        }
                    }
                };
                // Scrolls the nearest NestedScrollView ancestor to the given height plus the
                // browser's top; with no such ancestor nothing scrolls.
                webInsertAudioView.onPositionListener = new WebInsertAudioView.OnPositionListener() {
                    @Override
                    public void onPosition(int height) {
                        // Example: height 800 and browser top 200 scroll the outer view to 1000.
                        int scrollHeight = height + mWebBrowser.getTop();
                        ViewParent viewParent = mWebBrowser.getParent();
                        while (viewParent != null && !(viewParent instanceof NestedScrollView)) {
                            viewParent = viewParent.getParent();
                        }
                        if (viewParent instanceof NestedScrollView) {
                            NestedScrollView nestedScrollView = (NestedScrollView) viewParent;
                            nestedScrollView.smoothScrollTo(0, scrollHeight);
                        }
                    }
                };
            }
        });



    }


    /**
     * @return boolean
     * @Description: 处理视频数组  播放器初始化参数属性
     */
    public boolean haveVideoArray(ArticleItem articleItem) {
        // Any failure, such as a null data object or null content, is printed and reported as
        // false.
        try {
            JSONArray videoArr = articleItem.orginDataObject.optJSONArray("video_arr");
            // The list is rebuilt from video_arr on each call, and entry i matches the i-th
            // appvideo node, keeping the title and poster a parse of the node gave it.
            ArrayList<VideoPlayObj> parsed = new ArrayList<>(this.videoPlayObjArrayList);
            this.videoPlayObjArrayList.clear();
            for (int i = 0; videoArr != null && i < videoArr.length(); i++) {
                JSONObject videoObject = videoArr.optJSONObject(i);
                VideoPlayObj videoPlayObj = null;
                // Each address line becomes a VideoLineItem; an item with no lines leaves
                // videoPlayObj null, and null is still added so positions stay aligned.
                JSONArray pC2 = VideoAddressGet.getAddress(videoObject);
                for (int n = 0; pC2 != null && n < pC2.length(); n++) {
                    if (videoPlayObj == null) {
                        videoPlayObj = new VideoPlayObj();
                        videoPlayObj.setTitle("");
                        videoPlayObj.setVID(videoObject.optString("id"));
                        videoPlayObj.setCdn_iv(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv);
                        videoPlayObj.setCdn_key(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key);
                    }
                    JSONObject jxobject = pC2.optJSONObject(n);
                    VideoPlayObj.VideoLineItem videoLineItem = new VideoPlayObj.VideoLineItem();
                    videoLineItem.setCdnEncypt(videoObject.optString("cdnConfigEncrypt"));
                    videoLineItem.setAddress(jxobject.optString("url"));
                    videoLineItem.setQuality(jxobject.optString("title"));
                    videoPlayObj.getMediaItem().add(videoLineItem);
                }
                // Title and poster carry over only when the earlier entry at the same position
                // existed, so parseHTMLVideoNode may run before or after this method.
                if (videoPlayObj != null && i < parsed.size() && parsed.get(i) != null) {
                    videoPlayObj.setTitle(parsed.get(i).getTitle());
                    videoPlayObj.setJsonfile(parsed.get(i).jsonfile);
                }
                this.videoPlayObjArrayList.add(videoPlayObj);
            }
            // The result reflects whether the HTML content holds an appvideo tag, not whether
            // video_arr had entries.
            return articleItem.getContent().contains("<appvideo");
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }

    }


    /**
     * Resets the stored audio id and index to -1, then stops both audio services and hides their
     * UI the same way stopHandle does.
     */
    protected final void stopPlayAll() {
        //修改标记
        configuRation.shardLong("Audio_ID", (long) -1);
        configuRation.shardInt("AudioIndex", -1);
        //停止播放
        Intent mIntentStop = new Intent();
        mIntentStop.putExtra("Action", 4);
        mIntentStop.setClass(mContext, AudioVodPlayService.class);
        mContext.startService(mIntentStop);


        Intent mIntentStop2 = new Intent();
        mIntentStop2.putExtra("Action", 4);
        mIntentStop2.setClass(mContext, AudioLivePlayService.class);
        mContext.startService(mIntentStop2);

        Intent hideIntent = new Intent();
        hideIntent.setAction("HideAction");
        LocalBroadcastManager mLoaclBroadcast = LocalBroadcastManager.getInstance(mContext);
        mLoaclBroadcast.sendBroadcast(hideIntent);
    }

    /**
     * @return boolean
     * @Description: 处理音频数组  播放器初始化参数属性
     */

    public boolean haveAudioArray(ArticleItem articleItem) {
        // Rebuilds the audio source list on each call; parseHTMLAudioNode reads it, so this must
        // run before parsing for streams to attach.
        try {
            JSONArray audioArr = articleItem.orginDataObject.optJSONArray("audio_arr");

            this.audioPlayObjArrayList.clear();
            for (int i = 0; audioArr != null && i < audioArr.length(); i++) {
                JSONObject itemobject = audioArr.optJSONObject(i);

                // Every item gets the global CDN key and iv and its own cdnConfigEncrypt value
                // before its URLs are read.
                JSONArray pCobjects = itemobject.optJSONArray("PC");
                AudioItem audioItem = new AudioItem();
                audioItem.cdnIv = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv;
                audioItem.cdnKey = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key;


                audioItem.cdnEncrypt = itemobject.optString("cdnConfigEncrypt");
                // Only the last PC entry's url is kept. Items with no PC entries are stored as null, so
                // indexes stay aligned with audio_arr.
                for (int n = 0; pCobjects != null && n < pCobjects.length(); n++) {
                    JSONObject jxobject = pCobjects.optJSONObject(n);
                    audioItem.url = jxobject.optString("url");
                }
                this.audioPlayObjArrayList.add(pCobjects != null && pCobjects.length() > 0 ? audioItem : null);
            }
            // Like haveVideoArray, the result only reports an appaudio tag in the content.
            return articleItem.getContent().contains("<appaudio");

        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }

    }

    public boolean isFullScreen() {
        if (videoPlayer != null) {
            return videoPlayer.isFull();
        }
        return false;
    }

    /**
     * Only ever leaves full screen; it never enters it.
     */
    public void toggleFullScreen() {
        if (videoPlayer != null) {
            videoPlayer.setFullScreen(false);
        }
    }

    /**
     * pagePause is set before pausing, which separates a page-level pause from other pauses on the
     * player.
     */
    public void onPause() {
        if (videoPlayer != null) {
            videoPlayer.pagePause = true;
            videoPlayer.pause();

        }
    }

    public void onResume() {
        if (videoPlayer != null) {
            videoPlayer.onResume();

        }

    }

    /**
     * Safe to call more than once: the disposal flag returns early, and every JavaScript callback
     * checks it before doing work.
     */
    public void destory() {
        if (isDispose) return;
        // Interfaces are removed first so no new page callbacks arrive while state is torn down;
        // failures here are ignored.
        try {
            if (mWebBrowser != null) {
                mWebBrowser.removeJavascriptInterface(JsVideoCall);
            }
            if (mWebBrowser != null) {
                mWebBrowser.removeJavascriptInterface(JsAudioCall);
            }
        } catch (Exception exception) {
        }
        isDispose = true;
        this.audioPlayObjArrayList.clear();
        this.videoPlayObjArrayList.clear();
        if (videoPlayer != null) {
            videoPlayer.stop();
            if (videoPlayer.getParent() != null) {
                ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
            }
            videoPlayer.onUnregisterReceiver();
            videoPlayer.release();
        }
        videoPlayer = null;
        if (playerListener != null && playerListener.mRefrence != null) {
            playerListener.mRefrence.clear();
            playerListener.mRefrence = null;
        }
        for (View nativeControl : nativeControls) {
            if (nativeControl != null && nativeControl instanceof WebInsertAudioView) {
                WebInsertAudioView insertAudioView = (WebInsertAudioView) nativeControl;
                // isPlay records whether any audio view was playing at disposal time; it is only
                // set here.
                if (insertAudioView.isPlay()) {
                    isPlay = true;
                }
                insertAudioView.destroy();
            }
        }
        if (nativeControls != null) {
            nativeControls.clear();
        }
        // Context and browser are nulled last, which also turns runOnUiThread into a no-op for
        // anything posted later.
        nativeControls = null;
        playerListener = null;
        mWebBrowser = null;
        mContext = null;

    }

    /**
     * Element position i in document order is the node index used everywhere else; the same i is
     * written into the template and the id appVideo{i}.
     */
    public void parseHTMLVideoNode(Document document) {
        if (isDispose) return;
        Elements nodeElements = document.getElementsByTag("appvideo");
        for (int i = 0; i < nodeElements.size(); i++) {
            Element nodeElement = nodeElements.get(i);
            nodeElement.empty();
            String logopic = nodeElement.attr("poster");
            // The node's children are removed before the template is appended, so calling this
            // twice does not duplicate markup.
            nodeElement.append(appendVideoNode(i, logopic, nodeElement));
            //定义专属ID
            nodeElement.attr("id", "appVideo" + i);
            String videoTile = nodeElement.attr("title");
            // Title and poster go only into an existing, non-null source entry; nodes without a
            // source keep just the markup.
            if (i < videoPlayObjArrayList.size() && videoPlayObjArrayList.get(i) != null) {
                videoPlayObjArrayList.get(i).setTitle(videoTile);
                videoPlayObjArrayList.get(i).setJsonfile(logopic);
            }
        }
    }

    /**
     * Placeholders are replaced with String.replaceAll, so they are matched as regular expressions
     * and each replacement is read as a regex replacement string.
     */
    public String appendVideoNode(int index, String logopath, Element element) {
        String addstr = new String(videoinsertnode);
        int leftRigthMargin = mContext.getResources().getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);
        // Example: screen 1080 px, margin 48 px, density 3: width 984, 984 / (16/9) = 553 px, so
        // height 184 and width 328 in CSS px.
        int parentViewWidth = mContext.getResources().getDisplayMetrics().widthPixels - 2 * leftRigthMargin;
        //高度按16:9计算，计算中需要用px转dp
        int videoimgHeight = (int) (((int) (parentViewWidth / (16f / 9f))) / mContext.getResources().getDisplayMetrics().density);
        int videoimgwidth = (int) (parentViewWidth / mContext.getResources().getDisplayMetrics().density);

        addstr = addstr.replaceAll("#videoImgHeight", videoimgHeight + "px");
        element.attr("style", "max-height:" + videoimgHeight + "px;");
        // With width 328 and height 184, leftRight = (328 - 90) / 2 = 119 and topBottom = (184 -
        // 68) / 2 = 58.
        int leftRight = (videoimgwidth - 90) / 2;
        int topBottom = (videoimgHeight - 68) / 2;
        addstr = addstr.replaceAll("#margin", topBottom + "px " + leftRight + "px " + topBottom + "px " + leftRight + "px");
        // The poster path is HTML-encoded and then quoted, so any $ or backslash in it is inserted
        // literally rather than read as a group reference.
        addstr = addstr.replaceAll("#videoLogo", Matcher.quoteReplacement(TextUtils.htmlEncode(logopath)));
        addstr = addstr.replaceAll("#videoIndex", "" + index);
        //div id
        addstr = addstr.replaceAll("#appVideoItemDivID", "appVideoItemDivID" + index);
        addstr = addstr.replaceAll("#appVideoPlayIconId", "appVideoPlayIconId" + index);
        return addstr;
    }

    /**
     * Builds one InsertAudioItem per appaudio node in document order; addJSAudioControl later
     * picks items by the same index.
     */
    public void parseHTMLAudioNode(Document document) {
        if (isDispose) return;
        //解析audio的元素
        Elements nodeElements = document.getElementsByTag("appaudio");
        for (int i = 0; i < nodeElements.size(); i++) {
            WebInsertAudioView.InsertAudioItem insertAudioItem = new WebInsertAudioView.InsertAudioItem();
            Element nodeElement = nodeElements.get(i);
            nodeElement.empty();
            String logopic = nodeElement.attr("poster");
            nodeElement.append(appendAudioNode(i, nodeElement));
            //定义专属ID
            nodeElement.attr("id", "appAudio" + i);
            String audioName = nodeElement.attr("title");
            String duration = nodeElement.attr("duration");
            // Each item copies the article's title, logo and id, with type 1 and the node's
            // duration in prop4.
            insertAudioItem.articleItem.setTitle(articleItem.getTitle());
            insertAudioItem.articleItem.setType(1);
            insertAudioItem.articleItem.setLogo(articleItem.getLogo());
            insertAudioItem.articleItem.setId(articleItem.getId());
            // The millisecond clock is cast to int, so only its low 32 bits are stored as the
            // catalog id.
            insertAudioItem.articleItem.setCatalogId((int) System.currentTimeMillis());
            insertAudioItem.articleItem.setProp4(duration);
            // streamInfo refers to the same AudioItem held in audioPlayObjArrayList, so setting
            // audioName changes that shared object.
            if (i < audioPlayObjArrayList.size() && audioPlayObjArrayList.get(i) != null) {
                insertAudioItem.streamInfo = audioPlayObjArrayList.get(i);
                insertAudioItem.streamInfo.audioName = audioName;
            }
            // Items are appended without clearing, so each parse adds to the list after any
            // earlier entries.
            insertAudioItemArrayList.add(insertAudioItem);
        }

    }

    public String appendAudioNode(int audioIndex, Element element) {
        String addstr = new String(audioinsertnode);

        // Converted from px to CSS px: for example, a 150 px dimension at density 3 gives a height
        // of 50.
        int parentViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dime_fifty);
        //计算中需要用px转dp
        int audioimgHeight = (int) (parentViewHeight / (mContext.getResources().getDisplayMetrics().density));

        addstr = addstr.replaceAll("#AudioImgHeight", audioimgHeight + "px");
        element.attr("style", "max-height:" + audioimgHeight + "px;");

        addstr = addstr.replaceAll("#AudioIndex", "" + audioIndex);
        //div id
        addstr = addstr.replaceAll("#appAudioItemDivID", "appAudioItemDivID" + audioIndex);
        return addstr;
    }

    /**
     * Delays on the browser's handler, then goes through the Activity runner, which checks
     * disposal again when the delay ends.
     */
    void runOnUiThread(Runnable runnable, int delay) {
        if (mContext != null && !isDispose) {
            mWebBrowser.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(runnable);
                }
            }, delay);
        }
    }

    /**
     * The context must be an Activity, because it is cast to one; once disposed or cleared,
     * runnables are dropped.
     */
    void runOnUiThread(Runnable runnable) {
        if (mContext != null && !isDispose) {
            ((Activity) mContext).runOnUiThread(runnable);
        }
    }

    //是否是手动模式
    public void setIsHandModePause(boolean isHandModePause) {
        // Without a player the flag is not stored, and isHandModePause reports false.
        if (videoPlayer != null) {
            videoPlayer.isHandModePause = isHandModePause;
        }
    }

    public boolean isHandModePause() {
        if (videoPlayer != null) {
            return videoPlayer.isHandModePause;
        }
        return false;
    }
}
