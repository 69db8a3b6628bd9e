package com.fenralia.app.style.dahe.requsetbody;

/**
 * Body for posting or editing an answer; answerId is left empty when adding a new one.
 */
public class AddAnswerBody {
    public String userId;//用户id
    public String userPic;//用户头像，取其他接口返回字段。
    public String userNick;//用户昵称，取其他接口返回字段。
    public String areaCode;//用户所在地区编码
    public String province;//所在省
    public String city;//所在市
    public String district;//所在县
    public String position;//所在位置（格式：问题所在地名）
    public int questionId;//回答所依附的问题id
    /**
     * Note that 0 means anonymous here, which is the reverse of a usual boolean flag.
     */
    public int isAnonymous;//#是否匿名 0匿名 1当前用户
    public String answerId;//回答id，新增回答时，该字段为空
    public String answerContentHtml;//回答内容的转义html字符串，如果回答内容中没有图片则以这个字段传内容
    public String atUser;//@用户的id，多个用逗号隔开,方便数据库检索
    public int userType;//用户类别
}
