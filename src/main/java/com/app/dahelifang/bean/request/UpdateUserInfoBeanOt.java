/*
 * Holds the profile fields to change together with the uid and tokens that identify the caller;
 * each String stays null until set. The birthday and sex fields are boxed but set through
 * primitive setters, so their getters return null until set and, once set, no setter can clear
 * them back to null.
 */
package com.app.dahelifang.bean.request;

/**
 * A request body that changes the user's profile.
 */
public class UpdateUserInfoBeanOt {
    private String uid;
    private String token;
    /**
     * token and access_token are separate fields; setting one leaves the other unchanged.
     */
    private String access_token;
    private String nickname;
    private String avatarURL;
    /** Seconds since 1970; unset (left out) unless the user's birthday is sent. */
    private Long birthday;
    /** 1 male, 2 female; unset (left out) unless chosen. */
    private Integer sex;
    private String intro;
    private String user_type;
    private String other;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public Long getBirthday() {
        return birthday;
    }

    /**
     * Taking a primitive long means a caller cannot pass null; the value is autoboxed into the
     * Long field.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * The setter takes any int and does not check that it is 1 or 2.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
