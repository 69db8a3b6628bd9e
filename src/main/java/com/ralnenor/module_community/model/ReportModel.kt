/*
 * All three fields default to empty strings.
 */
package com.ralnenor.module_community.model

/**
 * 举报帖子、用户：被举报的 id、标题和举报理由
 */
class ReportModel {
    var itemId: String = ""
    var itemTitle: String = ""
    var contentType: String = ""
}
