package com.fenralia.app.newsmodule.pay;

import org.json.JSONObject;

/** The pay service's word on a goods for the user: whether they may read it. */
public class GoodsInfo {
    private boolean status;
    private String goods_id;

    public boolean isStatus() { return status; }
    public String getGoods_id() { return goods_id; }

    public static GoodsInfo getGoodsInfo(String json) {
        GoodsInfo g = new GoodsInfo();
        try {
            JSONObject o = new JSONObject(json);
            g.status = o.optBoolean("status");
            g.goods_id = o.optString("goods_id");
        } catch (Exception ignored) {
        }
        return g;
    }
}
