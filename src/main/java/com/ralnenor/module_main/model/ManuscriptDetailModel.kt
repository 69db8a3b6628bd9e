/*
 * Carries the full detail of one manuscript as a Serializable bean: its identity, category and
 * tags, content, cover and resource URL lists, audit and release state, location, author and share
 * link. Number fields start at 0 and text or list fields start at null, so readers must handle
 * missing values. Times and coordinates are kept as strings and are never parsed here. Only
 * topicList can be assigned from outside the class.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 稿件详情实体类
 */
class ManuscriptDetailModel : Serializable{
    /**
     * 稿件id
     */
    var nm_id :Int=0
        /**
         * The private setter still leaves a public getter, so outside code can read nm_id but
         * cannot assign it. Every property below except topicList follows the same pattern.
         */
        private set

    /**
     * 全局唯一稿件id
     */
    var global_id : String?=null
        private set
    /**
     * 模块id
     */
    var nd_id :Int=0
        private set

    /**
     * 稿件标题
     */
    var nm_title :String?=null
        private set
    /**
     * 稿件类型
     */
    var nm_type :Int=0
        private set
    /**
     * 分类id
     */
    var nm_category :Int=0
        private set
    /**
     * 分类名称
     */
    var nm_category_name :String?=null
        private set
    /**
     * 标签（热点话题/关键字）
     */
    var nm_tags:String?=null
        private set
    /**
     *  内容
     */
    var nm_content:String?=null
        private set
    /**
     * 封面图
     */
    var nm_cover_url : ArrayList<String>?=null
        private set
    /**
     * One width and height pair serves the whole cover list. Both stay 0 when unset, so any aspect
     * ratio computed from them must guard against dividing by zero.
     */
    var nm_cover_height:Int=0
        private set
    var nm_cover_width:Int=0
        private set
    /**
     * 资源地址
     */
    var nm_resource_url : ArrayList<String>?=null
        private set
    /**
     * 审核状态
     */
    var nm_audit_status :Int=0
        private set
    /**
     * 审核时间
     */
    var nm_audit_time:String?=null
        private set
    /**
     * 发布时间
     */
    var nm_release_time:String?=null
        private set
    /**
     * 发布状态
     */
    var nm_release_status :Int=0
        private set
    /**
     * 删除时间
     */
    var nm_delete_time:String?=null
        private set
    /**
     * 纬度坐标
     */
    var nm_lat:String?=null
        private set
    /**
     * 经度坐标
     */
    var nm_lon:String?=null
        private set
    /**
     * 删除标记
     */
    var nm_del:Int=0
        private set
    /**
     * 创建时间
     */
    var nm_create_time:String?=null
        private set
    /**
     * 地址位置
     */
    var nm_location_name:String?=null
        private set
    /**
     * 用户ID
     */
    var u_id:Int=0
        private set
    /**
     * 用户昵称
     */
    var u_nickname:String?=null
        private set
    /**
     * H5分享地址
     */
    var share_h5_url:String?=null
        private set

    /**
     * 奖励
     */
    var nm_reward:String?=null
        private set
    /**
     * 是否原创
     */
    var nm_is_original:String?=null
        private set
    /**
     * 话题清单
     */
    var topicList:ArrayList<HotTopicModel>?=null
}
