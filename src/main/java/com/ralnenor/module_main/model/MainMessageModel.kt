/*
 * Groups six message-category entries under fixed keys; each is nullable and defaults to null when
 * absent.
 */
package com.ralnenor.module_main.model

data class MainMessageModel(
    var xt_auth: MainMessageListModel? = null,
    var gg: MainMessageListModel? = null,
    var xt_gz: MainMessageListModel? = null,
    var xt_sh: MainMessageListModel? = null,
    var xt_pl: MainMessageListModel? = null,
    var xt_zhsc: MainMessageListModel? = null
)
