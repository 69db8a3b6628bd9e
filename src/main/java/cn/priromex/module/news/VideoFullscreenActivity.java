/*
 * Plays the application-wide MediaPlayer full screen on a SurfaceView, with a play/pause button, a
 * seek bar, controls that hide themselves after a delay, and vertical swipes that change the music
 * volume. When the surface is created, the player is attached to it and started, and the update
 * runnable is launched. While playingflag is true, that runnable messages mHandler once a second
 * so the seek bar and time labels follow the player. playingflag is the shared switch: it stops
 * the update loop, is saved across surface recreation through resumeOnSurfaceCreated, and is sent
 * back to the caller as the "playing" extra when the screen is left.
 */
package cn.priromex.module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

/**
 * The activity is its own click, gesture and touch listener, so every input callback below reads
 * and writes the same fields.
 */
public class VideoFullscreenActivity extends Activity implements View.OnClickListener,
        GestureDetector.OnGestureListener, View.OnTouchListener {
    private ImageButton btnPlayPause;
    private ImageButton btnFullscreen;
    private ImageView back;
    private SeekBar seekbar;
    private TextView textViewDurationPlayed;
    private TextView textViewDurationTotal;
    private MediaPlayer mediaPlayer;
    private upDateSeekBar update;
    private SurfaceView surfaceView;
    private RelativeLayout layoutLoading;
    private LinearLayout layoutOperation;
    /**
     * Once set to false, the upDateSeekBar chain ends at its next tick, so every path that sets it
     * back to true also starts a new update thread.
     */
    private boolean playingflag = true; //标记视频是否在播放
    /**
     * Tracks whether layoutOperation is shown. Surface taps toggle it, and
     * mHandlerHideLayouOperation clears it.
     */
    private boolean display = false;
    /**
     * Starts true so the first surface creation starts playback. surfaceDestroyed then overwrites
     * it with playingflag, so a recreated surface resumes only if the video was playing.
     */
    private boolean resumeOnSurfaceCreated = true; //界面重建时是否继续播放
    private Timing timing;
    private final int SECONDS = 5;
    /**
     * Counts Timing ticks since the last click. Any click resets it to 0, which restarts the hide
     * countdown.
     */
    private int secondsAfterTouchSurfaceView = 0;
    /**
     * Keeps a surface tap from starting a second Timing chain while one is still counting.
     */
    private boolean existTimingThread = false;
    private RelativeLayout gesture_volume_layout;
    private AudioManager audiomanager;
    private int maxVolume, currentVolume;

    // 音量百分比
    private TextView geture_tv_volume_percentage;
    // 音量值
    private ImageView gesture_iv_player_volume;
    private TextView geture_tv_progress_time;
    private ImageView gesture_iv_progress;
    // 手势检测
    private GestureDetector gestureDetector;
    /**
     * Set in onDown, so only the first onScroll of each touch decides whether the drag becomes a
     * volume gesture.
     */
    private boolean firstScroll = false;
    private int GESTURE_FLAG = 0;
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    /**
     * Each scroll event must move at least the pixel value DensityUtil.dip2px gives for this step
     * before the volume changes by one.
     */
    private static final float STEP_PROGRESS = 2f;// 进度滑动时的步长
    private static final float STEP_VOLUME = 2f;// 音量滑动时的步长


    private final String TAG = VideoFullscreenActivity.class.getSimpleName();

    SharedPreferences spStatistic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        init();
        setListener();
    }

    @Override
    public void onBackPressed() {
        // The intent is filled from playingflag before the flag is cleared, so the caller learns
        // whether the video was playing when the user left.
        Log.i(TAG, "onBackPressed");
        mediaPlayer.pause();
        Intent intent = new Intent();
        intent.putExtra("playing", playingflag);
        playingflag = false;
        // 设置返回数据
        this.setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Runs before setListener, which calls methods on mediaPlayer and the views. Those references
     * must be set here first.
     */
    private void init() {
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView_video);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 保持屏幕常亮
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new surFaceViewCallback());
        layoutOperation = (LinearLayout) findViewById(R.id.layout_operation);
        btnPlayPause = (ImageButton) findViewById(R.id.button_play_pause);
        btnFullscreen = (ImageButton) findViewById(R.id.button_fullscreen);
        btnFullscreen.setVisibility(View.GONE); // 本来就是FullScreen

        back = (ImageView) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        //拖动条
        seekbar = (SeekBar) findViewById(R.id.skbProgress);
        //默认播放状态为初始加载状态下的播放
        btnPlayPause.setBackgroundResource(R.mipmap.video_btn_pause);
        textViewDurationPlayed = (TextView) findViewById(R.id.textView_duration_played);
        textViewDurationTotal = (TextView) findViewById(R.id.textView_duration_total);

        gesture_volume_layout = (RelativeLayout) this
                .findViewById(R.id.gesture_volume_layout);

        geture_tv_progress_time = (TextView) this
                .findViewById(R.id.geture_tv_progress_time);
        geture_tv_volume_percentage = (TextView) this
                .findViewById(R.id.geture_tv_volume_percentage);
        gesture_iv_progress = (ImageView) this
                .findViewById(R.id.gesture_iv_progress);
        gesture_iv_player_volume = (ImageView) this
                .findViewById(R.id.gesture_iv_player_volume);
        // 手势初始化
        gestureDetector = new GestureDetector(this, this);
        surfaceView.setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);
        surfaceView.setOnTouchListener(this);

        //初始化音量控制相关变量 begin
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // maxVolume is read once. currentVolume is read again on every volume scroll so changes
        // made elsewhere are picked up.
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 初始化音量控制相关变量 end

        // 取得视频播放器
        mediaPlayer = MainApplication.getInstance().getMediaPlayer();
        // 初始化 begin
        update = new upDateSeekBar();
        timing = new Timing();
        //初始化 end

        // 视频观看统计
        spStatistic = this.getSharedPreferences("videoStatistic", MODE_PRIVATE);

    }

    /**
     * Each run is one tick about a second apart. The first run is on a new thread, and later runs
     * are posted to mHandler. With SECONDS at 5, the counter goes 0→1→…→5 over five ticks, and the
     * sixth run hides the controls roughly five seconds after the last reset.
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
     * Sends one refresh message to mHandler, then schedules itself again a second later only while
     * playingflag holds. Pausing or completion ends the chain.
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

    @Override
    public void onClick(View v) {
        secondsAfterTouchSurfaceView = 0;
        switch (v.getId()) {
            case R.id.surfaceView_video:
                // A tap hides visible controls. Otherwise it shows them and makes sure a countdown
                // is running to hide them again.
                if (display) {
                    layoutOperation.setVisibility(View.INVISIBLE);
                    display = false;
                } else {
                    layoutOperation.setVisibility(View.VISIBLE);
                    display = true;
                    secondsAfterTouchSurfaceView = 0;
                    if (!existTimingThread) {
                        new Thread(timing).start();
                        existTimingThread = true;
                    }
                }
                break;
            case R.id.button_play_pause:
                if (playingflag) {
                    playingflag = false;
                    btnPlayPause.setBackgroundResource(R.mipmap.video_btn_play);
                    mediaPlayer.pause();
                } else {
                    // The flag is set before the thread starts so the new update chain schedules
                    // its next tick.
                    playingflag = true;
                    btnPlayPause.setBackgroundResource(R.mipmap.video_btn_pause);
                    new Thread(update).start();
                    mediaPlayer.start();
                }
                break;
            case R.id.imageView_back:
                // Does the same as onBackPressed, so the caller receives the same result whichever
                // way the screen is left.
                Intent intent = new Intent();
                intent.putExtra("playing", playingflag);
                mediaPlayer.pause();
                playingflag = false;
                // 设置返回数据
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
        // Returning false lets the SurfaceView still handle the touch itself, so taps still reach
        // onClick.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (firstScroll) {
            // 以触摸屏幕后第一次滑动为标准，垂直滑动时调节音量
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                gesture_volume_layout.setVisibility(View.VISIBLE); //显示 音量控制
                GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
            }
        }

        if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
            currentVolume = audiomanager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                // distanceY is the previous y minus the current y, so a positive value means the
                // finger moved up. For example, if the threshold is 6 px, a step of 8 raises the
                // volume by one. A step of 4 changes nothing, but the percentage and stream volume
                // are still written.
                if (distanceY >= DensityUtil.dip2px(this, STEP_VOLUME)) {// 上滑
                    if (currentVolume < maxVolume) {
                        currentVolume++;
                    }
                    gesture_iv_player_volume.setImageResource(R.mipmap.souhu_player_volume);
                } else if (distanceY <= -DensityUtil.dip2px(this, STEP_VOLUME)) {// 下滑
                    if (currentVolume > 0) {
                        currentVolume--;
                        if (currentVolume == 0) {// 静音，设定静音独有的图片
                            gesture_iv_player_volume
                                    .setImageResource(R.mipmap.souhu_player_silence);
                        }
                    }
                }
                // This is integer math, so 7 out of a maximum of 15 gives 700 / 15 = 46%.
                int percentage = (currentVolume * 100) / maxVolume;
                geture_tv_volume_percentage.setText(percentage + "%");
                // Flags of 0 change the stream volume without showing the system volume UI.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        currentVolume, 0);
            }
        }

        firstScroll = false;// 第一次scroll执行完成，修改标志

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger ends the gesture, so the mode is reset and the overlay hidden. The
        // event is still forwarded to the detector.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            GESTURE_FLAG = 0;// 手指离开屏幕后，重置调节音量或进度的标志
            gesture_volume_layout.setVisibility(View.INVISIBLE);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private void setListener() {
        btnPlayPause.setOnClickListener(this);
        btnFullscreen.setOnClickListener(this);
        surfaceView.setOnClickListener(this);

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // The buffering percent from the player is written directly as the secondary
                // progress.
                seekbar.setSecondaryProgress(percent);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Clearing the flag stops the update chain at its next tick and makes the next button
            // press resume playback. The controls are shown so the user can replay.
            @Override
            public void onCompletion(MediaPlayer mp) {
                //设置播放键为播放状态
                playingflag = false;
                btnPlayPause.setBackgroundResource(R.mipmap.video_btn_play);
                layoutOperation.setVisibility(View.VISIBLE);
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is multiplied before it is divided so integer math keeps precision. For
                // example, 50 out of 100 on a 200000 ms video seeks to 100000 ms.
                int value = seekbar.getProgress() * mediaPlayer.getDuration()
                        / seekbar.getMax();
                mediaPlayer.seekTo(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                //进度条改变事件
                textViewDurationPlayed.setText(BaseTools.formatDuring(mediaPlayer
                        .getDuration() * progress / seekbar.getMax()));
            }
        });
    }

    private class surFaceViewCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.e(TAG, "surfaceCreated-----------------");
            if (mediaPlayer != null) {
                // The display is attached again on each creation, because the holder of a
                // destroyed surface can no longer be drawn on.
                layoutLoading.setVisibility(View.GONE);
                mediaPlayer.setDisplay(surfaceView.getHolder());
                if (resumeOnSurfaceCreated) {
                    mediaPlayer.start();
                    playingflag = true;
                    new Thread(update).start();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The playing state is saved before the player is paused and the flag cleared, so
            // surfaceCreated knows whether to resume.
            resumeOnSurfaceCreated = playingflag;
            if (playingflag) {
                mediaPlayer.pause();
            }
            playingflag = false;
            Log.e(TAG, "surfaceDestroyed-----------------");
        }
    }


    // 进度条的改变
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Turns the player position into seek bar units. For example, 30000 ms out of 120000
            // ms with a bar maximum of 100 gives 25. The mMax check skips the update while the
            // duration is still 0, which would otherwise divide by zero.
            if (mediaPlayer == null) {
                playingflag = false;
            } else if (playingflag) {
                int position = mediaPlayer.getCurrentPosition();
                int mMax = mediaPlayer.getDuration();
                int sMax = seekbar.getMax();
                if (mMax != 0) {
                    seekbar.setProgress(position * sMax / mMax);
                    Log.e(TAG, String.valueOf(position));
                    textViewDurationPlayed.setText(BaseTools.formatDuring(position));
                    textViewDurationTotal.setText(BaseTools.formatDuring(mMax));
                }
            }
        }
    };

    Handler mHandlerHideLayouOperation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Timing may send this message from a background thread. Handling it here changes the
            // views on the handler's thread instead.
            layoutOperation.setVisibility(View.INVISIBLE);
            display = false;
        }
    };

}
