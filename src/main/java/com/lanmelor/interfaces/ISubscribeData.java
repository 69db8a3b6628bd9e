package com.lanmelor.interfaces;

/** A row of the subscription list: its kind (0 the "follow more" row, 1 an account) and what it shows. */
public interface ISubscribeData<T> {
    int getType();

    T getData();

    void setType(int type);
}
