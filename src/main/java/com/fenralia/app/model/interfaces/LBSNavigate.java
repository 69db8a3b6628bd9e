package com.fenralia.app.model.interfaces;

/** A list of a local (LBS) channel: whether its row for choosing the city is shown. */
public interface LBSNavigate {
    void setChooseLocationVisible(boolean visible);

    boolean getChooseLocationVisible();
}
