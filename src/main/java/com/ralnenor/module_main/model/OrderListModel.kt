/*
 * Immutable record of one balance entry, holding before and after balances, amounts as strings and
 * a nested RelationParams.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Serializable lets Java serialization write instances, which only succeeds if the nested
 * RelationParams is serializable too.
 */
data class OrderListModel(
        val after_balance: String,
        val amount: String,
        val before_balance: String,
        val create_time: String,
        val create_time_cn: String,
        val display_amount: String,
        val description: String,
        val displayTime: String,
        val pay_type: Int,
        val relation_id: String,
        val relation_params: RelationParams,
        val type: Int,
        val type_text: String,
        val u_id: Int,
        val update_amount: String
):Serializable
