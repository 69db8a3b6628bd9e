// Stand-in for Tencent TUIKit (not the real library): the list of a chat's messages (none arrive here: the IM service is not reached), with its avatar look and
// who hears a long press or an avatar tap.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private OnItemClickListener listener;
    private int avatarRadius;
    private int[] avatarSize;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }
    public OnItemClickListener getOnItemClickListener() { return listener; }
    public void setAvatarRadius(int radius) { avatarRadius = radius; }
    public void setAvatarSize(int[] size) { avatarSize = size; }
}
