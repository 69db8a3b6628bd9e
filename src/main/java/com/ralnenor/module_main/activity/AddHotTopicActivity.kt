/*
 * Shows a list of hot topics and, when not opened from publish, a search box whose results load
 * page by page in a refresh layout. Tapping a topic either opens its conversation detail or hands
 * it back to the caller as the activity result. The isFormPublish flag, read in initView, decides
 * whether the toolbar or the search group is shown and what a tap does. initData fills
 * hotTopicList through the view model and drives the LoadSir states, while typing and load-more
 * ask the view model for search pages that arrive in onListItemInserted. Both adapters hold the
 * same list objects this activity changes, so each change is followed by a notify call.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.loadsir.ContentLoseCallback
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.HotTopicAdapter
import com.ralnenor.module_main.adapter.HotTopicSearchAdapter
import com.ralnenor.module_main.databinding.ActivityAddHotTopicBinding
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.vm.AddHotTopicVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class AddHotTopicActivity : BaseListActivity<AddHotTopicVM, ActivityAddHotTopicBinding, HotTopicModel>() {

    /**
     * Wraps only rvHotTopic, so the loading, empty and error states cover the hot list and never
     * the search results.
     */
    private lateinit var loadService: LoadService<*>

    // 搜索结果的列表
    val searchList: ArrayList<HotTopicModel> = arrayListOf()

    // 搜索结果列表的Adapter
    private lateinit var searchResultAdapter: HotTopicSearchAdapter

    // 热门话题列表
    val hotTopicList: ArrayList<HotTopicModel> = arrayListOf()

    // 热门话题列表的Adapter
    private lateinit var hotTopicAdapter: HotTopicAdapter

    // 是否从发布入口打开 true 是 false 不是
    var isFormPublish: Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_add_hot_topic)
    }

    override fun initView() {
        // A missing extra means false, so a plain launch shows the search group and taps return a
        // result.
        isFormPublish = intent.getBooleanExtra("isFormPublish", false)

        if (isFormPublish) {
            toolbar?.visible()
            mBinding.searchGroup.gone()
        } else {
            toolbar?.gone()
            mBinding.searchGroup.visible()
        }


        setRefreshLayout(mBinding.layoutResultTopic)
        // initData calls showCallback on this, so it must be registered before initData runs or
        // the lateinit access throws.
        loadService = LoadSir.getDefault().register<Any>(mBinding.rvHotTopic)
        mBinding.rvResultTopic.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // When not from publish, an item whose is_have is nonzero is returned at once. An item
        // with is_have 0 is first created through addTopic using its title, or an empty string if
        // the title is null. The topic handed to the success callback is then the one selected; on
        // failure the loading view is hidden and any message is toasted.
        searchResultAdapter = HotTopicSearchAdapter(searchList) {
            val item = searchList[it]
            if (isFormPublish) hotTopicList[it].id?.let { id -> startTopicConversationDetailActivity(id) }
            else {
                if (item.is_have != 0)
                    selectTopic(item)
                else run {
                    showLoading()
                    mViewModel.addTopic(item.title ?: "", { topic ->
                        hideLoading()
                        selectTopic(topic)
                    }, { msg ->
                        hideLoading()
                        msg?.let { toast(it) }
                    })
                }
            }
        }
        mBinding.rvResultTopic.adapter = searchResultAdapter
        mBinding.rvHotTopic.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // From publish, a tap opens the conversation detail only if the item's id is non-null;
        // otherwise the tapped item is returned to the caller.
        hotTopicAdapter = HotTopicAdapter(hotTopicList) {
            if (isFormPublish) hotTopicList[it].id?.let { id -> startTopicConversationDetailActivity(id) }
            else selectTopic(hotTopicList[it])
        }
        mBinding.rvHotTopic.adapter = hotTopicAdapter
        // Passes the current search text so the next page matches the query on screen.
        mBinding.layoutResultTopic.setOnLoadMoreListener {
            mViewModel.tryToNextPage(mBinding.etSearch.text.toString())
        }
    }

    /**
     * Stores the topic, which may be null, under RESULT_HOT_TOPIC in this activity's own intent
     * and returns that intent with RESULT_OK before closing.
     */
    fun selectTopic(topic: HotTopicModel?) {
        val bundle = Bundle()
        bundle.putSerializable(RESULT_HOT_TOPIC, topic)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun pageTitle(): String = "热议话题"

    override fun initData() {
        loadService.showCallback(LoadingCallback::class.java)
        // A null list leaves the loading state on screen; an empty list shows EmptyCallback.
        mViewModel.getHotTopic({
            it?.let { list ->
                hotTopicList.clear()
                hotTopicList.addAll(list)
                hotTopicAdapter.notifyDataSetChanged()
                if (hotTopicList.isEmpty()) loadService.showCallback(EmptyCallback::class.java)
                else loadService.showSuccess()
            }
        }, { errorCode, _ ->
            when (errorCode) {
                1006 -> loadService.showCallback(NetWorkErrorCallback::class.java)
                50001 -> loadService.showCallback(ContentLoseCallback::class.java)
                else -> loadService.showCallback(ErrorCallback::class.java)
            }
        })
    }

    override fun initViewObservable() {
        mBinding.ivClear.onDebouncedClick {
            mBinding.etSearch.setText("")
        }
        mBinding.tvCancel.onDebouncedClick {
            // If results are showing, clearing the text makes the text watcher hide them;
            // otherwise the screen closes with RESULT_OK and no topic added.
            if (mBinding.layoutResultTopic.visibility == View.VISIBLE) mBinding.etSearch.setText("")
            else {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change to non-empty text starts a fresh search via tryToRefresh; clearing the
            // text hides both the clear icon and the result list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) mBinding.ivClear.gone()
                else mBinding.ivClear.visible()

                if (s.isNullOrEmpty()) mBinding.layoutResultTopic.gone()
                else {
                    mBinding.layoutResultTopic.visible()
                    mViewModel.tryToRefresh(s)
                }
            }
        })
    }

    override fun onListItemInserted(
        totalData: ObservableList<HotTopicModel>,
        nowData: ArrayList<HotTopicModel>,
        isRefresh: Boolean
    ) {
        // Both indicators are stopped whatever kind of request produced the data.
        mBinding.layoutResultTopic.finishRefresh()
        mBinding.layoutResultTopic.finishLoadMore()
        if (isRefresh) {
            searchList.clear()
            searchList.addAll(nowData)
            searchResultAdapter.notifyDataSetChanged()
        } else {
            val oldSize = searchList.size
            searchList.addAll(nowData)
            searchResultAdapter.notifyItemRangeInserted(oldSize, nowData.size)
        }
    }


    override fun onBackPressed() {
        // Works like the cancel button, so back first clears an active search before leaving.
        if (mBinding.layoutResultTopic.visibility == View.VISIBLE) mBinding.etSearch.setText("")
        else {
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }
}
