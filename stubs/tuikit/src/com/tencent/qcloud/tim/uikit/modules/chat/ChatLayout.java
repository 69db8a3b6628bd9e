// Stand-in for Tencent TUIKit (not the real library): a chat screen: its title bar, the message list and the input row, for
// the chat it is given: its messages from the IM SDK's conversation with the other side, a text sent through it, and the
// other side's messages as they arrive.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private TextView titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    private final TIMMessageListener incoming = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            List<MessageInfo> shown = new ArrayList<>();
            for (TIMMessage m : msgs)
                if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(m.getSender())) shown.add(MessageInfo.of(m));
            if (!shown.isEmpty()) messageLayout.addMessages(shown);
            return false;
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        removeAllViews();
        titleBar = new TextView(getContext());
        addView(titleBar);
        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(getContext());
        addView(inputLayout);
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(String text) {
                if (conversation == null) return;
                TIMMessage msg = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                msg.addElement(elem);
                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        messageLayout.addMessages(Collections.singletonList(MessageInfo.of(sent)));
                    }
                });
            }
        });
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (titleBar != null) titleBar.setText(info.getChatName());
        conversation = info.getId() == null ? null : TIMManager.getInstance().getConversation(info.getType(), info.getId());
        if (conversation == null) return;
        TIMManager.getInstance().addMessageListener(incoming);
        // Loads the latest 20 messages once, with no loading of older ones as the list is scrolled
        // up, which TUIKit does.
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> shown = new ArrayList<>();
                for (TIMMessage m : msgs) shown.add(MessageInfo.of(m));
                messageLayout.addMessages(shown);
            }
        });
    }

    public ChatInfo getChatInfo() { return chatInfo; }
    /**
     * Returns a plain TextView here, whereas TUIKit's ChatLayout returns its TitleBarLayout with
     * left, middle and right groups.
     */
    public TextView getTitleBar() { return titleBar; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public InputLayout getInputLayout() { return inputLayout; }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(incoming);
        chatInfo = null;
        conversation = null;
    }
}
