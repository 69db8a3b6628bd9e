/*
 * Carries a platform string, set once through the constructor, as an event payload.
 */
package com.fenralia.app.model.eventbus.event;

public class BindSuccessEvent {

    public String platForm;

    public BindSuccessEvent(String platForm) {
        this.platForm = platForm;
    }
}
