/*
 * Generic pair that stores one adaptor and one holder object behind plain getters and setters,
 * with no other logic.
 */
package com.fenralia.app.util;

public class ViewHolder<Adaptor,Holder> {
    protected Adaptor adaptor;
    protected Holder holder;

    public Adaptor getAdaptor() {
        return adaptor;
    }

    public void setAdaptor(Adaptor adaptor) {
        this.adaptor = adaptor;
    }

    public Holder getHolder() {
        return holder;
    }

    public void setHolder(Holder holder) {
        this.holder = holder;
    }
}
