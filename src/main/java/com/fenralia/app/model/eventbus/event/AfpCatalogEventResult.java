package com.fenralia.app.model.eventbus.event;

import com.fenralia.app.admode.ssp.bean.SSPAdModel;

/**
 * The ad of a channel (type: the channel's navigation id), as the ad server gave it.
 */
public class AfpCatalogEventResult {
    private final String type;
    private SSPAdModel data;

    public AfpCatalogEventResult(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public SSPAdModel getData() {
        return data;
    }

    public void setData(SSPAdModel data) {
        this.data = data;
    }
}
