/*
 * Holds push message fields; only n_id has no default and may be null.
 */
package com.ralnenor.lib_base.model

data class JPushModel(
    var push_type: Int = 0,
    var n_type: Int = 1,
    var n_id: String?,//消息的id
    var channel: Int = 0,
)
