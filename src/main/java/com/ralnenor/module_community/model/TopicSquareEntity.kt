/*
 * One topic entry: identifier, internal name and the name to display.
 */
package com.ralnenor.module_community.model

data class TopicSquareEntity(
    var uuid: String,
    var name: String,
    var displayName: String
)
