/*
 * Wraps the EnrollResult rows; data stays null when the response has none.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 活动报名名单
 */
class EnrollResultEntity {
    var data: List<EnrollResult>? = null
}
