/*
 * Pairs an optional ActivityItem with an optional ActVoteEntity; both start null, so each needs a
 * null check.
 */
package com.ralnenor.module_community.net.entiy

class TopicActivity {
    var activity: ActivityItem? = null
    var activityVote: ActVoteEntity? = null
}
