/*
 * Maps the reply status names to the integer codes 0, 1 and 2.
 */
package com.ralnenor.module_main.model

enum class ReplyStatusEnum(val type: Int) {
    ToBeReply(0),
    FollowUp(1),
    Replied(2)
}
