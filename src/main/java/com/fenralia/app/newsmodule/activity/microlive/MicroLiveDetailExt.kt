package com.fenralia.app.newsmodule.activity.microlive

import com.fenralia.app.newsmodule.microlive.LivesType3

/**
 * For an ended or upcoming stream: true when it has a recorded video to show instead of the
 * poster (the player is then kept), false when there is none.
 */
fun hasRecordedVideo(activity: MicroLiveDetailActivity, item: LivesType3?): Boolean {
    return !item?.videopath.isNullOrEmpty() && !activity.isFinishing
}
