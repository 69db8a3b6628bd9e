/*
 * Result list with an item count and a nullable total page count.
 */
package com.ralnenor.module_main.model

import java.util.ArrayList

data class ResultList<T>(
    val list: ArrayList<T>,
    var count: Int,
    var totalPage: Int?
)
