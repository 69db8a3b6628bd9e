// Stand-in for the Tencent IM SDK (not the real library): a user's conversation with another user (C2C): its messages, oldest
// first. A message sent is kept in both users' conversations (TIMManager's in-process store) and handed to the listeners.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() { return type; }

    public String getPeer() { return peer; }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.STORE) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Sends the message from the signed-in user (whose conversation this is) to the peer. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        final int error = me == null || !me.equals(owner) ? 6014 : msg == null || msg.getElementCount() == 0 ? 6004 : 0;
        if (error == 0) TIMManager.getInstance().deliver(this, msg);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) cb.onSuccess(msg);
                else cb.onError(error, error == 6014 ? "not logged in" : "empty message");
            }
        });
    }

    /** The last count messages before last (or the newest ones), oldest first. */
    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> out;
        synchronized (TIMManager.STORE) {
            int end = last == null ? messages.size() : Math.max(0, messages.indexOf(last));
            out = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(Collections.unmodifiableList(out));
            }
        });
    }
}
