package com.fenralia.app.newsmodule.pay;

/** Told the bought content of a paid article once the user may read it. */
public interface PaidContentListener {
    void onPaidContent(PaidMetas metas);
}
