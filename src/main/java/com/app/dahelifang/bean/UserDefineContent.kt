/*
 * Holds one content item: image data, duration, and a title and style that can be reassigned.
 */
package com.app.dahelifang.bean

data class UserDefineContent (
    val creativeType: String,
    val duration: String,
    val imageUrl: String,
    val images: AdImageBean,
    var title: String,
    var style: String,
)
