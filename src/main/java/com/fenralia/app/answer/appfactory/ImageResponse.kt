/*
 * Wraps an image result with a numeric state, optional message, success flag and optional
 * ImageData.
 */
package com.fenralia.app.answer.appfactory

data class ImageResponse(
    val state: Int,
    val message: String?,
    val success: Boolean,
    val data: ImageData?,
)
