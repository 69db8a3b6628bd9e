package com.ralnenor.module_community.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 发帖、编辑帖子数据缓存
 */

class PublicModel : Serializable {
    /**
     *传递参数
     */
    //不为空时为编辑帖子。
    var uuid: String? = null
    //新建贴：社区 。编辑帖：当前社区。全局社区。
    var circleId: String? = null
    var circleTitle: String? = null
    var authorId: String? = null

    //1-图文 2-拍照 3-视频
    var activityType = 0

    //--视频传递参数
    //当topicVoide不为空时，为编辑视频
    var topicVoide: TopicVideo? = null


    //--图片传递参数
    /**
     * 编辑帖子时，已上传的图片列表
     *当asImages不为空时，为编辑帖子
     */
    var asImages: ArrayList<TopicImage>?=null

    /**
     * 新建帖子时 当前登录用户的头像。昵称
     */
    var avatar: String? = null
    var nickname: String? = null
    var username: String? = null

    //categoryId 存在global分区
    var categoryId: String? = null

    /**
     *编辑帖子时的数据
     */
    var title: String? = null
    var content: String? = null

    //位置
    var location: String? = null

    /**
     * 警告宏
     */
    //文本最大长度
    var contextSize: Int = 2000

    //标题最大长度，标题最小长度
    var titleMinSize: Int = 3
    /**
     * The minimum and maximum title length checks read these two fields.
     */
    var titleMaxSize: Int = 5

    //1024*8
    var maxImageSize: Int = 8192

    //最大上传图片数量
    var maxImageNum: Int = 9

    //视频流的最大大小
    var maxVideoSize:Int=1024*8

    /**
     * 平台
     */
    var platform:String="1"


}
