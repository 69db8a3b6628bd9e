/*
 * Nests the detail answer in three levels, each a plain holder with getters and setters. The outer
 * level holds a state flag, Data holds a hasMore flag, and Meta holds the lists. Nested objects
 * and lists are null until set, so a reader walks getData().getMeta() with null checks at each
 * step.
 */
package com.fenralia.app.newsmodule.microlive;

import java.util.List;

/** The answer of /api/live/detail: data.meta holds the live's type, streams, feed and topics. */
public class MicroLiveDetailData {
    private boolean state;
    private Data data;

    public boolean isState() { return state; }
    public void setState(boolean state) { this.state = state; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private Meta meta;
        /**
         * False unless set, so an absent flag reads as no further entries.
         */
        private boolean hasMore;

        public Meta getMeta() { return meta; }
        public void setMeta(Meta meta) { this.meta = meta; }
        public boolean isHasMore() { return hasMore; }
        public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    }

    public static class Meta {
        private String liveType;
        private List<LivesType3> livesType3;
        private List<Lives> lives;
        /**
         * Topics reuse the Lives type, so each topic carries the same fields as a feed post.
         */
        private List<Lives> topics;

        public String getLiveType() { return liveType; }
        public void setLiveType(String liveType) { this.liveType = liveType; }
        public List<LivesType3> getLivesType3() { return livesType3; }
        public void setLivesType3(List<LivesType3> livesType3) { this.livesType3 = livesType3; }
        public List<Lives> getLives() { return lives; }
        public void setLives(List<Lives> lives) { this.lives = lives; }
        public List<Lives> getTopics() { return topics; }
        public void setTopics(List<Lives> topics) { this.topics = topics; }
    }
}
