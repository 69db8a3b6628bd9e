package com.fenralia.app.appfactory.model;

import java.util.List;

/** A page of the user's withdrawals (data.meta). */
public class WithdrawListData {
    private List<WithdrawData> meta;

    public List<WithdrawData> getMeta() {
        return meta;
    }
}
