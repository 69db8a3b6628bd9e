/*
 * Searches the members of one circle by keyword and lets the viewer change a member's manager role
 * or open that member's detail page. The keyword and circle id come from the launching intent.
 * refreshData records the keyword in the search history, rebuilds the history chips and asks
 * SearchMemberViewModel for the first page, while load-more asks for the next page with the same
 * keyword. Pages come back through onListItemInserted, and a finished manager change reloads page
 * one. The Enter key, history chips, pull-to-refresh and initData all start a search through
 * refreshData.
 */
package com.ralnenor.module_community.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.adapter.CommunityMemberAdapter
import com.ralnenor.module_community.model.CircleMemberEntity
import com.ralnenor.module_community.model.addCircleHistory
import com.ralnenor.module_community.model.historyCircleMember
import com.ralnenor.module_community.model.initCircleMemberHistory
import com.ralnenor.module_community.model.saveCircleHistory
import com.ralnenor.module_community.vm.SearchMemberViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySearchMemeberBinding
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ktx.onDebouncedClick

class SearchMemberActivity :
    BaseListActivity<SearchMemberViewModel, ActivitySearchMemeberBinding, CircleMemberEntity>() {

    companion object {
        /**
         * Intent extra keys. initParams reads both with !!, so starting the activity without
         * either extra throws at launch.
         */
        val KEYWORD = "keyword"
        val CIRCLE_ID = "circle_id"
    }

    private lateinit var keyword: String

    private lateinit var circleId: String

    private lateinit var memberAdapter: CommunityMemberAdapter

    /**
     * Set by refreshData and cleared by the next onTextChanged, so only the text change that
     * follows a search moves the cursor to the end of the field.
     */
    private var clickToSearch=false
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search_memeber)
    }

    override fun initParams() {
        keyword = intent.getStringExtra(KEYWORD)!!
        circleId = intent.getStringExtra(CIRCLE_ID)!!
    }

    override fun initView() {
        setHistoryView()

        mBinding.ivClear.visible()

        setLoadSir(mBinding.rvSearchRecommend)

        memberAdapter = CommunityMemberAdapter()
        mBinding.rvSearchRecommend.adapter = memberAdapter
        mBinding.rvSearchRecommend.vertical()
        setListAdapter(memberAdapter)
        setRefreshLayout(mBinding.refresh)

        mBinding.tvCancel.setOnClickListener {
            finish()
        }

        mBinding.etSearch.setText(keyword)
        memberAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.data[position] as CircleMemberEntity
            when (view.id) {
                R.id.follow_status -> {
                    // A member whose circleAdminType is 1 has the role removed. Any other value
                    // sends postSetManager with "1".
                    if (entity.circleAdminType == 1) {
                        mViewModel.deleteSetManager(entity.circleId, entity.userId)
                    } else {
                        mViewModel.postSetManager(entity.circleId, "1", entity.userId)
                    }
                }
                R.id.cl_type_hor -> {
                    // userId is parsed with toInt, so a non-numeric id throws
                    // NumberFormatException here.
                    startCircleUserDetailActivity(entity.userId.toInt())
                }
            }
        }
    }

    private fun refreshData(){
        // The keyword is added and saved before setHistoryView reloads the history, so the new
        // keyword shows up as a chip right away.
        addCircleHistory(keyword)
        saveCircleHistory()
        setHistoryView()
        clickToSearch=true
        mViewModel.tryToRefresh(circleId, keyword)
    }

    private fun setHistoryView() {
        // Reloads historyCircleMember on each call. The old chips are removed before new ones are
        // added so they are not duplicated.
        initCircleMemberHistory()
        if (historyCircleMember.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            mBinding.groupHistory.removeAllViews()
            for (i in 0 until historyCircleMember.size)
            {
                val view = LayoutInflater.from(this).inflate(
                    R.layout.item_search_history,
                    null
                ) as TextView
                view.text = historyCircleMember[i]
                view.onDebouncedClick {
                    // The chip's text becomes both the keyword and the field text before
                    // searching. refreshData then rebuilds every chip, including this one.
                    keyword = historyCircleMember[i]
                    mBinding.etSearch.setText(keyword)
                    refreshData()
                }
                mBinding.groupHistory.addView(view)
            }
        } else
            mBinding.layoutHistory.gone()
    }

    override fun initData() {
        refreshData()
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            refreshData()
        }.setOnLoadMoreListener {
            mViewModel.tryToNextPage(circleId, keyword)
        }

        // Any manager change result fetches page one again with the current keyword, so
        // follow_status shows the new role.
        mViewModel.setManager.observe(this) {
            mViewModel.tryToRefresh(circleId, keyword)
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

                if (clickToSearch){
                    clickToSearch = false
                    mBinding.etSearch.setSelection(s?.length ?: 0)
                }

            }

            override fun afterTextChanged(s: Editable?) {}

        })

        mBinding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (mBinding.etSearch.text.toString().isNotEmpty()) {
                    // keyword changes only here and on a chip click. Text typed without pressing
                    // Enter is not used by refresh or load-more.
                    keyword = mBinding.etSearch.text.toString()
                    refreshData()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        mBinding.ivClear.onDebouncedClick {
            // Only the field is emptied. keyword keeps its last value, so pull-to-refresh repeats
            // the previous search.
            mBinding.etSearch.setText("")
        }

    }

    override fun onListItemInserted(
        totalData: ObservableList<CircleMemberEntity>,
        nowData: ArrayList<CircleMemberEntity>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // On refresh, setNewInstance replaces the shown list with the new first page.
            // Otherwise addData appends the next page to the end.
            memberAdapter.setNewInstance(nowData)
        } else {
            memberAdapter.addData(nowData)
        }
        memberAdapter.notifyDataSetChanged()
    }
}
