/*
 * Every action first passes through withToken, which stops with onFail when the user isn't logged
 * in, reuses the access token stored on UserInfo, or fetches and stores a new one before going on.
 * Follow and unfollow then go through a new LanmeLorDetailController with one shared callback. The
 * status check runs a blocking request on a new thread and hands the parsed answer back on the
 * main thread. Results reach the caller only through the listener given to the constructor.
 */
package com.lanmelor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenralia.app.newsmodule.utils.SpiderAttention;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanmelor.controler.LanmeLorDetailController;
import com.lanmelor.interfaces.ILanmeLorAttention;

import org.json.JSONObject;

/**
 * Follows, unfollows and checks one self-media account for the signed-in user, asking the account server for the
 * user's access token first when there is none. A change is told to the listener and posted on LiveEventBus
 * ("SPIDER_USER_ATTENTION" + the account id) for the other rows showing the account.
 */
public class SelfMediaAttentionController {
    public interface AttentionStatusListener {
        void onSuccess(boolean status);

        void onFail(String description);
    }

    private final Context context;
    private final AttentionStatusListener listener;
    /**
     * getAttentionStatus posts its result through this handler, so the listener is not called from
     * the worker thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public SelfMediaAttentionController(Context context, AttentionStatusListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private interface WithToken {
        void run(String accessToken);
    }

    private void withToken(final WithToken then) {
        final UserInfo user = UserInfo.getUserInfo(context);
        if (!user.isLogin()) {
            listener.onFail("请先登录");
            return;
        }
        // A stored access token is reused with no request; only an empty or null one makes it
        // fetch a new one.
        if (!TextUtils.isEmpty(user.getCmsAccessToken())) {
            then.run(user.getCmsAccessToken());
            return;
        }
        AccessTokenUtil.getInstance().getAccessToken(user.getToken(), user.getUserid(), new AccessTokenUtil.Call() {
            @Override
            public void success(SpiderFactoryReceiver data) {
                // The new token is saved with the user info before going on, so later calls take
                // the stored path above; on fault the pending action is dropped.
                user.setCmsAccessToken(data.access_token);
                user.saveUserInfo(context);
                then.run(data.access_token);
            }

            @Override
            public void fault(Object obj) {
                listener.onFail("获取accessToken失败");
            }
        });
    }

    public void attention(String userId) {
        change(userId, true);
    }

    public void unAttention(String userId) {
        change(userId, false);
    }

    private void change(final String userId, final boolean follow) {
        withToken(accessToken -> {
            ILanmeLorAttention back = new ILanmeLorAttention() {
                @Override
                public void updateAttention(boolean hasAttention) {
                    // The listener hears first, then the bus post under "SPIDER_USER_ATTENTION" +
                    // id (for example "SPIDER_USER_ATTENTION42" for id "42") carries 1 for
                    // followed and 0 for not.
                    listener.onSuccess(hasAttention);
                    LiveEventBus.get("SPIDER_USER_ATTENTION" + userId, SpiderAttention.class)
                            .post(new SpiderAttention(userId, hasAttention ? 1 : 0));
                }

                @Override
                public void updateAttentionError() {
                    // This error carries no description, so the listener gets onFail(null).
                    listener.onFail(null);
                }

                @Override
                public void updateAttentionError(String description) {
                    listener.onFail(description);
                }
            };
            if (follow) new LanmeLorDetailController().attention(accessToken, userId, back);
            else new LanmeLorDetailController().unAttention(accessToken, userId, back);
        });
    }

    /** Whether the user follows the account (told to onSuccess; onFail when it can't be told). */
    public void getAttentionStatus(final String userId) {
        withToken(accessToken -> new Thread(() -> {
            UserInfo user = UserInfo.getUserInfo(context);
            String answer = DataInvokeUtil.judgeSpiderAttention(accessToken, user.getUserid(), userId, null);
            main.post(() -> {
                try {
                    // optInt gives 0 when the id is absent from data.meta, so a missing entry
                    // reads as not followed; an answer that isn't JSON or lacks data or meta lands
                    // in the catch.
                    JSONObject meta = new JSONObject(answer).getJSONObject("data").getJSONObject("meta");
                    listener.onSuccess(meta.optInt(userId) == 1);
                } catch (Exception e) {
                    listener.onFail(e.getMessage());
                }
            });
        }).start());
    }
}
