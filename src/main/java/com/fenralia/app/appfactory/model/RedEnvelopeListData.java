package com.fenralia.app.appfactory.model;

import java.util.List;

/**
 * A page of the user's red envelopes (data.meta).
 */
public class RedEnvelopeListData {
    private List<RedEnvelopeData> meta;

    public List<RedEnvelopeData> getMeta() {
        return meta;
    }
}
