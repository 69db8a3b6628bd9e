/*
 * Turns a question-and-answer response into an ordered list of adapter rows, each tagged with one
 * of the view-type constants below.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 问答回顾的条目类型
 * 1. 问题标题 = 1
 * 2. 问题信息 = 2
 * 3. 问题回复 = 3    回复信息样式
 * 4. 分割线 = 4      问题与问题之间的分隔线 与 回复与回复之间的分隔线
 * 5. 查看全部回复 = 5     两条或两条之后回复，的查看全部按钮
 * 6. 没有更多 = 6
 */

const val QTypeHeader = 1
const val QTypeInfo = 2
const val QTypeReply = 3
const val QTypeSliceLine = 4
const val QTypeViewAllQuestion = 5
const val QTypeNoMore = 6


/**
 * 把问答字段映射到adapter对应的到对象
 */
fun buildQuestionRecyclerData(param: DHNewsQuestionBean): MutableList<RVItemType> {
    val list = mutableListOf<RVItemType>()

    // Each question adds an info row, at most two reply rows and a closing long separator; a null
    // data or record list gives an empty list.
    param.data?.pageRecords?.forEachIndexed { _, questionItem ->
        //问答列表项
        list.add(QuestionInfo(questionItem))
        //回复项，最多取前两条
        questionItem.answers?.forEachIndexed { answerIndex, answerItem ->
            if (answerIndex < 2) {
                // A reply is last when it is the final answer or the second one; with three
                // answers, index 0 gets reply plus short line, index 1 is last, index 2 is
                // skipped.
                val isLast = questionItem.answers?.size.let {
                    answerIndex + 1 == it || answerIndex == 1
                }
                list.add(QuestionReply(answerItem, questionItem, isLast))

                //如果是最后一个回复，不需要画分隔线了，框框已经画了分隔线
                if (!isLast) {
                    list.add(QuestionSliceLine())
                }
            }
        }

        //问答分隔线
        list.add(QuestionSliceLine(true))
    }
    return list;
}
