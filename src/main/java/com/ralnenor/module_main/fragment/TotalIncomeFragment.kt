/*
 * Shows the user's total income. On view creation and on reload it fetches the balance and the
 * withdrawal status, fills in the total, and enables or disables the withdraw button with a hint.
 * A popup created in initView and released in onDestroyView shows a pre-tax note beside the hint
 * icon. Tapping withdraw first checks bank cards: with no card it prompts the user to add one, and
 * otherwise it opens the withdrawal screen with the displayed total.
 */
package com.ralnenor.module_main.fragment

import android.content.Intent
import android.view.View

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.AddBankCardActivity
import com.ralnenor.module_main.activity.goCrashActivity
import com.ralnenor.module_main.activity.CreativeCashOutListActivity
import com.ralnenor.module_main.databinding.FragmentTotalIncomeBinding
import com.ralnenor.module_main.utils.showAddBankDialog
import com.ralnenor.module_main.vm.TotalIncomeVM
import com.ralnenor.module_main.widget.CommonGrayBgPopup

import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 总收益
 */
class TotalIncomeFragment : BaseFragment<TotalIncomeVM, FragmentTotalIncomeBinding>() {

    private var popup: CommonGrayBgPopup? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_total_income)
    }

    override fun onDestroyView() {
        popup?.dismiss()
        // Clearing the reference lets later taps fall through the safe calls and do nothing.
        popup = null
        super.onDestroyView()
    }

    override fun initView(view: View) {
        popup = CommonGrayBgPopup(requireContext())
        getData()
    }

    private fun getData() {
        mViewModel.getBalance {
            // A null result or null balance shows "0".
            mBinding.tvTotalNum.text = it?.balance?:"0"
        }
        mViewModel.getCashStatus({
            mBinding.tvCrash.isEnabled = true
        }) {
            mBinding.tvCrash.isEnabled = false
            mBinding.tvHint.text = it
        }
    }

    override fun reloadData() {
        getData()
    }

    override fun initViewObservable() {
        mBinding.cl.onDebouncedClick {
            popup?.dismiss()
        }
        mBinding.ivHint.onDebouncedClick {
            popup?.setHint("截止目前的税前总收益")

            // A second tap on the icon closes the open popup instead of reopening it.
            if (popup?.isShowing == true) {
                popup?.dismiss()
            } else {
                popup?.showAsDropDown(it)
            }
        }

        mBinding.tvCrash.onDebouncedClick {
            changeBankStatus()
        }

        mBinding.tvCrashHistory.onDebouncedClick {
            startActivity(Intent(activity, CreativeCashOutListActivity::class.java))
        }
    }

    /**
     * 检查银行卡状态
     */
    private fun changeBankStatus() {
        mViewModel.getBankList({
            if (it.isNullOrEmpty()) {
                showAddBankDialog(
                    requireContext(), "为保证资金安全，请绑定银行卡后提现。",
                    {
                        requireActivity().start(AddBankCardActivity::class.java)
                    }
                )
            } else {
                // Passes the total as currently displayed, not a freshly fetched balance.
                requireActivity().goCrashActivity(mBinding.tvTotalNum.text.toString())
            }

        }, { })
    }
}
