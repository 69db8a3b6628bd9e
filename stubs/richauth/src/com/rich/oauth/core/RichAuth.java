// Stand-in for RichAuth one-key sign-in (not the real SDK, an outside sign-in service): init keeps the app's id;
// no operator sign-in is offered here.
package com.rich.oauth.core;

import android.content.Context;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private String appId;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        this.appId = appId;
    }
}
