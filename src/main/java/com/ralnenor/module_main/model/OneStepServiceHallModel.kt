/*
 * Describes one node of a tree in which each entry can nest child entries of the same type.
 */
package com.ralnenor.module_main.model

import java.util.ArrayList

/**
 * children, description and params may be null; a null children list and an empty one are separate
 * states.
 */
data class OneStepServiceHallModel(
        val children: ArrayList<OneStepServiceHallModel>?,
        val icon: String,
        val id: Int,
        val name: String,
        val description: String?,
        val params: LeaderMessageInfo?,
        val parent_id: Int,
        val share_title: String,
        val sort: Int,
        val type: Int,
        val url: String
)
