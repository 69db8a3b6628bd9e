/*
 * A RelativeLayout that plays on-demand video through a TXVodPlayer rendering into a
 * TXCloudVideoView, with a bottom controller, a top toolbar, a center play button, a loading
 * overlay, a cover image and a replay group all inflated from one layout. The host starts a stream
 * with setPlayUrl, and the player's events then drive the loading overlay, first-frame display and
 * completion, which is reported back through VideoPlayCallbackImpl. A Timer posts a message each
 * second to a weakly referencing Handler that refreshes the time text and progress bar, and the
 * same Handler hides the controls 4000 ms after they are shown. A nested listener combines call
 * state with an activity counter so calls pause playback and hanging up resumes it. onDestroy
 * stops the timers, the player and both listener registrations.
 */
package cn.priromex.view.video.myview.play;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.base.BaseApplication;
import cn.priromex.utils.GlideUtils;
import cn.priromex.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer extends RelativeLayout {

    private final String TAG = "LiveVideoPlayer";
    /**
     * Message codes read by MyHandler: the update code is posted by the timer task each second,
     * and the hide code is posted with a delay by resetHideTimer. The two TV result codes are
     * accepted and ignored.
     */
    private static final int MSG_UPDATE_PLAY_TIME = 11;
    private static final int MSG_HIDE_CONTROLLER = 10;
    private static final int MSG_PLAY_ON_TV_RESULT = 12;
    private static final int MSG_EXIT_FORM_TV_RESULT = 13;
    /**
     * Each VideoPlayer has its own handler, so timer and hide messages reach the player that sent
     * them.
     */
    private MyHandler mHandler;

    private Context mContext;

    /**
     * Created in initView, which every constructor calls, so it exists once construction ends;
     * most methods below use it without a null check.
     */
    private TXVodPlayer mTxplayer;
    private TXCloudVideoView mCloudVideoView;
    private VideoMediaController mMediaController;
    private VideoToolbar mVideoToolbar;
    /**
     * Shown by updateUIisFinishEnd when playback ends, and hidden again by goReplayVideo.
     */
    private View mReplayGroup;
    /**
     * Cover image, visible until onRenderStart hides it on the first rendered frame.
     */
    private SimpleDraweeView mVieoImg;


    //播放状态为缩小
    private VideoMediaController.PageType mCurrPageType = VideoMediaController.PageType.SHRINK;

    private ImageView mPlayImg;
    private TextView mBtnReplay;
    /**
     * Loading overlay; showProgressView hides the center play button while it is up, and
     * hideProgressView or onRenderStart bring the button back.
     */
    private View mProgressBarView;

    private Timer mUpdateTimer;//更新播放时间的 Timer

    /**
     * Kept apart from the Timer so updateUIisFinishEnd can cancel the task alone; resetUpdateTimer
     * later replaces both.
     */
    private MyTimerTask timerTask;

    //控制栏自动隐藏
    private boolean mAutoHideController = true;

    //当前是否没有在播放
    public boolean isnoplay = true;

    /**
     * A field initializer, so it exists before initView runs; it holds this view only weakly.
     */
    private TXPhoneStateListener mPhoneListener = new TXPhoneStateListener(this);
    private OnPlayInfoCallback mOnPlayInfoCallback;
    /**
     * Must be set before the play or replay button is tapped or playback completes, because those
     * paths call it without a null check.
     */
    private  VideoPlayCallbackImpl mVideoPlayCallback;

    public void setVideoPlayInfoCallback(OnPlayInfoCallback mOnPlayInfoCallback) {
        this.mOnPlayInfoCallback = mOnPlayInfoCallback;
    }

    /**
     * Pauses the player only, leaving the icon, controller and timers unchanged, unlike pausePlay.
     */
    public void onPause() {
        if (null != mTxplayer) {
            mTxplayer.pause();
        }
    }

    /**
     * Resumes the player only, without restarting the hide or update timers, unlike goOnPlay.
     */
    public void onResume() {
        if (null != mTxplayer) {
            mTxplayer.resume();
        }
    }

    /**
     * Marks playback as active so taps on the video toggle the controls, then shows the
     * controller, ends any earlier stream, and starts the new url with auto-play on. This method
     * does not start the update timer; that happens through loadVideo or goOnPlay.
     */
    public void setPlayUrl(String url) {
        isnoplay=false;
        mMediaController.setVisibility(VISIBLE);
        mTxplayer.stopPlay(true);
        mTxplayer.setAutoPlay(true);
        // Moves the bar only when the player reports a positive duration.
        updatePlayProgress();
        // Registers call-state and lifecycle listening before starting, so the background check in
        // the event listener has a count to consult.
        mPhoneListener.startListen();
        mTxplayer.startPlay(url);

        // A transparent background lets the cover image show through until buffering ends or the
        // first frame arrives.
        showProgressView(true);
    }
    /**
     * cpcId 1 hides the seek bar only when livestate is 1, so cpcId 1 with livestate 0 changes
     * nothing. cpcId 2 hides the toolbar's video data, and any other id, such as 3, hides the
     * toolbar head.
     */
    public void updateUI(int cpcId,int livestate){
        if (cpcId==1){
            if (livestate==1){
                mMediaController.setHideSeekBar();//去掉progessbar
            }

        }else if (cpcId==2){
            mVideoToolbar.setHideVideoDatas();
        }else{
            mVideoToolbar.setHideHead();
        }
    }

    /**
     * Sets isnoplay, so later touches on the video no longer toggle the controls. Only the timer
     * task is cancelled here; the Timer object stays until stopUpdateTimer runs.
     */
    public void updateUIisFinishEnd(){
        mReplayGroup.setVisibility(VISIBLE);
        mPlayImg.setVisibility(View.GONE);
        mMediaController.setVisibility(View.GONE);
        mVideoToolbar.setVisibility(View.VISIBLE);
        if (null != timerTask) timerTask.cancel();
        isnoplay=true;
    }

    /**
     * Only hides the replay group; playback restarts only through a new setPlayUrl call.
     */
    public void goReplayVideo(){
        mReplayGroup.setVisibility(GONE);
        mVideoToolbar.setVisibility(View.VISIBLE);
    }
    public void updateWatchNum(String num){
        mVideoToolbar.updateWatchNum(num);
    }
    public void setVideoImg(String videoImg){
        mVieoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.with(getContext(),videoImg,mVieoImg);
    }
    public void setSubscribeImg(String img){
        mVideoToolbar.updateSubscribeImg(img);
    }
    public void setSubscribeName(String name){
        mVideoToolbar.updateSubscribeName(name);
    }

    /**
     * Event codes are compared as plain numbers, and each branch's meaning is given by its own
     * comment.
     */
    private ITXVodPlayListener mPlayVodListener = new ITXVodPlayListener() {
        /**
         * 视频播放事件
         * @param event 事件id
         * @param param 更详细的信息
         */
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            if (event == 2004){
                //视频播放开始
                LogUtils.d("!!!111");
                // If the activity counter says the app is in the background, pause at once and
                // return early, which also skips the toast check below.
                if (mPhoneListener.isInBackground()){mTxplayer.pause();return;}
            }else if (event == 2005){
                //播放进度通知
                int EVT_PLAY_PROGRESS_MS = param.getInt("EVT_PLAY_PROGRESS_MS");//当前播放进度
                int EVT_PLAY_DURATION_MS = param.getInt("EVT_PLAY_DURATION_MS");//总进度
                int EVT_PLAYABLE_DURATION_MS = param.getInt("EVT_PLAYABLE_DURATION_MS");//缓冲进度
                return;
            }else if (event == -2301 || event == 2006 || event == -2303){
                //视频播放失败或播放结束
                LogUtils.d("!!!1333");
                onCompletion();
            }else if (event == 2007){
                //视频开始缓冲
                LogUtils.d("!!!1444");
                showProgressView(true); //视频缓冲中效果
            }else if (event == 2014){
                //视频结束缓冲
                LogUtils.d("!!!1end444");
                hideProgressView(); //视频结束缓冲
            }else if(event == 2003){
                //网络接收到首个可渲染的视频数据包（I帧）
                LogUtils.d("!!!15555");
                // Even when paused for background, onRenderStart still runs, so the cover image is
                // removed and the loading overlay ends.
                if (mPhoneListener.isInBackground()){mTxplayer.pause();}
                onRenderStart();//开始播放等操作
            }else if (event == 2009) {
                LogUtils.d("!!!16666");
            }else if(event == -2305){
                LogUtils.d("!!!17777");
            }else if(event == 2103){
                LogUtils.d("!!!18888");
            }else if (event == -2301){
                LogUtils.d("!!!1999999");
            }


            //错误
            if (event < 0) {
                // Runs after the branch above for any negative code and shows the SDK's message
                // text from the bundle.
                Toast.makeText(mContext, param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 网络状态通知
         */
        @Override
        public void onNetStatus(TXVodPlayer player, Bundle param) {

        }

    };

    /**
     * Listens to call state and to activity lifecycle at once, holding the player weakly so system
     * registrations don't keep the view alive. activityCount starts at 0 when the listener is
     * built and rises on each resume and falls on each stop. For example, if the host activity
     * stops, the count goes to -1 and isInBackground is true; when it resumes, the count goes back
     * to 0.
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks{

        private WeakReference<VideoPlayer> mPlayer;
        /**
         * Not reset when startListen registers again, so the count runs on across streams.
         */
        int activityCount;
        public TXPhoneStateListener(VideoPlayer player) {
            mPlayer = new WeakReference<VideoPlayer>(player);
        }
        /**
         * Forwards to the player's private registration; does nothing once the player has been
         * collected.
         */
        public void startListen() {
            VideoPlayer player = mPlayer.get();
            if (player != null) {
                player.startListen();
            }
        }
        public void stopListen() {
            VideoPlayer player = mPlayer.get();
            if (player != null) {
                player.stopListen();
            }
        }
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            VideoPlayer player = mPlayer.get();
            if (player != null) {
                player.onCallStateChange(state,activityCount);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Paired with the decrement in onActivityStopped. If a second activity resumes before
            // the first stops, the count goes from 0 to 1 and back to 0 instead of going negative.
            activityCount++;
            Log.d("LiveVideoPlayer","onActivityResumed" + activityCount);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            Log.d("LiveVideoPlayer","onActivityStopped" + activityCount);
        }
        /**
         * True only when stops outnumber resumes since registration, that is, when the count is
         * below zero.
         */
        boolean isInBackground(){
            return activityCount < 0;
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }


    /**
     * All three constructors inflate and wire the same views through initView, so code-built and
     * XML-declared players behave alike.
     */
    public VideoPlayer(Context context) {
        super(context);
        initView(context);

    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 声明播放状态变量 变化监听
     */
    public interface  VideoPlayCallbackImpl {
        /**
         * Called last in onCompletion, after the timers and listeners have been stopped.
         */
        void onPlayFinish();
        void onMoreSetting();
        void onBack();
        void onSwitchPageType();
        void gotoSubscribe();
        /**
         * Called when the center button is tapped while nothing is playing and the controller is
         * hidden, such as before the first url or after the end screen.
         */
        void goPlay();
        /**
         * Called by the replay button in the end-of-playback group.
         */
        void goReplay();
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
        this.mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * 更改播放页面状态
     * @param pageType
     */
    public void setPageType(VideoMediaController.PageType pageType) {
        // The stored type also decides touch handling: in EXPAND the video view consumes touches,
        // and in SHRINK they pass on.
        mMediaController.setPageType(pageType);
        mCurrPageType = pageType;
    }


    /**
     * 强制横屏
     */
    public void forceLandscapeMode() {
        mMediaController.forceLandscapeMode();
    }

    /**
     * 暂停视频
     */
    public void pausePlay(boolean isShowController) {
        // Pauses, shows the play icon, and cancels any pending auto-hide. A true argument keeps
        // the controller visible; false hides it at once without animation. The update timer keeps
        // running.
        mTxplayer.pause();
        setPlayState(false);
        stopHideTimer(isShowController);
    }

    /**
     * 继续视频
     */
    public void goOnPlay() {
        // Resumes, shows the pause icon, restarts the 4000 ms hide countdown, and recreates the
        // update timer so the time display refreshes at once.
        mTxplayer.resume();
        setPlayState(true);
        resetHideTimer();
        resetUpdateTimer();
    }



    public void onDestroy() {
        // Timers are stopped before the player. stopListen then removes both the call-state and
        // the lifecycle registration.
        stopHideTimer(true);
        stopUpdateTimer();
        mTxplayer.stopPlay(false);
        mPhoneListener.stopListen();
    }

    public boolean isAutoHideController() {
        return mAutoHideController;
    }

    /**
     * Turning this off only stops future resetHideTimer calls; a hide message already queued still
     * fires.
     */
    public void setAutoHideController(boolean autoHideController) {
        mAutoHideController = autoHideController;
    }

    /**
     * 初始化View
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.video_player_layout, this);
        mCloudVideoView = findViewById(R.id.cloud_video_view);
        mMediaController = findViewById(R.id.controller);
        mVideoToolbar = findViewById(R.id.video_live_toolbar);
        mPlayImg = findViewById(R.id.video_live_play_btn);
        mBtnReplay = findViewById(R.id.video_live_replay);
        mProgressBarView = findViewById(R.id.progressbar);
        mReplayGroup=findViewById(R.id.video_live_replay_group);
        mVieoImg=findViewById(R.id.live_video_img);
        // Field initializers have already run before the constructor body, so mMediaControl,
        // mOnTouchVideoListener and mPlayVodListener exist here.
        mMediaController.setMediaControl(mMediaControl);
        mVideoToolbar.setMediaControl(mMediaControl);
        // The controller stays hidden until setPlayUrl shows it. Its visibility is also what the
        // play button uses to tell a loaded stream from none.
        mMediaController.setVisibility(GONE);
        mCloudVideoView.setOnTouchListener(mOnTouchVideoListener);

        mPlayImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing: pause and keep the controller shown. Not playing with the controller
                // present: resume the loaded stream. Controller gone: ask the host to start
                // playback.
                if (mTxplayer.isPlaying()){
                    pausePlay(true);
                }else{
                    if (mMediaController.getVisibility()!=GONE){
                        goOnPlay();
                    }else{
                        mVideoPlayCallback.goPlay();
                    }

                }
            }
        });
        mBtnReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPlayCallback.goReplay();
            }
        });

        // Created after the view lookups, because it needs the cloud video view as its render
        // target.
        mTxplayer = new TXVodPlayer(context);
        mTxplayer.setRenderMode(1);
        mTxplayer.setPlayerView(mCloudVideoView);
        mTxplayer.setVodListener(mPlayVodListener);

        mTxplayer.enableHardwareDecode(true);
        // The no-argument Handler uses the looper of the thread that builds this view, so timer
        // and hide messages are handled on that thread.
        mHandler = new MyHandler(this, mContext);
    }

    public void setPlayState(boolean isplay) {
        // true shows the pause icon while playing; false shows the play icon.
        mPlayImg.setImageResource(isplay ? R.drawable.homepage_icon_videopause : R.drawable.homepage_icon_videoplay);
    }

    /**
     * One instance serves both the controller and the toolbar, so both route their actions through
     * the same player methods.
     */
    private MediaControl mMediaControl = new MediaControl();

    /**
     * 实现接口
     */
    private class MediaControl implements  VideoMediaController.MediaControlImpl , VideoToolbar.LiveVideoToolbarImpl{

        @Override
        public void alwaysShowController() {
            VideoPlayer.this.alwaysShowController();
        }

        /**
         * 播放或暂停
         */
        @Override
        public void onPlayTurn() {
            // Same toggle as the center button, but it always resumes and never falls back to the
            // host's goPlay.
            if (mTxplayer.isPlaying()){
                pausePlay(true);
            }else {
                goOnPlay();
            }

        }

        @Override
        public void onPageTurn() {
            mVideoPlayCallback.onSwitchPageType();
        }

        @Override
        public void onResolutionTurn() {
        }

        /**
         * START cancels the pending auto-hide so the controls stay up while dragging, and STOP
         * restarts the countdown. Any other state seeks. For example, progress 25 on a 200 s video
         * gives 25 × 200 / 100 = 50 s. The math runs in float, so no integer truncation occurs.
         */
        @Override
        public void onProgressTurn(VideoMediaController.ProgressState state, int progress) {
            if (mTxplayer != null) {
                if (state.equals(VideoMediaController.ProgressState.START)) {
                    mHandler.removeMessages(MSG_HIDE_CONTROLLER);
                }else if(state.equals(VideoMediaController.ProgressState.STOP)) {
                    resetHideTimer();
                }else{
                    float time = progress * mTxplayer.getDuration() / 100;
                    mTxplayer.seek(time);
                    // Refreshes the time text at once instead of waiting up to a second for the
                    // next timer tick.
                    updatePlayTime();
                }
            }
        }

        @Override
        public void gotoSubscribe() {
            mVideoPlayCallback.gotoSubscribe();
        }

        @Override
        public void onBack() {
            mVideoPlayCallback.onBack();
        }
    };

    /**
     * 获取外部存储根目录路径
     */
    public String getInnerSDCardPath() {
        // Returns the root path of external storage from Environment.
        return Environment.getExternalStorageDirectory().getPath();
    }

    public void loadVideo() {
        // Starts the timer only if none exists. stopUpdateTimer sets the field to null, so a later
        // call after completion creates a fresh one.
        if (mUpdateTimer == null) {
            resetUpdateTimer();
        }
        resetHideTimer();
    }

    private void updatePlayTime() {
        // The player reports seconds as floats, so they are scaled to whole milliseconds; 90.5 s
        // becomes 90500.
        int duration = (int) (1000L * mTxplayer.getDuration());
        int currentPosition = (int) (1000L * mTxplayer.getCurrentPlaybackTime());
        mMediaController.setPlayProgressTxt(currentPosition, duration);
    }

    private void updatePlayProgress() {
        int duration = (int) (1000L * mTxplayer.getDuration());
        int currentPosition = (int) (1000L * mTxplayer.getCurrentPlaybackTime());
        int bufferPosition = (int) (1000L * mTxplayer.getBufferDuration());
        // Skipped while the duration is still 0, which avoids dividing by zero. Integer division
        // rounds down: 30000 ms played and 45000 ms buffered of 120000 ms gives 25 and 37 percent.
        if (duration > 0) {
            int showPlayPrgress = currentPosition * 100 / duration;//现在播放进度
            int showBufferPrgress = bufferPosition * 100 / duration;//缓存进度
            mMediaController.setProgressBar(showPlayPrgress, showBufferPrgress);
        }
    }

    /**
     * Static, with weak references, so delayed hide messages and timer ticks don't keep the view
     * or its context alive. Messages that arrive after either is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<VideoPlayer> mPlayer;
        private final WeakReference<Context> mContextRef;

        public MyHandler(VideoPlayer player, Context context) {
            mPlayer = new WeakReference<VideoPlayer>(player);
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayer player = mPlayer.get();

            if (player != null) {
                //更新视频现在时间
                if (msg.what == VideoPlayer.MSG_UPDATE_PLAY_TIME) {
                    player.updatePlayTime();
                    player.updatePlayProgress();
                } else if (msg.what == MSG_HIDE_CONTROLLER) {
                    if (mContextRef != null) {
                        Context context = mContextRef.get();
                        if (context != null) {
                            // The context is needed to load the exit animations.
                            player.hideControllerByTimeHandler(context);
                        }
                    }
                } else if (msg.what == MSG_PLAY_ON_TV_RESULT) {
                    //播放在tv的结果回调，不做处理
                } else if (msg.what == MSG_EXIT_FORM_TV_RESULT) {
                    //退出tv的结果回调，不做处理
                }
            }
        }
    }

    /**
     * 设置加载画面
     */
    private void showProgressView(Boolean isTransparentBg) {
        // A true argument gives a transparent background and false gives a black one. The play
        // button is hidden either way while loading shows.
        mProgressBarView.setVisibility(VISIBLE);
        mPlayImg.setVisibility(GONE);
        if (!isTransparentBg) {
            mProgressBarView.setBackgroundResource(android.R.color.black);
        } else {
            mProgressBarView.setBackgroundResource(android.R.color.transparent);
        }
    }

    private void hideProgressView() {
        mProgressBarView.setVisibility(GONE);
        mPlayImg.setVisibility(VISIBLE);
    }

    /**
     * 屏幕触控
     */
    private OnTouchListener mOnTouchVideoListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // Only ACTION_DOWN toggles the controls, and only while isnoplay is false. Before
            // playback starts or after it ends, touches are consumed or passed on by page type
            // alone.
            if (action == MotionEvent.ACTION_DOWN) {
                if (isnoplay){
                    return mCurrPageType == VideoMediaController.PageType.EXPAND;
                }
                showOrHideController(mContext);
            }

            //全屏模式下消费触摸事件
            return mCurrPageType == VideoMediaController.PageType.EXPAND;
        }
    };

    /**
     * Empty listener, so each anonymous subclass below overrides only onAnimationEnd.
     */
    private class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 显示或隐藏视频Control
     */

    private void showOrHideController(Context context) {
        // Each of the three views toggles on its own visibility: a visible view plays an exit
        // animation and becomes GONE when it ends, and a hidden view is shown and plays an enter
        // animation. They can fall out of step: after pausePlay(true) leaves the controller
        // visible and the toolbar hidden, a tap hides the controller and shows the toolbar.
        Animation animation;

        //bottom control
        if (mMediaController.getVisibility() == VISIBLE) {
             animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_bottom);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mMediaController.setVisibility(GONE);
                }
            });
            mMediaController.startAnimation(animation);
        } else {
            mMediaController.setVisibility(VISIBLE);
            mMediaController.clearAnimation();
             animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom);
            mMediaController.startAnimation(animation);
            // Only showing the controller restarts the 4000 ms countdown; hiding it leaves any
            // queued hide message in place.
            resetHideTimer();
        }

        //top toolbar
        if (mVideoToolbar.getVisibility() == VISIBLE) {
             animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                   public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mVideoToolbar.setVisibility(GONE);
                }
            });
            mVideoToolbar.startAnimation(animation);
        } else {
            mVideoToolbar.setVisibility(VISIBLE);
            mVideoToolbar.clearAnimation();
             animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_top);
            mVideoToolbar.startAnimation(animation);
        }
        //middle play_btn
        if (mPlayImg.getVisibility() == VISIBLE) {
             animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mPlayImg.setVisibility(GONE);
                }
            });
            mPlayImg.startAnimation(animation);
        } else {
            mPlayImg.setVisibility(VISIBLE);
            mPlayImg.clearAnimation();
                animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_top);
            mPlayImg.startAnimation(animation);
        }


    }


    /**
     * Unlike showOrHideController, this only hides: each view that is visible plays its exit
     * animation, and views already hidden are left alone.
     */
    private void hideControllerByTimeHandler(Context context) {
        Animation animation;
        if (mMediaController.getVisibility() == VISIBLE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_bottom);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mMediaController.setVisibility(GONE);
                }
            });
            mMediaController.startAnimation(animation);
        }
        if (mVideoToolbar.getVisibility() == VISIBLE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mVideoToolbar.setVisibility(GONE);
                }
            });
            mVideoToolbar.startAnimation(animation);
        }

        if (mPlayImg.getVisibility() == VISIBLE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mPlayImg.setVisibility(GONE);
                }
            });
            mPlayImg.startAnimation(animation);
        }
    }

    private void alwaysShowController() {
        // Cancels the pending auto-hide, then shows the controller and toolbar at once without
        // animation. The center button is left as it is.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);

        mMediaController.setVisibility(VISIBLE);
        mVideoToolbar.setVisibility(VISIBLE);
    }

    private void onRenderStart() {
        //结束进度条效果
        mProgressBarView.setVisibility(GONE);
        mPlayImg.setVisibility(VISIBLE);
        setPlayState(true);
        mVieoImg.setVisibility(GONE);
    }

    //播放结束
    private void onCompletion() {
        //关闭更新播放时间的 Timer
        stopUpdateTimer();

        //停止自动隐藏并显示控制栏
        stopHideTimer(true);

        //更新播放进度
        mMediaController.playFinish((int) (1000L * mTxplayer.getDuration()));

        //取消监听电话服务
        mPhoneListener.stopListen();
        // Runs after the timers stop and the controller is shown with its final progress in
        // milliseconds. A setPlayUrl call made from this callback registers the listeners again.
        mVideoPlayCallback.onPlayFinish();
    }

    private void resetHideTimer() {
        if (isAutoHideController()) {
            // Removing before posting keeps at most one hide message pending, so each call
            // restarts the full 4000 ms wait.
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, TIME_SHOW_CONTROLLER);
        }
    }

    /**
     * Milliseconds: how long the controls stay up, and the period of the update timer.
     */
    private static final int TIME_SHOW_CONTROLLER = 4000;
    private static final int TIME_UPDATE_PLAY_TIME = 1000;

    private void stopHideTimer(boolean isShowController) {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        // Clears any running exit animation before the visibility is set directly.
        mMediaController.clearAnimation();
        mMediaController.setVisibility(isShowController ? VISIBLE : GONE);
    }

    private void resetUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        // A new task is built each time, because a Timer refuses a TimerTask that has already been
        // cancelled.
        timerTask = new MyTimerTask();
        // Fires at once and then every 1000 ms. A previous timer is cancelled first, so only one
        // timer runs at a time.
        mUpdateTimer.schedule(timerTask, 0, TIME_UPDATE_PLAY_TIME);
    }

    private void stopUpdateTimer() {
        // Cancels the task and then the Timer. Setting the Timer to null lets loadVideo tell that
        // none is running.
        if (null != timerTask) timerTask.cancel();
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
    }


    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts a message and leaves the view
            // updates to the handler's thread.
            mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_TIME);
        }
    }
    //取消监听电话服务
    private void stopListen() {
        // Stops call-state delivery and removes the lifecycle callbacks together, undoing both
        // halves of startListen.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        //将电话状态监听设为空,监听状态None
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        //注销activity生命周期监听
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(mPhoneListener);

    }

    //开启电话事件监听
    private void startListen() {
        //监听打电话状态，在挂断和来电情况下重新播放
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state and lifecycle listening are registered together, so that resuming after a
        // call can consult the activity count. Each new url starts listening, so the callbacks are
        // taken off first and registered once.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(mPhoneListener);
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(mPhoneListener);
    }

    //监听电话状态
    private void onCallStateChange(int state, int count) {
        TXVodPlayer player = mTxplayer;
        switch (state) {
            //挂断或待命
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d(TAG, "CALL_STATE_IDLE");
                // Hang-up or idle resumes only when the count is not negative, so a call that ends
                // while the app counts as in background leaves playback paused.
                if (player != null && count >= 0) {
                    player.resume();
                }
                break;
            // Ringing and off-hook both pause the player directly, leaving the play icon and
            // timers unchanged.
            case TelephonyManager.CALL_STATE_RINGING:
                Log.d(TAG, "CALL_STATE_RINGING");
                if (player != null) {
                    player.pause();
                }
                break;
            //拨打或接听电话
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d(TAG, "CALL_STATE_OFFHOOK");
                if (player != null) {
                    player.pause();
                }
                break;
            default:
                break;
        }
    }

    public interface OnPlayInfoCallback {
        void onPlayInfoCallback(int info);
    }
}
