/*
 * Groups a titled, mutable list of QuestionBean items with two flags; isHaveMore defaults to
 * false.
 */
package com.app.dahelifang.bean

data class QuestionAndResultBean(
    var resId: String,
    var questionTitle: String,
    var questions: MutableList<QuestionBean>,
    var isRes: Boolean,
    var isHaveMore: Boolean = false
)
