/*
 * Topic-list provider for one-picture items: the shared header, user info and counters, plus the
 * first n_cover_url entry loaded into ivThumb.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.ManuscriptType

/**
 * 1张图新闻 Provider
 */
class TopicOnePicProvider(var tab: Int) : BaseItemProvider<ManuscriptModel>() {

    init {
        addChildClickViewIds(R.id.tvLikes, R.id.tvComment, R.id.tvShare)
    }

    override val itemViewType: Int
        get() = ManuscriptType.onePic.type

    override val layoutId: Int
        get() = R.layout.topic_item_news_pic_1

    override fun convert(helper: BaseViewHolder, item: ManuscriptModel) {
        // tab is read on each bind, so changing it affects only items bound afterwards.
        initTopView(tab, this, helper, item)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)

        val coverUrls = item.n_cover_url
        // Only the first URL is used; a null or empty list hides ivThumb instead of leaving a
        // reused view's picture visible.
        if (!coverUrls.isNullOrEmpty()) {
            helper.setGone(R.id.ivThumb, false)
            helper.getView<ImageView>(R.id.ivThumb).loadDefault(coverUrls[0])
        } else {
            helper.setGone(R.id.ivThumb, true)
        }
    }
}
