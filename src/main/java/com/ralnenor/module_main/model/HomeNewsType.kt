package com.ralnenor.module_main.model

/*
* 首页分类item类型
* */
enum class HomeNewsType(val value: Int) {
    /**
     * The value fields run 0 to 16 with no gaps or duplicates.
     */
    TopNews(0),//关注文章list
    Banner(1),//轮播图
    NoImage(2),//无图样式
    OneImage(3),//单图
    ThreeImage(4),//3图
    BigImage(5),//大图
    BigImageTopic(6),//专题大图
    MultiTypeCard(7),//卡片（多类型）
    Topics(8),//今日关注多专题
    TopNumber(9),//侧欄
    Video(10),//视频
    Living(11),//直播
    ZService(12),//服务Z
    OneStepService(13),
    AdOneImage(14),//广告单图
    AdThreeImage(15),//广告3图
    AdBigImage(16)//广告大图
}
