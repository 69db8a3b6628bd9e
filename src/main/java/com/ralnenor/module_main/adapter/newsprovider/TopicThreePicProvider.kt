/*
 * Topic-list provider for three-picture items: the shared header, user info and counters come
 * first. Then the first three n_cover_url entries are loaded into news_pic, news_pic2 and
 * news_pic3, in that order.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.ManuscriptType

//3张图新闻 Provider
class TopicThreePicProvider(var tab: Int) : BaseItemProvider<ManuscriptModel>() {
    /**
     * Same child-click registration as the other topic providers: like, comment and share.
     */
    init {
        addChildClickViewIds(R.id.tvLikes, R.id.tvComment, R.id.tvShare)
    }

    override val itemViewType: Int
        get() = ManuscriptType.threePic.type

    override val layoutId: Int
        get() = R.layout.topic_item_news_pic_3

    override fun convert(helper: BaseViewHolder, item: ManuscriptModel) {
        initTopView(tab, this, helper, item)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)

        val coverUrls = item.n_cover_url
        // Only a non-empty list is loaded, reading indexes 0, 1 and 2; otherwise no image call is
        // made.
        if (!coverUrls.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.news_pic).loadDefault(coverUrls[0])
            helper.getView<ImageView>(R.id.news_pic2).loadDefault(coverUrls[1])
            helper.getView<ImageView>(R.id.news_pic3).loadDefault(coverUrls[2])
        }
    }
}
