/*
 * Hosts LeaderBoardFragment in frameLayout and closes itself when a FinishLeaderMsgListEvent is
 * posted. It has no view model of its own, so all list behaviour lives in the fragment.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityLeaderMessageListBinding
import com.ralnenor.module_main.event.FinishLeaderMsgListEvent
import com.ralnenor.module_main.fragment.LeaderBoardFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * useEventBus is set to true, the flag onGetMessage relies on to receive FinishLeaderMsgListEvent.
 */
@ActivityConfiguration(useEventBus = true)
class LeaderMessageListActivity :
    BaseActivity<EmptyViewModel, ActivityLeaderMessageListBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_leader_message_list)
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, LeaderBoardFragment()).commitAllowingStateLoss()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs on the UI thread
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: FinishLeaderMsgListEvent) {
        finish()
    }

}
