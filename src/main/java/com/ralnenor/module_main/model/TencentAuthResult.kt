/*
 * Serializable auth response holding a result code, an error message and a mobile number.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class TencentAuthResult(
        val result: Int,
        val errmsg: String,
        val mobile: String
) : Serializable
