/*
 * Rewrites article HTML so each <video> element matched by the pattern becomes an empty
 * placeholder div sized for a 16:9 player. For each one it records the source, poster and layout
 * in an HtmlVideoInfo. createPlay later builds one VideoPlayer per record inside a FrameLayout
 * overlay, in the same order, so list indexes pair up. onScroll keeps the overlay scrolled with
 * the page and pauses players that leave the screen. The pause and resume methods remember one
 * playing index, and onDestroy releases everything. replace must run before createPlay for any
 * players to be built.
 */
package com.app.dahelifang.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 替换webview 的video 视频 为sdk播放
 */
public class WebViewReplaceNative {
    /**
     * Two tokens: #videoImgHeight is filled once in the constructor, and #appVideoItemDivID is
     * filled per video in replace.
     */
    private String htmlFragment = "<div id=\"#appVideoItemDivID\" class=\"replaceVideoDiv\" style=\"width:100% !important; min-height:#videoImgHeight; background-color:#fff;position:relative\"></div>";
    /**
     * Lazy and single-line, so one match runs from a <video up to the nearest </video> on a
     * line and never crosses a newline.
     */
    private final String reg = "<video.*?>(.*?)</video>";

    /**
     * One record per replaced video, in document order. videoPlayers is filled in the same order,
     * so index i in one list matches index i in the other.
     */
    private List<HtmlVideoInfo> videos = new ArrayList<>();
    private List<VideoPlayer> videoPlayers = new ArrayList<>();
    private Activity context;
    private FrameLayout videoContainer;

    public WebViewReplaceNative(Activity context, FrameLayout videoContainer) {
        this.context = context;
        this.videoContainer = videoContainer;
        // For example, a 1080 px wide screen with density 3 and dip2px(44) returning 132 gives 948
        // / 16 = 59 (integer), 59 * 9 = 531, plus 20 = 551, then 551 / 3 truncated to 183px.
        htmlFragment = htmlFragment.replace("#videoImgHeight", ((int) ((((Util.getPhoneHeightWidth(context).getWidth() - Util.dip2px(44.0F)) / 16 * 9) + 20) / context.getResources().getDisplayMetrics().density)) + "px");
    }

    public List<HtmlVideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<HtmlVideoInfo> videos) {
        this.videos = videos;
    }

    public String replace(String html) {
        try {
            // The pattern is compiled on each call. The matcher keeps scanning the original string
            // even after html is reassigned.
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(html);
            // Clearing the old records means the ids restart at 1 for each document.
            if (videos.size() > 0) videos.clear();
            int i = 0;
            // Total length change from earlier replacements, added to match offsets from the
            // original string to index the rewritten one. For example, a 100 char snippet replaced
            // by a 250 char div makes this 150, so a later match at 400 sits at 550.
            int appendLength = 0;
            while (m.find()) {
                i++;
                String subHtml = html.substring(m.start() + appendLength, m.end() + appendLength);
                org.jsoup.nodes.Document document = Jsoup.parse(subHtml);
                Elements videoEles = document.getElementsByTag("video");
                if (videoEles.size() > 0) {
                    Element videoElement = videoEles.get(0);
                    String videoPath = videoElement.attr("src");
                    String videoImage = videoElement.attr("poster");
                    HtmlVideoInfo videoInfo = new HtmlVideoInfo(videoImage, videoPath, i);
                    Phone phone = Util.getPhoneHeightWidth(context);
                    int videoWidth = phone.getWidth() - Util.dip2px(44.0F);
                    // Integer division truncates before scaling, for example 948 / 16 = 59, then
                    // times 9 gives 531.
                    int videoHeight = videoWidth / 16 * 9;
                    videoInfo.setWidth(videoWidth);
                    // Centers the player, for example (1080 - 948) / 2 = 66. y is never set here
                    // and stays 0 unless changed through getVideos().
                    videoInfo.setX((phone.getWidth() - videoWidth) / 2);
                    videoInfo.setHeight(videoHeight);
                    videos.add(videoInfo);
                    // For the first match the div id becomes "#1dgw".
                    String replaceStr = htmlFragment.replace("#appVideoItemDivID", "#" + i + "dgw");
                    int start = m.start() + appendLength;
                    int g = replaceStr.length() - subHtml.length();
                    appendLength += g;
                    // Only the matched span is replaced, so identical video snippets each get
                    // their own placeholder and the offsets keep lining up.
                    html = html.substring(0, start) + replaceStr + html.substring(start + subHtml.length());
                }
            }
        } catch (Exception e) {
            // On any exception the html as rewritten so far is returned.
            e.printStackTrace();
        }
        return html;
    }

    /**
     * Each player gets its own try, so one failure does not stop the rest. The videoPlayers list
     * is left as it is.
     */
    private void releaseOld() {
        try {
            if (videoContainer != null)
                for (VideoPlayer item : videoPlayers) {
                    try {
                        videoContainer.removeView(item);
                        item.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createPlay() {
        // Players are shown and do not auto-play.
        createPlay(true, false);
    }

    public void createPlay(boolean show, boolean autoPlay) {
        // Only builds when no players exist, so repeated calls do nothing until onDestroy clears
        // the list.
        if (videoPlayers.size() == 0) {
            for (HtmlVideoInfo info : videos) {
                VideoPlayer videoPlayer = new VideoPlayer(context);
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(info.width, info.height);
                // Adding the current scroll offset lines a player created after scrolling up with
                // its content, because the container itself is scrolled by lastScrollY.
                layoutParam.setMargins(info.getX(), info.getY() + lastScrollY, 0, 0);
                videoPlayer.setLayoutParams(layoutParam);
                videoPlayer.fullScreenAdd2WindowContentLayer = true;
                videoPlayer.hideButtonBack();
                videoPlayer.setBackgroundColor(Color.BLACK);
                videoPlayer.setDamuEnable(false);
                videoPlayer.setPoster(info.poster);
                videoPlayer.setvideoQualityTitleViseble(View.GONE);
                videoPlayer.setShareAndMoreButtonGone();
                videoPlayer.showVideoTitleInfo(" ");
                videoPlayer.setFullScreenBtnVisible(View.VISIBLE);
                videoPlayer.setShareBtnVisible(false);
                videoPlayer.setAutoPlay(autoPlay);
                if (!show) videoPlayer.setVisibility(View.GONE);
                videoPlayers.add(videoPlayer);
                // Added in the same order as videos, which resetVideoPlayPosition relies on when
                // it pairs players with records by index.
                videoContainer.addView(videoPlayer);
                videoPlayer.playVideoWithUrl(info.getVideoPath());
            }
        }
    }

    public void setVideoShow(boolean show) {
        for (VideoPlayer videoPlayer : videoPlayers) {
            videoPlayer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * i advances for every player, including detached ones and ones that throw, so each player
     * stays paired with its own record.
     */
    public void resetVideoPlayPosition() {
        int i = 0;
        for (VideoPlayer videoPlayer : videoPlayers) {
            try {
                if (videoPlayer.isAttachedToWindow()) {
                    FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                    layoutParam.setMargins(videos.get(i).getX(), lastScrollY + videos.get(i).getY(), 0, 0);
                    videoPlayer.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }
    }

    public void hiddenVideoController() {
        for (VideoPlayer videoPlayer : videoPlayers) {
            try {
                if (videoPlayer.isAttachedToWindow()) {
                    videoPlayer.hiddenControllerTmp();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last offset passed to onScroll. createPlay and resetVideoPlayPosition use it for top
     * margins.
     */
    int lastScrollY = 0;

    public void onScroll(int retY) {
        this.lastScrollY = retY;
        if (videoPlayers.size() == 0) return;
        // Scrolling the container by the page offset moves the players, which sit at absolute
        // content offsets, together with the HTML.
        videoContainer.scrollTo(0, retY);
        int[] retLocation = new int[2];
        for (VideoPlayer videoPlayer : videoPlayers) {
            try {
                videoPlayer.getLocationInWindow(retLocation);
                // Pauses a player whose top in the window is below the screen height or more than
                // 200 px above the top edge. For example, with a height of 2340 a top at 2400
                // pauses, while a top at -150 does not.
                if (retLocation[1] > Util.getPhoneHeightWidth(context).getHeight() || retLocation[1] < -200) {
                    if (videoPlayer.isPlaying()) {
                        videoPlayer.pause();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first attached full-screen player leaves full screen and the back press counts as
     * consumed. Otherwise false is returned.
     */
    public boolean onBackPressed() {
        for (VideoPlayer videoPlayer : videoPlayers) {
            try {
                if (videoPlayer.isAttachedToWindow() && videoPlayer.isFull()) {
                    videoPlayer.setFullScreen(false);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Every player is paused, but only the highest index that was playing is remembered. -1 means
     * none.
     */
    private int pauseVideoIndex = -1;

    public void onPause() {
        for (int i = 0; i < videoPlayers.size(); i++) {
            VideoPlayer videoPlayer = videoPlayers.get(i);
            if (videoPlayer.isPlaying()) pauseVideoIndex = i;
            videoPlayer.pause();
        }
    }

    /**
     * Kept apart from pauseVideoIndex so that pauseAll and rePlayAll do not overwrite the onPause
     * and onResume state.
     */
    private int pauseAllVideoIndex = -1;

    public void pauseAll() {
        for (int i = 0; i < videoPlayers.size(); i++) {
            VideoPlayer videoPlayer = videoPlayers.get(i);
            if (videoPlayer.isPlaying()) pauseAllVideoIndex = i;
            videoPlayer.pause();
        }
    }

    public void rePlayAll() {
        // The size check skips resuming when the list has shrunk since the pause.
        if (pauseAllVideoIndex != -1 && videoPlayers.size() > pauseAllVideoIndex) {
            videoPlayers.get(pauseAllVideoIndex).onResume();
            pauseAllVideoIndex = -1;
        }
    }

    public void onResume() {
        if (pauseVideoIndex != -1 && videoPlayers.size() > pauseVideoIndex) {
            videoPlayers.get(pauseVideoIndex).onResume();
            // Resetting the index keeps a second onResume from resuming the same player again.
            pauseVideoIndex = -1;
        }
    }

    /**
     * Releases every player, empties both lists and drops the activity and container references.
     */
    public void onDestroy() {
        for (int i = 0; i < videoPlayers.size(); i++) {
            VideoPlayer videoPlayer = videoPlayers.get(i);
            videoPlayer.release();
        }
        videoPlayers.clear();
        videos.clear();
        context = null;
        videoContainer = null;
    }

    public List<VideoPlayer> getVideoPlayers() {
        return videoPlayers;
    }

    /**
     * Non-static inner class, so each instance holds its outer object. createPlay reads width and
     * height directly. id is the 1-based match number also used in the placeholder id.
     */
    public class HtmlVideoInfo {
        private String poster;
        private String videoPath;
        private int id;
        private int x;
        private int y;
        private int width;
        private int height;

        public HtmlVideoInfo(String poster, String videoPath, int id) {
            this.poster = poster;
            this.videoPath = videoPath;
            this.id = id;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
