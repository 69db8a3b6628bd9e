package com.ralnenor.module_main.model

/**
 * Response model; its fields come with the screens that read them (the reward bar under an
 * article: how many rewarded it and their avatars).
 */
class RewardInfoModel {
    val reward_count: String? = null
    val reward_list: List<RewardUserModel>? = null
}

/**
 * One user who rewarded an article, shown by the avatar.
 */
class RewardUserModel {
    val u_avatar: String? = null
}
