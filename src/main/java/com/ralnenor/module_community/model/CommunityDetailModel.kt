package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * Java serialization needs Owner, Notice, Tabs and Tops to be serializable too, or writing this
 * object fails. Because followed is mutable and part of the data-class equality, joining a
 * community changes equals and hashCode.
 */
data class CommunityDetailModel(
    val uuid: String,// id编码
    val categoryId: String,// 所属分类
    val name: String,// 社群名称
    val description: String,// 社群描述
    val coverUrl: String,// 社群封面URL
    val avatarUrl: String,// 社群头像URL
    val authorId: String,// 所属作者
    val nickname: String,// 社群作者
    val avatar: String,// 作者头像
    val isVirtualUser: Int,// 是否是虚拟用户
    val status: Int,// 账号状态:0-禁用，1-可用
    val displayStatus: Int,// 社群显示状态: 1-显示中，4-不显示
    val origin: Int,// 创建来源: 1-运营创建，2-机构创建，3-专家创建
    val categoryName: String,// 分类信息名称
    val owner: Owner,//  社群管理员列表
    val notice: Notice,// 社群公告信息
    val creator: String,// 创建人ID
    val tabs: List<Tabs>,// 话题标签列表
    val tops: List<Tops>,// 置顶话题列表
    val publishedTopicCount: Int,// 发布话题数量
    val followerCount: Int,// 社群成员数量
    var followed: Boolean,// 当前用户是否加入了社群
    val circleAdminType: Int// 管理员类型(0:社群成员，1:一般管理员，2:创建者)
) : Serializable
