/*
 * Both the key and the value are strings that default to empty.
 */
package com.ralnenor.module_community.model

/**
 * 后台公共参数（/api/oapi/common-param/all.json 的一项）
 */
class CommonParamModel {
    var paramKey: String = ""
    var paramValue: String = ""
}
