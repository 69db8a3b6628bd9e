/*
 * Shows the confirmation status of a list of invited users and lets the user edit that list or go
 * on to submit details. initView binds a three-column grid to peopleList, and initData calls
 * loadInviteInfo. That method asks the view model for the invite detail, shows or hides the
 * controls by status and refills the list. While the status is 0, a countdown runs to the deadline
 * and reloads when it ends; onDestroy stops it. An edit that returns RESULT_OK sets
 * modifyRedPeople, which makes finish open the identification screen as this one closes.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer

import androidx.recyclerview.widget.GridLayoutManager

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.startActivity
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.McnCheckingAdapter
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.databinding.ActivityMcnAccountCheckingBinding
import com.ralnenor.module_main.model.RedPeopleList
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.vm.McnCheckVM

import java.io.Serializable

import me.shouheng.utils.ktx.onDebouncedClick

class DDMCNAccountCheckingActivity :
    BaseActivity<McnCheckVM, ActivityMcnAccountCheckingBinding>() {

    private var isEdit: Boolean = false
    /**
     * Set only after an edit returns RESULT_OK, and read by finish to decide whether to open the
     * identification screen on exit.
     */
    private var modifyRedPeople: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_mcn_account_checking)
    }

    override fun pageTitle(): String {
        return "MCN认证"
    }

    override fun initView() {
        isEdit = intent.getBooleanExtra("isEdit", false)
        mBinding.rv.layoutManager = GridLayoutManager(this, 3)
        // The adapter holds the same peopleList instance, so loadInviteInfo refreshes the grid by
        // clearing and refilling that list and then notifying the adapter.
        mBinding.rv.adapter = McnCheckingAdapter(this, peopleList)
        mBinding.tvInfo.setClickText(
            "需填写5名已完成注册并实名认证的用户信息，提交认证后将会给填写的5名红人发送确认信息，确认完成后方可填写认证信息，具体请参考《顶端认证》中MCN认证部分",
            listOf("《顶端认证》" to {
                startWebActivity(
                    
                    "顶端认证",
                    DD_IDENTIFY_URL
                )
            }))
    }

    override fun initData() {
        super.initData()
        loadInviteInfo()
    }

    /**
     * The property initializer runs during construction, so the list exists before initView hands
     * it to the adapter.
     */
    val peopleList = arrayListOf<RedPeopleList>()

    private fun loadInviteInfo() {
        mViewModel.getInviteDetail({
            // A null result or a status outside 0–3 matches no branch and leaves the tip and
            // buttons as they were.
            when (it?.status) {
                0 -> {
                    mBinding.tvTip.text = "等待确认中..."
                    // Count down to the confirmation deadline, then reload the status
                    countDownTimer?.cancel()
                    countDownTimer = object :
                        CountDownTimer(((it.deadline_time ?: 0) * 1000) - System.currentTimeMillis(), 1000) {
                        override fun onTick(t: Long) {
                            // Splits the remaining milliseconds into hours, minutes and seconds.
                            // For example, t = 3,725,000 gives h = 1, then 125,000 left gives m =
                            // 2, then 5,000 left gives s = 5.
                            val h = t / (3600 * 1000)
                            var tempTime = t - (h * 1000 * 3600)
                            val m = tempTime / (60 * 1000)
                            tempTime -= 60 * 1000 * m
                            val s = tempTime / 1000
                            mBinding.tvTipTime.text = h.toString() + "小时" + m + "分" + s + "秒"
                        }

                        override fun onFinish() {
                            // Reloading here can land on status 0 again, which starts another
                            // timer. Any earlier timer is cancelled before a new one starts.
                            loadInviteInfo()
                        }
                    }.start()
                    mBinding.tvTipTime.visible()
                    mBinding.tvCommit.gone()
                    mBinding.tvModify.gone()
                }
                1 -> {
                    mBinding.tvTip.text = "已通过验证，请尽快提交认证资料"
                    mBinding.tvTipTime.gone()
                    mBinding.tvCommit.visible()
                    mBinding.tvModify.visible()
                    mBinding.tvModify.setBackgroundResource(R.drawable.bg_e8_r_8)
                }
                2 -> {
                    mBinding.tvTip.text = "请求确认已超时"
                    mBinding.tvTipTime.gone()
                    mBinding.tvCommit.gone()
                    mBinding.tvModify.visible()

                }
                3 -> {
                    mBinding.tvTip.text = "邀请失败"
                    mBinding.tvTipTime.gone()
                    mBinding.tvCommit.gone()
                    mBinding.tvModify.visible()
                }
            }
            // A null list keeps the current entries, while an empty list clears the grid.
            it?.list?.let {
                peopleList.clear()
                peopleList.addAll(it)
                mBinding.rv.adapter?.notifyDataSetChanged()
            }
        }, { })
    }

    override fun finish() {
        if (modifyRedPeople) {
            // The identification screen is started before super.finish, so it opens as this screen
            // closes.
            goDDIdentificationActivity()
            super.finish()
        } else {
            super.finish()
        }
    }

    override fun initViewObservable() {
        mBinding.tvModify.onDebouncedClick {
            val intent = Intent(this, MCNAccountAddActivity::class.java)
            intent.putExtra("is_edit", true)
            // Sends the current entries to the add screen as the data to edit, and request code 1
            // ties its result to onActivityResult.
            intent.putExtra("mcn_info", peopleList as Serializable)
            startActivityForResult(intent, 1)
        }
        mBinding.tvCommit.onDebouncedClick {
            // Passes on the isEdit flag this screen received in its own intent.
            this.startActivity<DDMCNIdentifyActivity>("isEdit" to isEdit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Matches the request code used by the edit click, so only a confirmed edit marks the
            // list as changed and reloads the status.
            if (requestCode == 1) {
                modifyRedPeople = true
                loadInviteInfo()
            }
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so its ticks and its reload do not run after the screen is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
