/*
 * Serializable id-name pair; equality compares both fields by value.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class ClassifyInfo(
    val id: Int,
    val name: String
) : Serializable
