/*
 * Immutable holder pairing an integer resource id with text, and Java-serializable.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class CreatorItemModel(
    val resId: Int,
    val text: String
): Serializable
