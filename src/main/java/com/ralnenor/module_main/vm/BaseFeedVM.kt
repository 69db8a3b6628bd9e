/*
 * Assigns each feed item its display type in app_news_type before the list is delivered.
 * handleData lets a subclass claim an item through checkMainType, which is false by default.
 * Unclaimed items get a layout type from getModelImageType. setData then runs for every item, and
 * the list goes to onLoadListSuccess.
 */
package com.ralnenor.module_main.vm

import android.app.Application

import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

abstract class BaseFeedVM(application: Application): BaseListCacheableViewModel<HomeNewsBean>(application) {

    protected open fun checkMainType(model:HomeNewsBean) = false

    /**
     * 获取运营模块主类型
     */
    fun getCardType(model:HomeNewsBean):Boolean{
        // A null main_type becomes 0, which matches no branch, so the method returns false and
        // leaves app_news_type unchanged; main_type 100001, for example, yields AdBigImage and
        // true.
        val type = when (model.main_type?:0){
            1 -> HomeNewsType.TopNews
            2 -> HomeNewsType.Banner
            102 -> HomeNewsType.Video
            103 -> HomeNewsType.Living
            106 -> HomeNewsType.ZService
            107 -> HomeNewsType.OneStepService
            101 -> HomeNewsType.Topics
            104 -> HomeNewsType.TopNumber
            100 -> HomeNewsType.MultiTypeCard
            100000,100001 -> HomeNewsType.AdBigImage
            100002 -> HomeNewsType.AdThreeImage
            100003 -> HomeNewsType.AdOneImage
            else -> null
        } ?: return false
        model.app_news_type = type
        return true
    }

    private fun checkImageType(model:HomeNewsBean){
        // A null n_cover_show_type becomes the string "null" through toString, which matches no
        // branch, so the type is set to null.
        model.app_news_type = getModelImageType(model.n_type?.toString(),model.n_cover_show_type.toString())
    }

    open fun setData(model:HomeNewsBean,vararg params: Any?){}

    fun handleData(data: List<HomeNewsBean>?,vararg params: Any?) {
        // A null list is still reported as a successful load, with an empty list.
        if (data == null) {
            onLoadListSuccess(arrayListOf())
            return
        }
        val ids = arrayListOf<String>()
        data.forEach {info->
            info.n_id?.let { ids.add(it) }

            // Subclass classification takes precedence, and the image-based type only fills in
            // when checkMainType returns false.
            if (!checkMainType(info))
                checkImageType(info)
            setData(info,*params)
        }
        onLoadListSuccess(data)
    }
}

fun getModelImageType(n_type:String?,n_cover_show_type:String?): HomeNewsType? {
    // n_type "2" or "5" forces BigImage whatever the cover type is; otherwise cover type "4", for
    // example, gives ThreeImage.
    if (n_type == "2" || n_type == "5") return HomeNewsType.BigImage
    return when(n_cover_show_type){
        "1" -> HomeNewsType.OneImage
        "2" -> HomeNewsType.BigImage
        "3" -> HomeNewsType.NoImage
        "4" -> HomeNewsType.ThreeImage
        "5" -> HomeNewsType.NoImage
        else -> null
    }
}
