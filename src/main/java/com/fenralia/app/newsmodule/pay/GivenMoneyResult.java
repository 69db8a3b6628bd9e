/*
 * A bean for the people who gave money for an article. It holds state and message, with the givers
 * nested at data.meta.
 */
package com.fenralia.app.newsmodule.pay;

import java.util.ArrayList;
import java.util.List;

/** Who gave the author money for an article (data.meta: each giver's name and picture). */
public class GivenMoneyResult {
    public boolean state;
    public String message;
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        /**
         * The list starts empty, but setMeta can replace it with null.
         */
        private List<Giver> meta = new ArrayList<>();

        public List<Giver> getMeta() { return meta; }
        public void setMeta(List<Giver> meta) { this.meta = meta; }
    }

    public static class Giver {
        public String uid;
        public String nickname;
        public String avatar;
    }

    @Override
    public String toString() {
        // Reports only the number of givers, which is 0 when data or meta is null.
        return "GivenMoneyResult{state=" + state + ", givers=" + (data == null || data.meta == null ? 0 : data.meta.size()) + "}";
    }
}
