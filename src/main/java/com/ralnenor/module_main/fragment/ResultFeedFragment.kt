/*
 * Shows search results for a search term `wd` under one tab `tab`. Both values are kept in the
 * fragment's arguments and passed to the view model on every refresh and page load. It replaces
 * the empty-state text and image. Each item click logs a search-detail event and then opens the
 * item's detail page.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.fragment.basefeed.BaseFeedFragment
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.vm.SearchFeedVM

class ResultFeedFragment(
    tab: Int = 1, wd: String = ""
) : BaseFeedFragment<SearchFeedVM>() {

    init {
        // Kept in the arguments, which a fragment the system recreates gets back.
        arguments = bundleOf("tab" to tab, "wd" to wd)
    }

    /**
     * Both getters read the arguments on each access. `requireArguments()` cannot throw here
     * because `init` always sets them, and a missing `wd` reads as an empty string.
     */
    private val tab get() = requireArguments().getInt("tab")
    private val wd get() = requireArguments().getString("wd", "")

    override fun initView(view: View) {
        super.initView(view)
        // Skipped when `mLoadService` is null. Otherwise the empty-state view gets its own text
        // and image whenever that state is shown.
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, v ->
            v?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            v?.findViewById<ImageView>(R.id.img_empty)
                ?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]

            // Both ids are parsed from the clicked item. A null tracking model means nothing is
            // filled in, and `dingNewLog` receives null.
            val clickSearchDetail = getBuryingPointModel(requireContext())?.clickSearchDetail
            clickSearchDetail?.apply {
                pBizId = parseManuscriptBuryingBizId(item)
                bizId = parseManuscriptBuryingItemId(item)
            }
            dingNewLog(clickSearchDetail)

            // Opens the detail page whether or not logging happened.
            jumpToDetail(position)
        }
    }

    override fun tryToRefresh() {
        mViewModel.tryToRefresh(tab, wd)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(tab, wd)
    }
}
