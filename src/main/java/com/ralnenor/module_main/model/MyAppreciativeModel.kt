package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Response model; the fields its screens read.
 */
class MyAppreciativeModel(
    val describe: String? = null,
    val createTime: String? = null,
    val money: String? = null,
    val u_avatar: String? = null,
    val u_nickname: String? = null,
    val o_order_name: String? = null,
    val o_pay_money: String? = null,
    val o_pay_num: String? = null,
    val o_money: String? = null,
    val o_create_time: String? = null,
    val o_order_describe: String? = null
) : Serializable
