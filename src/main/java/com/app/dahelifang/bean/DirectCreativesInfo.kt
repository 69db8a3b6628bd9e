/*
 * Holds one creative's ids, click and impression URLs, and untyped third-party monitor URL lists;
 * every field is val, so nothing changes after construction.
 */
package com.app.dahelifang.bean

data class DirectCreativesInfo(
    val click_url: String,
    val creative_id: Int,
    val creative_type: Int,
    val imp_url: String,
    val is_dest: Int,
    val is_download: Int,
    val p4pid: String,
    val thirdparty_ck_monitor_urls: List<Any>,
    val thirdparty_pv_monitor_urls: List<Any>,
    val user_define_content: String,
    val advertiser_name: String
)
