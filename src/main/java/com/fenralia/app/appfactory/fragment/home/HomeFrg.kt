/*
 * Builds the home screen: a row of tab titles from a string array, a ViewPager2 of child
 * fragments, and a header with search, user-centre and new-message entries. addIndicator builds
 * the title row and binds it to the pager, and addFragment creates the pages lazily from class
 * names. Both index the shared fragmentList by page position so taps and page changes reach the
 * right child. On every resume, getNotification fetches replies newer than the time stored under
 * "addTimeInHome", and setdata fills the message badge with one or two avatars and a count.
 */
package com.fenralia.app.appfactory.fragment.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.priromex.R
import com.alibaba.fastjson.JSON
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.ui.fragment.BaseFragment
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.Util
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.appfactory.activity.UserCeneterHomeActivity
import com.fenralia.app.appfactory.activity.search.SearchActivity
import com.fenralia.app.appfactory.model.NewMessageBean
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.fbnavsk.LinePagerIndicatorX
import com.fenralia.app.model.fragment.INaviateState
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.msg.QuestionReplyActivity
import com.fenralia.app.nav2.utils.DateUtils
import com.fenralia.app.newsmodule.fragment.ImportantNewsFragment
import com.fenralia.app.reslib.enums.Navigate
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.NotificationBody
import com.fenralia.app.style.ssp.utils.bindMagicIndicator
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.setTextViewFont
import com.fenralia.datacollect.cache.SharedPreferencesCache
import com.project.dahe.databinding.FrgHomeBinding
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import org.json.JSONArray

class HomeFrg : BaseFragment<FrgHomeBinding>() {

    var navigateTab: MagicIndicator? = null
    var preferencesCache: SharedPreferencesCache? = null
    /**
     * Holds one null placeholder per fragment class name. Only its size is read, as the adapter's
     * item count and the off-screen page limit.
     */
    var list = ArrayList<Fragment?>()

    /**
     * Fragments created by the pager, stored at their page position. Gaps are filled with blank
     * Fragment() objects until the real page is created.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * The pending notification request. It is disposed before a new one starts and when the view
     * is destroyed.
     */
    private var notificationDisposable: Disposable? = null

    override fun init() {
        navigateTab = mBinding.navigateTab
        //状态栏空间调整
        mBinding.homeBg.setPaddingRelative(0, ViewUtils.getStatusBarHeight(resources), 0, 0)
        // Must be set before any click or resume reads "addTimeInHome" through it.
        preferencesCache = SharedPreferencesCache(requireContext())
        //指示器
        val navigates = ArrayList<Navigate>()
        // Each title fills both name and sname. Its array index pairs it with the fragment class
        // at the same index in dahe_app_nav_fragments.
        val navigateName = resources.getStringArray(R.array.dahe_app_nav_names)
        for (name in navigateName) {
            val item = Navigate()
            item.sname = name
            item.name = name
            navigates.add(item)
        }
        addIndicator(navigates)
        //添加fragment
        addFragment()

        //搜索
        mBinding.searchIcon.setOnClickListener {
            startActivity(Intent().apply { setClass(requireContext(), SearchActivity::class.java) })
        }

        //消息
        mBinding.layoutNewMessage.setOnClickListener {
            // Opening the replies screen stores the current time as the new baseline, so the next
            // getNotification only counts messages after this visit. The badge is hidden at once,
            // without waiting for a refetch.
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                preferencesCache?.cacheString("addTimeInHome",DateUtils.getDate2Second())
                var intent = Intent(requireContext(), QuestionReplyActivity::class.java)
                intent.putExtra("title", "回答与评论")
                startActivity(intent)
                mBinding.layoutMessage.visibility = View.GONE
            }

        }

        //个人中心
        mBinding.userIcon.setOnClickListener {
            startActivity(Intent(requireContext(),UserCeneterHomeActivity::class.java))
        }
    }


    private fun addIndicator(list: List<Navigate>) {
        val commonNavigator = CommonNavigator(requireContext())
        // Sets skimOver on the navigator before its adapter is attached.
        commonNavigator.skimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = list.size
            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicatorX(context)
                // Draws the underline 8dp below its default position. In wrap-content mode its
                // width follows the title text.
                linePagerIndicator.yOffset = Util.dip2px(8f).toFloat()
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.lineHeight = context!!.resources.getDimension(R.dimen.dimen4)
                linePagerIndicator.lineWidth = context!!.resources.getDimension(R.dimen.dimen44)
                linePagerIndicator.roundRadius = context!!.resources.getDimension(R.dimen.dimen2)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(Color.parseColor("#ffaa00"))
                return linePagerIndicator
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.setSelectedColor(Color.BLACK)
                // Black is 0xFF000000, and masking with 0x80000000 leaves 0x80000000. Unselected
                // titles are therefore black at about half opacity.
                scaleTransitionPagerTitleView.setNormalColor(Color.BLACK and -0x80000000.toInt())
                scaleTransitionPagerTitleView.setTextViewFont()
                scaleTransitionPagerTitleView.text = list[index].name

                // Title text scales between the dimen17 and dimen19 sizes as selection changes.
                scaleTransitionPagerTitleView.setOriginTextSize(
                    resources.getDimension(R.dimen.dimen17),
                    resources.getDimension(R.dimen.dimen19)
                )
                scaleTransitionPagerTitleView.setBold(true)

                // Tapping a title switches the page with animation. If that page's fragment
                // already exists and is a BaseFragment, it is also scrolled to top. getOrNull
                // yields null for pages not created yet, so nothing happens for them.
                scaleTransitionPagerTitleView.setOnClickListener {
                    mBinding.viewpager?.apply {
                        setCurrentItem(index, true)
                    }
                    val fragment = fragmentList.getOrNull(index)
                    try {
                        if (fragment is BaseFragment<*>) {
                            fragment.toTop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return scaleTransitionPagerTitleView
            }
        }
        navigateTab?.navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        // Middle dividers put gaps between titles, not around them.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val padding = resources.getDimensionPixelOffset(R.dimen.dimen24)
        // A 1-pixel-high, transparent ALPHA_8 bitmap is as wide as dimen24. As a divider it gives
        // a fixed horizontal gap of that width between titles.
        val bitmap = Bitmap.createBitmap(padding, 1, Bitmap.Config.ALPHA_8)
        val divider = BitmapDrawable(resources, bitmap)
        titleContainer.dividerDrawable = divider
        val frameLayout: FrameLayout = titleContainer.parent as FrameLayout
        val layoutParams = frameLayout.layoutParams as FrameLayout.LayoutParams
        // The title row starts centred. The pre-draw check below may move it to the start edge.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        titleContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            @Throws(NoSuchFieldException::class, IllegalAccessException::class)
            override fun onPreDraw(): Boolean {
                // Reads CommonNavigator's private mPositionDataList by reflection. It holds each
                // title's measured bounds, which are known once layout has run before the first
                // draw.
                val field = CommonNavigator::class.java.getDeclaredField("mPositionDataList")
                field.isAccessible = true
                val mPositionDataList = field[commonNavigator] as List<PositionData?>
                val context: Context = commonNavigator.context
                val resources = context.resources
                val displayMetrics = resources.displayMetrics
                val dm: DisplayMetrics = displayMetrics
                val width = dm.widthPixels
                if (!mPositionDataList.isEmpty()) {
                    val lastPositionData = mPositionDataList[mPositionDataList.size - 1]
                    // If the last title's right edge passes the screen width, the row does not
                    // fit. Start gravity then makes it begin at the left edge so it can scroll,
                    // instead of being cut on both sides. For example, a last title ending at
                    // 1150px on a 1080px-wide screen switches to START.
                    if (lastPositionData!!.mRight > width) {
                        val parent: FrameLayout = titleContainer.parent as FrameLayout
                        val layoutParams = parent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.START
                        parent.requestLayout()
                    }
                }
                // Removing itself means the fit check runs only on the first draw. Later width
                // changes keep the gravity chosen then.
                titleContainer.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        // Links pager scrolling and selection to the indicator so the underline and title scale
        // follow swipes.
        mBinding.viewpager?.bindMagicIndicator(navigateTab!!)

        //切换tab时上报一次数据
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Reports a tab switch with the title at the selected position. Here list is this
                // method's Navigate parameter, not the fragment field.
                AppFacRoute.addAnswerCollect("cut","","cut",list[position].name,0,"CL001")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })

    }

    private fun addFragment() {
        list.clear()
        val navigates = resources.getStringArray(R.array.dahe_app_nav_fragments)
        // Only the count matters here. Fragments are made later in createFragment, when the pager
        // asks for them.
        list.addAll(arrayOfNulls<Fragment>(navigates.size).asList())
        mBinding.viewpager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = list.size
            override fun createFragment(position: Int): Fragment {
                // Creates the page from its class name in the string array by reflection.
                val fragment = Fragment.instantiate(requireContext(), navigates[position])
                // The important-news page gets arguments for a single catalog built from its
                // channelId. removeToolBar is set to 1 for it.
                if (fragment is ImportantNewsFragment){
                    var catalogItem = CatalogItem()
                    catalogItem.setCatid(ImportantNewsFragment.channelId)
                    val catalogItems = ArrayList<CatalogItem>()
                    catalogItems.add(catalogItem)
                    var args  = Bundle()
                    args.putParcelable("catalog",catalogItem)
                    args.putString("id",catalogItem.getCatid())
                    args.putParcelableArrayList("catalogs",catalogItems)
                    args.putInt("removeToolBar",1)
                    fragment.arguments = args
                }

                // ViewPager2 asks for the pages in its own order (the shown one first): each is kept at its position,
                // where the title taps and the home tab's double tap look it up.
                while (fragmentList.size <= position) fragmentList.add(Fragment())
                fragmentList[position] = fragment
                return fragment
            }
        }
        // Keeps every page within the off-screen limit. Once created, pages stay alive and their
        // entries in fragmentList stay usable.
        mBinding.viewpager?.offscreenPageLimit = list.size
        // Opens on the second page (index 1) without animation rather than on the first.
        mBinding.viewpager.setCurrentItem(1,false)
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val lastFrg = fragmentList.getOrNull(position)
                // Notifies a child that implements INaviateState each time its page becomes
                // selected. Pages not yet created are skipped because getOrNull returns null.
                if (lastFrg is INaviateState) {
                    (lastFrg as INaviateState).choosed()
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.frg_home
    override fun onResume() {
        super.onResume()
        // Refreshes the message badge each time the fragment comes back to the foreground, for
        // example after the replies screen closes.
        getNotification()
    }

    override fun onDestroyView() {
        // Disposing before the view goes away stops a late response from touching mBinding after
        // the binding's views are gone.
        notificationDisposable?.dispose()
        notificationDisposable = null
        super.onDestroyView()
    }

    /**
     * Logged-out users just get the badge hidden. For logged-in users, the stored time is sent
     * with the user id, and a state of 200 with a data array updates the badge. Failures only log.
     * Exceptions in building the request, such as a non-numeric userid in toInt, are caught below.
     */
    fun getNotification() {
        try {
            val userInfo = UserInfo.getUserInfo(requireContext())
            if (!userInfo.isLogin){
                mBinding.layoutMessage.visibility = View.GONE
                return
            }
            var addTime = preferencesCache?.getString("addTimeInHome")
            // On the first run there is no stored time, so the current time is saved and sent.
            // This first request then only counts messages from now on.
            if (TextUtils.isEmpty(addTime)){
                addTime = DateUtils.getDate2Second()
                preferencesCache?.cacheString("addTimeInHome",addTime)
            }
            val param = NotificationBody()
            param.actionUserId = userInfo.userid.toInt()
            param.addTime = addTime!!
            // Disposing the previous request keeps a single subscription active across repeated
            // resumes.
            notificationDisposable?.dispose()
            notificationDisposable = DahelifangApi.daheApi.getNotification(param)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(Consumer {
                    Log.w("TAG","$it")
                    if (it.optInt("state")==200){
                        var data = it.optJSONArray("data")
                        if (data!=null)setdata(data)
                    }
                },Consumer{
                    Log.w("TAG","$it")
                })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Parses the array into NewMessageBean items and chooses the layout by count. With 0 the badge
     * hides. With 1 only the first avatar shows and the second image is hidden. With 2 or more the
     * first two avatars show. Each avatar falls back to the default head drawable.
     */
    private fun setdata(data: JSONArray) {
        var list = JSON.parseArray(data.toString(), NewMessageBean::class.java) as ArrayList<NewMessageBean>
        when(list.size){
            0 -> mBinding.layoutMessage.visibility = View.GONE
            1 -> {
                mBinding.layoutMessage.visibility = View.VISIBLE
                GlideUtils.loadUrl(
                    list[0].userPic,
                    mBinding.imgOne, null,
                    resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
                mBinding.imgTwo.visibility = View.GONE
            }
            2 ->{
                mBinding.layoutMessage.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                GlideUtils.loadUrl(
                    list[0].userPic,
                    mBinding.imgOne, null,
                    resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
                GlideUtils.loadUrl(
                    list[1].userPic,
                    mBinding.imgTwo, null,
                    resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
            }
            else -> {
                mBinding.layoutMessage.visibility = View.VISIBLE
                mBinding.imgTwo.visibility = View.VISIBLE
                GlideUtils.loadUrl(
                    list[0].userPic,
                    mBinding.imgOne, null,
                    resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
                GlideUtils.loadUrl(
                    list[1].userPic,
                    mBinding.imgTwo, null,
                    resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
            }
        }
        // The count text comes from the first item's messageNum, not from the list size. For
        // example, messageNum 5 shows "5条新消息".
        if (list.size!=0){
            mBinding.textMessageCount.text = list[0].messageNum.toString()+"条新消息"
        }


    }


}
