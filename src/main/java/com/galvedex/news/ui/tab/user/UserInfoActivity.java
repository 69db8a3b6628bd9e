/*
 * Shows the logged-in user's profile and lets the user edit and submit it. Fields are filled from
 * the application's login bean, and the avatar comes from the card cache or else from the portrait
 * URL. The right title button toggles edit mode; the second press validates input into
 * mTempUserInfo and starts CommitThread, which uploads the cached avatar, sends the update,
 * refreshes the stored user and reports through myHandle on the main thread. A new avatar flows
 * from setAvatar to gallery or camera, through the crop screen, to getImageToView, which shows it
 * and saves it to the cache for the next commit.
 */
package com.galvedex.news.ui.tab.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.PostFile;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.tool.ThreadPool;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.CircleImageView;
import com.galvedex.news.ui.widget.SexCustomDialog;
import com.easaa.myjson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;

/**
 * 个人信息界面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private static final String tag = "UserInfoActivity";
	/**
	 * Request codes 0, 1 and 2 tell onActivityResult which started activity returned, so they must
	 * stay distinct.
	 */
	private static final int CAMERA_REQUEST_CODE = 1;
	/**
	 * The same file name is used when the camera is told where to write and when the result is
	 * read back; both places must agree.
	 */
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";
	private static final int RESULT_REQUEST_CODE = 2;
	private static final int IMAGE_REQUEST_CODE = 0;
	private TitleBarContainer mTitleBar;
	private EditText aliasView, emailView, phoneView, addressView;
	private TextView genderView, accountView, birthdayView;
	private CircleImageView avatarView;
	private ImageView avatarChanageIcon;

	/** *提交数据错误代码* */
	private static final int COMMIT_BEGIN = 11;// 更新阶段
	/**
	 * Message codes sent from CommitThread to myHandle; the negative ones re-enable editing there.
	 */
	private static final int COMMIT_SUCESS = 12;// 更新成功
	private static final int COMMIT_ERR = -2;// 更新失败
	private static final int COMMIT_ERR_NOCOUNT = -11;// 失败
	/**
	 * Built fresh by each checkData call from the form; CommitThread adds the portrait and sends
	 * it.
	 */
	private LoginBean mTempUserInfo;
	private View genderLy, birthdayLy;
	private Button exitAppView;
	/**
	 * Changed only through editAble; decides whether the right title button submits or starts
	 * editing.
	 */
	private boolean isEditMode;

	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DAILOG_DATE = 1;
	private static final int DAILOG_SEX = 2;

	/**
	 * Read once in setUserData; used for the user id and as the fallback record when the refreshed
	 * user info can't be parsed.
	 */
	private LoginBean mLoginBean;

	private SetUserHeadWindow setWindow;

	/**
	 * Avatar cache: loaded at start, written after a crop, read for upload on commit, cleared on
	 * exit.
	 */
	private SDCardFSManager fsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		// Must be set before setUserIcon runs below.
		fsManager = SDCardFSManager.getInstance(mActivity);
		mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout),
				R.string.user_info, true);
		mTitleBar.setLeftMenuResource(R.drawable.back_red, false);
		mTitleBar.setLeftOnClickListener(this);
		mTitleBar.setRightTextResource(R.string.userinfo_edit, false);
		mTitleBar.setRightOnClickListener(this);

		genderLy = findViewById(R.id.gender_ly);
		birthdayLy = findViewById(R.id.birthday_ly);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		avatarChanageIcon = (ImageView) findViewById(R.id.avatar_change_icon);
		avatarChanageIcon.setOnClickListener(this);
		findViewById(R.id.modify_pass_ly).setOnClickListener(this);

		aliasView = (EditText) findViewById(R.id.alias_value);
		genderView = (TextView) findViewById(R.id.gender_value);
		emailView = (EditText) findViewById(R.id.email_value);
		phoneView = (EditText) findViewById(R.id.phone_value);
		accountView = (TextView) findViewById(R.id.account_value);
		addressView = (EditText) findViewById(R.id.address_value);
		birthdayView = (TextView) findViewById(R.id.birthday_value);
		exitAppView = (Button) findViewById(R.id.btn_exit_app);
		exitAppView.setOnClickListener(this);

		setUserData();
		// Runs after setUserData because it reads mLoginBean's portrait when no cached avatar
		// exists.
		setUserIcon();
	}

	private void setUserData() {
		mLoginBean = getmLoginBean();
		if (mLoginBean != null) {
			aliasView.setText(mLoginBean.getLocke());
			genderView.setText(mLoginBean.isUsersex() ? getResources()
					.getString(R.string.male) : getResources().getString(
					R.string.female));
			emailView.setText(mLoginBean.getEmail());
			phoneView.setText(mLoginBean.getUsermobile());
			accountView.setText(mLoginBean.getUserid());
			
			addressView.setText(mLoginBean.getUseraddress());
			birthdayView.setText(mLoginBean.getUserbirthday());
		}
	}

	private void setUserIcon() {
		// A cached local avatar wins over the portrait URL, so a freshly cropped image shows even
		// before it is uploaded.
		Bitmap avatar = fsManager.loadAvatar();
		if (avatar != null) {
			avatarView.setImageBitmap(avatar);
		} else {
			String iconUrl = mLoginBean.getPortrait();
			// A null or blank URL falls back to the default round head drawable.
			if (iconUrl == null || iconUrl.trim().equals("")) {
				avatarView.setImageResource(R.drawable.default_round_head);
			} else {
				ImageUtility.displayImage(mLoginBean.getPortrait(), avatarView,
						Options.getUserIconDisplayOptions());
			}
		}

	}

	/**
	 * 切换是否可编辑
	 */
	private void editAble(boolean isAble) {
		this.isEditMode = isAble;
		if (isAble) {
			mTitleBar.setRightTextResource(R.string.userinfo_submit, false);
			avatarChanageIcon.setVisibility(View.VISIBLE);
			aliasView.setFocusableInTouchMode(true);
			aliasView.setEnabled(true);
			genderView.setFocusableInTouchMode(true);
			genderView.setEnabled(true);
			emailView.setFocusableInTouchMode(true);
			emailView.setEnabled(true);
			phoneView.setFocusableInTouchMode(true);
			phoneView.setEnabled(true);
			addressView.setFocusableInTouchMode(true);
			addressView.setEnabled(true);
			birthdayView.setFocusableInTouchMode(true);
			birthdayView.setEnabled(true);
			// The gender and birthday rows get click listeners only in edit mode, and lose them
			// when editing ends, so their dialogs can open only while editing.
			genderLy.setOnClickListener(this);
			birthdayLy.setOnClickListener(this);
			aliasView.requestFocus();
		} else {
			mTitleBar.setRightTextResource(R.string.userinfo_edit, false);
			avatarChanageIcon.setVisibility(View.GONE);
			aliasView.setFocusableInTouchMode(false);
			aliasView.setEnabled(false);
			genderView.setFocusableInTouchMode(false);
			genderView.setEnabled(false);
			emailView.setFocusableInTouchMode(false);
			emailView.setEnabled(false);
			phoneView.setFocusableInTouchMode(false);
			phoneView.setEnabled(false);
			addressView.setFocusableInTouchMode(false);
			addressView.setEnabled(false);
			birthdayView.setFocusableInTouchMode(false);
			birthdayView.setEnabled(false);
			genderLy.setOnClickListener(null);
			birthdayLy.setOnClickListener(null);
		}
	}

	/**
	 * Created on first use and reused; onPause dismisses it if it exists.
	 */
	private SetUserHeadWindow getSetUserHeadWindow() {
		if (setWindow == null) {
			setWindow = new SetUserHeadWindow(this);
		}
		return setWindow;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}

	@Override
	protected void onPause() {
		try {

			super.onPause();
			if (setWindow != null) {
				setWindow.dismiss();
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.title_icon_left_layout:
			onBackPressed();
			break;
		case R.id.title_icon_right_layout:
			// 编辑状态下提交，否则进入编辑
			if (isEditMode) {
				editAble(false);
				if (checkData()) {
					new CommitThread().start();
				}
			} else {
				editAble(true);
			}
			break;
		case R.id.avatar_change_icon:
			getSetUserHeadWindow().show();
			break;
		// 性别
		case R.id.gender_ly:
			showDialog(DAILOG_SEX);
			break;
		// 修改密码
		case R.id.modify_pass_ly:
			ActivityUtils.gotoOtherPage(this, ChangePwdActivity.class, "userId", mLoginBean.getUserid());
			break;
		// 生日
		case R.id.birthday_ly:
			showDialog(DAILOG_DATE);
			break;
		// Logging out clears the application's login bean and the cached avatar, then closes the
		// screen.
		case R.id.btn_exit_app :
			DaHeApplication.getInstance().setmLoginBean(null);
			fsManager.clearAvatar();
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order: network, then phone, then email; an empty phone or email passes, and a
	 * filled one must pass its Tools check. The form values are copied into mTempUserInfo only
	 * after every check passes; otherwise a toast is shown and false is returned.
	 */
	private boolean checkData() {
		mTempUserInfo = new LoginBean();
		String nickname = aliasView.getText().toString().trim();
		String sex = genderView.getText().toString().trim();
		String email = emailView.getText().toString().trim();
		String phone = phoneView.getText().toString().trim();
		String addr = addressView.getText().toString().trim();
		String birthday = birthdayView.getText().toString().trim();

		if (!NetService.isConnected(this)) {
			Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		if (!phone.equals("") && !Tools.isPhone(phone)) {
			Toast.makeText(getApplicationContext(), "手机号码填写错误！",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!email.equals("") && !Tools.isEmail(email)) {
			Toast.makeText(getApplicationContext(), "邮箱填写错误！",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		mTempUserInfo.setUserid(mLoginBean.getUserid());
		mTempUserInfo.setLocke(nickname);
		mTempUserInfo.setEmail(email);
		mTempUserInfo.setUsermobile(phone);
		mTempUserInfo.setUseraddress(addr);
		mTempUserInfo.setUserbirthday(birthday);

		// The sex flag is true only when the gender text is exactly this literal; any other text,
		// including an empty one, gives false.
		if (sex.equals("男")) {
			mTempUserInfo.setUsersex(true);
		} else {
			mTempUserInfo.setUsersex(false);
		}

		return true;
	}

	/**
	 * 将json中data数组的第一个对象转换为指定类型
	 */
	public static <T> Object getObjectByJson(String pData, Class<T> pClass) {
		// Parses pData as a JSON object, takes element 0 of its "data" array and maps it to pClass
		// with Gson. For '{"data":[{…},{…}]}' only the first object is converted. A parse error, a
		// missing key or an empty array is printed and null is returned.
		Object o = null;
		try {
			Object t = new Object();
			String datejson = new JSONObject(pData).getJSONArray("data")
					.getJSONObject(0).toString();
			Gson gson = new Gson();
			o = gson.fromJson(datejson, pClass);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * 日期选择监听
	 */
	DatePickerDialog.OnDateSetListener dateChoice = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
			// The picker's month is zero-based, so a day picked in March arrives as month 2 and is
			// written as "3". Parts are not zero-padded, so the fifth of March 1990 becomes
			// "1990-3-5".
			if (checkDate(year, month, dayOfMonth))
				birthdayView.setText(new StringBuilder().append(year)
						.append("-").append(month + 1).append("-")
						.append(dayOfMonth));
		}
	};

	/** * 检查日期措施**** */
	private boolean checkDate(int year, int month, int dayOfMonth) {
		// Rejects today's date and any later date with a toast. The chosen calendar keeps the
		// current time of day, because set only changes the date fields. So a future day compares
		// as after now, while today is caught by the first branch.
		boolean flag = true;
		Calendar calendar = Calendar.getInstance();
		Calendar Calendar_choice = new GregorianCalendar();
		Calendar_choice.set(year, month, dayOfMonth);
		if (year == calendar.get(Calendar.YEAR)
				&& month == calendar.get(Calendar.MONTH)
				&& dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
			Toast.makeText(getApplicationContext(), "今天是你的生日,生日快乐,明年今日还不错",
					Toast.LENGTH_SHORT).show();

			flag = false;
		} else if (Calendar_choice.after(calendar)) {
			Toast.makeText(getApplicationContext(), "无法预测未来！",
					Toast.LENGTH_SHORT).show();

			flag = false;
		}
		return flag;
	}

	/**
	 * 加载弹出框
	 */
	protected Dialog onCreateDialog(int id) {
		// Android's managed dialogs call this only the first time an id is shown and reuse the
		// result afterwards. The date picker therefore starts at the date of its first creation.
		Dialog dialog = null;
		Calendar calendar = Calendar.getInstance();
		switch (id) {
		// 日期选择器
		case DAILOG_DATE:
			dialog = new DatePickerDialog(this, dateChoice,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.onBackPressed();
			break;
		case DAILOG_SEX:

			// Preselects from the saved bean's flag, not from the current text; the listener
			// writes the chosen label into genderView, which checkData reads.
			dialog = new SexCustomDialog.Builder(this)
					.setMale(mLoginBean.usersex)
					.setUpdateListener(
							new SexCustomDialog.onSexSelectListener() {

								@Override
								public void updateView(String text) {
									genderView.setText(text);
								}
							}).create();
			dialog.show();

			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Order matches setAvatar's positions: 0 opens the gallery and 1 opens the camera.
	 */
	private String[] items = new String[] { "选择本地图片", "拍照" };

	/**
	 * 根据选择从相册或相机获取头像
	 */
	public void setAvatar(int position) {
		// Any other position does nothing.
		switch (position) {
		case 0:
			Intent intentFromGallery = new Intent();
			// 设置文件类型
			intentFromGallery.setType("image/*");
			intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
			break;
		case 1:
			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// 判断存储卡是否可用，存储照片文件
			if (ToolUtils.hasSdcard()) {
				File path = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(path, IMAGE_FILE_NAME)));
			}
			startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Cancelled results are skipped, but super is still called for every result.
			if (resultCode != RESULT_CANCELED) {

				switch (requestCode) {
				// 如果是直接从相册获取
				case IMAGE_REQUEST_CODE:
					// The gallery result's Uri goes straight to the crop screen.
					startPhotoZoom(data.getData());
					break;
				// 如果是调用相机拍照时
				case CAMERA_REQUEST_CODE:
					if (ToolUtils.hasSdcard()) {
						File path = Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
						File tempFile = new File(path, IMAGE_FILE_NAME);
						startPhotoZoom(Uri.fromFile(tempFile));
					} else {
						Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG)
								.show();
					}
					break;
				// The crop result carries the bitmap in its extras because return-data is set.
				case RESULT_REQUEST_CODE:
					if (data != null) {
						getImageToView(data);
					}
					break;

				default:
					break;
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {

		// Asks for a square crop (aspect 1:1) with a 340 by 340 output. The bitmap comes back in
		// the result extras under "data", routed by RESULT_REQUEST_CODE to getImageToView.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 340);
		intent.putExtra("outputY", 340);

		intent.putExtra("return-data", true);
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param data
	 */
	private void getImageToView(final Intent data) {
		// Shows the bitmap at once and saves it on a pool thread so the main thread does not wait
		// on storage. A save failure is only logged, so the next commit uploads whatever the cache
		// still holds.
		Bundle extras = data.getExtras();
		if (extras != null) {
			final Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(getResources(), photo);
			avatarView.setImageDrawable(drawable);
			Runnable work = new Runnable() {

				@Override
				public void run() {
					try {
						fsManager.saveAvatar(photo);
					} catch (Exception e) {
						Log.i(tag, e.getMessage(),
								e);
					}

				}
			};
			ThreadPool.excuteShortTask(work);

		}
	}

	/**
	 * Created during construction on the main thread, so its messages run there and may touch
	 * views. Failure codes re-enable editing so the user can correct and resubmit. Success leaves
	 * the form read-only.
	 */
	private Handler myHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case COMMIT_ERR:
				Toast.makeText(getApplicationContext(), "提交异常",
						Toast.LENGTH_SHORT).show();
				editAble(true);
				break;
			case COMMIT_ERR_NOCOUNT:
				Toast.makeText(getApplicationContext(), "修改失败",
						Toast.LENGTH_SHORT).show();
				editAble(true);
				break;
			case -1:
				Toast.makeText(getApplicationContext(), "头像获取失败",
						Toast.LENGTH_SHORT).show();
				break;
			case COMMIT_BEGIN:
				editAble(false);
				break;
			case COMMIT_SUCESS:
				mTempUserInfo.setUserid(mLoginBean.getUserid());
				Toast.makeText(getApplicationContext(), "修改成功",
						Toast.LENGTH_SHORT).show();
				editAble(false);
				break;

			}
		}
	};

	/**
	 * Runs the whole submit off the main thread and reports each outcome to myHandle. Network
	 * calls and parsing happen here, never on the main thread.
	 */
	private class CommitThread extends Thread {

		@Override
		public void run() {
			try {

				// Locks the form while the upload and update are in progress.
				myHandle.sendEmptyMessage(COMMIT_BEGIN);
				// 获取待上传头像图片
				String img_path = fsManager.getAvatarPath();
				String path = null;
				// Uploads only when a cached avatar file exists. A null or empty returned path
				// keeps the current portrait from the login bean.
				if (img_path != null) {
					path = PostFile.postImg(img_path, "avatar.jpg",
							UrlAddr.getPostImage(null),
							4);
				}
				if (!StringUtils.isEmpty(path)) {
					// The upload returns a relative path, so the API host is prepended before it
					// is stored in both portrait fields.
					String fullPath = "http://api.news.example" + path;
					Log.i(tag, "Avatar fullPath " + fullPath);
					mTempUserInfo.setPortrait(fullPath);
					mTempUserInfo.headimage = fullPath;
				} else {
					mTempUserInfo.setPortrait(getmLoginBean().getPortrait());
					mTempUserInfo.headimage = getmLoginBean().getPortrait();
				}
				String result = HttpTookit.doGet(UrlAddr
						.UpdateMember(mTempUserInfo));
				// No response gives COMMIT_ERR; a response whose first data object is missing or
				// has a state other than 1 gives COMMIT_ERR_NOCOUNT.
				if (result != null) {
					MsgBean msg = (MsgBean) UserInfoActivity.getObjectByJson(
							result, MsgBean.class);
					if (msg != null && msg.getState() == 1) {
						// After a successful update, fresh user info is fetched and stored. If it
						// can't be parsed, the edited values are copied onto mLoginBean and that
						// is stored instead.
						String json = HttpTookit.doGet(
								UrlAddr.getUserInfo(mLoginBean.getUserid()),
								true);
						LoginBean Tem_Login = Parse.ParseFriendDetail(json);
						if (Tem_Login != null) {
							DaHeApplication.getInstance().setmLoginBean(Tem_Login);
						} else {
							mLoginBean.Locke = mTempUserInfo.Locke;
							mLoginBean.setPortrait(mTempUserInfo.getPortrait());
							mLoginBean.headimage = mTempUserInfo.getPortrait();
							mLoginBean.setEmail(mTempUserInfo.getEmail());
							mLoginBean.setUsermobile(mTempUserInfo
									.getUsermobile());
							mLoginBean.setUseraddress(mTempUserInfo
									.getUseraddress());
							mLoginBean.setUserbirthday(mTempUserInfo
									.getUserbirthday());
							mLoginBean.setUsersex(mTempUserInfo.usersex);
							DaHeApplication.getInstance().setmLoginBean(mLoginBean);
						}
						myHandle.sendEmptyMessage(COMMIT_SUCESS);
					} else {
						myHandle.sendEmptyMessage(COMMIT_ERR_NOCOUNT);
					}
				} else {
					myHandle.sendEmptyMessage(COMMIT_ERR);
				}
			} catch (Exception e) {
				Log.e("Robin", "提交信息出错了。");
				myHandle.sendEmptyMessage(COMMIT_ERR_NOCOUNT);
			}
		}

	}

}
