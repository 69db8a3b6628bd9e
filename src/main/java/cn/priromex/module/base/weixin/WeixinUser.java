/*
 * Nickname and head image URL of a user, both read-only strings.
 */
package cn.priromex.module.base.weixin;

public class WeixinUser implements java.io.Serializable {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
