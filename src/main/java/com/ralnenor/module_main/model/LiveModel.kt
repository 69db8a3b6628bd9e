/*
 * Holds one live session's details as a Serializable bean: host profile, schedule, stream
 * addresses and display flags. Only subscribe, n_id, is_follow, share_h5_url, live_status,
 * live_disconnect, is_hide_fans and is_hide_watch can be assigned by other classes; the rest have
 * private setters.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

class LiveModel : Serializable {

    var live_watch_num: Int? = null
        /**
         * A private setter blocks assignment from other classes, so this stays null unless
         * something writes the field directly, such as Java deserialization.
         */
        private set
    /**
     * 关注按钮是否展示
     */
    var subscribe: Int? = null
        set
    var official: String? = null
        private set
    var subscribe_num: Int? = null
        private set
    var n_id: Int? = null
        set
    var live_n_id: Int? = null
        private set
    var is_follow: Int = 0
        set
    var share_h5_url: String? = null
        set

    var live_allow_comment: Int? = null
        private set

    /**
     * Non-null with default 0, so an unfilled model reports id 0 rather than null.
     */
    var live_id: Int = 0
        private set

    var live_category: Int? = null
        private set

    var live_title: String? = null
        private set
    var live_description: String? = null
        private set

    var live_open_image_text: Int? = null
        private set

    var live_hot_score: Int? = null
        private set

    var live_app_uid: Int? = null
        private set

    var live_status: Int? = null
        set

    /**
     * Held as a Long, separate from the string forms in start_day and start_time.
     */
    var live_start_time: Long? = null
        private set

    var live_video_image: Int? = null
        private set

    var live_image_path: List<String>? = null
        private set

    /**
     * 视频直播流
     */
    var ld_live_path: LiveVideoDefinition? = null
        private set

    /**
     * 视频直播回放流
     */
    var ld_live_back: String? = null//视频直播回放流
        private set

    var live_type: Int? = null
        private set


    var u_avatar: String? = null
        private set
    var u_nickname: String? = null
        private set

    /**
     * Defaults to 0, not null, unlike most counters here.
     */
    var u_attention_num: Int = 0
        private set

    /**
     * 标识领航详情中断开连接的直播间
     */
    var live_disconnect: Int = 0
        set

    /**
     * 勋章列表
     */
    var identities_info: List<String>? = null
        private set

    /**
     * 起播日期
     */
    var start_day: String? = null
        private set

    /**
     * 起播时间
     */
    var start_time: String? = null
        private set

    /**
     * 创建时间
     */
    var live_create_time: String? = null
        private set

    /**
     * 是否关闭粉丝榜排行
     */
    var is_hide_fans: Int? = null
        set

    /**
     * 不显示 其他人观看但是列表
     */
    var is_hide_watch: Int? = null
        set
}
