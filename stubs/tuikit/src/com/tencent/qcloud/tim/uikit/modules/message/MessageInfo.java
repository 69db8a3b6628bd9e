// Stand-in for Tencent TUIKit (not the real library): a message of a chat, and whether the signed-in user sent it.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    private boolean self;

    public boolean isSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
}
