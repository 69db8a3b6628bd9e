/*
 * Runs one floating audio player window, built with EasyFloat, that plays news articles by sending
 * intents with a numeric "Action" extra to the play services. show() builds the window, and its
 * layout callback binds the views and registers a receiver whose broadcasts come back through
 * updateCurrentTime, audioComplete and togglePauseAudio. setArticleItem must come before play() or
 * nextArticle so that rePlay has an audio URL to send. A one-second timer counts curTime down from
 * 5 and collapses the window at zero, and user interaction restarts the count. Registered
 * PlayerStatusListeners receive pause, resume, complete, replay and progress events.
 */
package com.fenralia.app.newsmodule.utils.read

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.broadcast.AudioVodBroadcast
import com.fenralia.app.newsmodule.service.AudioLivePlayService
import com.fenralia.app.newsmodule.service.AudioVodPlayService
import com.fenralia.app.newsmodule.service.servicenotification.MediaNotificationManager
import com.fenralia.app.newsmodule.utils.KillMusicUtils
import com.fenralia.app.newsmodule.utils.ToastUtil
import pl.droidsonroids.gif.GifImageView
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

class ReadNewsObject private constructor(val context: Context) : CompoundButton.OnCheckedChangeListener,
	AudioVodBroadcast.AudioVodBroad, View.OnClickListener {
	companion object {

		/**
		 * Created on the first getInstance call and reused after that; it keeps the application
		 * context rather than the caller's context.
		 */
		private var instance: ReadNewsObject? = null

		@SuppressLint("StaticFieldLeak")
		public fun getInstance(context: Context): ReadNewsObject {
			if (instance == null) {
				instance = ReadNewsObject(context.applicationContext)
			}
			return instance!!
		}

		/**
		 * Every EasyFloat call in this class uses this tag to address the same window.
		 */
		const val AUDIO_FLOAT_TAG = "AUDIO_READ_NEWS"
	}

	/**
	 * duration and playPosition are in seconds, filled by updateCurrentTime and reset to 0 when
	 * the window is dismissed.
	 */
	var duration = 0
	/**
	 * Set by audioComplete and cleared on replay or nextArticle; it decides which branch
	 * onCheckedChanged takes.
	 */
	var isCompleted = false
	var playPosition = 0
	private var mTitleText: TextView? = null
	private var mTimeText: TextView? = null

	private var mCloseView: ImageView? = null
	var mPlayCheckBox: CheckBox? = null
	var img_xiayishou: ImageView? = null
	private var mContainer: View? = null

	var broadcast: AudioVodBroadcast? = null
	var srcUrl = "http://www.0dutv.com/plug/down/up2.php/4961961.mp3"

	internal var rootView: View? = null
	var article: ArticleItem? = null

	private var trans = 0f
	var isPause = false

	/**
	 * Where the last ACTION_DOWN landed, compared on ACTION_UP to detect a leftward swipe.
	 */
	var downX = 0f
	var downY = 0f
	var listeners: MutableList<PlayerStatusListener> = ArrayList()

	interface PlayerStatusListener {
		open fun onAudioPause()
		open fun onAudioResume()
		open fun onAudioComplete()
		open fun onAudioRePlay()
		open fun onTimeProgress(duration: Int, current: Int)
	}

	/**
	 * The close icon toggles the window: when it is open it dismisses the window, stops audio and
	 * reports completion, and when it is collapsed it reopens. The next icon plays the next URL
	 * from audioList. Any other click (title or time) hides the window and opens ReadNewsActivity.
	 */
	override fun onClick(v: View) {
		if (v == mCloseView) {
			if (openState) {
				article = null
				EasyFloat.dismissAppFloat(AUDIO_FLOAT_TAG)
				KillMusicUtils.stopAudioPlay(v.context)
				for (listener in listeners) {
					if (listener != null) {
						listener!!.onAudioComplete()
					}
				}
			} else {
				open()
			}
		} else if (v == img_xiayishou) {
			val articleNext = ArticleItem()
			// The id advances by 2 on each press: starting from 1, the presses give 3, 5, 7.
			idZiZeng = idZiZeng + 2
			articleNext.setId(idZiZeng)
			// With three URLs, presses use indices 0, 1 and 2; on the fourth press curPos is 3, so
			// the toast is shown instead.
			if (audioList.size != 0 && curPos < audioList.size) {
				articleNext.text_audio_url = (audioList[curPos])
				curPos++
				nextArticle(articleNext)
			} else {
				ToastUtil.show(context, "没有下一篇文稿播报了")
			}
		} else {
			EasyFloat.hideAppFloat(AUDIO_FLOAT_TAG)

			var intent = Intent(v.context, ReadNewsActivity::class.java)
			intent.putExtra("NEWS_ID", article?.id as Serializable?)
			intent.putExtra("NEWS_TITLE", article?.title)
			v.context?.startActivity(intent)
		}
	}

	/**
	 * While playback is not completed, checking sends Action 3 and unchecking sends Action 2 to
	 * AudioVodPlayService. After completion, only checking does anything, and it replays the
	 * article. resetCurTime keeps the window from collapsing while the user interacts.
	 */
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (buttonView == mPlayCheckBox) {
			resetCurTime()
			if (!isCompleted) {
				val intent = Intent()
				intent.setClass(buttonView.context, AudioVodPlayService::class.java)
				if (isChecked) {
					img_float?.setImageResource(R.drawable.icon_float_btn_dongtu)

					intent.putExtra("Action", 3)
					isPause = false
					for (listener in listeners) {
						if (listener != null) {
							listener!!.onAudioResume()
						}
					}
				} else {
					img_float?.setImageResource(R.drawable.icon_float_btn)

					intent.putExtra("Action", 2)
					isPause = true
					for (listener in listeners) {
						if (listener != null) {
							listener!!.onAudioPause()
						}
					}
				}
				buttonView.context.startService(intent)
			} else {
				if (isChecked) {
					isCompleted = false
					rePlay()
					for (listener in listeners) {
						if (listener != null) {
							listener!!.onAudioRePlay()
						}
					}
				}
			}
		}
	}

	private var img_float: GifImageView? = null

	/**
	 * Called from the layout callback in show(); it wires every clickable view to this object,
	 * marks the window open and starts the countdown.
	 */
	private fun bindView(view: View): ReadNewsObject {
		rootView = view
		trans = view.resources.getDimension(R.dimen.dimen181)
		mContainer = view.findViewById(R.id.mContainer)
		mTitleText = view.findViewById(R.id.mTitleText)
		mTimeText = view.findViewById(R.id.mTimeText)
		mPlayCheckBox = view.findViewById(R.id.mPlayCheckBox)
		img_xiayishou = view.findViewById(R.id.img_xiayishou)
		mCloseView = view.findViewById(R.id.mCloseView)
		img_float = view.findViewById(R.id.img_float)

		mCloseView?.setOnClickListener(this)
		mPlayCheckBox?.setOnCheckedChangeListener(this)
		mTitleText?.setOnClickListener(this)
		img_xiayishou?.setOnClickListener(this)
		mTimeText?.setOnClickListener(this)
		openState = true
		resetTimeTask()
		return this
	}

	/**
	 * Seconds left before auto-collapse; it is read and written under this object's lock by
	 * resetCurTime, resetTimeTask and the timer task.
	 */
	internal var curTime = 5

	@Synchronized
	internal fun resetCurTime() {
		curTime = 5
	}

	fun addListener(listener: PlayerStatusListener) {
		listeners.add(listener)
	}

	fun removeListener(listener: PlayerStatusListener) {
		listeners.remove(listener)
	}

	/**
	 * audioList and curPos are replaced only when audioUrlList is non-null; otherwise the previous
	 * list and position stay in place.
	 */
	fun setArticleItem(data: ArticleItem) {
		article = data
		mTitleText?.text = data.title
		if (data.audioUrlList != null) {
			curPos = 0
			audioList.clear()
			audioList.addAll(data.audioUrlList)
		}
	}

	var openArticleId: Long = 0

	/**
	 * The three actions map to updateCurrentTime, audioComplete and togglePauseAudio through the
	 * handler assigned below.
	 */
	private fun registerReceiver() {
		//注册广播
		val filter = IntentFilter()
		filter.addAction("AudioVod_UpdateTime")
		filter.addAction("AudioVodComplete")
		filter.addAction("toggle_vod_audio")
		broadcast = AudioVodBroadcast()
		context.registerReceiver(broadcast, filter)
		broadcast!!.isRegits = true
		broadcast!!.audioLiveBroadHanlder = this
	}

	/**
	 * Called from the dismiss callback; nulling broadcast keeps a second call from unregistering
	 * again.
	 */
	internal fun unRegisterReceiver() {
		if (broadcast != null) {
			context.unregisterReceiver(broadcast)
			broadcast = null
		}
	}

	/**
	 * openState stops repeated collapses from running packUp again.
	 */
	internal fun close() {
		if (openState) {
			openState = false
			EasyFloat.packUp(AUDIO_FLOAT_TAG)
			mCloseView?.setImageResource(R.drawable.read_news_open_ico)
		}
	}

	/**
	 * Reopening also restarts the auto-collapse countdown.
	 */
	private fun open() {
		if (!openState) {
			openState = true
			EasyFloat.open(AUDIO_FLOAT_TAG)
			mCloseView?.setImageResource(R.drawable.read_news_close_ico)
			resetTimeTask()
		}
	}

	private var openState = true

	//关闭定时器
	internal var mTimer: Timer? = null
	internal var mTimerTask: TimerTask? = null

	/**
	 * A new Timer starts only when none is running, so repeated calls just push the countdown back
	 * to 5.
	 */
	@Synchronized
	internal fun resetTimeTask() {
		curTime = 5
		if (mTimer == null) {
			initTimerTask()
		}
	}

	/**
	 * The schedule has a 0 delay and a 1000 ms period, so runs happen at 0, 1, 2, 3 and 4 s and
	 * curTime reaches 0 at about 4 s. close() is posted to the view because the task runs on the
	 * Timer's thread.
	 */
	private fun initTimerTask() {
		mTimer = Timer()
		mTimerTask = object : TimerTask() {
			override fun run() {
				synchronized(this@ReadNewsObject) {
					curTime--
					if (curTime == 0) {
						if (mTimer != null) {
							mTimer!!.cancel()
							mTimer = null
						}
						if (mTimerTask != null) {
							mTimerTask!!.cancel()
							mTimerTask = null
						}
						rootView?.post { close() }
					}
				}
			}
		}
		mTimer?.schedule(mTimerTask, 0, 1000)
	}

	/**
	 * Formats seconds as mm:ss and drops hours, for example 3725 gives 125 seconds, which becomes
	 * "02:05".
	 */
	private fun getTime(current: Int): String {
		return ((if (current % 3600 / 60 < 10) "0" + current % 3600 / 60 else current % 3600 / 60).toString()
				+ ":" + if (current % 60 < 10) "0" + current % 60 else current % 60)
	}

	/**
	 * The "time" and "total" extras are milliseconds, for example 65000 gives 65, which is shown
	 * as "01:05".
	 */
	override fun updateCurrentTime(intent: Intent?) {
		if (intent != null) {
			val currentProgress = (intent.getLongExtra("time", 0) / 1000).toInt()
			val duration = (intent.getLongExtra("total", 0) / 1000).toInt()
			this.duration = duration
			playPosition = currentProgress
			mTimeText?.text = getTime(currentProgress) + "/" + getTime(duration)
			for (listener in listeners) {
				if (listener != null) {
					listener!!.onTimeProgress(duration, currentProgress)
				}
			}
		}
	}

	/**
	 * isCompleted is set before the box is unchecked, so the resulting onCheckedChanged takes the
	 * completed branch and sends no pause intent.
	 */
	override fun audioComplete(intent: Intent?) {
		playPosition = 0
		isCompleted = true
		mPlayCheckBox?.isChecked= false
		isPause= false
		for (listener in listeners) {
			if (listener != null) {
				listener!!.onAudioComplete()
			}
		}

	}

	/**
	 * Flipping the box goes through onCheckedChanged, which sends the matching pause or resume
	 * intent.
	 */
	override fun togglePauseAudio(intent: Intent?) {
		getInstance(context).mPlayCheckBox!!.isChecked = !getInstance(context).mPlayCheckBox!!.isChecked
	}

 	/**
 	 * Returns at once if the window is already visible, so the receiver is registered only once
 	 * per showing.
 	 */
 	fun show(){
	 if (EasyFloat.appFloatIsShow(AUDIO_FLOAT_TAG)) {
		 return
	 }
	 var context = context
	 EasyFloat.with(context)
		 .setTag(AUDIO_FLOAT_TAG)// 设置浮窗的标签，用于区分多个浮窗
		 .setLocation(0, 1000)
		 .setLayout(R.layout.layout_read_news_player, OnInvokeView {
			 bindView(it)
			 mTitleText?.text = article?.title
			 registerReceiver()
		 })
		 .setDragEnable(true)
		 .setSidePattern(SidePattern.LEFT)
		 .setShowPattern(ShowPattern.FOREGROUND)
		 .registerCallback {
			 touchEvent { view, event ->
				 when (event.action) {
					 MotionEvent.ACTION_UP -> {
						 val width = event.x
						 val height = event.y
						 // For example, down at x=200 and up at x=80 with a 20px vertical move
						 // gives 120 > 20, so the window collapses after 100 ms.
						 if (downX > width) {
							 if (Math.abs(downX - width) > Math.abs(downY - height)) {
								 EasyFloat.getAppFloatView(AUDIO_FLOAT_TAG)!!
									 .postDelayed({ close() }, 100)
							 }
						 }
					 }
					 MotionEvent.ACTION_DOWN -> {
						 downX = event.x
						 downY = event.y
					 }
				 }
			 }

			 // Resets the progress fields and unregisters the receiver whenever the window goes
			 // away.
			 dismiss {
				 duration = 0
				 playPosition = 0;
				 unRegisterReceiver()
			 }

			 // Dragging holds the countdown at 5, and it restarts when the drag ends.
			 drag { view: View?, event: MotionEvent? ->
				 resetCurTime()
			 }
			 dragEnd {
				 resetTimeTask()
			 }
		 }
			 .show()
 }

		var idZiZeng: Long = 1

		/**
		 * show() does nothing if the window is already visible, so the next article reuses the
		 * bound views.
		 */
		fun nextArticle(articleNext: ArticleItem) {
			getInstance(context).isCompleted = false
			getInstance(context).setArticleItem( articleNext)
			getInstance(context).show()
			getInstance(context).play()
			img_xiayishou?.setOnClickListener(null)
			img_xiayishou?.setOnClickListener(this)
		}
	/**
	 * The listener is removed while the box is checked so that checking it does not also send a
	 * resume (Action 3). Then Action 4 goes to AudioLivePlayService before rePlay starts the
	 * article.
	 */
	fun play() {
		KillMusicUtils.hideFloatWin(context)
		mPlayCheckBox?.setOnCheckedChangeListener(null)
		mPlayCheckBox?.isChecked = true
		mPlayCheckBox?.setOnCheckedChangeListener(this)
		var intent = Intent()
		intent.putExtra("Action", 4)
		intent.setClass(context, AudioLivePlayService::class.java)
		context.startService(intent)

		rePlay()
	}

	val audioList = ArrayList<String>()

	/**
	 * Clears orginData, orginDataObject and content on the stored article itself, so those fields
	 * are not placed in the intent and stay null afterwards.
	 */
	private fun rePlay() {
		val intent = Intent()
		intent.putExtra("Action", 7)
		intent.putExtra("url", article?.text_audio_url )
		Log.e("MMMMMM", "===> " + article?.text_audio_url )
		intent.putExtra("audioType", MediaNotificationManager.TYPE_IMAGE_TEXT)
		article?.orginData = null
		article?.orginDataObject = null
		article?.content = null
		intent.putExtra("data", article as Parcelable?)
		intent.setClass(context, AudioVodPlayService::class.java)
		context.startService(intent)
	}

	override fun seekComplete() {

	}

	/**
	 * Index in audioList of the URL the next button will use; setArticleItem resets it to 0 when a
	 * new list arrives.
	 */
	var curPos = 0
}
