/*
 * Password change screen. The title bar's right button validates the three fields on the main
 * thread, then a background thread sends the request and reports back through a Handler. The
 * Handler receives 0 to show the progress dialog, 1 on success (toast and finish), 2 when the
 * reply fails to parse or has a state other than 1, and -1 when no reply came, which falls to the
 * default error toast. getData stores the trimmed values in fields that myRunnable reads, so
 * validation must finish before the thread starts.
 */
package com.galvedex.news.ui.tab.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.LoadingDialog;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

	private TitleBarContainer mTitleBar;
	private EditText etOldPwd, etNewPwd, etOkNewPwd;

	private String userid;
	private String oldpwd;
	private String newpwd;
	private String newokpwd;
	private LoadingDialog dialog;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd);
		initView();
	}

	private void initView() {
		mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), "修改密码");
		mTitleBar.setLeftMenuResource(R.drawable.back, false);
		mTitleBar.setLeftOnClickListener(this);
		mTitleBar.setRightTextResource(R.string.submit, false);
		mTitleBar.setRightOnClickListener(this);

		dialog = new LoadingDialog(this, R.style.moreDialogNoAnimationDim);
		mContext = getApplicationContext();
		etOldPwd = (EditText) findViewById(R.id.et_change_oldpwd);
		etNewPwd = (EditText) findViewById(R.id.et_change_newpwd);
		etOkNewPwd = (EditText) findViewById(R.id.et_change_newokpwd);
		// Expects the starting intent to carry a String array under "userId" and uses only its
		// first element; if the extra is missing, this line throws.
		userid = getIntent().getStringArrayExtra("userId")[0];
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_icon_left_layout:
			onBackPressed();
			break;

		case R.id.title_icon_right_layout:
			if (getData()) {
				new Thread(myRunnable).start();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Checks the fields in order and stops at the first problem with a toast: empty old password,
	 * empty new password, empty confirmation, then mismatch. It returns true only when all four
	 * checks pass.
	 */
	private boolean getData() {
		boolean flag = false;
		oldpwd = etOldPwd.getText().toString().trim();
		if (oldpwd.equals("")) {
			Toast.makeText(mContext, "请输入旧密码", 1000).show();
		} else {
			newpwd = etNewPwd.getText().toString().trim();
			if (newpwd.equals("")) {
				Toast.makeText(mContext, "新密码不能为空", 1000).show();
			} else {
				newokpwd = etOkNewPwd.getText().toString().trim();
				if (newokpwd.equals("")) {
					Toast.makeText(mContext, "确定新密码不能为空", 1000).show();
				} else {
					if (!newpwd.equals(newokpwd)) {
						Toast.makeText(mContext, "两次密码输入不同", 1000).show();
					} else {
						flag = true;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Created on the main thread, so handleMessage runs there and can touch the dialog and finish
	 * the activity.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				dialog.show();
				dialog.setShowMsg("修改中。。");
				break;
			case 1:
				dialog.dismiss();
				Toast.makeText(mContext, "密码修改成功，下次登将请用新密码", 1000).show();
				finish();
				break;
			case 2:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				Toast.makeText(mContext, "密码修改异常", 1000).show();
				break;
			}
		};
	};
	private Runnable myRunnable = new Runnable() {
		@Override
		public void run() {
			// Posted before the network call so the progress dialog appears while doGet blocks
			// this thread.
			myHandler.sendEmptyMessage(0);
			String r = HttpTookit
					.doGet(UrlAddr.Modifypwd(userid, oldpwd, newpwd), true);
			if (r != null) {
				MsgBean temp = Parse.ParseRegister(r);
				if (temp != null && temp.getState() == 1) {
					myHandler.sendEmptyMessage(1);
				} else {
					// A reply that is unparsable or has a state other than 1 only closes the
					// dialog, without a message.
					myHandler.sendEmptyMessage(2);
				}
			} else {
				myHandler.sendEmptyMessage(-1);
			}
		}

	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
