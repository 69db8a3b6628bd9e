/*
 * Holds a list of items together with a count, a page number and an optional request time.
 */
package com.ralnenor.lib_network.base

data class AppListResult<T>(
    var returnData: ArrayList<T>,
    var count:Int,
    var page:Int,
    var request_time:Int?
) {
}
