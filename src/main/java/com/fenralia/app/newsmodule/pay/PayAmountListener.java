package com.fenralia.app.newsmodule.pay;

/** Told, once the article is loaded, whether it is paid content (showPay) and its goods id and price. */
public interface PayAmountListener {
    void amount(boolean showPay, String payAmount, String vipPayAmount);
}
