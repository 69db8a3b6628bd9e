/*
 * Holds the ad server's list of Direct_creatives_info entries, which the setter replaces as a
 * whole.
 */
package com.fenralia.app.admode.ssp.bean;

import com.fenralia.app.admode.IAdResults;

import java.util.List;

/**
 * The ad server's (SSP) answer: the ads it gives, each a Direct_creatives_info.
 */
public class SSPAdModel implements IAdResults {
    private List<Direct_creatives_info> direct_creatives_info;

    public List<Direct_creatives_info> getDirect_creatives_info() {
        return direct_creatives_info;
    }

    public void setDirect_creatives_info(List<Direct_creatives_info> direct_creatives_info) {
        this.direct_creatives_info = direct_creatives_info;
    }

    /**
     * Returns the same list as the getter, not a copy, so it is null until something sets it.
     */
    @Override
    public List<Direct_creatives_info> getAdResults() {
        return direct_creatives_info;
    }
}
