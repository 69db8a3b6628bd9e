/*
 * Lists every community list item type. Providers return value as their itemViewType, so each
 * value must stay unique, and an item reaches a provider only when the two values match.
 */
package com.ralnenor.module_community.model

/**
 * 社区列表条目类型，value 即适配器的 itemViewType
 */
enum class CommunityType(val value: Int) {
    NAV(1),
    BANNER(2),
    FUNCTIONAL(3),
    FUNCTIONAL_TOPIC(4),
    FUNCTIONAL_ACTIVITY(5),
    HOT_RECOMMEND_COLUMN(6),
    POST(7),
    POST_UN_PASS(8),
    HOT_POST(9),
    CIRCLE(10),
    HOT_CIRCLE(11),
    TOPIC(12),
    Author(13),
    ACTIVITY(14),
    ACT_HISTORY(15),
    CIRCLE_TYPE(16)
}
