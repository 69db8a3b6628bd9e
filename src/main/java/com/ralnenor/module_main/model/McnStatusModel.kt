package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class McnStatusModel(
    val status: Int? = null,
    val deadline_time: Long? = null,
    val list: List<RedPeopleList>? = null
)
