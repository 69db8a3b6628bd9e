/*
 * Shows a pull-to-refresh list of video news for one channel and plays a chosen video inline in
 * its row, using the single MediaPlayer held by the application. Page one is read from a cache
 * first and is fetched again when the cache is empty or due; pulling down reloads page one,
 * pulling up asks for the adapter's current page, and each reply goes through onResponse. Tapping
 * a row's play image makes that row's ViewHolder the static playingViewHolder through setListener;
 * a PlayMovie thread then prepares the stream and Ok starts it. Runnables posted on mHandler move
 * the seek bar each second and hide the controls after a few seconds, and scrolling the row away
 * or destroying its surface unbinds it and stops playback.
 */
package cn.priromex.module.news;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.cache.ACache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ChannelFragmentVideo extends BaseFragment implements
        OnClickListener, OnItemClickListener, OnScrollListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        Response.Listener<NewsData> {
    /**
     * Set by the first newInstance call; later calls return this same fragment and ignore their
     * arguments.
     */
    private static ChannelFragmentVideo fragmentVideo = null;
    /**
     * Row currently bound to the player, or null when none is. It is static, so it outlives a view
     * rebuild, and the handlers, listeners and threads below all read it.
     */
    private static NewsVideoAdapter.ViewHolder playingViewHolder;
    /**
     * Adapter position of the row whose play image was last tapped; -1 until the first tap.
     * onScroll compares it with the visible range.
     */
    private static int cur_position = -1;
    private final String TAG = "ChannelFragmentVideo";
    /**
     * Runs on the looper of the thread that built the fragment. Timing sends it a message once the
     * countdown ends, so the controls are hidden there rather than on a worker thread.
     */
    Handler mHandlerHideLayouOperation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Assumes a row is still bound, because Timing is only started from a click on the
            // bound row's surface.
            playingViewHolder.layoutOperation.setVisibility(View.INVISIBLE);
        }
    };
    private PullToRefreshListView pullListView;
    private ACache aCache;
    /**
     * Falls back to 1 when the fragment has no arguments; see onCreate.
     */
    private int columnId;// 作为频道ID
    private NewsVideoAdapter newsVideoAdapter = null;
    private MediaPlayer mediaPlayer;
    /**
     * Read by both looping runnables; setting it false ends the seek bar loop at its next tick.
     */
    private boolean playingflag = true; // 是否正在播放
    private upDateSeekBar update;
    private SurFaceViewCallback surFaceViewCallback;
    /**
     * Each message refreshes the bound row's seek bar and played-time label from the player's
     * position. No other work is done here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) {
                playingflag = false;
            } else if (playingflag) {
                int position = mediaPlayer.getCurrentPosition();
                int mMax = mediaPlayer.getDuration();
                int sMax = playingViewHolder.seekbar.getMax();
                // A zero duration would make the division below fail, so such ticks leave the bar
                // unchanged.
                if (mMax != 0) {
                    // Scales milliseconds to bar units, e.g. 30000 ms played of 120000 ms with max
                    // 100 gives 30000*100/120000 = 25.
                    int progress = position * sMax / mMax;
                    Log.e("setProgress", String.valueOf(progress));
                    playingViewHolder.seekbar.setProgress(progress);// 更换进度条
                    playingViewHolder.textViewDurationPlayed.setText(BaseTools.formatDuring(position));
                    // A full bar is treated as the end of playback: the loop stops and the play
                    // button and controls are shown again.
                    if (progress >= sMax) {
                        playingflag = false;
                        playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_play);
                        playingViewHolder.layoutOperation.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    private String srcUrl;
    /**
     * Ticks counted since the last click; any click in onClick resets it to 0, which restarts the
     * hide countdown.
     */
    private int secondsAfterTouchSurfaceView = 0;
    /**
     * Keeps more than one Timing chain from running at the same time; Timing clears it when it
     * hides the controls.
     */
    private boolean existTimingThread = false;  //屏幕上是否已经有timing线程
    private Timing timing;
    /**
     * Set when the full-screen activity returns, so that the next surfaceCreated reattaches the
     * display and restores the play or pause state.
     */
    private Boolean fromFullScreen = false;
    private Boolean fromDesktop = false;
    /**
     * Last seek target in milliseconds, written when the user releases the seek bar.
     */
    private int postSize;
    /**
     * Number of one-second Timing ticks before the controls are hidden.
     */
    private final int SECONDS = 5;

    public ChannelFragmentVideo() {
    }

    /**
     * Lazy static singleton: the bundle is attached only when the instance is first made, so the
     * first columnId and template win.
     */
    public static ChannelFragmentVideo newInstance(int columnId, int template) {
        if (fragmentVideo == null) {
            fragmentVideo = new ChannelFragmentVideo();
            Bundle bundle = new Bundle();
            bundle.putInt("columnId", columnId);
            bundle.putInt("template", template);
            fragmentVideo.setArguments(bundle);
        }
        return fragmentVideo;
    }

    public static ChannelFragmentVideo getFragmentVideo() {
        return fragmentVideo;
    }

    /**
     * Does nothing when the player is idle or paused. Because surfaceDestroyed clears playingflag
     * first, setListener then unbinds the row without calling stop a second time.
     */
    public void stopPlayingVideo() { //停止播放视频
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            setListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            columnId = arg.getInt("columnId");
        } else {
            columnId = 1;
        }

        // The column id is read before the superclass onCreate runs, which is fine since only the
        // arguments bundle is used.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.w(TAG, "onCreateView");
        // Inflated without a parent; the fragment manager attaches the returned view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_channel, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.w(TAG, "onActivityCreated");
        aCache = ACache.get(getActivity());
        pullListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        pullListView.setOnScrollListener(this);
        //setting text when PULL_UP
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
        // The player belongs to the application, so the fragment only rebinds its listeners and
        // display and never creates or releases it.
        mediaPlayer = MainApplication.getInstance().getMediaPlayer();
        update = new upDateSeekBar();
        timing = new Timing();
        surFaceViewCallback = new SurFaceViewCallback();
        // The adapter outlives view re-creation, so a returning view just gets the existing rows
        // back and makes no new request.
        if (newsVideoAdapter == null) {
            newsVideoAdapter = new NewsVideoAdapter(getActivity());
            pullListView.setAdapter(newsVideoAdapter);
            // Cache key for page one of this channel, e.g. columnId 7 gives "videolist_7_page1";
            // onPullDownToRefresh uses the same key.
            String key = "videolist_" + columnId + "_page1";
            String data = aCache.getAsString(key);
            if (data == null) {
                NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, 1, "0", key, aCache);
            } else {
                // The cached JSON is parsed into NewsData and sent through onResponse as if it had
                // come from the network, so the cached rows appear at once.
                Gson gson = new Gson();
                NewsData bean = null;
                if (!(gson instanceof Gson)) {
                    bean = gson.fromJson(data, NewsData.class);
                } else {
                    bean = GsonInstrumentation.fromJson(gson, data, NewsData.class);
                }
                onResponse(bean);
                // The cached page stays on screen while a fresh copy is requested, and that reply
                // goes through onResponse again.
                if (aCache.due(key)) {
                    NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, 1, "0", key,
                            aCache);
                }
            }
        } else {
            pullListView.setAdapter(newsVideoAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result, including a cancel, leaves the flags
        // unchanged.
        switch (resultCode) {
            case -1:
                fromFullScreen = true;
                // Whether the full-screen player was playing when it closed; a missing extra
                // counts as paused. surfaceCreated acts on it.
                playingflag = data.getBooleanExtra("playing", false);
                Log.e("onActivityResult", "after fullScreen");

                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        Log.e("onclick", "onClick");
        // Every click restarts the hide countdown, so the controls stay up for five more seconds
        // after any use.
        secondsAfterTouchSurfaceView = 0;
        switch (v.getId()) {
            case R.id.surfaceView_video:
                // A tap on the video toggles the controls. Showing them starts the auto-hide
                // countdown unless one is already running.
                if (playingViewHolder.layoutOperation.getVisibility() == View.VISIBLE) {
                    playingViewHolder.layoutOperation.setVisibility(View.INVISIBLE);
                } else {
                    playingViewHolder.layoutOperation.setVisibility(View.VISIBLE);
                    secondsAfterTouchSurfaceView = 0;
                    if (!existTimingThread) {
                        // The first Timing run happens on this new thread; it then reposts itself
                        // on mHandler, so later ticks run on the handler's looper.
                        new Thread(timing).start();
                        existTimingThread = true;
                    }
                }
                break;

            case R.id.button_play_pause:
                // Pausing clears the flag, so the seek bar loop stops at its next tick. Resuming
                // starts a fresh loop before playback restarts.
                if (playingflag) {
                    playingflag = false;
                    playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_play);
                    mediaPlayer.pause();
                } else {
                    playingflag = true;
                    playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_pause);
                    new Thread(update).start();

                    mediaPlayer.start();
                }
                break;

            case R.id.button_fullscreen:

                // Playback is paused here, and the result handler plus surfaceCreated restore it
                // once the full-screen activity returns with request code 0.
                playingflag = false;
                mediaPlayer.pause();
                Intent intent = new Intent(getActivity(), VideoFullscreenActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Log.w(TAG, "onItemClick");
        Object oj = parent.getItemAtPosition(position);
        if (oj instanceof News) {
            News news = (News) oj;
            // The entity field is cleared on the item before it is put into the bundle for the
            // detail screen.
            news.setEntity(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            Intent intent = new Intent(getActivity(), NewsDescActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    //当每次拖动或者是listview自动滑动时，若当前正在播放视频的listview项划出可见界面时，停止播放
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Positions here are compared with an offset of one. For example, with cur_position 3, the
        // row stays bound only while firstVisibleItem is at most 4 and the last visible index is
        // at least 3; otherwise the row is unbound and playback stops.
        if ((firstVisibleItem - 1 > cur_position) || (firstVisibleItem + visibleItemCount - 1 < cur_position)
                ) {
            setListener(null);
        }
    }

    // 设置播放新闻监听器
    private void setListener(NewsVideoAdapter.ViewHolder holder) {
        if (playingViewHolder != null) {
            // setting btn_play for the last news listened
            if (playingflag) {
                mediaPlayer.stop();
            }
            playingViewHolder.surfaceView.getHolder().removeCallback(surFaceViewCallback);
            playingViewHolder.layoutPlayBig.setVisibility(View.VISIBLE);
            playingViewHolder.btnPlayPause.setOnClickListener(null);
            playingViewHolder.btnFullscreen.setOnClickListener(null);
            playingViewHolder.layoutPlayBig.setOnClickListener(null);
        }

        playingflag = false;

        if (holder != null) {
            playingViewHolder = holder;
            // setting btn_stop for the current playing news
            playingViewHolder.surfaceView.getHolder().addCallback(surFaceViewCallback);
            playingViewHolder.layoutPlayBig.setVisibility(View.GONE);
            playingViewHolder.btnPlayPause.setOnClickListener(this);
            playingViewHolder.btnFullscreen.setOnClickListener(this);
            playingViewHolder.surfaceView.setOnClickListener(this);
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // The buffering percent (0 to 100) is used as the secondary progress as it is.
                    playingViewHolder.seekbar.setSecondaryProgress(percent);
                }

            });
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("mediaplayer", "onCompletion");
                    // Ending playback stops the seek bar loop and shows the play button and
                    // controls, as the full-bar case in mHandler also does.
                    playingflag = false;
                    playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_play);
                    playingViewHolder.layoutOperation.setVisibility(View.VISIBLE);
                }
            });

            playingViewHolder.seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Maps bar units back to milliseconds, e.g. progress 50 of 100 on a 200000 ms
                    // video seeks to 200000*50/100 = 100000.
                    int value = playingViewHolder.seekbar.getProgress() * mediaPlayer.getDuration() / playingViewHolder.seekbar.getMax();
                    mediaPlayer.seekTo(value);
                    postSize = value;
                    Log.e("onStopTrackingTouch", String.valueOf(postSize));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Shows the time under the thumb while it moves, using the same scaling as
                    // onStopTrackingTouch.
                    playingViewHolder.textViewDurationPlayed.setText(BaseTools.formatDuring( mediaPlayer.getDuration() * progress / playingViewHolder.seekbar.getMax()));
                }

            });
        }
    }

    // 当下拉刷新时，重新加载
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told the pull direction before the request, so handleNewData can choose
        // how to merge the reply.
        newsVideoAdapter.onPullDownToRefresh();
        String key = "videolist_" + columnId + "_page1";
        NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, 1,
                "0", key, aCache);
    }

    //当向上拉（滑动到最底部）加载时，加载下一页面的数据
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsVideoAdapter.onPullUpToRefresh();
        // The next page is fetched straight from the network and is not cached, unlike page one.
        NewsManager.getInstance().requestGetNews(this, this, newsVideoAdapter.getPage(), columnId, 1, "0");
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the pull animation on failure too; otherwise the list would stay in its refreshing
        // state.
        pullListView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(NewsData response) {
        pullListView.onRefreshComplete();
        // Status 0 is success. An empty page shows a tip and returns early, which skips
        // resetPullDirection. 11024 gets the channel-not-found message, and any other code shows
        // the server's own message.
        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                newsVideoAdapter.tipWhenPagesizeZero();
                return;
            } else {
                // The page counter is raised before the rows are added, so the next pull-up
                // requests the page after this one.
                newsVideoAdapter.pageAdd1();
                newsVideoAdapter.handleNewData(response.getNewsList());
            }
        } else if (response.getStatusCode() == 11024) {
            MainApplication.getInstance().myToast(getActivity().getString(R.string.channel_not_exist), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        newsVideoAdapter.resetPullDirection();
    }

    //对播放新闻适配
    class NewsVideoAdapter extends NewDhbBaseAdapter<News> {
        private final String TAG = "NewsVideoAdapter";
        private Context mContext;
        private LayoutInflater inflater;
        private News news;

        public NewsVideoAdapter(Context context) {
            super(null);
            mContext = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Reuses the row's ViewHolder through the view tag. Each bind fills the text, the counts
         * and the first comma-separated icon, shows the play overlay again, and wires the play
         * image to start this row's video.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            news = mData.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_news_video, null);
                holder = new ViewHolder();
                holder.tvTitle = ((TextView) convertView.findViewById(R.id.textView_title));
                holder.tvMediaName = ((TextView) convertView.findViewById(R.id.textView_media_name));
                holder.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
                holder.tvTime = ((TextView) convertView.findViewById(R.id.textView_time));
                holder.tvFavCount = ((TextView) convertView.findViewById(R.id.textView_fav_count));
                holder.tvCommentCount = ((TextView) convertView.findViewById(R.id.textView_comment_count));
                holder.layoutPlayBig = (RelativeLayout) convertView.findViewById(R.id.layout_pic);
                holder.ivPlayBig = (ImageView) convertView.findViewById(R.id.imageView_play_big);

                holder.layoutLoading = (RelativeLayout) convertView.findViewById(R.id.layout_loading);

                holder.surfaceView = (SurfaceView) convertView.findViewById(R.id.surfaceView_video);
                // Keeps the screen on while this surface is shown.
                holder.surfaceView.getHolder().setKeepScreenOn(true);
                holder.layoutOperation = (LinearLayout) convertView.findViewById(R.id.layout_operation);
                holder.btnPlayPause = (ImageView) convertView.findViewById(R.id.button_play_pause);
                holder.btnFullscreen = (ImageView) convertView.findViewById(R.id.button_fullscreen);
                holder.seekbar = (SeekBar) convertView.findViewById(R.id.skbProgress);
                holder.textViewDurationPlayed = (TextView) convertView.findViewById(R.id.textView_duration_played);
                holder.textViewDurationTotal = (TextView) convertView.findViewById(R.id.textView_duration_total);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (news != null) {
                // Only the first entry of the comma-separated icon list is shown, with a fixed
                // query suffix appended.
                String[] images = mData.get(position).getIcons().split(",");
                holder.tvTitle.setText(news.getTitle());
                holder.tvMediaName.setVisibility(View.VISIBLE);
                if (news.getAuthorInfo() != null) {
                    holder.tvMediaName.setText(news.getAuthorInfo().getNickname());
                } else {
                    holder.tvMediaName.setVisibility(View.GONE);
                }
                holder.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder.layoutPlayBig.setVisibility(View.VISIBLE);
                BaseTools.picassoDayShowImg(images[0] + "?imageView2/0/w/250", holder.ivPic);
                final ViewHolder holderOuter = holder;
                holder.ivPlayBig.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is bound before the worker starts, because PlayMovie and Ok read
                        // playingViewHolder and srcUrl from the fragment fields.
                        setListener(holderOuter);
                        cur_position = position;
                        srcUrl = mData.get(position).getVideoLink();

                        // prepare() blocks, so it runs on a new thread; 0 means playback starts
                        // from the beginning.
                        new PlayMovie(0).start();
                    }
                });
            }

            return convertView;
        }

        public void clear() {
            this.mData.clear();
        }

        /**
         * An empty list adds nothing and does not trigger a redraw.
         */
        public void add(List<News> newData) {
            if (!newData.isEmpty()) {
                this.mData.addAll(newData);
                notifyDataSetChanged();
            }
        }

        /**
         * A single item goes to the top of the list, not the end.
         */
        public void add(News news) {
            this.mData.add(0, news);
            notifyDataSetChanged();
        }

        /**
         * View references for one row; the video part (surface, controls, seek bar and time
         * labels) is used only while the row is playingViewHolder.
         */
        class ViewHolder {
            // all news
            private TextView tvTitle;
            private TextView tvMediaName;
            private ImageView ivPic;
            private TextView tvTime;
            private TextView tvFavCount;
            private TextView tvCommentCount;

            // 播放标志
            private RelativeLayout layoutPlayBig;
            private ImageView ivPlayBig;

            /**
             * Shown while the stream prepares; Ok hides it.
             */
            private RelativeLayout layoutLoading;

            // video news
            private SurfaceView surfaceView;
            private LinearLayout layoutOperation;
            private ImageView btnPlayPause;
            private ImageView btnFullscreen;

            private SeekBar seekbar;

            private TextView textViewDurationPlayed;
            private TextView textViewDurationTotal;

        }
    }

    /**
     * Registered only on the bound row's surface. It resumes after full screen when the surface
     * comes back and stops playback when the surface goes away.
     */
    private class SurFaceViewCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            Log.e(TAG, "surfaceCreated-----------------");
            // A plain first creation does nothing here, since PlayMovie sets the display itself.
            // Both flags are cleared afterwards, so the restore happens only once per return.
            if (fromFullScreen || fromDesktop) {
                mediaPlayer.setDisplay(holder);
                if (playingflag) {
                    mediaPlayer.start();
                    playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_pause);
                    new Thread(update).start();
                } else {
                    playingViewHolder
                            .btnPlayPause
                            .setBackgroundResource(R.mipmap.video_btn_play);
                }
                fromDesktop = false;
                fromFullScreen = false;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.e("surfaceDestroyed", "-----------------");
            // Cleared before stopping, so the seek bar loop ends and setListener does not call
            // stop a second time.
            playingflag = false;
            ChannelFragmentVideo.this.stopPlayingVideo();
        }
    }

    /**
     * One-second countdown. Each run either counts up and reposts itself, or, once SECONDS is
     * reached, resets the state and asks the hide handler to hide the controls. From 0 this takes
     * five reposts, about five seconds.
     */
    class Timing implements Runnable {

        @Override
        public void run() {
            if (secondsAfterTouchSurfaceView == SECONDS) {
                existTimingThread = false;
                secondsAfterTouchSurfaceView = 0;
                mHandlerHideLayouOperation.sendMessage(Message.obtain());
            } else {
                secondsAfterTouchSurfaceView++;
                mHandler.postDelayed(timing, 1000);
            }
        }
    }

    /**
     * Each run triggers one refresh in mHandler and reposts itself every second while playingflag
     * is true, so clearing the flag ends the chain.
     */
    class upDateSeekBar implements Runnable {

        @Override
        public void run() {
            mHandler.sendMessage(Message.obtain());
            if (playingflag) {
                mHandler.postDelayed(update, 1000);
            }
        }
    }

    /**
     * 进行处理已经准备好的监听器
     *
     */
    class Ok implements OnPreparedListener {
        /**
         * Start position in milliseconds passed in from PlayMovie; 0 means start at the beginning.
         */
        int postSize;

        public Ok(int post) {
            this.postSize = post;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.e(TAG, "onPrepared-post " + postSize);
            playingViewHolder.layoutLoading.setVisibility(View.GONE);
            playingViewHolder.layoutOperation.setVisibility(View.GONE);
            playingViewHolder.btnPlayPause.setBackgroundResource(R.mipmap.video_btn_pause); // 切换按键
            playingflag = true;
            if (mediaPlayer != null) {

                mediaPlayer.start();

                playingViewHolder.textViewDurationTotal.setText(BaseTools.formatDuring(mediaPlayer.getDuration()));

                if (postSize > 0) {
                    mediaPlayer.seekTo(postSize);
                }

                new Thread(update).start();
            }
        }
    }

    /**
     * 播放影片的线程
     */
    class PlayMovie extends Thread {
        int post = 0;

        public PlayMovie(int post) {
            this.post = post;
        }

        @Override
        public void run() {
            Message message = Message.obtain();
            try {
                Log.w(TAG, "run method");
                mediaPlayer.reset();
                mediaPlayer.setDataSource(srcUrl);
                mediaPlayer.setDisplay(playingViewHolder.surfaceView.getHolder());
                mediaPlayer.setOnPreparedListener(new Ok(post));
                mediaPlayer.prepare();

            } catch (Exception e) {
                // message is never sent; the row is unbound on the main thread so its play overlay
                // shows again and the video can be tried once more.
                message.what = 2;
                Log.e(TAG, e.toString());
                // The failing row is captured so that, if another row was bound in the meantime,
                // the posted cleanup leaves that newer row alone.
                final NewsVideoAdapter.ViewHolder failedHolder = playingViewHolder;
                failedHolder.surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playingViewHolder == failedHolder) {
                            setListener(null);
                        }
                    }
                });
            }
            super.run();
        }
    }
}
