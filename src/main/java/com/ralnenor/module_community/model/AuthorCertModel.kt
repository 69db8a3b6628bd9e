/*
 * Holds an author's certification flag and its text.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 作者认证信息：cert_status 为 1 时显示认证标识
 */
class AuthorCertModel : Serializable {
    var cert_status: Int = 0
    var info: String = ""
}
