package com.fenralia.app.appfactory.utils;

import android.content.Context;

import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.im.sdk.TXImManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app the user signed in or out: the sign-in broadcast and the LoginEvent the screens listen for; a signed-in
 * user's IM session is started when it is not yet.
 */
public class LoginStateReresh {

    public static void refresh(Context context) {
        refresh(UserInfo.getUserInfo(context), context);
    }

    public static void refresh(UserInfo userInfo, Context context) {
        if (!TXImManager.getInstance().isLogin()) {
            TXImManager.getInstance().setInit(false);
            TXImManager.getInstance().login(context);
        }
        LoginBroadcast.sendLoginStatusBorad(userInfo, context, true);
        EventBus.getDefault().post(new LoginEvent());
    }
}
