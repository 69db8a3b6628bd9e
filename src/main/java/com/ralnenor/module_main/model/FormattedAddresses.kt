/*
 * Pairs two required address strings; neither has a default, so both must be given when built.
 */
package com.ralnenor.module_main.model

data class FormattedAddresses(
    /**
     * 推荐展示使用的地址描述，可以直接显示在应用中它通常是带有打点信息的地址描述。
     */
    val recommend: String,

    /**
     * 粗略地址描述，位置描述相对模糊，但包含的地址级别最全，如国家，省市区，村镇街道门牌号，小区楼栋号，房间号，以及标准的地址描述等
     */
    val rough: String
)
