/*
 * Declares the entry points of a live-show SDK. They keep its login state in step with the app
 * user, hold and start a push Runnable, and register and remove activities through their
 * lifecycle. Further operations open live pages and rooms, and init, onTerminate and dispose
 * bracket the SDK's lifetime.
 */
package com.fenralia.app.model.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fenralia.app.user.model.UserInfo;

public interface IFenraLiaLiveShowSDK {
    void jump2LiveMsg(Context context);
    void jnPush(Context context, String bizuid);
    void signIn(UserInfo userInfo);
    void signOut();
    void jumpMyFllowActivity(Context context);
    void autoLogin(Context context);
    boolean sdkIsLogin();

    void init();


    void init(Application application);

    Runnable getPushRunnable();
    void setPushRunnable(Runnable runnable);
    void startPushRunnable();
    void initActivity(Activity activity);

    void addActivity(Activity activity);

    void joinLiveRoom(Object recycleView, Activity activity);

    void removeActivity(Activity activity);

    void onTerminate();
    void dispose();
}
