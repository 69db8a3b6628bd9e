/*
 * Runs the login screen with two paths. The account path checks the form, then LoginTask calls the
 * manager's login off the UI thread, stores the returned bean and closes the screen. The
 * third-party path records the chosen platform in app and uses ShareSDK to fetch the user's
 * profile. onComplete then passes openid, nickname and avatar to UIhandler as message 3, which
 * starts LoginAsyTask to log in against the server. UIhandler is the meeting point for the
 * callbacks, the dialog and finishing the screen.
 */
package com.galvedex.news.ui.tab.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.OtherLoginBean;
import com.galvedex.news.model.UserBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.LoadingDialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener,PlatformActionListener {
	private Button btn_login;
	private EditText userNameBox,passwordBox;
	private TitleBarContainer mTitleBar;
	private UIhandler handler=new UIhandler();  //发消息更新UI线程
	private LoadingDialog dialog=null;  //进度圈
	private Toast mToast;
	/**
	 * Written by onClick just before the platform request and read later by LoginAsyTask for both
	 * the URL and the stored bean, so it holds whichever third-party button was tapped last.
	 */
	private String app;  //微信 微博 QQ
 
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// ShareSDK must be initialised here, before getInfo asks it for a platform.
		ShareSDK.initSDK(this);
		dialog=new LoadingDialog(this,R.style.moreDialogNoAnimationDim);
		
		// One toast is reused so that showToast only swaps its text instead of creating a new
		// toast on each call.
		mToast=Toast.makeText(this, "", Toast.LENGTH_SHORT);
		
		mTitleBar=new TitleBarContainer(findViewById(R.id.title_layout), R.string.login_title);
		mTitleBar.setLeftMenuResource(R.drawable.back,false);
		mTitleBar.setLeftOnClickListener(this);
		mTitleBar.setRightTextResource(R.string.regist,false);
		mTitleBar.setRightOnClickListener(this);
		
		userNameBox=(EditText) findViewById(R.id.user_name);
		passwordBox=(EditText) findViewById(R.id.user_password);

		btn_login=(Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		
		findViewById(R.id.forget_password).setOnClickListener(this);  //忘记密码
		findViewById(R.id.login_weibo).setOnClickListener(this);  //微博
		findViewById(R.id.login_weixin).setOnClickListener(this);  //微信
		findViewById(R.id.login_qq).setOnClickListener(this);  //QQ
	}
 
	@Override
	protected void onResume() {
		super.onResume();
		
		// Whenever the screen comes back to the front and a stored login bean already has a user
		// id, it closes itself rather than showing the form.
		LoginBean bean = getmLoginBean();
		if(  bean  !=null && bean.getUserid()!=null){
			finish();
			return;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_icon_left_layout :  //返回
			onBackPressed();
			break;
		case R.id.title_icon_right_layout: //注册
			ActivityUtils.gotoOtherPage(this, RegistrationActivity.class);
			break;
		case R.id.btn_login:  //登录
			
			// The network check comes before form validation, so with no connection the only
			// feedback is the no-network toast and no task starts.
			if (!NetService.isConnected(this)) {
				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			}else{
				if(checkEditText()){
					new LoginTask().execute();  //验证可以通过 登录
				} 
			}
			break;
		case R.id.forget_password: //忘记密码
			ActivityUtils.gotoOtherPage(this, FindPasswordActivity.class);
			break;
			
			/*使用第三方登录*/
		case R.id.login_weixin:  //微信
			// Each third-party button first sets app, then starts MyAsyTask with that platform's
			// ShareSDK name.
			if (!NetService.isConnected(this)) {
				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			}else{
				app="wechat";  //微信
				new MyAsyTask().execute(Wechat.NAME);
			}
			break;
		case R.id.login_weibo:  //微博
			
			if (!NetService.isConnected(this)) {
				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			}else{
				app="sina";  //微博
				new MyAsyTask().execute(SinaWeibo.NAME);
			}
			break;
			
		case R.id.login_qq:  //QQ  
			if (!NetService.isConnected(this)) {
				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			}else{
				app="qq";  //QQ
				new MyAsyTask().execute(QZone.NAME);
			}
			break;
		}
	}
	
	/**
	 * 登录验证
	 * @return
	 */
	private boolean checkEditText(){
		// Accepts a non-empty account and a password of 6 to 12 characters inclusive. For example
		// "abc12" (5 characters) gets the length toast, and "abc123" passes. Only the first
		// failing rule shows a toast.
		String userName=userNameBox.getText().toString();
		String passWord=passwordBox.getText().toString();

		if(userName.equals("")){
			showToast("请输入帐号");
		}else if(passWord.equals("")){
			showToast("请输入密码");
		}else if(passWord.length()<6 || passWord.length()>12){
			showToast("请确认密码长度大于6 小于12");
		}else{
			return true;
		}

		return false;
	}

	/**
	 *获取第三方平台用户信息 
	 */
	private void getInfo(String pName) {
		// Registers this activity as the listener, enables SSO and asks for the current user's
		// profile with showUser(null). The outcome arrives through onComplete, onError or
		// onCancel, not as a return value.
		Platform plat = ShareSDK.getPlatform(pName);
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		plat.showUser(null);
	}

    /**
     * Only logs; no handler message is sent, so the screen is left as it was.
     */
    public void onCancel(Platform plat, int action) {
      Log.v("Quill", "第三方登录===== 取消");
        
    }

    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
//第三方 需要用到的数据 登录以下：
    	String openId=plat.getDb().getToken();
    	String nickName=plat.getDb().get("nickname");

    	// The avatar URL is built from a different response key for each platform, e.g. Weibo's
    	// avatar_large plus ".png" or WeChat's head plus "/100.png". Any other platform leaves it
    	// empty.
    	String imageUrl="";
    	 if (SinaWeibo.NAME.equals(plat.getName())) {
    	    imageUrl= (String) res.get("avatar_large")+".png";
    	} else if (Wechat.NAME.equals(plat.getName())) {
    		imageUrl= (String) res.get("head")+"/100.png";  
    	}else if (QZone.NAME.equals(plat.getName())) {
    		/* figureurl_qq_1: QQ头像 */
    		imageUrl= (String) res.get("figureurl_qq_1")+".png";  
    	}
    	// The data goes through the handler, which was created with the activity on the main
    	// thread, so LoginAsyTask is started from that thread.
    	handler.sendMessage(handler.obtainMessage(3, new OtherLoginBean(openId,nickName ,imageUrl)));

    }

    public void onError(Platform plat, int action, Throwable t) {
        Log.v("Quill", "第三方登录===== 报错 --- "+t);      
        // Message -2 dismisses the progress dialog and shows a generic failure toast.
        handler.sendEmptyMessage(-2);
    }  
	private class UIhandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// Message codes: -3 and -1 dismiss the dialog and toast the string in obj; -2 shows a
			// generic failure; 0 shows the dialog; 1 dismisses it and finishes; 3 starts the
			// server login for third-party data.
			switch (msg.what) {
			case -3:
				dialog.dismiss();
				showToast((String)msg.obj);
				break;
			case -2:
				dialog.dismiss();
				showToast("登录失败..");
				break;
			case -1:
				dialog.dismiss();
				showToast(((String) msg.obj).toString());
				break;
			case 0:
				dialog.show();
				dialog.setShowMsg("正在登录中..");
				break;
			case 1:
				dialog.dismiss();
				finish();
				break;		
			case 3: //AsyTask 去登录
				OtherLoginBean olb=(OtherLoginBean)msg.obj;
				new LoginAsyTask().execute(olb.getOpenid(),olb.getNickName(),olb.getImageUrl());
				break;
			}
		}
	}
	/**
	 * 第三方登录
	 *
	 */
	private class MyAsyTask  extends AsyncTask<String, Integer, String>{
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected String doInBackground(String... params) {	
			// No onPostExecute is defined, so the null result is discarded and the outcome reaches
			// the activity only through the platform listener callbacks.
			String pName=params[0];
			/*获取第三方信息*/
			getInfo(pName);
			return null;
		}
	}
	/**
	 * 普通登录
	 *
	 */
	private class LoginTask extends AsyncTask<Void, Integer, LoginBean> {
		String password;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected LoginBean doInBackground(Void... params) {
			// The password is kept in a field so onPostExecute can save it on the returned bean.
			password = passwordBox.getText().toString();
			UserBean userBean = new UserBean(userNameBox.getText().toString(), password);
			return DaHeApplication.getInstance().getDaheManager().login(userBean);
		}
		@Override
		protected void onPostExecute(LoginBean result) {
			// Success means a non-null result with state 1. A null result shows the login_failure
			// string, and any other state shows the server's message.
			if(result==null || result.getState()!=1){
				Toast.makeText(mActivity, result==null?LoginActivity.this.getString(R.string.login_failure):result.getMsg(), Toast.LENGTH_LONG).show();
			} else{
				Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_LONG).show();
				// Clearing app to null marks this as an account login rather than a third-party
				// one before the bean is stored.
				result.setApp(null);
				result.setPassword(password);
				setmLoginBean(result);
				finish();
			}

		}
		
	 
	}
	/**
	 *
	 * 第三方登录
	 */
	private class LoginAsyTask extends AsyncTask<String, Integer,LoginBean > {
		/**
		 * Holds the three task parameters so onPostExecute can copy them onto the result.
		 */
		String[] data; //openid, nickname, imageurl
		@Override
		protected void onPreExecute() {	
			// The dialog opened here is closed by message 1 on success, or directly in
			// onPostExecute when the result is null.
			dialog.show();
			dialog.setShowMsg("正在登录中");
		}
		@Override
		protected LoginBean doInBackground(String... params) {
			data=params;
			// The login URL is built from app and the three values, fetched with GET, and the
			// response is parsed into a LoginBean.
			String stringJsonStr=HttpTookit.doGet(UrlAddr.OtherLogin(app, params[0], params[1], params[2]),true);
			return Parse.ParseLogin(stringJsonStr);
		}
		@Override
		protected void onPostExecute(LoginBean result) {
			if(result!=null){
				// The result is stamped with the platform and its profile values, then message 1
				// dismisses the dialog and finishes the screen while the bean is stored on the
				// application.
				result.setApp(app);
				result.setOpenId(data[0]);
				result.setNickName(data[1]);
				result.setImageUrl(data[2]);
				handler.sendMessage(handler.obtainMessage(1,result));
				DaHeApplication.getInstance().setmLoginBean(result);
			}else{
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				DaHeApplication.getInstance().showToast("登录失败，请稍后再试");
			}

		}
	}

	/**
	 * 显示Toast
	 */
	private void showToast(String str) {
		mToast.setText(str);
		mToast.show();
	}
}
