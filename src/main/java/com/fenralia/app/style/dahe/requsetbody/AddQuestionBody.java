package com.fenralia.app.style.dahe.requsetbody;

import java.util.ArrayList;

/**
 * Body for asking or editing a question; questionId is left empty when asking.
 */
public class AddQuestionBody {
    public String userId;//用户id
    public String userPic;//用户头像，取其他接口返回字段。
    public String userNick;//用户昵称，取其他接口返回字段。
    public String questionId;//提问问题id 提问的时候，该字段为空
    public ArrayList<String> entityList;//发布图片信息
    public String questionTitle;//问题标题
    public String questionContentHtml;//问题内容 转义html字符串，图片链接->路径
    public String questionRelaContentId;//关联内容id 关联内容中某一个特定实例的id，如：视频id、动态id、文章id 等
    public int questionRelaContentType;//关联内容类型 1视频；2动态；3文章
    /**
     * Latitude, longitude and position are left unset when no location was obtained; primitives
     * then send 0.0.
     */
    public double latitude;//纬度，如果用户没获取位置信息，不传这三个字段
    public double longitude;//经度，如果用户没获取位置信息，不传这三个字段
    public String position;//所在位置（格式：问题所在地名）
    public String areaCode;//用户所在地区编码
    public String province;//所在省
    public String city;//所在市
    public String district;//所在县
    public int isAnonymous;//#是否匿名 0匿名 1当前用户
    /**
     * Each topic pairs the topic id with its link-table row id.
     */
    public ArrayList<TopicsBean> topics;//关联话题信息
    public int userType;//用户类型 1普通 2认证 3记者 4作家
    public int questionType;//1 新闻问答 2 政务问答

    public static class TopicsBean {
        public int topicId;//话题id
        public int topicRid; //问题/回答/评论关联话题表id

        public TopicsBean(int topicId, int topicRid) {
            this.topicId = topicId;
            this.topicRid = topicRid;
        }
    }
}
