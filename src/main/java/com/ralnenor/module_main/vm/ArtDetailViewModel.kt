/*
 * Builds server parameter maps from an ArticleBean to publish, save as draft, preview or submit
 * edits of an article, and also fetches categories and reward rights, deletes drafts and replaces
 * images. Each public method puts a service-call lambda into a RequestAction and launches it in
 * viewModelScope. The matching private Request function then runs it through runCall, which sends
 * success data to onSuccess and any thrown exception or unsuccessful result to onFail. After a
 * successful publish, draft save or edit submit, bindTalks may start a second bindingTalkId
 * request. Null map values are removed by nonNull before any map reaches the service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.commonApiService
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.CategoryModel
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.model.PreviewResult
import com.ralnenor.module_main.model.SaveDraftResultModel
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import me.shouheng.utils.ktx.toast

/**
 * 文章详情ViewModel
 */

class ArtDetailViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 获取分类
     */
    fun getCategory(onSuccess: (List<CategoryModel>) -> Unit, fail: () -> Unit) {
        // The fail callback takes no arguments, so getCategoryRequest drops the AppException and
        // only signals that the request failed.
        val action = RequestAction<AppResult<List<CategoryModel>>, AppResult<List<CategoryModel>>>()
        action.api(CategoryApi())
        viewModelScope.launch { getCategoryRequest(action, fail, onSuccess) }
    }

    /**
     * 绑定话题id
     */
    fun bindingTalkId(
        articleId: String,
        talkId: String
    ) {
        // The result is ignored: bindingTalkIdRequest passes an empty success lambda, and
        // runCall's default onFail does nothing, so a failed binding is silent.
        val map = mutableMapOf<String, Any?>()
        map["global_id"] = articleId
        map["hot_topic_id"] = talkId
        val action = RequestAction<AppResult<Any?>, AppResult<Any?>>()
        action.api(BindingTalkIdApi(map))
        viewModelScope.launch { bindingTalkIdRequest(action) }
    }

    /**
     * 发布/保存草稿
     */
    fun publishArticle(
        model: ArticleBean,
        type: MediaType,
        saveType: Int, //1是草稿 2是发布
        onSuccess: (SaveDraftResultModel) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // Splits location as "lat,lon": "30.5,120.1" gives lat "30.5" and lon "120.1", and "30.5,"
        // gives lon "". A location with no comma, or a null one, gives empty strings for both.
        // Parts after a second comma are ignored.
        val lat: String
        val lon: String
        if (model.location?.contains(",") == true) {
            lat = model.location?.split(",")?.get(0) ?: ""
            lon = model.location?.split(",")?.get(1) ?: ""
        } else {
            lat = ""
            lon = ""
        }
        // Requires a non-null title and a numeric categaryValue. Otherwise !! or toInt throws on
        // the caller's thread before anything is launched, so onFail is not called. A null
        // cover_width, cover_height or from_id is later dropped by nonNull.
        val map = mutableMapOf<String, Any?>(
            "title" to model.title!!,
            "content" to (model.content ?: ""),
            "resource_url" to List2Json(model.resource_url),
            "cover_url" to List2Json(model.cover_url),
            "cover_width" to model.cover_width,
            "cover_height" to model.cover_height,
            "category" to (model.categaryValue?.toInt() ?: 0),
            "location_name" to (model.location_name ?: ""),
            "lat" to lat,
            "lon" to lon,
            "type" to getType(type),
            "save_type" to saveType,
            "from_id" to model.from_id,
            "is_original" to (model.isOriginal ?: "0"),
            "reward" to (model.reward ?: "0")
        )

        // cover_show_type is added only when present, converted with toInt, so a missing value is
        // simply absent from the request.
        val coverShowType = model.cover_show_type
        if (coverShowType != null) {
            map["cover_show_type"] = coverShowType.toInt()
        }


        // Only 1 selects the draft path; any other saveType, such as 2, publishes.
        if (saveType == 1) {
            //保存草稿
            saveDraft(map, model,onSuccess, onFail)
        } else {
            //发布
            publish(map, model,onSuccess, onFail)
        }
    }

    /**
     * 发布文章
     */
    private fun publish(
        map: MutableMap<String, Any?>,
        model: ArticleBean,
        onSuccess: (SaveDraftResultModel) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // The publish endpoint returns only a String, which publishRequest treats as the global id
        // and wraps in SaveDraftResultModel. Both the publish and draft paths therefore give the
        // caller the same type.
        val action = RequestAction<AppResult<String>, AppResult<String>>()
        action.api(PublishApi(map))
        viewModelScope.launch { publishRequest(action, this@ArtDetailViewModel,model,onSuccess, onFail) }
    }

    /**
     * 保存草稿
     */
    private fun saveDraft(
        map: MutableMap<String, Any?>,
        model: ArticleBean,
        onSuccess: (SaveDraftResultModel) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // The returned SaveDraftResultModel supplies the global_id that saveDraftRequest uses to
        // bind topics.
        val action = RequestAction<AppResult<SaveDraftResultModel>, AppResult<SaveDraftResultModel>>()
        action.api(SaveDraftApi(map))
        viewModelScope.launch { saveDraftRequest(action,this@ArtDetailViewModel,model, onSuccess, onFail) }
    }

    /**
     * 预览
     */
    fun preview(
        model: ArticleBean,
        type: MediaType,
        onSuccess: (PreviewResult) -> Unit,
        onFail: (AppException) -> Unit
    ) {
        // The preview map carries no save_type, is_original, reward or cover_show_type, unlike
        // publishArticle.
        val lat: String
        val lon: String
        if (model.location?.contains(",") == true) {
            lat = model.location?.split(",")?.get(0) ?: ""
            lon = model.location?.split(",")?.get(1) ?: ""
        } else {
            lat = ""
            lon = ""
        }
        val map = mutableMapOf<String, Any?>(
            "title" to model.title!!,
            "content" to (model.content ?: ""),
            "cover_width" to model.cover_width,
            "cover_height" to model.cover_height,
            "resource_url" to List2Json(model.resource_url),
            "cover_url" to List2Json(model.cover_url),
            "category" to (model.categaryValue?.toInt() ?: 0),
            "location_name" to (model.location_name ?: ""),
            "lat" to lat,
            "lon" to lon,
            "type" to getType(type),
            "from_id" to model.from_id
        )
        val action = RequestAction<AppResult<PreviewResult>, AppResult<PreviewResult>>()
        action.api(PreviewApi(map))
        viewModelScope.launch { previewRequest(action, onSuccess, onFail) }
    }

    /**
     * 稿件编辑提交/草稿编辑提交
     * @param isPublish Boolean true：发布 false：草稿
     */
    fun editorSubmit(
        model: ArticleBean,
        type: MediaType,
        onSuccess: () -> Unit,
        onFail: (AppException) -> Unit,
        isPublish: Boolean = true
    ) {
        // An ArticleBean that is in neither edit mode gets a toast and an early return; neither
        // callback is called.
        if (!model.isCaoGaoEdit && !model.isGaoJianEdit) {
            toast("调用编辑方法必须是稿件编辑/发布或者草稿编辑/发布")
            return
        }
        val lat: String
        val lon: String
        if (model.location?.contains(",") == true) {
            lat = model.location?.split(",")?.get(0) ?: ""
            lon = model.location?.split(",")?.get(1) ?: ""
        } else {
            lat = ""
            lon = ""
        }
        // save_type is fixed at 2 here. is_sync is 1 when isPublish is true, otherwise 0.
        val map = mutableMapOf<String, Any?>(
            "title" to model.title!!,
            "content" to (model.content ?: ""),
            "cover_width" to model.cover_width,
            "cover_height" to model.cover_height,
            "resource_url" to List2Json(model.resource_url),
            "cover_url" to List2Json(model.cover_url),
            "category" to (model.categaryValue?.toInt() ?: 0),
            "location_name" to (model.location_name ?: ""),
            "lat" to lat,
            "lon" to lon,
            "type" to getType(type),
            "save_type" to 2,
            "from_id" to model.from_id,
            "is_sync" to if (isPublish) 1 else 0,
            "is_original" to (model.isOriginal ?: "0"),
            "reward" to (model.reward ?: "0")
        )

        val coverShowType = model.cover_show_type
        if (coverShowType != null) {
            map["cover_show_type"] = coverShowType.toInt()
        }

        // There are three cases. A GaoJian edit being published sends nm_id (empty if null) and
        // n_id from belong_id. A GaoJian edit kept as a draft sends belong_id from nd_id. A CaoGao
        // edit, whether published or not, sends belong_id from belong_id. A null id is dropped by
        // nonNull.
        if (model.isGaoJianEdit && isPublish) {
            //稿件----->发布状态下，n_id 传 belong_id，并传 nm_id
            map["nm_id"] = model.nm_id ?: ""
            map["n_id"] = model.belong_id
        } else if (model.isGaoJianEdit) {
            //稿件----->草稿状态下，传 belong_id字段，是稿件的nd_id
            map["belong_id"] = model.nd_id
        } else {
            map["belong_id"] = model.belong_id
        }
        val action = RequestAction<AppResult<Any?>, AppResult<Any?>>()
        // EditorSubmitApi picks editGaoJianAsync or editCaoGaoAsync from isGaoJianEdit, so the
        // endpoint follows the edit mode, not isPublish.
        action.api(EditorSubmitApi(model, isPublish, map))
        viewModelScope.launch {
            // On success, topics are bound to global_id, except for a GaoJian edit with isPublish
            // false, which uses nd_global_id.
            editorSubmitRequest(
                action,
                this@ArtDetailViewModel, model,
                isPublish, onSuccess, onFail
            )
        }
    }

    /**
     * 获取打赏权限
     */
    fun getRewardAuth(
        onSuccess: (CreationRightModel) -> Unit
    ) {
        // No failure callback is passed, so a failed rights request never reaches the caller.
        val action = RequestAction<AppResult<CreationRightModel>, AppResult<CreationRightModel>>()
        action.api(RewardAuthApi())
        viewModelScope.launch { getRewardAuthRequest(action, onSuccess) }
    }

    /**
     * 删除草稿
     *
     * @param id 草稿箱ID
     * @param globalId 草稿箱全局ID
     */
    fun deleteDraft(id: Int, globalId: String) {
        // Sends id as ids and globalId as global_ids. The outcome is not reported back.
        val action = RequestAction<AppResult<Any?>, AppResult<Any?>>()
        action.api(DeleteDraftApi(id, globalId))
        viewModelScope.launch { deleteDraftRequest(action) }
    }

    /**
     * 文章图片替换
     */
    fun replaceImg(
        url: String, onSuccess: (String) -> Unit
    ) {
        // On success, onSuccess receives the new image URL, or "" when the response had no data.
        val action = RequestAction<AppResult<String>, AppResult<String>>()
        action.api(ReplaceImgApi(url))
        viewModelScope.launch { replaceImgRequest(action, onSuccess) }
    }

    /**
     * ONLY_IMAGE maps to 3 and ONLY_VIDEO to 2. Every other MediaType maps to 1.
     */
    private fun getType(type: MediaType): Int {
        return when (type) {
            MediaType.ONLY_IMAGE -> {
                3
            }
            MediaType.ONLY_VIDEO -> {
                2
            }
            else -> {
                1
            }
        }
    }

    /**
     * list转字符串
     *
     * @param list List<String>?
     * @return String 返回转化后的JSON字符串，空列表返回 []
     */
    private fun List2Json(list: ArrayList<String>?): String {
        // A null or empty list becomes "[]". Otherwise Gson writes a JSON array, so ["a","b"]
        // gives the text ["a","b"].
        if (list != null && list.isNotEmpty()) {
            return Gson().toJson(list)
        }
        return "[]"
    }

    // The calls of the requests above (the service method each one names).
    private fun CategoryApi(): suspend () -> AppResult<List<CategoryModel>> = { apiService().getCategoryInfo(1) }
    /**
     * The service result is cast to AppResult<Any?> so that it fits the shared RequestAction type.
     */
    private fun BindingTalkIdApi(map: Map<String, Any?>): suspend () -> AppResult<Any?> =
        { apiService().bindingTalkId(map.nonNull()) as AppResult<Any?> }
    private fun PublishApi(map: Map<String, Any?>): suspend () -> AppResult<String> = { apiService().publishArticle(map.nonNull()) }
    private fun SaveDraftApi(map: Map<String, Any?>): suspend () -> AppResult<SaveDraftResultModel> = { apiService().saveDraft(map.nonNull()) }
    private fun PreviewApi(map: Map<String, Any?>): suspend () -> AppResult<PreviewResult> = { apiService().previewArticle(map.nonNull()) }
    private fun EditorSubmitApi(model: ArticleBean, isPublish: Boolean, map: Map<String, Any?>): suspend () -> AppResult<Any?> = {
        (if (model.isGaoJianEdit) apiService().editGaoJianAsync(map.nonNull()) else apiService().editCaoGaoAsync(map.nonNull())) as AppResult<Any?>
    }
    private fun RewardAuthApi(): suspend () -> AppResult<CreationRightModel> = { apiService().getCreationRights() }
    private fun DeleteDraftApi(id: Int, globalId: String): suspend () -> AppResult<Any?> =
        { apiService().delDraft(mutableMapOf("ids" to id, "global_ids" to globalId)) as AppResult<Any?> }
    /**
     * Rebuilds the response as an AppResult<String>, keeping code, time, msg and message. The data
     * becomes new_url, or "" when the data or new_url is null.
     */
    private fun ReplaceImgApi(url: String): suspend () -> AppResult<String> = {
        commonApiService().exchangePicture(url).let { AppResult(it.code, it.time, it.data?.new_url ?: "", it.msg, it.message) }
    }

    /**
     * Drops entries with null values, which makes the !! safe. For example, {"a" to 1, "b" to
     * null} becomes {"a" to 1}.
     */
    private fun Map<String, Any?>.nonNull(): Map<String, Any> = filterValues { it != null }.mapValues { it.value!! }

    /** Runs the action's call: the data of a success goes to onSuccess, a failure to onFail. */
    private suspend fun <T> RequestAction<AppResult<T>, AppResult<T>>.runCall(onSuccess: (T) -> Unit, onFail: (AppException) -> Unit = {}) {
        // A null api gives a null result, which the check below reports to onFail with code -100
        // and no message.
        val result = try {
            api?.invoke()
        } catch (e: CancellationException) {
            // CancellationException is rethrown so that cancelling viewModelScope stops the
            // coroutine instead of being reported as a failed request.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, such as a network or parsing error, is converted by
            // ExceptionHandle and passed to onFail, and nothing more runs.
            onFail(ExceptionHandle.handleException(e)); return
        }
        // A response counts as a success only if isResultSuccess says so. Otherwise its resultCode
        // and resultMessage become the AppException.
        if (result != null && result.isResultSuccess()) onSuccess(result.resultData)
        else onFail(AppException(result?.resultCode ?: -100, result?.resultMessage))
    }

    /** Binds the article's topics to the saved or published article's global id. */
    private fun bindTalks(model: ArticleBean, globalId: String?) {
        // Binding is skipped when the id is null or "0", or when talkLists is null or empty.
        // Otherwise bindingTalkId sends the joined talk ids from getTalkSplitStr.
        if (globalId != null && globalId != "0" && !model.talkLists.isNullOrEmpty()) bindingTalkId(globalId, model.getTalkSplitStr())
    }

    /**
     * Adapts the no-argument fail callback to runCall's AppException callback.
     */
    private suspend fun getCategoryRequest(action: RequestAction<AppResult<List<CategoryModel>>, AppResult<List<CategoryModel>>>,
                                           fail: () -> Unit, onSuccess: (List<CategoryModel>) -> Unit) = action.runCall(onSuccess) { fail() }

    private suspend fun bindingTalkIdRequest(action: RequestAction<AppResult<Any?>, AppResult<Any?>>) = action.runCall({})

    /**
     * Topic binding is started before onSuccess runs, but it is a separate launched request whose
     * result is not awaited.
     */
    private suspend fun publishRequest(action: RequestAction<AppResult<String>, AppResult<String>>, vm: ArtDetailViewModel, model: ArticleBean,
                                       onSuccess: (SaveDraftResultModel) -> Unit, onFail: (AppException) -> Unit) =
        action.runCall({ id -> vm.bindTalks(model, id); onSuccess(SaveDraftResultModel(id)) }, onFail)

    /**
     * The result data may be null. In that case bindTalks gets a null id and skips binding, and
     * onSuccess still receives the null.
     */
    private suspend fun saveDraftRequest(action: RequestAction<AppResult<SaveDraftResultModel>, AppResult<SaveDraftResultModel>>, vm: ArtDetailViewModel,
                                         model: ArticleBean, onSuccess: (SaveDraftResultModel) -> Unit, onFail: (AppException) -> Unit) =
        action.runCall({ vm.bindTalks(model, it?.global_id); onSuccess(it) }, onFail)

    private suspend fun previewRequest(action: RequestAction<AppResult<PreviewResult>, AppResult<PreviewResult>>,
                                       onSuccess: (PreviewResult) -> Unit, onFail: (AppException) -> Unit) = action.runCall(onSuccess, onFail)

    private suspend fun editorSubmitRequest(action: RequestAction<AppResult<Any?>, AppResult<Any?>>, vm: ArtDetailViewModel, model: ArticleBean,
                                            isPublish: Boolean, onSuccess: () -> Unit, onFail: (AppException) -> Unit) =
        action.runCall({
            vm.bindTalks(model, if (isPublish || !model.isGaoJianEdit) model.global_id else model.nd_global_id)
            onSuccess()
        }, onFail)

    /**
     * Only a success callback is given; failures fall to runCall's empty default.
     */
    private suspend fun getRewardAuthRequest(action: RequestAction<AppResult<CreationRightModel>, AppResult<CreationRightModel>>,
                                             onSuccess: (CreationRightModel) -> Unit) = action.runCall(onSuccess)

    private suspend fun deleteDraftRequest(action: RequestAction<AppResult<Any?>, AppResult<Any?>>) = action.runCall({})

    private suspend fun replaceImgRequest(action: RequestAction<AppResult<String>, AppResult<String>>, onSuccess: (String) -> Unit) =
        action.runCall(onSuccess)
}
