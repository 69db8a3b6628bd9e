/*
 * Data class for a message record with parallel ns_- and n_-prefixed fields, all nullable and with
 * no defaults.
 */
package com.ralnenor.module_main.model

/**
 * n_content is typed Any?, unlike the String? ns_content, so readers must check its runtime type
 * before using it.
 */
data class MessageNoticeModel (var format_time: String?,
                          var ns_content: String?,
                          var n_content: Any?,
                          var ns_create_time: String?,
                          var n_create_time: String?,
                          var ns_id: Int?,
                          var n_id: Int?,
                          var n_from_u_id: Int?,
                          var ns_isread: Int?,
                          var n_isread: Int?,
                          var ns_title: String?,
                          var n_title: String?,
                          var ns_top: Int?,
                          var n_url: String?,
                          var ns_url: String?)
