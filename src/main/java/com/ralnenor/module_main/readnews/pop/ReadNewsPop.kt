/*
 * A single shared instance shows a draggable floating audio player and plays a list of audio URLs
 * through an IjkMediaPlayer, one track at a time. setArticleItem or initPlayUrl fill audioList,
 * and play or the play checkbox loads audioList[curPos] through rePlay. show builds the float,
 * binds its views and registers a broadcast receiver whose callbacks update the time text, mark
 * completion or flip the checkbox. A one-second Timer counts curTime down from 5 and collapses the
 * float at zero, while dragging refills it. Listeners are told of progress, pause, resume and
 * completion, and dismissing the float stops the player and unregisters the receiver.
 */
package com.ralnenor.module_main.readnews.pop

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ralnenor.module_main.R
import com.ralnenor.module_main.widget.readnews.broadcast.AudioVodBroadcast
import com.ralnenor.module_main.widget.readnews.entity.ArticleItem
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import pl.droidsonroids.gif.GifImageView
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 *音频 播放器
 */
class ReadNewsPop private constructor(val context: Context) : CompoundButton.OnCheckedChangeListener, AudioVodBroadcast.AudioVodBroad,
    View.OnClickListener,IMediaPlayer.OnCompletionListener {

    /**
     * Both values are in whole seconds, because updateCurrentTime divides the millisecond extras
     * by 1000; completion and dismiss set them back to 0.
     */
    var playPosition=0
    var duration=0
    var article: ArticleItem? = null
    /**
     * The touch-down point is kept so that ACTION_UP in touchEvent can compare it with the release
     * point to detect a leftward swipe.
     */
    var downX: Float = 0f
    var downY: Float = 0f
    private var mCloseView: ImageView? = null
    private var mTitleText: TextView? = null
    private var mTimeText: TextView? = null
    var mPlayCheckBox: CheckBox? = null
    var img_xiayishou: ImageView? = null
    private var mContainer: View? = null
    private var img_float:GifImageView?=null
    /**
     * Created anew by registerReceiver on each show; unRegisterReceiver sets it back to null so a
     * second unregister call does nothing.
     */
    var broadcast: AudioVodBroadcast? = null
    var openArticleId = 0L
    /**
     * 第几首位置
     */
    var curPos = 0

    companion object {
        private var instance: ReadNewsPop? = null

        const val AUDIO_FLOAT_TAG = "AUDIO_READ_NEWS"

        /**
         * The constructor is private, so this is the only way to create the player; the first call
         * keeps the application context, and later calls ignore the context passed in.
         */
        fun getInstance(context: Context): ReadNewsPop {
            if (instance == null) {
                instance = ReadNewsPop(context.applicationContext)
            }
            return instance!!
        }
    }

    /**
     * 是否暂停
     */
    var isPause = false

    /**
     * Runs each time the float layout is built; it caches its views, attaches this object as their
     * listener, marks the float as expanded and starts the auto-collapse countdown.
     */
    private fun bindView(rootView: View): ReadNewsPop {
        this.rootView = rootView
        trans = 181f
        this.mContainer = rootView.findViewById(R.id.mContainer)
        this.mTimeText = rootView.findViewById(R.id.mTimeText)
        mPlayCheckBox = rootView.findViewById(R.id.mPlayCheckBox)
        img_xiayishou = rootView.findViewById(R.id.img_xiayishou)
        mCloseView = rootView.findViewById(R.id.mCloseView)
        if (mCloseView != null) {
            mCloseView!!.setOnClickListener(this)
        }
        img_float=rootView.findViewById(R.id.img_float)

        if (mPlayCheckBox != null) {
            mPlayCheckBox!!.setOnCheckedChangeListener(this)
        }
        if (mTitleText != null) {
            mTitleText!!.setOnClickListener(this)
        }
        if (img_xiayishou != null) {
            img_xiayishou!!.setOnClickListener(this)
        }
        if (mTimeText != null) {
            mTimeText!!.setOnClickListener(this)
        }
        openState = true
        resetTimeTask()
        return this
    }

    /**
     * Shares the instance lock with the timer's run block, so a refill and a decrement never
     * interleave; it does not start a timer and only extends a countdown that is already running.
     */
    @Synchronized
    internal fun resetCurTime() {
        curTime = 5
    }

    /**
     * Null entries are allowed and skipped by the safe calls; a listener added twice is notified
     * twice, and each removeListener call drops one of those entries.
     */
    var listeners: MutableList<PlayerStatusListener?> = mutableListOf()
    fun addListener(listener: PlayerStatusListener?) {
        listeners.add(listener)
    }


    fun removeListener(listener: PlayerStatusListener?) {
        listeners.remove(listener)
    }

    internal var rootView: View? = null
    /**
     * 设置显示文章
     */
    fun setArticleItem(article: ArticleItem) {
        this.article = article
        if (mTitleText != null) {
            mTitleText!!.text = article.title
        }
        //根据文章设置音频播放列表
        if (article.audioUrlList != null) {
            curPos = 0
            audioList.clear()
            audioList.addAll(article.audioUrlList!!)
        }
    }

    /**
     * The receiver gets this instance as its handler, which is how the AudioVodBroad callbacks
     * below are reached; the dismiss callback unregisters it.
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("AudioVod_UpdateTime")
        intentFilter.addAction("AudioVodComplete")
        intentFilter.addAction("toggle_vod_audio")
        broadcast = AudioVodBroadcast()
        context.registerReceiver(broadcast, intentFilter)
        if (broadcast != null) {
            broadcast!!.isRegits = true
        }

        if (broadcast != null) {
            broadcast!!.audioLiveBroadHanlder = this
        }
    }

    internal fun unRegisterReceiver() {
        if (broadcast != null) {
            context.unregisterReceiver(broadcast)
            broadcast = null
        }
    }

    /**
     * A null mTimer means no countdown is running, and resetTimeTask checks exactly this before it
     * creates a new one.
     */
    internal var mTimerTask: TimerTask? = null
    internal var mTimer: Timer? = null
    internal var curTime = 5
    /**
     * 消失宽度
     */
    private var trans: Float = 0.toFloat()
    /**
     * True while the float is expanded, false after close has packed it up; the close button uses
     * it to choose between dismissing and re-expanding.
     */
    private var openState = true

    override fun onClick(v: View) {
        if (v == mCloseView) {
            // The close button toggles: when expanded it dismisses the float, whose dismiss
            // callback reports completion, and when collapsed it re-expands it.
            if (openState) {
                article = null
                EasyFloat.dismissAppFloat(AUDIO_FLOAT_TAG)
            } else {
                open()
            }
        } else if (v == img_xiayishou) {
            // The next button builds a placeholder article that carries only a new id and the next
            // URL.
            var item = ArticleItem()
            idZiZeng += 2
            // idZiZeng starts at 1 and grows by 2 per click, so generated ids run 3, 5, 7 and so
            // on.
            item.id = (idZiZeng)
            curPos++
            if (audioList.size != 0 && curPos < audioList.size) {
                item.text_audio_url = audioList[curPos]
                nextArticle(item)
            } else {
                // With 3 URLs and curPos 2, the increment gives 3, which is not below 3, so curPos
                // returns to 2 and a toast is shown.
                curPos--
                Toast.makeText(context, "没有下一篇文稿播报了", Toast.LENGTH_SHORT).show()
            }

        }
    }

    var idZiZeng: Long = 1

    /**
     * Checking the box resumes or loads the current track, and unchecking pauses it; both refill
     * the collapse countdown to 5 seconds.
     */
    override fun onCheckedChanged(view: CompoundButton, check: Boolean) {
        if (view == mPlayCheckBox) {
            resetCurTime()
            if (check) {
                img_float?.let {
                    it.setImageResource(R.drawable.icon_float_btn_dongtu)
                }
                // rePlay runs while isPause is still true, so a paused and uncompleted track
                // resumes with start() instead of being loaded again.
                rePlay()
                isPause = false
                for (listener in listeners) {
                    listener?.onAudioResume()
                }
            } else {
                img_float?.let {
                    it.setImageResource(R.drawable.icon_float_btn)
                }
                // The player is created on demand when a pause arrives before any playback.
                if (!this::ijkMediaPlayer.isInitialized) {
                    ijkMediaPlayer = createPlayer()
                }
                isPause = true
                ijkMediaPlayer.pause()
                for (listener in listeners) {
                    listener?.onAudioPause()
                }

            }
        }
    }


    /**
     * The task runs on the Timer's own thread, so close is posted to the view's thread. Scheduled
     * with a delay of 0 and a period of 1000 ms, it ticks at 0, 1, 2, 3 and 4 s, and curTime goes
     * from 5 to 0, so the float collapses about 4 s after the start or the last refill.
     */
    private fun initTimerTask() {
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                synchronized(this@ReadNewsPop) {
                    curTime--
                    if (curTime == 0) {
                        // Clearing both fields lets resetTimeTask start a fresh timer later.
                        if (mTimer != null) {
                            mTimer!!.cancel()
                            mTimer = null
                        }
                        if (mTimerTask != null) {
                            mTimerTask!!.cancel()
                            mTimerTask = null
                        }
                        if (rootView != null) {
                            rootView!!.post {
                                //关闭
                                close()
                            }
                        }
                    }
                }
            }
        }

        if (mTimer != null) {
            mTimer!!.schedule(mTimerTask, 0, 1000)//每隔一秒执行一次
        }
    }

    /**
     * Does nothing while the float is already collapsed, and it switches the close button to the
     * open icon.
     */
    internal fun close() {
        if (openState) {
            openState = false
            EasyFloat.packUp(AUDIO_FLOAT_TAG)
            if (mCloseView != null) {
                mCloseView!!.setImageResource(R.drawable.read_news_open_ico)
            }
        }
    }

    /**
     * Re-expands the float and restarts the countdown, so it collapses again about 4 s later
     * unless it is dragged.
     */
    private fun open() {
        if (!openState) {
            openState = true
            EasyFloat.open(AUDIO_FLOAT_TAG)
            if (mCloseView != null) {
                mCloseView!!.setImageResource(R.drawable.read_news_close_ico)
            }
            resetTimeTask()
        }
    }

    /**
     * Creates a timer only when none is running; otherwise it just refills the counter of the
     * running one.
     */
    @Synchronized
    internal fun resetTimeTask() {
        curTime = 5
        if (mTimer == null) {
            initTimerTask()
        }
    }

    /**
     * Hours are dropped, so minutes wrap at 60, e.g. 3725 s gives 125 s after % 3600, which is 2
     * minutes and 5 seconds, shown as "02:05".
     */
    private fun getTime(current: Int): String {
        val sb = StringBuilder()
        val minutes = current % 3600 / 60
        sb.append(if (minutes < 10) "0$minutes" else minutes).append(":")
        val seconds = current % 60
        sb.append(if (seconds < 10) "0$seconds" else seconds)
        return sb.toString()
    }

    /**
     * Missing extras read as 0, and milliseconds are truncated, e.g. a time of 65500 becomes 65 s,
     * shown as "01:05".
     */
    override fun updateCurrentTime(intent: Intent?) {
        if (intent != null) {
            val current = (intent.getLongExtra("time", 0) / 1000).toInt()
            val total = (intent.getLongExtra("total", 0) / 1000).toInt()
            duration=total
            playPosition=current
            if (mTimeText != null) {
                mTimeText!!.text = (getTime(current) + "/" + getTime(total))
            }
            for (listener in listeners) {
                listener?.onTimeProgress(total, current)
            }
        }
    }

    /**
     * Unchecking the box first runs the pause branch of onCheckedChanged, so listeners get
     * onAudioPause before onAudioComplete. isPause is cleared afterwards, and with isCompleted set
     * the next rePlay reloads the track instead of resuming.
     */
    override fun audioComplete(intent: Intent?) {
        playPosition=0
        isCompleted = true
        if (mPlayCheckBox != null) {
            mPlayCheckBox!!.isChecked = false
        }
        isPause = false
        for (listener in listeners) {
            listener?.onAudioComplete()
        }
    }

    /**
     * The checkbox is flipped so that onCheckedChanged does the real play or pause; the checkbox
     * must already be bound by show, or the non-null assertion throws.
     */
    override fun togglePauseAudio(intent: Intent?) {
        getInstance(context).mPlayCheckBox!!.isChecked = !getInstance(context).mPlayCheckBox!!.isChecked
    }


    /**
     * Returns early when there is nothing to play or the float is already visible, so repeated
     * calls do nothing; the view callback binds views and registers a receiver each time a float
     * is built.
     */
    fun show() {
        if (audioList.isNullOrEmpty()) {
            return
        }
        if (EasyFloat.appFloatIsShow(AUDIO_FLOAT_TAG)) {
            return
        }

        EasyFloat.with(context)
            .setLayout(R.layout.layout_read_news_player)
            .invokeView(OnInvokeView {
                bindView(it)
                if (mTitleText != null) {
                    mTitleText!!.text = article?.title
                }
                registerReceiver()
            })
            .setShowPattern(ShowPattern.FOREGROUND) //设置浮窗显示类型：仅前台显示
            .setSidePattern(com.lzf.easyfloat.enums.SidePattern.LEFT) //设置吸附方式
            .setTag(AUDIO_FLOAT_TAG)
            .setDragEnable(true) // 可拖拽
            .setLocation(0, 1000)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setMatchParent(false, false)
            .registerCallbacks(object : OnFloatCallbacks {
                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                    // This resolves to ReadNewsPop.show(), which returns early because the float
                    // is already showing; a float that could not be created is not tried again.
                    if (isCreated) {
                        show()
                    }
                }

                override fun show(view: View) {

                }

                override fun hide(view: View) {

                }

                //关闭
                override fun dismiss() {
                    // Resets the playback state, tells every listener the audio is complete, stops
                    // any created player and drops the receiver.
                    duration=0
                    playPosition=0
                    isCompleted = true
                    article = null
                    EasyFloat.dismissAppFloat(AUDIO_FLOAT_TAG)
                    for (listener in listeners) {
                        listener?.onAudioComplete()
                    }
                    if (this@ReadNewsPop::ijkMediaPlayer.isInitialized) {
                        ijkMediaPlayer.stop()
                    }
                    unRegisterReceiver()

                }

                override fun touchEvent(view: View, event: MotionEvent) {

                    // A swipe counts as leftward when the release is left of the press and the
                    // horizontal travel exceeds the vertical one, e.g. a press at (200,50) and a
                    // release at (120,70) give 80 > 20, so the float collapses after 100 ms.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downY = event.y
                        }
                        MotionEvent.ACTION_UP -> {
                            val x = event.x
                            val y = event.y
                            //判读是不是向左滑动
                            if (downX > x && abs(downX - x) > abs(downY - y)) {
                                view.postDelayed({
                                    close()
                                }, 100)
                            }
                        }
                    }
                }

                override fun drag(view: View, motionEvent: MotionEvent) {
                    // Holds the counter at 5 for as long as the drag lasts, and dragEnd makes sure
                    // a timer exists to finish the countdown.
                    resetCurTime()
                }

                override fun dragEnd(view: View) {
                    resetTimeTask()
                }
            })
            .show()

    }
    /**
     * This list is shared by setArticleItem, initPlayUrl, the next button and rePlay, and the val
     * is never null, so isNullOrEmpty acts only as an emptiness check.
     */
    val audioList = arrayListOf<String>()

    /**
     * 切换到下一篇文章+动态设置播报地址
     */
    fun nextArticle(articleNext: ArticleItem) {
        //切换到下一篇文章+动态设置播报地址
        getInstance(context).isCompleted = false
        // Clearing both flags makes rePlay take the reset-and-load path; getInstance returns this
        // same object, and show does nothing if the float is already visible.
        getInstance(context).isPause = false
        getInstance(context).setArticleItem(articleNext)
        getInstance(context).show()
        //切换到下一首播放
        getInstance(context).play()
        img_xiayishou?.let {
            it.setOnClickListener(null)
        }
        img_xiayishou?.let {
            it.setOnClickListener(this)
        }
    }





    /**
     * Appends URLs while skipping empty ones and ones already present, without touching curPos,
     * e.g. ["a","","a","b"] on an empty list gives ["a","b"].
     */
    fun initPlayUrl(urls: List<String>) {
        for (s in urls) {
            if (s.isNullOrEmpty())
                continue
            if (audioList.contains(s))
                continue
            audioList.add(s)
        }

    }



    //播报音频-----------------------------------------------------------
    lateinit var ijkMediaPlayer: IjkMediaPlayer

    /**
     * 播放音频
     */
    fun play() {
        // The checkbox listener is detached while the box is checked, so onCheckedChanged does not
        // also call rePlay and listeners get no onAudioResume; rePlay then runs once.
        if (audioList.isNullOrEmpty()) {
            return
        }
        mPlayCheckBox?.let {
            it.setOnCheckedChangeListener(null)
        }
        mPlayCheckBox?.let {
            it.isChecked = true
        }
        mPlayCheckBox?.let {
            it.setOnCheckedChangeListener(this)
        }
        rePlay()
    }


    /**
     * Set by completion, audioComplete and dismiss, and cleared only by nextArticle; while it is
     * set, rePlay resets the player and loads the track again.
     */
    var isCompleted = false
    /**
     * 重播
     */
    private fun rePlay() {

        // Does nothing when curPos is outside the list. A paused, uncompleted track resumes in
        // place; in every other case the player is reset if needed and the URL is loaded
        // asynchronously.
        if (audioList.size > 0 && curPos < audioList.size) {
            //当前位置的音频地址
            val playUrl = audioList[curPos]
            if (!this::ijkMediaPlayer.isInitialized) {
                ijkMediaPlayer = createPlayer()
            }
            if (isPause && !isCompleted) {
                ijkMediaPlayer.start()
                return
            }
            if (isCompleted || ijkMediaPlayer.dataSource != null) {
                // After completion, or once a data source is loaded, the player must be reset
                // before a new data source can be assigned.
                ijkMediaPlayer.reset()
            }
            try {
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                ijkMediaPlayer.dataSource = playUrl
                ijkMediaPlayer.prepareAsync()
            } catch (e: IOException) {
                // Only an IOException is caught here; listeners are told the audio completed, and
                // the track is not retried.
                e.printStackTrace()
                for (listener in listeners) {
                    listener?.onAudioComplete()
                }
                return
            }
            ijkMediaPlayer.start()
        }
    }



    /**
     * Each call builds a new player with these options and lets GSYVideoManager enable raw
     * playback with the application context first.
     */
    fun createPlayer(): IjkMediaPlayer {
        GSYVideoManager.instance().enableRawPlay(context.applicationContext)
        val ijkMediaPlayer = IjkMediaPlayer()
        IjkMediaPlayer.native_setLogLevel(3)
        //关闭http range检测
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0)

        //开启软解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0) // 关闭硬解码分辨率变化处理
        //关闭opensles
        ijkMediaPlayer.setOption(4, "opensles", 0)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1)

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
        //设置播放h265
        ijkMediaPlayer.setOption(4, "mediacodec-hevc", 1)

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32.toLong())

        //设置帧跳过开始
        //设置循环过滤
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48)

        //设置帧跳过结束
        //是否开启丢帧处理
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
        //自动清除dns缓存
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        // Registers this object, so onCompletion runs at the end of each track.
        ijkMediaPlayer.setOnCompletionListener(this)
        return ijkMediaPlayer
    }

    /**
     * Unchecking the box goes through the pause branch of onCheckedChanged, which notifies
     * onAudioPause; curPos is not moved on, so the next track never starts by itself.
     */
    override fun onCompletion(mp: tv.danmaku.ijk.media.player.IMediaPlayer?) {
        isCompleted = true;
        if (mPlayCheckBox != null) {
            mPlayCheckBox!!.isChecked = false
        }
    }

    override fun seekComplete() {

    }


    /**
     * onTimeProgress receives the total and then the current position, both in whole seconds.
     */
    interface PlayerStatusListener {
        fun onTimeProgress(duration: Int, current: Int)
        fun onAudioResume()
        fun onAudioPause()
        fun onAudioComplete()
        fun onAudioRePlay()
    }
}
