/*
 * Wraps a single draft count in a serializable immutable value.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class DraftInfo(
    val draftCount: Int
):Serializable
