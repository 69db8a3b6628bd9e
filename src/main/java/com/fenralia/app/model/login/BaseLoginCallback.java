/*
 * Handles the server's answer to a login request and drives the screens that follow it. On a good
 * answer with a "meta" user object, it may send a social login without a phone number to phone
 * binding. Otherwise it saves the user tagged with the platform, sets RESULT_OK, and may open a
 * subscription panel or interest-label screen. On any other answer it shows an error dialog or a
 * toast and sets RESULT_CANCELED. Subclasses supply UI through the empty hooks loginState,
 * callDismiss and setClickEnable, which success and fault call. Because every handler dereferences
 * mContext, dispose belongs after the last callback.
 */
package com.fenralia.app.model.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.ModuleReferenceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLoginCallback implements DataInvokeCallBack<BaseMessageReciver> {

    protected Activity mContext;

    public BaseLoginCallback(Activity context) {
        // A plain account login has the social flag off and an empty openid.
        this(context,false,"");
    }

    public boolean isSocialLogin = false;
    public String openid,platform;
    public BaseLoginCallback(Activity context,boolean isSocialLogin,String openid) {
        mContext = context;

        // The platform tag is later sent to phone binding and written into the saved user JSON; it
        // is public, so callers may replace it after construction.
        platform = mContext.getResources().getString(R.string.platform_appfactory);

        this.isSocialLogin = isSocialLogin;
        this.openid = openid;

    }

    @Override
    public void success(BaseMessageReciver data) {
        // The click hook is re-enabled first, so the user can retry whichever branch runs next.
        setClickEnable(true);
        // Only the response state is written to the cache directory on every call, success or not.
        FileUtil.saveTextFile(FileUtil.CACHE + "normal_login_info.txt", "" + data.state);
        // This default text is shown by the closing toast, and is the fallback when the error
        // object has no description.
        String showMessage = mContext.getResources().getString(R.string.login_faield);
        boolean isLogin = false;
        JSONObject dataobj = data.orginData.optJSONObject("data");
        // The success path needs both a true state and a "data" object; anything else goes to the
        // error branch.
        if (data.state && dataobj != null) {
            JSONObject user = dataobj.optJSONObject("meta");
            // Both tokens are stored from the data object before the user object is checked for
            // null.
            UserInfo.putRongYunToken(dataobj, user);
            UserInfo.putYouZanToken(dataobj, user);
            if (user != null) {
                callDismiss();
                String phoneNumber = user.optString("mobile");
                boolean isNeedbingphone = false;
                // Phone binding is required only when the server config has an other-function
                // block with bind_mobile above 0.
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction() != null &&
                        AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction().getBind_mobile() > 0) {
                    isNeedbingphone = true;
                }

                //查看是否必须绑定手机
                if (isSocialLogin && isNeedbingphone && TextUtils.isEmpty(phoneNumber)) {
                    Intent telnumIntent = new Intent();
                    telnumIntent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.TelNumberBindActivity");
                    telnumIntent.putExtra("openid", openid);
                    telnumIntent.putExtra("platform", platform);
                    mContext.startActivity(telnumIntent);
                    return;
                }

                // optString turns a string or boolean true into "true". The invitation screen
                // opens, but the login still completes below.
                if("true".equals(user.optString("isRegiste"))){
                    Intent telnumIntent = new Intent();
                    telnumIntent.setClassName(mContext, "com.fenralia.app.appfactory.activity.sign.InvitationCodeActivity");
                    mContext.startActivity(telnumIntent);
                }


                try {
                    // The platform is put into the user JSON before saving, so the stored user
                    // carries it.
                    user.put("platform", platform);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UserInfo.saveUserInfo(user,mContext);

                Utility.showToast(mContext, R.string.login_success);
                loginState(true);
                isLogin = true;
                // The original intent is returned with RESULT_OK for a caller that started this
                // screen for a result.
                mContext.setResult(Activity.RESULT_OK, mContext.getIntent());
                //本溪租户打开订阅面板
                if (mContext.getResources().getString(R.string.tenantid).equals(mContext.getResources().getString(R.string.tenant_benxi))) {
                    setSubPanelActivity();
                } else if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needInterestLabels) {
                    setFollowActivity();
                }

                // Only the configured login activity class is finished; other hosting activities
                // stay open.
                if (ModuleReferenceConfig.LoginActivity.equals(mContext.getClass().getName())) {
                    mContext.finish();
                }
            } else {
                // A missing user object falls through to the closing block, which shows the
                // generic toast.
                isLogin = false;
            }
        } else {

            // With a false state or no data object, an error object gives a dialog and an early
            // return. Without one, execution reaches the closing block, which sets the result
            // again and shows the toast.
            callDismiss();
            isLogin = false;
            mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
            JSONObject error = data.orginData.optJSONObject("error");
            loginState(false);
            if (error != null) {
                showNoticePopupWindow(error.optString("description", showMessage));
                return;
            }
        }
        if (!isLogin) {
            callDismiss();
            mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
            Utility.showToast(mContext, showMessage);
        }
    }

    @Override
    public void fault(Object msg) {
        // Unlike success, fault writes the message text, not a state, to its own cache file.
        loginState(false);
        setClickEnable(true);
        callDismiss();

        FileUtil.saveTextFile(FileUtil.CACHE + "normal_login_info_failed.txt", "" + msg);
        mContext.setResult(Activity.RESULT_CANCELED, mContext.getIntent());
        Utility.showToast(mContext, R.string.login_faield);
    }

    /**
     * 自定义的对话框
     *
     * @param errormsg
     *            错误提示信息
     */
    public void showNoticePopupWindow(String errormsg) {
        // The dialog ignores outside touches and closes only through the OK view. A null message
        // leaves the layout's own text in place.
        View loginnoticeview = View.inflate(mContext, R.layout.login_notice, null);
        TextView showmsg = (TextView) loginnoticeview.findViewById(R.id.loginNoticeMsg);
        TextView showok = (TextView) loginnoticeview.findViewById(R.id.loginNoticeOk);

        final Dialog dialog = new Dialog(mContext, R.style.loadingDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(loginnoticeview);
        if (errormsg != null) {
            showmsg.setText(errormsg);
        }

        showok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }

    /**
     * Empty hook called with true after a saved login and with false on every failure path except
     * phone binding.
     */
    protected void loginState(boolean isLoginSuccess) {
    }

    /**
     * The request runs once per user: a stored "SUB_"+userid flag that is true skips it. Otherwise
     * page 1 is requested with null catids, and the answer goes to SubUserDataInvokeCallBack.
     */
    public void setSubPanelActivity() {
        if (!UserInfo.isLogin(mContext))
            return;
        UserInfo userInfo = UserInfo.getUserInfo(mContext);
        ConfiguRation configuRation = new ConfiguRation(mContext);
        boolean chooseed = configuRation.getShardBoolean("SUB_" + userInfo.getUserid(), false);
        if (chooseed)
            return;
        SubUserDataInvokeCallBack back = new SubUserDataInvokeCallBack(mContext.getApplicationContext());
        SubUserInvoker subUserInvoker = new SubUserInvoker(back);

        subUserInvoker.getSubFindPage(userInfo.getUserid(), userInfo.getToken(), 1, null);
    }

    /**
     * Uses the same once-per-user check under "FOLLOW_"+userid. The screen is started from the
     * application context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    public void setFollowActivity() {
        if (!UserInfo.isLogin(mContext))
            return;
        UserInfo userInfo = UserInfo.getUserInfo(mContext);
        ConfiguRation configuRation = new ConfiguRation(mContext);
        boolean chooseed = configuRation.getShardBoolean("FOLLOW_" + userInfo.getUserid(), false);
        if (chooseed)
            return;

        Intent intent = new Intent();
        intent.setClassName(mContext.getApplicationContext(), "com.fenralia.app.newsmodule.activity.FollowActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);

    }

    /**
     * After this, success, fault and both follow-up methods dereference a null context.
     */
    public void dispose() {
        mContext = null;
    }

    /**
     * Empty hook that success and fault call to close any progress UI.
     */
    public void callDismiss() {
    }

    /**
     * Empty hook that success and fault call with true.
     */
    public void setClickEnable(boolean clickEnable) {
    }

}
