/*
 * Immutable data class pairing a DirectCreativesInfo list with a content string and integer return
 * code.
 */
package com.app.dahelifang.bean

data class AdresBean(
    val `direct_creatives_info`: List<DirectCreativesInfo>,
    val `launch_content`: String,
    val `return_code`: Int
)
