/*
 * Follows or unfollows a media account for the current user and leaves the screen update to
 * subclasses through four abstract hooks. onSubscribeClick picks the direction from the entity's
 * follow status and the path from the login state. A logged-in user's request goes out as a Volley
 * form POST, and an after-login hook runs on status 0. For a user who is not logged in, the id is
 * added to or removed from a comma-separated list in the "user" preferences, and a before-login
 * hook runs at once. The progress dialog covers only the network path.
 */
package cn.priromex.framework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseSubEntity;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses implement all four hooks; each hook receives the entity after its follow status has
 * already been set here.
 */
public abstract class SubscribeHelper {
    private Context context;

    /**
     * The context is kept for the offline preference writes and is used here to build the progress
     * dialog.
     */
    public SubscribeHelper(Context context) {
        pd = new ProgressDialog(context);
        pd.setMessage(context.getResources().getString(R.string.please_wait));
        this.context = context;
    }

    //不管是取消关注按钮，还是关注按钮都做全等判断，不等即非。
    public void onSubscribeClick(BaseSubEntity media) {
        boolean hasLogined = MainApplication.getInstance().isLogined();
        if (hasLogined) {
            // Status 1 or 3 counts as followed and leads to an unfollow; any other value, such as
            // 0 or 2, leads to a follow. For example, status 3 while logged in calls
            // addAttention(false, media).
            if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3) {//点击的是取消关注
                addAttention(false, media);
            } else {//点击的是关注按钮
                addAttention(true, media);
            }
        } else {
            if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3) {//点击的是取消关注
                addAttentionOffLine(false, media);
            } else {//点击的是关注按钮
                addAttentionOffLine(true, media);
            }
        }
    }

    ProgressDialog pd = null;

//   联网情况下进行的订阅操作
    public void addAttention(final boolean subscribe, final BaseSubEntity media) {
        // Shown before the request is queued; the reply listener and the error listener both
        // dismiss it.
        pd.show();
        if (subscribe) {//关注

            GsonRequest<BaseData> followRequest = new GsonRequest<BaseData>(
                    com.android.volley.Request.Method.POST,
                    "https://api.example/wemedia/follow",
                    BaseData.class,
                    new com.android.volley.Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            // Only status 0 changes the entity and calls the hook; other codes
                            // just show the server's message and keep the old status.
                            if (response.getStatusCode() == 0) {
                                media.setFollowStatus(1);
                                loginAfterSubSuccess(media);
                                TipToast.shortTip(R.string.subscribe_success);
                            } else {
                                TipToast.shortTip(response.getMessage());
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            TipToast.shortTip("网络不给力呀");
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("followUserId", media.getUserId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };

            // 发起请求
            RequestManager.getRequestQueue().add(followRequest);

        } else {//取消关注

            GsonRequest<BaseData> unFollowRequest = new GsonRequest<BaseData>(
                    com.android.volley.Request.Method.POST,
                    "https://api.example/wemedia/unfollow",
                    BaseData.class,
                    new com.android.volley.Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                // Same form fields as the follow request; only the endpoint, the
                                // status written and the hook called differ.
                                media.setFollowStatus(0);
                                loginAfterUnsubSuccess(media);
                                TipToast.shortTip(R.string.cancel_subscribe_success);
                            } else {
                                TipToast.shortTip(response.getMessage());
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            MainApplication.getInstance().myToast(
                                    "网络不给力呀",
                                    false, false);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("followUserId", media.getUserId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };

            // 发起请求
            RequestManager.getRequestQueue().add(
                    unFollowRequest);
        }
    }

    /**
     * Called after the server confirms a follow; the entity's status is already 1.
     */
    public abstract void loginAfterSubSuccess(BaseSubEntity media);

    /**
     * Called after the server confirms an unfollow; the entity's status is already 0.
     */
    public abstract void loginAfterUnsubSuccess(BaseSubEntity media);

    //       未联网情况下进行的订阅操作
    public void addAttentionOffLine(final boolean subscribe, final BaseSubEntity media) {
        // No request and no dialog: the local id list changes, and the hook and toast run
        // immediately without waiting for any reply.
        if (subscribe) {
            addMediaIds(media.getUserId(), context);
            media.setFollowStatus(1);
            loginBeforeSubSuccess(media);
            TipToast.shortTip(R.string.subscribe_success);
        } else {
            deleteMediaIds(media.getUserId(), context);
            media.setFollowStatus(0);
            loginBeforeUnsubSuccess(media);
            TipToast.shortTip(R.string.cancel_subscribe_success);
        }
    }

    /**
     * An empty string means no ids are stored. The duplicate check compares whole comma-separated
     * entries, so an id is added unless a stored entry equals it exactly (e.g. "12" is still added
     * when only "123" is stored). Writes "mediaIds" in the "user" preferences with a synchronous commit.
     */
    public void addMediaIds(String addedMediaId, Context context) {
        String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
        // equals is called on the returned list, so a null list throws NullPointerException.
        if (mediaIds.equals("")) {
            mediaIds = addedMediaId;
        } else if ((Arrays.asList(mediaIds.split(",")).contains(addedMediaId)) == false) {
            mediaIds = mediaIds + "," + addedMediaId;
        }
        Log.w("after-add", mediaIds);
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("mediaIds", mediaIds).commit();
    }

    /**
     * Removes each entry exactly equal to the id and writes the rest back comma-joined. The
     * substring check only decides whether anything is written: with "12,345" stored, deleting
     * "34" passes the check, removes nothing and writes "12,345" back, while deleting "9" writes
     * nothing. Deleting the only entry stores an empty string.
     */
    public void deleteMediaIds(String deletedMediaId, Context context) {
        String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
        StringBuilder sb = new StringBuilder();
        if (!mediaIds.equals("") && mediaIds.contains(deletedMediaId)) {
            String[] split = mediaIds.split(",");
            List<String> asList = new ArrayList<String>();
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (!s.equals(deletedMediaId)) {
                    asList.add(s);
                }
            }
            // sign turns true once the first entry is written, so commas go only between entries;
            // for example, ["5","7"] becomes "5,7".
            boolean sign = false;
            for (String s : asList) {
                if (sign) {
                    sb.append(",");
                } else {
                    sign = true;
                }
                sb.append(s);
            }
            Log.w("after-delete", sb.toString());
            SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            sp.edit().putString("mediaIds", sb.toString()).commit();
        }
    }

    /**
     * Called after a follow that was saved only locally; the entity's status is already 1.
     */
    public abstract void loginBeforeSubSuccess(BaseSubEntity media);

    /**
     * Called after an unfollow that was removed only locally; the entity's status is already 0.
     */
    public abstract void loginBeforeUnsubSuccess(BaseSubEntity media);
}
