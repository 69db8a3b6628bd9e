/*
 * Bundles an activity detail, which is non-null by default, with optional enroll and vote data and
 * a vote count.
 */
package com.ralnenor.module_community.net.entiy

class PostActivityEntity {
    var activity: PostActivityDetailEntity = PostActivityDetailEntity()
    var activityEnroll: ActivityEnroll? = null
    var isVote:String = ""
    var activityVote : ActVoteEntity? = null
    var userVoteCount:Int = 0
}
