// Stand-in for the Tencent IM SDK (not the real library): the SDK is native code that does not load on the JVM, and no IM
// server is reached. This one signs a user id in (an id and a signature must be given), and keeps every user's C2C
// conversations in memory in this process: a message one user sends is in the sender's and the peer's conversation, and
// the listeners hear each message the signed-in user sends or receives. Nothing is kept after the process ends. getInstance() is
// this device, with one user signed in at a time; anotherDevice() is one more (a user signed in there too takes this device's
// session over: its user status listener hears onForceOffline). Callbacks come on the main thread, as the SDK gives them.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final List<TIMManager> DEVICES = new ArrayList<>();
    private static final TIMManager INSTANCE = anotherDevice();
    /** Each user's conversations by peer. */
    static final Map<String, LinkedHashMap<String, TIMConversation>> STORE = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private volatile String loginUser;
    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** A device of its own (sharing this process's conversations), for signing a user in elsewhere. */
    public static TIMManager anotherDevice() {
        TIMManager device = new TIMManager();
        synchronized (DEVICES) {
            DEVICES.add(device);
        }
        return device;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        final boolean ok = identifier != null && !identifier.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) {
            loginUser = identifier;
            synchronized (DEVICES) {
                for (TIMManager other : DEVICES) if (other != this && identifier.equals(other.loginUser)) other.forceOffline();
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (ok) cb.onSuccess();
                else cb.onError(6017, "userID or userSig is empty");
            }
        });
    }

    private void forceOffline() {
        loginUser = null;
        final TIMUserConfig config = userConfig;
        post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.getUserStatusListener() != null) config.getUserStatusListener().onForceOffline();
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener l) {
        synchronized (listeners) {
            if (!listeners.contains(l)) listeners.add(l);
        }
    }

    public void removeMessageListener(TIMMessageListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /** The signed-in user's conversation with the peer (made when first asked for); null when nobody is signed in. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String me = loginUser;
        return me == null || peer == null ? null : conversation(me, type, peer);
    }

    /** The signed-in user's conversations that hold messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        String me = loginUser;
        if (me == null) return out;
        synchronized (STORE) {
            LinkedHashMap<String, TIMConversation> mine = STORE.get(me);
            if (mine != null) for (TIMConversation c : mine.values()) if (!c.messages.isEmpty()) out.add(0, c);
        }
        return out;
    }

    private static TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        synchronized (STORE) {
            LinkedHashMap<String, TIMConversation> mine = STORE.get(owner);
            if (mine == null) STORE.put(owner, mine = new LinkedHashMap<>());
            TIMConversation c = mine.get(peer);
            if (c == null) mine.put(peer, c = new TIMConversation(owner, type, peer));
            return c;
        }
    }

    /** Keeps the message in the sender's conversation and the peer's (each moved to the end: the latest), and tells the listeners (when it is the signed-in user's). */
    void deliver(TIMConversation from, TIMMessage msg) {
        msg.sender = from.owner;
        synchronized (STORE) {
            for (TIMConversation c : new TIMConversation[]{from, conversation(from.getPeer(), from.getType(), from.owner)}) {
                c.messages.add(msg);
                LinkedHashMap<String, TIMConversation> owners = STORE.get(c.owner);
                owners.remove(c.getPeer());
                owners.put(c.getPeer(), c);
            }
        }
        String me = loginUser;
        if (me == null || !me.equals(from.owner) && !me.equals(from.getPeer())) return;
        final List<TIMMessage> one = new ArrayList<>();
        one.add(msg);
        post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessageListener> ls;
                synchronized (listeners) {
                    ls = new ArrayList<>(listeners);
                }
                for (TIMMessageListener l : ls) l.onNewMessages(one);
            }
        });
    }
}
