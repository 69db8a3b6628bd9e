/*
 * Carries whether the user has collected an article, on top of BaseMode's state and message. The
 * status is nested as data.meta, where is_collection is an int flag and id names the collection
 * record.
 */
package com.fenralia.app.newsmodule.model.collection;

/** Whether the user has collected an article (data.meta.is_collection 1) and the collection's id. */
public class CollectionStatusMode extends BaseMode {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Both data and meta stay null when never set, so chained getters need checks.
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
        /**
         * The value 1 means collected. An int that is never set stays 0.
         */
        private int is_collection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }
    }
}
