/*
 * Holds the account tags read from a server answer, each SubscribeItem pairing a tag id with its
 * display name; the meta list starts empty, so a reply without it gives no tags.
 */
package com.lanmelor.model.attentionlist;

import java.util.ArrayList;
import java.util.List;

/** The kinds (tags) of accounts the "follow more" page lists by: data.meta. */
public class PublicNumberType {
    public boolean state;
    private Data data;

    /**
     * Null unless data was filled in.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SubscribeItem> meta = new ArrayList<>();

        public List<SubscribeItem> getMeta() {
            return meta;
        }

        public static class SubscribeItem {
            private String authorTagId;
            private String authorTagName;

            public String getAuthorTagId() {
                return authorTagId;
            }

            public String getAuthorTagName() {
                return authorTagName;
            }
        }
    }
}
