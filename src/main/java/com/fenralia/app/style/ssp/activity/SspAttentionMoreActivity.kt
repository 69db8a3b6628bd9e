/*
 * Builds a swipeable pager with a tab strip: a fixed follow page first, then one account list per
 * author tag fetched from the server. onCreate checks login, adds the follow page, then requests
 * the tag list. Only when that callback arrives are the adapter, the tab navigator and the page
 * listener created, and all of them read the same titles and fragments lists. The initDone flag
 * records that this setup finished, and onResume uses it to move a logged-out user off the first
 * page.
 */
package com.fenralia.app.style.ssp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.fenralia.app.fbnavsk.LinePagerIndicatorX
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.newsmodule.R
import com.fenralia.app.style.ssp.fragment.SspAttentionAccountList
import com.fenralia.app.style.ssp.fragment.UserFollowFragment
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.util.setTextViewFont
import com.lanmelor.activity.SubscribeMoreActivity
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.interfaces.IGetSubscribeNumberTypeCallback
import com.lanmelor.model.attentionlist.PublicNumberType

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SspAttentionMoreActivity : BaseBackActivity() {

    var navigateTab: MagicIndicator? = null
    private lateinit var tabViewPagerAdapter: TabViewPagerAdapter
    /**
     * Parallel to fragments: titles[i] labels fragments[i], and index 0 is always the follow page.
     * The adapter and the navigator hold these same list objects and read them on each call, so
     * tags appended in the callback show up without copying.
     */
    private var titles = mutableListOf<String>()
    private var fragments = mutableListOf<Fragment>()
    /**
     * Set only at the end of a successful tag callback. After an error it stays false, so onResume
     * never touches the pager, which then has no adapter.
     */
    private var  initDone = false
    override fun getLayoutResID(): Int {
       return R.layout.ssp_attention_more
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user gets the login flow. Otherwise the activity's own intent is retargeted
        // to SubscribeMoreActivity with a title extra and started again.
        if (!UserInfo.isLogin(this)) {
            LoginUtils.invokeLogin(this)
            finish()
        } else {
            intent.setClass(this, SubscribeMoreActivity::class.java)
            intent.putExtra("title", "全部顶端号")
            startActivity(intent)
            finish()
        }

        titles.add("关注")

        navigateTab = mRootView.findViewById(R.id.navigateTab)
        val mFragmentAttention = UserFollowFragment()
        fragments.add(mFragmentAttention)
        //获取自媒体类型
        LanmeLorDetailController().getPublicNumberType(UserInfo.getUserInfo(this).cmsAccessToken,
            UserInfo.getUserInfo(this).userid, object : IGetSubscribeNumberTypeCallback {
                override fun updateNumberType(commonResult: PublicNumberType?) {
                    val subscribeList: MutableList<PublicNumberType.Data.SubscribeItem> =
                        commonResult!!.data.meta
                    // A null result throws at the !! above before any tag is added. Each item
                    // appends one title and one SspAttentionAccountList with its tag id, keeping
                    // both lists the same length.
                    for (item in subscribeList) {
                        titles.add(item.authorTagName)
                        val fragment = SspAttentionAccountList()
                        fragment.setTagId(item.authorTagId)
                        fragments.add(fragment)
                    }
                    tabViewPagerAdapter = TabViewPagerAdapter(
                        titles,
                        fragments,
                        supportFragmentManager,
                        this@SspAttentionMoreActivity
                    )

                    findViewById<ViewPager>(R.id.viewPager).adapter = tabViewPagerAdapter
                    // The adapter is created only after every tag fragment is in the list, so its
                    // first getCount already sees the full length.
                    tabViewPagerAdapter.notifyDataSetChanged()
                    val navigator = CommonNavigator(this@SspAttentionMoreActivity)
                    navigator.isSkimOver = true
                    navigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return titles.size
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            // A fixed-width underline whose height, width and corner radius come
                            // from dimension resources. It speeds up toward the target tab and
                            // slows down as it arrives there.
                            val pagerIndicator = LinePagerIndicatorX(context)
                            pagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                            pagerIndicator.lineHeight =
                                context.resources.getDimension(R.dimen.dimen3)
                            pagerIndicator.lineWidth =
                                context.resources.getDimension(R.dimen.dimen36)
                            pagerIndicator.roundRadius =
                                context.resources.getDimension(R.dimen.dime_1_5dp)
                            pagerIndicator.startInterpolator = AccelerateInterpolator()
                            pagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                            pagerIndicator.setColors(Color.BLACK)
                            return pagerIndicator
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                            simplePagerTitleView.selectedColor = Color.BLACK
                            // The literal is a Long because it exceeds Int.MAX_VALUE, and toInt()
                            // keeps its bits as an ARGB colour int: alpha 0x80 with zero RGB,
                            // which is half-transparent black for unselected titles.
                            simplePagerTitleView.normalColor = 0x80000000.toInt()
                            simplePagerTitleView.setTextViewFont()
                            simplePagerTitleView.text = titles[index]
                            // The two sizes are the unselected and selected text sizes that the
                            // title view scales between.
                            simplePagerTitleView.setOriginTextSize(
                                resources.getDimension(R.dimen.dimen14),
                                resources.getDimension(
                                    R.dimen.dimen16
                                )
                            )
                            simplePagerTitleView.isBold = true
                            // Tapping a title scrolls the pager to the same index with animation,
                            // so tab i and page i must stay aligned.
                            simplePagerTitleView.setOnClickListener {
                                if (findViewById<ViewPager>(R.id.viewPager) != null) {
                                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                                        index,
                                        true
                                    )
                                }
                            }
                            return simplePagerTitleView
                        }
                    }
                    navigateTab?.navigator = navigator
                    // The indicator is not bound to the pager by itself. These three methods pass
                    // every scroll, selection and state event on to it, so the underline follows
                    // swipes.
                    findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            navigateTab?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            // Selecting the follow page while logged out starts login with request
                            // code 119. The tag pages stay open to guests.
                            if (!UserInfo.isLogin(this@SspAttentionMoreActivity) && position == 0) {
                                LoginUtils.invokeLogin(this@SspAttentionMoreActivity,
                                    Intent(), 119)
                            }
                            navigateTab?.onPageSelected(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            navigateTab?.onPageScrollStateChanged(state)
                        }

                    })
                    // With titles ["关注", tagA, tagB] and no login, the pager opens on index 1,
                    // tagA, instead of the follow page.
                    if (titles.size > 0 && !UserInfo.isLogin(this@SspAttentionMoreActivity)) {
                        findViewById<ViewPager>(R.id.viewPager).currentItem = 1
                    }
                    initDone = true
                }

                // On failure nothing is built, so the tab strip stays empty and initDone stays
                // false.
                override fun updateNumberTypeError() {

                }
            })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
        finish()
    }

    }

    override fun onResume() {
        super.onResume()
        // Before the callback finishes, the pager has no pages, so there is nothing to adjust.
        if(!initDone)
            return
        // This runs, for example, after returning from a login started on page 0 that did not
        // succeed, and moves the user back to the first tag page.
        if (!UserInfo.isLogin(this@SspAttentionMoreActivity) && titles.size > 0&&findViewById<ViewPager>(R.id.viewPager).currentItem==0) {
            findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        }
    }

    /**
     * The adapter serves fragments from the shared list by position, so each page keeps one
     * fragment instance for the activity's lifetime.
     */
    class TabViewPagerAdapter(
        private var titles: MutableList<String>,
        private var fragments: MutableList<Fragment>,
        fm: FragmentManager,
        private val context: Context
    ) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * The override leaves out the base class call, so a page that scrolls out of range is not
         * removed and its fragment keeps its view.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Pages are not destroyed.
        }

        fun getTabView(index: Int): View {
            // requireView throws IllegalStateException when the fragment at that index has no view
            // yet.
            return fragments[index].requireView()
        }

    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent is started without extras, so the screen always starts from the login
            // check in onCreate.
            val intent = Intent(context, SspAttentionMoreActivity::class.java)
            context.startActivity(intent)
        }
    }
}
