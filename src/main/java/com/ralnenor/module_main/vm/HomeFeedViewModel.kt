/*
 * Loads one page of a category's home feed and, on a refresh, also fetches a card box and a banner
 * and merges them into that page. Within load, the card and banner requests run first, then the
 * page request, then the banner is inserted and the cards are spread in through computeToList.
 * Positions that should show no divider are collected in noDividerPos, which only a refresh
 * clears. Paging state comes back from the server in page, refreshListData keeps the last
 * non-empty refreshed page as a fallback, and the outcome goes to handleData or onLoadError.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HomeCardResult
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.computeToList
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.cache.normalFeedCacheKey

open class HomeFeedViewModel(application: Application) : BaseFeedVM(application) {
    var page = 1 //帖子页数
    private var requestTime: Int? = null //请求时间戳
    var refreshListData: ArrayList<HomeNewsBean>? = null // 上次刷新获取的列表数据，刷新结果为空时沿用
    var noDividerPos = arrayListOf<Int>() // 不显示分割线的位置

    override fun load(vararg params: Any?) {
        // 只有在刷新的时候才使用缓存
        val normalFeedKey =
            if (isRefresh) normalFeedCacheKey(*params) else null
        simpleRequestData<AppListResult<HomeNewsBean>>(normalFeedKey, {
            api {
                var cardResult: AppResult<HomeCardResult>? = null
                var bannerResult: AppResult<HomeNewsBean>? = null
                if (isRefresh) {
                    // A refresh restarts paging and is the only time cards and the banner are
                    // requested, so the positions without a divider are rebuilt from here.
                    page = 1
                    noDividerPos.clear()
                    cardResult = apiService().getCardBox(params[0].toString().tryToInt())
                    bannerResult = apiService().getBannerList(params[0].toString().tryToInt())
                }
                val map = mutableMapOf(
                    "page" to page,
                    "size" to pageSize,
                    "category" to params[0]!!
                )
                if (isRefresh) {
                    map["need_category_top"] = 1
                    // 卡片数量至少为 20
                    val cardSize = (cardResult?.data?.count_space ?: 0) + 4
                    map["card_size"] = if (cardSize < 20) 20 else cardSize
                }
                // request_time is added only once requestTime holds a value.
                requestTime?.let {
                    map["request_time"] = it
                }
                var newList: ArrayList<HomeNewsBean>? = null
                val result = apiService().getHomeData(map)
                // The next page number is taken from the response rather than incremented locally.
                page = result.data.page
                if (isRefresh) {
                    // This copy is taken before the banner and cards are inserted, so the saved
                    // fallback holds only plain feed items.
                    newList = ArrayList(result.data.returnData)
                }
                var list = result.data.returnData
                if (isRefresh) {
                    if (result.data.returnData.isNullOrEmpty()) {
                        // The fallback is copied so later insertions do not alter the saved list.
                        refreshListData?.let { list = ArrayList(it) }
                    }
                }
                // 列表足够长时，在第 4 个位置插入轮播图
                var banner: HomeNewsBean? = null
                // A banner needs more than three items in the list, main_type 2 and a non-empty
                // banner_list; with exactly three items nothing is inserted.
                if (list.size > 3 && bannerResult != null) {
                    val bannerData = bannerResult.data
                    if (bannerData != null) {
                        if (bannerData.main_type == 2 && !bannerData.banner_list.isNullOrEmpty()) {
                            banner = bannerData
                        }
                        if (banner != null) {
                            // The item before the banner and the banner itself, at indexes 2 and
                            // 3, show no divider.
                            noDividerPos.add(2)
                            noDividerPos.add(3)
                            list.add(3, banner)
                        }
                    }
                }
                val cards = cardResult?.data?.data
                if (!cards.isNullOrEmpty()) {
                    // The last argument is 4 instead of 0 when a banner occupies index 3.
                    computeToList(cards, list, noDividerPos, if (banner == null) 0 else 4)
                }
                // An empty list leaves returnData as the server sent it.
                if (list.isNotEmpty()) {
                    result.data.returnData = list
                }
                if (isRefresh) {
                    // An empty refresh result keeps the earlier fallback instead of replacing it.
                    if (!newList.isNullOrEmpty()) {
                        refreshListData = newList
                    }
                }
                result
            }
        }) { resultData ->
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    handleData(resultData.data?.returnData)

                    val ids = arrayListOf<Int>()
                    resultData.data?.returnData?.forEach {
                        // An item with no n_id is recorded as 0.
                        ids.add(it.n_id?.toInt() ?: 0)
                    }
                }
                RequestStatus.ERROR -> {
                    onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                }
                else -> {
                }
            }
        }

    }

    /**
     * 卡片信息设置
     */
    override fun checkMainType(model: HomeNewsBean): Boolean {
        // Defers the card decision to getCardType.
        return getCardType(model)
    }

}
