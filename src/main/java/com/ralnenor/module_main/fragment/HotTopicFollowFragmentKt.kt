/*
 * Values for HotTopicFollowFragment's type, sent to its view model and checked before click
 * logging.
 */
package com.ralnenor.module_main.fragment

const val TYPE_TOPIC_USER_FOLLOW = 1
const val TYPE_TOPIC_SEARCH_RESULT = 2
