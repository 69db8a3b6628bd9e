/*
 * Open, so each page type adds its own content list to these counts.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 社区分页接口的公共字段
 */
open class CommunityPageEntity {
    var number: Int = 0
    var size: Int = 0
    var totalElements: Int = 0
    var totalPages: Int = 0
}
