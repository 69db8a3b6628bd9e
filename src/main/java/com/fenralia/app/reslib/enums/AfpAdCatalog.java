package com.fenralia.app.reslib.enums;

import java.io.Serializable;

/**
 * The advert slot of a channel: its position id at the ad server (0: no adverts).
 */
public class AfpAdCatalog implements Serializable {
    public int position_id;

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }
}
