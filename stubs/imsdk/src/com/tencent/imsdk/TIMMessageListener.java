// Stand-in for the Tencent IM SDK (not the real library): who hears the messages that reach the signed-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
