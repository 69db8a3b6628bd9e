/*
 * Carries a numeric state, optional message, success flag and an optional list of
 * VideoBitRateConvertData items.
 */
package com.fenralia.app.answer.appfactory

import java.util.ArrayList

data class VideoBitRateConvertResponse(
    val state: Int,
    val message: String?,
    val success: Boolean,
    val data: ArrayList<VideoBitRateConvertData>?,
)
