/*
 * A page of fans or followed users that adds its content list to the shared page entity. The two
 * booleans on each entry record following in each direction, so both being true means the follow
 * is mutual.
 */
package com.ralnenor.module_community.model

import com.ralnenor.module_community.net.entiy.CommunityPageEntity

/**
 * 社区用户的粉丝、关注分页
 */
class FanModel : CommunityPageEntity() {
    var content: List<FanEntity> = arrayListOf()
}

/**
 * 粉丝或关注的用户
 */
class FanEntity {
    var userId: String = ""
    var nickname: String = ""
    var avatar: String = ""
    //是否已关注对方
    var userFollowed: Boolean = false
    //对方是否已关注自己
    var userIsFollowed: Boolean = false
}
