// Stand-in for the Tencent IM SDK (not the real library): users' profiles. Each user's nickname is the one their own sign-in
// gave (modifySelfProfile), kept in this process; a user who gave none has an empty one. Asked while nobody is signed in,
// getUsersProfile fails as the SDK does.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, String> nickNames = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Changes the signed-in user's profile (here its nickname, TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK). */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        Object nick = profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK);
        if (me != null && nick != null) synchronized (nickNames) {
            nickNames.put(me, String.valueOf(nick));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (me != null) cb.onSuccess();
                else cb.onError(6014, "not logged in");
            }
        });
    }

    /** The user's profile as this device holds it. */
    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (nickNames) {
            String nick = nickNames.get(identifier);
            return new TIMUserProfile(identifier, nick == null ? "" : nick);
        }
    }

    public void getUsersProfile(final List<String> users, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        final boolean signedIn = TIMManager.getInstance().getLoginUser() != null;
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    cb.onError(6014, "not logged in");
                    return;
                }
                List<TIMUserProfile> out = new ArrayList<>();
                for (String id : users) if (id != null) out.add(queryUserProfile(id));
                cb.onSuccess(out);
            }
        });
    }
}
