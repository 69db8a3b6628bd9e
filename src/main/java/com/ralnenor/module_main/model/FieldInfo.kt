/*
 * Serializable pairing of an integer id with a display name.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class FieldInfo(
    val id: Int,
    val name: String
):Serializable
