/*
 * Lists service items that ZHengserviceViewModel loads for the "id" extra, then scrolls to the
 * item whose zat_id equals the "targetId" extra. initData attaches the load-state view to
 * llContent and starts the load, and onRetryBtnClick runs it again. Results go to loadSuccess,
 * which sets the adapter before scrolling.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ZhengServiceAdapter
import com.ralnenor.module_main.databinding.ActivityZhengServiceBinding
import com.ralnenor.module_main.model.ZhengServiceModel
import com.ralnenor.module_main.vm.ZHengserviceViewModel
import me.shouheng.utils.ktx.toast

class ZhengServiceActivity : BaseActivity<ZHengserviceViewModel, ActivityZhengServiceBinding>() {
    private var adapter:ZhengServiceAdapter? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_zheng_service)

    override fun pageTitle(): String {
        return "郑好办服务"
    }
    override fun onRetryBtnClick() {
        initData()
    }

    override fun initView() {

    }

    override fun initData() {
        setLoadSir(mBinding.llContent)
        mViewModel.loadInfo(intent.getIntExtra("id",0), {
            // The callback can arrive after the screen has started closing, so UI work is skipped
            // then.
            if (isFinishing) {
                return@loadInfo
            }
            loadSuccess(it)
        }, {
            if (isFinishing) {
                return@loadInfo
            }
        })
    }
    private fun loadSuccess(model: ArrayList<ZhengServiceModel>?) {
        // A null list shows a toast and leaves the list without an adapter.
        if (model == null) {
            toast("可办事项为空")
            return
        }
        adapter = ZhengServiceAdapter(this, model)
        mBinding.rv.adapter = adapter
        //定位
        val targetId = intent.getIntExtra("targetId", 0)
        // The first match wins: with targetId 7 at index 3 the list scrolls to 3, and with no
        // match it stays at the top.
        for (index in model.indices) {
            if (model[index].zat_id == targetId) {
                mBinding.rv.scrollToPosition(index)
                break
            }
        }
    }

    override fun initViewObservable() {

    }


}
/**
 * A null id adds no extra, so targetId falls back to 0.
 */
fun Activity.openZhengService(id:Int? = null) {
    val intent = Intent(this, ZhengServiceActivity::class.java)
    id?.let {
        intent.putExtra("targetId",id)
    }
    startActivity(intent)
}
