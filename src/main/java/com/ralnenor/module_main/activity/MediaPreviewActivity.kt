/*
 * Shows one media file full screen, either as an image or as a video with an optional cover. The
 * "path" extra decides which: AppUtils.isVideo picks the video widget, and the other view is
 * hidden. The previewMediaActivity extension builds the launching intent with these extras.
 */
package com.ralnenor.module_main.activity

import android.os.Bundle
import android.view.View
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityPreviewMediaBinding
import com.ralnenor.module_main.widget.SampleCoverVideo
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class MediaPreviewActivity : BaseVideoActivity<EmptyViewModel, ActivityPreviewMediaBinding>() {

    private var mediaPath: String? = null
    private var coverUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views the base class
        // inflates.
        setTheme(R.style.Matisse_Dracula)
        super.onCreate(savedInstanceState)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        setTitle("查看资源", true, R.drawable.ic_baseline_close_24)
        mediaPath = intent.getStringExtra("path")
        coverUrl = intent.getStringExtra("coverUrl")
        // A missing path shows a toast and asks the activity to finish.
        if (mediaPath == null) {
            toast("请传入多媒体路径")
            finish()
        }
        L.e("资源地址----$mediaPath")
        val isVideo = AppUtils.isVideo(mediaPath)
        if (isVideo) {
            binding.img.visibility = View.GONE
            // coverUrl may be null when the caller gave no cover.
            configVideo(mediaPath!!, coverUrl)
        } else {
            binding.video.visibility = View.GONE
            loadImageInfo()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_preview_media
    }

    private fun loadImageInfo() {
        // The loading drawable is also used as the error image when the image fails to load.
        binding.img.load(url = mediaPath, error = R.drawable.loading)
    }

    /**
     * Hands the layout's video widget to the base video activity.
     */
    override fun toSetVideoView(): SampleCoverVideo {
        return binding.video
    }
}

fun Context.previewMediaActivity(path: String, coverUrl: String? = null) {
    val intent = Intent(this, MediaPreviewActivity::class.java)
    intent.putExtra("path", path)
    // A null or empty cover is left out, so the activity then reads coverUrl as null.
    if (!TextUtils.isEmpty(coverUrl))
        intent.putExtra("coverUrl", coverUrl)
    startActivity(intent)
}
