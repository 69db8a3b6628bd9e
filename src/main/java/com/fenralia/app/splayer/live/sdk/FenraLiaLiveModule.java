/*
 * Connects the app to the live-streaming module and the Tencent IM SDK. The live SDK class is
 * reached only through its name string, so these calls compile without that module, and any
 * exception they raise is caught here. initIM registers a connection listener and then logs in if
 * a user is signed in. Each IM connect, and each logout that is not followed by a new login, is
 * reported through the shared SignInController. loginOutReLogin ends the IM session and then
 * either logs straight back in or reports the exit.
 */
package com.fenralia.app.splayer.live.sdk;

import android.app.Application;
import android.util.Log;

import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.user.controller.SignInController;
import com.fenralia.app.user.interfaces.IImLoginLogResultHandler;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.im.sdk.TXImManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import org.json.JSONObject;

public class FenraLiaLiveModule {
    static final String TAG = "FenraLiaLiveModule";
    static final String HqyIMSDK = "com.hqy.im.sdk.HqyIMSDK";
    static final String HqyLiveSDK="com.fenralia.app.live.sdk.net.HqyLiveSDK";
    public static final String HqyLiveProfileActivity = "com.fenralia.app.live.component.activity.liveprofile.HqyLiveProfileActivity";
    public static final String HqyLiveRoomListFragment = "com.fenralia.app.live.component.fragment.liveroom.HqyLiveRoomListFragment";

    /**
     * Sets the ApiUrl member on the live SDK class found by name; an exception is printed and not
     * rethrown.
     */
    public static void setApiUrl(String apiUrl) {
        try {
            Reflect.on(HqyLiveSDK).set("ApiUrl",apiUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invokes init on the live SDK class by name, passing the Application; an exception stops here
     * with no output.
     */
    public static void initLiveSDK(Application app) {
        try {
            Reflect.on(HqyLiveSDK).callBest("init", app);
        } catch (Exception e) {
        }
    }

    public static void initDragger(Application app) {
    }

    
    /**
     * 初始化腾讯云IM
     */
    public static void initIM(Application app) {
        // The listener is added before the login below, so the connect that login triggers is
        // reported. The user info is read when the connection arrives, not when the listener is
        // added.
        TXImManager.getInstance().addIMEventListener(new IMEventListener() {
            @Override
            public void onConnected() {
                super.onConnected();
                UserInfo userInfo = UserInfo.getUserInfo(app);
                signInController.addImLoginLog(userInfo.getMobile(), userInfo
                        .userid, userInfo.getUser_chat_id(), new IImLoginLogResultHandler() {
                    @Override
                    public void uploadLogResult(JSONObject object) {
                        Log.d(TAG, "Im login log:" + object);
                    }

                    @Override
                    public void uploadLogFault(String error) {
                        Log.d(TAG, "Im login log  error:" + error);
                    }
                });
            }
        });
        try {
            // Login is tried only for a stored, signed-in user; an exception from the check or the
            // login is printed and swallowed.
            if (UserInfo.isLogin(app)) {
                TXImManager.getInstance().login(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 腾讯IM退出
     *
     * @param reLogin 是否再次登陆IM
     */
    public static void loginOutReLogin(UserInfo userInfo,boolean reLogin) {
        // On error nothing follows: no new login and no exit log. On success, reLogin true logs in
        // again with a null Application; otherwise the exit is reported for the given user, which
        // is read only on that path.
        TXImManager.getInstance().loginOut(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                if (reLogin) {
                    TXImManager.getInstance().login(null);
                } else {
                    addImExitLog(userInfo);
                }
            }
        });
    }
    
    /**
     * Static, so it exists before any method here runs; both the connect log in initIM and
     * addImExitLog use it.
     */
    static SignInController signInController = new SignInController();
    
    public static void addImExitLog(UserInfo userInfo) {
        signInController.addImExitLog(userInfo.getMobile(), userInfo.userid, userInfo.getUser_chat_id(),
                new IImLoginLogResultHandler() {
                    @Override
                    public void uploadLogResult(JSONObject object) {
                        Log.d(TAG, "Im login log:" + object);
                    }

                    @Override
                    public void uploadLogFault(String error) {
                        Log.d(TAG, "Im login log  error:" + error);
                    }
                });
    }
}
