/*
 * Immutable withdrawal-order record; amounts, fees and times stay strings, while status and type
 * codes are integers.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Serializing also writes bankcard_info, so MyBankInfoModel must be Serializable too.
 */
data class CashOutResultModel(
    val bank_id: String,
    val bankcard_info: MyBankInfoModel,
    val create_time: String,
    val order_id: String,
    val result_amount: String,
    val service_charges: String,
    val status: Int,
    val taxation: String,
    val update_time: String,
    val user_bankcard_id: Int,
    val user_id: String,
    val withdraw_account: String,
    val withdraw_amount: String,
    val withdraw_type: Int
) : Serializable
