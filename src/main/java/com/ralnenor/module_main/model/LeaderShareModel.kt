package com.ralnenor.module_main.model

/**
 * describe : 领航分享信息
 */
data class LeaderShareModel(
        val describe: String,
        val h5_url: String,
        val icon: String,
        val title: String
)
