/*
 * Stores the user's own and recommended channel lists as JSON in preferences. They are keyed by
 * u_id so each account keeps separate lists, and 0 is used when logged out. invalidChanelInfo
 * empties the current key's own list and clears the city-selected flag, leaving the recommended
 * list untouched.
 */
package com.ralnenor.module_main.manager

import android.util.Log

import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.module_main.model.ChannelItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

const val HAS_SELECT_CITY = "has_select_city"

fun getMyChannelList(): ArrayList<ChannelItem> {
    // For example, u_id 42 reads "42_my_channel" while a guest reads "0_my_channel"; the "[]"
    // default gives an empty list when nothing has been saved.
    val u_id = if(isLogin()) getUserInfo().u_id else 0
    Log.d("zxl", "getMyChannelList: ${u_id}_my_channel")
    return Gson().fromJson(getPreferencesString("${u_id}_my_channel", "[]"), object : TypeToken<List<ChannelItem>>(){}.type)
}

fun getRecChannelList(): ArrayList<ChannelItem> {
    val u_id = if(isLogin()) getUserInfo().u_id else 0
    Log.d("zxl", "getRecChannelList: ${u_id}_rec_channel")
    return Gson().fromJson(getPreferencesString("${u_id}_rec_channel", "[]"), object : TypeToken<List<ChannelItem>>(){}.type)
}

fun updateMyChannelList(list: List<ChannelItem>) {
    val u_id = if(isLogin()) getUserInfo().u_id else 0
    Log.d("zxl", "updateMyChannelList: ${u_id}_my_channel ${Gson().toJson(list)}")
    putPreferencesString("${u_id}_my_channel", Gson().toJson(list))
}

fun updateRecChannelList(list: List<ChannelItem>) {
    val u_id = if(isLogin()) getUserInfo().u_id else 0
    Log.d("zxl", "updateRecChannelList: ${u_id}_rec_channel")
    putPreferencesString("${u_id}_rec_channel", Gson().toJson(list))
}

fun invalidChanelInfo() {
    updateMyChannelList(emptyList())
    putPreferencesBoolean(HAS_SELECT_CITY, false)
}
