package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Response model; the fields its screens read.
 */
class BankCardModel(
    val id: Int? = null,
    val bank_name: String? = null,
    val logo: String? = null
) : Serializable
