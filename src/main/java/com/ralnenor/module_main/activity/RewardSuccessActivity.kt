/*
 * Confirmation screen shown after a reward payment. It displays the amount passed in the "money"
 * extra with a yuan sign. The finish button posts RewardSuccessEvent so other listeners can react,
 * then closes the screen.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityRewardSuccessBinding
import com.ralnenor.module_main.event.RewardSuccessEvent
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.EventBus

class RewardSuccessActivity : BaseActivity<EmptyViewModel, ActivityRewardSuccessBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_reward_success)
    }

    override fun initView() {
        super.initView()
        // The money extra is already a formatted string from RewardActivity, such as "5.0", so it
        // is shown as is.
        mBinding.tvMoney.text = "￥" + intent.getStringExtra("money")
        mBinding.tvFinish.onDebouncedClick {
            EventBus.getDefault().post(RewardSuccessEvent())
            finish()
        }
    }

}
