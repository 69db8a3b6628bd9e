package com.ralnenor.module_community.model

/**
 * A row of the hot-comments list (HotCommentsFragment).
 */
class HotCommentsModel
