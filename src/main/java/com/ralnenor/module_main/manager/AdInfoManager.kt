/*
 * Stores advert models as JSON in a private SharedPreferences file, with one slot for splash
 * adverts and one for main adverts. Reading a slot back yields the advert only while it is active
 * and inside its start/end window. handleAdClick handles a tapped advert in two steps. First,
 * unless the tap came from the leader entry, it starts a click-report request in the activity's
 * lifecycle scope and ignores the outcome. Then it picks a screen to open based on jump_type. It
 * returns true only from branches that explicitly return after launching.
 */
package com.ralnenor.module_main.manager

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_main.activity.LeaderMessageListActivity
import com.ralnenor.module_main.activity.openHotReport
import com.ralnenor.module_main.activity.openOnStepService
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.activity.startTopicConversationDetailActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.N_TYPE_ARTICLE
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_PHOTO
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.model.N_TYPE_VIDEO
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.currentSort
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.startDetailActivity
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

const val AD_TYPE_SPLASH = 1
const val AD_TYPE_MAIN = 2

private const val AD_KEY_SPLASH = "ad_json_splash"
private const val AD_KEY_MAIN = "ad_json_main"

/**
 * Top-level initialiser that runs when this file's facade class is first touched, so
 * BaseApplication.mAppContext must already be set by then; the file name is the package name plus
 * "_advert".
 */
private val adPref =
    BaseApplication.mAppContext.getSharedPreferences("${BaseApplication.mAppContext.packageName}_advert", Context.MODE_PRIVATE)

/**
 * Types other than AD_TYPE_SPLASH and AD_TYPE_MAIN are silently ignored; each call overwrites the
 * previous JSON in that slot.
 */
fun saveAd(type: Int, adModel: AdvertModel?) {
    when (type) {
        AD_TYPE_SPLASH -> adPref
            .edit()
            .putString(AD_KEY_SPLASH, Gson().toJson(adModel))
            .apply()
        AD_TYPE_MAIN -> adPref
            .edit()
            .putString(AD_KEY_MAIN, Gson().toJson(adModel))
            .apply()
    }
}

fun getAdShow(type: Int): AdvertModel? {
    return try {
        // Any type other than AD_TYPE_MAIN falls back to the splash slot.
        val ad = if (type == AD_TYPE_MAIN) {
            adPref.getString(AD_KEY_MAIN, "")
        } else {
            adPref.getString(AD_KEY_SPLASH, "")
        }
        val adModel = Gson().fromJson<AdvertModel>(ad, AdvertModel::class.java)
        // Times are compared in seconds and both bounds are inclusive, e.g. start_time 1000,
        // end_time 2000, now 1500 s returns the model, while now 2001 s returns null; a missing or
        // unparsable entry makes the property access throw, which the catch turns into null.
        adModel.takeIf { adModel.status == 1 && adModel.start_time != null && adModel.end_time != null }?.takeIf { adModel.start_time!! <= System.currentTimeMillis() / 1000 && adModel.end_time!! >= System.currentTimeMillis() / 1000 }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Origin codes passed as from to handleAdClick; they decide whether a click is reported and which
 * burying-point event is logged.
 */
val FROM_SPLASH = 1
val FROM_MAIN = 2//首页轮播
val FROM_FLOATINF = 3//弹窗广告
val FROM_LEADER = 4//首页领导批示

/**
 * 封装了一部分广告事件
 * @return 是否已处理
 */
fun AppCompatActivity.handleAdClick(ad: AdvertModel?, from: Int): Boolean {
    // A null advert opens nothing and sends no click report.
    if (ad == null) return false

    //跳转类型：
    // 1：文章(0：文章 1：视频 2：组图 3：问答 5：专题文章)
    // 2：专题（专题列表）
    // 3：车视界
    // 4、5：外链
    // 6：论坛
    // 7：个人中心
    // 8：中台新版社区
    // 9：中台黄桷树帖子
    // 10:领导批示
    // 12:热点直报
    // 13:赶流程APP

    when (from) {
        // Leader-origin clicks skip the click report entirely.
        FROM_LEADER -> {
        }
        else -> {
            //数据上传（结果不处理）
            val action = RequestAction<AppResult<Any>, AppResult<Any>>()
            // The request lambda is only stored here; it is invoked inside the coroutine below.
            action.api { apiService().clickAd(ad.id) }
            // Launched in the activity's lifecycle scope, so it is cancelled with the activity,
            // and the navigation after this block proceeds without waiting for it.
            lifecycleScope.launch {
                // When a cache loader is set and returns data, the cached value is wrapped and the
                // coroutine returns before any network call.
                val loadCache = action.mLoadCache
                if (loadCache != null) {
                    val data = loadCache.invoke()
                    if (data != null) {
                        val cacheResult = Transformations.map(MutableLiveData(data.value!!.resultData)) {
                            ResultData.success<Any?>(it, true)
                        }
                        if (cacheResult.value != null) {
                            cacheResult.value!!
                            return@launch
                        }
                    }
                }
                ResultData.start<Any?>()
                // CancellationException is rethrown so scope cancellation still propagates; any
                // other throwable is converted by ExceptionHandle into an error response instead
                // of crashing the coroutine.
                val response = try {
                    ApiResponse.create(action.api?.invoke())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                when (response) {
                    is ApiEmptyResponse -> {
                        ResultData.complete<Any?>(null)
                    }
                    is ApiSuccessResponse -> {
                        // Only a non-null transformed result is written to cache, and the write
                        // runs on the IO dispatcher.
                        val result = action.transformer?.invoke(response.body)
                        if (result != null) {
                            action.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache(result) }
                            }
                        }
                        // Code 0 is success; -1 and the other listed code both become an
                        // AppException with code -1; any other code uses resultCode, or -100 when
                        // the result is null.
                        when (result?.code) {
                            0 -> ResultData.success<Any?>(result!!.resultData, false)
                            -1, 488888888 -> ResultData.error<Any?>(AppException(-1, result?.resultMessage))
                            else -> ResultData.error<Any?>(AppException(result?.resultCode ?: -100, result?.resultMessage))
                        }
                        ResultData.complete<Any?>(result?.resultData)
                    }
                    is ApiErrorResponse -> {
                        // Logs the raw error response before producing the error and complete
                        // states.
                        L.e("\u51fa\u9519\u6570\u636e", response.toString())
                        ResultData.error<Any?>(response.exception)
                        ResultData.complete<Any?>(null)
                    }
                }
            }
        }
    }


    // Branches that launch a screen and return true end the function; branches that fall through
    // reach the final return false.
    when (ad.jump_type) {
        1 -> {
            // For jump_type 1 the target depends on jump_params.n_type; the advert still needs a
            // jump_id to open anything.
            when (ad.jump_params?.n_type) {
                N_TYPE_ARTICLE, N_TYPE_VIDEO, N_TYPE_PHOTO, N_TYPE_LIVE -> {
                    ad.jump_id?.let {
                        // A missing n_category is passed as 0.
                        startDetailActivity(ad.jump_params!!.n_type,
                            ad.jump_id,
                            ad.jump_params!!.n_category ?: 0
                        )
                        return true
                    }
                }
                N_TYPE_TOPIC -> {
                    ad.jump_id?.let {
                        // Uses tryToInt here, while the later branches call toInt, which throws
                        // NumberFormatException on a non-numeric jump_id and is not caught in this
                        // function.
                        startTopicActivity(it.tryToInt())
                        return true
                    }
                }
                else -> {
                    // 0、6等其他情况
                    if (!ad.jump_id.isNullOrEmpty()){
                        // Title falls back from title to name to an empty string; the same chain
                        // is used for the link branches below.
                        val title = ad.title ?: ad.name ?: ""
                        startWebActivity(title, ad.jump_id!!)
                        return true
                    }
                }
            }
        }
        2 -> {
            ad.jump_id?.let {
                // jump_type 2 opens the same topic screen as n_type topic, but converts the id
                // with toInt.
                startTopicActivity(it.toInt())
                return true
            }
        }
        3 -> {
            ad.jump_id?.let {
                startLiveVideoDetail(it.toInt())
                return true
            }
        }
        4, 5 -> {
            if (!ad.jump_id.isNullOrEmpty()) {
                //埋点（启动广告）
                if (from == FROM_SPLASH) {
                    // If getBuryingPointModel returns null, the safe calls skip the assignments
                    // and dingNewLog receives null.
                    var buryingPointModel = getBuryingPointModel(this)?.clickSplashLink
                    buryingPointModel?.typeName = ad.title ?: ad.name ?: ""
                    buryingPointModel?.bizId = ad.jump_id!!
                    dingNewLog(buryingPointModel)
                }
                //埋点（轮播）
                else if (from == FROM_MAIN) {
                    var buryingPointModel = getBuryingPointModel(this)?.clickMainLink
                    buryingPointModel?.typeName = ad.title ?: ad.name ?: ""
                    buryingPointModel?.bizId = ad.jump_id!!
                    dingNewLog(buryingPointModel)
                }
                //埋点（弹窗）
                else if (from == FROM_FLOATINF) {
                    var buryingPointModel = getBuryingPointModel(this)?.clickFloatLink
                    buryingPointModel?.typeName = ad.title ?: ad.name ?: ""
                    buryingPointModel?.bizId = ad.jump_id!!
                    // Only the pop-up origin also records currentSort as typeId.
                    buryingPointModel?.typeId = currentSort
                    dingNewLog(buryingPointModel)
                }
                var title = ad.title ?: ad.name ?: ""
                startWebActivity(title, ad.jump_id!!)
                return true
            }
        }
        6 -> {
            ad.jump_id?.let {
                startTopicConversationDetailActivity(it.toInt())
                return true
            }
        }
        7 -> {
            ad.jump_id?.let {
                startPersonalPageActivity(it.toInt())
                return true
            }
        }
        8 -> {
            ad.jump_id?.let {
                // Converting to Int and back normalises the id, e.g. "007" becomes 7 and is passed
                // as "7".
                startCommunityDetailActivity(it.toInt().toString())
                return true
            }
        }
        9 -> {
            ad.jump_id?.let {
                startPostDetailActivity(it.toInt().toString())
                return true
            }
        }
        10 -> {
            ad.jump_id?.let {
                startLeaderMessageDetail(it.toInt().toString())
                return true
            }
        }
        12 -> {
            // jump_id may be null here; this branch, like 13 and 14, launches a screen but still
            // falls through to return false.
            openHotReport(ad.jump_id)
        }
        13 -> {
            openOnStepService()
        }
        14->{
            startActivity(Intent(this, LeaderMessageListActivity::class.java))
        }
    }
    // Reached for unlisted jump types, for missing or empty jump_id, and after types 12, 13 and
    // 14.
    return false
}
