/*
 * Keeps one observer list in a single shared instance tied to a user id. getInstance replaces that
 * instance, and with it all its observers, whenever a different id or a null id is seen.
 * refreshMemberInfo sends one new MemberInfo, with is_vip false, to each observer of the current
 * instance.
 */
package com.fenralia.app.newsmodule.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's membership. There is no membership service here: refreshMemberInfo tells
 * every observer the user is not a member.
 */
public class MemberUtils {
    public interface MemberInfoObserver {
        void onChanged(MemberInfo memberInfo);
    }

    private static MemberUtils instance;
    private final String userId;
    private final List<MemberInfoObserver> observers = new ArrayList<>();

    private MemberUtils(String userId) {
        this.userId = userId;
    }

    public static synchronized MemberUtils getInstance(String userId) {
        // A stored null id always forces a new instance, even when null is passed again.
        if (instance == null || instance.userId == null || !instance.userId.equals(userId)) instance = new MemberUtils(userId);
        return instance;
    }

    public synchronized void registerMemberInfoObserver(MemberInfoObserver observer) {
        observers.add(observer);
    }

    public synchronized void unregisterMemberInfoObserver(MemberInfoObserver observer) {
        observers.remove(observer);
    }

    public static void refreshMemberInfo() {
        MemberUtils m;
        synchronized (MemberUtils.class) {
            m = instance;
        }
        if (m == null) return;
        // Observers are copied under the lock and called outside it, so a callback may register or
        // unregister without disturbing the loop.
        List<MemberInfoObserver> copy;
        synchronized (m) {
            copy = new ArrayList<>(m.observers);
        }
        MemberInfo info = new MemberInfo();
        for (MemberInfoObserver o : copy) o.onChanged(info);
    }
}
