/*
 * Lists one tab of a user's personal page: tab picks the list type and target is the page owner's
 * id. Both values go to PersonalPageListViewModel on refresh and paging. They are saved in the
 * state bundle and restored before the base onCreate runs. A tap on another user's page sends a
 * click event, and every tap opens the detail screen.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import com.ralnenor.module_main.fragment.basefeed.BaseNestedFeedFragment
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.vm.PersonalPageListViewModel

/**
 * 个人主页的子频道列表，tab 为列表类型，target 为主页所属用户的 id
 */
class PersonPageFragment(private var tab: Int = 0, private var target: Int = 0) :
    BaseNestedFeedFragment<PersonalPageListViewModel>() {

    override fun tryToRefresh() {
        mViewModel.tryToRefresh(tab, target)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(tab, target)
    }

    /**
     * Tab and target are kept in the bundle because a recreated fragment starts with the default 0
     * for both.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("personal_tab", tab)
        outState.putInt("personal_target", target)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so any base-class setup already sees the saved values.
        // Without a bundle, the constructor values stay.
        tab = savedInstanceState?.getInt("personal_tab", tab) ?: tab
        target = savedInstanceState?.getInt("personal_target", target) ?: target
        super.onCreate(savedInstanceState)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mAdapter.setOnItemClickListener { _, _, position ->
            if (target != getUserInfo().u_id) {
                // getBuryingPointModel may return null. The safe calls then skip the field sets,
                // and dingNewLog receives null.
                val clickOtherSelf = getBuryingPointModel(requireContext())?.clickOtherSelf
                clickOtherSelf?.pTypeId = target.toString()
                val bean = mAdapter.data[position]
                clickOtherSelf?.pBizId = parseManuscriptBuryingBizId(bean)
                clickOtherSelf?.bizId = parseManuscriptBuryingItemId(bean)
                dingNewLog(clickOtherSelf)
            }
            // Navigation happens for every tap, whether or not the page is the user's own.
            jumpToDetail(position)
        }
    }
}
