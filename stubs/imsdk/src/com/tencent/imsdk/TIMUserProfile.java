// Stand-in for the Tencent IM SDK (not the real library): a user's IM profile (the id and the nickname).
package com.tencent.imsdk;

import java.io.Serializable;

public class TIMUserProfile implements Serializable {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    private final String identifier;
    private final String nickName;

    TIMUserProfile(String identifier, String nickName) {
        this.identifier = identifier;
        this.nickName = nickName;
    }

    public String getIdentifier() { return identifier; }

    public String getNickName() { return nickName; }
}
