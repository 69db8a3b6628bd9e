/*
 * Holds one question's id, text, tid, and praise and answer counts; every field has a default.
 */
package com.app.dahelifang.bean

data class QuestionBean(
    var id: String = "",
    var question: String = "",
    var praiseCount: Int = 0,
    var answersCount: Int = 0,
    var tid: String = ""
)
