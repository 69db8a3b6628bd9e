/*
 * Shows a user's profile page: a header with avatar, name, intro, follower counts and follow or
 * chat buttons, above a tab strip and a ViewPager of MyUserHomeDataFragment pages. The companion
 * starters launch it with an id (and optional userType), and init wires listeners before
 * loadUserInfo posts the profile request. That response fills the header, builds the fragment list
 * and adapter, and calls addIndicator for the tab titles. For users whose type is not 1, a second
 * GET for article and video counts rebuilds the tabs once it returns. Follow and unfollow requests
 * change the shown follower count locally instead of reloading the profile.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat

import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.FragmentAdapter
import com.app.dahelifang.bean.UserHomeBean
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.fragment.MyUserHomeDataFragment
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.LogUtil
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.donkingliang.consecutivescroller.OnConsecutiveScrollListener
import com.google.gson.reflect.TypeToken
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityUserHomeScrollerBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

import okhttp3.Headers

import java.lang.reflect.Field

/**
 * All network callbacks write straight into mBinding and the fields below, so the header and tabs
 * show whatever the most recent response left behind.
 */
class UserHomeActivity : BaseActivity<ActivityUserHomeScrollerBinding>() {
    /**
     * Read from the "userType" extra with a default of 1 and sent in the profile request; the
     * layout branch later uses the server's bean.userType, not this field.
     */
    private var userType = 1
    /**
     * First set from the "id" extra in init, then replaced by the server's userId when the profile
     * loads; the follow request body, the own-profile check and the first three fragments all use
     * it.
     */
    lateinit var userId: String
    /**
     * Stays null until a successful profile response, which is why the click and scroll handlers
     * check it before using it.
     */
    var data: UserHomeBean? = null
    /**
     * Set only inside the profile callback; true only when a logged-in session user's id equals
     * userId.
     */
    var isLocalUser: Boolean = false
    /**
     * Follower count shown in userHomeBeFollow; seeded from numMap["fansNum"] and then moved by
     * one on each successful follow or unfollow.
     */
    var finsNum = 0
    /**
     * Following count shown in userHomeFollow, taken from numMap["ufansNum"]; it stays 0 when that
     * key is missing.
     */
    var followNum = 0
    /**
     * Placeholder passed to Util.loadImage for the avatar, both on first load and after returning
     * from the edit screen.
     */
    var defImage: Drawable? = null
    /**
     * Order matches the tab titles: the list index is the ViewPager page index, and onBottom uses
     * that index to pick the page that loads more.
     */
    var fragmentList = mutableListOf<MyUserHomeDataFragment>()
    /**
     * Both counts are written only by GET_ARTICLE_NUMBER responses and keep their previous value
     * when a key is missing from the reply.
     */
    var articleVideoNumber = 0
    var articleNumber = 0

    private val fragmentNoData = arrayListOf(
        true,
        true,
        true,
        true,
        true
    )

    /**
     * Two launch overloads share one rule: the id is cut at its first dot, and any exception
     * during launch is printed instead of thrown.
     */
    companion object Start {
        fun startActivity(context: Context, id: String) {
            try {
                var newId = id;
                // The check uses lastIndexOf but the cut uses indexOf, so "12345.0" becomes
                // "12345" and "1.2.3" becomes "1".
                if (newId.lastIndexOf(".") != -1) {
                    newId = newId.substring(0, newId.indexOf("."))
                }
                val intent = Intent(context, UserHomeActivity::class.java)
                intent.putExtra("id", newId)
                // Starts the screen with the transition options bundle from Util.getAnim.
                ActivityCompat.startActivity(
                    context,
                    intent,
                    Util.getAnim(context).toBundle()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same as the overload above, but also stores userType; without that extra, init falls
        // back to 1.
        fun startActivity(context: Context, id: String, userType: Int) {
            try {
                var newId = id;
                if (newId.lastIndexOf(".") != -1) {
                    newId = newId.substring(0, newId.indexOf("."))
                }
                val intent = Intent(context, UserHomeActivity::class.java)
                intent.putExtra("userType", userType)
                intent.putExtra("id", newId)

                ActivityCompat.startActivity(
                    context,
                    intent,
                    Util.getAnim(context).toBundle()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_user_home_scroller
    }

    /**
     * Order matters here: every listener is attached first, then the extras are read and
     * loadUserInfo runs, because the request body needs userId. The !! on the "id" extra throws if
     * the screen was started without one.
     */
    override fun init() {
        defImage = getDrawable(R.mipmap.user_home_default_image)

        Util.setStatusBarTransparent(this)
        mBinding.userHomeBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        mBinding.userHomeEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppFacRoute.toUserEdit(this@UserHomeActivity)
            }
        })
        // Shown while the user is not followed; a tap sends the follow request through
        // attUser(true), provided Util.clickBef lets the click through.
        mBinding.itemUserFollowBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Util.clickBef(v)) {
                    attUser(true)
                }
            }
        })
        // The opposite button is shown while the user is followed; a tap unfollows through
        // attUser(false).
        mBinding.userHomeAttentionBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Util.clickBef(v)) {
                    attUser(false)
                }
            }
        })

        // Chat needs a logged-in session, otherwise it opens login. Before the profile loads, both
        // data fields passed here are null.
        mBinding.itemUserChat.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                    AppFacRoute.openChatInfo(
                        this@UserHomeActivity,
                        data?.messageUserId,
                        data?.userName
                    )
                } else {
                    AppConfig.toLogin(this@UserHomeActivity, "");
                }
            }

        })
        mBinding.userHomeImage.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) {
                if (data != null) {
                    // The null is replaced with an empty string so the !! below cannot throw; the
                    // image viewer then receives "".
                    if (data?.userPic === null) {
                        data?.userPic = ""
                    }
                    ShowImageActivity.startActivity(
                        this@UserHomeActivity,
                        data?.userPic!!,
                        "用户头像"
                    )
                }
            }

        })
        val scrollerLayout = mBinding.scrollerLayout
        // Swaps the header for a compact toolbar: while userHomeBack is visible at the current
        // scrollY (as judged by Util.getLocalVisibleRect) the toolbar is hidden, otherwise it is
        // shown with the user's name.
        scrollerLayout.addOnScrollListener(object : OnConsecutiveScrollListener {
            // Time of the last accepted load-more, kept across onBottom calls to space them apart.
            private var lastTime: Long = 0
            override fun onScroll(scrollX: Int, scrollY: Int) {
                if (Util.getLocalVisibleRect(
                        this@UserHomeActivity,
                        mBinding.userHomeBack,
                        scrollY
                    )
                ) {
                    // The visibility checks mean the title text and visibility change only on a
                    // transition, not on every scroll event.
                    if (mBinding.publicToolBar.getVisibility() === View.VISIBLE) {
                        mBinding.publicToolBar.setVisibility(View.GONE)
                    }
                } else {
                    if (mBinding.publicToolBar.getVisibility() === View.GONE) {
                        if (data != null) {
                            mBinding.publicToolBarTitle.setText(data?.userName)
                        }
                        mBinding.publicToolBar.setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun onTop(view: View) {

            }

            // Ignores bottom events that come within 100 ms of the last accepted one. For example,
            // with lastTime at 1000 an event at 1050 is dropped and one at 1101 runs; lastTime
            // moves only after loadMore returns normally.
            override fun onBottom(view: View) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastTime > 100) {
                    try {
                        // Before the profile arrives fragmentList is empty, so get throws; the
                        // catch logs it and leaves lastTime unchanged.
                        val currentItem: Int = mBinding.homeViewPage.currentItem
                        fragmentList.get(currentItem).loadMore()
                        lastTime = nowTime
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
        mBinding.publicToolBarBack.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View?) {
                finish();
            }
        })
        // Sticky children in the scroller stop 75dp below its top edge.
        scrollerLayout.setStickyOffset(Util.dip2px(75f))
        mBinding.scrollerLayout.setOnStickyChangeListener(object :
            ConsecutiveScrollerLayout.OnStickyChangeListener {
            // The callback only logs a fixed string; nothing depends on it.
            override fun onStickyChange(p0: View, p1: View?) {
                LogUtil.e("s", "p0.toString()")
            }

        })
        userType = intent.getIntExtra("userType", 1)
        userId = intent.getStringExtra("id")!!
        loadUserInfo()
    }

    /**
     * Fetches article and video counts for userId into the two count fields without touching the
     * UI. It is called next to the inline request in loadUserInfo, which queries by
     * authorInfo.authorId and does rebuild the tabs.
     */
    internal fun loadArticleNum() {
        val head = HashMap<String, String>()
        head.put("tenantId", AppConfig.GROUP_ID);
        val param = HashMap<String, String>();
        param.put("authorId", userId);
        SendHttpRequest.url(AppConfig.GET_ARTICLE_NUMBER).paramMap(param, 1).heads(
            Headers.of(head)
        ).sendGet(object : CodeSnippet {
            override fun code(json: Any?) {
                if (json != null) {
                    val beanR = json as ResponseBean
                    if (beanR.state == AppConfig.REQUEST_SUCCESS) {
                        // The map is parsed with nullable values, so a missing or null key leaves
                        // the earlier count in place.
                        val map = Util.getGson()
                            .fromJson<Map<String, Int>>(
                                beanR.data,
                                object : TypeToken<Map<String, Int?>?>() {}.type
                            )
                        if (map["videoArticle"] != null) {
                            articleVideoNumber = map["videoArticle"]!!
                        }
                        if (map["commonArticle"] != null) {
                            articleNumber = map["commonArticle"]!!
                        }
                    }
                }
            }
        });
    }


    /**
     * zhuan true follows and false unfollows; a logged-out session is sent to login instead. The
     * body names the session user as attentionuid and the target in both attentioneduid fields.
     * The addAnswerCollect event is recorded before the request, whatever its result.
     */
    private fun attUser(zhuan: Boolean) {
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
            val bodyBean = MyRequestBean();
            bodyBean.setAttentionuid(AppConfig.userInfo.userid)
            bodyBean.setAttentioneduids(userId);
            bodyBean.setAttentioneduid(userId);
            val body = Util.createRequestBody(bodyBean);
            if (zhuan) {
                // Uses the raw "id" extra, which may differ from userId after the profile response
                // has replaced it.
                AppFacRoute.addAnswerCollect(
                    "user",
                    intent.getStringExtra("id"),
                    "follow",
                    "关注",
                    0,
                    ""
                )
                SendHttpRequest.url(AppConfig.POST_USER_FOLLOW).requestBody(body).sendPost(
                    object : CodeSnippet {
                        override fun code(json: Any?) {
                            if (json != null) {
                                val beanR = json as ResponseBean
                                // On success the two buttons swap and the shown count moves by
                                // one, but only once a profile is loaded. The return skips the
                                // toast, so a null reply or a non-success state falls through to
                                // "操作失败！".
                                if (beanR.state == AppConfig.REQUEST_SUCCESS) {
                                    mBinding.itemUserFollowBtn.visibility = View.GONE
                                    mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
                                    if (data != null) {
                                        finsNum++;
                                        mBinding.userHomeBeFollow.text = finsNum.toString()
                                    }
                                    return
                                }
                            }
                            Util.showToast(
                                this@UserHomeActivity,
                                "操作失败！"
                            )
                        }
                    }
                )
            } else {
                AppFacRoute.addAnswerCollect(
                    "user",
                    intent.getStringExtra("id"),
                    "unfollow",
                    "取消关注",
                    0,
                    ""
                )
                SendHttpRequest.url(AppConfig.POST_USER_FOLLOW_CANCEL).requestBody(body).sendPost(
                    object : CodeSnippet {
                        override fun code(json: Any?) {
                            if (json != null) {
                                val beanR = json as ResponseBean
                                if (beanR.state == AppConfig.REQUEST_SUCCESS) {
                                    mBinding.itemUserFollowBtn.visibility = View.VISIBLE
                                    mBinding.userHomeAttentionBtn.visibility = View.GONE
                                    if (data != null) {
                                        finsNum--;
                                        mBinding.userHomeBeFollow.text = finsNum.toString()
                                    }
                                    return
                                }
                            }
                            Util.showToast(
                                this@UserHomeActivity,
                                "操作失败！"
                            )
                        }
                    }
                )
            }
        } else {
            AppConfig.toLogin(this, "");
        }
    }


    /**
     * Posts the profile request; attentionuid is "0" when nobody is logged in, so the server sees
     * an anonymous viewer. The whole success path sits in one try, so an exception part-way (for
     * example a !! on a missing numMap key) is printed and leaves the page half filled.
     */
    private fun loadUserInfo() {
        val bodyBean = MyRequestBean();
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
            bodyBean.setAttentionuid(AppConfig.userInfo.userid)
        } else {
            bodyBean.setAttentionuid("0")
        }
        bodyBean.setAttentioneduid(userId);
        bodyBean.setUserType(userType);
        SendHttpRequest.sendPost(AppConfig.POST_USER_INFO, object : CodeSnippet {
            override fun code(json: Any?) {
                if (json != null) {
                    try {
                        val beanR = json as ResponseBean
                        if (beanR.state != null && beanR.state == AppConfig.REQUEST_SUCCESS) {
                            val bean =
                                Util.getGson().fromJson(beanR.data, UserHomeBean::class.java);
                            if (bean != null) {
                                data = bean;
                                // From here on the server's id is the reference for the
                                // own-profile check and for the fragments.
                                userId = data?.userId!!
                                mBinding.userHomeName.text = bean.userName
                                Util.loadImage(
                                    bean.userPic,
                                    this@UserHomeActivity,
                                    mBinding.userHomeImage,
                                    defImage
                                )
                                mBinding.userHomeBrief.text = bean.userIntroduction
                                if (bean.numMap["fansNum"] != null) {
                                    finsNum = bean.numMap["fansNum"]!!;
                                }
                                if (bean.numMap["ufansNum"] != null) {
                                    followNum = bean.numMap["ufansNum"]!!;
                                }
                                mBinding.userHomeBeFollow.text = finsNum.toString()
                                mBinding.userHomeFollow.text = followNum.toString()
                                // On the user's own page, the session's realName is set to the
                                // introduction; onActivityResult later shows realName as the brief
                                // text.
                                if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                                    if (AppConfig.userInfo.userid.equals(userId)) {
                                        AppConfig.userInfo.realName = bean.userIntroduction
                                    }
                                }
                                // Three cases: own profile shows edit and hides the attention
                                // area; someone else's profile while logged in shows the attention
                                // area; logged out hides both.
                                if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                                    if (AppConfig.userInfo.getUserid() == userId) {
                                        isLocalUser = true
                                        mBinding.userHomeEdit.visibility = View.VISIBLE
                                        mBinding.myAttentionOut.visibility = View.GONE
                                    } else {
                                        isLocalUser = false
                                        mBinding.userHomeEdit.visibility = View.GONE
                                        mBinding.myAttentionOut.visibility = View.VISIBLE
                                    }
                                } else {
                                    isLocalUser = false
                                    mBinding.userHomeEdit.visibility = View.GONE
                                    mBinding.myAttentionOut.visibility = View.GONE
                                }
                                // For anyone but the owner, chat is shown and bean.attend picks
                                // which of the two follow buttons is visible. This holds when
                                // logged out too, so tapping either one leads to login.
                                if (!isLocalUser) {
                                    mBinding.itemUserChat.visibility = View.VISIBLE
                                    if (bean.attend) {
                                        mBinding.itemUserFollowBtn.visibility = View.GONE
                                        mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
                                    } else {
                                        mBinding.itemUserFollowBtn.visibility = View.VISIBLE
                                        mBinding.userHomeAttentionBtn.visibility = View.GONE
                                    }
                                    mBinding.attrUserText.text = "关注Ta的"
                                    mBinding.userAttrText.text = "Ta关注的"
                                }
                                // These three pages are always created; the first uses module type
                                // 0 and all three use userId.
                                fragmentList.add(
                                    getMyUserDataFragment(
                                        0,
                                        userId,
                                        bean.userName,
                                        bean.userPic
                                    )
                                )
                                fragmentList.add(
                                    getMyUserDataFragment(
                                        MyUserHomeDataFragment.MODEL_MY_QUESTION,
                                        userId,
                                        bean.userName,
                                        bean.userPic
                                    )
                                )
                                fragmentList.add(
                                    getMyUserDataFragment(
                                        MyUserHomeDataFragment.MODEL_MY_ANSWER,
                                        userId,
                                        bean.userName,
                                        bean.userPic
                                    )
                                )
                                // Type 1 gets three tabs whose counts are concatenated straight
                                // from numMap, plus a gender icon: sex 1 shows userHomeMan and any
                                // other value shows userHomeGirl.
                                if (bean.userType === 1) {
                                    addIndicator(
                                        mutableListOf(
                                            "动态",
                                            "提问 " + bean.numMap["questionNum"],
                                            "回答 " + bean.numMap["answerNum"]
                                        )
                                    )
                                    if (bean.sex == 1) {
                                        mBinding.userHomeMan.visibility = View.VISIBLE
                                        mBinding.userHomeGirl.visibility = View.GONE
                                    } else {
                                        mBinding.userHomeGirl.visibility = View.VISIBLE
                                        mBinding.userHomeMan.visibility = View.GONE
                                    }
                                } else {
                                    // Other types get five tabs. The article and video titles
                                    // start without numbers and are filled in when the inline
                                    // count request below calls addIndicator again. The !! on
                                    // questionNum and answerNum throws if either key is missing.
                                    loadArticleNum();
                                    addIndicator(
                                        mutableListOf(
                                            "动态",
                                            "提问 " + Util.numberToKNumber(bean.numMap["questionNum"]!!),
                                            "回答 " + Util.numberToKNumber(bean.numMap["answerNum"]!!),
                                            "文章 ",
                                            "视频 "
                                        )
                                    )
                                    // Shows the attention area even when the viewer is logged out,
                                    // along with the author's authentication text and icon.
                                    mBinding.myAttentionOut.visibility = View.VISIBLE;
                                    mBinding.authenUserText.text =
                                        "认证信息：" + bean.authorInfo.userAuthDesc
                                    Util.loadImage(
                                        bean.authorInfo.userAuthIcon,
                                        BaseActivity.getContext(),
                                        mBinding.authenUserIcon,
                                        getDrawable(R.mipmap.authen_user_ico)
                                    )
                                    mBinding.authenUserOut.visibility = View.VISIBLE;
                                    // The article and video pages are keyed by
                                    // authorInfo.authorId, not userId.
                                    fragmentList.add(
                                        getMyUserDataFragment(
                                            MyUserHomeDataFragment.MODEL_ARTICLE,
                                            bean.authorInfo.authorId,
                                            bean.userName,
                                            bean.userPic
                                        )
                                    )
                                    fragmentList.add(
                                        getMyUserDataFragment(
                                            MyUserHomeDataFragment.MODEL_ARTICLE_VIDEO,
                                            bean.authorInfo.authorId,
                                            bean.userName,
                                            bean.userPic
                                        )
                                    )
                                    // On success this stores both counts and rebuilds the whole
                                    // tab strip with all five numbers. For example, commonArticle
                                    // 3 and videoArticle 12 give titles "文章 " and "视频 " followed
                                    // by Util.numberToKNumber of 3 and of 12.
                                    val head = HashMap<String, String>()
                                    head.put("tenantId", AppConfig.GROUP_ID);
                                    val param = HashMap<String, String>();
                                    param.put("authorId", bean.authorInfo.authorId);
                                    SendHttpRequest.url(AppConfig.GET_ARTICLE_NUMBER).paramMap(
                                        param,
                                        1
                                    ).heads(
                                        Headers.of(head)
                                    ).sendGet(object : CodeSnippet {
                                        override fun code(json: Any?) {
                                            if (json != null) {
                                                try {
                                                    val beanR = json as ResponseBean
                                                    if (beanR.state == AppConfig.REQUEST_SUCCESS) {
                                                        val map = Util.getGson()
                                                            .fromJson<Map<String, Int>>(
                                                                beanR.data,
                                                                object :
                                                                    TypeToken<Map<String, Int?>?>() {

                                                                }.type
                                                            )
                                                        if (map["videoArticle"] != null) {
                                                            articleVideoNumber = map["videoArticle"]!!
                                                        }
                                                        if (map["commonArticle"] != null) {
                                                            articleNumber = map["commonArticle"]!!
                                                        }
                                                        addIndicator(
                                                            mutableListOf(
                                                                "动态",
                                                                "提问 " + Util.numberToKNumber(bean.numMap["questionNum"]!!),
                                                                "回答 " + Util.numberToKNumber(bean.numMap["answerNum"]!!),
                                                                "文章 " + Util.numberToKNumber(
                                                                    articleNumber
                                                                ),
                                                                "视频 " + Util.numberToKNumber(
                                                                    articleVideoNumber
                                                                )
                                                            )
                                                        )
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    });
                                }
                                mBinding.homeViewPage.setScrollBarSize(fragmentList.size)
                                // The adapter is set only after the list holds every page, so the
                                // tab count and page count agree before the later count request
                                // arrives.
                                mBinding.homeViewPage.setAdapter(
                                    FragmentAdapter(
                                        fragmentList,
                                        supportFragmentManager
                                    )
                                );
                                // The offscreen limit equals the page count, so every page stays
                                // alive and its loaded data survives tab switches.
                                mBinding.homeViewPage.setOffscreenPageLimit(fragmentList.size)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }, Util.createRequestBody(bodyBean));

    }


    /**
     * Every page is created with auto-loading switched on through steAutoLoadData(true).
     */
    internal fun getMyUserDataFragment(
        moduleType: Int,
        uid: String?,
        userName: String?,
        img: String?
    ): MyUserHomeDataFragment {
        val dataFragment = MyUserHomeDataFragment(moduleType, uid, userName, img)
        dataFragment.steAutoLoadData(true);
        return dataFragment;
    }

    /**
     * Only the request/result pair 1000/1001 refreshes the header, and it reads from
     * AppConfig.userInfo rather than asking the server. A sex value other than 1 or 2 leaves both
     * icons as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1001) {
            if (AppConfig.userInfo != null) {
                mBinding.userHomeName.text = AppConfig.userInfo.nickname
                Util.loadImage(
                    AppConfig.userInfo.avatar,
                    this,
                    mBinding.userHomeImage,
                    defImage
                )
                mBinding.userHomeBrief.text = AppConfig.userInfo.realName
                if (AppConfig.userInfo.sex == 1) {
                    mBinding.userHomeMan.visibility = View.VISIBLE;
                    mBinding.userHomeGirl.visibility = View.GONE;
                } else if (AppConfig.userInfo.sex == 2) {
                    mBinding.userHomeGirl.visibility = View.VISIBLE;
                    mBinding.userHomeMan.visibility = View.GONE;
                }
            }
        }
    }

    /**
     * Each call builds a new CommonNavigator, installs it on navigateTab and binds it to the pager
     * again, replacing the previous strip. Tapping a title scrolls the pager to that index.
     */
    internal fun addIndicator(mTitles: List<String>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setSkimOver(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"))
                simplePagerTitleView.setNormalColor(0xff666666.toInt())
                simplePagerTitleView.setText(mTitles[index])
                simplePagerTitleView.setBold(true)
                // Both sizes get the same dimen14 value.
                simplePagerTitleView.setOriginTextSize(
                    resources.getDimension(R.dimen.dimen14),
                    resources.getDimension(R.dimen.dimen14)
                )
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mBinding.homeViewPage?.setCurrentItem(index, true);
                    }

                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = context.resources.getDimension(R.dimen.dimen3)
                indicator.roundRadius = context.resources.getDimension(R.dimen.dimen2)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // -0x1000000 is the ARGB int 0xFF000000, opaque black.
                indicator.setColors(-0x1000000)
                return indicator
            }
        })
        if (mBinding.navigateTab != null) {
            mBinding.navigateTab.setNavigator(commonNavigator)
        }
        val titleContainer = commonNavigator.titleContainer
        // Tab spacing comes from dividers between titles, each an empty ALPHA_8 bitmap (all pixels
        // transparent) whose width sets the gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        val parent = titleContainer.parent as FrameLayout;
        val frameLayoutParams = parent.layoutParams as FrameLayout.LayoutParams;
        // Each gap defaults to 16dp and is used whenever there are not five titles or the computed
        // gap is not positive.
        var dividerDrawableWidth = Util.dip2px(16f);
        //当为5项的时候 平均分割剩余空间
        if (mTitles.size == 5) {
            val stringBuffer = StringBuffer("")
            for (item in mTitles) {
                stringBuffer.append(item);
            }
            // The concatenated titles are measured by Util.getTextWidth with authenUserText passed
            // as the view.
            val widthV = Util.getTextWidth(mBinding.authenUserText, stringBuffer.toString());
            val height = Util.getPhoneHeightWidth(this);
            val gap = (height.width - widthV) / 4 - 80;
            if (gap > 0) {
                dividerDrawableWidth = gap;
            }
            frameLayoutParams.gravity = 65;
        } else {
            frameLayoutParams.gravity = Gravity.START or Gravity.TOP;
        }
        titleContainer.dividerDrawable = BitmapDrawable(
            resources,
            Bitmap.createBitmap(dividerDrawableWidth, 1, Bitmap.Config.ALPHA_8)
        )

        // Runs once after layout: it reads each title's measured position and, if the last title's
        // right edge passes the screen width, changes the container's gravity to START. It then
        // removes itself and returns true so the frame is still drawn.
        titleContainer.getViewTreeObserver().addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val simplePagerTitleViewClass: Class<*> =
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator::class.java
                val mPositionDataList: Field =
                    simplePagerTitleViewClass.getDeclaredField("mPositionDataList")
                // mPositionDataList is a private field of CommonNavigator, so it is read by
                // reflection; getDeclaredField throws NoSuchFieldException if the bundled library
                // has no field of that name.
                mPositionDataList.setAccessible(true)
                val positionDataList: List<net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData> =
                    mPositionDataList.get(
                        commonNavigator,
                    ) as List<PositionData>
                val resources: Resources = commonNavigator.getContext().getResources()
                val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()
                val width: Int = displayMetrics.widthPixels
                // 标题总宽度超出屏幕时改为靠左排列
                if (positionDataList.size > 0 && positionDataList.get(positionDataList.size - 1).mRight > width) {
                    val parent = titleContainer.parent as FrameLayout;
                    val frameLayout = parent.layoutParams as FrameLayout.LayoutParams;
                    frameLayout.gravity = Gravity.START
                    parent.requestLayout();
                }
                titleContainer.getViewTreeObserver().removeOnPreDrawListener(this)
                return true
            }
        })
        // Ties page changes to the indicator's selection and scroll animation; this runs on every
        // call, as does setNavigator.
        ViewPagerHelper.bind(mBinding.navigateTab, mBinding.homeViewPage)
    }

}
