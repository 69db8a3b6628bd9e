package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class WalletBalanceModel(val balance: String? = null)
