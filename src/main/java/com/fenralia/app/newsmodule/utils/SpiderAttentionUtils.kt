package com.fenralia.app.newsmodule.utils

import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.app.dahelifang.util.CodeSnippet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.DataInvokeUtil
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.doAsync
import org.json.JSONException
import org.json.JSONObject

/**
 * Looks up the follow status of the items' spider ids with one request, using the user's token and
 * spider user id. It writes each returned status onto the matching item, then passes every id and
 * status pair either to a CodeSnippet callback or to the LiveEventBus channel for that id. The
 * request runs on the calling thread when that is already a background thread, otherwise in
 * doAsync.
 */
object SpiderAttentionUtils {

    /**
     * Prefix of the per-id bus channel. The full key is this prefix plus the spider id, and its
     * payload is SpiderAttention(id, status).
     */
    const val SPIDER_USER_ATTENTION = "SPIDER_USER_ATTENTION"

    /**
     * 判断和设置多个用户的关注状态
     *
     * @param userInfo    当前登录用户
     * @param articleList 用户集合
     */
    @JvmStatic
    fun handleAttentionList(userInfo: UserInfo, articleList: List<ILanmeLor2ListItemInfo>) {
        // With no callback, results are posted to LiveEventBus.
        handleAttentionList(userInfo, articleList,null)

    }

    @JvmStatic
     fun handleAttentionList(userInfo: UserInfo, articleList: List<ILanmeLor2ListItemInfo>,res:CodeSnippet?) {
        // An empty list sends no request.
        if (articleList.isEmpty()) {
            return
        }
        // Builds a comma-joined id string that skips empty ids. For ids a, b and "", the loop
        // gives "a,b," and the trailing comma is trimmed to "a,b".
        val codeBlock = {
            val spiderId = StringBuffer()
            articleList.forEachIndexed { index, item ->
                if (index == articleList.size - 1) {
                    if (!TextUtils.isEmpty(item.spiderId)) {
                        spiderId.append(item.spiderId)
                    }
                } else if (!TextUtils.isEmpty(item.spiderId)) {
                    spiderId.append(item.spiderId + ",")
                }
            }
            if (spiderId.endsWith(',')) spiderId.setLength(spiderId.length - 1)
            val response = DataInvokeUtil.judgeSpiderAttention(
                userInfo.cmsAccessToken,
                userInfo.spider_userid,
                spiderId.toString(),
                null
            )
            Log.e("SpiderAttentionUtils", "response> $response")
            if (!TextUtils.isEmpty(response)) {
                try {
                    val jsonObj = JSONObject(response)
                    // Statuses are read only when "state" is true.
                    if (jsonObj.optBoolean("state", false)) {
                        val metaObj = jsonObj.optJSONObject("data").optJSONObject("meta")
                        val keys = metaObj.keys()
                        articleList.forEach {
                            // Items whose id is absent from meta keep their current status.
                            if (!TextUtils.isEmpty(it.spiderId) && metaObj.has(it.spiderId)) {
                                it.setSpiderStatus(metaObj.optInt(it.spiderId, 0))
                            }
                        }
                        while (keys.hasNext()) {
                            val key = keys.next()
                            if (res!=null){
                                // The callback receives "id-status", such as "12-1", and a status
                                // that is missing or not a number becomes 0.
                                res.code(key+"-"+metaObj.optInt(key, 0))
                            }else{
                                LiveEventBus.get<Any>(SPIDER_USER_ATTENTION + key)
                                        .post(SpiderAttention(key, metaObj.optInt(key, 0)))
                            }

                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // 网络请求不能在主线程执行，主线程中转到后台
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Runs synchronously, so item statuses are set before this call returns.
            codeBlock()
        } else {
            // Returns at once, and items are updated later on a background thread.
            doAsync {
                codeBlock()
            }
        }
    }
}
