/*
 * Reacts to a reward flag. True reloads the reward info through the activity. False sets the share
 * util's newsModel n_reward to "0" (skipped when newsModel is null) and hides viewRewardInfo.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.ext.gone
import com.ralnenor.module_main.utils.share.NewsShareUtil

class NewsDetailRewardCallback(private val shareUtil: NewsShareUtil,private val activity:NewsDetailActivity) :
    (Boolean) -> Unit {
    override fun invoke(reward: Boolean) {
        if(reward){
            activity.reloadRewardInfo()
        }else{
            shareUtil.newsModel?.n_reward = "0"
            val viewRewardInfo = activity.mBinding.viewRewardInfo
            viewRewardInfo.gone()
        }
    }
}
