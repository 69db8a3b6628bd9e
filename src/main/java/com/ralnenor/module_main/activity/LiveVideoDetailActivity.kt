package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.module_main.model.LiveModel

fun Activity.startLiveVideoDetail(model: LiveModel) {
    startActivity(Intent(this, LiveVideoDetailActivity::class.java).apply {
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_ID, model.live_id)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_INTRODUCE, model.live_description)
        // Only the first image path is sent. A null or empty list sends "".
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_LOGO, if(model.live_image_path.isNullOrEmpty()) "" else model.live_image_path!![0])
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_SHARE_URL, "model.url")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_TITLE, model.live_title)
    })
}

fun Activity.startLiveVideoDetail(
    id: Int?,
    title: String? = null,
    coverUrl: String? = null
) {
    // A null id starts nothing.
    if (id == null) {
        return
    }
    startActivity(Intent(this, LiveVideoDetailActivity::class.java).apply {
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_ID, id)
        // The introduction and share URL are sent as empty strings. Title and cover may be null.
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_INTRODUCE, "")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_LOGO, coverUrl)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_SHARE_URL, "")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_TITLE, title)
    })
}
