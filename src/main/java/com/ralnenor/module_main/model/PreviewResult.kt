/*
 * Serializable pair of a preview_key string and its url string, both non-null.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class PreviewResult(val preview_key: String,val url:String):Serializable
