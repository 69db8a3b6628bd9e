package com.fenralia.app.model.adaptor;

/**
 * An item whose author account can be followed: the account id and whether the user follows it.
 */
public interface ILanmeLor2ListItemInfo {
    String getSpiderId();
    int getSpiderStatus();
    void setSpiderStatus(int status);
}
