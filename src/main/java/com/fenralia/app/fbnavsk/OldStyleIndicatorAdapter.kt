/*
 * Supplies the MagicIndicator common navigator with one bold, scaling title per entry of
 * nav.mDataList and a rounded line indicator under the selected tab. Every value comes from the
 * shared SecondNav: tab count and titles from mDataList, per-tab icons from navigateItems, colours
 * from secondTabColors and lineColor, and the mode from style. Style 3 gives image titles that
 * overlap their neighbours, and any other style uses text style 0. Each title gets its own
 * OldStyleTitleClickListener, which holds this adapter and the tab's index.
 */
package com.fenralia.app.fbnavsk

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.fenralia.app.barrage.until.ScreenUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.util.setTextViewFont
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class OldStyleIndicatorAdapter(private val nav: SecondNav) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null mDataList counts as zero tabs, so the navigator builds no titles.
        return nav.mDataList?.size ?: 0
    }

    // 设置标题
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        // Only the first tab gets the wider dimen10 left padding, and every tab gets dimen1 on the
        // right.
        if (index == 0) {
            simplePagerTitleView.setPadding(
                nav.resources.getDimension(R.dimen.dimen10).toInt(), 0,
                nav.resources.getDimension(R.dimen.dimen1).toInt(), 0
            )
        } else {
            simplePagerTitleView.setPadding(
                nav.resources.getDimension(R.dimen.dimen1).toInt(), 0,
                nav.resources.getDimension(R.dimen.dimen1).toInt(), 0
            )
        }

        simplePagerTitleView.setTextViewFont()
        if (nav.style == 3) {
            simplePagerTitleView
                .postDelayed({
                    val linearParams = simplePagerTitleView.layoutParams as LinearLayout.LayoutParams
                    // 第一个Tab不需要外边距
                    if (index == 0) {
                        linearParams.setMargins(0, 0, 0, 0)
                    } else {
                        linearParams.setMargins(-ScreenUtils.dpToPx(nav.activity, 3f).toInt(), 0, 0, 0)
                    }
                    simplePagerTitleView.setLayoutParams(linearParams)
                }, 500)
            // This clears the index-based padding set above, so in style 3 every tab ends up with
            // no padding.
            simplePagerTitleView.setPadding(0, 0, 0, 0)
            // navigateItems is read with the same index as mDataList. A null list or icon info
            // gives a null image, but an index past the end of navigateItems throws.
            simplePagerTitleView.setOnSelectedImg(nav.navigateItems?.get(index)?.second_icon_info?.on)
            simplePagerTitleView.setUnSelectedImg(nav.navigateItems?.get(index)?.second_icon_info?.un)
            simplePagerTitleView.setStyle(nav.style)
        } else {
            simplePagerTitleView.setStyle(0)
        }

        // Both colours are force-unwrapped, so a null secondTabColors or a null member throws
        // while the strip is built.
        simplePagerTitleView.setNormalColor(nav.secondTabColors!!.first!!)
        simplePagerTitleView.setSelectedColor(nav.secondTabColors!!.second!!)
        simplePagerTitleView.setText(nav.mDataList?.get(index)?.title)
        simplePagerTitleView.setOriginTextSize(
            nav.resources.getDimension(R.dimen.dimen14), nav
                .resources.getDimension(R.dimen.dimen16)
        )

        // 设置文字加粗
        simplePagerTitleView.isBold = true
        simplePagerTitleView.setOnClickListener(OldStyleTitleClickListener(this, index))

        return simplePagerTitleView
    }

    // 设置指示器
    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicatorX(context)
        linePagerIndicator.setMode(2)
        // The corner radius below uses the same dimen3 as the line height, which rounds the ends
        // of the line.
        linePagerIndicator.setLineHeight(
            context.resources.getDimensionPixelOffset(
                R.dimen.dimen3
            ).toFloat()
        )
        linePagerIndicator.setLineWidth(
            context.resources.getDimensionPixelOffset(
                R.dimen.dimen18
            ).toFloat()
        )
        linePagerIndicator.setRoundRadius(
            context.resources.getDimensionPixelOffset(R.dimen.dimen3)
                .toFloat()
        )
        linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
        linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        linePagerIndicator.setColors(nav.lineColor)
        return linePagerIndicator
    }
}
