/*
 * Base activity for camera live streaming. onCreate builds a push config, binds it to a pusher and
 * starts the camera preview on the layout's video view before the subclass's initView runs.
 * Protected helpers let subclasses change orientation, quality, camera, flash, watermark and
 * beauty filter, and those that edit the config reassign it to the pusher afterwards. onDestroy
 * stops pushing and then the preview.
 */
package com.norretra.livesdk.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import com.norretra.livesdk.R
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播页面基类
 */
abstract class BaseLiveHomeActivity : AppCompatActivity() {
    // 设置流配置
    protected lateinit var mLivePushConfig: TXLivePushConfig
    // 设置推流
    protected lateinit var mLivePusher: TXLivePusher
    // 清晰度
    protected var quality = 2
    /**
     * Current flash state, flipped by turnOnFlashLight before it is sent to the pusher.
     */
    protected var flashLight = false

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since the preview view is looked up from it.
        setContentView(getLayoutId())
        mLivePushConfig = TXLivePushConfig()
        mLivePusher = TXLivePusher(this)
        mLivePusher.config = mLivePushConfig
        val mTXCloudVideoView = findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view)
        mLivePusher.startCameraPreview(mTXCloudVideoView)
        initView()
        // An orientation extra of 1 switches to landscape at start, while 0 or a missing extra
        // keeps the current orientation.
        val homeOrientation = intent.getIntExtra("orientation", 0)
        if (homeOrientation == 1) {
            changeOrientation(homeOrientation)
        }
    }

    /**
     * 横竖屏切换
     *
     * @param homeOrientation 0 竖屏，其他值 横屏
     */
    protected open fun changeOrientation(homeOrientation: Int) {
        // Changes happen only when the screen is not already in the wanted orientation. The
        // pusher's home orientation is set to 1 for portrait and 0 for landscape, and the config
        // is reassigned so the pusher receives it.
        if (homeOrientation == 0) {
            if (resources.configuration.orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mLivePushConfig.setHomeOrientation(1)
                mLivePusher.config = mLivePushConfig
            }
        } else {
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                mLivePushConfig.setHomeOrientation(0)
                mLivePusher.config = mLivePushConfig
            }
        }
    }

    /**
     * 旋转屏幕事件
     *
     * @param newConfig 当前屏幕
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the render rotation to 0 after every configuration change.
        mLivePusher.setRenderRotation(0)
    }

    /**
     * 启动推流
     *
     * @param rtmpURL 推流地址
     */
    protected fun startPush(rtmpURL: String): Int {
        // The listener only logs each push event and its params, and network status is ignored.
        mLivePusher.setPushListener(object : ITXLivePushListener {
            override fun onPushEvent(event: Int, params: Bundle?) {
                Log.e("LiveSdkPush", event.toString())
                Log.e("LiveSdkPush", params?.toString().toString())
            }

            override fun onNetStatus(status: Bundle?) {}
        })
        val result = mLivePusher.startPusher(rtmpURL)
        // Every result is returned to the caller, and -5 is only logged as a license check
        // failure.
        if (result == -5) {
            Log.i("startPusher", "startRTMPPush: license 校验失败")
        }
        return result
    }

    /**
     * 调整清晰度
     *
     * @param quality 清晰度
     */
    protected fun changeQuality(quality: Int) {
        this.quality = quality
        // Maps the level to the pusher's quality code: 1 gives 2, 2 gives 3, 3 gives 7. Other
        // values are stored in quality but change nothing.
        when (quality) {
            1 -> mLivePusher.setVideoQuality(2, true, false)
            2 -> mLivePusher.setVideoQuality(3, true, false)
            3 -> mLivePusher.setVideoQuality(7, true, false)
        }
    }

    /**
     * 切换摄像头
     */
    protected fun switchCamera() {
        mLivePusher.switchCamera()
    }

    /**
     * 开关闪光灯
     */
    protected fun turnOnFlashLight(): Boolean {
        flashLight = !flashLight
        return mLivePusher.turnOnFlashLight(flashLight)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pushing stops before the camera preview is released.
        mLivePusher.stopPusher()
        mLivePusher.stopCameraPreview(true)
    }

    /**
     * dp转px
     *
     * @param dpValue dp
     * @return px
     */
    open fun dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel, so at density 2.0, 10.3dp gives 20.6 + 0.5 =
        // 21.1, which becomes 21.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 水印
     *
     * @param bmp 图片
     * @param gravity 位置 [Gravity.LEFT,Gravity.RIGHT]
     * @param width 宽度 图片宽 / 屏幕宽
     */
    protected fun setWatermark(bmp: Bitmap, gravity: Int, width: Float = 0.15f) {
        // Position is given as fractions of the frame: x is 0.05 for LEFT and 0.8 for RIGHT, and y
        // is 0.1 for both. Other gravities leave the watermark as it was, but the config is still
        // reassigned.
        when (gravity) {
            Gravity.LEFT -> mLivePushConfig.setWatermark(bmp, 0.05f, 0.1f, width)
            Gravity.RIGHT -> mLivePushConfig.setWatermark(bmp, 0.8f, 0.1f, width)
        }
        mLivePusher.config = mLivePushConfig
    }

    /**
     * 美颜
     *
     * @param type 美颜样式 [0:光滑，1:自然，3:朦胧]
     * @param level 美颜级别
     */
    protected fun beautyFilter(type: Int, level: Int) {
        val beautyLevel: Int
        var whitenessLevel: Int
        var ruddyLevel: Int

        // Level 0 turns all three off. Otherwise whiteness and ruddiness are derived from level
        // and kept at least 1. For level 9, 9/2 = 4 > 1, so whiteness is 9/3 = 3 and ruddy is 9/3
        // = 3. For level 3, 3/2 = 1, so whiteness is 1 and ruddy is 3/3 = 1.
        if (level == 0) {
            beautyLevel = 0
            whitenessLevel = 0
            ruddyLevel = 0
        } else {
            beautyLevel = level
            whitenessLevel = level / 2
            if (whitenessLevel > 1) {
                whitenessLevel = level / 3
            } else {
                whitenessLevel = 1
            }
            ruddyLevel = level / 3
            if (ruddyLevel > 1) {
                ruddyLevel = level / 3
            } else {
                ruddyLevel = 1
            }
        }

        beautyFilter(type, beautyLevel, whitenessLevel, ruddyLevel)
    }

    /**
     * 美颜
     *
     * @param type 美颜样式 [0:光滑，1:自然，3:朦胧]
     * @param beautyLevel 美颜级别
     * @param whitenessLevel 美白级别
     * @param ruddyLevel 红润级别
     */
    protected fun beautyFilter(type: Int, beautyLevel: Int, whitenessLevel: Int, ruddyLevel: Int) {
        mLivePusher.setBeautyFilter(type, beautyLevel, whitenessLevel, ruddyLevel)
    }

    /**
     * These use style codes 0, 1 and 3 as listed for beautyFilter.
     */
    protected fun beautyFilterSmooth(level: Int) {
        beautyFilter(0, level)
    }

    protected fun beautyFilterNature(level: Int) {
        beautyFilter(1, level)
    }

    protected fun beautyFilterHazy(level: Int) {
        beautyFilter(3, level)
    }
}
