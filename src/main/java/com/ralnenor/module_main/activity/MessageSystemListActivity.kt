/*
 * Shows a paged list of notices whose kind comes from the "type" extra. That value becomes the
 * page title, is given to the adapter, and is passed to every view model refresh and next-page
 * call. Each load hands the full accumulated list to the adapter. Tapping a row opens its link in
 * a web page when the link is non-empty. Which link field is used depends on the type.
 */
package com.ralnenor.module_main.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MessageSystemListAdapter
import com.ralnenor.module_main.databinding.ActivityMessageSystemListBinding
import com.ralnenor.module_main.model.MessageNoticeModel
import com.ralnenor.module_main.vm.MessageSystemViewModel
import com.kingja.loadsir.core.Transport

class MessageSystemListActivity : BaseListActivity<MessageSystemViewModel, ActivityMessageSystemListBinding, MessageNoticeModel>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_system_list)
    }

    private lateinit var mAdapter: MessageSystemListAdapter

    /**
     * Set in initView; initData and both refresh listeners read it, so initView has to run before
     * them.
     */
    private var type: String = ""

    override fun initView() {

        setLoadSir(mBinding.rvSystemList)
        type = intent.getStringExtra("type")
        mAdapter = MessageSystemListAdapter(type)
        mBinding.rvSystemList.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        setTitleText(type)
        // Replaces the empty-state text and image shown by the load service when the list has no
        // rows.
        mLoadService?.setCallBack(EmptyCallback::class.java, object : Transport {
            override fun order(context: Context, view: View?) {
                val emptyTxt = view?.findViewById<TextView>(R.id.text_empty)
                emptyTxt?.text = "暂无消息"
                val emptyImg = view?.findViewById<ImageView>(R.id.img_empty)
                emptyImg?.setImageDrawable(mContext.getDrawable(R.drawable.base_no_message))
            }

        })
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(type)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(type)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = mAdapter.data[position]
            // Rows of the "系统通知" type use n_url, and all other types use ns_url. A null or empty
            // link leaves the tap with no effect.
            if (type == "系统通知") {
                if ((model.n_url?.length ?: 0) > 0) {
                    startWebActivity("", model.n_url ?: return@setOnItemClickListener)
                }
            } else {
                if ((model.ns_url?.length ?: 0) > 0) {
                    model.ns_url?.let { startWebActivity("", it) }
                }
            }


        }
    }

    override fun initData() {
        mViewModel.tryToRefresh(type)
    }

    override fun onListItemInserted(
        totalData: ObservableList<MessageNoticeModel>,
        nowData: ArrayList<MessageNoticeModel>,
        isRefresh: Boolean
    ) {
        // Gives the adapter totalData, the whole accumulated list, so nowData and isRefresh play
        // no part here.
        mAdapter.setNewInstance(totalData)
    }
}
