/*
 * Holds an optional id with width and height kept as strings.
 */
package com.fenralia.app.answer.appfactory

data class ImageWH(
    val id: String?,
    val width: String,
    val height: String
)
