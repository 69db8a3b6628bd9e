package com.fenralia.app.model.eventbus.event;

/**
 * Posted when the user signs in or out, so that pages showing the user's state refresh.
 */
public class LoginEvent {
    /** The LiveEventBus key (and the type) of a sign-out. */
    public static final String LoginOut = "LoginOut";

    public String type;

    public LoginEvent() {
    }

    public LoginEvent(String type) {
        this.type = type;
    }
}
