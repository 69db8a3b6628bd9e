/*
 * Multi-type load-more adapter for the follow feed, in which getItemType sends each FollowModel
 * row to one of six item providers. A row whose list holds exactly one news item is typed from
 * that item. Any other size, including a null or empty list, gives Multiple. The gray flag is read
 * once when the adapter is built and passed to each provider. Like, comment, share and avatar
 * views are registered as child-click targets.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.N_TYPE_VIDEO

class HomeFollowNewsAdapter(onClickListener: (Int, HomeNewsBean) -> Unit) :
    BaseProviderMultiAdapter<FollowModel>(null), LoadMoreModule {
    /**
     * Setting the flag calls notifyDataSetChanged, so every row is bound again; the providers were
     * given the value read at construction.
     */
    var isGray = getColorIsGray()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        addChildClickViewIds(R.id.tvLikes, R.id.tvComment, R.id.tvShare, R.id.ivAvatar)
        //新闻没图片的样式
        addItemProvider(FollowNormalProvider(isGray))

        //新闻有一张图片的样式
        addItemProvider(FollowOnePicProvider(isGray))

        //新闻多张图片
        addItemProvider(FollowMultiplePicProvider(isGray, onClickListener))

        //有视频的新闻
        addItemProvider(FollowVideoProvider(isGray))

        //图片类型的item
        addItemProvider(FollowBigImageProvider(isGray))

        //多条新闻的样式
        addItemProvider(FollowMultipleNewsProvider(isGray) { position, bean -> bean?.let { onClickListener(position, it) } })
    }

    override fun getItemType(data: List<FollowModel>, position: Int): Int {
        // This reads as (size ?: 0) == 1, so a null list counts as 0 and becomes Multiple.
        return when (data[position].list?.size ?: 0 == 1) {
            true -> {
                // A single video item is typed Video whatever its cover show type.
                if (data[position].list?.get(0)?.n_type == N_TYPE_VIDEO) {
                    FollowNewsType.Video.type
                } else {
                    // The mapping is 1 to OneImage, 2 to BigImage and 4 to ThreeImage, while 0, 3,
                    // 5, null or any other value gives NoImage; for example, 4 gives a three-image
                    // row.
                    when (data[position].list?.get(0)?.n_cover_show_type) {
                        0 -> FollowNewsType.NoImage.type
                        1 -> FollowNewsType.OneImage.type
                        3 -> FollowNewsType.NoImage.type
                        4 -> FollowNewsType.ThreeImage.type
                        2 -> FollowNewsType.BigImage.type
                        5 -> FollowNewsType.NoImage.type
                        else -> FollowNewsType.NoImage.type
                    }
                }

            }

            else -> {
                FollowNewsType.Multiple.type
            }

        }

    }
}
