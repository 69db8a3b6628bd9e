/*
 * Caches raw JSON strings per navigation id in the private "newslistcache" preferences. It reads
 * them back either as strings or as a new BaseMessageReciver subclass filled through readFromJson.
 */
package com.fenralia.app.newsmodule.utils

import android.content.Context
import com.fenralia.app.model.news.BaseMessageReciver
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object CacheData {
    @JvmStatic
    fun saveData(context: Context?, navId: String, json: String) {
        var editor=context?.getSharedPreferences("newslistcache", Context.MODE_PRIVATE)?.edit()
        editor?.putString(navId, json)
        editor?.commit()
    }

    @JvmStatic
    fun readData(context: Context?, navId: String): String? {
        var shard = context?.getSharedPreferences("newslistcache", Context.MODE_PRIVATE)
        // Returns "{}" for an id that was never saved, and null when context is null.
        return shard?.getString(navId, "{}");
    }

   @JvmStatic
    fun <T : BaseMessageReciver> readData(context: Context?, navId: String,javaClass: Class<T>): T {
        var data=readData(context,navId)
        // Needs a public no-argument constructor. Any exception while parsing is printed, and the
        // instance is returned without the data.
        var resultObj=javaClass.newInstance()
        resultObj?.also {
            try {
                it.readFromJson(JSONObject(data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

       return resultObj
    }
}
