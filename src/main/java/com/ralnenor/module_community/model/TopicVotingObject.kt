/*
 * Voting option: name plus cover image filename and address, all optional.
 */
package com.ralnenor.module_community.model

class TopicVotingObject(
    var name: String? = null,              //名称
    var coverImageName: String? = null,      //封面图片文件名
    var coverImageUrl: String? = null) {       //封面图片地址

}
