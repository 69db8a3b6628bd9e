package com.fenralia.app.model.eventbus.event;

import com.fenralia.app.model.news.CatalogItem;

/**
 * Asks for the ad of a channel (type: the channel's navigation id; data: the channel).
 */
public class AfpCatalogEventInvoke {
    private final String type;
    private CatalogItem data;

    public AfpCatalogEventInvoke(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public CatalogItem getData() {
        return data;
    }

    public void setData(CatalogItem data) {
        this.data = data;
    }
}
