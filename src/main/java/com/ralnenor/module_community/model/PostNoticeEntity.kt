/*
 * Pairs a circle id with the notice text for posting a notice.
 */
package com.ralnenor.module_community.model

data class PostNoticeEntity(val circleId: String,val content:String)
