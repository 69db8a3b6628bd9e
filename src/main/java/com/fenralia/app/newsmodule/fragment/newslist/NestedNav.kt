/*
 * Customizes the secondary tab strip that SecondNav provides for a nested news list. When the tabs
 * sit off the toolbar, it pushes the view pager container below the tab strip, and it turns off
 * the base's real-content margin and color refresh. Both indicator styles install the same
 * navigator adapter. That adapter reads mDataList on every call for the tab count and titles, and
 * tapping a title smooth-scrolls viewPager to that index.
 */
package com.fenralia.app.newsmodule.fragment.newslist

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenralia.app.fbnavsk.LinePagerIndicatorX
import com.fenralia.app.fbnavsk.ScaleTransitionPagerTitleView
import com.fenralia.app.fbnavsk.SecondNav
import com.fenralia.app.newsmodule.R
import com.fenralia.app.util.setTextViewFont
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NestedNav : SecondNav() {
    override fun setCatalogItemContentList(manager: FragmentManager, list: ArrayList<Fragment?>) {
        // Set before the super call, so anything the base reads while installing the list already
        // sees true.
        isChoosed = true
        super.setCatalogItemContentList(manager, list)
    }

    override fun setRelayContentViewPadding() {
        super.setRelayContentViewPadding()
        // Only a container with RelativeLayout.LayoutParams is shifted down by tableLayoutHeight;
        // any other params type leaves it as it is.
        if (secondTabIsNotOnToolBar) {
            val container = mRootView.findViewById<View>(R.id.secondViewPagerContainer)
            if (container != null) {
                val layoutParams = container.layoutParams
                if (layoutParams != null)
                    if (layoutParams is RelativeLayout.LayoutParams) {
                        layoutParams.topMargin = tableLayoutHeight
                        // The params object was changed in place, so a new layout pass must be
                        // requested for the margin to show.
                        container.requestLayout()
                    }
            }
        }
    }

    override fun needSetRealContentMargin(): Boolean {
        return false
    }

    /**
     * Left empty and super is not called, so the base color refresh does not run for this nav.
     */
    override fun refreshColor() {
    }

    override fun initOldStyleIndicator() {
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With no data list the count is 0, so no title views are requested.
                return mDataList?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // The first tab gets wider side padding (dimen15) than the rest (dimen7).
                if (index == 0) {
                    simplePagerTitleView.setPadding(
                        resources.getDimension(R.dimen.dimen15).toInt(),
                        0,
                        resources.getDimension(R.dimen.dimen15).toInt(),
                        0
                    )
                } else {
                    simplePagerTitleView.setPadding(
                        resources.getDimension(R.dimen.dimen7).toInt(),
                        0,
                        resources.getDimension(R.dimen.dimen7).toInt(),
                        0
                    )
                }
                simplePagerTitleView.setTextViewFont()
                simplePagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.dimen17)
                )
                // The hex literals are Long values above Int.MAX_VALUE; toInt keeps the low 32
                // bits, giving opaque ARGB colors.
                simplePagerTitleView.normalColor = 0xFF999999.toInt()
                simplePagerTitleView.selectedColor = 0xFF222222.toInt()
                simplePagerTitleView.text = mDataList?.get(index)?.title
                simplePagerTitleView.setOriginTextSize(
                    resources.getDimension(R.dimen.dimen17),
                    resources.getDimension(R.dimen.dimen17)
                )
                simplePagerTitleView.isBold = true
                // Tapping a title smooth-scrolls to its page; a null viewPager makes the tap do
                // nothing.
                simplePagerTitleView.setOnClickListener { viewPager?.setCurrentItem(index, true) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicatorX(context)
                indicator.setMode(2)
                indicator.setLineHeight(context.resources.getDimension(R.dimen.dimen3))
                indicator.setLineWidth(context.resources.getDimension(R.dimen.dimen15))
                // The radius comes from getDimensionPixelOffset, so it is a whole pixel count,
                // while the line height and width above keep fractional pixels.
                indicator.setRoundRadius(
                    context.resources.getDimensionPixelOffset(R.dimen.dime_1_5dp).toFloat()
                )
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(Color.parseColor("#ffaa00"))
                return indicator
            }
        }
    }

    override fun initRectStyleIndicator() {
        // Both indicator styles end up with the adapter built in initOldStyleIndicator.
        initOldStyleIndicator()
    }
}
