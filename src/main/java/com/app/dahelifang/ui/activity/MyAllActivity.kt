/*
 * Shows a tabbed "my" list screen whose pages and tab titles depend on the integer "model" passed
 * in the launching intent. The companion's startActivity packs the title and model into the
 * intent, and init reads them back, fills the fragment list, then attaches the adapter and picks
 * the starting page. addIndicator is shared tab-strip setup: it builds a MagicIndicator navigator
 * over a title list, spaces the tabs with a divider, centers them, and re-aligns them to the start
 * after the first layout pass if they overflow the screen.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.app.dahelifang.adapter.FragmentAdapter
import com.app.dahelifang.ui.fragment.MyUserDataFragment
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityMyAllBinding

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class MyAllActivity : BaseActivity<ActivityMyAllBinding>() {
    companion object Start{
        /**
         * Both extras are read back in init, which dereferences "title" with !!, so every launch
         * needs a non-null title.
         */
        fun startActivity(context: Context,title:String,model:Int){
            context.startActivity(Intent(context,MyAllActivity::class.java).apply {
                putExtra("title",title)
                putExtra("model",model)
            })
        }

        /**
         * selectSize and notSelect are dimension resource ids for the selected and unselected
         * title text sizes, width is the gap between tabs, and lineWidth is the underline length;
         * all are resolved through context.resources.
         */
        fun addIndicator(list: MutableList<String>, context: Context, viewPage:ViewPager, navigateTab:MagicIndicator,selectSize:Int,notSelect:Int,
                         isBold:Boolean = false,width:Int = R.dimen.dimen54,lineWidth:Int = R.dimen.dimen54){
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isSkimOver = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The list is read on each call rather than copied, so it sets both the tab
                    // count and the title text.
                    return list.size
                }

                override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.setSelectedColor(Color.BLACK)
                    colorTransitionPagerTitleView.setNormalColor(0xff999999.toInt())
                    colorTransitionPagerTitleView.text = list[i]
                    colorTransitionPagerTitleView.setBold(isBold)
                    colorTransitionPagerTitleView.setOriginTextSize(context.resources.getDimension(notSelect),context.resources.getDimension(selectSize))
                    // A tab click jumps the pager with smooth scrolling; ViewPagerHelper.bind
                    // below carries pager swipes back to the indicator.
                    colorTransitionPagerTitleView.setOnClickListener { viewPage.setCurrentItem(i, true) }
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // In MODE_EXACTLY the underline uses lineWidth as given rather than the title
                    // text width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = context.resources.getDimension(R.dimen.dimen3)
                    indicator.lineWidth = context.resources.getDimension(lineWidth)
                    indicator.roundRadius = context.resources.getDimension(R.dimen.dimen2)
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(Color.BLACK)
                    return indicator
                }

            }
            navigateTab.navigator = commonNavigator
            val titleContainer=commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val dp = context.resources.getDimensionPixelOffset(width)
            // A blank bitmap that is width pixels wide and 1 pixel high, shown as a middle
            // divider, only adds equal spacing between neighbouring tabs.
            val divider: Drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(dp, 1, Bitmap.Config.ALPHA_8))
            titleContainer.dividerDrawable = divider
            val parent=titleContainer.parent as FrameLayout
            val layoutParams=parent.layoutParams as FrameLayout.LayoutParams
            // The strip starts centered; the pre-draw check below may change this to START.
            layoutParams.gravity= Gravity.CENTER_HORIZONTAL

            // Once laid out, align tabs to the start if they are wider than the screen
            titleContainer.viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    // The tab positions are read through reflection from the navigator's private
                    // list, since the pixel right edge of the last tab gives the total content
                    // width.
                    val field=CommonNavigator::class.java.getDeclaredField("mPositionDataList")
                    field.isAccessible=true
                    val mPositionDataList = field.get(commonNavigator) as List<PositionData>

                    val context =commonNavigator.context
                    val screenWidth =context.resources.displayMetrics.widthPixels
                    // An empty list yields 0, which never exceeds the screen width, so zero tabs
                    // stay centered.
                    val contentWidth =if(mPositionDataList.isNotEmpty())mPositionDataList.last().mRight else 0

                    // Example: four tabs whose last right edge is 1200 px on a 1080 px wide screen
                    // switch to START so that the first tab is not cut off; at 900 px they stay
                    // centered.
                    if (contentWidth > screenWidth) {
                        val parent = titleContainer.parent as FrameLayout
                        val layoutParams = parent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.START
                        parent.requestLayout()
                    }
                    // The listener removes itself on the first pass, so the check runs only once;
                    // returning true lets that frame draw.
                    titleContainer.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
            ViewPagerHelper.bind(navigateTab, viewPage)
        }
    }

    /**
     * Holds the "model" extra and selects the page set in init and the starting tab after it.
     */
    private var activityModel:Int=0
    private val fragments = mutableListOf<Fragment>()
    private var title = ""
    /**
     * Built over the fragments list while it is still empty; init fills the list before the
     * adapter is attached to the pager.
     */
    private val adapter = FragmentAdapter(fragments, supportFragmentManager)
    override fun getLayoutId(): Int = R.layout.activity_my_all

    override fun init() {
        activityModel = intent.getIntExtra("model",0)
        title = intent.getStringExtra("title")!!
        mBinding.toolBar.publicToolBarTitle.text=title

        // Models 1, 2 and 8 share the same four-page layout and differ only in the starting tab; 5
        // gets two pages; any other value gets one page with the tab strip hidden.
        when (activityModel) {
            2, 1,8-> {
                run {
                    mBinding.navigateTab.visibility = View.VISIBLE
                    mBinding.navigateTabLine.visibility = View.VISIBLE
                    // Title order must match the order fragments are added below: the followed users,
                    // questions and topics, then the subscribe list.
                    addIndicator(mutableListOf("用户","问题","话题","顶端号"),this,mBinding.myAllViewPage,mBinding.navigateTab,R.dimen.dimen16,R.dimen.dimen16,width = R.dimen.dimen30)
                    fragments.add(MyUserDataFragment(MyUserDataFragment.MODEL_MY_ATTENTION))
                    fragments.add(MyUserDataFragment(MyUserDataFragment.MODEL_MY_FOLLOW_QUESTION))
                    fragments.add(MyUserDataFragment(MyUserDataFragment.MODEL_MY_TOPIC))

                    try {
                        // The page is created from a class name; if that fails, the exception is
                        // printed and no page is added, so the pager has fewer pages than there
                        // are tab titles.
                        val subscribeListFragment = Fragment.instantiate(this,
                                "com.lanmelor.fragment.SubscribeListFragment")
                        fragments.add(subscribeListFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            5 ->{
                mBinding.navigateTab.visibility = View.VISIBLE
                mBinding.navigateTabLine.visibility = View.VISIBLE
                //回答 资讯
                addIndicator(mutableListOf("回答","资讯"),this,mBinding.myAllViewPage,mBinding.navigateTab,R.dimen.dimen16,R.dimen.dimen16,true,R.dimen.dimen62,R.dimen.dimen36)
                fragments.add(MyUserDataFragment(MyUserDataFragment.MODEL_MY_COLLECT))
                try {
                    val fragment: Fragment = Fragment.instantiate(this,
                            "com.fenralia.app.appfactory.fragment.collection.CollectionListFragment")
                    fragments.add(fragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                mBinding.navigateTab.visibility = View.GONE
                // Here the model value itself is handed to MyUserDataFragment as its mode.
                fragments.add(MyUserDataFragment(activityModel))
            }
        }
        mBinding.myAllViewPage.adapter = adapter
        // A limit equal to the page count keeps every page alive while the user swipes between
        // tabs.
        mBinding.myAllViewPage.offscreenPageLimit = fragments.size
        // The indicator is given the start index directly as well as the pager: model 1 opens on
        // index 2, model 8 on 0, model 2 on 1; other models keep the pager default.
        if (activityModel==1){
            mBinding.navigateTab.onPageSelected(2)
            mBinding.myAllViewPage.currentItem = 2
        }else if (activityModel==8){
            mBinding.navigateTab.onPageSelected(0)
            mBinding.myAllViewPage.currentItem=0
        }else if (activityModel==2){
            mBinding.navigateTab.onPageSelected(1)
            mBinding.myAllViewPage.currentItem=1
        }
    }
}
