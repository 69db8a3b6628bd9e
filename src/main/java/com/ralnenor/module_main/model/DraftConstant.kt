/*
 * Top-level integer codes for draft review status and for staggered-list item types.
 */
package com.ralnenor.module_main.model

const val RELEASE_STATUS_VERIFY_ING=1//审核中
const val RELEASE_STATUS_VERIFY_SUCCESS=0//审核通过
const val RELEASE_STATUS_VERIFY_FAIL=2//审核未通过
const val STAGGERED_TYPE_TOPIC=50
const val STAGGERED_TYPE_TOPIC_NEW=4
const val STAGGERED_TYPE_LIVE_VIDEO = 5
