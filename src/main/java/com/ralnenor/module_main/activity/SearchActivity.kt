/*
 * Drives a search screen that keeps a recent-search history in preferences, shows a hot list
 * loaded through the view model, and requests suggestions on every edit of the search field.
 * Running a search rebuilds a tab bar and pager of result fragments for the query. PageStatus
 * records whether suggestions cover the start screen or the results, and finish() and the cancel
 * button use it to step back one level at a time. The clickItemToSearch flag is set by each tap
 * handler and read by the text watcher, so that filling the field from a tap does not start a
 * suggestion request.
 */
package com.ralnenor.module_main.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.toColorSpan
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.fragment.CommunitySearchCommonFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.adapter.SearchHotAdapter
import com.ralnenor.module_main.databinding.ActivitySearchBinding
import com.ralnenor.module_main.fragment.HotTopicFollowFragment
import com.ralnenor.module_main.fragment.ResultFeedFragment
import com.ralnenor.module_main.fragment.ResultTopicFragment
import com.ralnenor.module_main.fragment.ResultVideoFragment
import com.ralnenor.module_main.fragment.UserFollowFragment
import com.ralnenor.module_main.fragment.TYPE_TOPIC_SEARCH_RESULT
import com.ralnenor.module_main.fragment.TYPE_USER_SEARCH
import com.ralnenor.module_main.model.BaiduRecommendModel
import com.ralnenor.module_main.model.SearchRecommendModel
import com.ralnenor.module_main.vm.SearchViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import org.json.JSONArray

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {
    /**
     * Recent queries, newest first. search() caps the list at 10 entries, and it is saved as a
     * JSON array under "search_history".
     */
    private val history = ArrayList<String>()
    private val searchHotList = ArrayList<SearchRecommendModel>()
    private val searchRecommendList = ArrayList<BaiduRecommendModel>()
    private lateinit var searchRecommendAdapter: Adapter<BaiduRecommendModel>
    private lateinit var searchHotAdapter: SearchHotAdapter
    /**
     * Query text returned with the latest suggestion response. It marks which part of each
     * suggestion to highlight and is reset to empty when the field is cleared.
     */
    private var recommendingKey: String = ""
    private var pageStatus = PageStatus.INIT
    /**
     * Set just before a tap handler calls setText(), and cleared by the next text change.
     */
    private var clickItemToSearch = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search).let {
            return@let it
        }
    }

    override fun initView() {
        // The "[]" default means a first launch parses an empty array and the history panel is
        // hidden.
        val historyJson = getPreferencesString("search_history", "[]")
        JSONArray(historyJson).let { array ->
            for (index in 0 until array.length()) {
                history.add(array[index].toString())
            }
        }
        setHistoryView()
        mBinding.etSearch.requestFocus()
        searchHotAdapter = SearchHotAdapter(searchHotList)
        mBinding.rvSearchHot.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBinding.rvSearchHot.adapter = searchHotAdapter
        searchRecommendAdapter = getAdapter(
            R.layout.item_search_recommend,
            { baseViewHolder, item: BaiduRecommendModel ->
                baseViewHolder.getView<TextView>(R.id.tvContent).apply {
                    // Finds the query inside the suggestion. For example, "kotlin tips" with the
                    // key "tip" gives index 7 and the range 7..10. A suggestion that does not
                    // contain the key is shown plain.
                    val index = item.q.indexOf(recommendingKey)
                    if (index > -1) {
                        text = item.q.toColorSpan(
                            index..(index + (recommendingKey.length))
                        )
                    } else {
                        text = item.q
                    }
                }
            }, searchRecommendList
        )
        mBinding.rvSearchRecommend.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBinding.rvSearchRecommend.adapter = searchRecommendAdapter
    }

    override fun initData() {
        // The result arrives through searchHotLiveData, whose observer fills searchHotList.
        mViewModel.loadSearchHot()
    }

    override fun finish() {
        // Every finish() call is routed here, so the activity only closes from the INIT state.
        handleFinish()
    }

    private fun handleFinish() {
        // INIT_RECOMMENDING and SEARCHING both return to the bare start screen.
        // SEARCHING_RECOMMENDING only hides the suggestions and keeps the results visible.
        when (pageStatus) {
            PageStatus.INIT -> {
                super.finish()
            }
            PageStatus.INIT_RECOMMENDING, PageStatus.SEARCHING -> {
                cancelSearch()
                pageStatus = PageStatus.INIT
            }
            PageStatus.SEARCHING_RECOMMENDING -> {
                mBinding.rvSearchRecommend.gone()
                pageStatus = PageStatus.SEARCHING
            }
        }
    }

    override fun initViewObservable() {
        mBinding.tvCancel.onDebouncedClick {
            handleFinish()
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                } else {
                    mBinding.ivClear.visible()
                }
                // setText() from a tapped item fires this listener. The flag makes the first
                // change after a tap skip the reset and the suggestion request below and put the
                // cursor at the end of the text.
                if (clickItemToSearch) {
                    clickItemToSearch = false
                    mBinding.etSearch.setSelection(s?.length ?: 0)
                } else {
                    // Emptying the field drops the suggestions and leaves any *_RECOMMENDING
                    // state, while keeping the search/start distinction.
                    if (s.isNullOrEmpty()) {
                        recommendingKey = ""
                        searchRecommendList.clear()
                        searchRecommendAdapter.notifyDataSetChanged()
                        mBinding.rvSearchRecommend.gone()
                        pageStatus = when (pageStatus) {
                            PageStatus.INIT_RECOMMENDING -> PageStatus.INIT
                            PageStatus.SEARCHING_RECOMMENDING -> PageStatus.SEARCHING
                            else -> pageStatus
                        }
                    } else {
                        // Each non-empty edit sends a request. The suggestion observer below
                        // handles the response.
                        mViewModel.loadSearchRecommend(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Acts only on ACTION_UP of Enter with non-empty text. Returning false lets every other
        // key, including the Enter ACTION_DOWN, be handled normally.
        mBinding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && mBinding.etSearch.text.toString().isNotEmpty() && event.action == KeyEvent.ACTION_UP) {
                search(mBinding.etSearch.text.toString())
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        mBinding.ivClear.onDebouncedClick {
            // Only hides views and empties the field. The watcher's empty-text branch then updates
            // pageStatus.
            cancelSearch()
        }

        mBinding.ivDelete.onDebouncedClick {
            // Clears the list, writes "[]" back to preferences, and lets setHistoryView hide the
            // empty panel.
            history.clear()
            mBinding.groupHistory.removeAllViews()
            saveHistory()
            setHistoryView()
        }

        // The flag is set before setText so the watcher skips the suggestion request for the
        // tapped text.
        searchHotAdapter.onItemClick = {
            clickItemToSearch = true
            mBinding.etSearch.setText(it.rs_content)
            search(it.rs_content)
        }
        searchRecommendAdapter.setOnItemClickListener { _, _, position ->
            clickItemToSearch = true
            mBinding.etSearch.setText(searchRecommendAdapter.data[position].q)
            search(searchRecommendAdapter.data[position].q)
        }

        // Replaces the hot list wholesale on each emission.
        mViewModel.searchHotLiveData.observe(this, Observer { data ->
            searchHotList.clear()
            searchHotList.addAll(data.recommend_list)
            searchHotAdapter.notifyDataSetChanged()
        })
        mViewModel.searchRecommendLiveData.observe(this, Observer { data ->
            recommendingKey = data.q ?: ""
            searchRecommendList.clear()
            data.g?.let {
                searchRecommendList.addAll(it)
            }
            searchRecommendAdapter.notifyDataSetChanged()
            // An empty suggestion list neither shows the list nor changes pageStatus.
            if (searchRecommendList.size > 0) {
                mBinding.rvSearchRecommend.visible()
                pageStatus = when (pageStatus) {
                    PageStatus.INIT -> PageStatus.INIT_RECOMMENDING
                    PageStatus.SEARCHING -> PageStatus.SEARCHING_RECOMMENDING
                    else -> pageStatus
                }
            }
        })
    }

    private fun cancelSearch() {
        mBinding.rvSearchRecommend.gone()
        mBinding.llResult.gone()
        // Also triggers the text watcher with empty text.
        mBinding.etSearch.setText("")
    }

    /**
     * Rebuilds all history chips from scratch. Because it runs after every history change, each
     * chip's captured index matches the current list.
     */
    private fun setHistoryView() {
        if (history.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            mBinding.groupHistory.removeAllViews()
            for (index in 0 until history.size) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_search_history, null) as TextView
                view.text = history[index]
                view.onDebouncedClick {
                    clickItemToSearch = true
                    mBinding.etSearch.setText(history[index])
                    // Passes the chip's index so search() removes that exact entry instead of
                    // searching by content.
                    search(mBinding.etSearch.text.toString(), index)
                }
                mBinding.groupHistory.addView(view)
            }
        } else {
            mBinding.layoutHistory.gone()
        }
    }

    private fun saveHistory() {
        // Serialises the whole list every time, so the stored order equals the in-memory order.
        putPreferencesString("search_history", JSONArray(history).toString())
    }

    /**
     *@param content 搜索内容
     *@param positionWhenInputFinished 要移除的历史记录位置，无效时按内容查找
     */
    private fun search(content: String, positionWhenInputFinished: Int = Int.MIN_VALUE) {
        // Example: history ["a","b","c"] and chip "c" at index 2 removes index 2 and inserts "c"
        // at the front, giving ["c","a","b"]. Typing "b" and pressing Enter uses the default,
        // falls back to indexOf, and gives ["b","a","c"]. A new query gives -1 and is only
        // inserted.
        var position = positionWhenInputFinished
        mBinding.rvSearchRecommend.gone()
        pageStatus = PageStatus.SEARCHING
        // An index that is out of range or negative, including the Int.MIN_VALUE default, falls
        // back to finding the entry by content.
        if (history.size <= positionWhenInputFinished || position < 0) {
            position = history.indexOf(content)
        }
        if (position > -1) {
            history.removeAt(position)
        }
        history.add(0, content)
        // Keeps at most 10 entries by dropping the oldest from the end.
        while (history.size > 10) {
            history.removeLast()
        }
        saveHistory()
        setHistoryView()
        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)
        // Each search clears the old tabs and pages and builds fresh fragments bound to the new
        // query.
        mBinding.tabResult.removeAllTabs()
        mBinding.vpResult.removeAllViews()
        mBinding.llResult.visible()
        // Tab labels are matched to fragmentSource by index, and both lists hold nine entries, so
        // any addition must go in the same position in both.
        val tabSource =
            listOf<String>("资讯", "视频", "用户", "话题", "专题", "帖子", "圈子", "活动", "热点")
        val fragmentSource = listOf<Fragment>(
            ResultFeedFragment(1, content),
            ResultVideoFragment(2, content),
            UserFollowFragment(TYPE_USER_SEARCH, content),
            HotTopicFollowFragment(TYPE_TOPIC_SEARCH_RESULT, content),
            ResultTopicFragment(content),
            CommunitySearchCommonFragment(
                4097,
                content
            ),
            CommunitySearchCommonFragment(
                4098,
                content
            ),
            CommunitySearchCommonFragment(
                4101,
                content
            ),
            CommunitySearchCommonFragment(
                4099,
                content
            )
        )

        for (index in tabSource.indices) {
            mBinding.tabResult.addTab(mBinding.tabResult.newTab().setText(tabSource[index]))
        }
        mBinding.vpResult.adapter = SearchFragmentAdapter(
            supportFragmentManager, fragmentSource, tabSource
        )
        // A limit equal to the page count keeps all nine result pages alive while the user swipes
        // between tabs.
        mBinding.vpResult.offscreenPageLimit = fragmentSource.size
        // Links tab selection with pager swipes for the newly built adapter.
        mBinding.tabResult.setupWithViewPager(mBinding.vpResult, false)
    }

    /**
     * The *_RECOMMENDING values mean the suggestion list is showing over the start screen or over
     * the results.
     */
    enum class PageStatus {
        INIT, //最开始
        INIT_RECOMMENDING, //最开始时，推荐状态
        SEARCHING, //搜索中
        SEARCHING_RECOMMENDING //搜索中，推荐状态
    }
}
