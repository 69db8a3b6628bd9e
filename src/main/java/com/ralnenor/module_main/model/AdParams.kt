/*
 * Holds two optional integers that Gson reads from the JSON keys n_category and n_type.
 */
package com.ralnenor.module_main.model

import com.google.gson.annotations.SerializedName

class AdParams {
    @SerializedName("n_category")
    var n_category: Int? = null

    @SerializedName("n_type")
    var n_type: Int? = null
}
