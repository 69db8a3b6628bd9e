package com.fenralia.app.model.interfaces;

/**
 * Something that can be commented on: its id.
 */
public interface ICommentObj {
    long getId();
}
