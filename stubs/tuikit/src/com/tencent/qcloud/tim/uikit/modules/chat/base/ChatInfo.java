// Stand-in for Tencent TUIKit (not the real library): who a chat is with: the other side's id and name, the conversation's kind, whether it is pinned.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

public class ChatInfo {
    private String id;
    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;
    private boolean topChat;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public TIMConversationType getType() { return type; }
    public void setType(TIMConversationType type) { this.type = type; }
    public boolean isTopChat() { return topChat; }
    public void setTopChat(boolean topChat) { this.topChat = topChat; }
}
