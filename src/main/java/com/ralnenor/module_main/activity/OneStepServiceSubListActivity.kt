/*
 * Shows the service items of one category, using the "id" and "title" intent extras and loading
 * the items through OneStepServiceHallViewModel. initData ties the load state to llContent before
 * each request, and onRetryBtnClick simply runs it again. A successful result goes to loadSuccess,
 * which builds an adapter whose rows open the item's link in a web page with sharing data.
 */
package com.ralnenor.module_main.activity

import android.widget.ImageView
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityOneStepServiceSubListBinding
import com.ralnenor.module_main.model.ShareModel
import com.ralnenor.module_main.model.ZhengServiceItemModel
import com.ralnenor.module_main.vm.OneStepServiceHallViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class OneStepServiceSubListActivity : BaseActivity<OneStepServiceHallViewModel, ActivityOneStepServiceSubListBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_one_step_service_sub_list)
    }

    override fun pageTitle(): String {
        // A "title" string extra is required; if it is absent, the non-null assertion throws when
        // the title is read.
        return intent.getStringExtra("title")!!
    }

    override fun onRetryBtnClick() {
        initData()
    }

    override fun initData() {
        setLoadSir(mBinding.llContent)
        // A missing "id" extra falls back to 0. Results that arrive once the activity is finishing
        // are dropped, so no views are bound on a closing screen.
        mViewModel.loadSubServiceList(intent.getIntExtra("id", 0), {
            if (!isFinishing) {
                loadSuccess(it)
            }
        }, {
            if (isFinishing) {

            }
        })
    }

    private fun loadSuccess(dataSourse: ArrayList<ZhengServiceItemModel>?) {
        // A null list shows a toast and leaves the list without an adapter, while an empty list
        // still binds an empty adapter.
        if (dataSourse == null) {
            toast("可办事项为空")
            return
        }

        mBinding.rv.adapter = getAdapter<ZhengServiceItemModel>(R.layout.item_one_step_service_sub_item_list_item, { helper, item ->
            helper.getView<ImageView>(R.id.itemIcon).loadDefault(item.zal_icon)
            helper.setText(R.id.itemName, item.zal_name)

            // Tapping a row whose link is null does nothing; a null name becomes an empty page
            // title.
            helper.itemView.onDebouncedClick {
                val link = item.zal_link
                if (link != null) {
                    val shareModel = ShareModel(item.share_title, item.zal_description, "", item.zal_link, item.zal_id)
                    startWebActivity(item.zal_name ?: "", link, shareModel)
                }
            }
        }, dataSourse)
    }

    override fun initView() {

    }
}
