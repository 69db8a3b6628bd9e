/*
 * Holds shared string constants: route paths grouped under MAIN and one message type label, so
 * every caller uses the same literals.
 */
package com.ralnenor.lib_base.router;

/**
 * 路由管理
 */
public class RouterActivityPath {

    /**
     * Unlike the route paths below, this field is not final, so any code can reassign it at
     * runtime.
     */
    public static String MESSAGE_DING_TYPE = "顶端小助手";

    public static class MAIN {

        /**
         * Each public path in MAIN is this prefix plus one segment; for example DETAIL_NEWS
         * resolves to "/main/detailNews".
         */
        private static final String MAIN = "/main";
        //详情新闻
        public static final String DETAIL_NEWS = MAIN + "/detailNews";
        //详情图集
        public static final String DETAIL_PHOTO = MAIN + "/detailPhoto";
        //详情视频
        public static final String DETAIL_VIDEO = MAIN + "/detailVideo";
        //详情直播视频
        public static final String DETAIL_LIVE_VIDEO = MAIN + "/detailLiveVideo";
        //详情圈子社区新闻详情
        public static final String COMMUNITY_CIRCLE_DETAIL_NEWS = MAIN + "/communityCircleDetail";
        //详情圈子社区帖子（话题）详情
        public static final String COMMUNITY_POST_DETAIL_NEWS = MAIN + "/communityPostDetail";
        //系统消息
        public static final String MESSAGE_SYSTEM = MAIN + "/messageSystem";
    }


}
