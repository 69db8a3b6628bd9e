/*
 * Binds a video-and-text live update row built around a GSY video player. The text goes into
 * tv_live, the first image path becomes the cover and the first video path the lazily set-up
 * source. The player is hidden when there is no video. Each bind attaches a callback that records,
 * in this provider's fields, which player is playing and whether it is fullscreen. One provider
 * instance serves every row of this type, so those fields are shared and reflect whichever row
 * last fired an event.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel
import com.ralnenor.module_main.model.LiveVideoType
import com.ralnenor.module_main.widget.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class LiveVideoAndTextProvider : BaseItemProvider<LiveImageAndTextLiveModel>() {
    override val itemViewType get() = LiveVideoType.VideoText.type
    override val layoutId get() = R.layout.item_fragment_text_live_video
    /**
     * Set in onPrepared from the callback's second argument, and cleared in onAutoComplete.
     */
    private var curPlayer: StandardGSYVideoPlayer? = null
    /**
     * The row's own player view, set together with curPlayer in onPrepared.
     */
    private var itemPlayer: StandardGSYVideoPlayer? = null
    /**
     * True from onPrepared until onAutoComplete.
     */
    protected var isPlay: Boolean = false
    /**
     * True between onEnterFullscreen and onQuitFullscreen, and also reset to false on completion.
     */
    protected var isFull: Boolean = false
    protected var orientationUtils: OrientationUtils? = null
    val TAG = "LiveVideoAndTextProvider"
    override fun convert(helper: BaseViewHolder, item: LiveImageAndTextLiveModel) {
        //图文内容 LiveImageAndTextLiveModel
        helper.setText(
            R.id.tv_live, item.lit_content
        )
        //视频内容：直播的中是视频不是单独的图片
        val gSYVideoPlayer = helper.getView<SampleCoverVideo>(R.id.video_item_player)
        // Only index 0 is used as the cover.
        if (!item.lit_image_path.isNullOrEmpty()) {
            gSYVideoPlayer.loadCoverImage(item.lit_image_path[0])
        }
        if (!item.lit_video_path.isNullOrEmpty()) {
            gSYVideoPlayer.visibility = View.VISIBLE
            // setUpLazy records the first video URL without preparing playback. Its arguments turn
            // caching off and give no cache path, no headers and an empty title.
            gSYVideoPlayer.setUpLazy(item.lit_video_path[0] as String?, false, null, null, "")
            //隐藏title
            gSYVideoPlayer.titleTextView.visibility = View.GONE
            //隐藏返回键
            gSYVideoPlayer.backButton.visibility = View.GONE
            //设置旋转
            gSYVideoPlayer.setRotateViewAuto(false)

            // Play position and tag both come from layoutPosition, so each row's player is
            // identified by its adapter position.
            gSYVideoPlayer.setPlayPosition(helper.layoutPosition)
            gSYVideoPlayer.setRotateViewAuto(false)
            gSYVideoPlayer.setPlayTag(helper.layoutPosition.toString())
            //音频焦点冲突时是否释放
            gSYVideoPlayer.setReleaseWhenLossAudio(false)
            //根据视频尺寸选择全屏方向
            gSYVideoPlayer.setAutoFullWithSize(true)
            //小屏时不触摸滑动
            gSYVideoPlayer.setIsTouchWiget(false)
            gSYVideoPlayer.setNeedLockFull(true)

            gSYVideoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    Debuger.printfLog("onPrepared")
                    // A player that is already fullscreen when prepared is registered with
                    // GSYVideoManager as its last listener.
                    if (gSYVideoPlayer.currentPlayer.isIfCurrentIsFullscreen) {
                        GSYVideoManager.instance().setLastListener(gSYVideoPlayer)
                    }

                    // objects[1] is cast to the player that raised the event and stored as the
                    // shared current player.
                    curPlayer = objects[1] as StandardGSYVideoPlayer
                    itemPlayer = gSYVideoPlayer
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)

                    isFull = false
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    isFull = true
                    // objects[0] is cast to String and shown as the fullscreen title, even though
                    // the small-screen title view is hidden.
                    gSYVideoPlayer.currentPlayer.titleTextView.text = objects[0] as String
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)

                    // Completion clears both player references and both flags, so the shared state
                    // reads as idle again.
                    curPlayer = null
                    itemPlayer = null

                    isPlay = false
                    isFull = false
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                }
            })
        } else {
            // Rows without a video path hide the player entirely.
            gSYVideoPlayer.visibility = View.GONE
        }
    }

}
