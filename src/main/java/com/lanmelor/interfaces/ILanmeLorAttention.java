package com.lanmelor.interfaces;

/** Answer of following or unfollowing an account: its follow state after the call, or the error. */
public interface ILanmeLorAttention {
    void updateAttention(boolean hasAttention);

    void updateAttentionError();

    void updateAttentionError(String description);
}
