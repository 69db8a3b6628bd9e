package com.fenralia.app.reslib.interfaces;

/** A navigation entry a channel page is made from (Navigate). */
public interface ICatalogNav {
    String getId();

    int getPolitics_type();

    String getPolitics_identification();
}
