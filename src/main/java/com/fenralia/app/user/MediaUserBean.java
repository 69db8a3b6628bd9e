package com.fenralia.app.user;

/**
 * A user found by the user search: id, name, avatar, their verification text and icon, and kind
 * ("2" a media account).
 */
public class MediaUserBean implements java.io.Serializable {
    public String id;
    public String nickName;
    public String avatar;
    public String userAuthDesc;
    public String userAuthIcon;
    public String userType;
}
