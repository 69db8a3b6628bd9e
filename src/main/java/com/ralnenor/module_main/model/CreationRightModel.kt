package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class CreationRightModel(
    val original: String? = null,
    val imgReward: String? = null,
    val videoReward: String? = null
)
