// Stand-in for Tencent TUIKit (not the real library): the list of the signed-in user's conversations, the latest first (from
// the IM SDK: the other side's nickname as the title, or its id while it has none, the last message under it; loaded again
// when a message of the user's is sent or arrives), and who hears a tap on one.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    /**
     * Only taps are offered here; TUIKit's list also takes a long-press listener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener listener;
    private int topTextSize = 16;
    private int bottomTextSize = 12;

    private final TIMMessageListener changes = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            load();
            return false;
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
                row.setOrientation(android.widget.LinearLayout.VERTICAL);
                row.setPadding(24, 16, 24, 16);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                ConversationInfo c = conversations.get(position);
                ViewGroup row = (ViewGroup) holder.itemView;
                TextView title = (TextView) row.getChildAt(0);
                TextView last = (TextView) row.getChildAt(1);
                title.setText(c.getTitle());
                title.setTextSize(topTextSize);
                last.setText(c.getLastMessage());
                last.setTextSize(bottomTextSize);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (listener != null && p >= 0) listener.onItemClick(v, p, conversations.get(p));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
    }

    /** The signed-in user's conversations, as the IM SDK holds them now. */
    void load() {
        conversations.clear();
        // Keeps the IM SDK's order, with no pinned conversations put first and no unread counts,
        // both of which TUIKit's list shows.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(c.getPeer());
            String nick = TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer()).getNickName();
            info.setTitle(nick.isEmpty() ? c.getPeer() : nick);
            info.setType(c.getType());
            TIMMessage last = c.getLastMsg();
            // Only text parts are kept, so a message without any gives an empty line, where TUIKit
            // shows a short placeholder for its kind.
            info.setLastMessage(last == null ? "" : String.valueOf(MessageInfo.of(last).getExtra()));
            conversations.add(info);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(changes);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(changes);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }
    public void setItemTopTextSize(int size) { topTextSize = size; }
    public void setItemBottomTextSize(int size) { bottomTextSize = size; }
}
