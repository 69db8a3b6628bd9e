/*
 * Carries a result code, a message and a Long timestamp, with no payload.
 */
package com.ralnenor.module_community.model

data class CommonResult(
    val code:Int,
    val message:String,
    val timestamp:Long
)
