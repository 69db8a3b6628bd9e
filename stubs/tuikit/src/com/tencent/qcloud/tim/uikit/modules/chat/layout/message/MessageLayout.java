// Stand-in for Tencent TUIKit (not the real library): the list of a chat's messages, oldest first (the other side's at the
// start of the row, the user's own at its end), with its avatar look and who hears a long press or an avatar tap.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * Never called in this stub, whose rows have no avatar; TUIKit calls it when a message's
         * avatar is tapped.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private OnItemClickListener listener;
    private int avatarRadius;
    private int[] avatarSize;
    final List<MessageInfo> messages = new ArrayList<>();

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView t = new TextView(parent.getContext());
                t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                t.setPadding(24, 12, 24, 12);
                return new ViewHolder(t) { };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                final MessageInfo m = messages.get(position);
                TextView t = (TextView) holder.itemView;
                t.setText(String.valueOf(m.getExtra()));
                t.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
                t.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) listener.onMessageLongClick(v, holder.getAdapterPosition(), m);
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Adds the messages at the end and scrolls to the last. */
    public void addMessages(List<MessageInfo> list) {
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }
    public OnItemClickListener getOnItemClickListener() { return listener; }
    /**
     * The radius and size are only stored and, with no avatar drawn, change nothing, whereas
     * TUIKit applies them to each row's avatar.
     */
    public void setAvatarRadius(int radius) { avatarRadius = radius; }
    public void setAvatarSize(int[] size) { avatarSize = size; }
}
