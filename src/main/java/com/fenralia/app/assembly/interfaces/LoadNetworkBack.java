package com.fenralia.app.assembly.interfaces;

/**
 * Told of the result of a network call: the parsed model, or the reason it failed; otherData gets the raw text
 * where a call hands it on.
 */
public interface LoadNetworkBack<T> {
    void Suceess(T obj);

    default void Failure(Object error) {
    }

    default void otherData(String data) {
    }
}
