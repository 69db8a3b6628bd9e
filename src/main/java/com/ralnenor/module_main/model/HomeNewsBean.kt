package com.ralnenor.module_main.model

import com.ralnenor.lib_base.model.PageByIdBaseModel
import java.io.Serializable
import java.util.ArrayList

/**
 * @param [n_cover_show_type] 封面展示类型(0 :单图 1: 多图 2: 单视频 3: 多视频 4: 广告类型 5: 无图 6: 小图下移 10: 电子 11: H5)
 * @param [n_modify_user] 用于收藏的 展示区域
 * @param [n_location_name] 用于收藏的 展示区域
 * @param [t_cover_show_type] 电子头条封面类型(0: 无, 1: 单图, 2: 多图, 3: 大图, 100: 单视频, 101: 多视频, 999: 自动轮播)
 * @param [n_first_channel] //用户cid使用
 */
data class HomeNewsBean(
        val global_id: String? = null, //电子或n表的Id
        val n_cover_type: Int? = null,  //封面类型(0: 无, 1: 单图, 2: 多图, 3: 大图, 100: 单视频, 101: 多视频, 999: 自动轮播)
        val n_cover_url: List<String>? = null,
        val n_create_time: String? = null,
        val format_time: String? = null,
        val display_time: String? = null,
        val n_category: Int = 0,
        val n_category_name: String? = null,
        val n_id: String? = null,  // n表的id
        val nm_id: Int = 0,  // 非创作者服务，奈谕等来源
        val n_refer_source_id: String? = null, // (电子头条或快讯)对应表id(t_id或n_id)
        val t_title: String? = null,
        val t_id: String? = null,
        val n_modify_user: String? = null,  //用于收藏的 展示区域
        val n_location_name: String? = null, //用于收藏的 展示区域
        val t_content: String? = null,
        val t_cover_url: List<String>? = null,
        val t_cover_show_type: Int = 1,  //电子头条封面类型(0: 无, 1: 单图, 2: 多图, 3: 大图, 100: 单视频, 101: 多视频, 999: 自动轮播)
        val n_del: Int? = 0,
        val n_source: String? = null,
        val u_certification_info: String? = null,
        val n_author: String? = null,
        val n_release_status: Int = 0,
        val n_audit_result: String? = "",
        val t_level: Int? = null, //等级(0: 未审核, P0等级, P1等级, P2等级, P3等级)
        val t_create_time: String? = null,
        val position: Int? = null,
        val n_resource_url: List<String>? = null,
        var n_title: String? = null,  //标题
        val n_first_channel: Int = 0, //用户cid使用
        val n_type: Int? = null,  //1：快讯,2：文章
        var like_num: Int = 0,
        var n_only_me_see: Int = 0, //是否只有自己可见：0否，1是
        var is_like: Int = 0, //是否点赞只有用户模块的使用(0否，1是)
        val u_id: Int = 0,  //用户模块的使用
        var is_attention: Int = 0, //是否关注
        var is_collection: Int = 0, //是否收藏
        var u_app: Int = 0, //用户类型：0普通用户 1创作者
        var comment_num: Int = 0, //评论数
        val share_h5_url: String? = null, //分享地址
        val u_nickname: String? = null,  //用户昵称(电子头条才有的)
        val b_imgs: String? = null,  //则要解析  ;  电子头条才有的
        val b_name: String? = null,  // 电子头条才有的
        val b_url: String? = null,  // 电子头条才有的
        val n_content: String? = null,
        val n_abstract: String? = null,
        var n_cover_show_type: Int = 0,  //封面展示类型(0 :单图 1: 多图 2: 单视频 3: 多视频 4: 广告类型 5: 无图 6: 小图下移 10: 电子 11: H5)
        var nm_cover_show_type: Int? = 1,  // 非创作者服务封面类型（1：一张图，2：三张图，3：一个视频，4：无图，5：有视频
        val main_type: Int? = null,
        val dis_like_category: List<String>? = null,
        val u_avatar: String? = null,
        val identities_info: List<String>? = null,
        var banner_list: List<BannerOne>? = null, //自定义的
        var top_list: List<HomeNewsBean>? = null, //自定义的
        var app_news_type: HomeNewsType? = null, //自定义的
        val n_other_num_3: Int? = 0,
        var watch_num: Int? = 0, //查看量
        val show_no_like: Int? = 0,
        var topicList: ArrayList<HotTopicModel>? = null,
        var from: Int = 0,  //自定义的 0:默认 ，1：首页头条精选 2：推荐，3 : 热度，4：秒杀，5：电子头条
        var subtitleFirst: String? = null,
        var n_is_allow_comment: String? = null,
        var announce: String? = null,
        val show_copyright: String? = null,//是否展示作者信息(Y:展示
        var multiCardList: List<HomeMultiCardModel>? = null,
        val cardTitle: String? = null,
        val hotTopicList: List<HomeNewsBean>? = null,
        val message_board_id: Int? = null,
        val message_board_title: String? = null,  //留言题目（有值是留言头条）
        val leader: String? = null,//头条切播文案
        var isRecommendChannel: Boolean? = false,

        val cardVideoList: List<HomeNewsBean>? = null,      //视频
        val cardLiveList: List<LiveModel>? = null,      //直播
        val cardUserList: List<UserInfoModel>? = null,      //用户
        val zServiceList: List<ZServiceModel>? = null,      //服务

        val background_image: String? = null,//影评 背景
        val sound_url: List<String>? = null,//气氛播报
        val relation_news: ArrayList<HomeNewsBean>? = null,//关联新闻
        val n_is_original: String? = null,//该来源是否为原创作者头条
        var n_reward: String? = null,  // 是否开启打赏功能（1：开启，0：未开启）
        val reward_info: RewardInfoModel? = null,
        val ad: AdModel? = null,
        var t_uid: Int? = null, //详情：作者 id（缺省时取 r_u_id）
        var r_u_id: Int? = null, //详情：发布者 id（缺省时取 t_uid）
        var global_unid: String? = null, //详情：统一 id（缺省时取 global_id）

) : PageByIdBaseModel(), Serializable {

    // 分页使用 n_id，设置的值被忽略
    override var requestId: String
        get() = n_id ?: ""
        set(value) {}

    // Reward is on only when n_reward is exactly "1"; null, "0", "true" or " 1" all count as off.
    // This is the reverse default of allowComment: here a missing value disables the feature.
    // Putting the literal first keeps the comparison null-safe without a separate check.
    fun isReward(): Boolean {
        return "1" == n_reward
    }

    // Comments are on unless n_is_allow_comment is exactly "N", so null, empty or any other value
    // such as "Y" or "n" all allow comments. A missing field from the server therefore never hides
    // the comment entry.
    fun allowComment():Boolean{
        return "N" != n_is_allow_comment
    }
}
