/*
 * Only ad_info is mutable and nullable, and it defaults to null when omitted.
 */
package com.ralnenor.module_main.model

data class LocalItem(
    val address: String,
    val location: Location,
    val title: String,
    var ad_info: AdInfo? = null
)
