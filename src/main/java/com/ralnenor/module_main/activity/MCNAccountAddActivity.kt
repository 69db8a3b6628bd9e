/*
 * Collects the name and 11-digit phone number of up to five people for MCN certification, then
 * sends them as a JSON array through the view model. When the intent has "is_edit" set, the list
 * starts from the "mcn_info" extra and is sent with editCommit; otherwise it starts empty and is
 * sent with commit. The one mutable peopleList is shared by the adapter, the add/submit button and
 * the input dialog, and every change to it calls notifyDataSetChanged.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MCNPeapleAdapter
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.databinding.ActivityMcnAccountAddBinding
import com.ralnenor.module_main.databinding.DialogMcnInputBinding
import com.ralnenor.module_main.model.RedPeopleList
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.vm.McnAddVM
import com.ralnenor.module_main.widget.DividerMiddleItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

class MCNAccountAddActivity(): BaseActivity<McnAddVM, ActivityMcnAccountAddBinding>() {
    override fun pageTitle(): String {
        return "MCN认证"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_mcn_account_add)
    }

    override fun initView() {

        mBinding.tvInfo.setClickText("需填写5名已完成注册并实名认证的用户信息，提交认证后将会给填写的5名红人发送确认信息，确认完成后方可填写认证信息，具体请参考《顶端认证》中MCN认证部分", listOf(Pair("《顶端认证》"){
            startWebActivity("顶端认证", DD_IDENTIFY_URL)
        }))
        // Edit mode requires a non-null "mcn_info" extra; a missing list makes the !! below throw.
        val isEdit = intent.getBooleanExtra("is_edit", false)
        if (isEdit) {
            val data = intent.getParcelableArrayListExtra<RedPeopleList>("mcn_info")
            peopleList.addAll(data!!)
        }
        mBinding.rv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.addItemDecoration(
            DividerMiddleItem(
                this,
                RecyclerView.VERTICAL,
                R.drawable.divider_f2_wh1
            )
        )
        // Tapping row pos reopens the dialog prefilled with that person, and the result replaces
        // that slot.
        mBinding.rv.adapter = MCNPeapleAdapter(this, peopleList) { pos ->
            showInputDialog({
                peopleList[pos] = it
                mBinding.rv.adapter?.notifyDataSetChanged()

            }, peopleList[pos])
        }
        // Shows the count, e.g. "(3/5)"; loaded edit data with five people switches the button
        // straight to submit.
        mBinding.tvNum.text = "(${peopleList.size}/5)"
        if (peopleList.size >= 5) {
            mBinding.tvAdd.text = "提交"
        }
    }

    /**
     * This initializer runs when the activity is constructed, so the list already exists when
     * initView uses it, even though it is declared below it.
     */
    private val peopleList = arrayListOf<RedPeopleList>()
    override fun initViewObservable() {
        // With five people entered the button submits; otherwise it opens the input dialog
        mBinding.tvAdd.onDebouncedClick {
            // Only exactly five entries submits; the label changes to submit once the count
            // reaches five in initView or the add callback.
            if (peopleList.size == 5) {
                val datas = JsonArray()
                val isEdit = intent.getBooleanExtra("is_edit", false)
                peopleList.forEach {
                    val json  = JsonObject()
                    // Only edit mode sends each person's id, so the server can match existing
                    // entries; new submissions send only name and cellphone.
                    if (isEdit){
                        json.addProperty("id", it.id.toString())
                    }
                    json.addProperty("name", it.name)
                    json.addProperty("cellphone", it.cellphone)
                    datas.add(json)
                }
                if (isEdit){
                    // An empty onFail leaves the user on this page with the list unchanged.
                    mViewModel.editCommit(datas.toString(), onSuccess = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, onFail = { })
                }else {
                    // On a first submission, success opens the checking screen and closes this
                    // one.
                    mViewModel.commit(datas.toString(), onSuccess = {
                        start(DDMCNAccountCheckingActivity::class.java)
                        finish()
                    }, onFail = { })
                }
            } else {
                showInputDialog({
                    // The divider line is shown just before the first person is added.
                    if (peopleList.size == 0) {
                        mBinding.line.visible()
                    }
                    peopleList.add(it)
                    mBinding.rv.adapter?.notifyDataSetChanged()
                    mBinding.tvNum.text = "(${peopleList.size}/5)"
                    if (peopleList.size >= 5) {
                        mBinding.tvAdd.text = "提交"
                    }
                })
            }
        }
    }

    /**
     * The dialog calls action only when the name is non-empty and the phone is exactly 11
     * characters. Otherwise it shows a toast and stays open. When info is given, that same object
     * is updated in place and passed back, so an edited row changes even before the caller stores
     * it. The close icon dismisses without calling action.
     */
    fun showInputDialog(action: (RedPeopleList) -> Unit, info: RedPeopleList? = null) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding: DialogMcnInputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_mcn_input,
            null,
            false
        )
        dialogBinding.root.setViewColorIsGray()
        if (info != null) {
            dialogBinding.etName.setText(info.name ?: "")
            dialogBinding.etPhone.setText(info.cellphone ?: "")
        }
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialogBinding.tvAdd.onDebouncedClick {
            if (dialogBinding.etName.text.toString().isEmpty()) {
                toast("请输入红人的姓名")
                return@onDebouncedClick
            }
            if (dialogBinding.etPhone.text.toString().isEmpty() || dialogBinding.etPhone.text.toString().length != 11) {
                toast("请输入红人的11位手机号")
                return@onDebouncedClick
            }
            dialog.dismiss()
            // A new RedPeopleList is created only in add mode.
            val p = info ?: RedPeopleList()
            p.name = dialogBinding.etName.text.toString()
            p.cellphone = dialogBinding.etPhone.text.toString()
            action(p)
        }
        dialogBinding.ivClose.onDebouncedClick {
            dialog.dismiss()
        }
        dialog.show()
    }
}
