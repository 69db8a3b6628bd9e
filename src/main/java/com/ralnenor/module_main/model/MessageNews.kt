/*
 * Plain class for news attached to a message; only n_first_channel is read-only, defaulting to 0.
 */
package com.ralnenor.module_main.model

class MessageNews(var n_id: String?,
                  var share_url: String?,
                  var n_type: Int?,
                  var n_title: String?,
                  var n_cover_url: String?,
                  val n_first_channel: Int = 0)
