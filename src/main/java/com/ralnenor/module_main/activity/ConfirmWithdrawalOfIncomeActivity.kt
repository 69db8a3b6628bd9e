/*
 * Screen for withdrawing income. It shows the withdrawable balance passed in by goCrashActivity
 * and refreshed from the view model, loads the user's bank cards with one kept selected, and
 * checks the typed amount as it changes. Submitting runs in a fixed order: local checks, a
 * cash-out status request, a taxation request, and then a dialog showing tax, service charges and
 * the amount already withdrawn, whose confirm calls crashCode with the amount and bank id. The
 * balance string is shared by the hint, the live input check, the withdraw-all action and the
 * submit check. A CashOutSuccessEvent closes the screen.
 */
package com.ralnenor.module_main.activity

import android.text.Editable
import android.text.TextWatcher
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getLastFour
import com.ralnenor.lib_base.ext.limitTwoDecimal
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityConfirmWithdrawalOfIncomeBinding
import com.ralnenor.module_main.dialog.SelectBankDialog
import com.ralnenor.module_main.event.CashOutSuccessEvent
import com.ralnenor.module_main.model.CashOutBalanceTaxationModel
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.showCrashHintDialog
import com.ralnenor.module_main.vm.CreativeCashOutVM
import java.math.BigDecimal
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.content.Intent

class ConfirmWithdrawalOfIncomeActivity :
    BaseActivity<CreativeCashOutVM, ActivityConfirmWithdrawalOfIncomeBinding>() {


    /**
     * Kept as a string and parsed with toBigDecimalOrNull at each use. An unparsable value counts
     * as zero in comparisons but is still shown and copied as it stands.
     */
    private var balance = "0"
    var selectBankDialog: SelectBankDialog? = null
    var bank: MyBankInfoModel? = null
    /**
     * The same list instance is handed to SelectBankDialog and is cleared and refilled on each
     * load.
     */
    var bankList = mutableListOf<MyBankInfoModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_confirm_withdrawal_of_income
        )
    }


    override fun initParams() {
        // Requires the "balance" extra written by goCrashActivity. The later getBalance reply
        // replaces this value.
        balance = intent.getStringExtra("balance")!!
    }

    override fun initView() {
        mBinding.etMoney.limitTwoDecimal()
    }

    private fun getBankList() {
        mViewModel.getBankList(::bankListSuccess, bankListError())
    }

    /**
     * A null list behaves like an empty one: nothing is selected, bank keeps its earlier value,
     * and the dialog is still built with the empty list. With three cards, the first is flagged
     * isSelect and shown.
     */
    private fun bankListSuccess(list: List<MyBankInfoModel>?) {
        bankList.clear()
        list?.let { bankList.addAll(it) }
        if (bankList.size > 0) {
            bankList[0].isSelect = true
            bank = bankList[0]
            setSelectBank()
        }
        // A new dialog is built on every successful load and replaces the previous one.
        selectBankDialog = SelectBankDialog(this, bankList, ::bankListItemClickListener)
    }

    fun setSelectBank() {
        // If bank is null, the safe calls put "null" into the text.
        mBinding.tvBank.text = "${bank?.bank_name}(${bank?.bankcard_num.getLastFour})"
        mBinding.ivBankIcon.load(bank?.bankInfo?.logo)
    }


    private fun bankListItemClickListener(item: MyBankInfoModel) {
        bank = item
        setSelectBank()
    }

    private fun bankListError(): (Any?) -> Unit {
        return { _ ->

        }
    }

    override fun initData() {
        initBalanceView()
        // initBalanceView runs first with the intent value and again when the server balance
        // arrives. A null model or balance becomes "0".
        mViewModel.getBalance { model ->
            balance = model?.balance ?: "0"
            initBalanceView()
        }
        getBankList()

    }

    private fun initBalanceView() {
        mBinding.tvAllMoneyHint.text = ("可提现金额￥${balance}元")
    }

    override fun initViewObservable() {
        mBinding.cbAgreement.setCheckBox(
            "我已阅读并同意《提现协议》",
            listOf("《提现协议》" to {
                startWebActivity("提现协议", "https://app.example/creator/static/html/withdrawingCashAgreement.html")
            }),
            resources.getColor(R.color.ff529aff)
        )
        mBinding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, with balance "100.50" and input "120", 120 > 100.50, so the hint
                // switches to the maximum message in the primary color. Empty input parses to zero
                // and shows the normal hint.
                val allCash = balance.toBigDecimalOrNull() ?: BigDecimal(0)
                val inputValue = mBinding.etMoney.text.toString().toBigDecimalOrNull() ?: BigDecimal(0)
                if (inputValue > allCash) {
                    mBinding.tvAllMoneyHint.text = ("最多可提现${balance}元")
                    mBinding.tvAllMoneyHint.setTextColor(resources.getColor(R.color.color_primary))
                } else {
                    mBinding.tvAllMoneyHint.text = ("可提现金额${balance}元")
                    mBinding.tvAllMoneyHint.setTextColor(resources.getColor(R.color.common_333))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        mBinding.llBank.onDebouncedClick {
            // Lets a tap retry loading when no dialog exists yet. show then runs only if the
            // dialog now exists.
            if (selectBankDialog == null) {
                getBankList()
            }
            selectBankDialog?.show()
        }
        mBinding.tvCrashAllMoney.onDebouncedClick {
            // Copies the balance string as it stands and moves the cursor to its end.
            mBinding.etMoney.setText(balance)
            mBinding.etMoney.setSelection(balance.length)
        }
        mBinding.tvCrash.onDebouncedClick {
            val allCash = balance.toBigDecimalOrNull() ?: BigDecimal(0)
            val inputValue = mBinding.etMoney.text.toString().toBigDecimalOrNull() ?: BigDecimal(0)
            // The checks run in this order, so only the first failing one is toasted. Empty or
            // non-numeric input parses to zero and fails this first check.
            if (inputValue <= BigDecimal.ZERO) {
                toast("请输入大于零的金额")
            } else if (inputValue > allCash) {
                toast("最多可提现${balance}元")
            } else if (bank == null) {
                toast("请选择银行卡")
            } else if (!mBinding.cbAgreement.isChecked) {
                toast("请同意提现协议")
            } else {
                // Passing every check only starts a chain: cash-out status, then tax info, then
                // the tax dialog. A failure at either network step toasts the server's message.
                getCashOutStatus()
            }
        }
    }

    private fun getCashOutStatus() {
        // The amount is read from the field again at each step, so edits made while requests run
        // change what is sent next.
        mViewModel.getCashStatus(mBinding.etMoney.text.toString(), ::cashOutStatusSuccess, cashOutStatusError())
    }

    private fun cashOutStatusSuccess() {
        getTaxationInfo()
    }

    private fun cashOutStatusError(): (Any?) -> Unit {
        return { msg ->
            toast(msg as? String ?: "提现失败，请稍后重试")
        }
    }

    private fun getTaxationInfo() {
        mViewModel.getTaxationInfo(mBinding.etMoney.text.toString(), ::taxationInfoSuccess, taxationInfoError())
    }

    private fun taxationInfoSuccess(model: CashOutBalanceTaxationModel?) {
        // Null model fields appear as "null" in the dialog text.
        showCrashHintDialog(this,
            "扣税金额提示",
            mBinding.etMoney.text.toString() + "元",
            "${model?.taxation}元",
            "${model?.service_charges}元",
            "${model?.already_withdraw_amount}元", {
            // The bank id is converted with toString, so a null id is sent as "null".
            crashCode(mBinding.etMoney.text.toString(), bank?.id.toString())
        })
    }

    private fun taxationInfoError(): (Any?) -> Unit {
        return { msg ->
            toast(msg as? String ?: "获取扣税信息失败，请稍后重试")
        }
    }

    /**
     * Delivered on the main thread; any cash-out success event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMessage(event: CashOutSuccessEvent) {
        finish()
    }

    override fun pageTitle() = "收益提现"
}

/**
 * 确认提取收益
 */
fun Activity.goCrashActivity(balance: String) {
    // Stores the balance under the "balance" key that initParams reads with !!.
    startActivity(Intent(this, ConfirmWithdrawalOfIncomeActivity::class.java).apply {
        putExtra("balance", balance)
    })
}
