package com.fenralia.app.model.eventbus.control;

import org.greenrobot.eventbus.EventBus;

/** A page's background worker on the EventBus; dispose() takes it off the bus. */
public class BaseControl {
    public void dispose() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
