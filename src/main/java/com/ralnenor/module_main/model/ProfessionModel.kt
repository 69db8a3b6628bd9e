package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class ProfessionModel(
    val id: Int? = null,
    val name: String? = null,
    val children: List<ProfessionModel>? = null
) {
    override fun toString() = name ?: ""
}
