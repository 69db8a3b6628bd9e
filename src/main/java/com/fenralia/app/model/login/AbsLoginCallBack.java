/*
 * Takes login results from two paths and turns them into navigation: loginSuccess receives a
 * parsed UserInfo, while success receives the raw server message and saves its meta object itself.
 * After a successful login it records analytics, then routes to phone binding, the invitation code
 * page, or subscription or follow setup, or finishes the page. Failures set RESULT_CANCELED and
 * show a toast. Every callback shares mContext; after dispose() sets it to null, the callbacks
 * that check it return early. Subclasses decide what finishCurrentPage does.
 */
package com.fenralia.app.model.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.fenralia.app.appfactory.utils.LoginStateReresh;
import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody;
import com.fenralia.app.user.interfaces.ISignInStateResult;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.datacollect.collect.config.DataCollectConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调抽象基类
 */

public abstract class AbsLoginCallBack implements ISignInStateResult<UserInfo>, DataInvokeCallBack<BaseMessageReciver> {
    /**
     * Set to null by dispose; the callbacks check for that before using it.
     */
    protected Activity mContext = null;
    /**
     * The caller sets these before a result arrives; openid and platform are passed on to the
     * phone-binding page.
     */
    protected boolean isSocialLogin = false;
    protected String openid;
    protected String platform;

    public AbsLoginCallBack(Activity context) {
        mContext = context;
    }

    public boolean isSocialLogin() {
        return isSocialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        isSocialLogin = socialLogin;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Called at the end of most routes, often right after another activity is started.
     */
    protected abstract void finishCurrentPage();

    @Override
    public void loginSuccess(UserInfo userInfo) {
        // Returns early after dispose(), because everything below needs the activity.
        if (mContext == null) {
            return;
        }
        if (userInfo != null) {
            String tel = userInfo.getMobile();
            // 注册事件
            if (userInfo.isRegiste()) {
                // Registration analytics are wrapped in try, so an exception there (device info,
                // say) does not stop the login flow.
                try {
                    Map<String, String> registInfo = new HashMap<>();
                    registInfo.put("type", "register");
                    registInfo.put("deviceId", DeviceInfo.getDeviceInfo(mContext).getMobileIMEI());
                    registInfo.put("registerId", userInfo.getUserid());
                    registInfo.put("registerName", userInfo.getNickname());
                    registInfo.put("registerChannel", StringUtils.getRegisterChannel(userInfo.getPlatform()));
                    AnalysisUtils.registAnalysis(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // True only when the other-function config exists and bind_mobile is above 0. Example:
            // a bind_mobile of 0 gives false, and the login goes on without binding.
            boolean isneedBdMobile  =
                    (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction() != null)
                            && AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction().getBind_mobile() > 0;

            // Binding route: the user is not saved here, and the current page is finished after
            // the binding page is launched.
            if (isSocialLogin && isneedBdMobile && TextUtils.isEmpty(tel)) {
                // 第三方登录，需要绑定手机号
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.TelNumberBindActivity");
                intent.putExtra("openid", openid);
                intent.putExtra("platform", platform);
                mContext.startActivity(intent);
                finishCurrentPage();
            } else {
                //只有登陆成功后才可以做一些本地化的操作。
                Utility.showToast(mContext, R.string.login_success);
                // The user is saved before the nickname check and before the global
                // AppConfig.userInfo is set, so readers of the stored user see the new login.
                userInfo.saveUserInfo(mContext);
                checkUserNickName(userInfo);
                AppConfig.userInfo = userInfo;
                // A new registration goes to the invitation code page, which also finishes this
                // page; other logins return RESULT_OK with the launching intent.
                if (userInfo.isRegiste()) {
                    goToInvitationCodeActivity(userInfo.getToken(), userInfo.getUserid());
                    //发送并埋第一次的领概括类的数据
                    AppFacRoute.firstSendData(userInfo, mContext);
                } else {
                    mContext.setResult(Activity.RESULT_OK, mContext.getIntent());
                    //用于行为数据收集
                    DataCollectConfig.getConfig().setUserId(userInfo.getUserid());
                    collectUserLogin(userInfo);

                    try {
                        // The tenant id resource decides the route: the tenant_benxi tenant goes
                        // to subscription, and the rest depend on needInterestLabels.
                        String tenantId = mContext.getResources().getString(R.string.tenantid);
                        if (Objects.equals(tenantId, mContext.getResources().getString(R.string.tenant_benxi))) {
                            //该租户登录成功后进入订阅流程
                            setSubPanelActivity();
                            finishCurrentPage();
                        } else {
                            if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needInterestLabels) {
                                setFollowActivity();
                            } else {
                                finishCurrentPage();
                            }
                        }
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        // A NullPointerException in routing still finishes the page, so the login
                        // screen does not stay open.
                        finishCurrentPage();
                    }
                }
            }
        } else {
            // A null user counts as a failure and shows the generic fault text.
            loginFailed(mContext.getResources().getString(R.string.signmodule_faulttips));
        }
    }

    /**
     * The body is built inside the IP callback, so AppConfig.ipAddress and mContext are read when
     * the callback runs, not when this method is called; the upload result is only logged.
     */
    private void collectUserLogin(UserInfo userInfo) {
        //新版行为数据统计
        CollectTools.Companion.getIpByNetwork(new CodeSnippet() {
            @Override
            public void code(Object data) {
                UserLoginBody body = new UserLoginBody(mContext, userInfo);
                body.action_type = "login";
                body.access_way = "app";
                body.ip = AppConfig.ipAddress;
                CollectTools.Companion.collectLogin(body, new CollectTools.OnCollectListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("TAG", "login collect:" + response);
                    }

                    @Override
                    public void onFail() {
                        Log.e("TAG", "login collect: failed");
                    }
                });
            }
        });
    }



    /**
     * 检查用户的名字是不是违规词
     */
    protected void checkUserNickName(UserInfo userInfo) {
        try {
            // originData must parse as JSON, otherwise the JSONException is printed and nothing
            // happens; a missing isSensitivity key gives "", which does not redirect.
            JSONObject yzSignInData = new JSONObject(userInfo.getOriginData());
            String isSensitivity = yzSignInData.optString("isSensitivity");
            if ("1".equals(isSensitivity)) {
                //包含敏感词，跳转至修改昵称页面
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.ModifyNickNameActivity");
                intent.putExtra("hasSensitiveWords", true);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The token and user id are passed as extras, and the login page finishes after launch.
     */
    private void goToInvitationCodeActivity(String token, String userid) {
        Intent intent = new Intent();
        intent.putExtra("token", token);
        intent.putExtra("userid", userid);
        intent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.InvitationCodeActivity");
        mContext.startActivity(intent);
        finishCurrentPage();
    }

    /**
     * 如果需要设置关注话题栏目页面
     */
    public void setFollowActivity() {
        // The per-user flag key is "FOLLOW_" plus the user id; the follow page opens only while
        // that flag is false. It is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK. The page finishes in every case.
        UserInfo userInfo = null;
        if (UserInfo.isLogin(mContext)) {
            userInfo = UserInfo.getUserInfo(mContext);
            ConfiguRation configuRation = new ConfiguRation(mContext);
            boolean isfollow = configuRation.getShardBoolean("FOLLOW_" + userInfo.getUserid(), false);
            if (!isfollow) {
                Intent intent = new Intent();
                intent.setClassName(mContext.getApplicationContext(), "com.fenralia.app.newsmodule.activity.FollowActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);
            }
        }
        finishCurrentPage();
    }

    /**
     * 登录失败
     *
     * @param failureanlysis
     */
    @Override
    public void loginFailed(String failureanlysis) {
        // The failure text is written to the cache file before the mContext check, so it is
        // recorded even after dispose; a null message is stored as "null".
        FileUtil.saveTextFile(FileUtil.CACHE + "normal_login_info_failed.txt", "" + failureanlysis);
        if (mContext == null) {
            return;
        }
        mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
        // Only the exact text "login error" is replaced with the localized fault text; other
        // messages are shown as they came.
        if ("login error".equals(failureanlysis)) {
            failureanlysis = mContext.getResources().getString(R.string.signmodule_faulttips);
        }

        //用于行为数据收集
        DataCollectConfig.getConfig().setUserId("");

        Utility.showToast(mContext, failureanlysis);
    }

    @Override
    public void userExpired(String omsg) {
        // The server's expiry message is shown as it is, with no change to the result or the page.
        Utility.showToast(mContext, omsg);
    }

    /**
     * 登录结果回调信息接口
     */
    @Override
    public void success(BaseMessageReciver dataResource) {
        if (mContext == null) {
            return;
        }
        // The default message for the paths that reach the generic failure at the end.
        String failanlysis = mContext.getResources().getString(R.string.login_faield);
        JSONObject data = dataResource.orginData.optJSONObject("data");
        // Both a true state and a "data" object are required; otherwise this goes to the error
        // branch.
        if (dataResource.state && data != null) {
            JSONObject metaInfo = data.optJSONObject("meta");
            // The tokens are stored from data and meta before meta is null-checked.
            UserInfo.putRongYunToken(data, metaInfo);
            UserInfo.putYouZanToken(data, metaInfo);
            // When meta is missing, control falls through to the generic failure below, which
            // cancels, shows a toast and finishes the page.
            if (metaInfo != null) {
                String tel = metaInfo.optString("mobile");

                final boolean isneedBdMobile = (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction() != null)
                        && AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction().getBind_mobile() > 0;

                if (isSocialLogin && isneedBdMobile && TextUtils.isEmpty(tel)) {
                    // 第三方登录，需要绑定手机号
                    Intent intent = new Intent();
                    intent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.TelNumberBindActivity");
                    intent.putExtra("openid", openid);
                    intent.putExtra("platform", platform);
                    mContext.startActivity(intent);
                    finishCurrentPage();
                } else {
                    try {
                        // platform is added to meta before saving, so the stored user carries the
                        // login platform.
                        metaInfo.put("platform", platform);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //只有登陆成功后才可以做一些本地化的操作。
                    UserInfo.saveUserInfo(metaInfo, mContext);
                    // The user is read back from storage, so the rest of the flow uses the saved
                    // copy, not the raw JSON.
                    UserInfo userInfo = UserInfo.getUserInfo(mContext);

                    //用于行为数据收集
                    DataCollectConfig.getConfig().setUserId(userInfo.getUserid());
                    collectUserLogin(userInfo);

                    Utility.showToast(mContext, R.string.login_success);
                    // 首先更新全局缓存中的用户信息
                    AppConfig.userInfo = userInfo;
                    LoginStateReresh.refresh(mContext);
                    // optString turns a JSON boolean true into "true", so both the boolean and the
                    // string form count as a registration.
                    if ("true".equals(metaInfo.optString("isRegiste"))) {
                        // 邀请码
                        try {
                            UserInfo signInfoData = UserInfo.getUserInfo(mContext);
                            Map<String, String> registInfo = new HashMap<>();
                            registInfo.put("type", "register");
                            registInfo.put("deviceId", DeviceInfo.getDeviceInfo(mContext).getMobileIMEI());
                            registInfo.put("registerId", signInfoData.getUserid());
                            registInfo.put("registerName", signInfoData.getNickname());
                            registInfo.put("registerChannel", StringUtils.getRegisterChannel(signInfoData.getPlatform()));
                            AnalysisUtils.registAnalysis(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Token and user id come from meta, not from the stored user.
                        goToInvitationCodeActivity(metaInfo.optString("token"), metaInfo.optString("userid"));

                    } else {
                        mContext.setResult(Activity.RESULT_OK, mContext.getIntent());
                        String tenantId = mContext.getResources().getString(R.string.tenantid);
                        if (Objects.equals(tenantId, mContext.getResources().getString(R.string.tenant_benxi))) {
                            //该租户登录成功后进入订阅流程
                            setSubPanelActivity();
                        } else {
                            if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needInterestLabels) {
                                setFollowActivity();
                            } else {
                                finishCurrentPage();
                            }
                        }
                        // These returns keep a successful login from reaching the generic failure
                        // at the end.
                        return;
                    }
                }
                return;
            }
        } else {
            // Server-error path: when an error object exists, its description (or the default
            // text) is shown and the method returns without finishing the page.
            mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
            JSONObject object = dataResource.orginData.optJSONObject("error");
            if (object != null) {
                failanlysis = object.optString("description", failanlysis);
                Utility.showToast(mContext, failanlysis);
                return;
            }
        }
        // Reached when meta is missing, or when the state is false with no error object; in that
        // case the page is finished.
        mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
        Utility.showToast(mContext, failanlysis);
        finishCurrentPage();
    }

    public void setSubPanelActivity() {
        UserInfo userInfo;
        if (UserInfo.isLogin(mContext)) {
            userInfo = UserInfo.getUserInfo(mContext);
            ConfiguRation configuRation = new ConfiguRation(mContext);
            // The key is "SUB_" plus the user id. While that flag is unset, the first subscription
            // page is requested and the method returns without finishing, leaving the page to the
            // callback; a logged-out user or a set flag finishes the page instead.
            boolean isfollow = configuRation.getShardBoolean("SUB_" + userInfo.getUserid(), false);
            if (!isfollow) {
                SubUserDataInvokeCallBack callBack = new SubUserDataInvokeCallBack(mContext);
                SubUserInvoker invoker = new SubUserInvoker(callBack);
                invoker.getSubFindPage(userInfo.getUserid(), userInfo.getToken(), 1, null);
                return;
            }
        }
        finishCurrentPage();
    }

    /**
     * 当登录请求失败时
     */
    @Override
    public void fault(Object msg) {
        // Same handling as loginFailed, but with a fixed toast text instead of the received
        // message.
        FileUtil.saveTextFile(FileUtil.CACHE + "normal_login_info_failed.txt", "" + msg);
        if (mContext == null) {
            return;
        }
        mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
        //用于行为数据收集
        DataCollectConfig.getConfig().setUserId("");

        Utility.showToast(mContext, R.string.login_faield);
    }

    public void dispose() {
        // After this, the callbacks that check mContext return early.
        mContext = null;
    }
}
