/*
 * Holds the click-type codes that providers send in OnMultiItemClick, and the rule for a news
 * item's first subtitle part.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.ralnenor.module_main.model.HomeNewsBean

const val CLICK_TYPE_MESSAGE_DETAIL = 5
const val CLICK_TYPE_MESSAGE_BOARD = 6
const val CLICK_TYPE_COVID_LIST = 11
const val CLICK_TYPE_TOPIC_LIST = 2
const val CLICK_TYPE_PERSON = 4
const val CLICK_TYPE_MANU_DETAIL = 3
const val CLICK_TYPE_TOPIC_DETAIL = 1
const val CLICK_TYPE_HOT_LIST = 7
const val CLICK_TYPE_TOP_NUMBER = 8
const val CLICK_TYPE_VIDEO = 9
const val CLICK_TYPE_LIVING = 10
const val CLICK_ZSERVICE_MORE = 12
const val CLICK_ZSERVICE_ITEM = 13
const val CLICK_ONE_STEP_SERVICE_MORE = 14

/**
 * A null receiver gives null. If from is 1, the result is subtitleFirst; if 2, null; any other
 * value gives u_nickname. Callers skip null or empty results.
 */
internal fun HomeNewsBean?.getSubtitleFirst(): String? {
    if (this == null) return null
    return when (from) {
        1 -> subtitleFirst
        2 -> null
        else -> u_nickname
    }
}
