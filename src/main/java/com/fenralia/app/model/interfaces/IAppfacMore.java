package com.fenralia.app.model.interfaces;

/**
 * An item that a list's "more" entry can open.
 */
public interface IAppfacMore {
}
