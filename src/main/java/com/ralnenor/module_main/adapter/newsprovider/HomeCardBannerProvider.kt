/*
 * Renders the banner row of the card feed. Rows of type HomeNewsType.Banner inflate
 * item_card_pic_banner, and convert fills the Banner widget with the row's banner_list, using
 * drawable indicators for the selected and unselected dots. A tap on a slide hands its BannerOne
 * to bannerCallBack, which the owning adapter supplies.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NewsBannerAdapter
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.youth.banner.Banner
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnBannerListener

//首页卡片流（HomeCardNewsAdapter）的轮播图：同 HomeNewsBannerProvider，用卡片样式的布局
class HomeCardBannerProvider(val bannerCallBack: (bean: BannerOne) -> Unit) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.Banner.value
    override val layoutId: Int
        get() = R.layout.item_card_pic_banner

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        // A row with a null banner_list leaves the widget untouched, so a reused view keeps its
        // earlier slides.
        item.banner_list?.let {
            helper.getView<Banner<BannerOne, NewsBannerAdapter>>(R.id.banner).apply {
                // A new adapter and listener are set on every bind.
                setAdapter(NewsBannerAdapter(it))
                setIndicator(
                    DrawableIndicator(
                        context,
                        R.drawable.banner_unselect_indicator_icon,
                        R.drawable.banner_select_indicator_icon
                    )
                )
                setOnBannerListener(object : OnBannerListener<BannerOne> {
                    override fun OnBannerClick(data: BannerOne, position: Int) {
                        bannerCallBack(data)
                    }
                })
            }
        }
    }

}
