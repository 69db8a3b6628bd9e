/*
 * Holds an id, a success flag and a videoFramUrl string for one bit-rate conversion.
 */
package com.fenralia.app.answer.appfactory

data class VideoBitRateConvertData(
    val id: String,
    val success: Boolean,
    val videoFramUrl: String
)
