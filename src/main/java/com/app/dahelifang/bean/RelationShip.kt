/*
 * Wraps a single read-only AnswerDetRelationShip under the relationShip property.
 */
package com.app.dahelifang.bean

data class RelationShip (
    val relationShip:AnswerDetRelationShip
)
