/*
 * Shows the bank list from the view model in a divided vertical list and returns the tapped bank
 * to the caller. The list is loaded in initData and again on each pull-to-refresh. Each load stops
 * the refresh indicator whether it succeeds or fails. A tap puts the chosen BankCardModel under
 * "bank_model" on the activity's own intent, sets RESULT_OK and finishes.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayRecyclerAdapter
import com.ralnenor.module_main.databinding.ActivitySelectBankBinding
import com.ralnenor.module_main.model.BankCardModel
import com.ralnenor.module_main.vm.SelectBankVM
import com.lxj.androidktx.core.divider
import me.shouheng.utils.ktx.toast

class SelectBankActivity : BaseActivity<SelectBankVM, ActivitySelectBankBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_select_bank)
    }

    /**
     * Backing list shared with the adapter; loads clear and refill it in place, so the adapter
     * only needs notifyDataSetChanged.
     */
    private val list = ArrayList<BankCardModel>()

    override fun initView() {
        super.initView()
        mBinding.rvBank.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        mBinding.rvBank.divider()
        mBinding.rvBank.adapter = ArrayRecyclerAdapter(
            list,
            R.layout.item_select_bank,
            {
                // The result reuses the intent that launched this activity, with the chosen model
                // added.
                intent.putExtra("bank_model",list[it])
                setResult(Activity.RESULT_OK,intent)
                finish()
            },
            {v,n->
                v.findViewById<TextView>(R.id.tvName).text = list[n].bank_name?: ""
                v.findViewById<ImageView>(R.id.ivLogo).load(list[n].logo)
            }
        )
    }

    override fun pageTitle(): String = "选择银行"

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh.setOnRefreshListener {
            loadBankList()
        }
    }

    override fun initData() {
        super.initData()
        loadBankList()
    }

    private fun loadBankList(){
        mViewModel.getBankList({
            mBinding.refresh.finishRefresh()
            // A null or empty result shows a failure toast and keeps the previously shown banks.
            if (it.isNullOrEmpty()){
                toast("获取失败")
                return@getBankList
            }
            list.clear()
            list.addAll(it)
            mBinding.rvBank.adapter?.notifyDataSetChanged()

        }, {
            mBinding.refresh.finishRefresh()
            // A null error message produces an empty toast.
            toast(it ?: "")
            
        })
    }
}
