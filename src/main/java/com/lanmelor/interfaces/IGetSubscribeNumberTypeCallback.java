package com.lanmelor.interfaces;

import com.lanmelor.model.attentionlist.PublicNumberType;

/** Answer of the call for the kinds (tags) of accounts. */
public interface IGetSubscribeNumberTypeCallback {
    void updateNumberType(PublicNumberType type);

    void updateNumberTypeError();
}
