/*
 * A serializable notice holding an id and its text, so it can be passed whole.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

data class Notice(val uuid: String,val content:String) : Serializable
