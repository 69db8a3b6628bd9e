/*
 * Identity-compared holder whose stored list stays mutable after construction.
 */
package com.ralnenor.module_main.model

class ChannelInfoModel(val key: String, val type: Int, val list: MutableList<ChannelItem>)
