/*
 * Loads the user's own manuscript list page by page and runs single requests for one manuscript's
 * detail, related topics, preview key and deletion. Each request goes through simpleRequestData
 * with a private suspend call to a service. List results pass through onFeedResult, which stores
 * draftCount and hands the items and the original params to handleData. Every other request
 * reports only SUCCESS or ERROR to the caller's callbacks. type decides whether checkMainType sets
 * an image layout, while setData reads params[0] as the tab status.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import com.ralnenor.lib_base.ext.getTransformText
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.ManuscriptDetailModel

class MinePublishViewModel(application: Application) : BaseFeedVM(application) {

    /**
     * Only 5 and 6 make checkMainType return true; every other value leaves models untouched.
     */
    var type = 0 // 1、审核中  2、发布  3、已拒绝    4、草稿    5、下架    6、仅内部可见      7已删除

    /**
     * Overwritten on every successful page, and reset to 0 when the result or its draftCount is
     * null.
     */
    var draftCount = 0

    override fun load(vararg params: Any?) {
        simpleRequestData<MinePublishListResult<HomeNewsBean>>({
            // params pass through unchanged, and params[0] becomes the "tab" value; a null or
            // missing first param throws inside minePublishListApi because of the !! there.
            api { minePublishListApi(this@MinePublishViewModel, *params) }
        }) {
            onFeedResult(it, *params)
        }
    }

    override fun checkMainType(model: HomeNewsBean): Boolean {
        return when (type) {
            5,6 -> {
                // n_type and nm_cover_show_type are turned into strings, with null staying null,
                // before the image type is worked out.
                model.app_news_type = getModelImageType(
                    model.n_type?.toString(),
                    model.nm_cover_show_type?.toString()
                )
                return true
            }
            else -> false
        }
    }

    override fun setData(model: HomeNewsBean, vararg params: Any?) {
        model.from = 1
        // from is set even when params is empty and no subtitle is written.
        if (params.isEmpty()) return
        // With tab 7, watch_num 12000 and n_type 2, the subtitle is 12000's getTransformText form
        // followed by 播放, or by 阅读 for any other n_type. A null or zero watch_num, or any other
        // tab, gives an empty string.
        model.subtitleFirst = when (params[0]) {
            7 -> {
                // 已删除
                if ((model.watch_num ?: 0) > 0)
                    "${model.watch_num?.getTransformText()}${if (model.n_type == 2) "播放" else "阅读"}"
                else
                    ""
            }
            5, 6 -> {
                //    下架

                ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 获取稿件详情
     *
     * @param onSuccess 稿件详情数据
     * @param onError 请求失败回调
     */
    fun getManuscriptDetail(
        cm_id: Int,
        onSuccess: ((data: ManuscriptDetailModel) -> Unit),
        onError: ((errorMsg: String) -> Unit)
    ) {
        simpleRequestData<ManuscriptDetailModel>({
            api { getManuscriptDetailApi(cm_id) }
        }) {
            when (it.requestStatus) {
                // A SUCCESS with null data calls neither callback, and any other status is
                // ignored.
                RequestStatus.SUCCESS -> it.data?.let(onSuccess)
                RequestStatus.ERROR -> onError(it.error?.errorMsg.orEmpty())
                else -> {
                }
            }
        }
    }

    /**
     * 根据稿件ID获取关联话题
     *
     * @param id 稿件ID
     * @param onSuccess 关联话题集合
     */
    fun getTopicListByManuscriptId(
        id: String,
        onSuccess: ((data: ArrayList<HotTopicModel>) -> Unit)
    ) {
        simpleRequestData<ArrayList<HotTopicModel>>({
            api { getTopicListByManuscriptIdApi(id) }
        }) {
            when (it.requestStatus) {
                // Only success is reported, so on failure the caller hears nothing.
                RequestStatus.SUCCESS -> it.data?.let(onSuccess)
                else -> {
                }
            }
        }
    }

    /**
     * 获取预览连接
     *
     * @param nm_id  稿件ID
     * @param onSuccess 请求成功  稿件预览Key
     * @param onError 请求失败回调
     */
    fun getPreviewKey(nm_id: Int, onSuccess: (key: String) -> Unit, onError: ((errorMsg: String) -> Unit)) {
        simpleRequestData<String>({
            api { getPreviewKeyApi(nm_id) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> it.data?.let(onSuccess)
                RequestStatus.ERROR -> onError(it.error?.errorMsg.orEmpty())
                else -> {
                }
            }
        }

    }

    /**
     * 删除稿件
     *
     * @param id  稿件编号
     */
    fun deleteManuscript(id: Int, globalId: String, onSuccess: () -> Unit, onError: ((errorMsg: String) -> Unit)) {
        simpleRequestData<Any>({
            api { deleteManuscriptApi(id, globalId) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // The response body is typed Any and never read, so any success calls
                    // onSuccess.
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    // A null message falls back to 删除失败 here, while the other requests pass an
                    // empty string.
                    onError(it.error?.errorMsg ?: "删除失败")
                }
                else -> {
                }
            }
        }
    }



    // The calls of the requests above (the service method each one names).
    private suspend fun minePublishListApi(vm: MinePublishViewModel, vararg params: Any?) =
        apiService().getMyNewsList(mutableMapOf("tab" to params[0]!!, "page" to vm.pageNumber, "size" to vm.pageSize))

    /**
     * The detail request passes the id straight through.
     */
    private suspend fun getManuscriptDetailApi(cmId: Int) = apiService().getManuscriptDetail(cmId)

    private suspend fun getTopicListByManuscriptIdApi(id: String) = apiService().getTopicListByManuscriptId(id)

    /**
     * The preview response is rebuilt as an AppResult holding only preview_key. A missing data or
     * key gives an empty string, so a SUCCESS always carries a non-null String.
     */
    private suspend fun getPreviewKeyApi(nmId: Int) = apiService().previewArticle(mutableMapOf("id" to nmId)).let {
        AppResult(it.code, it.time, it.data?.preview_key ?: "", it.msg, it.message)
    }

    /**
     * This is the only request that uses myApiService; the single id is sent under "ids" and
     * globalId under "global_ids".
     */
    private suspend fun deleteManuscriptApi(id: Int, globalId: String) =
        myApiService().postManuscriptDel(mutableMapOf("ids" to id, "global_ids" to globalId))

    /** A page of my news: the draft count is kept and the list handed on with the status it was loaded for. */
    private fun onFeedResult(result: ResultData<MinePublishListResult<HomeNewsBean>>, vararg params: Any?) {
        when (result.requestStatus) {
            RequestStatus.SUCCESS -> {
                // draftCount is set before handleData runs.
                draftCount = result.data?.draftCount ?: 0
                handleData(result.data?.returnData, *params)
            }
            // The error code and message may both be null when no error object is present.
            RequestStatus.ERROR -> onLoadError(result.error?.errCode, result.error?.errorMsg)
            else -> {}
        }
    }
}
