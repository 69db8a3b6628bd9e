// Stand-in for Tencent TUIKit (not the real library): the list of the signed-in user's conversations (those it is given; the IM service is not reached, so none
// come from it) and who hears a tap on one.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener listener;
    private int topTextSize = 16;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
                TextView t = (TextView) holder.itemView;
                t.setText(conversations.get(position).getTitle());
                t.setTextSize(topTextSize);
                t.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(v, position, conversations.get(position));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }
    public void setItemTopTextSize(int size) { topTextSize = size; }
    public void setItemBottomTextSize(int size) { }
}
