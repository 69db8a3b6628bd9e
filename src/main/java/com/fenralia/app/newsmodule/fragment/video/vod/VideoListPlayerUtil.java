/*
 * Plays list videos inline with one shared VideoPlayer that moves from row to row of an
 * AbsListView or RecyclerView. A caller first calls setPlayerContainer to attach the player, or a
 * pay tip view, to a row's container. It then calls setVideoDetail, which parses the item's video
 * JSON into a VideoPlayObj and starts playback. EventBus subscribers take detail and ad results
 * only when they carry this instance's mark object, and they detach the player on pause events.
 * Scroll listeners stop playback once the container leaves view, and onDestroy must be called to
 * unregister from EventBus and release the player.
 */
package com.fenralia.app.newsmodule.fragment.video.vod;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.DrawableUtils;
import com.fenralia.app.model.eventbus.control.VideoDetailControl;
import com.fenralia.app.model.eventbus.event.VideoAdEvent;
import com.fenralia.app.model.eventbus.event.VideoDetailEvent;
import com.fenralia.app.model.eventbus.mdoel.afpvideo.AppVideoAdItem;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.KillMusicUtils;
import com.fenralia.app.newsmodule.utils.VideoAddressGet;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.ssp.bean.OnVideoPause;
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause;
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause2;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListPlayerUtil {

    private Context context;
    /**
     * The single player instance. setVideoData replaces it with a new one when isNeedReset is
     * true, and onDestroy sets it to null, which is what the null checks in other methods test
     * for.
     */
    private VideoPlayer mPlayer;
    private ArticleItem item;
    /**
     * The ViewGroup that setPlayerContainer last filled with the player or the pay tip. The scroll
     * listeners test its visibility.
     */
    private ViewGroup container;
    /**
     * The list passed at construction. Its scroll listener is installed here, and its measured
     * width and height are used in the visibility check.
     */
    private View listView;

    /**
     * When true, OnVideoPlayerPause events are ignored, while OnVideoPlayerPause2 still stops
     * playback.
     */
    private boolean isVideoNewsFragment;

    /**
     * Passing true stops playback at once and also makes reciveVideoDetail apply only the
     * buffer-ad setting without starting a video. Passing false just clears the flag.
     */
    public void setLeave(boolean leave) {
        this.leave = leave;
        if (leave) {
            stopPlay();
        }
    }

    boolean leave = false;

    /**
     * Same as the three-argument constructor with isVideoNewsFragment set to false.
     */
    public VideoListPlayerUtil(Context context, View lv) {
        this(context, lv, false);
    }

    /**
     * Registers with EventBus before the player exists. The bus keeps this object as a subscriber
     * until onDestroy unregisters it.
     */
    public VideoListPlayerUtil(Context context, View lv, boolean isVideoNewsFragment) {
        this.context = context;
        this.listView = lv;
        EventBus.getDefault().register(this);
        videoDetailControl = new VideoDetailControl();
        this.isVideoNewsFragment = isVideoNewsFragment;
        initPlayer();
        setListViewOnScrollListener();
    }

    /**
     * Releases any earlier player, then builds a new one with autoplay on, danmaku off, the back
     * button and share button hidden, and fullscreen allowed. The listener is set again each time
     * because it belongs to the player instance.
     */
    private void initPlayer() {

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new VideoPlayer(context);
        mPlayer.fullScreenAdd2WindowContentLayer = true;
        mPlayer.hideButtonBack();

        mPlayer.setNonWifiTipsMainColor(AppFactoryGlobalConfig.getAppServerConfigInfo(context).getMainColor());
        //关闭弹幕功能
        mPlayer.setDamuEnable(false);
        mPlayer.setAutoPlay(true);
        mPlayer.setvideoQualityTitleViseble(View.GONE);
        mPlayer.setControlanthologyEnable(false);
        mPlayer.setControlProgrammeEnable(true);
        mPlayer.setShareAndMoreButtonGone();
        mPlayer.hiddenCoverTitle();
        mPlayer.setBackgroundColor(Color.BLACK);
        mPlayer.hiddenControllerBack();
        mPlayer.setFullScreenBtnVisible(View.VISIBLE);
        mPlayer.setShareBtnVisible(false);
        mPlayer.toggleFullScreenEnable(true);
        setVideoPlayerListener();
    }


    ///获取接口详情的时候使用
    private Object mark = System.currentTimeMillis();

    /**
     * 播放视频内容
     *
     * @param suctomItme 内容的item
     */
    public void setVideoDetail(String type, ArticleItem suctomItme) {
        // Wraps the item with state true and otherData set to mark, so setVideoData accepts it
        // just as it would a matching detail event.
        ArticleItemReciver itemReciver = new ArticleItemReciver();
        itemReciver.otherData = mark;
        itemReciver.articleItem = suctomItme;
        itemReciver.state = true;
        setVideoData(itemReciver);
    }

    /**
     * Parses a detail JSON string: it sets the poster, reads the line list through VideoAddressGet
     * and skips lines whose url is empty. It starts index 0 only if at least one line remains. Any
     * exception is printed and playback is left unchanged.
     */
    private void setVideoContent(String datas, ArticleItem item) {
        try {
            JSONObject jsonObject = new JSONObject(datas);
            String cdnConfigEncrypt = jsonObject.optString("cdnConfigEncrypt");
            String poster = jsonObject.optString("poster", "");
            mPlayer.setPoster(poster);

            JSONArray jsonArray = VideoAddressGet.getAddress(jsonObject);

            VideoPlayObj playObj = new VideoPlayObj();
            playObj.setTitle(item.getTitle());
            playObj.setVID(item.getVid());
            playObj.setCdn_iv(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv);
            playObj.setCdn_key(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key);
            // The null check in the loop condition lets a missing address array produce an empty
            // playlist instead of an exception.
            for (int j = 0; (jsonArray != null && j < jsonArray.length()); j++) {

                JSONObject lineJson = jsonArray.optJSONObject(j);
                VideoPlayObj.VideoLineItem lineItem = new VideoPlayObj.VideoLineItem();
                lineItem.setAddress(lineJson.optString("url"));
                lineItem.setQuality(lineJson.optString("title"));
                lineItem.setCdnEncypt(cdnConfigEncrypt);
                if (!TextUtils.isEmpty(lineItem.getAddress()))
                    playObj.getMediaItem().add(lineItem);
            }

            // The list is cleared first so the player holds only this video, and index 0 then
            // refers to it.
            mPlayer.getMediaObjs().clear();

            mPlayer.addMediaObjs(playObj);
            if (playObj.getMediaItem().size() > 0) {
                mPlayer.playVideobj(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private VideoDetailControl videoDetailControl;


    /**
     * Reacts only to ResultDetail events whose otherData is the same object as this instance's
     * mark, compared by reference. Events meant for other instances are therefore skipped. The
     * buffer-ad setting is applied before the leave check, so fullscreen permission is updated
     * even while leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveVideoDetail(VideoDetailEvent<List<AppVideoAdItem>, ArticleItemReciver> event) {
        if (event.getType() == VideoDetailEvent.ResultDetail) {
            if (event.getData().otherData == mark) {
                setBufferAd(event.adData);
                if (leave) {
                    return;
                }
                setVideoData(event.getData());
            }
        }
    }

    /**
     * Pauses only a player that is currently playing; otherwise nothing happens.
     */
    public void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }
    }

    /**
     * Hands resuming over to the player's own onResume.
     */
    public void reStart() {
        if (mPlayer != null) {
            mPlayer.onResume();
        }
    }

    /**
     * Stops playback and detaches the player from its parent. Unlike stopPlay, it does not restore
     * the previous row's play icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPause(OnVideoPlayerPause e) {
        if (mPlayer != null && !isVideoNewsFragment) {
            mPlayer.stopPlayback();
            if (mPlayer.getParent() != null) {
                ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
            }
        }
    }

    /**
     * Same as the other pause handler, but it runs whatever the value of isVideoNewsFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPause(OnVideoPlayerPause2 e) {
        if (mPlayer != null) {
            mPlayer.stopPlayback();
            if (mPlayer.getParent() != null) {
                ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
            }
        }
    }

    /**
     * 根据缓冲广告数据设置是否允许全屏
     */
    private void setBufferAd(List<AppVideoAdItem> openScr) {
        // Fullscreen is allowed only when the ad list is non-null and non-empty. onPrepared later
        // enables fullscreen again whatever this sets.
        if (openScr != null && openScr.size() > 0) {
            mPlayer.toggleFullScreenEnable(true);
        }else{
            mPlayer.toggleFullScreenEnable(false);
        }
    }

    /**
     * Attaches the player itself, with no pay tip and no click listener.
     */
    public void setPlayerContainer(View root, ViewGroup container1) {
        setPlayerContainer(root, container1, false, null);
    }

    private View rootView;
    private View lastRoot;

    /**
     *
     * 设置播放控件要添加的父控件
     */
    public void setPlayerContainer(View root, ViewGroup container1, boolean needPay, View.OnClickListener listener) {
        // Does nothing once onDestroy has released the player.
        if (mPlayer == null)
            return;
        ViewParent parent1;
        // Current playback stops before the player moves, so the old video does not keep running
        // in the new row.
        mPlayer.stop(true);
        container = container1;
        // Shows the play icon again on the previous row. The try block catches the
        // NullPointerException thrown when that row has no videoPlayIcon view.
        if (lastRoot != null) {
            try {
                lastRoot.findViewById(R.id.videoPlayIcon).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.lastRoot = root;
        try {
            root.findViewById(R.id.videoPlayIcon).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // rootView becomes root when root sits directly in a list. Otherwise the parent chain is
        // walked until a list is found, and rootView becomes that list itself, not the row. For
        // example, root inside a FrameLayout inside a RecyclerView first checks the FrameLayout,
        // then stops at the RecyclerView.
        if (root.getParent() instanceof AbsListView || root.getParent() instanceof RecyclerView) {
            rootView = root;
        } else {
            parent1 = null;
            // 向上查找列表控件，找不到时置空
            while (true) {
                // A null parent1 marks the first pass. On a later pass a null value means the top
                // of the hierarchy was reached, so rootView is set to null, which turns off the
                // scroll check.
                if (null == parent1) {
                    parent1 = root.getParent();
                } else {
                    parent1 = parent1.getParent();
                }
                if (parent1 instanceof AbsListView || parent1 instanceof RecyclerView) {
                    rootView = (ViewGroup) parent1;
                    break;
                } else {
                    Log.v("VideoListPlayerUtil", "--->" + parent1);
                    if (null == parent1) {
                        rootView = null;
                        break;
                    }
                }
            }
        }

        // A View can have only one parent, so the player and the pay tip are removed from wherever
        // they are before being added again. Otherwise addView would throw.
        if (mPlayer.getParent() != null) {
            ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
        }
        if (null != payTipView && null != payTipView.getParent()) {
            ViewGroup parent = (ViewGroup) payTipView.getParent();
            parent.removeView(payTipView);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // In pay mode the tip is inflated once and reused across rows, and the player is not
        // attached at all. root gives the inflation layout params when it is a ViewGroup;
        // otherwise container1 does.
        if (needPay) {
            if (payTipView == null) {
                ViewGroup viewGroup = root instanceof ViewGroup ? (ViewGroup) root : container1;
                payTipView = LayoutInflater.from(root.getContext()).inflate(R.layout.appfactory_tip_buy, viewGroup, false);
                TextView tipText = (TextView) payTipView.findViewById(R.id.playGoOn_detail);
                // The tip text gets a rounded rectangle with radius 40 and a 3-pixel outline in
                // the server's main color.
                Drawable drawable = new DrawableUtils.GradientDrawableBuilder()
                        .setRadius(40)
                        .setStroke(3, AppFactoryGlobalConfig.getAppServerConfigInfo(tipText.getContext()).getMainColor())
                        .setShape(GradientDrawable.RECTANGLE)
                        .create();
                tipText.setBackground(drawable);
            }
            // A null listener leaves any listener set by an earlier call in place.
            if (listener != null) {
                payTipView.setOnClickListener(listener);
            }
            container.addView(payTipView, layoutParams);
        } else {
            container.addView(mPlayer, layoutParams);
        }

        this.needPay = needPay;
        // The player stays hidden until setVideoData shows it after its 100 ms delay.
        mPlayer.setVisibility(View.GONE);


    }

    private boolean needPay;

    private View payTipView;

    /**
     * Called by setLeave, by the scroll listeners and after completion. It restores the row's play
     * icon, stops the player only when its mediaPlayer is playing, and detaches both the player
     * and the pay tip.
     */
    public void stopPlay() {
        if (lastRoot != null) {
            try {
                lastRoot.findViewById(R.id.videoPlayIcon).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPlayer != null && mPlayer.mediaPlayer.isPlaying()) {
            mPlayer.stop(true);
        }
        if (mPlayer != null && mPlayer.getParent() != null) {
            ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
        }
        if (null != payTipView && null != payTipView.getParent()) {
            ViewGroup parent = (ViewGroup) payTipView.getParent();
            parent.removeView(payTipView);
        }
    }

    /**
     * Only AbsListView and RecyclerView get a listener. With any other view type, nothing stops
     * playback automatically on scroll.
     */
    private void setListViewOnScrollListener() {
        if (listView instanceof AbsListView) {
            ((AbsListView) listView).setOnScrollListener(new AbsListView.OnScrollListener() {
                // Holds the last reported scroll state. 0 is the idle state for both list types,
                // so onScroll calls made while idle, such as those from layout, are ignored.
                int mScrollState;

                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    mScrollState = i;
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                    if (rootView != null && listView != null && mScrollState != 0) {
                        // A container that is not shown stops playback at once. Otherwise
                        // getLocalVisibleRect overwrites rect with the visible part of the
                        // container and returns false when none of it is visible, so the rect's
                        // starting values don't change the outcome.
                        if (container.isShown()) {
                            Rect rect = new Rect(rootView.getLeft(), rootView.getTop(), listView.getMeasuredWidth(), listView.getMeasuredHeight());
                            // 播放区域滑出可见范围时停止播放
                            if (!container.getLocalVisibleRect(rect)) {
                                stopPlay();
                            }
                        } else {
                            stopPlay();
                        }
                    }

                }
            });
        } else if (listView instanceof RecyclerView) {
            ((RecyclerView) listView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                int mScrollState;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    mScrollState = newState;

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (rootView != null && listView != null && mScrollState != 0) {
                        if (container.isShown()) {
                            Rect rect = new Rect(rootView.getLeft(), rootView.getTop(), listView.getMeasuredWidth(), listView.getMeasuredHeight());
                            // 播放区域滑出可见范围时停止播放
                            if (!container.getLocalVisibleRect(rect)) {
                                stopPlay();
                            }
                        } else {
                            stopPlay();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only ad events carrying this instance's mark are used. A null or empty list returns early,
     * so any pause ad already stored stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciceVideoAdData(VideoAdEvent<List<AppVideoAdItem>> event) {
        if (event.mark == mark) {
            if (event.getData() == null || event.getData().size() == 0) {
                return;
            }
            if (event.getType() == VideoAdEvent.PauseAd) {
                setPauseAd(event.getData());
            } else if (event.getType() == VideoAdEvent.EndAd) {
                setEndAd(event.getData());
            }
        }
    }

    private void setEndAd(List<AppVideoAdItem> data) {
    }

    private AppVideoAdItem pauseAd;

    /**
     * 设置暂停广告
     */
    private void setPauseAd(List<AppVideoAdItem> data) {
        // Keeps only the first ad of the list.
        pauseAd = null;
        if (data != null && data.size() > 0) {
            pauseAd = data.get(0);
        }
    }

    /**
     * Needs state true and a non-null article; otherwise only the error view is shown. A player
     * flagged for reset is rebuilt in the same parent, but only when it is attached. After that,
     * other audio is stopped and the item is stored before the playlist is rebuilt.
     */
    private void setVideoData(ArticleItemReciver itemReciver) {
        if (itemReciver.state && itemReciver.articleItem != null) {
            if (mPlayer.isNeedReset()) {
                ViewParent parent = mPlayer.getParent();
                if (parent != null) {
                    ViewGroup parent1 = (ViewGroup) parent;
                    parent1.removeView(mPlayer);
                    initPlayer();
                    parent1.addView(mPlayer);
                }
            }
            KillMusicUtils.stopAudioPlay(context);
            item = itemReciver.articleItem;
            mPlayer.stop();
            // Visibility is switched on after 100 ms, and the null check covers an onDestroy that
            // happens in between.
            Util.awaitUpdateUi(100, new CodeSnippet() {
                @Override
                public void code(Object o) {
                    if (mPlayer != null) {
                        mPlayer.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (item.getTitle() != null) {
                mPlayer.showVideoTitleInfo(item.getTitle());
            }
            // The video field may be a JSON object or an array. If parsing it as an object fails,
            // the first element of an array is used. If both fail, the outer catch shows the error
            // view.
            try {
                JSONObject videoJson;
                JSONArray jsonArray = null;
                try {
                    videoJson = new JSONObject(item.getVideo());
                } catch (Exception e) {
                    videoJson = new JSONArray(item.getVideo()).getJSONObject(0);
                }

                //设置播放器启播封面
                mPlayer.setPoster(item.getLogo(), false, true);

                // A null address array throws inside the loop and ends in the error view. Unlike
                // setVideoContent, lines with an empty url are kept, and the VID comes from the
                // video JSON's id field.
                jsonArray = VideoAddressGet.getAddress(videoJson);
                VideoPlayObj playObj = new VideoPlayObj();
                String cdnConfigEncrypt = videoJson.optString("cdnConfigEncrypt");
                String id = videoJson.optString("id");
                playObj.setCdn_iv(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv);
                playObj.setCdn_key(AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key);
                playObj.setTitle(item.getTitle());
                playObj.setVID(id);
                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject lineJson = jsonArray.optJSONObject(j);
                    VideoPlayObj.VideoLineItem lineItem = new VideoPlayObj.VideoLineItem();
                    lineItem.setAddress(lineJson.optString("url"));
                    lineItem.setQuality(lineJson.optString("title"));
                    lineItem.setCdnEncypt(cdnConfigEncrypt);
                    playObj.getMediaItem().add(lineItem);
                }

                mPlayer.getMediaObjs().clear();
                mPlayer.setAutoPlay(true);
                mPlayer.addMediaObjs(playObj);
                //开始播放视频
                if (playObj.getMediaItem().size() > 0) {
                    mPlayer.playVideobj(0);
                    // Sends OnVideoPause to other subscribers. This class subscribes only to
                    // OnVideoPlayerPause and OnVideoPlayerPause2, so its own player keeps playing.
                    EventBus.getDefault().post(new OnVideoPause());
                    //记录视频浏览
                    doAcquisition(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mPlayer.setErrorViewVisible(View.VISIBLE);
            }
        } else {
            mPlayer.setErrorViewVisible(View.VISIBLE);
        }
    }

    private void doAcquisition(ArticleItem item) {
    }

    private void setVideoPlayerListener() {
        // Sets the player's listener; initPlayer calls it for every new player.
        mPlayer.setOnPlayerListener(new VideoPlayerListenerImpl() {

            @Override
            public void onpause(int position) {
                super.onpause(position);
            }


            // Leaves fullscreen first, then runs stopPlay 800 ms later to detach the player and
            // bring back the row's play icon.
            @Override
            public void oncomplete(int position) {
                super.oncomplete(position);
                if (mPlayer.isFull()) {
                    mPlayer.setFullScreen(false);
                }
                mPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopPlay();
                    }
                }, 800);
            }

            @Override
            public void onVideoComletionAd() {
                super.onVideoComletionAd();
            }

            @Override
            public void ontoggleFullScreen(int position, boolean isFullScreen) {
                super.ontoggleFullScreen(position, isFullScreen);
            }

            @Override
            //预加载视频加载完成
            public void onPrepared(int position) {
                super.onPrepared(position);
                try {
                    mPlayer.toggleFullScreenEnable(true);
                    String prop4 = item.getProp4();
                    String[] s = prop4.split(":");
                    int dur = Integer.valueOf("" + s[0]) * 60 * 60 + Integer.valueOf("" + s[1]) * 60 + Integer.valueOf("" + s[2]);
                    if (dur > 0) {
                        mPlayer.setConfigDuration(dur);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unregisters first, then stops and releases the player and sets it to null. Later calls to
     * setPlayerContainer and the pause methods then return without effect.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPlayer != null) {
            mPlayer.stop(true);
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * May return null after onDestroy. The instance also changes when setVideoData rebuilds the
     * player, so a reference taken earlier can become stale.
     */
    public VideoPlayer getPlayer() {
        return mPlayer;
    }
}
