/*
 * Runs a search screen with a text box, a saved-history list, hot-search tabs and a result pager.
 * Pressing Enter or tapping a history entry calls search, which updates and saves history through
 * the model functions, rebuilds the history chips and fills the result tabs with fragments from
 * the view model. The clickToSearch flag is shared state: search sets it, and the next text edit,
 * clearSearch, Cancel and Back read or reset it. As a result, leaving the screen first dismisses
 * the results and only then closes it. The selected tab's text is shown in bold and the others in
 * normal weight.
 */
package com.ralnenor.module_community.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.model.addHistory
import com.ralnenor.module_community.model.clearHistory
import com.ralnenor.module_community.model.history
import com.ralnenor.module_community.model.initHistory
import com.ralnenor.module_community.model.saveHistory
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityCommunitySearchBinding
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class CommunitySearchActivity : BaseActivity<CommunitySearchViewModel, ActivityCommunitySearchBinding>() {
    /**
     * 是否点击搜索
     */
    private var clickToSearch = false

    /**
     * 热门页签选中位置：0 或 1
     */
    private var mHotTabSelected = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_search)
    }

    override fun initViewObservable() {

    }

    override fun initView() {
        //历史搜索
        setHistoryView()
        mBinding.etSearch.requestFocus()
        //输入变化时切换清除按钮
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while the text is non-empty, so the setText("") in
                // clearSearch hides it again.
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                } else {
                    mBinding.ivClear.visible()
                }
                // Any edit after a search hides the results and drops the flag, so a later Cancel
                // or Back closes the screen instead of clearing.
                if (clickToSearch) {
                    clickToSearch = false
                    mBinding.llResult.gone()
                    // Places the cursor at the end of the current text; a null sequence gives 0.
                    mBinding.etSearch.setSelection(s?.length ?: 0)
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        /**
         * 点击搜索按钮的监听事件
         */
        mBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Enter arrives as DOWN then UP, and only UP acts, so one press searches once.
                // Returning true consumes the event, and every other key returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    val searchContent = mBinding.etSearch.text.toString()
                    // Whitespace-only input counts as empty: "  " trims to "", so it shows a toast
                    // and resets instead of searching.
                    if (searchContent.trim().isEmpty()) {
                        toast("输入内容不能为空")
                        clearSearch()
                    } else {
                        //有效内容 进行搜索
                        search(mBinding.etSearch.text.toString())
                    }
                    return true
                }
                return false
            }

        })
        //清除搜索
        mBinding.ivClear.onDebouncedClick {
            clearSearch()
        }

        //热门搜索
        mBinding.tabHot.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    val asView = (0 until it.childCount).map { index -> it.getChildAt(index) }
                    tabTypeface(asView, false)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    val asView = (0 until it.childCount).map { index -> it.getChildAt(index) }
                    tabTypeface(asView, true)
                }
                // Position 0 maps to 0; any other position, or a null tab, maps to 1.
                mHotTabSelected = if (tab?.position == 0) {
                    0
                } else {
                    1
                }
            }
        })

        //清空历史搜索
        mBinding.ivDelete.setOnClickListener {
            // After clearing, the list is rebuilt, and setHistoryView hides the whole block when
            // history is empty.
            clearHistory()
            setHistoryView()
        }

        //不搜索了
        mBinding.tvCancel.onDebouncedClick {
            // While results are shown, Cancel only clears them; otherwise it acts like Back.
            if (clickToSearch) {
                clearSearch()
            } else {
                onBackPressed()
            }
        }

        initHot()

    }

    /**
     * 热门搜索
     */
    private fun initHot() {
        mBinding.vpHot.adapter = SearchFragmentAdapter(
            supportFragmentManager,
            mViewModel.getHotFragment(),
            mViewModel.hotTitles
        )
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        mBinding.vpHot.offscreenPageLimit = 4
        mBinding.tabHot.setupWithViewPager(mBinding.vpHot, false)
        // Bolds the first tab directly so it starts in the selected style.
        mBinding.tabHot.getTabAt(0)?.view?.run {
            val asView = (0 until childCount).map { getChildAt(it) }
            tabTypeface(asView, true)
        }
    }

    /**
     * 设置历史搜索view
     */
    private fun setHistoryView() {
        initHistory()
        if (history.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            // Old chips are removed first because this runs again after every search and every
            // clear; without it, entries would pile up.
            mBinding.groupHistory.removeAllViews()
            for (i in history.indices) {
                val tvContent =
                    LayoutInflater.from(this).inflate(R.layout.item_search_history, null) as TextView
                tvContent.text = history[i]
                // Each chip captures its own i and passes it to search as deleteIndex, while
                // keyboard searches pass the default Int.MIN_VALUE.
                tvContent.onDebouncedClick {
                    // This setText fires onTextChanged, which resets any earlier search flag
                    // before search sets it again.
                    mBinding.etSearch.setText(history[i])
                    search(mBinding.etSearch.text.toString(),i)
                }
                mBinding.groupHistory.addView(tvContent)
            }
        } else {
            mBinding.layoutHistory.gone()
        }
    }

    private fun clearSearch() {
        clickToSearch = false
        mBinding.llResult.gone()
        mBinding.etSearch.setText("")
        // Videos are released only when the player reports that it is playing.
        if (GSYVideoManager.instance() != null) {
            if (GSYVideoManager.instance().isPlaying) {
                GSYVideoManager.releaseAllVideos()
            }
        }
    }

    /**
     * deleteIndex is forwarded unchanged to addHistory.
     */
    private fun search(content: String,deleteIndex:Int=Int.MIN_VALUE) {
        //搜索 以及历史表更新
        addHistory(content,deleteIndex)

        // History is saved before setHistoryView runs, since that method starts with initHistory.
        saveHistory()
        setHistoryView()
        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)
        //光标定位
        mBinding.etSearch.setSelection(content.length)
        //显示结果
        mBinding.tabResult.removeAllTabs()
        // Old result tabs and pages are cleared before a new adapter is set, so a repeat search
        // starts from an empty pager.
        mBinding.vpResult.removeAllViews()
        mBinding.llResult.visible()
        // While this is true, Cancel and Back clear the results instead of leaving the screen;
        // clearSearch or the next edit resets it.
        clickToSearch = true
        for (i in 0 until  mViewModel.titles.size) {
            mBinding.tabResult.addTab(mBinding.tabResult.newTab().setText(mViewModel.titles[i]))
        }
        mBinding.vpResult.adapter = SearchFragmentAdapter(
            supportFragmentManager,
            mViewModel.getResultFragment(content),
            mViewModel.titles
        )
        mBinding.vpResult.offscreenPageLimit = 4
        // Links the tabs to the pager so their labels follow the adapter's titles.
        mBinding.tabResult.setupWithViewPager(mBinding.vpResult, false)
    }

    /**
     * 修改页签文字粗细
     * */
    private fun tabTypeface(asView: List<View>, b: Boolean) {
        // Only direct TextView children of the tab view change: b = true gives bold, and false
        // gives the default weight.
        for (view in asView) {
            if (view is TextView) {
                if (b) {
                    view.typeface = Typeface.DEFAULT_BOLD
                } else {
                    view.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun onBackPressed() {
        // A first Back press while results are visible only clears them; the next one leaves the
        // screen.
        if (clickToSearch) {
            clearSearch()
            return
        }
        super.onBackPressed()
    }
}
