/*
 * Base activity for screens with a GSY video player, tying playback to orientation handling and
 * the activity lifecycle. doCreateView stores the subclass's player in videoView, so configVideo
 * and the lifecycle overrides depend on it having run first. configVideo sets up the cover, player
 * options and fullscreen button. Rotation stays off until playback is prepared, which also sets
 * isPlay. The isPlay and isPause flags then decide whether configuration changes drive fullscreen
 * and whether the player is released on destroy.
 */
package com.ralnenor.module_main.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.widget.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

abstract class BaseVideoActivity<U : BaseViewModel, T : ViewDataBinding> : AppActivity<U, T>() {

    var orientationUtils: OrientationUtils? = null
    /**
     * Becomes true in onPrepared and gates rotation handling and the release in onDestroy.
     */
    var isPlay = false
    var isPause = false
    lateinit var videoView: StandardGSYVideoPlayer

    override fun doCreateView(savedInstanceState: Bundle?) {
        videoView = toSetVideoView()
    }

    abstract fun toSetVideoView(): StandardGSYVideoPlayer

    /**
     * 设置videoUrl,coverUrl所有封面都用一份云端地址生成的
     */
    fun configVideo(videoUrl: String, coverUrl: String? = null, videoTitle: String = "",
                    thumbImgUrl: String = "") {
        // Each call builds a new OrientationUtils bound to videoView; it starts disabled so the
        // screen does not rotate before the video is prepared.
        orientationUtils = OrientationUtils(this@BaseVideoActivity, videoView)

        //初始化不打开外部的旋转
        orientationUtils!!.isEnable = false

        videoView.backButton.visibility = View.GONE

        val gsyVideoOption = GSYVideoOptionBuilder()

        // A SampleCoverVideo gets coverUrl, or a cover URL that AppUtils derives from videoUrl
        // when coverUrl is null; other players get a thumbnail only when thumbImgUrl is non-empty.
        if (videoView is SampleCoverVideo) {
            (videoView as SampleCoverVideo).loadCoverImage(coverUrl ?: AppUtils.getVideoCoverServerUrl(videoUrl))
        } else {
            if (thumbImgUrl.isNotEmpty()) {
                val imageView = ImageView(this)
                imageView.load(thumbImgUrl)
                videoView.thumbImageView = imageView
            }
        }

        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any) {
                        super.onPrepared(url, *objects)
                        //开始播放了才能旋转和全屏
                        orientationUtils!!.isEnable = true
                        isPlay = true
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving fullscreen returns the orientation to portrait through
                        // backToProtVideo.
                        if (orientationUtils != null) {
                            orientationUtils!!.backToProtVideo()
                        }
                    }
                }).setLockClickListener(object : LockClickListener {
                    override fun onClick(view: View?, lock: Boolean) {
                        // Locking the player turns automatic rotation off, and unlocking turns it
                        // back on.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils!!.isEnable = !lock
                        }
                    }
                }).build(videoView)

        videoView.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            // The orientation is changed before the window fullscreen player is created.
            override fun onClick(v: View?) {

                //直接横屏
                orientationUtils?.resolveByClick()

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoView.startWindowFullscreen(this@BaseVideoActivity, true, true)

            }
        })
    }

    override fun onBackPressed() {
        // Back first restores portrait; if a window fullscreen player was showing,
        // backFromWindowFull closes it and the activity stays open.
        if (this.orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()


    }

    override fun onPause() {
        // The player is paused before the base onPause, and isPause is set after it, so
        // onConfigurationChanged ignores rotations while paused.
        videoView.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        videoView.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if it reached onPrepared; the orientation listener is
        // released whenever configVideo created one.
        if (isPlay) {
            videoView.currentPlayer.release()
        }
        if (this.orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rotation drives fullscreen only while the video is playing and not paused.
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }


}
