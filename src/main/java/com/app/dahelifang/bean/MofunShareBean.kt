/*
 * Holds share data as four Strings, title, content, thumb and isopen, with value equality over all
 * of them.
 */
package com.app.dahelifang.bean

data class MofunShareBean(
    val content: String,
    val isopen: String,
    val thumb: String,
    val title: String
)
