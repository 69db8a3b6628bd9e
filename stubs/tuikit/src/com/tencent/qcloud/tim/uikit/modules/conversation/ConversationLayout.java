// Stand-in for Tencent TUIKit (not the real library): the conversation screen: a title bar over the conversation list,
// which initDefault fills with the signed-in user's conversations from the IM SDK.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        addView(titleBar);
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        list.load();
    }

    public TextView getTitleBar() { return titleBar; }
    public ConversationListLayout getConversationList() { return list; }
}
