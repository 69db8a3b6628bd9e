/*
 * Registers an account either by phone with an SMS code or by email, on two pages of a pager. Each
 * page is an inflated layout whose views are looked up once in initView; the title buttons and
 * pager swipes switch between the pages. Validation runs on the UI thread, then a worker thread
 * makes the blocking request and posts codes to a handler on the main thread. The handler drives
 * the loading dialog, the countdown on the code button and the shared toast. A phone registration
 * first checks the typed code with the server and registers only when that check returns state 0,
 * and both paths finish the activity when the register reply has state 1.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.CustomViewPager;
import com.galvedex.news.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity extends BaseActivity implements View.OnClickListener {
	private TitleBarContainer mTitleBar;
	private EditText phone;// 电话
	private EditText identifyingCode;// 验证码
	private EditText phonePassword;// 密码
	private EditText email;// 邮箱
	private EditText emailPassword;// 密码
	private EditText emailConfirmPassword;// 确认密码
	/**
	 * True while page 0 (phone) is shown and false for page 1, updated by the page listener.
	 */
	private boolean isSMS = true;
	private ViewPagerAdapter adapter;
	private CustomViewPager pager;

	private Button btProveYard;
	private Toast mToast;
	private UIhandler handler = new UIhandler();

	/**
	 * Reply to the last code request, written by the request's worker thread.
	 */
	private MsgBean msgVerCode;
	private LoadingDialog dialog = null;
	private CheckBox phoneCheckBox;
	private CheckBox emailCheckBox;
	private View emailView;
	private View smsView;
	/**
	 * Pages in order: index 0 is the phone layout and index 1 the email layout; pager positions
	 * and setCurrentItem use these indices.
	 */
	private List<View> lists = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		dialog = new LoadingDialog(this, R.style.moreDialogNoAnimationDim);
		mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), "注册");
		mTitleBar.setLeftMenuResource(R.drawable.back, false);
		mTitleBar.setLeftOnClickListener(this);
		findViewById(R.id.registration_from_phone).setOnClickListener(this);
		findViewById(R.id.registration_from_email).setOnClickListener(this);

		// Inflated without a parent, so the adapter can add each view to the pager itself.
		smsView = getLayoutInflater().inflate(R.layout.layout_registration_phone, null);
		emailView = getLayoutInflater().inflate(R.layout.layout_registration_email, null);
		// 加装到数据装置中
		lists.add(smsView);
		lists.add(emailView);

		pager = (CustomViewPager) findViewById(R.id.pager);
		adapter = new ViewPagerAdapter(lists);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					isSMS = true;
				} else {
					isSMS = false;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// Must run after the inflation above, since initView looks up fields inside smsView and
		// emailView.
		initView();
	}

	private void initView() {
		/**
		 * 以下布局为手机初始化
		 */
		phone = (EditText) smsView.findViewById(R.id.user_phone);
		identifyingCode = (EditText) smsView.findViewById(R.id.user_prove_yard);
		phonePassword = (EditText) smsView.findViewById(R.id.user_passwrod);
		btProveYard = (Button) smsView.findViewById(R.id.btn_prove_yard);
		// Both layouts use the id btn_agree; looking it up in each page's own view keeps the two
		// check boxes separate.
		phoneCheckBox = (CheckBox) smsView.findViewById(R.id.btn_agree);

		/**
		 * 以下布局为邮箱初始化
		 */
		email = (EditText) emailView.findViewById(R.id.user_email);
		emailPassword = (EditText) emailView.findViewById(R.id.user_password);
		emailConfirmPassword = (EditText) emailView.findViewById(R.id.user_password_confirm);
		emailCheckBox = (CheckBox) emailView.findViewById(R.id.btn_agree);

		smsView.findViewById(R.id.btn_sms_submit).setOnClickListener(this);
		// This listener is removed while the countdown runs and set again by handler code 1 when
		// the count reaches 0.
		smsView.findViewById(R.id.btn_prove_yard).setOnClickListener(this);
		emailView.findViewById(R.id.btn_email_submit).setOnClickListener(this);
	}

	// UI更新主线程
	private class UIhandler extends Handler {
		/**
		 * Codes 0 and 4 show the dialog, 1 updates the countdown, 2 and 3 show the register reply
		 * for phone and email, and -1, -2 and -3 dismiss the dialog with an error toast.
		 */
		public void handleMessage(Message msg) {
			Integer second = null;
			MsgBean result = null;
			switch (msg.what) {
			case 0:
				dialog.show();
				dialog.setShowMsg("注册中..");
				break;
			case 1:
				second = (Integer) msg.obj;
				btProveYard.setText(second + " 秒");
				// At 0 the button is restored, so the final label of 0 is replaced by the request
				// text.
				if (second == 0) {
					btProveYard.setEnabled(true);
					btProveYard.setOnClickListener(RegistrationActivity.this);
					btProveYard.setText("获取验证码");
				}
				break;
			case 2:
				result = (MsgBean) msg.obj;
				dialog.dismiss();
				// A null server message falls back to the success text, but the page closes only
				// when the state is 1.
				showToast(result.getMsg() == null ? "注册成功！" : result.getMsg());
				if (result.getState() == 1) {
					finish();
				}
				break;
			case 3:
				result = (MsgBean) msg.obj;
				dialog.dismiss();
				showToast(result.getMsg() == null ? "注册成功！" : result.getMsg());
				if (result.getState() == 1) {
					finish();
				}
				break;
			case 4:
				dialog.show();
				dialog.setShowMsg("注册中..");
				break;
			case -1:
				dialog.dismiss();
				showToast("注册失败！");
				break;
			case -2:
				dialog.dismiss();
				showToast("邮件注册失败！");
				break;
			case -3:
				dialog.dismiss();
				showToast("验证码错误！");
				break;
			}
		}
	}

	private void showToast(String str) {
		mToast.setText(str);
		mToast.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registration_from_phone:
			pager.setCurrentItem(0);
			break;
		case R.id.registration_from_email:
			pager.setCurrentItem(1);
			break;
		case R.id.btn_email_submit:
			if (checkEmailAccount()) {
				new Thread() {
					@Override
					public void run() {
						handler.sendMessage(handler.obtainMessage(4));
						// Unlike the phone path, the first argument is a timestamp string rather
						// than the address; the email is passed second and "1.1" last.
						MsgBean msg = getDaheManager().register(
								System.currentTimeMillis() + "",
								email.getText().toString(),
								emailPassword.getText().toString(), "1.1");
						if (msg != null) {
							handler.sendMessage(handler.obtainMessage(3, msg));
						}else{
							// Reached only when msg is null, so the attached object is null and
							// the handler ignores it for code -2.
							handler.sendMessage(handler.obtainMessage(-2, msg));
						}
					};
				}.start();
			}
			break;
		case R.id.btn_prove_yard:
			if (checkVerCode()) {
				// Disabling the button and dropping its listener prevent repeated code requests
				// during the countdown.
				btProveYard.setEnabled(false);
				btProveYard.setOnClickListener(null);
				// 执行进度读秒
				new Thread() {
					// Counts from 60 down to 0 inclusive, so 61 messages are posted about one
					// second apart; count-- sends the current value and then decrements it.
					private int count = 60;

					public void run() {
						while (count >= 0) {
							handler.sendMessage(handler.obtainMessage(1, count--));
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}.start();

				// 执行注册请求验证码
				new Thread() {
					public void run() {
						// This runs on a worker thread, so the toast is shown on the UI thread.
						msgVerCode = getDaheManager().sendVerificationCode(phone.getText().toString());
						if (msgVerCode != null && msgVerCode.getState() == 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showToast("验证码已发出，请查收。");
								}
							});
						}
					}
				}.start();
			}
			break;
		case R.id.btn_sms_submit:
			if (checkPhoneAccount()) {
				new Thread() {
					@Override
					public void run() {
						handler.sendMessage(handler.obtainMessage(0));
						// The typed code is checked with the server first; a null reply or a state
						// other than 0 sends -3 and skips registration.
						MsgBean msg = getDaheManager().getVerificationCode(identifyingCode.getText().toString());
						if (msg == null || msg.getState() != 0) {
							handler.sendMessage(handler.obtainMessage(-3));
						}else{
						// The phone number serves as both of the first two arguments, with "1.0"
						// last.
						msg = getDaheManager().register(
								phone.getText().toString(),
								phone.getText().toString(),
								phonePassword.getText().toString(), "1.0");
						if (msg != null) {
							handler.sendMessage(handler.obtainMessage(2, msg));
						} else {
							handler.sendMessage(handler.obtainMessage(-1));
						}
						}
					};
				}.start();
			}
			break;
		case R.id.title_icon_left_layout:
			onBackPressed();
			break;

		}
	}

	/**
	 * Only the phone number is needed to request a code; it must be non-empty and pass
	 * Tools.isMobileNO.
	 */
	private boolean checkVerCode() {
		String phoneValue = phone.getText().toString();
		boolean isok = false;
		if (phoneValue.equals("")) {
			showToast("请输入手机号！");
		} else if (!Tools.isMobileNO(phoneValue)) {
			showToast("请输入正确的手机号！");
		} else {
			isok = true;
		}
		return isok;
	}

	/**
	 * The checks run in this order: agreement box, phone, code, password, then a length of 6 to 12
	 * inclusive. Here the phone number is checked only for emptiness.
	 */
	private boolean checkPhoneAccount() {
		String idCode = identifyingCode.getText().toString();
		String password = phonePassword.getText().toString();
		String userId = phone.getText().toString();
		boolean isok = false;
		if (!phoneCheckBox.isChecked())
			showToast("请同意大河报新闻客户端用户条款");
		else if (userId.equals(""))
			showToast("userId 不正确！");
		else if (idCode.equals(""))
			showToast("请输入验证码！");
		else if (password.equals("")) {
			showToast("请输入密码");
		} else if (!(password.length() >= 6 && password.length() <= 12)) {
			showToast("请确认密码长度大于6 小于12");
		} else {
			isok = true;
		}
		return isok;
	}

	/**
	 * The match is checked before emptiness, so two blank password fields pass the match and then
	 * fail the empty-password check; a 13-character password fails on length.
	 */
	private boolean checkEmailAccount() {
		String emailValue = email.getText().toString();
		String password = emailPassword.getText().toString();
		String confirmPassword = emailConfirmPassword.getText().toString();
		boolean isok = false;
		if (!emailCheckBox.isChecked()) {
			showToast("请同意大河报新闻客户端用户条款");
		} else if (emailValue.equals("")) {
			showToast("请输入邮箱！");
		} else if (!Tools.isEmail(emailValue)) {
			showToast("请输入正确的邮箱！");
		} else if (!password.equals(confirmPassword)) {
			showToast("密码和确认密码不一致，请重新输入！");
		} else if (password.equals("")) {
			showToast("请输入密码");
		} else if (!(password.length() >= 6 && password.length() <= 12)) {
			showToast("请确认密码长度大于6 小于12");
		} else {
			isok = true;
		}
		return isok;
	}

	/**
	 * Serves the fixed views from the list; each page view is its own key object, which
	 * isViewFromObject compares by identity.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		List<View> viewLists;

		public ViewPagerAdapter(List<View> lists) {
			viewLists = lists;
		}

		@Override
		public int getCount() {
			return viewLists.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View viewlay, int position, Object obj) {
			((ViewPager) viewlay).removeView(viewLists.get(position));
		}

		@Override
		public Object instantiateItem(View viewlay, int position) {
			((ViewPager) viewlay).addView(viewLists.get(position), 0);
			return viewLists.get(position);
		}
	}

}
