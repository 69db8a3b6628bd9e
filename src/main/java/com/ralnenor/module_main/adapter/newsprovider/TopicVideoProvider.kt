package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.ManuscriptType
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * topic video Adapter Provider
 */
class TopicVideoProvider(
    var tab: Int,
    var videoOptionBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
) : BaseItemProvider<ManuscriptModel>() {

    init {
        addChildClickViewIds(R.id.tvLikes, R.id.tvComment, R.id.tvShare)
    }

    override val itemViewType: Int
        get() = ManuscriptType.video.type

    override val layoutId: Int
        get() = R.layout.topic_item_news_video

    override fun convert(helper: BaseViewHolder, item: ManuscriptModel) {
        initTopView(tab, this, helper, item)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)

        val coverUrls = item.n_cover_url
        // With no covers the default image is loaded, replacing any load still running for the
        // last item, so a recycled view does not show the last item's picture.
        if (!coverUrls.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.ivThumb).loadDefault(coverUrls[0])
        } else {
            helper.getView<ImageView>(R.id.ivThumb).loadDefault(null)
        }
    }

    companion object {
        /**
         * Holds the fully qualified-style string used as this provider's tag.
         */
        val TAG = "com.ralnenor.topic_TopicVideoProvider"
    }

}
