/*
 * Lists search results for the keyword wd within tab, loading them through ResultViewModel, and
 * opens a matching screen when a result is tapped. tab and wd are saved with the instance state
 * and read back before super.onCreate. initView lets the base class build the view first. It then
 * replaces the empty-state text and image and installs a click handler that branches on the item's
 * n_type. Topic items open the topic screen and other types open the detail screen. Only the
 * STAGGERED_TYPE_TOPIC branch and the fallback branch log the click.
 */
package com.ralnenor.module_main.fragment

import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC_NEW
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.utils.actionLog
import com.ralnenor.module_main.utils.dingLog
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.ResultViewModel
import com.kingja.loadsir.core.Transport

/**
 * 搜索结果列表
 * @param wd 搜索关键字
 */
class ResultStaggeredFragment(
    private var tab: Int = 1,
    private var wd: String = ""
): BaseCommonStaggeredFragment<ResultViewModel>(){
    /**
     * The system recreates the fragment without constructor arguments, so tab and wd are saved
     * here and restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", tab)
        outState.putString("wd", wd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // When a key is missing, the default keeps the value passed to the constructor.
            tab = it.getInt("tab", tab)
            wd = it.getString("wd", wd)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        super.initView(view)
        // If mLoadService is null, no callback is registered, and the empty state keeps its
        // default look.
        mLoadService?.setCallBack(EmptyCallback::class.java, object :
            Transport {
            override fun order(context: Context?, view: View?) {
                // Each lookup uses a safe call, so a null view or a missing id skips that change.
                view?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
                view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
            }
        })
        adapter.onOnItemClickListener = { position, item ->
            when (item.n_type) {
                // New-style topics open by n_refer_source_id and log nothing.
                STAGGERED_TYPE_TOPIC_NEW -> requireActivity().startTopicActivity(item.n_refer_source_id)
                STAGGERED_TYPE_TOPIC -> {
                    requireActivity().startTopicActivity(item.t_id)
                    // The action log records t_id and t_title, while the dingLog call below
                    // identifies the item by n_id.
                    actionLog(
                        "search_content_click",
                        mutableMapOf(
                            "manuscriptid" to item.t_id,
                            "manuscripttitle" to item.t_title
                        )
                    )
                    dingLog(
                        "search_content_click",
                        "search",
                        "search_success_page${item.n_id}",
                        item.n_id.toString()
                    )
                }
                else -> {
                    // The detail screen gets the type, n_id as a string, and n_first_channel.
                    requireActivity().startDetailActivity(item.n_type, item.n_id.toString(), item.n_first_channel)
                    actionLog(
                        "search_content_click",
                        mutableMapOf(
                            "manuscriptid" to item.n_id,
                            "manuscripttitle" to item.n_title
                        )
                    )
                    dingLog(
                        "search_content_click",
                        "search",
                        "search_success_page${item.n_id}",
                        item.n_id.toString()
                    )
                }
            }
        }
    }

    override fun getData(refresh: Boolean) {
        if (refresh)
            // Both calls pass the current tab and keyword. true reloads from the first page; false
            // appends the next page.
            mViewModel.tryToRefresh(tab,wd)
        else
            mViewModel.tryToNextPage(tab,wd)
    }
}
