/*
 * Shows a user's home page: a header with name, avatar, brief, fan counts and a gender icon, a
 * follow/unfollow toggle, a chat entry, and three paged lists of that user's content under a tab
 * strip. The target id arrives in the "id" extra. init wires the listeners and decides from
 * AppConfig.userInfo whether the page belongs to the viewer, then calls loadUserInfo. Its network
 * callback fills the header, stores the response in data, builds the three fragments and only then
 * calls addIndicator to build the tabs. Until that callback runs, data is null, and the follow
 * buttons and onActivityResult later change the same views it set.
 */
package com.app.dahelifang.ui.activity

import android.annotation.SuppressLint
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
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.FragmentAdapter
import com.app.dahelifang.bean.UserHomeBean
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.fragment.MyUserDataFragment
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityUserHomeBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class UserHomeActivityOld : BaseActivity<ActivityUserHomeBinding>() {
    companion object Start {
        /**
         * If the id contains a dot, everything from the first dot onward is cut, so "123.0"
         * becomes "123" and "1.2.3" becomes "1". The result goes into the "id" extra and the
         * launch uses the transition bundle from Util.getAnim. Any exception, including a failed
         * launch, is only printed.
         */
        fun startActivity(context: Context, id: String) {
            try {
                var newId: String = id
                if (newId.lastIndexOf(".") != -1) {
                    newId = newId.substring(0, newId.indexOf("."))
                }
                val data = Intent(context, UserHomeActivity::class.java)
                data.putExtra("id", newId)
                ActivityCompat.startActivity(context, data, Util.getAnim(context).toBundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_home
    }

    /**
     * Set only by a successful loadUserInfo response. It stays null before that and when the
     * request or parse fails.
     */
    private var data: UserHomeBean? = null
    /**
     * Fallback avatar, used both when the profile loads and when onActivityResult redraws the
     * header.
     */
    private var defImage: Drawable? = null
    /**
     * True only when a logged-in user opens their own page. It is set once in init before
     * loadUserInfo, whose callback reads it.
     */
    private var isLocalUser = false
    override fun init() {
        defImage = getDrawable(R.mipmap.user_home_default_image)
        Util.setStatusBarTransparent(this)
        mBinding.userHomeBack.setOnClickListener { finish() }
        mBinding.userHomeEdit.setOnClickListener { AppFacRoute.toUserEdit(this@UserHomeActivityOld) }
        // Util.clickBef gates both follow buttons, and a false result drops the tap. attUser's
        // callbacks swap which of the two buttons is visible.
        mBinding.itemUserFollowBtn.setOnClickListener {
            if (!Util.clickBef(it)) return@setOnClickListener
            attUser(true)
        }
        mBinding.userHomeAttentionBtn.setOnClickListener {
            if (!Util.clickBef(it)) return@setOnClickListener
            attUser(false)
        }
        // A logged-out viewer is sent to login. Otherwise chat opens with data's messageUserId and
        // userName, which are both null if the profile has not loaded yet.
        mBinding.itemUserChat.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                val userInfo = AppConfig.userInfo
                if (userInfo == null || !userInfo.isLogin) {
                    AppConfig.toLogin(this@UserHomeActivityOld, "")
                } else {
                    AppFacRoute.openChatInfo(this@UserHomeActivityOld, data?.messageUserId, data?.userName)
                }
            }
        })
        val userId = intent.getStringExtra("id")
        val userInfo = AppConfig.userInfo
        // The logged-in userid and the extra are compared as strings, so they must match exactly.
        // This is why the dot trimming in startActivity matters.
        isLocalUser = userInfo != null && userInfo.isLogin && userInfo.userid == userId
        if (isLocalUser) {
            mBinding.userHomeEdit.visibility = View.VISIBLE
        } else {
            mBinding.userHomeEdit.visibility = View.GONE
            // Other users' pages hide the edit button and myAttentionOut. The chat and follow
            // buttons are revealed later by loadUserInfo's callback.
            mBinding.myAttentionOut.visibility = View.GONE
        }
        mBinding.userHomeImage.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                // Nothing opens if this is tapped before loadUserInfo has filled data, or if
                // userPic came back null.
                val pic = data?.userPic ?: return
                ShowImageActivity.startActivity(this@UserHomeActivityOld, pic, "用户头像")
            }
        })
        // Must run after isLocalUser is set, because the response handling depends on it.
        loadUserInfo()
    }

    /**
     * state true follows and false unfollows the user named in the id extra. A logged-out viewer
     * is sent to login and no request is made. Both branches share one body, with the viewer as
     * attentionuid and the target in both attentioneduids and attentioneduid. Both call
     * addAnswerCollect before posting, whatever the outcome.
     */
    private fun attUser(state: Boolean) {
        val ui = AppConfig.userInfo
        if (ui == null || !ui.isLogin) {
            AppConfig.toLogin(this, "")
            return
        }
        val collectListRequest = MyRequestBean()
        collectListRequest.attentionuid = AppConfig.userInfo.userid
        collectListRequest.attentioneduids = intent.getStringExtra("id")
        collectListRequest.attentioneduid = intent.getStringExtra("id")
        val requestBody = Util.createRequestBody(collectListRequest)
        if (state) {
            AppFacRoute.addAnswerCollect(
                "user",
                intent.getStringExtra("id"),
                "follow", "关注", 0, ""
            )
            //关注
            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW)
                .requestBody(requestBody)
                .sendPost(object : CodeSnippet {
                    // A null response counts as failure. Otherwise t is cast to ResponseBean, and
                    // anything but REQUEST_SUCCESS leaves the buttons as they were and only shows
                    // a toast.
                    override fun code(t: Any?) {
                        if (t != null && (t as ResponseBean).state == AppConfig.REQUEST_SUCCESS) {
                            mBinding.itemUserFollowBtn.visibility = View.GONE
                            mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
                        } else {
                            Util.showToast(this@UserHomeActivityOld, "操作失败！")
                        }
                    }
                })
        } else {

            AppFacRoute.addAnswerCollect(
                "user",
                intent.getStringExtra("id"),
                "unfollow", "取消关注", 0, ""
            )
            //取消关注
            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW_CANCEL)
                .requestBody(requestBody)
                .sendPost(object : CodeSnippet {
                    override fun code(t: Any?) {
                        if (t != null && (t as ResponseBean).state == AppConfig.REQUEST_SUCCESS) {
                            mBinding.itemUserFollowBtn.visibility = View.VISIBLE
                            mBinding.userHomeAttentionBtn.visibility = View.GONE
                        } else {
                            Util.showToast(this@UserHomeActivityOld, "操作失败！")
                        }
                    }
                })
        }
    }

    /**
     * Appended on each successful load. loadUserInfo runs once from init, so the list holds three
     * fragments in tab order.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private fun loadUserInfo() {
        val build = MyRequestBean()
        // A logged-out viewer is sent as attentionuid "0", so the profile request still goes out.
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
            build.attentionuid = "0"
        } else {
            build.attentionuid = AppConfig.userInfo.userid
        }
        build.attentioneduid = intent.getStringExtra("id")
        SendHttpRequest.sendPost(AppConfig.POST_USER_INFO, object : CodeSnippet {
            @SuppressLint("NonConstantResourceId")
            override fun code(t: Any?) {
                // Only a non-null response with state REQUEST_SUCCESS and a non-null parsed body
                // reaches the return below. Every other case falls through to bare tab titles,
                // with no pager adapter attached.
                if (t != null) {
                    val r = t as ResponseBean
                    if (r.state != null && r.state == AppConfig.REQUEST_SUCCESS) {
                        val data = Util.getGson().fromJson(r.data, UserHomeBean::class.java)
                        if (data != null) {
                            this@UserHomeActivityOld.data = data
                            mBinding.userHomeName.setText(data.userName)
                            Util.loadImage(
                                data.userPic,
                                mBinding.userHomeImage.context,
                                mBinding.userHomeImage,
                                defImage
                            )
                            mBinding.userHomeBrief.setText(data.userIntroduction)
                            // numMap returns null for a missing key, and Kotlin's toString on null
                            // yields the text "null". So a missing fansNum shows "null", and the
                            // same holds for the counts in the tab titles.
                            mBinding.userHomeBeFollow.text = data.numMap["fansNum"].toString()
                            mBinding.userHomeFollow.text = data.numMap["ufansNum"].toString()
                            val userInfo = AppConfig.userInfo
                            // The introduction is copied into the cached realName only on the
                            // viewer's own page.
                            if (userInfo != null && isLocalUser) {
                                // The introduction is written into the logged-in user's realName
                                // only when the page is the user's own;
                                // onActivityResult later shows realName as the brief.
                                userInfo.realName = data.userIntroduction
                            }
                            // Follow state is shown only on other users' pages. When data.attend
                            // is true the viewer already follows, so the unfollow button shows.
                            if (!isLocalUser) {
                                mBinding.itemUserChat.visibility = View.VISIBLE
                                if (data.attend) {
                                    mBinding.itemUserFollowBtn.visibility = View.GONE
                                    mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
                                } else {
                                    mBinding.itemUserFollowBtn.visibility = View.VISIBLE
                                    mBinding.userHomeAttentionBtn.visibility = View.GONE
                                }
                            }
                            val uid = intent.getStringExtra("id")
                            // The first fragment uses mode 0, the second the question mode and the
                            // third the answer mode. This order must match the three titles passed
                            // to addIndicator.
                            fragmentList.add(
                                MyUserDataFragment(
                                    0,
                                    uid,
                                    data.userName,
                                    data.userPic
                                )
                            )
                            fragmentList.add(
                                MyUserDataFragment(
                                    MyUserDataFragment.MODEL_MY_QUESTION,
                                    uid,
                                    data.userName,
                                    data.userPic
                                )
                            )
                            fragmentList.add(
                                MyUserDataFragment(
                                    MyUserDataFragment.MODEL_MY_ANSWER, uid, data.userName,
                                    data.userPic
                                )
                            )
                            mBinding.homeViewPage.setScrollBarSize(fragmentList.size)
                            mBinding.homeViewPage.adapter =
                                FragmentAdapter(fragmentList, supportFragmentManager)
                            // A limit equal to the page count keeps all three fragments attached
                            // while swiping between tabs.
                            mBinding.homeViewPage.offscreenPageLimit = fragmentList.size

                            // The second and third titles carry counts: a questionNum of 5 appends
                            // " 5" to the second title.
                            addIndicator(
                                mutableListOf(
                                    "动态",
                                    "提问 ${data.numMap["questionNum"].toString()}",
                                    "回答 ${data.numMap["answerNum"].toString()}"
                                )
                            )
                            // Any sex other than 1, including 0 or unset, shows the girl icon
                            // here. onActivityResult, by contrast, changes the icons only for 1 or
                            // 2.
                            if (data.sex == 1) {
                                mBinding.userHomeMan.visibility = View.VISIBLE
                                mBinding.userHomeGirl.visibility = View.GONE
                            } else {
                                mBinding.userHomeGirl.visibility = View.VISIBLE
                                mBinding.userHomeMan.visibility = View.GONE
                            }
                            // Returning here skips the fallback addIndicator call, so the tabs are
                            // built only once per load.
                            return
                        }
                    }
                }
                addIndicator(mutableListOf("动态", "提问", "回答"))
            }
        }, Util.createRequestBody(build))
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 1001 for request 1000 redraws the header, and it reads AppConfig.userInfo
        // rather than asking the server again. Nothing runs if userInfo is null. The brief shows
        // realName, which loadUserInfo set to the introduction on the viewer's own page.
        if (requestCode == 1000 && resultCode == 1001) {
            AppConfig.userInfo?.run {
                //加载用户数据
                mBinding.userHomeName.text = nickname
                Util.loadImage(avatar, this@UserHomeActivityOld, mBinding.userHomeImage, defImage)
                mBinding.userHomeBrief.text = realName
                if (sex == 1) {
                    mBinding.userHomeMan.visibility = View.VISIBLE
                    mBinding.userHomeGirl.visibility = View.GONE
                } else if (sex == 2) {
                    mBinding.userHomeGirl.visibility = View.VISIBLE
                    mBinding.userHomeMan.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the tab strip from list, one title per tab. On the success path its three entries
     * line up with the three fragments. On the failure path they get bare titles and the pager has
     * no adapter.
     */
    private fun addIndicator(list: MutableList<String>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#222222")
                scaleTransitionPagerTitleView.normalColor = 0xFF666666.toInt()
                scaleTransitionPagerTitleView.text = list[index]
                scaleTransitionPagerTitleView.isBold = true
                scaleTransitionPagerTitleView.setOriginTextSize(
                    resources.getDimension(R.dimen.dimen14),
                    resources.getDimension(R.dimen.dimen14)
                )
                // Tapping a title scrolls the pager to the same index with animation.
                scaleTransitionPagerTitleView.setOnClickListener { mBinding.homeViewPage?.setCurrentItem(index, true) }
                return scaleTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = context.resources.getDimension(R.dimen.dimen3)
                indicator.roundRadius = context.resources.getDimension(R.dimen.dimen2)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(-0x1000000)
                return indicator
            }
        }
        mBinding.navigateTab?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // Dividers are drawn only between titles. The blank bitmap, 16dp wide and 1px tall,
        // therefore adds 16dp between neighbours and nothing at either end; three titles get two
        // gaps.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val itemSpacing = Util.dip2px(16f)
        val divider = BitmapDrawable(resources, Bitmap.createBitmap(itemSpacing, 1, Bitmap.Config.ALPHA_8))
        titleContainer.dividerDrawable = divider
        val parent = (titleContainer.parent as FrameLayout)
        val layoutParams = parent.layoutParams as FrameLayout.LayoutParams
        // Starts aligned to start and top. The pre-draw check below may reset this to START alone.
        layoutParams.gravity = Gravity.START or Gravity.TOP
        titleContainer.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Runs on the first pre-draw and then removes itself. It reads the navigator's private
            // mPositionDataList by reflection to get each title's laid-out edges. If the last
            // title's right edge passes the screen width, gravity becomes START alone and layout
            // is requested. An empty list changes nothing. Returning true lets the current draw go
            // ahead.
            override fun onPreDraw(): Boolean {
                val clazz = CommonNavigator::class.java
                val field = clazz.getDeclaredField("mPositionDataList")
                field.isAccessible = true
                val mPositionDataList = field[commonNavigator] as List<PositionData>
                val displayMetrics = commonNavigator.context.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                if (mPositionDataList.size > 0) {
                    val lastPositionData = mPositionDataList.last()
                    if (lastPositionData.mRight > screenWidth) {
                        //行数据 > 屏幕宽度，item居左，设置成Gravity.START
                        val parent = (titleContainer.parent as FrameLayout)
                        val layoutParams = parent.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.START
                        parent.requestLayout()
                    }
                }
                titleContainer.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        // Links pager scrolling and selection to the indicator. This is done after the navigator
        // is attached to navigateTab.
        ViewPagerHelper.bind(mBinding.navigateTab, mBinding.homeViewPage)
    }
}
