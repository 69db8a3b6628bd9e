// Stand-in for the Tencent IM SDK (not the real library): users' profiles. No IM server holds nicknames here, so a profile
// carries the user's id and an empty nickname; asked while nobody is signed in, it fails as the SDK does.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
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
                for (String id : users) if (id != null) out.add(new TIMUserProfile(id, ""));
                cb.onSuccess(out);
            }
        });
    }
}
