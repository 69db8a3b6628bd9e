/*
 * Serializable tab holding an identifier, a numeric type and a title.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

data class Tabs(val uuid: String, val type: Int, val title: String) : Serializable
