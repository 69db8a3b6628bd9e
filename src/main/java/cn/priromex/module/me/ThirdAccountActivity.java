/*
 * Lets a logged-in user link or unlink QQ, WeChat and Sina Weibo accounts to their app account,
 * and shows which of the three are linked. Each provider's sign-in flow fills the static Th_*
 * fields on LoginActivity (uid, token, expiry, nickname, type code) and then calls
 * bindThirdAccount. That method posts the fields and replaces the cached user with the server's
 * reply. Type codes 1, 2 and 3 stand for QQ, WeChat and Weibo in binding, unbinding and display
 * alike. The user field must be set, in onResume or by a server reply, before clicks or
 * loadDataToUi run; onResume also picks up a pending WeChat authorization code.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogUnbindChoose;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ThirdAccount;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.base.weixin.Weixin;
import cn.priromex.module.base.weixin.WeixinUser;
import cn.priromex.sina.AccessTokenKeeper;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The activity is its own click listener, so findViews can register it on all three action labels
 * and onClick can dispatch on the view id.
 */
public class ThirdAccountActivity extends BasisActivity implements View.OnClickListener {
    /**
     * Each provider has a name label, which shows the linked account's association name, and an
     * action label. The action label's text, either the bind or the unbind label, decides what a
     * click does.
     */
    private TextView textViewWeixinName;
    private TextView textViewBindWeixin;

    private TextView textViewSinaName;
    private TextView textViewBindSina;

    private TextView textViewQQName;
    private TextView textViewBindQQ;

    /**
     * Cached copy of the signed-in user. It is replaced after a refresh or a successful bind and
     * trimmed after an unbind. It stays null until onResume finds a logged-in session; while it is
     * null, onClick only shows a toast.
     */
    User user;

    /**
     * Created afresh on each WeChat bind click. The authorization result is not delivered here:
     * onResume reads the code from LoginActivity.codeWeiXin.
     */
    IWXAPI iwxapi; //微信的api接口

    /** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能 */
    public static Oauth2AccessToken mAccessToken;
    /**
     * Static so the Weibo SSO handler built in onClick can be reached from onActivityResult;
     * onDestroy clears it together with mAuthInfo.
     */
    public static SsoHandler mSsoHandler;
    public static AuthInfo mAuthInfo;


    /**
     * Created on each QQ bind click; the login result comes back through onActivityResult to
     * qqlistener.
     */
    public static Tencent mTencent;
    private UserInfo mInfo;

    /**
     * Looks up the six labels in activity_third_account and wires only the three action labels to
     * onClick, so it must run after setContentView.
     */
    private void findViews() {
        textViewWeixinName = (TextView) findViewById(R.id.textView_weixin_name);
        textViewBindWeixin = (TextView) findViewById(R.id.textView_bind_weixin);
        textViewSinaName = (TextView) findViewById(R.id.textView_sina_name);
        textViewBindSina = (TextView) findViewById(R.id.textView_bind_sina);
        textViewQQName = (TextView) findViewById(R.id.textView_qq_name);
        textViewBindQQ = (TextView) findViewById(R.id.textView_bind_qq);

        textViewBindWeixin.setOnClickListener(this);
        textViewBindSina.setOnClickListener(this);
        textViewBindQQ.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_account);

        // The title bar is built from the subTitleBar view of the layout set just above.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.third_account_bind));

        findViews();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen. The rows are first drawn from the locally cached
        // user and then corrected by the server refresh.
        super.onResume();
        // Without a login, user keeps its previous value (null on the first show), and clicks only
        // show a toast.
        if (DemoHXSDKHelper.getInstance().isLogined()) {
            user = MainApplication.getInstance().getLocalUser();

            loadDataToUi();

            // 刷新 用户信息
            requestUserInfo();
        }
        // A WeChat code waiting in LoginActivity starts the token exchange here; getTokenWinXin
        // clears it, so a later resume does not exchange it again.
        if (LoginActivity.codeWeiXin!=null){
            getTokenWinXin();
        }
    }

    @Override
    protected void onDestroy() {
        // The static Weibo handler and auth info are dropped so they do not outlive this activity.
        mSsoHandler = null;
        mAuthInfo = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode,final int resultCode,final Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // QQ 登录的请求码
        if (requestCode == 11101 ) {
            // Hands the QQ login result to qqlistener, which starts the bind.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqlistener);
        }
    }

    /**
     * 微博授权回调
     */
    class AuthListener implements WeiboAuthListener {
        /**
         * Parses the returned bundle into a token. A valid session is saved, copied into the Th_*
         * fields with type 3 and bound. An invalid one only logs the returned code, with the text
         * null standing in when the code is absent, so Log.e always gets a non-null message.
         */
        @Override
        public void onComplete(Bundle values) {
            ThirdAccountActivity.mAccessToken = Oauth2AccessToken.parseAccessToken(values);

            if (ThirdAccountActivity.mAccessToken.isSessionValid()) {
                //保存 Token
                AccessTokenKeeper.writeAccessToken(ThirdAccountActivity.this, ThirdAccountActivity.mAccessToken);

                // The nickname comes from the bundle's userName key; bindThirdAccount sends it as
                // associationName.
                LoginActivity.Th_uid = values.getString("uid");
                LoginActivity.Th_access_token = values.getString("access_token");
                LoginActivity.Th_expires_in = values.getString("expires_in");
                LoginActivity.Th_nickname = values.getString("userName");
                LoginActivity.Th_type = "3";
                bindThirdAccount();
            } else {
                // 授权失败时记录返回的 code
                String code = values.getString("code");
                if (code == null) {
                    code = "null";
                }
                Log.e("ThirdAccountAt", code);
            }

        }

        /**
         * Cancel and exceptions leave the screen and the Th_* fields unchanged.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onWeiboException(WeiboException e) {
        }
    }

    //QQ登陆的回调接口
    IUiListener qqlistener  = new IUiListener() {
        // Reads openid, token and expiry from the QQ JSON reply and sets type 1. A missing key
        // throws JSONException, which is printed, and no bind happens. An empty openid also skips
        // the bind.
        @Override
        public void onComplete(Object o) {
            org.json.JSONObject response = (org.json.JSONObject) o;

            try {
                LoginActivity.Th_uid = response.getString("openid");
                LoginActivity.Th_access_token = response.getString("access_token");
                LoginActivity.Th_expires_in = response.getString("expires_in");
                LoginActivity.Th_type = "1";
                if (!(LoginActivity.Th_uid == null || "".equals(LoginActivity.Th_uid))) {
                    bindThirdAccount();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // QQ errors and cancel are ignored, so nothing is bound.
        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * 点击绑定/解除绑定按钮
     */
    @Override
    public void onClick(View v) {
        // Guards all three cases, because each branch reads the user's verification flags and the
        // requests later read the user id.
        if (user == null) {
            MainApplication.getInstance().myToast("没有用户信息", false, false);
            return;
        }

        switch (v.getId()) {
            case R.id.textView_bind_weixin:
                // The label text set by loadDataToUi acts as the state: the bind label starts
                // authorization, any other text unbinds.
                if (textViewBindWeixin.getText().toString().equals("点击绑定")) {
                // WeChat authorization is asynchronous. The resulting code is picked up in
                // onResume through LoginActivity.codeWeiXin, not through a callback here.
                iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
                iwxapi.registerApp("YOUR_WEIXIN_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "com.onairm.jsh4android";
                iwxapi.sendReq(req);
                } else {
                    // Unbinding needs a verified phone or email; otherwise goBind offers to add
                    // one. WeChat uses type 2.
                    if (user.isPhoneIsVerify() || user.isEmailIsVerify()) {
                        unBindThirdAccount(2);
                    } else {
                        goBind();
                    }
                }
                break;

            case R.id.textView_bind_sina:
                if (textViewBindSina.getText().toString().equals("点击绑定")) {
                    // Builds the Weibo authorization from the app key, redirect URL and scope
                    // list. AuthListener receives the outcome once onActivityResult feeds the
                    // result to the handler.
                    mAuthInfo = new AuthInfo(this, "YOUR_SINA_APP_KEY", "http://www.newsapp.example/down/pc", "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
                    mSsoHandler = new SsoHandler(this, mAuthInfo);
                    mSsoHandler.authorize(new AuthListener());

                } else {
                    if (user.isPhoneIsVerify() || user.isEmailIsVerify()) {
                        // Same rule as for WeChat, with type 3 for Weibo.
                        unBindThirdAccount(3);
                    } else {
                        goBind();
                    }
                }
                break;

            case R.id.textView_bind_qq:
                if (textViewBindQQ.getText().toString().equals("点击绑定")) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",this.getApplicationContext());
                    // Login starts only when the new instance has no valid session; if it already
                    // has one, the click does nothing further.
                    if (!mTencent.isSessionValid()){
                        mTencent.login(this,"all", qqlistener);
                    }
                } else {
                    if (user.isPhoneIsVerify() || user.isEmailIsVerify()) {
                        // Same verification rule, with type 1 for QQ.
                        unBindThirdAccount(1);
                    } else {
                        goBind();
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * 解除绑定第三方账号
     */
    public void unBindThirdAccount(final int type) {
        // Posts userId and the provider type to the unbind endpoint while a progress dialog is
        // shown. On status 0 the cached user's list is rebuilt without entries of that type, then
        // stored and redrawn; for example [QQ(1), Weibo(3)] with type 1 leaves [Weibo(3)]. Other
        // statuses show the server message in a toast. Only a NetworkError shows a toast; other
        // failures just close the dialog.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsapp.example/user/unBindingAccount", BaseData.class, new Response.Listener<BaseData>() {

            @Override
            public void onResponse(BaseData response) {
                pd.dismiss();
                if (response.getStatusCode() == 0) {
                    // A new list is built rather than removing entries while iterating, which
                    // would fail with a ConcurrentModificationException.
                    List<ThirdAccount> thirdAccountList = user.getThirdAccountList();
                    List<ThirdAccount> thirdAccountListNew = new ArrayList<ThirdAccount>();
                    for (ThirdAccount thirdAccount : thirdAccountList) {
                        if (thirdAccount.getType() != type) {
                            thirdAccountListNew.add(thirdAccount);
                        }
                    }
                    user.setThirdAccountList(thirdAccountListNew);
                    MainApplication.getInstance().setLocalUser(user);

                    MainApplication.getInstance().myToast(getString(R.string.unbind_successfully), false, false);

                    loadDataToUi();
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body. The first five fields are common
                // to each backend request in this activity; userId and type pick what to unbind.
                Map<String, String> params = new HashMap<String, String>();
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());

                params.put("userId", user.getUserId());
                params.put("type", String.valueOf(type));
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * GETs the user record with the common fields as query parameters. On status 0 it replaces
     * user, stores it and redraws, which corrects labels drawn from the local copy in onResume. A
     * failure or other status is only logged.
     */
    private void requestUserInfo() {

        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/user/refreshUserInfo").buildUpon().appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2()).appendQueryParameter("v", "" + MainApplication.version).appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId).appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

        String url = uriBuilder.build().toString();

        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.GET, url, UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                if (response.getStatusCode() == 0) {
                    user = response.getUser();
                    MainApplication.getInstance().setLocalUser(user);
                    loadDataToUi();
                } else {
                    Log.e("ThirdAccount", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ThirdAccount", error.getMessage(), error);
            }
        });

        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Resets all three rows to unlinked, with the bind label selected, then marks each provider
     * found in the user's list as linked, showing its association name and clearing the selected
     * state. Resetting first matters: after an unbind the shortened list would otherwise leave a
     * stale unbind label. Requires user to be non-null.
     */
    private void loadDataToUi() {
        textViewWeixinName.setText("");
        textViewBindWeixin.setText("点击绑定");
        textViewBindWeixin.setSelected(true);

        textViewSinaName.setText("");
        textViewBindSina.setText("点击绑定");
        textViewBindSina.setSelected(true);

        textViewQQName.setText("");
        textViewBindQQ.setText("点击绑定");
        textViewBindQQ.setSelected(true);

        List<ThirdAccount> thirdAccountList = user.getThirdAccountList();
        for (ThirdAccount thirdAccount : thirdAccountList) {
            // QQ is checked on its own; WeChat and Weibo share an if-else, since a single entry
            // has only one type.
            if (thirdAccount.getType() == 1) {
                textViewQQName.setText(thirdAccount.getAssociationName());
                textViewBindQQ.setText("解除绑定");
                textViewBindQQ.setSelected(false);
            }

            if (thirdAccount.getType() == 2) {
                textViewWeixinName.setText(thirdAccount.getAssociationName());
                textViewBindWeixin.setText("解除绑定");
                textViewBindWeixin.setSelected(false);
            } else if (thirdAccount.getType() == 3) {
                textViewSinaName.setText(thirdAccount.getAssociationName());
                textViewBindSina.setText("解除绑定");
                textViewBindSina.setSelected(false);
            }
        }
    }

    // 前往 绑定邮箱/手机
    private void goBind() {
        // The dialog offers phone or email binding. Each choice opens its screen and closes the
        // dialog, and cancel only closes it. The buttons are looked up on the dialog's window
        // after show, once its content exists.
        final CustomDialogUnbindChoose customDialogUnbindChoose = new CustomDialogUnbindChoose(this);
        customDialogUnbindChoose.show();
        customDialogUnbindChoose.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                customDialogUnbindChoose.dismiss();
            }
        });
        customDialogUnbindChoose.getWindow().findViewById(R.id.btn_go_bind_phone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ThirdAccountActivity.this, BindPhoneActivity.class));
                customDialogUnbindChoose.dismiss();
            }
        });
        customDialogUnbindChoose.getWindow().findViewById(R.id.btn_go_bind_email).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ThirdAccountActivity.this, BindEmailActivity.class));
                customDialogUnbindChoose.dismiss();
            }
        });
    }

    /**
     * 通过code获取access_token
     */
    private void getTokenWinXin() {
        // Exchanges the WeChat code for a token and openid. The code is placed in the URL and
        // cleared before the request is queued, so onResume will not start a second exchange.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID&secret=YOUR_WEIXIN_APP_SECRET&code=" + LoginActivity.codeWeiXin + "&grant_type=authorization_code";
        LoginActivity.codeWeiXin=null;
        GsonRequest<Weixin> request1 = new GsonRequest<Weixin>(Request.Method.GET, url, Weixin.class, new Response.Listener<Weixin>() {
            @Override
            public void onResponse(Weixin response) {
                // Fills the Th_* fields with type 2 and chains to getNickName, which binds once
                // the nickname is known. An error is only logged, and nothing is bound.
                LoginActivity.Th_type = "2";
                LoginActivity.Th_expires_in = String.valueOf(response.getExpires_in());
                LoginActivity.Th_uid = response.getOpenid();
                LoginActivity.Th_access_token=response.getAccess_token();
                getNickName(LoginActivity.Th_access_token, LoginActivity.Th_uid);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               Log.e("getTokenWinXin", "" + error.getMessage());
            }
        });
        RequestManager.getRequestQueue().add(request1);
    }

    /**
     * 得到微信账号的昵称，然后绑定账号
     *
     * @param access_token 微信的 access_token
     * @param openid 微信用户的 openid
     */
    private void getNickName(String access_token, String openid) {
        // Second WeChat request. The returned nickname becomes associationName and the bind
        // follows; a failure shows a network-error toast.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        GsonRequest<WeixinUser> request2 = new GsonRequest<WeixinUser>(Request.Method.GET, url, WeixinUser.class, new Response.Listener<WeixinUser>() {
            @Override
            public void onResponse(WeixinUser response) {
                LoginActivity.Th_nickname = response.getNickname();
                bindThirdAccount();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("getNickName", "" + error.getMessage());
                MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
            }
        });
        RequestManager.getRequestQueue().add(request2);
    }

    /**
     * 绑定第三方账号
     */
    private void bindThirdAccount() {
        // Sends the Th_* fields plus userId to the bind endpoint. The provider flow that last
        // filled those static fields decides what gets bound.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();

        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.POST, "https://api.newsapp.example/user/bindingAccount", UserData.class, new Response.Listener<UserData>() {

            @Override
            public void onResponse(UserData response) {
                pd.dismiss();

                // On success the server's user replaces the cached one, is stored, marked as
                // logged in through login() and redrawn.
                if (response.getStatusCode() == 0) {
                    user = response.getUser();
                    MainApplication.getInstance().setLocalUser(user);
                    MainApplication.getInstance().login();
                    loadDataToUi();
                }

                // Status 11010 gets a fixed message saying the account is already bound to another
                // user. Every other status, including 0, shows the server's message.
                if (response.getStatusCode() == 11010) {
                    MainApplication.getInstance().myToast("无法绑定，它已绑定在其他账号上了", true, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());

                params.put("associationName", LoginActivity.Th_nickname);
                params.put("type", LoginActivity.Th_type);
                params.put("access_token", LoginActivity.Th_access_token);
                params.put("expires_in", String.valueOf(LoginActivity.Th_expires_in));
                params.put("uid",LoginActivity.Th_uid);

                params.put("userId", user.getUserId());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }


}
