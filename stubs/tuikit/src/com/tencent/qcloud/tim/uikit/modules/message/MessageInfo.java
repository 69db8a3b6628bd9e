// Stand-in for Tencent TUIKit (not the real library): a message of a chat: its text, and whether the signed-in user sent it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    private boolean self;
    private Object extra;

    /** The chat's form of an IM message: its text parts as the text. */
    public static MessageInfo of(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem e = msg.getElement(i);
            if (e instanceof TIMTextElem) text.append(((TIMTextElem) e).getText());
        }
        info.extra = text.toString();
        info.self = msg.isSelf();
        return info;
    }

    public boolean isSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
    public Object getExtra() { return extra; }
}
