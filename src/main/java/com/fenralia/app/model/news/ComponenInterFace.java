package com.fenralia.app.model.news;

/**
 * An item that can stand in a list component.
 */
public interface ComponenInterFace {
}
