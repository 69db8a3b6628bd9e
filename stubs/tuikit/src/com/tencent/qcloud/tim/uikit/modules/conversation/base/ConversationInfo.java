// Stand-in for Tencent TUIKit (not the real library): a conversation of the list: the other side's id, its title and kind, its last message.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.TIMConversationType;

public class ConversationInfo {
    private String id;
    private String title;
    private TIMConversationType type = TIMConversationType.C2C;
    private String lastMessage = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public TIMConversationType getType() { return type; }
    public void setType(TIMConversationType type) { this.type = type; }
    public String getLastMessage() { return lastMessage; }
    public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }
}
