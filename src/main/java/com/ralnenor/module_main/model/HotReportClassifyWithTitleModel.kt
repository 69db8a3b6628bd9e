/*
 * Groups classification entries under a parent name; both fields are mutable and nullable.
 */
package com.ralnenor.module_main.model

class HotReportClassifyWithTitleModel {
    var father_name: String? = null
    var list: MutableList<HotReportClassifyModel>? = null

}
