/*
 * Sends sign-in state over LocalBroadcastManager as an intent whose action is the only thing it
 * carries, and turns a received action back into a listener callback. A receiver reacts only once
 * userInfoChanged is set. On sign-in it reads the saved user from preferences, not from the
 * intent.
 */
package com.fenralia.app.user.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.user.model.UserInfo;

/**
 * The in-app broadcast of sign-in and sign-out: sendLoginStatusBorad sends "SignIn" for a signed-in user and
 * "SignOut" otherwise, and a registered receiver hands them to its UserInfoChanged.
 */
public class LoginBroadcast extends BroadcastReceiver {
    public static final String SIGN_IN = "SignIn";
    public static final String SIGN_OUT = "SignOut";

    public interface UserInfoChanged {
        void userSignIn(com.fenralia.app.user.model.IUserInfo userInfo);

        void userSignOut(Intent intent);
    }

    public UserInfoChanged userInfoChanged;

    public static void sendLoginStatusBorad(UserInfo userInfo, Context context, boolean local) {
        // A null user counts as signed out, and so does one with an empty user id.
        Intent intent = new Intent(userInfo != null && userInfo.isLogin() ? SIGN_IN : SIGN_OUT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (userInfoChanged == null) return;
        if (SIGN_IN.equals(intent.getAction())) {
            userInfoChanged.userSignIn(UserInfo.getUserInfo(context));
        } else if (SIGN_OUT.equals(intent.getAction())) {
            userInfoChanged.userSignOut(intent);
        }
    }
}
