package com.ralnenor.module_community.model

/**
 * A row of the latest-posts list (LastestPostsFragment).
 */
class LastestPostsModel
