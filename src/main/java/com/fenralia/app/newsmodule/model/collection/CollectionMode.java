/*
 * Carries the answer to collecting an article: BaseMode's state and message, plus the new
 * collection's id nested as data.meta.id.
 */
package com.fenralia.app.newsmodule.model.collection;

/** The answer of collecting an article: the collection's id (data.meta.id). */
public class CollectionMode extends BaseMode {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Both data and meta stay null when never set, so a chain like getData().getMeta().getId()
         * needs null checks.
         */
        private Meta meta;

        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }
    }

    public static class Meta {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
