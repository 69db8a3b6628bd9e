/*
 * Shows a banner of video articles in which every page shares one VideoPlayer that is moved
 * between pages. Each bound page shows its poster block (video_outer) and hides its player frame
 * (video_play_out). A tap on the poster, or a call to playAndStopIndex, swaps the two and feeds
 * the article's media into the player through initVideo, muted. itemList, logos and lastIndex
 * record the view at each position, the poster URL it used and which page currently holds the
 * player, and pageChange moves the player when the page changes. The isPause and nowIsFinish flags
 * decide whether playAndStopIndex resumes or reloads, and clear resets all of this state.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.AppCustomParamsBean;
import com.app.dahelifang.bean.Format;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.UseArticle;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.VideoBannerBinding;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListener;
import com.youth.dgwbanner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoBannerAdapter extends BannerAdapter<UseArticle, VideoBannerAdapter.BannerViewHolder> {
    //播放器
    private VideoPlayer nowPlay = null;

    /**
     * Entries may be null for positions not yet bound; methods that read an entry rely on their
     * exception catch when it is missing or null.
     */
    private List<View> itemList = new ArrayList<>();

    /**
     * Position whose play frame currently holds nowPlay; -1 means the player is not attached,
     * which lets the first bind of position 0 attach it.
     */
    private int lastIndex = -1;
    /**
     * Poster URL per position, recorded on first bind and not replaced by later binds; used as the
     * player poster and as the logo of the opened article.
     */
    private List<String> logos = new ArrayList<>();
    private Drawable defaultImage = null;
    //是否暂停了
    private boolean isPause = false;

    public VideoBannerAdapter(List<UseArticle> mDatas) {
        super(mDatas);
    }

    private Context context = null;

    /**
     * Builds and configures the shared player once. Full screen stays allowed, while the back
     * button, danmaku, quality title, episode and scheme controls and the share button are hidden,
     * and the controller starts hidden. The listener keeps playback muted and turns the current
     * page back to its poster when a video ends.
     */
    public VideoBannerAdapter(List<UseArticle> mDatas, Context context) {
        super(mDatas);
        this.context = context;
        if (nowPlay == null) {
            nowPlay = new VideoPlayer(context);
            nowPlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            nowPlay.fullScreenAdd2WindowContentLayer = true;
            nowPlay.hideButtonBack();
            nowPlay.setNonWifiTipsMainColor(Color.WHITE);
            //弹幕不显示
            nowPlay.setDamuEnable(false);
            //清晰度标题隐藏
            nowPlay.setvideoQualityTitleViseble(View.GONE);
            //选集按钮不显示
            nowPlay.setControlanthologyEnable(false);
            //视频方案
            nowPlay.setControlProgrammeEnable(false);
            nowPlay.setShareAndMoreButtonGone();
            nowPlay.setFullScreenBtnVisible(View.VISIBLE);
            nowPlay.setShareBtnVisible(false);
            nowPlay.toggleFullScreenEnable(true);
            nowPlay.hiddenController();
            nowPlay.setOnPlayerListener(new VideoPlayerListener() {
                @Override
                public void onEndBuffer(int playerId) {

                }

                @Override
                public void onError(int playerId, int errorCode, int arg1) {

                }

                @Override
                public void onFirstFrames(int playerId) {

                }

                @Override
                public void onPlayingBufferCache(int playerId, int startPlayerBufferStatus) {

                }

                @Override
                public void onPrepared(int playerId) {
                    // Each time a source is prepared, the volume is forced to zero and the
                    // finished flag is cleared.
                    if (nowPlay.mediaPlayer != null)
                        nowPlay.mediaPlayer.setVolume(0, 0);
                    nowIsFinish = false;
                }

                @Override
                public void onResume(int playerId) {

                }

                @Override
                public void onSeek(int playerId, long progress, long total) {

                }

                @Override
                public void onSeekComplete(int playerId) {

                }

                @Override
                public void oncomplete(int playerId) {
                    // Marks the end so playAndStopIndex does not try to resume, and shows the
                    // poster again on the page at lastIndex; a missing or null view there only
                    // prints the exception.
                    nowIsFinish = true;
                    try {
                        View item = itemList.get(lastIndex);
                        item.findViewById(R.id.video_outer).setVisibility(View.VISIBLE);
                        item.findViewById(R.id.video_play_out).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onpause(int playerId) {

                }

                @Override
                public void onstartBuffer(int playerId) {

                }

                @Override
                public void onstop(int playerId) {

                }

                @Override
                public void onVideoComletionAd() {

                }

                @Override
                public void ontoggleFullScreen(int playerId, boolean isFullScreen) {

                }

                @Override
                public void onVideoTimeUpdate(int playerId, int currentPosition) {

                }
            });
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the match-parent size is set on the view directly
        // afterwards.
        View itemView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_banner, null, false);
        VideoBannerBinding bind = DataBindingUtil.bind(itemView);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(bind);
    }

    /**
     * True after the current video has played to its end; cleared when a source is prepared or
     * loaded, or by playAndStopIndex.
     */
    private boolean nowIsFinish = false;

    @Override
    public void onBindView(BannerViewHolder holder, UseArticle data, int position, int size) {
        if (defaultImage == null) {
            defaultImage = holder.itemView.getContext().getResources().getDrawable(R.drawable.default_big_image);
        }
        // The first bind of position 0 attaches the shared player there; later binds skip this
        // because lastIndex is no longer -1.
        if (lastIndex == -1 && position == 0) {
            lastIndex = position;
            holder.bind.videoPlayOut.addView(nowPlay);
        }
        // itemList is indexed by banner position. A rebind replaces the view, and positions not
        // yet bound are padded with null.
        while (itemList.size() <= position) {
            itemList.add(null);
        }
        itemList.set(position, holder.itemView);
        while (logos.size() <= position) {
            logos.add(null);
        }
        // Stays empty if reading the article fields throws, so the bottom line is then blank.
        String config = "";
        try {
            AppCustomParamsBean appCustomParams = data.getAppCustomParams();
            AppCustomParamsBean.CustomStyleBean customStyle = null;
            if (appCustomParams != null) {
                customStyle = appCustomParams.getCustomStyle();
            }
            // Poster source is the first custom style image when there is one that Util.isEmp
            // accepts; otherwise it is the article logo. For example, an empty imgPath list has
            // size 0 and falls back to the logo.
            if (customStyle == null || customStyle.getImgPath().size() <= 0 || Util.isEmp(customStyle.getImgPath().get(0))) {
                if (logos.get(position) == null) {
                    logos.set(position, data.getLogo());
                }
                Util.loadImage(data.getLogo(), holder.bind.videoPoster.getContext(), holder.bind.videoPoster, defaultImage);
            } else {
                if (logos.get(position) == null) {
                    logos.set(position, customStyle.getImgPath().get(0));
                }
                Util.loadImage(customStyle.getImgPath().get(0), holder.bind.videoPoster.getContext(), holder.bind.videoPoster, defaultImage);
            }

            // Bottom line is the author, the play count passed through Util.numberToKNumber
            // followed by 播放, then the publish date passed through Util.date2lastTime, separated
            // by spaces.
            config = data.getAuthor() + " " + Util.numberToKNumber(data.getHitCount()) + "播放 " + Util.date2lastTime(data.getPublishDate());
        } catch (Exception e) {
            // Any failure in the custom style path falls back to the article logo for both the
            // stored and the displayed poster.
            if (logos.get(position) == null) {
                logos.set(position, data.getLogo());
            }
            Util.loadImage(data.getLogo(), holder.bind.videoPoster.getContext(), holder.bind.videoPoster, defaultImage);
            e.printStackTrace();
        }

        // Position 0 holds the player after the first bind, so the player's poster follows that
        // page's stored URL.
        if (position == 0) {
            nowPlay.setPoster(logos.get(0));
        }
        holder.bind.videoTitle.setText(data.getTitle());
        holder.bind.videoBottom.setText(config);
        // Every bind resets the page to poster mode; the player frame is shown only after a tap or
        // playAndStopIndex.
        holder.bind.videoOuter.setVisibility(View.VISIBLE);
        holder.bind.videoPlayOut.setVisibility(View.GONE);
        holder.bind.videoOuter.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                try {
                    holder.bind.videoOuter.setVisibility(View.GONE);
                    holder.bind.videoPlayOut.setVisibility(View.VISIBLE);
                    // initVideo only loads the shared player; it neither moves it into this page's
                    // frame nor changes lastIndex, which pageChange does.
                    initVideo(data, nowPlay, position);
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
    }

    /**
     * Loads one article into the player. It builds a VideoPlayObj with the first media info's
     * video id and one line item for each format whose URL is non-empty, replaces the earlier
     * media list, plays entry 0 muted and shows the controller.
     */
    private void initVideo(UseArticle item, VideoPlayer player, int position) {
        VideoPlayObj videoPlayObj = new VideoPlayObj();
        videoPlayObj.setTitle(item.getTitle());
        if (item.getMediaInfo().size() > 0) {
            videoPlayObj.setVID(item.getMediaInfo().get(0).getVideoId() + "");
        }
        try {
            // With an empty media info list this get(0) throws, and the catch skips loading, so
            // nothing plays.
            List<Format> formats = item.getMediaInfo().get(0).getFormats();
            for (int i = 0; i < formats.size(); i++) {
                Format format = formats.get(i);
                VideoPlayObj.VideoLineItem videoLineItem = new VideoPlayObj.VideoLineItem();
                videoLineItem.setAddress(format.getUrl());
                videoLineItem.setQuality(format.getTitle());
                if (!TextUtils.isEmpty(videoLineItem.getAddress())) {
                    videoPlayObj.getMediaItem().add(videoLineItem);
                }
            }
            player.getMediaObjs().clear();
            player.addMediaObjs(videoPlayObj);

            player.playVideobj(0);

            // Mutes right away as well; onPrepared mutes again once the source is ready.
            if (player.mediaPlayer != null)
                player.mediaPlayer.setVolume(0, 0);
            player.hiddenControllerBack();
            player.showTxController(true);
            // The callback given to setJustHiddenControllerClick opens the article and uses the
            // poster stored in logos for this position.
            player.setJustHiddenControllerClick(new SuperPlayerView.CodeSnippet() {
                @Override
                public void code(Object object) {
                    try {
                        ImportantBean.DataBean.MetaBean article = new ImportantBean.DataBean.MetaBean();
                        article.setId(item.getId() + "");
                        article.setType(item.getType());
                        article.setTitle(item.getTitle());
                        article.setVid(item.getId() + "");
                        article.setUrl(item.getUrl());
                        article.setLogo(logos.get(position));
                        AppFacRoute.openNews(article);
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
            });
            nowIsFinish = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全局暂停的
     *
     */
    public boolean pauseNow() {
        // Returns true only when a playing video was actually paused; isPause then makes the next
        // playAndStopIndex resume instead of reloading.
        if (nowPlay != null && nowPlay.mediaPlayer != null && nowPlay.mediaPlayer.isPlaying()) {
            nowPlay.mediaPlayer.pause();
            isPause = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the shared player from the page at lastIndex to the page at position. It stops
     * playback, returns the old page to its poster, detaches nowPlay, attaches it to the new
     * page's frame with that page's stored poster and clears isPause. The parameter lastIndex
     * shadows the field, and the field is set to position here.
     */
    public void pageChange(int position,int lastIndex) {
        try {
            View item = itemList.get(lastIndex);
            nowPlay.stop();
            item.findViewById(R.id.video_outer).setVisibility(View.VISIBLE);
            FrameLayout videoPlayOut = item.findViewById(R.id.video_play_out);
            // removeView comes before the addView below because a view can have only one parent.
            videoPlayOut.removeView(nowPlay);

            this.lastIndex = position;
            videoPlayOut.setVisibility(View.GONE);

            item = itemList.get(position);
            FrameLayout video_play_out = item.findViewById(R.id.video_play_out);
            video_play_out.addView(nowPlay);
            // Positions that have never been bound have no stored URL and get an empty poster.
            nowPlay.setPoster(logos.size() > position ? logos.get(position) : "");
            isPause = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 暂停或者播放当前的
     *
     */
    public void playAndStopIndex(int position) {
        try {
            // There are three cases. If paused, it resumes the player. If finished, it only clears
            // the flags, so the next call reloads. Otherwise it shows the frame and loads the
            // article at position from scratch.
            if (isPause || nowIsFinish) {
                isPause = false;
                if (nowPlay != null && nowPlay.mediaPlayer != null && !nowIsFinish) {
                    nowPlay.mediaPlayer.start();
                }
                nowIsFinish = false;
            } else {
                View item = itemList.get(position);
                item.findViewById(R.id.video_outer).setVisibility(View.GONE);
                item.findViewById(R.id.video_play_out).setVisibility(View.VISIBLE);
                initVideo(mDatas.get(position), nowPlay, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoPlayer getNowPlay() {
        return nowPlay;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void stopNow() {
        if (nowPlay != null) {
            nowPlay.stop();
        }
    }

    public void setNowIsFinish(boolean nowIsFinish) {
        this.nowIsFinish = nowIsFinish;
    }

    public List<View> getItemList() {
        return itemList;
    }

    /**
     * Acts only while the player is attached somewhere. It restores that page's poster, detaches
     * and stops nowPlay, then empties itemList and logos and resets the flags and lastIndex, so
     * the next bind of position 0 attaches the player again.
     */
    public void clear() {
        try {
            if (lastIndex >= 0) {
                View item = itemList.get(lastIndex);
                item.findViewById(R.id.video_outer).setVisibility(View.VISIBLE);
                ((FrameLayout) item.findViewById(R.id.video_play_out)).removeView(nowPlay);
                nowPlay.stop();

                itemList.clear();
                logos.clear();
                isPause = false;
                nowIsFinish = false;
                lastIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置itemList
    public void setItemList(List<View> itemList) {
        // Replaces the position-indexed view list that pageChange, playAndStopIndex, clear and the
        // completion listener read.
        this.itemList = itemList;
    }

    //设置nowPlay
    public void setNowPlay(VideoPlayer nowPlay) {
        // The constructor's settings and listener are applied only to the player it creates.
        this.nowPlay = nowPlay;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        VideoBannerBinding bind = null;

        public BannerViewHolder(@NonNull VideoBannerBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
