/*
 * Registers an account from a user name (a phone number or an email address) and a password typed
 * twice. A tap on the register button checks the network and the fields on the UI thread. It then
 * starts a worker thread that sends the register request and, on success, fetches the user info
 * and stores it as the application's login bean. The worker never touches views; it posts integer
 * codes to a handler on the main thread, which shows or dismisses the loading dialog, toggles the
 * button and shows the shared toast. The activity finishes once the account is created, whether or
 * not the user info loads.
 */
package com.galvedex.news.ui.tab.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.LoadingDialog;

@SuppressLint("ShowToast")
public class RegistActivity extends BaseActivity implements View.OnClickListener {
	private TitleBarContainer mTitleBar;
	/**
	 * Created while the activity is constructed on the main thread, so the no-argument Handler
	 * binds to the main Looper and the worker's messages are handled there.
	 */
	private UIhandler handler = new UIhandler();
	private Button btnRegist;
	private EditText userNameBox, passwordBox, passwordConfirmBox;
	/**
	 * Copied from the text boxes on each tap before validation; the worker thread reads these
	 * fields later.
	 */
	private String userName, passWord , passWordAgain;
	private Toast mToast;

	private CheckBox agreeView;
	/**
	 * Set by the check box listener and false at start, so registration is refused until the box
	 * is ticked.
	 */
	private boolean agree;
	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout),
				R.string.regist_title);
		mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back, false);
		mTitleBar.setLeftOnClickListener(this);
		// One Toast is reused for every message, so new text replaces the text on screen instead
		// of queueing another toast.
		mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		dialog = new LoadingDialog(this, R.style.moreDialogNoAnimationDim);
		
		userNameBox = (EditText) findViewById(R.id.regist_username);
		passwordBox = (EditText) findViewById(R.id.user_password);
		passwordConfirmBox = (EditText) findViewById(R.id.user_password_confirm);
		btnRegist = (Button) findViewById(R.id.btn_regist);
		btnRegist.setOnClickListener(this);
		agreeView = (CheckBox) findViewById(R.id.btn_agree);
		agreeView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				agree = isChecked;
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_regist:
			// When offline, the tap stops here, before any field is read or any thread is started.
			if(!NetService.isConnected(this)){
				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
				return;
			}
			userName = userNameBox.getText().toString();
			passWord = passwordBox.getText().toString();
			passWordAgain = passwordConfirmBox.getText().toString();
			if (checkEditText())
				new GetDateThread().start();
			break;
		case R.id.title_icon_left_layout:
			onBackPressed();
			break;
		}
	}

	/**
	 * The checks run in a fixed order and only the first failure is shown; for example, a blank
	 * password with a different confirmation reports the blank password. The user name must pass
	 * Tools.isEmail or Tools.isMobileNO, and the password length must be 6 to 12 inclusive: 5
	 * characters fail, while 6 and 12 pass.
	 */
	private boolean checkEditText() {
		boolean isok = false;
		if (userName.equals("")) {
			showToast("请输入帐号");
		} else if (!Tools.isEmail(userName) && !Tools.isMobileNO(userName)) {
			showToast("请输入正确的手机号或邮箱");
		} else if (passWord.equals("")) {
			showToast("请输入密码");
		} else if (!(passWord.length() >= 6 && passWord.length() <= 12)) {
			showToast("请确认密码长度大于6 小于12");
		}else if (passWordAgain.equals("")) {
			showToast("请再次输入密码");
		} else if (!passWord.equals(passWordAgain)) {
			showToast("输入相同密码");
		}else if(!agree){
			showToast("请同意大河报新闻客户端用户条款");
		}else{
			isok=true;
		}
		return isok;
	}

	/**
	 * If the loading dialog is showing, message 2 is queued so that the handler dismisses it and
	 * re-enables the button.
	 */
	private void showToast(String str) {
		if(dialog.isShowing()){
			handler.sendEmptyMessage(2);
		}
		mToast.setText(str);
		mToast.show();
	}

	/**
	 * Runs one registration. Message 0 first locks the button and shows the dialog, then exactly
	 * one outcome code follows: -2 for no reply, -1 with the server text when the state is not 1,
	 * 1 when the user info loads, and 3 when it does not.
	 */
	private class GetDateThread extends Thread {
		@Override
		public void run() {
			// Looper.prepare gives this worker thread a Looper; it is never looped, so the thread ends
			// after the request finishes.
			Looper.prepare();
			handler.sendEmptyMessage(0);
			MsgBean mb = getDaheManager().register(userName, userName, passWord,null);
			if (mb == null) {
				handler.sendEmptyMessage(-2);
			}else if (mb.getState() != 1) {
				handler.sendMessage(handler.obtainMessage(-1,mb.getMsg()));
			} else {
			    // Uses the user id from the register reply to fetch the profile and parse it into
			    // a LoginBean.
			    LoginBean tem_Login=Parse.ParseFriendDetail(HttpTookit.doGet(UrlAddr.getUserInfo(mb.getUserid()), true));
			    if(tem_Login!=null){
			    	DaHeApplication.getInstance().setmLoginBean(tem_Login);
					handler.sendEmptyMessage(1);
			    }else{// registered, but the user info could not be loaded
			    	// Clears the stored login bean, so no earlier one stays set after this
			    	// registration.
			    	DaHeApplication.getInstance().setmLoginBean(null);
			    	handler.sendEmptyMessage(3);
			    }
			}
		}
	}

	/**
	 * Of the failure codes, only -2, -1 and 2 re-enable the button; codes 1 and 3 finish the
	 * activity instead.
	 */
	private class UIhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -2:
				dialog.dismiss();
				mToast.setText("注册失败");
				btnRegist.setEnabled(true);
				mToast.show();
				break;
			case -1:
				dialog.dismiss();
				mToast.setText(msg.obj.toString());
				mToast.show();
				btnRegist.setEnabled(true);
				break;
			case 0:
				dialog.show();
				dialog.setShowMsg("数据正提交中..");
				btnRegist.setEnabled(false);
				break;
			case 1:
				dialog.dismiss();
				mToast.setText("注册成功");
				mToast.show();
				finish(); 
				break;
			case 2:
				dialog.dismiss();
				btnRegist.setEnabled(true);
				break;
			case 3:
				dialog.dismiss();
				mToast.setText("注册成功,个人信息获取失败，请重新登录");
				mToast.show();
				finish();
				break;
			}
		}
		
	}

}
