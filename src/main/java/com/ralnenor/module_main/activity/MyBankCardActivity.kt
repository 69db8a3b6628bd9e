/*
 * Manages the user's bound bank cards in a list that supports pull-to-refresh. bankList is shared
 * by reference with MyBankCardAdapter and is rebuilt in place by getBankList, which runs on start,
 * on refresh, after a successful unbind and after a card is added. Adding a card starts
 * AddBankCardActivity with request code 1, and a RESULT_OK reply reloads the list.
 */
package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MyBankCardAdapter
import com.ralnenor.module_main.databinding.ActivityMyBankCardBinding
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.vm.MyBankListVM
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class MyBankCardActivity : BaseActivity<MyBankListVM, ActivityMyBankCardBinding>() {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    val bankList = arrayListOf<MyBankInfoModel>()

    /**
     * A long click asks for confirmation, then deletes the card at that position by its id and
     * reloads on success; a failure changes nothing.
     */
    private val adapter = MyBankCardAdapter(bankList, onLongClick = { selectPosition ->
        showConfirmDialog(this,
            "确认解绑该银行卡吗？",
            onConfirmListener = {
                mViewModel.deleteMyBank(bankList[selectPosition].id, success = {
                    getBankList()
                }, fail = {})
            })
    },onAddClick = {
        if(bankList.size  >= 5){
            toast("最大支持添加5张银行卡，若要继续添加，可以先解除绑定已经添加的银行卡")
            return@MyBankCardAdapter
        }
        startActivityForResult(Intent(this, AddBankCardActivity::class.java), 1)
    })

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_bank_card)
    }

    override fun initView() {
        super.initView()
        setLoadSir(mBinding.rvBank)
        // The empty-state view is given a fixed 443dp height, blank text and bank-card icons. Its
        // add image is visible only while bankList is empty, and tapping it opens the same add
        // screen with request code 1.
        mLoadService?.setCallBack(EmptyCallback::class.java){ context: Context?, view: View? ->
            view?.height(443.dp)
            view?.findViewById<TextView>(R.id.text_empty)?.text = ""
            view?.findViewById<ImageView>(R.id.img_empty)?.setImageResource(R.drawable.icon_bank_list_empty)
            val imgLogin = view?.findViewById<ImageView>(R.id.img_login)
            imgLogin?.setImageResource(R.drawable.icon_empty_add_card)
            if(bankList.isEmpty()){
                imgLogin?.visible()
            }else{
                imgLogin?.gone()
            }

            imgLogin?.onDebouncedClick {
                startActivityForResult(Intent(this, AddBankCardActivity::class.java), 1)
            }
        }

        mBinding.rvBank.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        mBinding.rvBank.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Pull-to-refresh simply reloads the whole list.
        mBinding.refresh.setOnRefreshListener {
            getBankList()
        }
    }

    override fun initData() {
        super.initData()
        getBankList()
    }

    /**
     * 获取银行卡列表
     */
    private fun getBankList() {
        // The refresh indicator is stopped on both success and failure. A null result leaves the
        // list empty after clearing.
        mViewModel.getMyBankList(success = {
            mBinding.refresh.finishRefresh()
            bankList.clear()
            it?.let { bankList.addAll(it) }
            adapter.notifyDataSetChanged()
        }, fail = {
            mBinding.refresh.finishRefresh()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the list reloads only when the add screen
        // reports success.
        if(resultCode != RESULT_OK)return
        if (requestCode == 1) {
            // 添加了新的银行卡后返回
            getBankList()
        }
    }

    override fun pageTitle(): String {
        return "我的银行卡"
    }
}
