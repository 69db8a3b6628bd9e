// Stand-in for the Tencent IM SDK (not the real library): the kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
