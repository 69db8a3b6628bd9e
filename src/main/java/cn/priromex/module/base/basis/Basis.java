/*
 * Holds one response's startup settings: an upload token, the short-video and poster settings, the
 * update fields and six category lists. Nothing in the class assigns any field, so each stays null
 * or zero unless it is filled from outside. Each list getter returns the held list itself, not a
 * copy.
 */
package cn.priromex.module.base.basis;

public class Basis implements java.io.Serializable {
    private String upToken;
    private cn.priromex.module.base.basis.ShortVideo shortVideo;
    /**
     * needUpdate is an int flag, not a boolean. The class gives its values no meaning, so callers
     * compare it against their own constants.
     */
    private int needUpdate;
    private String updateInfo;
    private String updateUrl;
    /**
     * Each list getter hands out the stored reference, so a caller that adds or removes entries
     * changes this object's list as well.
     */
    private java.util.List<cn.priromex.module.base.basis.WeMediaClass> weMediaClassList;
    private cn.priromex.module.base.basis.Poster poster;
    private java.util.List<cn.priromex.module.base.basis.ExpertClass> expertClassList;
    private java.util.List<cn.priromex.module.base.basis.ProsecuteType> prosecuteTypeList;
    private java.util.List<cn.priromex.module.base.basis.ContentClass> contentClassList;
    private java.util.List<cn.priromex.module.base.basis.InterestClass> interestClassList;
    private java.util.List<cn.priromex.module.base.basis.GovClass> govClassList;

    public String getUpToken() {
        return upToken;
    }

    public cn.priromex.module.base.basis.ShortVideo getShortVideo() {
        return shortVideo;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public java.util.List<cn.priromex.module.base.basis.WeMediaClass> getWeMediaClassList() {
        return weMediaClassList;
    }

    public cn.priromex.module.base.basis.Poster getPoster() {
        return poster;
    }

    public java.util.List<cn.priromex.module.base.basis.ExpertClass> getExpertClassList() {
        return expertClassList;
    }

    public java.util.List<cn.priromex.module.base.basis.ProsecuteType> getProsecuteTypeList() {
        return prosecuteTypeList;
    }

    public java.util.List<cn.priromex.module.base.basis.ContentClass> getContentClassList() {
        return contentClassList;
    }

    public java.util.List<cn.priromex.module.base.basis.InterestClass> getInterestClassList() {
        return interestClassList;
    }

    public java.util.List<cn.priromex.module.base.basis.GovClass> getGovClassList() {
        return govClassList;
    }
}
