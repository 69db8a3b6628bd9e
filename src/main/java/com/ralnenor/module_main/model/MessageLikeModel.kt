/*
 * Data class for one message record that nests a MessageContent and a MessageTitle.
 */
package com.ralnenor.module_main.model

/**
 * Only is_like has a default (0); generated equals compares n_content by reference, since
 * MessageContent is a plain class.
 */
data class MessageLikeModel(var format_time: String?,
                            var n_content: MessageContent?,
                            var n_create_time: String?,
                            var n_id: Int?,
                            var n_from_u_id: Int?,
                            var news_id: String?,
                            var n_isread: Int?,
                            var is_like: Int = 0,
                            var n_title: MessageTitle?,
                            var n_url: String?)
