/*
 * Sends the publishing requests for articles: it uploads local files and collects their URLs,
 * builds a parameter map from an ArticleBean for a new publish or an edit, and binds a published
 * id to a hot topic. Each request is wrapped in a RequestAction whose api lambda is invoked later
 * by executeResponse, inside a GlobalScope coroutine on the main thread. executeResponse is the
 * shared path: it consults an optional cache, calls the api, optionally saves the transformed
 * result on the IO dispatcher, and reports through ResultData and the caller's onSuccess and
 * onFail.
 */
package com.ralnenor.module_main.widget.publish_floating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.utils.uploadFileListSync
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * Stateless singleton: every call builds its own map and RequestAction, so concurrent calls share
 * nothing held here.
 */
object PublishRequest {


    /**
     * 上传文件列表，路径为空时直接回调空列表。
     */
    fun uploadFileList(
        paths: ArrayList<String>?,
        onSuccess: (ArrayList<String>) -> Unit,
        onFail: (String) -> Unit,
        onProgress: (Int, Long) -> Unit
    ) {
        L.e("上传到服务器地址 =" + paths)
        val resultArr = ArrayList<String>()
        // A null or empty path list counts as success with no URLs, so no upload starts and no
        // progress callback fires.
        if (paths.isNullOrEmpty()) {
            onSuccess.invoke(resultArr)
            return
        }
        // The application context is passed rather than a screen's, so the upload needs no
        // Activity.
        uploadFileListSync(
            BaseApplication.mAppContext,
            paths,
            object : IUploadCallBack {
                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    // The uploaded urls are collected into a new list owned here, and that list is
                    // what onSuccess receives once the last file is done.
                    resultArr.add(url)
                    if (complete) onSuccess.invoke(resultArr)
                }

                // A failure only forwards the message; URLs already collected are not passed on,
                // and onSuccess is not invoked from here.
                override fun onFail(msg: String) {
                    onFail.invoke(msg)
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    onProgress.invoke(index, percentCurrent)
                }
            }
        )
    }


    fun publishArticle(
        model: ArticleBean,
        type: MediaType,
        saveType: Int,
        onSuccess: () -> Unit,
        onFail: (AppException) -> Unit
    ) {
        //主动转换一下 经度 纬度
        var lat = ""// 纬度
        var lon = ""//经度
        val location: String? = model.location
        // location is read as "lat,lon", e.g. "30.5,114.3" gives lat "30.5" and lon "114.3";
        // without a comma both stay empty strings, and any part after the second is ignored.
        if (location != null && location.contains(",")) {
            lat = location.split(",")[0]
            lon = location.split(",")[1]
        }
        // title is forced non-null with !!, so a bean without a title throws here before any
        // request; resource_url and cover_url go out as JSON array strings, and optional fields
        // fall back to 0 or "0".
        val map = mutableMapOf(
            "title" to model.title!!,
            "content" to (model.content ?: ""),
            "resource_url" to List2Json(model.resource_url),
            "cover_url" to List2Json(model.cover_url),
            "cover_width" to model.cover_width,
            "cover_height" to model.cover_height,
            "category" to (model.categaryValue ?: 0),
            "location_name" to (model.location_name ?: ""),
            "lat" to lat,
            "lon" to lon,
            "type" to getType(type),//1文章、2微视频、3微图文
            "save_type" to saveType,
            "from_id" to model.from_id,
            "is_original" to (model.isOriginal ?: "0"),
            "reward" to (model.reward ?: "0")
        )
        // cover_show_type is sent only when set, so otherwise the key is absent from the map
        // rather than null.
        if (model.cover_show_type != null) {
            map["cover_show_type"] = model.cover_show_type!!
        }

        // The api lambda is only stored here; it runs later, when executeResponse invokes it
        // inside the coroutine.
        val action = RequestAction<AppResult<*>, AppResult<*>>()
        action.api {
            publishArticleApi(map)
        }
        // Requests run in GlobalScope, so they are not tied to any screen and callbacks can arrive
        // after the caller is gone; on the main thread, as the callbacks update the floating view.
        GlobalScope.launch(Dispatchers.Main) {
            executeResponse(action, onSuccess, onFail)
        }

    }


    /**
     * 编辑发布（包括稿件编辑发布 和 草稿编辑发布）
     * @param isPublic  true 公开  false 不公开
     */
    fun editorSubmit(
        model: ArticleBean,
        type: MediaType,
        onSuccess: () -> Unit,
        onFail: (AppException) -> Unit,
        isPublic: Boolean = true
    ) {
        // A bean with neither isCaoGaoEdit nor isGaoJianEdit set gets a toast and returns, so
        // neither onSuccess nor onFail is called.
        if (!model.isCaoGaoEdit && !model.isGaoJianEdit) {
            toast("调用编辑方法必须是稿件编辑/发布或者草稿编辑/发布")
            return
        }
        //主动转换一下 经度 纬度
        var lat = ""// 纬度
        var lon = ""//经度
        val location: String? = model.location
        if (location != null && location.contains(",")) {
            lat = location.split(",")[0]
            lon = location.split(",")[1]
        }
        // Same fields as publishArticle, except save_type is fixed at 2 and is_sync carries
        // isPublic as 1 or 0.
        val map = mutableMapOf(
            "title" to model.title!!,
            "content" to (model.content ?: ""),
            "cover_width" to model.cover_width,
            "cover_height" to model.cover_height,
            "resource_url" to List2Json(model.resource_url),
            "cover_url" to List2Json(model.cover_url),
            "category" to (model.categaryValue ?: 0),
            "location_name" to (model.location_name ?: ""),
            "lat" to lat,
            "lon" to lon,
            "type" to getType(type),//1文章、2微视频、3微图文
            "save_type" to 2,
            "from_id" to model.from_id,
            "is_sync" to (if (isPublic) 1 else 0), //0不公开 1公开
            "is_original" to (model.isOriginal ?: "0"),
            "reward" to (model.reward ?: "0")
        )

        if (model.cover_show_type != null) {
            map["cover_show_type"] = model.cover_show_type!!
        }
        // The id keys depend on the edit kind: isGaoJianEdit sends belong_id as n_id plus nm_id
        // (empty if null), otherwise belong_id keeps its own key; when both flags are set this
        // branch wins.
        if (model.isGaoJianEdit) {
            map["nm_id"] = model.nm_id ?: ""
            map["n_id"] = model.belong_id
        } else {
            map["belong_id"] = model.belong_id
        }

        val action = RequestAction<AppResult<*>, AppResult<*>>()
        action.api {
            // submitEditorApi receives the bean itself as well as the map.
            submitEditorApi(model, map)
        }
        GlobalScope.launch(Dispatchers.Main) {
            executeResponse(action, onSuccess, onFail)
        }

    }


    /**
     * 发布文章/短视频/图文 后，返回的 id ，绑定到话题
     */
    fun bindingTalkId(articleId: String, talkId: String) {
        // Both ids go out as strings under the global_id and hot_topic_id keys.
        val map = mutableMapOf(
            "global_id" to articleId,
            "hot_topic_id" to talkId
        )
        val action = RequestAction<AppResult<*>, AppResult<*>>()
        action.api {
            bindingTalkIdRequest(map)
        }
        // No callbacks are passed, so the empty defaults apply and the outcome reaches only
        // ResultData and the error log.
        GlobalScope.launch(Dispatchers.Main) {
            executeResponse(action)
        }

    }


    /**
     * 执行请求：有缓存时直接使用缓存，否则调用接口，成功后按需写入缓存，再按返回码分发结果。
     */
    private suspend fun executeResponse(
        action: RequestAction<AppResult<*>, AppResult<*>>,
        onSuccess: () -> Unit = {},
        onFail: (AppException) -> Unit = {}
    ) {
        // mLoadCache is optional; when it is missing or returns null, the request goes to the
        // network.
        val cache = action.mLoadCache?.invoke()
        if (cache != null) {
            val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (cacheResult.value != null) {
                onSuccess()
                return
            }
        }
        ResultData.start<Any?>()
        // A Throwable from the api call is converted through ExceptionHandle and wrapped by
        // ApiResponse.create instead of being thrown out of the coroutine.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
        }
        when (response) {
            is ApiEmptyResponse -> {
                ResultData.complete<Any?>(null)
            }
            is ApiSuccessResponse -> {
                // transformer is optional; when it is absent or yields null, nothing is cached and
                // the call ends in the last branch with code -100.
                val result = action.transformer?.invoke(response.body)
                if (result != null) {
                    // The save runs on Dispatchers.IO and is awaited, so the callbacks below fire
                    // only after the write finishes; it happens whatever the result code is.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache.invoke(result)
                        }
                    }
                }
                // Dispatch by code: 0 is success; -1 and 488888888 both become AppException(-1,
                // message); any other value builds the exception from resultCode instead of code.
                if (result != null && result.code == 0) {
                    ResultData.success(result.resultData, false)
                    onSuccess()
                } else if (result != null && (result.code == -1 || result.code == 488888888)) {
                    val exception = AppException(-1, result.resultMessage)
                    ResultData.error<Any?>(exception)
                    onFail(exception)
                } else {
                    val exception = AppException(result?.resultCode ?: -100, result?.resultMessage)
                    ResultData.error<Any?>(exception)
                    onFail(exception)
                }
                // complete runs after every outcome of this branch, with resultData or null.
                ResultData.complete(result?.resultData)
            }
            is ApiErrorResponse -> {
                // Errors at the request level are logged, then their exception goes to ResultData
                // and onFail before completing.
                L.e("出错数据", response.toString())
                ResultData.error<Any?>(response.exception)
                onFail(response.exception)
                ResultData.complete<Any?>(null)
            }
        }
    }


    /**
     * Maps MediaType to the server's type number: ONLY_IMAGE gives 3, ONLY_VIDEO 2, and every
     * other value 1.
     */
    private fun getType(type: MediaType): Int {
        return when (type) {
            MediaType.ONLY_IMAGE -> {//微图文
                3;
            }
            MediaType.ONLY_VIDEO -> {// 微视频
                2;
            }
            else -> {//文章
                1;
            }
        }
    }

    /**
     * 数组转json 字符串
     */
    private fun List2Json(list: ArrayList<String>?): String {
        // Null and empty lists both give "[]", so the server always gets an array string; a
        // non-empty list is serialized by Gson, e.g. a list holding a.jpg becomes ["a.jpg"].
        if (list.isNullOrEmpty()) {
            return "[]"
        }
        return Gson().toJson(list)
    }






}
