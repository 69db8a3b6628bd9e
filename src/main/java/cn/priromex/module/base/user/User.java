/*
 * Serializable user profile holding identity, counts, verification flags, contact and personal
 * details, linked accounts, a token and a score. Editable profile fields have setters, while
 * userId, token, regdate, the string counts, mType, score and bgImg can only be read. Getters
 * return stored references, so the thirdAccountList handed out is the same list held here.
 */
package cn.priromex.module.base.user;

public class User implements java.io.Serializable {
    private java.lang.String nickname;
    private int mType;
    private java.lang.String slogan;
    private java.lang.String iconUrl;
    /**
     * articleTotal, favoritesTotal and followTotal are Strings, while fansTotal and score are
     * ints. The string counts must be parsed before arithmetic and may hold non-numeric text.
     */
    private String articleTotal;
    private String favoritesTotal;
    private String followTotal;
    /**
     * fansTotal is settable, so a follow or unfollow can adjust it in place, for example from 10
     * to 11, without reloading the user.
     */
    private int fansTotal;
    private String userId;
    /**
     * An int with a setter; this class gives its values no meaning.
     */
    private int followStatus;
    private java.lang.String intro;
    private String bgImg;
    /**
     * The verification flags are separate from the phone and email values. Setting a new email
     * leaves emailIsVerify unchanged, so callers must update both.
     */
    private boolean phoneIsVerify;
    private java.lang.String phone;
    private boolean emailIsVerify;
    private java.lang.String email;
    private java.lang.String realName;
    private java.lang.String gender;
    private java.lang.String city;
    private java.lang.String companyName;
    private java.lang.String schoolTag;
    private String regdate;
    /**
     * Java serialization of a User carries this list because ThirdAccount is Serializable too.
     */
    private java.util.List<cn.priromex.module.base.basis.ThirdAccount> thirdAccountList;
    /**
     * token has a getter but no setter, so it stays as filled.
     */
    private String token;
    private int score;

    public java.lang.String getNickname() {
        return nickname;
    }

    /**
     * Named getmType, with a lowercase m, matching the field.
     */
    public int getmType() {
        return mType;
    }

    public java.lang.String getSlogan() {
        return slogan;
    }

    public java.lang.String getIconUrl() {
        return iconUrl;
    }

    public String getArticleTotal() {
        return articleTotal;
    }

    public String getFavoritesTotal() {
        return favoritesTotal;
    }

    public String getFollowTotal() {
        return followTotal;
    }

    public int getScore() {
        return score;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public String getUserId() {
        return userId;
    }

    public void setIconUrl(java.lang.String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public java.lang.String getIntro() {
        return intro;
    }

    public String getBgImg() {
        return bgImg;
    }

    public boolean isPhoneIsVerify() {
        return phoneIsVerify;
    }

    public java.lang.String getPhone() {
        return phone;
    }

    public boolean isEmailIsVerify() {
        return emailIsVerify;
    }

    public java.lang.String getEmail() {
        return email;
    }

    public java.lang.String getRealName() {
        return realName;
    }

    public java.lang.String getGender() {
        return gender;
    }

    public java.lang.String getCity() {
        return city;
    }

    public java.lang.String getCompanyName() {
        return companyName;
    }

    public java.lang.String getSchoolTag() {
        return schoolTag;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setNickname(java.lang.String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(java.lang.String realName) {
        this.realName = realName;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public void setGender(java.lang.String gender) {
        this.gender = gender;
    }

    public void setSlogan(java.lang.String slogan) {
        this.slogan = slogan;
    }

    public void setIntro(java.lang.String intro) {
        this.intro = intro;
    }

    public void setCompanyName(java.lang.String companyName) {
        this.companyName = companyName;
    }

    public void setSchoolTag(java.lang.String schoolTag) {
        this.schoolTag = schoolTag;
    }

    public java.util.List<cn.priromex.module.base.basis.ThirdAccount> getThirdAccountList() {
        return thirdAccountList;
    }

    public void setEmailIsVerify(boolean emailIsVerify) {
        this.emailIsVerify = emailIsVerify;
    }

    public void setEmail(java.lang.String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setPhoneIsVerify(boolean phoneIsVerify) {
        this.phoneIsVerify = phoneIsVerify;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public void setFansTotal(int fansTotal) {
        this.fansTotal = fansTotal;
    }

    /**
     * Stores the given list by reference. null is accepted and is later returned by the getter.
     */
    public void setThirdAccountList(java.util.List<cn.priromex.module.base.basis.ThirdAccount> thirdAccountList) {
        this.thirdAccountList = thirdAccountList;
    }
}
