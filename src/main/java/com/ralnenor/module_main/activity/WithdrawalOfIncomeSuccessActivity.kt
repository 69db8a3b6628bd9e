/*
 * Shows the outcome of a cash-out from the CashOutResultModel passed in the "model" extra: the
 * amount and the bank card used. Finishing the screen, as the finish button does, posts a
 * CashOutSuccessEvent on the default EventBus.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityConfirmWithdrawalOfIncomeSuccessBinding
import com.ralnenor.module_main.event.CashOutSuccessEvent
import com.ralnenor.module_main.model.CashOutResultModel
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.EventBus

class WithdrawalOfIncomeSuccessActivity :
    BaseActivity<EmptyViewModel, ActivityConfirmWithdrawalOfIncomeSuccessBinding>() {

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_confirm_withdrawal_of_income_success)

    override fun pageTitle() = "提现结果"

    override fun initView() {
        // Expects the Serializable extra put by crashResultActivity; the cast throws if it is
        // missing.
        val item: CashOutResultModel =
            intent.getSerializableExtra("model") as CashOutResultModel

        mBinding.tvCrashMoney.text = "￥" + item.withdraw_amount
        // Renders as the bank name with the card number in brackets, for example "ABC Bank(1234)".
        mBinding.tvCrashBank.text = item.bankcard_info.bank_name + "(" + item.bankcard_info.bankcard_num + ")"
    }

    override fun initViewObservable() {
        mBinding.tvFinish.onDebouncedClick {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Posting here rather than in the click handler covers every path that ends in finish().
     */
    override fun finish() {
        super.finish()
        postEvent()
    }
    fun postEvent(){
        EventBus.getDefault().post(CashOutSuccessEvent())
    }
}

fun Activity.crashResultActivity(model:CashOutResultModel) {
    val intent = Intent(this, WithdrawalOfIncomeSuccessActivity::class.java)
    intent.putExtra("model",model)
    startActivity(intent)
}
