package com.ralnenor.module_main.utils.share

/**
 * isShareType is true only for the five platform entries; every other entry is an in-app action.
 */
enum class ShareEnum(val isShareType: Boolean = true) {
    WECHAT,//微信
    WECHAT_CIRCLE,//微信朋友圈
    WEIBO,//微博
    QQ,//QQ
    DINGDING,//钉钉
    COPY(false),//复制链接
    FONT_SIZE(false),//调节字号
    DISLIKE(false),//不喜欢
    COMPLAINT(false),//举报
    REWARD(false),//赞赏
    REWARD_SWITCH(false),//赞赏开关
    EDIT(false),//修改
    ONLY_MINE(false),//仅自己可见
    DELETE(false),//删除
    TOPPING(false),//置顶
    REFINING(false),//加精
}
