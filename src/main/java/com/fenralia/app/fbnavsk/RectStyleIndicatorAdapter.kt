/*
 * Builds rectangle-style tabs: image-capable titles with dimen22 side padding and a pill-shaped
 * RectIndicator that fills most of the strip height. Creating the adapter changes the shared
 * SecondNav: it marks the rect-tab style and turns off left/right touch on the view pager. Titles,
 * icons and colours come from the same nav fields as the old-style adapter. Each title gets its
 * own RectStyleTitleClickListener, which holds this adapter and the tab's index.
 */
package com.fenralia.app.fbnavsk

import android.content.Context
import com.fenralia.app.newsmodule.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RectStyleIndicatorAdapter(private val nav: SecondNav) : CommonNavigatorAdapter() {

    init {
        // This runs on construction, so simply creating this adapter changes nav's state, even
        // before it is attached.
        nav.isRectTabStyle = true
        nav.viewPager?.allowLeftRightTouch = false
    }

    override fun getCount(): Int {
        return nav.mDataList?.size ?: 0
    }

    // 设置标题
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ImageSimplePagerTitleView(context)
        val left_right_padding: Int =
            context.getResources().getDimensionPixelOffset(R.dimen.dimen22)
        simplePagerTitleView
            .setPaddingRelative(
                left_right_padding,
                0,
                left_right_padding,
                0
            )

        if (nav.style == 3) {
            // In style 3 the dimen22 padding set above is dropped.
            simplePagerTitleView.setPadding(0, 0, 0, 0)
            simplePagerTitleView.setOnSelectedImg(nav.navigateItems?.get(index)?.second_icon_info?.on)
            simplePagerTitleView.setUnSelectedImg(nav.navigateItems?.get(index)?.second_icon_info?.un)
            simplePagerTitleView.setStyle(nav.style)
        } else {
            simplePagerTitleView.setStyle(0)
        }
        // A null list or title becomes an empty string rather than the text "null".
        simplePagerTitleView.setText("${nav.mDataList?.get(index)?.title ?: ""}")
        // This throws NullPointerException when secondTabColors or its member is null, which is
        // the same outcome as !!.
        simplePagerTitleView.setNormalColor(nav.secondTabColors?.first ?: throw NullPointerException())
        simplePagerTitleView.setSelectedColor(nav.secondTabColors?.second ?: throw NullPointerException())
        simplePagerTitleView.setOnClickListener(RectStyleTitleClickListener(this, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = RectIndicator(context, context)
        val height = context.resources.getDimension(R.dimen.dimen32)
        val c8Height = context.resources.getDimension(R.dimen.dimen1)
        // Example: with dimen32 at 32px and dimen1 at 1px, the indicator is 30px tall, has a 15px
        // radius and is offset by 1px, so it is a pill inset 1px inside the strip.
        val lineHeight = height - c8Height * 2
        indicator.setLineHeight(lineHeight)
        indicator.setRoundRadius(lineHeight / 2)
        indicator.setYOffset(c8Height)
        // The pill is filled with the normal (unselected) tab colour.
        indicator.setColors(nav.secondTabColors?.first)
        return indicator
    }
}
