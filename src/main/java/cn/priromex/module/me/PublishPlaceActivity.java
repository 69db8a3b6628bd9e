/*
 * Lets the user choose where a post goes: the selected group and friend arrays, plus checkboxes
 * for also pushing to Weixin and Sina Weibo. Initial choices come from the intent extras and the
 * local user's third accounts, and a bind link that stays visible is the test both checkbox
 * listeners use to refuse checking. Tapping a bind link starts Weixin auth or Weibo SSO. Both
 * paths fill LoginActivity's static Th_ fields and then open BindThirdActivity. Pressing back
 * returns the checkbox states and both arrays as the result.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ThirdAccount;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.weixin.Weixin;
import cn.priromex.module.base.weixin.WeixinUser;
import cn.priromex.sina.AccessTokenKeeper;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class PublishPlaceActivity extends BasisActivity implements
		View.OnClickListener {

	private final String TAG = "PublishPlaceActivity";

	private CheckBox checkBoxWeixin;// 同时推送到微信复选框
	private TextView textViewBindWeixin;// 绑定微信
	private CheckBox checkBoxSina;
	private TextView textViewBindSina;
	private RelativeLayout layoutGroups;// 群组
	private RelativeLayout layoutFriends;
	private TextView textViewGroupsNum;
	private TextView textViewFriendsNum;

	String[] members;// 环信好友列表
	String[] groups;// 环信群组列表
	/**
	 * Created anew on each tap of the Weixin bind link; nothing else reads it.
	 */
	IWXAPI iwxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_place);
		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.publish_place_choose));

		findViews();

		// An account of type 2 hides the Weixin bind link and type 3 hides the Sina one, so after
		// this loop link visibility means "not bound" for the checkbox listeners.
		User user = MainApplication.getInstance().getLocalUser();
		List<ThirdAccount> thirdAccountList = user.getThirdAccountList();
		for (ThirdAccount thirdAccount : thirdAccountList) {
			if (thirdAccount.getType() == 2) {
				textViewBindWeixin.setVisibility(View.GONE);
			} else if (thirdAccount.getType() == 3) {
				textViewBindSina.setVisibility(View.GONE);
			}
		}

		// Labels change only for non-empty arrays: 3 groups shows a count of 3, while a null or
		// empty array keeps the layout's default text.
		groups = getIntent().getStringArrayExtra("groups");
		members = getIntent().getStringArrayExtra("friends");
		if (groups != null && groups.length > 0)
			textViewGroupsNum.setText("已选" + groups.length + "个");
		if (members != null && members.length > 0)
			textViewFriendsNum.setText("已选" + members.length + "个");

		// Restored after findViews installed the listeners, so a true extra for an account whose
		// bind link is still visible is unchecked again at once, with a toast.
		checkBoxWeixin.setChecked(getIntent().getBooleanExtra("weixin", false));

		checkBoxSina.setChecked(getIntent().getBooleanExtra("sina", false));
	}

	private void findViews() {
		textViewBindWeixin = (TextView) findViewById(R.id.textView_bind_weixin);
		textViewBindWeixin.setOnClickListener(this);
		checkBoxWeixin = (CheckBox) findViewById(R.id.checkBox_weixin);
		checkBoxWeixin
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Unchecking is always allowed. setChecked(false) fires this listener
						// again with isChecked false, which does nothing, so the revert cannot
						// loop.
						if (isChecked) {
							if (textViewBindWeixin.getVisibility() == View.VISIBLE) {
								checkBoxWeixin.setChecked(false);
								MainApplication.getInstance().myToast(
										"请先绑定微信", false, false);
							}
						}
					}
				});

		textViewBindSina = (TextView) findViewById(R.id.textView_bind_sina);
		textViewBindSina.setOnClickListener(this);
		checkBoxSina = (CheckBox) findViewById(R.id.checkBox_sina);
		checkBoxSina
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// Same rule as the Weixin box, keyed on the Sina bind link's
							// visibility.
							if (textViewBindSina.getVisibility() == View.VISIBLE) {
								MainApplication.getInstance().myToast(
										"请先绑定新浪微博", false, false);
								checkBoxSina.setChecked(false);
							}
						}
					}
				});

		layoutGroups = (RelativeLayout) findViewById(R.id.layout_groups);
		layoutGroups.setOnClickListener(this);
		layoutFriends = (RelativeLayout) findViewById(R.id.layout_friends);
		layoutFriends.setOnClickListener(this);

		textViewGroupsNum = (TextView) findViewById(R.id.textView_groups_num);
		textViewFriendsNum = (TextView) findViewById(R.id.textView_friends_num);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Weixin auth code is read from LoginActivity's static field. getTokenWinXin clears
		// it, so a later onResume, such as after returning from the bind screen, does not exchange
		// the same code twice.
		if (LoginActivity.codeWeiXin != null)
			getTokenWinXin();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 绑定微信
		case R.id.textView_bind_weixin:
			// Registers the app and sends a SendAuth request with userinfo scope. The answer does
			// not come back through this method; onResume picks up the code.
			iwxapi = WXAPIFactory.createWXAPI(this,
					"YOUR_WEIXIN_APP_ID", true);
			iwxapi.registerApp("YOUR_WEIXIN_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "com.onairm.jsh4android";
			iwxapi.sendReq(req);
			break;
		// 绑定新浪微博
		case R.id.textView_bind_sina:
			// Builds the Weibo auth info from app key, redirect URL and scope list, then starts
			// SSO. The outcome arrives in AuthListener. Both objects go into public static fields.
			mAuthInfo = new AuthInfo(PublishPlaceActivity.this,
					"YOUR_SINA_APP_KEY", "http://www.newsapp.example/down/pc",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			mSsoHandler = new SsoHandler(PublishPlaceActivity.this, mAuthInfo);
			mSsoHandler.authorize(new AuthListener());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 0 carries a new friends array under "newmembers" and code 1 a new groups array
		// under "newgroups". A non-OK result keeps the old arrays. Unlike onCreate, an empty array
		// here sets a count of 0, while a null array replaces the field but leaves the label as it
		// was.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				members = data.getStringArrayExtra("newmembers");
				if (members != null)
					textViewFriendsNum.setText("已选" + members.length + "个");
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				groups = data.getStringArrayExtra("newgroups");
				if (groups != null)
					textViewGroupsNum.setText("已选" + groups.length + "个");
			}
		}
	}

	private void getTokenWinXin() {
		// Standard authorization_code exchange: app id, secret and the code received from auth.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?"
				+ "appid=" + "YOUR_WEIXIN_APP_ID" + "&" + "secret="
				+ "YOUR_WEIXIN_APP_SECRET" + "&" + "code="
				+ LoginActivity.codeWeiXin + "&" + "grant_type="
				+ "authorization_code";
		// Cleared before the request is queued, so a failed exchange is not retried automatically;
		// the user must bind again.
		LoginActivity.codeWeiXin = null;
		GsonRequest<Weixin> request = new GsonRequest<Weixin>(
				Request.Method.GET, url, Weixin.class,
				new Response.Listener<Weixin>() {
					@Override
					public void onResponse(Weixin response) {
						// Type "2" matches the Weixin account type checked in onCreate. The
						// returned openid and access token feed the user info call that follows.
						LoginActivity.Th_type = "2";
						LoginActivity.Th_expires_in = String.valueOf(response
								.getExpires_in());
						LoginActivity.Th_uid = response.getOpenid();
						LoginActivity.Th_access_token = response
								.getAccess_token();
						getNickName(LoginActivity.Th_access_token,
								LoginActivity.Th_uid);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MainApplication.getInstance().myToast(
								error.getMessage(), false, false);
					}
				});
		RequestManager.getRequestQueue().add(request);
	}

	private void getNickName(String access_token, String openid) {
		// Second step of the chain: fetches the profile only to get the nickname.
		String url = "https://api.weixin.qq.com/sns/userinfo?" + "access_token="
				+ access_token + "&" + "openid=" + openid;
		GsonRequest<WeixinUser> request = new GsonRequest<WeixinUser>(
				Request.Method.GET, url, WeixinUser.class,
				new Response.Listener<WeixinUser>() {
					@Override
					public void onResponse(WeixinUser response) {
						// With the nickname, all five Th_ fields are set and the bind screen can
						// open.
						LoginActivity.Th_nickname = response.getNickname();
						jumpBindThirdAccount("微信");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MainApplication.getInstance().myToast(
								error.getMessage(), false, false);
					}
				});
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Public static, so the handler and auth info outlive this activity instance and are reachable
	 * from other classes.
	 */
	public static SsoHandler mSsoHandler;

	// 授权认证所需要的信息
	public static AuthInfo mAuthInfo;
	/**
	 * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
	 */
	public static Oauth2AccessToken mAccessToken;

	/**
	 * On a valid token it saves the token through AccessTokenKeeper, copies uid, token, expiry and
	 * userName into LoginActivity's fields with type "3", and opens the bind screen. On an invalid
	 * token it only logs the returned "code", or "null" when there is none. Cancel and exceptions
	 * do nothing.
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (mAccessToken.isSessionValid()) {
				// 保存 Token 到 SharedPreferences
				AccessTokenKeeper.writeAccessToken(PublishPlaceActivity.this,
						mAccessToken);
				LoginActivity.Th_uid = values.getString("uid");
				LoginActivity.Th_access_token = values
						.getString("access_token");
				LoginActivity.Th_expires_in = values.getString("expires_in");
				LoginActivity.Th_nickname = values.getString("userName");
				LoginActivity.Th_type = "3";
				jumpBindThirdAccount("新浪");
			} else {
				String code = values.getString("code");
				Log.e("ThirdAccountAt", code == null ? "null" : code);
			}
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onWeiboException(WeiboException e) {
		}
	}

	/**
	 * Does not finish this activity, so the user comes back here afterwards.
	 */
	private void jumpBindThirdAccount(String accountClass) {
		Intent intent = new Intent(this, BindThirdActivity.class);
		intent.putExtra("accountclass", accountClass);
		intent.putExtra("from", "ThirdAccountActivity");
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		if (checkBoxWeixin.isChecked()) {
			intent.putExtra("weixin", true);
		} else {
			intent.putExtra("weixin", false);
		}
		if (checkBoxSina.isChecked()) {
			intent.putExtra("sina", true);
		} else {
			intent.putExtra("sina", false);
		}
		intent.putExtra("selectedFriends", members);
		intent.putExtra("selectedGroups", groups);
		PublishPlaceActivity.this.setResult(RESULT_OK, intent);
		super.onBackPressed();
	}
}
