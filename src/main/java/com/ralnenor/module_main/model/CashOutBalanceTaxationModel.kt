package com.ralnenor.module_main.model

/**
 * Withdrawal figures for the service charge, the tax and the amount already withdrawn, all kept as
 * strings.
 */
data class CashOutBalanceTaxationModel(
        val service_charges: String,
        val taxation: String,
        val already_withdraw_amount: String
)
