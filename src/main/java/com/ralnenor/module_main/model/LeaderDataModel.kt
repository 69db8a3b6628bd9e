package com.ralnenor.module_main.model

/**
 * 领导数据：地区、部门、职务，办理、留言数与占比
 */
class LeaderDataModel(
    val mbs_re_merger_name: String? = null,
    val mbs_department_name: String? = null,
    val mbs_position: String? = null,
    val mbs_show_do: String? = null,
    val mbs_show_num: String? = null,
    val mbs_proportion: String? = null,
)
