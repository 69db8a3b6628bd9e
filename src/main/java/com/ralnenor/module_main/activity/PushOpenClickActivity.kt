/*
 * Activity opened when the user taps a push notification. It reads the notification JSON from the
 * intent data or the JMessageExtra extra, routes to the matching screen, reports the open to JPush
 * and finishes at once. The n_extras string is parsed a second time into JPushModel, whose
 * push_type selects the branch while n_type and n_id select the destination. A JSONException,
 * which includes unreadable extras, falls back to opening MainActivity.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.ralnenor.lib_base.model.JPushModel
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.model.N_TYPE_ARTICLE
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_PHOTO
import com.ralnenor.module_main.model.N_TYPE_VIDEO
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.point.CommonSubPointModel
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

// 获取消息ID的Key
private const val KEY_MSGID = "msg_id"

// 获取消息是哪一个厂商平台的Key
private const val KEY_WHICH_PUSH_SDK = "rom_type"

// 获取消息标题的Key
private const val KEY_TITLE = "n_title"

// 获取消息内容的Key
private const val KEY_CONTENT = "n_content"

// 获取消息附加字段的Key
private const val KEY_EXTRAS = "n_extras"

class PushOpenClickActivity : Activity() {

    private val TAG = "push_PushOpenClickActivity"

    /**
     * finish runs right after handling, so any routed screen is already started when this activity
     * closes, and nothing of it stays visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOpenClick()
        finish()
    }

    private fun handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知")
        var clickPushPoint: CommonSubPointModel? = null
        var pushData: String? = null
        // The intent's data URI is tried first. The JMessageExtra extra is used only when the data
        // is absent or gives an empty string.
        if (intent.data != null) {
            pushData = intent.data.toString()
        }
        if (pushData.isNullOrEmpty() && intent.extras != null) {
            pushData = intent.extras.getString("JMessageExtra")
        }
        Log.w(TAG, "msg content is $pushData")
        // Without a payload nothing is routed and no open is reported; onCreate then just
        // finishes.
        if (pushData.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObject = JSONObject(pushData)
            val msgId = jsonObject.optString(KEY_MSGID)
            // rom_type is read as an int, and optInt yields 0 when the key is absent. The value
            // names the platform in the log and is passed, narrowed to a byte, to
            // reportNotificationOpened.
            val whichPushSDK = jsonObject.optInt(KEY_WHICH_PUSH_SDK)
            val title = jsonObject.optString(KEY_TITLE)
            val content = jsonObject.optString(KEY_CONTENT)
            val extras = jsonObject.optString(KEY_EXTRAS)
            Log.e(
                TAG,
                "msgId:" + msgId + ", "
                        + "title:" + title + ", "
                        + "content:" + content + ", "
                        + "extras:" + extras + ", "
                        + "platform:" + getPushSDKName(whichPushSDK)
            )

            // extras is a JSON string parsed a second time; a missing or malformed value is
            // treated as a JSON error and handled by the catch below.
            val jPushModel = try {
                GsonUtils.fromJson(extras, JPushModel::class.java)
            } catch (e: JsonSyntaxException) {
                null
            } ?: throw JSONException("invalid extras")
            // push_type 99 routes by n_type to a detail screen. It takes the click event from the
            // burying-point model, sets bizId to n_id and a pBizId for each type, and logs the
            // event after navigating.
            if (jPushModel.push_type == 99) {
                //注入埋点
                val act = getBuryingPointModel()

                // clickPushPoint stays null when getBuryingPointModel gives nothing. The safe
                // calls then skip the field writes, and dingNewLog receives null.
                clickPushPoint = act?.clickPushItem
                clickPushPoint?.bizId = jPushModel.n_id.toString()
                // An n_type matching none of the four constants navigates nowhere, but the event
                // is still logged.
                when (jPushModel.n_type) {
                    N_TYPE_ARTICLE -> {
                        clickPushPoint?.pBizId = "61"
                        ARouter.getInstance().build("/main/detailNews").withString(
                            "detail_id",
                            jPushModel.n_id
                        ).navigation()
                    }
                    N_TYPE_VIDEO -> {
                        clickPushPoint?.pBizId = "62"
                        // Video detail also receives the channel, converted to a string.
                        ARouter.getInstance().build("/main/detailVideo").withString(
                            "detail_id",
                            jPushModel.n_id
                        ).withString(
                            "channel",
                            jPushModel.channel.toString() + ""
                        )
                            .navigation()
                    }
                    N_TYPE_PHOTO -> {
                        clickPushPoint?.pBizId = "65"
                        ARouter.getInstance().build("/main/detailPhoto").withString(
                            "detail_id",
                            jPushModel.n_id
                        ).navigation()
                    }
                    N_TYPE_LIVE -> {
                        clickPushPoint?.pBizId = "63"
                        // Unlike the other detail routes, live detail takes n_id as an Int extra,
                        // so n_id must be present and numeric.
                        ARouter.getInstance().build("/main/detailLiveVideo").withInt("intent_ket_video_id",jPushModel.n_id!!.toInt()).navigation()
                    }
                }

                dingNewLog(clickPushPoint)

            } else if (jPushModel.push_type == 98) {
                // push_type 98 opens the system message list with
                // RouterActivityPath.MESSAGE_DING_TYPE as its type.
                ARouter.getInstance().build("/main/messageSystem").withString("type", RouterActivityPath.MESSAGE_DING_TYPE).navigation()
            } else if (jPushModel.push_type == 20) {
                //圈子相关社区
                if (jPushModel.n_type == 1) {
                    // For push_type 20, n_type 1 opens a community post and n_type 2 a community
                    // circle, both by n_id. Other n_type values go nowhere.
                    ARouter.getInstance().build("/main/communityPostDetail").withString("post_id", jPushModel.n_id).navigation()
                } else if (jPushModel.n_type == 2) {
                    ARouter.getInstance().build("/main/communityCircleDetail").withString("community_id", jPushModel.n_id).navigation()
                }

            }
            // The open is reported after any routing, including push types that match no branch.
            // It is skipped when parsing throws.
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK.toByte())
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
            // Parsing failures open the main screen instead of a detail page.
            startMain()
        }
    }

    private fun startMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Maps rom_type to a platform label for the log line only. Unlisted values keep "jpush", for
     * example 0 (the optInt default) or 7.
     */
    private fun getPushSDKName(whichPushSDK: Int): String {
        var name = "jpush"
        when (whichPushSDK) {
            1 ->
                // xiaomi
                name = "xiaomi"
            2 ->
                // huawei
                name = "huawei"
            3 ->
                // meizu
                name = "meizu"
            4 ->
                // oppo
                name = "oppo"
            5 ->
                // vivo
                name = "vivo"
            6 ->
                // asus
                name = "asus"
            8 ->
                // fcm
                name = "fcm"
            else -> {
            }
        }
        return name
    }
}
