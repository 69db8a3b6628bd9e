/*
 * One bank card with its logos; only isSelect is mutable, false by default.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Response model; the fields its screens read.
 */
class MyBankInfoModel(
    val id: Int? = null,
    val bank_name: String? = null,
    val bankcard_num: String? = null,
    val bankInfo: BankInfo? = null,
    var isSelect: Boolean = false
) : Serializable {
    /**
     * Serializable too, so a card's bankInfo serializes along with it.
     */
    class BankInfo(val logo: String? = null, val logo_circle: String? = null) : Serializable
}
