package com.fenralia.app.model.news;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of an article call: the article of its "data" (or of "data.meta" when wrapped).
 */
public class ArticleItemReciver extends BaseMessageReciver {
    public ArticleItem articleItem;
    /** What the caller tags the answer with, to tell it is its own. */
    public Object otherData;
    /** The advert slots of the article's video (start, pause, end) and of its page, 0 for none. */
    public int adPositionId;
    public int startPositionId;
    public int pausePositionId;
    public int endPositionId;
    /** The components under the article (data.components). */
    public java.util.List<com.fenralia.app.model.component.ComponentItem> components;
    /** The article's chat room, when it has one. */
    public ChatRoom chatRoom;

    public static class ChatRoom {
        public boolean isOpen;
    }

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        if (!state) return;
        JSONObject data = object.optJSONObject("data");
        if (data == null) return;
        JSONObject meta = data.optJSONObject("meta");
        articleItem = ArticleItem.parse(meta != null ? meta : data);
        adPositionId = data.optInt("adPositionId");
        startPositionId = data.optInt("startPositionId");
        pausePositionId = data.optInt("pausePositionId");
        endPositionId = data.optInt("endPositionId");
        org.json.JSONArray comps = data.optJSONArray("components");
        if (comps != null) {
            components = new java.util.ArrayList<>();
            for (int i = 0; i < comps.length(); i++) {
                com.fenralia.app.model.component.ComponentItem c = new com.fenralia.app.model.component.ComponentItem();
                c.parse(comps.optJSONObject(i));
                components.add(c);
            }
        }
        JSONObject room = data.optJSONObject("chatRoom");
        if (room != null) {
            chatRoom = new ChatRoom();
            chatRoom.isOpen = room.optBoolean("isOpen");
        }
    }
}
