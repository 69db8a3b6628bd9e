/*
 * Shows a report screen where the user picks one reason from a list and submits it, with the view
 * model supplying the reasons and sending the report. initParams reads the id, title and type from
 * the intent. initView loads the reasons for that type and binds them to the adapter.
 * initViewObservable wires up selection, submit, and closing the screen on success. Selection
 * lives in each SelectStrModel's isSelect flag, which the click handlers write and
 * getSelectReasonIndex reads.
 */
package com.ralnenor.module_community.activity

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.lib_common.model.SelectStrModel
import com.ralnenor.module_community.model.postReason
import com.ralnenor.module_community.vm.CommunityReportViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityReportBinding
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ktx.onDebouncedClick

class CommunityReportActivity: BaseActivity<CommunityReportViewModel, ActivityCommunityReportBinding>(){

    private lateinit var reasonAdapter: Adapter<SelectStrModel>
    private var type = 0
    private var reportId = ""
    private var title = ""

    companion object{
        const val ID ="id"
        const val TITLE ="title"
        const val TYPE ="type"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_report)
    }

    override fun initParams() {
        super.initParams()
        // Both string extras are asserted non-null, so starting this screen without ID or TITLE
        // throws.
        reportId = intent.getStringExtra(ID)!!
        title = intent.getStringExtra(TITLE)!!
        type = intent.getIntExtra(TYPE, 0)
    }

    override fun initView() {
        super.initView()
        setTitleText("举报")
        // Reason data for the type is initialised before mViewModel.reasonList is handed to the
        // adapter below.
        mViewModel.initReasonData(type)
        reasonAdapter = getAdapter(R.layout.item_report_reason, { helper: BaseViewHolder, selectStrModel: SelectStrModel ->
            helper.getView<MyCheckBox>(R.id.cb_reason).apply {
                isChecked = selectStrModel.isSelect
                text = selectStrModel.value
            }
        }, mViewModel.reasonList)
        // Registering the checkbox as a child view routes its own taps to the child click listener
        // set in initViewObservable.
        reasonAdapter.addChildClickViewIds(R.id.cb_reason)
        mBinding.rvReason.vertical(2, true)
        mBinding.rvReason.adapter = reasonAdapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each click clears every flag except the clicked position's, keeping at most one reason
        // selected; e.g. tapping position 2 after position 0 leaves only index 2 true.
        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            reasonAdapter.data.forEach {
                it.isSelect = reasonAdapter.getItemPosition(it) == position
            }
            reasonAdapter.notifyDataSetChanged()
        }
        reasonAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cb_reason -> {
                    reasonAdapter.data.forEach {
                        it.isSelect = reasonAdapter.getItemPosition(it) == position
                    }
                    reasonAdapter.notifyDataSetChanged()
                }
            }
        }
        // A -1 index means nothing is selected. Otherwise the index picks a uuid from postReason:
        // type 0 calls report, type 1 calls reportUser, and any other type sends nothing.
        mBinding.tvSubmit.onDebouncedClick {
            when (getSelectReasonIndex()) {
                -1 ->   ToastUtils.showShort("请选择原因")
                else -> {
                    when (type) {
                        0 -> {
                            mViewModel.report(reportId, title, postReason[getSelectReasonIndex()].uuid)
                        }
                        1 -> {
                            mViewModel.reportUser(reportId, title, postReason[getSelectReasonIndex()].uuid)
                        }
                    }
                }
            }
        }
        // The screen closes only when the view model posts true; false keeps it open.
        mViewModel.resultEvent.observe(this, Observer<Boolean> {
            if(it) finish()
        })
    }


    /**
     * Scans from index 0 and returns the first selected position, or -1 when none is selected or
     * the list is empty.
     */
    private fun getSelectReasonIndex(): Int {
        for (i in 0 until reasonAdapter.data.size) {
            if (reasonAdapter.data[i].isSelect) return i
        }
        return -1
    }
}
