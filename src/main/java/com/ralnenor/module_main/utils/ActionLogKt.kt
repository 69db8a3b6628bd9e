/*
 * Builds and posts analytics point events. Callers either pass type and business ids directly, or
 * load a preset model from buryingPoint.json, fill it with ids taken from a news item or banner,
 * and hand it to dingNewLog. dingNewLog, communityLog and dingLeaderMessageLog each build a field
 * map and launch a coroutine on the main dispatcher under a fresh Job, which runs the request
 * through a RequestAction; the first two also add device, app, location, user and network fields.
 * currentSort is shared module-level state that several helpers read as pTypeId, so it must be set
 * before they run. The parsed point model is kept in buryingPointModel after the first successful
 * load.
 */
package com.ralnenor.module_main.utils

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.constant.Constant
import com.umeng.analytics.MobclickAgent
import com.ralnenor.lib_base.utils.getAssertString
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.dingLogApiService
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.utils.location.getLocationBackground
import com.ralnenor.module_main.utils.point.BuryingPointModel
import com.ralnenor.module_main.utils.point.CommonSubPointModel
import com.ralnenor.module_main.utils.point.PointTypeModel
import com.google.gson.Gson
import com.luck.picture.lib.tools.ValueOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import kotlin.random.Random

/**
 * Filled lazily by getBuryingPointModel and reused by every later call. The helpers below write
 * into its sub-models in place, so a field set on one of them stays on that object for the next
 * caller unless it is overwritten.
 */
var buryingPointModel: BuryingPointModel? = null

/**
 * dingNews, dingRecommendNews, dingShare and dingNewsDetailLink read this as pTypeId. It holds
 * "-2" until setCurrentSort is called.
 */
var currentSort: String = "-2"

/**
 * The JVM name is changed because the property currentSort already generates a
 * setCurrentSort(String) setter, and the two signatures would clash for Java callers.
 */
@JvmName("setCurrentSortValue")
fun setCurrentSort(sort: String) {
    currentSort = sort
}

/**
 * Renamed for the same reason: the property's generated getter already occupies getCurrentSort().
 */
@JvmName("getCurrentSortValue")
fun getCurrentSort(): String = currentSort

// 首页
const val HOME_SORT_ID  = "100"

// 关注
const val FOLLOW_SORT_ID  = "110"

// 话题
const val TOPIC_SORT_ID  = "8"

// 领航榜单
const val LEADER_SORT_ID  = "200"


// 视频
const val LIVE_VIDEO_SORT_ID  = "-4"

// 我的
const val MINE_SORT_ID  = "400"


/**
 * A null model is dropped silently. Otherwise only typeId and pTypeId are sent, with no name or
 * business ids.
 */
fun dingNewLog(model: PointTypeModel?){
    model?.let {
        dingNewLog(it.typeId,it.pTypeId)
    }
}

/**
 * An extension compiles to a static method that takes its receiver as the first argument, which is
 * the same JVM signature as dingNewLog(CommonSubPointModel?). It is therefore renamed, and it
 * simply forwards to that function.
 */
@JvmName("dingNewLogOfSub")
fun CommonSubPointModel?.dingNewLog() = dingNewLog(this)

/**
 * Same clash and renaming as above, here against dingNewLog(PointTypeModel?).
 */
@JvmName("dingNewLogOfType")
fun PointTypeModel?.dingNewLog() = dingNewLog(this)

/**
 * Forwards all five fields. The general overload leaves any null optional field out of the posted
 * map.
 */
fun dingNewLog(model: CommonSubPointModel?){
    model?.let {
        dingNewLog(it.typeId,it.pTypeId,it.typeName,it.pBizId,it.bizId)
    }
}



// 通用
fun dingNewLog(
    typeId: String,
    pTypeId: String,
    typeName: String? = null,
    pBizId: String? = null,
    bizId: String? = null,
) {
    // Each call gets its own Job. Cancelling it on a COMPLETE status ends only this event's scope.
    val job = Job()
    // Values are non-null Any, which is why each optional field is added only when it is present.
    val map = mutableMapOf<String, Any>()
    map["typeId"] = typeId
    map["pTypeId"] = pTypeId
    typeName?.let {
        map["typeName"] = it
    }
    pBizId?.let {
        map["pBizId"] = it
    }
    bizId?.let {
        map["bizId"] = it
    }

    // Called without a context, so no location refresh is triggered. The stored MOB_LOCATION is
    // used, or "0"/"0" when it is null.
    map.withBaseMobDataNew()
    map["deviceName"] = Build.BRAND + " " + DeviceUtils.getModel()
    // This is a Long here, while communityLog sends sequenceNum as a String.
    map["sequenceNum"] = System.currentTimeMillis()
    map["sessionId"] = Constant.random32
    // The millisecond clock is followed by four random digits; for example, clock 123456 and
    // digits 4071 give "1234564071".
    map["traceId"] = System.currentTimeMillis().toString() + getRandomNumStr(4)
    logError("dingLog $map")

    // The request is not made here. The api lambda on the next line is only stored, and it is
    // invoked later inside this coroutine.
    val mScope = CoroutineScope(Dispatchers.Main + job)
    val action = RequestAction<AppResult<Any>, AppResult<Any>>()
    action.api { dingLogApiService().postDingPoint(map) }
    mScope.launch {
        // If the action has a load-cache hook that returns a value, that value's resultData is
        // mapped through Transformations. When the mapped value is non-null, the coroutine returns
        // early and skips the network call. cache.value!! throws if the returned holder is empty.
        action.mLoadCache?.invoke()?.let { cache ->
            val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (cacheResult.value != null) {
                when (cacheResult.value!!.requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
                return@launch
            }
        }
        // A status check runs after each stage: start, then the response branch, then complete.
        // Whenever the ResultData built for that stage reports COMPLETE, the job is cancelled.
        when (ResultData.start<Any>().requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
        // Any throwable from the request goes through ExceptionHandle and ApiResponse.create.
        // Failures therefore reach the when-branches below instead of escaping the coroutine.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // Remains null for empty and error responses, so the final complete step receives null
        // resultData in those cases.
        var appResult: AppResult<Any>? = null
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                // With no transformer set, appResult is null. It then falls to the else branch
                // below, and the error carries code -100.
                appResult = action.transformer?.invoke(response.body)
                // The save-cache hook runs on the IO dispatcher, only for a non-null result, and
                // before the result code is examined.
                action.mSaveCache?.let { invoke ->
                    appResult?.let {
                        withContext(Dispatchers.IO) {
                            invoke(it)
                        }
                    }
                }
                // Code 0 is treated as success. Codes -1 and 488888888 are both reported as
                // AppException(-1, message). Any other code, including null, uses resultCode, or
                // -100 when that is null.
                when (appResult?.code) {
                    0 -> {
                        when (ResultData.success(appResult!!.resultData, false).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    -1, 488888888 -> {
                        when (ResultData.error<Any>(AppException(-1, appResult?.resultMessage)).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        when (ResultData.error<Any>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        ).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                // Only the error response is logged here. The exception itself is passed on in the
                // ResultData below.
                L.e("出错数据", response.toString())
                when (ResultData.error<Any>(response.exception).requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
            }
        }
        // Runs after every branch, including the empty response, as the last status check.
        when (ResultData.complete(appResult?.resultData).requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
    }
}

/** A custom analytics event with its attributes (null ones are left out). */
fun actionLog(event: String, params: Map<String, Any?> = emptyMap()) {
    // The target map holds non-null Any, so null parameters are skipped instead of being sent.
    val attributes = mutableMapOf<String, Any>()
    params.forEach { (key, value) -> if (value != null) attributes[key] = value }
    // Goes to the analytics SDK with the application context, not to the point log service, so
    // callers need no Context.
    MobclickAgent.onEventObject(BaseApplication.getAppContext(), event, attributes)
}

/** A page or click event of the older form, posted to the point log with the base fields. */
fun dingLog(event: String, type: String, page: String, id: String? = null, duration: String? = null) {
    // The fixed keys event, type and page always come first. id and duration are added only when
    // they are non-null.
    val map = mutableMapOf<String, Any>("event" to event, "type" to type, "page" to page)
    id?.let { map["id"] = it }
    duration?.let { map["duration"] = it }
    map.withBaseMobDataNew()
    // Posted on IO inside runCatching, so any failure is swallowed. There is no status tracking or
    // job cancellation here, unlike dingNewLog.
    CoroutineScope(Dispatchers.IO).launch {
        runCatching { dingLogApiService().postDingPoint(map) }
    }
}

/**
 * Posts a community event through postCommunityInfo, using the same RequestAction flow and status
 * checks as dingNewLog. It uses the older base fields: deviceType, and getLocalUUID as deviceId. A
 * null pTypeId or pBizId falls back to "300" or "0" again, so passing null explicitly behaves like
 * the default.
 */
fun communityLog(
    pTypeId: String? = "300",
    typeId: String,
    typeName: String,
    pBizId: String? = "0",
    bizId: String? = null,
) {
    val job = Job()
    val map = mutableMapOf<String, Any>()
    map["pTypeId"]= pTypeId ?: "300"
    map["typeId"]=typeId
    map["typeName"]=typeName
    map["sourceType"]="app"
    map["deviceSys"]="android"
    // sequenceNum is sent as a String here, unlike the Long in dingNewLog.
    map["sequenceNum"]= ValueOf.toString(System.currentTimeMillis())
    map["sessionId"]=Constant.random32
    map["deviceName"]=Build.BRAND + " " + DeviceUtils.getModel()
    bizId?.let {
        map["bizId"] = it
    }
    map["pBizId"] = pBizId ?: "0"
    // Adds deviceType alongside the sourceType and deviceSys set above. None of the keys it writes
    // overlap those already in the map, so nothing is replaced.
    map.withBaseMobData()
    logError("dingLog $map")

    val mScope = CoroutineScope(Dispatchers.Main + job)
    val action = RequestAction<AppResult<Any>, AppResult<Any>>()
    // Unlike dingNewLog, the payload goes to postCommunityInfo. The surrounding cache, response
    // and status handling is identical.
    action.api { dingLogApiService().postCommunityInfo(map) }

    mScope.launch {
        action.mLoadCache?.invoke()?.let { cache ->
            val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (cacheResult.value != null) {
                when (cacheResult.value!!.requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
                return@launch
            }
        }
        when (ResultData.start<Any>().requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var appResult: AppResult<Any>? = null
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                appResult = action.transformer?.invoke(response.body)
                action.mSaveCache?.let { invoke ->
                    appResult?.let {
                        withContext(Dispatchers.IO) {
                            invoke(it)
                        }
                    }
                }
                when (appResult?.code) {
                    0 -> {
                        when (ResultData.success(appResult!!.resultData, false).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    -1, 488888888 -> {
                        when (ResultData.error<Any>(AppException(-1, appResult?.resultMessage)).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        when (ResultData.error<Any>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        ).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                when (ResultData.error<Any>(response.exception).requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
            }
        }
        when (ResultData.complete(appResult?.resultData).requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
    }
}

/**
 * Returns the same map so calls can be chained. When a context is passed, getLocationBackground is
 * called on it first. Either way, latitude and longitude are then read from Constant.MOB_LOCATION.
 */
private fun MutableMap<String, Any>.withBaseMobData(context: Context? = null): MutableMap<String, Any> {
    context?.let{
        it.getLocationBackground()
    }
    this["deviceType"] = "android"
    this["appVersion"] = AppUtils.getAppVersionName()
    this["os"] = DeviceUtils.getSDKVersionName()
    // MOB_LOCATION is indexed as [latitude, longitude]. A null array yields "0" for both values.
    if(Constant.MOB_LOCATION!=null){
        this["latitude"] = Constant.MOB_LOCATION[0].toString()
        this["longitude"] = Constant.MOB_LOCATION[1].toString()
    }else{
        this["latitude"] = "0"
        this["longitude"] = "0"
    }
    this["userId"] = userInfo.u_id
    this["deviceId"] = getLocalUUID()
    // On Wi-Fi the Wi-Fi address is reported. Otherwise getIPAddress(true) is asked for an IPv4
    // address and the network is reported as WWAN, even when there is no connection at all.
    if (NetworkUtils.isWifiConnected()) {
        this["ip"] = NetworkUtils.getIpAddressByWifi()
        this["network"] = "wifi"
    } else {
        this["ip"] = NetworkUtils.getIPAddress(true)
        this["network"] = "WWAN"
    }
    return this
}

/**
 * Posts a leader-board message event to postLeaderBoardLog with only opt_type and an optional
 * mbi_id. No base device, user or network fields are added. The request and status flow matches
 * dingNewLog.
 */
fun dingLeaderMessageLog(
    opt_type: String,
    mbi_id: String? = null
) {
    val job = Job()
    val map = mutableMapOf<String, Any>()
    map["opt_type"] = opt_type
    mbi_id?.let {
        map["mbi_id"] = it
    }
    logError("dingLeaderMessageLog $map")

    val mScope = CoroutineScope(Dispatchers.Main + job)
    val action = RequestAction<AppResult<Any>, AppResult<Any>>()
    action.api { myApiService().postLeaderBoardLog(map) }
    mScope.launch {
        action.mLoadCache?.invoke()?.let { cache ->
            val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (cacheResult.value != null) {
                when (cacheResult.value!!.requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
                return@launch
            }
        }
        when (ResultData.start<Any>().requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var appResult: AppResult<Any>? = null
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                appResult = action.transformer?.invoke(response.body)
                action.mSaveCache?.let { invoke ->
                    appResult?.let {
                        withContext(Dispatchers.IO) {
                            invoke(it)
                        }
                    }
                }
                when (appResult?.code) {
                    0 -> {
                        when (ResultData.success(appResult!!.resultData, false).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    -1, 488888888 -> {
                        when (ResultData.error<Any>(AppException(-1, appResult?.resultMessage)).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        when (ResultData.error<Any>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        ).requestStatus) {
                            RequestStatus.COMPLETE -> {
                                job.cancel()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                when (ResultData.error<Any>(response.exception).requestStatus) {
                    RequestStatus.COMPLETE -> {
                        job.cancel()
                    }
                    else -> {
                    }
                }
            }
        }
        when (ResultData.complete(appResult?.resultData).requestStatus) {
            RequestStatus.COMPLETE -> {
                job.cancel()
            }
            else -> {
            }
        }
    }
}

/**
 * Matches withBaseMobData except for two fields: it writes sourceType instead of deviceType, and
 * it takes deviceId from getDeviceID rather than getLocalUUID. dingNewLog and dingLog use this
 * variant.
 */
private fun MutableMap<String, Any>.withBaseMobDataNew(context: Context? = null): MutableMap<String, Any> {
    context?.let{
        it.getLocationBackground()
    }
    this["sourceType"] = "app"
    this["appVersion"] = AppUtils.getAppVersionName()
    this["os"] = DeviceUtils.getSDKVersionName()
    if(Constant.MOB_LOCATION!=null){
        this["latitude"] = Constant.MOB_LOCATION[0].toString()
        this["longitude"] = Constant.MOB_LOCATION[1].toString()
    }else{
        this["latitude"] = "0"
        this["longitude"] = "0"
    }
    this["userId"] = userInfo.u_id
    this["deviceId"] = getDeviceID()
    if (NetworkUtils.isWifiConnected()) {
        this["ip"] = NetworkUtils.getIpAddressByWifi()
        this["network"] = "wifi"
    } else {
        this["ip"] = NetworkUtils.getIPAddress(true)
        this["network"] = "WWAN"
    }
    return this
}

/**
 * Appends one random digit per step using Kotlin's default Random. A length of zero or less gives
 * an empty string.
 */
fun getRandomNumStr(length: Int): String {
    val str = StringBuffer()
    val random = Random
    for (i in 0 until length) {
        str.append(random.nextInt(0, 9))
    }
    return str.toString()
}


/**
 * Renamed because this extension and getBuryingPointModel(Context) would both compile to a static
 * method taking a single Context.
 */
@JvmName("getBuryingPointModelOf")
fun Context.getBuryingPointModel(): BuryingPointModel? = getBuryingPointModel(this)

/**
 * Reads buryingPoint.json through getAssertString and parses it with Gson only while no model is
 * cached. If reading or parsing throws an Exception, the cache is reset to null, so the next call
 * tries again.
 */
fun getBuryingPointModel(context: Context): BuryingPointModel? {
    try {
        if (buryingPointModel == null) {
            val content = context.getAssertString("buryingPoint.json")
            buryingPointModel = Gson().fromJson(content, BuryingPointModel::class.java)
        }
    }catch (e: Exception) {
        e.printStackTrace()
        buryingPointModel = null
    }

    return buryingPointModel
}


// 爆点事件
// 61:图文
const val POINT_IMAGE_TEXT = "61"
// 62:视频
const val POINT_VIDEO = "62"
// 63:直播
const val POINT_LIVING_VIDEO = "63"
// 64:话题
const val POINT_TOPIC = "64"
// 65:图集
const val POINT_PHOTOS = "65"
// 66:网页
const val POINT_WEB = "66"

// 67 热榜话题
const val POINT_HOT_TOPIC = "67"

// 232 领导版通知消息落地页
const val POINT_LEADER_MSG = "232"



/**
 * b_type 1 is split by n_use_id_type: 1 gives image-text "61", 2 video "62", 3 photos "65", and
 * anything else web "66". Among the other b_type values, 2 gives topic, 3 live, and 4 and 5 web.
 * Type 6 and every unlisted type return an empty string.
 */
fun parseManuscriptBuryingBizId(banner: BannerOne): String {
    return when (banner.b_type) {
        1 -> when (banner.n_use_id_type) {
            1 -> {
                POINT_IMAGE_TEXT
            }
            2 -> {
                POINT_VIDEO
            }
            3 -> {
                POINT_PHOTOS
            }
            else -> {
                POINT_WEB
            }
        }
        2 -> {
           POINT_TOPIC
        }
        3 -> {
            POINT_LIVING_VIDEO
        }
        4 -> {
            POINT_WEB
        }

        5 -> {
            POINT_WEB
        }

        6 -> {
            ""
        }
        else -> {
            ""
        }
    }
}


/**
 * Keyed on n_type: 1, 2 and 3 map to image-text, video and photos; 4 and 50 both map to topic; 5
 * maps to live. Any other type returns an empty string. The table is the same as in the Int
 * overload below.
 */
fun parseManuscriptBuryingBizId(newBean: HomeNewsBean): String {
    return when (newBean.n_type) {
        50 -> {
            POINT_TOPIC
        }
        4 -> {
            POINT_TOPIC
        }

        5 -> {
            POINT_LIVING_VIDEO
        }

        1 -> {
          POINT_IMAGE_TEXT
        }

        2 -> {
            POINT_VIDEO
        }

        3 -> {
           POINT_PHOTOS
        }
        else -> {
            ""
        }
    }
}


/**
 * Picks the item id that pairs with the biz id above: n_type 50 uses t_id, 4 and 5 use
 * n_refer_source_id, and every other type uses n_id. A null id becomes an empty string.
 */
fun parseManuscriptBuryingItemId(newBean: HomeNewsBean): String {
    return when (newBean.n_type) {
        50 -> {
            newBean.t_id?:""
        }
        4 -> {
            newBean.n_refer_source_id?:""
        }

        5 -> {
            newBean.n_refer_source_id?:""
        }
        else -> {
            newBean.n_id?:""
        }
    }
}

/**
 * Same n_type table as the HomeNewsBean overload, for callers that hold only the type. A null type
 * returns an empty string.
 */
fun parseManuscriptBuryingBizId(type: Int? =null): String {
  return when(type){
    50->{
        POINT_TOPIC
    }
    4 -> {
        POINT_TOPIC
    }
      5 -> {
          POINT_LIVING_VIDEO
      }
      1 -> {
          POINT_IMAGE_TEXT
      }

      2 -> {
          POINT_VIDEO
      }

      3 -> {
          POINT_PHOTOS
      }
      else -> {
          ""
      }
  }
}







/**
 * Fills the shared clickNewslist model with the item's biz id, item id, title and currentSort,
 * then posts it. If the JSON or that entry is missing, model is null and nothing is sent.
 */
fun Context.dingNews(newsBean: HomeNewsBean) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickNewslist
    model?.pBizId = parseManuscriptBuryingBizId(newsBean)
    model?.bizId = parseManuscriptBuryingItemId(newsBean)
    model?.typeName = newsTitle(newsBean.t_title, newsBean.n_title)
    model?.pTypeId = currentSort
    dingNewLog(model)
}

/**
 * Same steps as dingNews, applied to the separate clickRecommendNews model.
 */
fun Context.dingRecommendNews(newsBean: HomeNewsBean) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickRecommendNews
    model?.pBizId = parseManuscriptBuryingBizId(newsBean)
    model?.bizId = parseManuscriptBuryingItemId(newsBean)
    model?.typeName = newsTitle(newsBean.t_title, newsBean.n_title)
    model?.pTypeId = currentSort

    dingNewLog(model)
}

/**
 * Prefers t_title unless it is null or empty. For example, ("", "News") gives "News", and (null,
 * null) gives "".
 */
fun newsTitle(t_title: String?, n_title:String?): String {
    return if (t_title.isNullOrEmpty()) {
        n_title ?: ""
    }else{
        t_title
    }
}

/**
 * This is the only helper here that sets all five fields. A null title or id becomes an empty
 * string, so it is still sent as a key rather than dropped.
 */
fun Context.dingShare(actionId: String,title: String?, pBizId: String?,bizId: String?) {
    val getBuryingPointModel = getBuryingPointModel(this)

    getBuryingPointModel?.share?.let {
        it.pTypeId = currentSort
        it.typeName = title?:""
        it.typeId = actionId
        it.pBizId = pBizId?:""
        it.bizId = bizId?:""
        dingNewLog(it)
    }
}

/**
 * pTypeId and both biz ids are not set here, so they keep whatever the loaded JSON gave the
 * clickNewsOther entry.
 */
fun Context.dingArticle(typeId: String,typeName: String) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickNewsOther
    model?.typeId = typeId
    model?.typeName = typeName

    dingNewLog(model)
}

/**
 * Same pattern as dingArticle, writing into the clickPictureOther model.
 */
fun Context.dingPictureNews(typeId: String,typeName: String) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickPictureOther
    model?.typeId = typeId
    model?.typeName = typeName

    dingNewLog(model)
}

/**
 * Same pattern as dingArticle, writing into the clickVideosOther model.
 */
fun Context.dingVideoNews(typeId: String,typeName: String) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickVideosOther
    model?.typeId = typeId
    model?.typeName = typeName

    dingNewLog(model)
}

/**
 * The link URL is stored as bizId and pTypeId follows currentSort. typeId keeps its value from the
 * JSON.
 */
fun Context.dingNewsDetailLink(url: String,typeName:String) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickNewsDetailLink
    model?.pTypeId = currentSort
    model?.bizId = url
    model?.typeName = typeName

    dingNewLog(model)
}


/**
 * typeId, bizId and the name come from the caller. pTypeId keeps its loaded value because
 * currentSort is not applied here.
 */
fun Context.dingHotTopicDetailItem(typeId: String,bizId: String,typeName:String) {
    val getBuryingPointModel = getBuryingPointModel(this)

    val model = getBuryingPointModel?.clickHotTopicDetailItem
    model?.typeId = typeId
    model?.bizId = bizId
    model?.typeName = typeName

    dingNewLog(model)
}
