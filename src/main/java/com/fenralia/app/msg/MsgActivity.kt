/*
 * Builds a message screen with one or two swipeable tabs. The private-message tab appears only
 * when the server config enables attention_im and the TXImManager session is logged in. The
 * notification tab is always present. The fragment list and the title array are chosen from that
 * same condition, so the ViewPager adapter and the MagicIndicator navigator stay the same length.
 * The navigator draws colored titles and a line indicator, is bound to the pager, and can open on
 * the second page when the launching intent asks for it.
 */
package com.fenralia.app.msg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.util.setTextViewFont
import com.fenralia.im.sdk.TXImManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MsgActivity : BaseBackActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.usmsgactivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("我的消息")
        val context: Context = this
        val localConfig: AppFactoryGlobalConfig.ServerAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(context)
        val otherFunction = localConfig.otherFunction
        // attention_im must equal exactly 1, and a null otherFunction disables the private-message
        // tab.
        val im: Boolean = (otherFunction != null && otherFunction.attention_im == 1)
        val fragments = java.util.ArrayList<Fragment>()

        // For example, if im is true and the user is logged in, fragments are [MyImMsgFragment,
        // NewMsgFragment] and titles are [私信, 通知]. In any other case there is one fragment and the
        // single title 通知, so index 0 is the notification tab.
        if (im && TXImManager.getInstance().isLogin()) {
            fragments.add(MyImMsgFragment(false))
        }
        fragments.add(NewMsgFragment())
        var titles = arrayOf("私信", "通知")
        if (!im || !TXImManager.getInstance().isLogin()) {
            titles = arrayOf("通知")
        }

        // Pages come straight from the local list by position, and getPageTitle indexes titles,
        // which relies on titles having the same size as fragments.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        val pager = findViewById<ViewPager>(R.id.viewpager)
        pager.setAdapter(adapter)

        val navigator = CommonNavigator(context)
        navigator.setSkimOver(true)

        // getCount uses titles.size, so the number of tabs drawn matches the pager only while both
        // lists are built from the same condition.
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.setTextViewFont()
                titleView.setPadding(context!!.resources.getDimensionPixelOffset(R.dimen.dimen3), 0, resources?.getDimensionPixelOffset(R.dimen.dimen3)!!, 0)

                // Unselected titles use a fixed grey. The selected color is the server mainColor,
                // or, when that is -1, the content_show_top_color string parsed by
                // Color.parseColor, which throws IllegalArgumentException for an invalid color
                // string.
                var normalColor = 0xFF999999.toInt()
                val lc = AppFactoryGlobalConfig.getAppServerConfigInfo(context)
                var text_main_color = lc.mainColor
                if (text_main_color == -1) {
                    text_main_color = Color.parseColor(
                        AppFactoryGlobalConfig.getAppServerConfigInfo(context).content_show_top_color)
                }


                titleView!!.setNormalColor(normalColor)
                titleView!!.setSelectedColor(text_main_color)
                titleView!!.text = titles.get(index)
                titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, context!!.resources?.getDimension(R.dimen.dimen16)!!)
                // Tapping a title moves the pager to that title's index.
                titleView!!.setOnClickListener { findViewById<ViewPager>(R.id.viewpager).currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val titleView = LinePagerIndicator(context)
                // MODE_MATCH_EDGE sizes the line from each title view's edges, and the two
                // interpolators set how the line's ends move while swiping.
                titleView.setMode(LinePagerIndicator.MODE_MATCH_EDGE)
                titleView.setLineHeight(context!!.resources?.getDimensionPixelOffset(R.dimen.dimen1)!!.toFloat())
                titleView.setLineWidth(context!!.resources?.getDimensionPixelOffset(R.dimen.dimen44)!!.toFloat())
                titleView.setStartInterpolator(AccelerateInterpolator())
                titleView.setEndInterpolator(DecelerateInterpolator(2.0f))

                // This uses the same fallback as the titles, but the -1 case reads
                // navigate_show_selected_color, so the line and the selected title can differ in
                // color when mainColor is unset.
                val lc = AppFactoryGlobalConfig.getAppServerConfigInfo(context!!)
                var text_main_color = lc.mainColor
                if (text_main_color == -1) {
                    text_main_color = Color.parseColor(
                        AppFactoryGlobalConfig.getAppServerConfigInfo(context).navigate_show_selected_color)
                }
                titleView.setColors(text_main_color)
                return titleView
            }

        })

        val tableLayout = findViewById<MagicIndicator>(R.id.tableLayout)
        tableLayout.setNavigator(navigator)
        // The title container is read only after setNavigator has attached the navigator and built
        // its views.
        val titleContainer = navigator.getTitleContainer() as LinearLayout
        // SHOW_DIVIDER_MIDDLE draws the divider only between titles, so a lone 通知 tab gets no
        // spacing.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Transparent bitmap used as spacing between the titles
        val dividerDrawable =
                Bitmap.createBitmap(resources.getDimensionPixelOffset(R.dimen.dimen40), 1, Bitmap.Config.ALPHA_8).toDrawable(resources)
        titleContainer.dividerDrawable = dividerDrawable
        // The title container's parent frame is centered horizontally, which keeps narrow tabs in
        // the middle of the bar, and requestLayout applies the changed gravity.
        val layout = titleContainer.parent as FrameLayout
        val params = layout.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        layout.requestLayout()
        // Binding forwards the pager's scroll and selection events to the indicator, so the title
        // colors and the line follow swipes.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.tableLayout), findViewById<ViewPager>(R.id.viewpager))

        // showNote asks for page index 1, which is the notification tab when both tabs exist.
        if (intent.getBooleanExtra("showNote", false)) {
            findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, true)
        }
    }
    override fun whenOfflineFinishPage(): Boolean {
        return true
    }
}
