/*
 * Holds certificate status, type and info text, all optional.
 */
package com.ralnenor.module_main.model

data class UCert(
    val cert_status: Int? = null,
    val cert_type: Int? = null,
    val info: String? = null
)
