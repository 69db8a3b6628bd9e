package com.fenralia.app.newsmodule.model;

/** An answer whose data is not read: only whether the call was done. */
public class EmptyResult {
    public boolean state;
    public String message;
}
