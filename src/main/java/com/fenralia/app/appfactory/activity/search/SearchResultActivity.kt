/*
 * Shows search results in four tabs of a ViewPager: 综合, 用户, 问题 and 资讯. Each tab is a fragment
 * seeded with the "keyWord" extra from the launch intent. Submitting a new query in the search box
 * calls updateKeyword, which passes the text to every tab fragment and hides the keyboard. The
 * pager adapter writes back into mFragments the fragment instances that the FragmentManager
 * actually returns, so keyword updates reach the fragments that are live. collectSearch sends a
 * search record through CollectTools, and scroll2Page lets other code switch tabs.
 */
package com.fenralia.app.appfactory.activity.search

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fenralia.app.appfactory.fragment.search.AllResultFragment
import com.fenralia.app.appfactory.fragment.search.SearchQuestionFragment
import com.fenralia.app.appfactory.fragment.search.SearchResultFragment
import com.fenralia.app.assembly.views.EditTextWithDel
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.newsmodule.activity.HandleDataCollectActivity
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.collect.CollectTools
import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.style.ssp.widget.CusSlidingTabLayout
import com.fenralia.app.user.UserListFragment
import com.fenralia.app.utils.DefaultBgUtil
import com.project.dahe.R

import java.util.ArrayList

class SearchResultActivity : BaseBackActivity(), View.OnClickListener {

    /**
     * Current query. It is set from the intent in onCreate, replaced by updateKeyword, and copied
     * into each record built by collectSearch.
     */
    private var keyWord: String? = null

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#FFBF00");
    }

    private val search_thirdparty = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.search_thirdparty
    private val open_search_spider = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.open_search_spider
    private val search_spider_name = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.search_spider_name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same fixed colour that getStatusBarColor returns, so the title bar and the
        // status bar match.
        mTitileBar.setBackgroundColor(Color.parseColor("#FFBF00"))
        // initTab applies tab styling only when this value is non-null.
        mainColor = DefaultBgUtil.getTintColor(this)

        keyWord = intent.getStringExtra("keyWord")
        keyWord?.let {
            findViewById<EditTextWithDel>(R.id.searchText).setText(it)
        }
        findViewById<ImageView>(R.id.back_image).setOnClickListener(this)
        // Hides the base class back control. back_image and cancelTv both close the screen through
        // onClick instead.
        mTop_back.setVisibility(View.GONE)
        addListener()
        // Must run after keyWord is read, because initTab hands the keyword to every fragment and
        // uses !! on it, so the "keyWord" extra is required.
        initTab()

        findViewById<TextView>(R.id.cancelTv).setOnClickListener(this)
    }

    /**
     * 搜索采集，action_type 为 type（默认 search）
     * item_type 为空时 action_value 取 resNumber
     */
    fun collectSearch(resNumber: String, type: String = "search", item_type: String = "", item_id: String = "") {
        // Example: item_type "news" with item_id "12" gives action_value "news_12".
        var body = CollectionBody(this)
        body.action_type = type
        if (!TextUtils.isEmpty(item_type)) {
            body.action_value = item_type + "_" + item_id
        } else {
            body.action_value = resNumber
        }
        body.content_location = ""
        body.keywords = keyWord
        body.biz_item_id = body.item_type + "_" + body.item_id
        // Only records of type "click" set the static lastsearch flag on
        // HandleDataCollectActivity.
        if (type=="click"){
            HandleDataCollectActivity.lastsearch=true
        }
        // The outcome is only logged, so a failed collection leaves the screen unaffected.
        CollectTools.collectSearch(this, body, object : CollectTools.OnCollectListener {
            override fun onSuccess(msg: String) {
                Log.e(TAG, "search collect:" + msg)
            }

            override fun onFail() {
                Log.e(TAG, "search collect: failed")
            }
        })
    }

    private fun addListener() {
        findViewById<EditTextWithDel>(R.id.searchText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (!TextUtils.isEmpty(findViewById<EditTextWithDel>(R.id.searchText).text)) {
                    updateKeyword(findViewById<EditTextWithDel>(R.id.searchText).text.toString())
                    // The action is consumed only when the box has text. An empty submit falls
                    // through to false and gets the default handling.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    private fun updateKeyword(s: String) {
        keyWord = s
        // Each fragment type has its own update method, so the call is chosen by type. Fragments
        // of any other type are skipped.
        for (fragment in mFragments) {
            when (fragment) {
                is UserListFragment -> {
                    fragment.reFresh(s)
                }
                is SearchResultFragment -> {
                    fragment.updateKeyword(s)

                }
                is AllResultFragment -> {
                    fragment.reFresh(s)
                }
                is SearchQuestionFragment -> {
                    fragment.updateKeyword(s)

                }
            }
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    private val mTitles = ArrayList<String>()
    private val mFragments = java.util.ArrayList<Fragment>()
    private fun initTab() {
        mTitles.add("综合");
        mTitles.add("用户")
        mTitles.add("问题")
        mTitles.add("资讯")

        // The adapter reads mFragments lazily through getItem and getCount, so it can be created
        // before the list is filled.
        var fragmentPagerAdapter = MyPagerAdapter(supportFragmentManager);

        // The order in which fragments are added must match the order of mTitles, because
        // getPageTitle and getItem share the same index.
        val allResultFragment = AllResultFragment(this)
        allResultFragment.keyWord = keyWord

        mFragments.add(allResultFragment)


        var userListFragment = UserListFragment();
        userListFragment.keyWord = keyWord!!
        userListFragment.isSearch = true
        mFragments.add(userListFragment)


        mFragments.add(

                SearchQuestionFragment.getInstance(
                        keyWord!!
                )
        )
        mFragments.add(SearchResultFragment.getInstance(keyWord!!,"资讯"))




        findViewById<ViewPager>(R.id.contentViewPager).adapter = fragmentPagerAdapter
        // The offscreen limit equals the tab count, so all four fragments stay attached and
        // updateKeyword also reaches pages that are not visible.
        findViewById<ViewPager>(R.id.contentViewPager).offscreenPageLimit = mTitles.size

        // The styling block runs only when mainColor is non-null. The colours it applies are fixed
        // and do not come from mainColor.
        mainColor?.run {
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setTextSelectColor(Color.parseColor("#222222"))
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setIndicatorColor(Color.parseColor("#222222"))
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).indicatorWidth = 35f
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).indicatorCornerRadius = 0.6f
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).indicatorHeight = 2f
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setTextBold(1)
            findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).textsize = 16f
        }
        findViewById<CusSlidingTabLayout>(R.id.slidingTabLayout).setViewPager(findViewById<ViewPager>(R.id.contentViewPager))
    }

    /**
     * The position follows the order of mTitles, from 0 (综合) to 3 (资讯).
     */
    fun scroll2Page(postion: Int) {
        findViewById<ViewPager>(R.id.contentViewPager).currentItem = postion
    }

    override fun renderTitleBarIconColor() {
        super.renderTitleBarIconColor()
        val mainColor = DefaultBgUtil.getTintColor(this)
        if (!TextUtils.isEmpty(mainColor.toString())) {
        }
    }

    private inner class MyPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return mFragments.get(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After the activity is recreated, FragmentPagerAdapter can return a restored fragment
            // instead of calling getItem. Storing that instance keeps updateKeyword talking to the
            // fragment that is actually shown.
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles.get(position)
        }
    }


    /**
     * Starts at 0 and is overwritten with the tint colour in onCreate before initTab reads it.
     */
    var mainColor: Int? = 0


    /**
     * Both clickable views close the screen. No other ids are handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            cn.priromex.R.id.back_image -> {
                finish()
            }
            cn.priromex.R.id.cancelTv -> {
                finish();
            }
        }
    }

    override fun getLayoutResID(): Int {
        return cn.priromex.R.layout.activity_search_result
    }


}
