package com.fenralia.app.newsmodule.utils;

/**
 * The event (LiveEventBus "SPIDER_USER_ATTENTION" + id) that an account was followed (attention 1) or unfollowed
 * (0), so every view of that account follows.
 */
public class SpiderAttention {
    public final String spiderId;
    public final int attention;

    public SpiderAttention(Object spiderId, int attention) {
        this.spiderId = String.valueOf(spiderId);
        this.attention = attention;
    }

    public String getId() {
        return spiderId;
    }

    public int getAttention() {
        return attention;
    }
}
