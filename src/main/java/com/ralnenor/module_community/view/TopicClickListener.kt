package com.ralnenor.module_community.view

import com.ralnenor.module_community.model.CommunityTopicModel

/**
 * A tap on one of a post's #subject# marks (ListTextView.initTopic).
 */
interface TopicClickListener {
    fun click(topic: CommunityTopicModel)
}
