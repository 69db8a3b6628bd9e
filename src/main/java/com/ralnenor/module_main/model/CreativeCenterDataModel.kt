package com.ralnenor.module_main.model

/**
 * Describe :创作者中心的数据
 * user_watch_num	用户数量
 * total_fans	粉丝总数
 * income_amount	累计收益
 */
data class CreativeCenterDataModel(
    val income_amount: String,
    val total_fans: Int,
    val user_watch_num: Int
)
