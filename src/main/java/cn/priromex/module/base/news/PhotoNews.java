/*
 * One picture with its introduction text, both strings with no setters.
 */
package cn.priromex.module.base.news;

public class PhotoNews implements java.io.Serializable {
    private String introduction;
    private String img;

    public String getIntroduction() {
        return introduction;
    }

    public String getImg() {
        return img;
    }
}
