/*
 * One reason; the two lists in Reasons.kt hold these.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 举报理由（/api/oapi/tip-offs-reasons/{type}.json 的一项）
 */
class CommunityReasonsEntity {
    var uuid: String = ""
    var content: String = ""
}
