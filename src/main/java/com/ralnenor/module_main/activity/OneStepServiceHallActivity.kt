/*
 * Shows the one-step service hall list in a RecyclerView, loaded through the view model, and
 * provides an Activity extension that opens it. initData registers llContent with setLoadSir and
 * starts the load, and a retry reruns initData. A successful load builds the adapter and scrolls
 * to the item whose id matches the optional targetId extra.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OneStepServiceHallAdapter
import com.ralnenor.module_main.databinding.ActivityOneStepServiceHallBinding
import com.ralnenor.module_main.model.OneStepServiceHallModel
import com.ralnenor.module_main.vm.OneStepServiceHallViewModel
import me.shouheng.utils.ktx.toast

class OneStepServiceHallActivity :
    BaseActivity<OneStepServiceHallViewModel, ActivityOneStepServiceHallBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_one_step_service_hall)
    }

    override fun initView() {
    }

    override fun initViewObservable() {
    }

    override fun onRetryBtnClick() {
        initData()
    }

    override fun initData() {
        setLoadSir(mBinding.llContent)
        // Results that arrive once the activity is finishing are dropped, so a late reply does not
        // touch the views.
        mViewModel.loadInfo({ model ->
            if (!this@OneStepServiceHallActivity.isFinishing) {
                loadSuccess(model)
            }
        }) {
            if (!this@OneStepServiceHallActivity.isFinishing) {
            }
        }
    }

    private fun loadSuccess(model: ArrayList<OneStepServiceHallModel>?) {
        // A null list shows a toast and leaves the RecyclerView without an adapter.
        if (model == null) {
            toast("可办事项为空")
            return
        }
        adapter = OneStepServiceHallAdapter(this, model)
        mBinding.rv.adapter = adapter
        // Without the extra, id is 0. For example, targetId 7 at index 3 scrolls to row 3, while
        // no match leaves the scroll position unchanged.
        val id = intent.getIntExtra("targetId", 0)
        for ((index, item) in model.withIndex()) {
            if (item.id == id) {
                mBinding.rv.scrollToPosition(index)
                break
            }
        }
    }

    private var adapter: OneStepServiceHallAdapter? = null

    override fun pageTitle(): String {
        return "一站式办事大厅"
    }
}

/**
 * A null id adds no extra, so loadSuccess falls back to 0 and scrolls only if some item has id 0.
 */
fun Activity.openOnStepService(id: Int? = null) {
    val intent = Intent(this, OneStepServiceHallActivity::class.java)
    id?.let {
        intent.putExtra("targetId", it)
    }
    startActivity(intent)
}
