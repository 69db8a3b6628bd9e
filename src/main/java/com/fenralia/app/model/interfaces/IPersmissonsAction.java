package com.fenralia.app.model.interfaces;

/**
 * A screen that asks for permissions before it starts: the permissions it must have and those it
 * would like, and what it does once they are settled.
 */
public interface IPersmissonsAction {
    void afterCreateView();

    void initView();

    String[] getMustPermissons();

    String[] getNormalPermissons();

    void someOnePermissionDenied();
}
