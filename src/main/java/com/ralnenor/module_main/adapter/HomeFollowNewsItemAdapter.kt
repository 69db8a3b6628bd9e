/*
 * Chooses the layout for each news bean in a multi-type list that also supports load-more. The
 * init block registers four item providers that share the isGray flag, and only the three-image
 * provider also gets the click callback. getItemType turns each bean's n_type and
 * n_cover_show_type into a HomeNewsType value, which selects the provider that draws the row.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.vm.getModelImageType

/**
 * 首页新闻列表适配器
 *
 * 使用type和cover_show_type联合判断返回类型
 */
class HomeFollowNewsItemAdapter(
    var isGray: Boolean,
    var onClickListener: (Int, HomeNewsBean) -> Unit
) : BaseProviderMultiAdapter<HomeNewsBean>(), LoadMoreModule {

    init {
        addItemProvider(FollowNewsNoImageProvider(isGray))
        addItemProvider(FollowNewsBigImageProvider(isGray))
        addItemProvider(FollowNewsOneImageProvider(isGray))
        addItemProvider(FollowNewsThreeImageProvider(isGray, onClickListener))
    }


    override fun getItemType(data: List<HomeNewsBean>, position: Int): Int {
        return data[position].run {
            // n_type is passed as null when it is absent. If getModelImageType gives no type for
            // the pair, the row falls back to the no-image layout.
            getModelImageType(
                n_type?.toString(),
                n_cover_show_type.toString()
            )?.value ?: HomeNewsType.NoImage.value
        }
    }
}
