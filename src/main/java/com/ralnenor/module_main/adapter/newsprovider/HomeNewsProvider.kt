/*
 * Picks the subtitle source: subtitleFirst when from is 1, null when from is 2 or the bean is
 * null, and u_nickname otherwise.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.ralnenor.module_main.model.HomeNewsBean

fun HomeNewsBean?.getSubtitleFirst(): String? {
    return this?.let {
        when (it.from) {
            1 -> it.subtitleFirst
            2 -> null
            else -> it.u_nickname
        }
    }
}
