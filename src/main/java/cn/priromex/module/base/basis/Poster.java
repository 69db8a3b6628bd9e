/*
 * Read-only poster settings: an int show flag, a duration kept as text, and picture and jump URLs.
 * duration must be parsed before it is used as a number.
 */
package cn.priromex.module.base.basis;

public class Poster implements java.io.Serializable {
    private int isShow;
    private String duration;
    private String picUrl;
    private String jumpUrl;

    public int getIsShow() {
        return isShow;
    }

    public String getDuration() {
        return duration;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
