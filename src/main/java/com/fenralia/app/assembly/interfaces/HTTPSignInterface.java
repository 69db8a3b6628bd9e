package com.fenralia.app.assembly.interfaces;

/**
 * Request parameters that sign themselves: the common parameters and the signature added at once
 * (addSign4ContainUnStringParams), and the second signature over a timestamp and a random id, with both.
 */
public interface HTTPSignInterface {
    void addSign4ContainUnStringParams();

    String getSign_re();

    long getSign_timestamp();

    String getUUID();
}
