/*
 * Adds a one-shot pre-draw hook to CommonNavigator that does nothing unless isRectTab is set. On
 * the title container's first pre-draw, it reads the laid-out item positions from the base class
 * by reflection and compares the last tab's right edge with the screen width. All its changes go
 * through the shared SecondNav: it resizes mCatalogItemContainer, sets the gravity of the strip's
 * parent, applies a rounded stroke background and hides the bottom divider. nav.commonNavigator
 * must be set and must have a title container at attach time, otherwise the !! throws.
 */
package com.fenralia.app.fbnavsk

import android.content.Context
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.newsmodule.R
import com.fenralia.app.utils.DefaultBgUtil
import java.lang.reflect.Field
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Navigator that, for rectangle-style tabs (isRectTab), restyles the title strip once after
 * layout. It centres or left-aligns the strip, and tints it, depending on whether the tabs
 * overflow the screen.
 */
class SecondNavIndicatorNavigator(private val nav: SecondNav, private val isRectTab: Boolean, context: Context) : CommonNavigator(context) {

    override fun onAttachToMagicIndicator() {
        // super runs first so that the navigator's own attach setup happens before the hook is
        // added.
        super.onAttachToMagicIndicator()
        if (!isRectTab) {
            return
        }
        nav.commonNavigator?.getTitleContainer()?.getViewTreeObserver()!!
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (nav.mCatalogItemContainer != null) {
                        // For rect tabs, the catalog container height is fixed to dimen32.
                        val layoutParams = nav.mCatalogItemContainer!!.getLayoutParams()
                        layoutParams.height =
                            nav.mCatalogItemContainer!!.getContext().getResources().getDimensionPixelSize(R.dimen.dimen32)
                        nav.mCatalogItemContainer!!.requestLayout()
                    }
                    // Read the navigator's private item positions via reflection
                    val field: Field =
                        CommonNavigator::class.java.getDeclaredField("mPositionDataList")
                    // The field is private. If the library renames it, getDeclaredField throws
                    // NoSuchFieldException and no restyle happens.
                    field.isAccessible = true
                    val objPositionDataList: Any? = field.get(nav.commonNavigator)
                    // 获取到数组
                    val arrayList_positionDatas: List<PositionData> =
                        objPositionDataList as List<PositionData>
                    // This is the screen width in pixels. It is 0 when any link in the chain is
                    // null, which makes any positive right edge count as overflow.
                    val width =
                        nav.commonNavigator?.getContext()?.resources?.displayMetrics?.widthPixels
                            ?: 0
                    // With no tabs the restyle is skipped, but the listener is still removed
                    // below.
                    if (arrayList_positionDatas.isNotEmpty()) {
                        // The cast throws if the title container's parent is not a FrameLayout.
                        val viewGroup =
                            nav.commonNavigator
                                ?.getTitleContainer()
                                ?.parent as FrameLayout
                        val layoutParams: FrameLayout.LayoutParams =
                            viewGroup.getLayoutParams() as FrameLayout.LayoutParams
                        // Mixes the normal tab colour with Utility.getTransParent(0.2f) and throws
                        // if that colour is null.
                        val backgroundColor: Int =
                            Utility.mergeColor(
                                nav.secondTabColors?.first!!,
                                Utility.getTransParent(
                                    0.2f
                                )
                            )
                        val width30 =
                            this@SecondNavIndicatorNavigator.context.resources.getDimensionPixelSize(
                                R.dimen.dimen45
                            )
                        // dimen45, dimen1 and the mixed colour go to the round-stroke shape
                        // helper.
                        val drawableBackground = DefaultBgUtil.generateRoundStrokeShapeDrawable(
                            width30,
                            this@SecondNavIndicatorNavigator.context.resources.getDimension(R.dimen.dimen1),
                            backgroundColor
                        )
                        // Example: on a 1080px screen, a last tab ending at 1200px overflows, so
                        // the strip aligns to start and mCatalogItemContainer gets the background.
                        // A last tab ending at 900px centres the strip and puts the background on
                        // the title container only.
                        if (arrayList_positionDatas[arrayList_positionDatas.size - 1].mRight > width) {
                            layoutParams.gravity = Gravity.START
                            nav.mCatalogItemContainer?.setBackground(drawableBackground)
                        } else {
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                            nav.commonNavigator?.getTitleContainer()
                                ?.setBackground(drawableBackground)
                        }
                        viewGroup.requestLayout()
                        // The divider is hidden in both branches.
                        nav.setTableBottomDivideVisible(false)
                    }
                    // Removing the listener makes the hook run once, and returning true lets the
                    // current frame draw.
                    nav.commonNavigator?.getTitleContainer()?.getViewTreeObserver()
                        ?.removeOnPreDrawListener(this)
                    return true
                }
            })
    }

}
