package com.fenralia.app.newsmodule.pay;

/** The answer of a request for bought content: whether it came, and the content. */
public abstract class PaidResult {
    public abstract void onResult(boolean result, PaidMetas metas);
}
