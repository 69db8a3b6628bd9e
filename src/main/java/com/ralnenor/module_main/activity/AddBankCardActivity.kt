/*
 * Screen for adding a bank card: it checks the holder name, card number, chosen bank and opening
 * branch, then sends them through the view model. A stored real name is prefilled into the holder
 * field and locked. Tapping the bank field opens a picker with request code 1. The returned
 * BankCardModel is kept, and its bank_name is shown. On submit its id becomes cardType, and a
 * successful add returns RESULT_OK and closes the screen.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityAddBandCardBinding
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.BankCardModel
import com.ralnenor.module_main.vm.AddBankCardVM
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class AddBankCardActivity : BaseActivity<AddBankCardVM, ActivityAddBandCardBinding>() {
    private var bankCardModel: BankCardModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_add_band_card
        )
    }

    override fun initView() {
        super.initView()
        val realName = userInfo.u_realname
        if (!realName.isNullOrEmpty()) {
            mBinding.etName.setText(realName)
            // Making the field unfocusable stops the user from editing a name taken from the
            // stored user info.
            mBinding.etName.isFocusable = false
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //选择银行
        mBinding.tvBank.onDebouncedClick {
            var intent = Intent(this, SelectBankActivity::class.java)
            startActivityForResult(intent, 1)
        }


        mBinding.tvAdd.onDebouncedClick {
            // Name and branch are trimmed only for these checks, so whitespace-only input is
            // rejected, but the untrimmed text is what gets submitted; the card number is not
            // trimmed at all.
            if (mBinding.etName.text?.trim().isNullOrEmpty()) {
                toast("持卡人为空")
                return@onDebouncedClick
            }
            if (mBinding.etNumber.text.isNullOrEmpty()) {
                toast("请输入卡号")
                return@onDebouncedClick
            }
            if (mBinding.tvBank.text.isNullOrEmpty()) {
                toast("请选择银行")
                return@onDebouncedClick
            }
            if ( mBinding.etArea.text?.trim().isNullOrEmpty()) {
                toast("请输入开户行")
                return@onDebouncedClick
            }


            var holder =  mBinding.etName.text.toString()
            var bank =  mBinding.etArea.text.toString()
            // Only an id from the picker result fills this; a null bankCardModel makes the string
            // "null".
            var cardType = bankCardModel?.id.toString()
            var cardNumber =  mBinding.etNumber.text.toString()
            // The failure callback does nothing, so on error the screen stays open with its input
            // kept.
            mViewModel.addBankCard(holder,bank,cardType,cardNumber,{
                toast("添加成功")
                setResult(Activity.RESULT_OK)
                finish()
            },{ })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // The result is ignored unless data is present and the picker reported RESULT_OK.
            if (resultCode != Activity.RESULT_OK) return
            when (requestCode) {
                1 -> {
                    var bankCard = it.getSerializableExtra("bank_model")
                    if (bankCard is BankCardModel) {
                        bankCardModel = bankCard
                        bankCard.let { card ->
                            bankCard.let {
                                mBinding.tvBank.text = card.bank_name ?: ""
                            }
                        }
                    }
                }
            }
        }

    }

    override fun pageTitle(): String {
        return "我的银行卡"
    }
}
