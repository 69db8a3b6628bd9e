// Stand-in for the Tencent IM SDK (not the real library): a user's IM profile (the stand-in keeps no nicknames: only the id).
package com.tencent.imsdk;

import java.io.Serializable;

public class TIMUserProfile implements Serializable {
    private final String identifier;
    private final String nickName;

    TIMUserProfile(String identifier, String nickName) {
        this.identifier = identifier;
        this.nickName = nickName;
    }

    public String getIdentifier() { return identifier; }

    public String getNickName() { return nickName; }
}
