package com.fenralia.app.newsmodule.pay;

/** Told the bought content after a purchase made on the page. */
public interface PayContentResultRefreshListener {
    void refreshNewPayResultContent(PaidMetas metas);
}
