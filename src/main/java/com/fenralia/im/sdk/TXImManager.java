/*
 * Keeps one process-wide Tencent IM session. login reads the stored user, installs a status
 * listener and signs in with the chat id; on success it asks the IM to set the nickname and then
 * notifies the listeners. loginOut signs out through the SDK. The login flag becomes true only in
 * the sign-in success callback. It turns false on a forced offline, on a successful sign-out, or
 * when the SDK cannot run. Listeners are notified over a copy of the list, so a listener may
 * remove itself during a callback.
 */
package com.fenralia.im.sdk;

import android.content.Context;
import android.util.Log;

import com.fenralia.app.user.model.UserInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Tencent IM session: signs the user in with their chat id (and gives the IM their
 * nickname), tells the listeners when it is connected or taken over elsewhere, and signs out. Where the IM SDK cannot run (it is native
 * code) the session stays signed out.
 */
public class TXImManager {
    private static final String TAG = "TXImManager";
    private static final TXImManager INSTANCE = new TXImManager();
    /**
     * Keeps listeners in the order they were added; addIMEventListener drops null and duplicates.
     */
    private final List<IMEventListener> listeners = new ArrayList<>();
    private boolean login;
    private boolean init;
    /**
     * The application context from the last non-null login argument, so later calls may pass null.
     */
    private Context context;

    public static TXImManager getInstance() {
        return INSTANCE;
    }

    public void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public boolean isLogin() {
        return login;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    /** Signs the stored user in (context may be null after a first sign-in). */
    public void login(Context context) {
        // Keeping the application context rather than the argument stops this singleton from
        // holding an Activity.
        if (context != null) this.context = context.getApplicationContext();
        if (this.context == null) return;
        UserInfo user = UserInfo.getUserInfo(this.context);
        // With no stored session or no chat id, nothing is attempted and the listeners hear
        // nothing.
        if (!user.isLogin() || user.getUser_chat_id() == null) return;
        final String nickname = user.getNickname();
        try {
            // A new status listener is installed on each login call. onForceOffline clears the
            // flag before it tells the listeners, so isLogin is already false when they run.
            com.tencent.imsdk.TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
                @Override
                public void onForceOffline() {
                    login = false;
                    for (IMEventListener l : new ArrayList<>(listeners)) l.onForceOffline();
                }

                @Override
                public void onUserSigExpired() {
                }
            }));
            com.tencent.imsdk.TIMManager.getInstance().login(user.getUser_chat_id(), user.getUser_chat_id(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    // A failed sign-in only logs: the login flag keeps its old value and the
                    // listeners are not told.
                    Log.w(TAG, "IM login failed " + code + " " + desc);
                }

                @Override
                public void onSuccess() {
                    login = true;
                    init = true;
                    // Setting the nickname is fire-and-forget, and its failure only logs without
                    // changing the connected state.
                    if (nickname != null) {
                        HashMap<String, Object> profile = new HashMap<>();
                        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nickname);
                        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.w(TAG, "IM nickname not set " + code + " " + desc);
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }
                    // onConnected runs right after the nickname request is sent, without waiting
                    // for it to finish.
                    for (IMEventListener l : new ArrayList<>(listeners)) l.onConnected();
                }
            });
        } catch (Throwable t) {
            // Catching Throwable also catches the errors raised when the native library cannot
            // load, which leaves the session signed out.
            Log.w(TAG, "IM SDK unavailable: " + t);
        }
    }

    public void loginOut(final TIMCallBack callBack) {
        // When already signed out, this reports success at once without touching the SDK.
        if (!login) {
            if (callBack != null) callBack.onSuccess();
            return;
        }
        try {
            com.tencent.imsdk.TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    // On failure the login flag stays true.
                    if (callBack != null) callBack.onError(code, desc);
                }

                @Override
                public void onSuccess() {
                    login = false;
                    if (callBack != null) callBack.onSuccess();
                }
            });
        } catch (Throwable t) {
            // If the SDK cannot run, the session is treated as ended and success is reported.
            login = false;
            if (callBack != null) callBack.onSuccess();
        }
    }
}
