/*
 * Wraps a list of Result items, which is empty by default.
 */
package com.ralnenor.module_community.net.entiy

class EnrollResult {
    var tactivityUserExtfield: List<Result> = arrayListOf()
}
