/*
 * Pairs a nullable string state with an optional list of VideoData entries.
 */
package com.fenralia.app.answer.appfactory

import java.util.ArrayList

data class VideoAudioResponse(
    val state: String?,
    val data: ArrayList<VideoData>?
)
