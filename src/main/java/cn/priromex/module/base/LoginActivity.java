/*
 * Signs a user in either with an account name and password posted to the app's login endpoint, or
 * through Weixin, Sina Weibo or QQ authorization followed by a third-party login post. Each social
 * flow fills the shared static Th_ fields (uid, access token, expiry, type code, then nickname and
 * avatar) and ends in thirdPartyLogin, which sends them together with the common version, device
 * and token parameters. The Weixin flow is picked up in onResume from the static codeWeiXin, while
 * Sina and QQ report back through onActivityResult and their listeners. One ProgressDialog covers
 * all requests, and cancelling it clears progressShow. On success the user is stored in
 * MainApplication and the activity finishes.
 */
package cn.priromex.module.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.auth.AssociateAccount;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.base.weixin.Weixin;
import cn.priromex.module.base.weixin.WeixinUser;
import cn.priromex.module.me.ForgetPasswordActivity;
import cn.priromex.sina.AccessTokenKeeper;
import cn.priromex.sina.User;
import cn.priromex.sina.UsersAPI;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login, register and forgetPassword take a View parameter, the signature a layout onClick handler
 * needs, while the three social icons are routed through onClick below.
 */
public class LoginActivity extends BasisActivity implements View.OnClickListener {

	/**
	 * Created in onCreate, so every network method here assumes onCreate has already run.
	 */
	ProgressDialog pd = null;

	private TitleController titleController;

	private ImageView imageViewWeixin;
	private ImageView imageViewSina;
	private ImageView imageViewQQ;
	private EditText usernameEditText;
	private EditText passwordEditText;

	private String accountName;// 用户账号
	private String password;// 密码
	private final static String TAG = "LoginActivity";
	/**
	 * Cleared when the user cancels the dialog; the password-login success callback does nothing
	 * while it is false, and both error callbacks that check it skip their toast.
	 */
	private boolean progressShow;
	/**
	 * Set by the Sina and QQ success callbacks; onResume shows the dialog once and clears it, so
	 * the dialog stays up while the profile and third-party login requests run after returning
	 * from the SDK screen.
	 */
	private boolean getThirdPersonlInfo;
	private UserInfo mInfo;
	// weixin
	public static String codeWeiXin;
	IWXAPI iwxapi;

	// sina
	public static AuthInfo mAuthInfo;
	public static Oauth2AccessToken mAccessToken;
	public static SsoHandler mSsoHandler;

	/**
	 * Written by whichever social flow last completed and read by thirdPartyLogin when its body is
	 * built; being static, a value such as Th_avatar_url survives from an earlier flow if a later
	 * response lacks it.
	 */
	public static String Th_uid = "";
	public static String Th_type = "";
	public static String Th_access_token = "";
	public static String Th_expires_in;
	public static String Th_nickname;
	public static String Th_avatar_url;

	/**
	 * Replaced on every QQ icon click; qqLoginlistener and getQQUserInfo both use it.
	 */
	public static Tencent mTencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.login));

		imageViewWeixin = (ImageView) findViewById(R.id.imageView_weixin);
		imageViewWeixin.setOnClickListener(this);

		imageViewSina = (ImageView) findViewById(R.id.imageView_sina);
		imageViewSina.setOnClickListener(this);

		imageViewQQ = (ImageView) findViewById(R.id.imageView_qq);
		imageViewQQ.setOnClickListener(this);

		usernameEditText = (EditText) findViewById(R.id.username);
		passwordEditText = (EditText) findViewById(R.id.password);

		usernameEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit to the account name wipes the password so a password is never sent with
				// a different account; the prefill in onResume triggers this too.
				passwordEditText.setText(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		progressShow = true;
		pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		// Outside touches cannot cancel, so only the back key reaches this listener, which marks
		// the running request as abandoned.
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				progressShow = false;
				pd.dismiss();
			}
		});
		pd.setMessage(getString(R.string.Is_landing));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 获取设备ID
		MainApplication.deviceId = PushAgent.getInstance(this).getRegistrationId();
		// 初始化用户名
		cn.priromex.module.base.user.User localUser = MainApplication.getInstance().getLocalUser();
		// A verified phone takes precedence over a verified email; if neither is verified the
		// field keeps its current text.
		if (localUser != null) {
			if (localUser.isPhoneIsVerify()) {
				usernameEditText.setText(localUser.getPhone());
			} else if (localUser.isEmailIsVerify()) {
				usernameEditText.setText(localUser.getEmail());
			}
		}

		// A code present here means the user came back from Weixin authorization, so the token and
		// profile requests start with the dialog shown.
		if (codeWeiXin != null) {
			pd.show();
			getTokenWinXin();
		}
		if (getThirdPersonlInfo) {
			pd.show();
			getThirdPersonlInfo = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Static and non-null only after the Sina icon was clicked, so every later result is
		// forwarded, including those from register and forgetPassword.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		// QQ login request code
		if (requestCode == 11101) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginlistener);
		}
	}

	/**
	 * uid and type come in as arguments, but token, expiry, nickname and avatar are read from the
	 * Th_ fields when Volley asks for the body. Status 0 stores the user, logs in and returns
	 * RESULT_OK; status 11012 only closes the dialog without a toast; any other status shows the
	 * server message. Unlike the password flow, the success callback does not check progressShow.
	 */
	private void thirdPartyLogin(final String uid, final String type) {
		Log.e(TAG, "thirdPartyLoginToDaHe-----------------------");
		GsonRequest<UserData> request = new GsonRequest<UserData>(Method.POST,
				"https://api.newsapp.example/user/thirdPartyLogin", UserData.class,
				new Response.Listener<UserData>() {

					@Override
					public void onResponse(UserData response) {
						if (response.getStatusCode() == 0) {
							cn.priromex.module.base.user.User user = response.getUser();
							MainApplication.getInstance().setLocalUser(user);
							MainApplication.getInstance().login();
							MainApplication.getInstance().myToast("登录成功", false, false);
							pd.dismiss();
							setResult(RESULT_OK);
							finish();
						} else if (response.getStatusCode() == 11012) {
							pd.dismiss();
						} else {
							pd.dismiss();
							MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						if (progressShow) {
							if (error instanceof NetworkError) {
								MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
							}
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();

				// These five common parameters match the ones sent by the password login below.
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());

				params.put("type", type);
				params.put("uid", uid);
				params.put("access_token", Th_access_token);
				params.put("expires_in", Th_expires_in);
				// A null nickname or avatar is sent as an empty string; expires_in gets no such
				// substitution.
				params.put("associationName", Th_nickname == null ? "" : Th_nickname);
				params.put("icon", Th_avatar_url == null ? "" : Th_avatar_url);

				return params;
			}
		};

		RequestManager.getRequestQueue().add(request);
	}

	private void jumpAssociateAccount(String accountclass) {
		Intent intent = new Intent(this, AssociateAccount.class);
		intent.putExtra("accountclass", accountclass);
		startActivity(intent);
	}

	/**
	 * Checks run in order network, account, password, and the dialog is shown only after all pass
	 * so an early return leaves no dialog open. Both values are trimmed, so input of only spaces
	 * counts as empty.
	 */
	public void login(View view) {
		progressShow = true;
		if (!BaseTools.isNetWorkConnected(this)) {
			MainApplication.getInstance().myToast(getString(R.string.network_isnot_available), false, false);
			return;
		}

		accountName = usernameEditText.getText().toString().trim();
		password = passwordEditText.getText().toString().trim();
		if (TextUtils.isEmpty(accountName)) {
			MainApplication.getInstance().myToast(getString(R.string.User_name_cannot_be_empty), false, false);
			return;
		} else if (TextUtils.isEmpty(password)) {
			MainApplication.getInstance().myToast(getString(R.string.Password_cannot_be_empty), false, false);
			return;
		}

		pd.show();
		GsonRequest<UserData> request = new GsonRequest<UserData>(Method.POST, "https://api.newsapp.example/user/login",
				UserData.class, new Response.Listener<UserData>() {

					@Override
					public void onResponse(UserData response) {
						// If the user cancelled, the response is dropped entirely; the dialog was
						// already dismissed by the cancel listener.
						if (progressShow) {
							pd.dismiss();
							if (response.getStatusCode() == 0) {
								cn.priromex.module.base.user.User user = response.getUser();
								MainApplication.getInstance().setLocalUser(user);
								MainApplication.getInstance().login();

								// Finishes without setResult, unlike the third-party path which
								// returns RESULT_OK.
								finish();
							} else if (response.getStatusCode() == 11002) {
								// Status 11002 clears the local login state before showing the
								// server's message.
								MainApplication.getInstance().logout();
								MainApplication.getInstance().myToast(response.getMessage(), false, false);
							} else {
								MainApplication.getInstance().myToast(response.getMessage(), false, false);
							}
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// The dialog is closed regardless of progressShow, but only a NetworkError
						// produces a toast; timeouts or server errors close it silently.
						pd.dismiss();
						if (progressShow) {
							if (error instanceof NetworkError) {
								MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
							}
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();

				params.put("username", accountName);
				params.put("password", password);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}

		};

		Log.i(TAG, request.toString());

		RequestManager.getRequestQueue().add(request);

	}

	public void register(View view) {
		// Request code 0 is not handled in onActivityResult beyond the forwarding to mSsoHandler.
		startActivityForResult(new Intent(this, RegisterActivity.class), 0);
	}

	public void forgetPassword(View view) {
		startActivityForResult(new Intent(this, ForgetPasswordActivity.class), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_weixin:
			// The WXAPI is created and registered on every click; the authorization code is not
			// returned here but read later from codeWeiXin in onResume.
			iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
			iwxapi.registerApp("YOUR_WEIXIN_APP_ID");

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "com.onairm.jsh4android";
			iwxapi.sendReq(req);

			break;

		case R.id.imageView_sina:
			mAuthInfo = new AuthInfo(this, "YOUR_SINA_APP_KEY", "http://www.newsapp.example/down/pc",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			mSsoHandler = new SsoHandler(this, mAuthInfo);
			// The outcome arrives in AuthListener once onActivityResult forwards it through
			// mSsoHandler.
			mSsoHandler.authorize(new AuthListener());
			break;

		case R.id.imageView_qq:
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
			mTencent.login(this, "all", qqLoginlistener);
			break;

		default:
			break;
		}
	}

	/**
	 * The URL is built from codeWeiXin before it is nulled, so a second onResume while this
	 * request is pending does not resend the same code. Success records the token data with type
	 * "2" and chains into getWeixinUserInfo; on error the chain stops after closing the dialog.
	 */
	private void getTokenWinXin() {
		String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID"
				+ "&secret=YOUR_WEIXIN_APP_SECRET" + "&code=" + codeWeiXin + "&grant_type=authorization_code";
		codeWeiXin = null;
		Log.w(TAG, "requesting weixin access token");
		GsonRequest<Weixin> requestSubmit = new GsonRequest<Weixin>(Method.GET, accessTokenUrl, Weixin.class,
				new Response.Listener<Weixin>() {

					@Override
					public void onResponse(Weixin response) {
						Th_type = "2";
						// The numeric expiry is turned into a string because the login parameters
						// are all strings.
						Th_expires_in = String.valueOf(response.getExpires_in());
						Th_uid = response.getOpenid();
						Th_access_token = response.getAccess_token();
						getWeixinUserInfo(Th_access_token, Th_uid);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
						}
					}
				});
		RequestManager.getRequestQueue().add(requestSubmit);
	}

	/**
	 * Second Weixin step: the token and openid fetch nickname and avatar, then thirdPartyLogin
	 * sends everything; a failure here ends the flow without a login attempt.
	 */
	private void getWeixinUserInfo(String access_token, String openid) {
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
		GsonRequest<WeixinUser> requestSubmit = new GsonRequest<WeixinUser>(Method.GET, url, WeixinUser.class,
				new Response.Listener<WeixinUser>() {

					@Override
					public void onResponse(WeixinUser response) {
						Th_nickname = response.getNickname();
						Th_avatar_url = response.getHeadimgurl();
						thirdPartyLogin(Th_uid, Th_type);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
						}
					}
				});
		RequestManager.getRequestQueue().add(requestSubmit);
	}

	private void getQQUserInfo() {
		// Relies on qqLoginlistener having set the token and openid on mTencent; when the session
		// is not valid nothing is requested.
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
				}

				@Override
				public void onComplete(final Object response) {
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;

					JSONObject json = (JSONObject) response;
					// The avatar is read from figureurl_qq_1 when the response has figureurl; a
					// missing key or a JSONException leaves the earlier Th_ value in place.
					if (json.has("figureurl")) {
						try {
							Th_avatar_url = json.getString("figureurl_qq_1");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (json.has("nickname")) {
						try {
							Th_nickname = json.getString("nickname");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The login is sent even if neither profile field was found; onError and
					// onCancel do nothing, so those paths end without a login.
					thirdPartyLogin(Th_uid, Th_type);

				}

				@Override
				public void onCancel() {
				}
			};
			mInfo = new UserInfo(this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);
		}
	}

	/**
	 * On a valid token the token is persisted, the bundle values are copied into the Th_ fields
	 * with type "3", and the profile is requested; Long.parseLong throws NumberFormatException if
	 * the uid is missing or not numeric.
	 */
	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {

			mAccessToken = Oauth2AccessToken.parseAccessToken(values);

			if (mAccessToken.isSessionValid()) {
				AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
				Th_uid = values.getString("uid");
				Th_access_token = values.getString("access_token");
				Th_expires_in = values.getString("expires_in");
				Th_nickname = values.getString("userName");
				Th_type = "3";
				getThirdPersonlInfo = true;

				UsersAPI mUsersAPI = new UsersAPI(LoginActivity.this, "YOUR_SINA_APP_KEY", mAccessToken);
				mUsersAPI.show(Long.parseLong(Th_uid), userInfoListenerSina);

			} else {
				String code = values.getString("code");
			}
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onWeiboException(WeiboException e) {
		}
	}

	private RequestListener userInfoListenerSina = new RequestListener() {
		public void onComplete(String response) {
			// An empty response ends the flow with no login; a parse result of null sends empty
			// nickname and avatar.
			if (!TextUtils.isEmpty(response)) {
				User user = User.parse(response);
				Th_avatar_url = user != null ? user.avatar_large : null;
				Th_nickname = user != null ? user.name : null;
				thirdPartyLogin(Th_uid, Th_type);
			}
		}

		public void onWeiboException(WeiboException e) {
			// A profile failure still logs in, keeping the nickname taken from the authorization
			// bundle.
			thirdPartyLogin(Th_uid, Th_type);
		};
	};

	/**
	 * Receives results both from mTencent.login and from onActivityResultData.
	 */
	IUiListener qqLoginlistener = new IUiListener() {

		@Override
		public void onError(UiError uiError) {

		}

		@Override
		public void onComplete(Object obj) {
			JSONObject response = (JSONObject) obj;
			try {
				// A missing openid, access_token or expires_in throws JSONException, which is
				// logged and ends the flow; otherwise the values are given to mTencent so
				// getQQUserInfo sees a valid session.
				Th_uid = response.getString("openid");
				Th_access_token = response.getString("access_token");
				Th_expires_in = response.getString("expires_in");
				Th_type = "1";
				mTencent.setAccessToken(Th_access_token, Th_expires_in);
				mTencent.setOpenId(Th_uid);

				getThirdPersonlInfo = true;
				getQQUserInfo();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onCancel() {

		}
	};

}
