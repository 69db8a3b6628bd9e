/*
 * Serializable bundle of withdrawal account, bank card info, and integer id and type fields.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class RelationParams(
        val bankcard_info: String,
        val n_category: Int,
        val n_id: Int,
        val n_type: Int,
        val u_id: Int,
        val withdraw_account: String,
        val withdraw_type: Int
) : Serializable
