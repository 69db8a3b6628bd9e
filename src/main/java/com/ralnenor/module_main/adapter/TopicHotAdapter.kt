/*
 * A multi-type list adapter for topic manuscripts that supports load more. init registers four
 * providers, one for each ManuscriptType, and getItemType picks one for each item. tab is handed
 * to every provider at construction, so changing tab later does not reach them.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_main.adapter.newsprovider.TopicNormalProvider
import com.ralnenor.module_main.adapter.newsprovider.TopicOnePicProvider
import com.ralnenor.module_main.adapter.newsprovider.TopicThreePicProvider
import com.ralnenor.module_main.adapter.newsprovider.TopicVideoProvider
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.ManuscriptType

/**
 * 话题-热门适配器
 */
class TopicHotAdapter(var tab:Int):BaseProviderMultiAdapter<ManuscriptModel>(),LoadMoreModule {
    init {
        //添加数据提供者
        addItemProvider(TopicNormalProvider(tab))
        addItemProvider(TopicOnePicProvider(tab))
        addItemProvider(TopicThreePicProvider(tab))
        addItemProvider(TopicVideoProvider(tab))
    }
    /**
     * 返回getItemViewType类型
     * @param data List<ManuscriptModel>
     * @param position Int
     * @return Int
     */
    override fun getItemType(data: List<ManuscriptModel>, position: Int): Int {
        // n_type 2 goes to the video type whatever its covers are. Otherwise, 3 or more covers
        // give threePic, 1 or 2 give onePic, and a null or empty list gives normal.
        if (data[position].n_type == 2) {
            return ManuscriptType.video.type
        } else {
            //按封面图数量区分
            if (!data[position].n_cover_url.isNullOrEmpty()) {
                if ((data[position].n_cover_url?.size ?: 0) >= 3) {
                    return ManuscriptType.threePic.type
                }
                if ((data[position].n_cover_url?.size ?: 0) < 3) {
                    return ManuscriptType.onePic.type
                }
            }
            return ManuscriptType.normal.type
        }
    }
}
