/*
 * Holds three mutable flags, all of which must be given at construction.
 */
package com.app.dahelifang.bean

data class AnswerDetRelationShip(
    var isAgree:Boolean,
    var isCollect:Boolean,
    var isLove:Boolean
)
