/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and
 * introduction. It also offers shortcuts to the password, phone, social-binding and biometric
 * pages, and a show-area switch. Values are read from the static
 * com.app.dahelifang.util.AppConfig.userInfo, falling back to the stored UserInfo. Edits stay in
 * the views and in birthdayMillis, selectSex, headBitmap and isHeadChange until save is tapped.
 * Save either posts straight through updateUserInfo or first uploads a new avatar, whose success
 * or fault callback continues or ends the chain. A successful update finishes with RESULT_CODE,
 * and finish re-broadcasts the login status.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.priromex.R;

import com.app.dahelifang.bean.UserHomeBean;
import com.app.dahelifang.bean.request.AnswerRequestBean;
import com.app.dahelifang.bean.request.UpdateUserInfoBeanOt;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenralia.app.appfactory.utils.DateFormatUtils;
import com.fenralia.app.appfactory.utils.UploadHeadDataInvoker;
import com.fenralia.app.appfactory.view.CustomDatePicker;
import com.fenralia.app.appfactory.view.DatePickerDialog;
import com.fenralia.app.appfactory.view.SelectDialog;
import com.fenralia.app.appfactory.view.Switchview;
import com.fenralia.app.assembly.util.AppfactoryPermissionUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.CircularImageViewX;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.activity.BaseBackActivity4NoDetail;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.OtherFunctionBean;
import com.fenralia.app.sdk.model.sdk_activity.SDKUserTransfer;
import com.fenralia.app.style.dahe.requsetbody.CollectionBody;
import com.fenralia.app.style.ssp.bean.OnClosePersonalPage;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.view.SimpleDialog;
import com.fenralia.app.view.WebBrowserCookie;
import com.fenralia.location.AppLocationUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

/**
 * Serves as the click listener for the older profile rows and as the callback for the avatar
 * upload; uploadHeadDataInvoker reports to success or fault, which either pass the new URL on to
 * updateUserInfo or end the save.
 */
public class UserProfileActivity extends BaseBackActivity4NoDetail implements View.OnClickListener, DataInvokeCallBack<BaseMessageReciver>
{


    /**
     * These three return fixed values to hooks declared by BaseBackActivity4NoDetail; what each
     * value does is decided there.
     */
    @Override
    protected boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected boolean whenOfflineFinishPage() {
        return true;
    }

    /**
     * 去选择用户头像
     */
    public static final int CHOOSE_NATIVE_IMAGE = 0x01;

    // 头像 裁剪 成功
    public static final int CHOOSE_NATIVE_IMAGE_OK = 0x04;

    /**
     * 裁剪后的用户头像的code
     */
    public static final int PHOTO_REQUEST_CUT = CHOOSE_NATIVE_IMAGE + 1;
    /**
     * Request codes follow from each other: CHOOSE_NATIVE_IMAGE is 1, PHOTO_REQUEST_CUT is 2,
     * ModifyMobile is 3 and CHOOSE_NATIVE_IMAGE_OK is 4. onActivityResult tells the picker,
     * phone-change and crop results apart only by these values, so they must stay distinct.
     */
    public static final int ModifyMobile = PHOTO_REQUEST_CUT + 1;

    /**
     * REQUEST_CODE is used by startActivityForResult to open this page; RESULT_CODE is set just
     * before finishing after a successful profile update.
     */
    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 1001;

    protected TextView userName;
    protected CircularImageViewX userIcon;
    protected TextView phoneNum;

    protected View modifyPswLayout;
    protected View userNameLayout;
    protected View showAreaLayout;
    protected View userIconLayout;
    protected View phoneNumLayout;
    protected Switchview showAreaSwitch;
    /**
     * Holds the persisted show-area flag that setAreaSwitch reads and the switch handlers write.
     */
    AppConfig appConfig;

    /**
     * Uploads headBitmap and reports to this activity's success or fault; finish releases it and
     * sets it to null.
     */
    UploadHeadDataInvoker uploadHeadDataInvoker;

    /**
     * Shown while a save is running; every failure path of the save chain dismisses it and turns
     * save back on together.
     */
    SimpleDialog progressDialog;

    /**
     * Replaced by each call to iniDialog and dismissed by that popup's own button.
     */
    protected PopupWindow popWindow;
    private RelativeLayout rlBirthday;
    private RelativeLayout rlGender;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_user_profile_dhlf;
    }

    /**
     * Chosen birthday in milliseconds. It starts as the moment the page opens and stays so if the
     * stored birthday can't be parsed in onCreate.
     */
    private long birthdayMillis = System.currentTimeMillis();
    /**
     * A one-element array so the gender dialog's anonymous listener can change it; the dialog
     * writes 0, 1 or 2.
     */
    private int[] selectSex;
    /**
     * Only set by initDatePicker; onDestroy releases it when it is present.
     */
    private CustomDatePicker mDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // Reads from the static user object, or the stored user info when that is null; any
            // parse failure is swallowed, and birthdayMillis keeps the current time.
            birthdayMillis= DateFormatUtils.str2Long((com.app.dahelifang.util.AppConfig.userInfo != null ? com.app.dahelifang.util.AppConfig.userInfo : UserInfo.getUserInfo(this)).birthday, false);
        } catch (Exception e)
        {

        }
        // Gender comes from the same source, so the gender dialog opens on the saved value.
        selectSex = new int[]{(com.app.dahelifang.util.AppConfig.userInfo != null ? com.app.dahelifang.util.AppConfig.userInfo : UserInfo.getUserInfo(this)).sex};
        // Registered before the views are built so onFinishSelf can close the page; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        appConfig = new AppConfig(this);

        initView();
    }


    public static void startActivity(Context context)
    {
        context.startActivity(new Intent(context, UserProfileActivity.class));
    }

    /**
     * A caller that opens the page this way receives RESULT_CODE after a successful save.
     */
    public static void startActivityForResult(Activity context)
    {
        context.startActivityForResult(new Intent(context, UserProfileActivity.class),REQUEST_CODE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refreshes the older name, phone and icon views each time the page comes back, for
        // example from the nickname or phone pages opened in onClick.
        if (UserInfo.isLogin(this))
        {
            UserInfo userInfo = UserInfo.getUserInfo(this);
            userName.setText(userInfo.getNickname());
            phoneNum.setText(userInfo.getMobile());

            setUserImage();
        }

    }

    protected void setUserImage()
    {
        UserInfo userInfo = UserInfo.getUserInfo(UserProfileActivity.this);
        // Turns off the suffix check and resets to the default picture before loading the stored
        // avatar URL.
        userIcon.checkFilesuffix = false;
        userIcon.setDefaultRes();
        userIcon.load(userInfo.getAvatar());
    }

    protected void initView()
    {
        setTitle(R.string.profile_data);

        modifyPswLayout = Utility.findViewById(mRootView, R.id.modifyPswLayout);

        OtherFunctionBean otherFunctionBean = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction();

        // The password row is shown only when the server login config reports password as 1;
        // dhlfInitView hides the row again afterwards.
        if (otherFunctionBean.getLogin().getPassword() == 1)
        {
            modifyPswLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            modifyPswLayout.setVisibility(View.GONE);
        }
        phoneNumLayout = Utility.findViewById(mRootView, R.id.phoneNumLayout);
        userNameLayout = Utility.findViewById(mRootView, R.id.userNameLayout);
        userIconLayout = Utility.findViewById(mRootView, R.id.userIconLayout);
        showAreaLayout = Utility.findViewById(mRootView, R.id.showAreaLayout);
        userNameLayout.setOnClickListener(this);
        modifyPswLayout.setOnClickListener(this);
        userIconLayout.setOnClickListener(this);
        phoneNumLayout.setOnClickListener(this);

        // Two show-area controls exist: the custom Switchview and a platform Switch. setAreaSwitch
        // keeps them in step.
        showAreaSwitch = Utility.findViewById(mRootView, R.id.showArea_switch);

        viewSwitch = Utility.findViewById(mRootView, R.id.switch_Switch);
        findViewById(R.id.biometrics).setOnClickListener(this);

        phoneNum = Utility.findViewById(mRootView, R.id.phoneNum);
        userName = Utility.findViewById(mRootView, R.id.userName);
        userIcon = Utility.findViewById(mRootView, R.id.userIcon);
        userIcon.defaultBackGroundColor = Color.TRANSPARENT;
        userIcon.defaultRes = R.drawable.new_user_logo_login1;
        userIcon.setDefaultRes();

        // Must come after the lookups above, because setShowArea and setAreaSwitch use
        // showAreaLayout, showAreaSwitch and viewSwitch.
        setShowArea();

        imageBack = Utility.findViewById(mRootView, R.id.image_back);
        imageBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        imageShare = Utility.findViewById(mRootView, R.id.image_share);
        imageShare.setVisibility(View.GONE);

        rvSocialAccountBinding = Utility.findViewById(mRootView, R.id.rv_social_account_binding);
        rvSocialAccountBinding.setOnClickListener(this);

        linearSocialAccountBinding = Utility.findViewById(mRootView, R.id.linear_social_account_binding);
        // The social binding block is shown when QQ, WeChat or Weibo is set to 1 in config. A null
        // login section throws; the catch hides the block.
        try
        {
            OtherFunctionBean otherFunction = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getOtherFunction();
            if (otherFunction != null &&
                    (otherFunction.getLogin().getQq() == 1 ||
                            otherFunction.getLogin().getWechat() == 1 ||
                            otherFunction.getLogin().getWeibo() == 1)) {
                linearSocialAccountBinding.setVisibility(View.VISIBLE);
            } else {
                linearSocialAccountBinding.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            linearSocialAccountBinding.setVisibility(View.GONE);
        }
        tvUserIntroduceNumber = Utility.findViewById(mRootView, R.id.tv_user_introduction_number);
        // 输入框输入文字监听器
        edUserIntroduce = Utility.findViewById(mRootView, R.id.ed_user_introduction);
        edUserIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows how many characters remain of maxIntroduceNumber: with 12 characters typed it
            // reads 30 - 12 = 18.
            @Override
            public void afterTextChanged(Editable s) {
                int count = edUserIntroduce.getText().toString().length();
                tvUserIntroduceNumber.setText(String.format("还可输入%s字", maxIntroduceNumber - count));
            }
        });

        // Runs last, so its visibility settings for the password and social-binding rows replace
        // the ones made above.
        dhlfInitView();



    }

    private Switch viewSwitch;

    private TextView tvUserIntroduceNumber;
    private EditText edUserIntroduce;
    private LinearLayout save;
    private LinearLayout linearSocialAccountBinding;
    private RelativeLayout rvSocialAccountBinding;

    private TextView dhlfTextCount, dhlfBirthday, dhlfGender;
    private EditText dhlfName, dhlfIntroduce;
    private ImageView dhlfAvatar;

    /**
     * True when the logged-in user's spider_user_type is "2". Such users get no gender or birthday
     * rows, and their update carries an access token instead of sex and birthday.
     */
    private boolean isMd = false;

    /**
     * Set together with isHeadChange when a new avatar is decoded; save uploads it only while
     * isHeadChange is true.
     */
    private Bitmap headBitmap;

    private boolean isHeadChange;
    private ImageView imageBack;
    private ImageView imageShare;

    /**
     * Limit shown in both introduction counters; the shown code uses it only for those labels.
     */
    private int maxIntroduceNumber = 30;

    /**
     * Wires the editable form: fills it from the static user object, hides rows for isMd users,
     * and attaches the gender, birthday, avatar, counter and save handlers.
     */
    private void dhlfInitView() {
        UserInfo userInfo = UserInfo.getUserInfo(UserProfileActivity.this);

        uploadHeadDataInvoker = new UploadHeadDataInvoker(this);
        progressDialog = new SimpleDialog(this);
        // Cancelable, so the dialog can be closed while a request runs; save stays disabled until
        // a callback turns it back on.
        progressDialog.setCancelable(true);

        FrameLayout toolBarBack = Utility.findViewById(mRootView, R.id.public_tool_bar_back);

        dhlfAvatar = Utility.findViewById(mRootView, R.id.dhlf_avatar);
        dhlfName = Utility.findViewById(mRootView, R.id.dhlf_username);
        dhlfGender = Utility.findViewById(mRootView, R.id.dhlf_gender);
        dhlfBirthday = Utility.findViewById(mRootView, R.id.dhlf_birthday);
        dhlfTextCount = Utility.findViewById(mRootView, R.id.dhlf_textCount);
        dhlfIntroduce = Utility.findViewById(mRootView, R.id.dhlf_introduce);

        rlBirthday = Utility.findViewById(mRootView, R.id.rl_birthday);
        rlGender = Utility.findViewById(mRootView, R.id.rl_gender);
        save = Utility.findViewById(mRootView, R.id.public_tool_bar_other);

        // Checked on the stored user object; isMd stays false for a logged-out user.
        if (userInfo.isLogin()) {
            isMd = "2".equals(userInfo.getSpider_user_type());
            if (isMd) {
                rlGender.setVisibility(View.GONE);
                rlBirthday.setVisibility(View.GONE);
            }
        }
        // Caps the nickname at 8 characters. The toast fires when an edit starts after the eighth
        // character. An insert elsewhere into a full name is cut by LengthFilter without a toast.
        InputFilter filter = new InputFilter.LengthFilter(8) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dstart > 7) Util.showToast(UserProfileActivity.this, "用户名称不能超过8个字");
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
        dhlfName.setFilters(new InputFilter[]{filter});

        // If the static user object is null, the exception reloads it from storage and loads the
        // avatar again. The reads of AppConfig.userInfo later in this method rely on it being
        // filled at this point.
        try{
            Util.loadImage(com.app.dahelifang.util.AppConfig.userInfo.avatar, this, dhlfAvatar, getResources().getDrawable(R.drawable.default_user_head_dhlf));
        }catch (Exception e){
            com.app.dahelifang.util.AppConfig.userInfo = UserInfo.getUserInfo(this);
            Util.loadImage(com.app.dahelifang.util.AppConfig.userInfo.avatar, this, dhlfAvatar, getResources().getDrawable(R.drawable.default_user_head_dhlf));
            e.printStackTrace();
        }

        if (UserInfo.isLogin(this)) {
            dhlfName.setText(com.app.dahelifang.util.AppConfig.userInfo.nickname);
            String gender;
            // Stored sex 1 shows 男 and 2 shows 女. Any other value, 0 included, shows 未知.
            switch (com.app.dahelifang.util.AppConfig.userInfo.sex) {
                case 2:
                    gender = "女";
                    break;
                case 1:
                    gender = "男";
                    break;
                default:
                    gender = "未知";
            }
            dhlfGender.setText(gender);
            // An empty birthday shows a grey prompt; a set one shows in the same dark color used
            // after picking a date.
            if (TextUtils.isEmpty(com.app.dahelifang.util.AppConfig.userInfo.birthday)) {
                dhlfBirthday.setText("请填写生日");
                dhlfBirthday.setTextColor(Color.parseColor("#999999"));
            } else {
                dhlfBirthday.setText(com.app.dahelifang.util.AppConfig.userInfo.birthday);
                dhlfBirthday.setTextColor(Color.parseColor("#222222"));
            }
            // The introduction field is filled from realName, and a successful save writes the
            // field back into realName.
            dhlfIntroduce.setText(com.app.dahelifang.util.AppConfig.userInfo.realName);

            // The counter is set here only for non-empty text; after that the TextWatcher keeps it
            // as length/30.
            if (!TextUtils.isEmpty(dhlfIntroduce.getText())) {
                dhlfTextCount.setText(dhlfIntroduce.getText().length() + "/" + maxIntroduceNumber);
            }
        }

        // Hides both rows whatever the config checks in initView decided.
        modifyPswLayout.setVisibility(View.GONE);
        linearSocialAccountBinding.setVisibility(View.GONE);

        toolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on selectSex[0]. Choice 0 shows 保密, and updateUserInfo sends
                // sex only for the 男 or 女 labels, so 0 sends no sex. Any value outside 0 to 2
                // leaves the label empty and selectSex unchanged.
                SelectDialog selectDialog = new SelectDialog(UserProfileActivity.this, new SelectDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int sex) {

                        String gender = "";
                        switch (sex) {
                            case 0:
                                selectSex[0] = 0;
                                gender = "保密";
                                break;

                            case 1:
                                selectSex[0] = 1;
                                gender = "男";
                                break;
                            case 2:
                                selectSex[0] = 2;
                                gender = "女";
                                break;
                        }
                        dhlfGender.setText(gender);
                    }
                }, selectSex[0]);
                selectDialog.show();


            }
        });

        // The picker's first position comes from the stored birthday, or today if there is none,
        // split on "-" into year, month and day. These parts are captured once, so reopening the
        // dialog starts from them and not from the last pick.
        String todayStr = DateFormatUtils.long2Str(System.currentTimeMillis(), false);

        String birthday = com.app.dahelifang.util.AppConfig.userInfo.birthday;
        String[] split;
        if (TextUtils.isEmpty(birthday)) {
            split = todayStr.split("-");
        }else{
            split = birthday.split("-");
        }

        String inputYear = split[0];
        String inputMonth = split[1];
        String inputDay = split[2];
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(UserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, so month is raised by 1 and padded:
                        // month 2 and day 7 become "03" and "07". The string goes to millis and
                        // back, so the label shows the long2Str form.
                        month++;
                        String targetStr = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                        birthdayMillis = DateFormatUtils.str2Long(targetStr, false);
                        String birthday = DateFormatUtils.long2Str(birthdayMillis, false);
                        dhlfBirthday.setText(birthday);
                        dhlfBirthday.setTextColor(Color.parseColor("#222222"));
                    }
                }, Integer.parseInt(inputYear), Integer.parseInt(inputMonth) - 1, Integer.parseInt(inputDay));
                datePickerDialog.setTitle("选择生日");
                datePickerDialog.show();

            }
        });
        dhlfAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same gallery-and-crop flow as the older icon row.
                chooseNativeImage();
            }
        });
        dhlfIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads current length over the limit, for example 12/30.
                dhlfTextCount.setText(s.length() + "/" + maxIntroduceNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A blank or whitespace-only nickname stops here before any request; the trimmed
                // name is what gets sent.
                if (TextUtils.isEmpty(dhlfName.getText().toString().trim())) {
                    ToastUtil.show(UserProfileActivity.this, "用户名不能为空");
                    return;
                }

                progressDialog.updateText(R.string.upload_infotips);
                progressDialog.show();

                // Stays disabled until a callback answers, so a second tap cannot start a parallel
                // save; every failure path turns it back on.
                save.setClickable(false);

                if (isHeadChange) {
                    // This early return hides the progress dialog and re-enables save. It is
                    // reached only if the avatar flag is set without a bitmap.
                    if (headBitmap == null) {
                        ToastUtil.show(UserProfileActivity.this, R.string.upload_info_failed);
                        save.setClickable(true);
                        progressDialog.dismiss();
                        return;
                    }

                    // The upload result comes to success or fault. On success, the returned avatar
                    // URL goes on to updateUserInfo.
                    uploadHeadDataInvoker.uploadUserHead(headBitmap, UserInfo.getUserInfo(UserProfileActivity.this).getUserid(),
                            UserInfo.getUserInfo(UserProfileActivity.this).getToken(),
                            AppFactoryGlobalConfig.getAppServerConfigInfo(UserProfileActivity.this).getVersion(),
                            UserProfileActivity.this);
                } else {
                    // With no new avatar, the profile goes straight to updateUserInfo with no URL.
                    updateUserInfo(null);
                }
            }
        });

    }

    /**
     * Posts the profile as an attribute list to POST_UPDATE_MEDIA, with tenantId and access_token
     * headers. Audit types are 1 for description, 3 for userImage (only when url is given) and 4
     * for userNickName. On state "200" it copies the values into the static user object, persists
     * it and finishes with RESULT_CODE.
     */
    private void saveMediaUser(String url){
        List<Attribute> attributeList = new ArrayList<Attribute>();
        Attribute attribute = new Attribute();
        attribute.setAttributeName("description");
        attribute.setAttributeValue(dhlfIntroduce.getText().toString().trim());
        attribute.setAuditType(1);
        attributeList.add(attribute);

        if (url != null) {
            Attribute attribute2 = new Attribute();
            attribute2.setAttributeName("userImage");
            attribute2.setAttributeValue(url);
            attribute2.setAuditType(3);
            attributeList.add(attribute2);

        }

        Attribute attribute3 = new Attribute();
        attribute3.setAttributeName("userNickName");
        attribute3.setAttributeValue(dhlfName.getText().toString().trim());
        attribute3.setAuditType(4);
        attributeList.add(attribute3);

        Map<String, String> head = new HashMap<>();
        head.put("tenantId", com.app.dahelifang.util.AppConfig.GROUP_ID);
        head.put("access_token", UserInfo.getUserInfo(UserProfileActivity.this).getAccess_token());

        SendHttpRequest.url(com.app.dahelifang.util.AppConfig.POST_UPDATE_MEDIA).heads(Headers.of(head)).requestBody(Util.createRequestBody(attributeList)).sendPost(new CodeSnippet() {

            @Override
            public void code(Object result) {
                if (result != null){
                    ResponseBean responseBean = (ResponseBean) result;
                    if ("200".equals(responseBean.getState())){
                        ToastUtil.show(UserProfileActivity.this, R.string.upload_info_success);
                        save.setClickable(true);
                        progressDialog.dismiss();

                        // The cached avatar is replaced only when a new URL was uploaded.
                        if (url != null) {
                            com.app.dahelifang.util.AppConfig.userInfo.avatar = url;
                        }
                        com.app.dahelifang.util.AppConfig.userInfo.realName = dhlfIntroduce.getText().toString().trim();
                        com.app.dahelifang.util.AppConfig.userInfo.nickname = dhlfName.getText().toString().trim();

                        UserInfo.saveUserInfo(Util.getGson().toJson(com.app.dahelifang.util.AppConfig.userInfo), UserProfileActivity.this);

                        setResult(RESULT_CODE);
                        finish();
                    }else{
                        if (!TextUtils.isEmpty(responseBean.getMessage())) {
                            save.setClickable(true);
                            progressDialog.dismiss();
                            ToastUtil.show(UserProfileActivity.this, responseBean.getMessage());
                            return;
                        }
                        ToastUtil.show(UserProfileActivity.this, R.string.upload_info_failed);
                        save.setClickable(true);
                        progressDialog.dismiss();
                    }
                }else{
                    ToastUtil.show(UserProfileActivity.this, R.string.upload_info_failed);
                    save.setClickable(true);
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches a user's home data by numeric id and fills the form from it; an id that isn't an int
     * makes Integer.parseInt throw before any request. Gender shows 女 only for 2 and 男 for
     * anything else. The birthday comes from the static user object, not the response. Non-200 or
     * empty data changes nothing.
     */
    private void loadUserInfo(String id) {

        AnswerRequestBean requestBean = new AnswerRequestBean();
        requestBean.setActionUserId(Integer.parseInt(id));

        SendHttpRequest.sendPost(com.app.dahelifang.util.AppConfig.POST_USER_INFO, new CodeSnippet() {
            @Override
            public void code(Object result) {
                if (result != null) {
                    ResponseBean responseBean = (ResponseBean) result;
                    if ("200".equals(responseBean.getState())) {

                        if (!TextUtils.isEmpty(responseBean.getData())) {
                            UserHomeBean userHomeBean = Util.getGson().fromJson(responseBean.getData(), UserHomeBean.class);

                            if (userHomeBean != null) {
                                Util.loadImage(userHomeBean.getUserPic(), UserProfileActivity.this, dhlfAvatar, getResources().getDrawable(R.drawable.default_user_head_big_dhlf));

                                dhlfName.setText(userHomeBean.getUserName());

                                dhlfGender.setText(userHomeBean.getSex() == 2 ? "女" : "男");
                                dhlfBirthday.setText(com.app.dahelifang.util.AppConfig.userInfo.birthday);
                                dhlfIntroduce.setText(userHomeBean.getUserIntroduction());
                            }
                        }
                    }
                }
            }
        }, Util.createRequestBody(requestBean));
    }

    /**
     * Builds and posts the profile update. imageUrl is read only when isHeadChange is true, and
     * the no-avatar path passes null.
     */
    private void updateUserInfo(String imageUrl) {
        UpdateUserInfoBeanOt updateUserInfoBean = new UpdateUserInfoBeanOt();

        if (isHeadChange) updateUserInfoBean.setAvatarURL(imageUrl);

        // Non-md users send sex and birthday; md users send their access token instead and never
        // sex or birthday.
        if (!isMd) {
            String gender = dhlfGender.getText().toString().trim();
            if ("男".equals(gender) || "女".equals(gender)) {
                updateUserInfoBean.setSex(selectSex[0]);
            }
            // The birthday goes as whole seconds: 90,000 ms becomes 90. Zero or negative millis
            // are sent as 0.
            updateUserInfoBean.setBirthday(birthdayMillis > 0 ? birthdayMillis / 1000 : 0);
        }else{
            updateUserInfoBean.setAccess_token(UserInfo.getUserInfo(this).getAccess_token());
        }

        updateUserInfoBean.setUser_type(isMd ? "2" : "1");

        updateUserInfoBean.setIntro(dhlfIntroduce.getText().toString().trim());
        updateUserInfoBean.setNickname(dhlfName.getText().toString().trim());
        updateUserInfoBean.setToken(UserInfo.getUserInfo(this).getToken());
        updateUserInfoBean.setUid(UserInfo.getUserInfo(this).getUserid());

        // CollectionBody is serialized and read back as a string map only to pick device and
        // location values by their JSON keys; a key it doesn't have yields null. The picked values
        // are sent as one JSON string in the other field.
        Map<String, String> others = new HashMap<>();
        CollectionBody collectionBody = new CollectionBody(UserProfileActivity.this);
        String otherJson = Util.getGson().toJson(collectionBody);
        Map<String, String> jsonMap = Util.getGson().fromJson(otherJson, new TypeToken<Map<String, String>>() {
        }.getType());


        others.put("device_id", jsonMap.get("device_id"));
        others.put("city", jsonMap.get("city"));
        others.put("county", jsonMap.get("county"));
        others.put("city_code", jsonMap.get("city_code"));
        others.put("county_code", jsonMap.get("county_code"));
        others.put("is_share_reg", "0");

        updateUserInfoBean.setOther(Util.getGson().toJson(others));


        SendHttpRequest.sendPost(com.app.dahelifang.util.AppConfig.POST_UPDATE_USER_INFO, new CodeSnippet() {

            @Override
            public void code(Object result) {
                if (result != null) {
                    ResponseBean responseBean = (ResponseBean) result;

                    // On 200 the page always finishes with RESULT_CODE. Only non-md users get
                    // their changes copied into the static user object and persisted; md users see
                    // a long notice that the change takes effect after audit.
                    if ("200".equals(responseBean.getState())) {
                        save.setClickable(true);
                        progressDialog.dismiss();

                        if (!isMd) {
                            ToastUtil.show(UserProfileActivity.this, R.string.upload_info_success);

                            if (isHeadChange) com.app.dahelifang.util.AppConfig.userInfo.avatar = imageUrl;
                            String gender = dhlfGender.getText().toString().trim();
                            if ("男".equals(gender) || "女".equals(gender)) {
                                com.app.dahelifang.util.AppConfig.userInfo.sex = selectSex[0];
                            }
                            // The cached birthday is rebuilt from birthdayMillis, the same value
                            // sent in the request.
                            com.app.dahelifang.util.AppConfig.userInfo.birthday = DateFormatUtils.long2Str(birthdayMillis, false);

                            com.app.dahelifang.util.AppConfig.userInfo.realName = dhlfIntroduce.getText().toString().trim();
                            com.app.dahelifang.util.AppConfig.userInfo.nickname = dhlfName.getText().toString().trim();

                            UserInfo.saveUserInfo(Util.getGson().toJson(com.app.dahelifang.util.AppConfig.userInfo), UserProfileActivity.this);
                        } else{
                            Toast.makeText(UserProfileActivity.this, "您的变更信息小顶已经收到，审核通过后将自动生效", Toast.LENGTH_LONG).show();
                        }

                        setResult(RESULT_CODE);
                        finish();
                    } else {
                        // On a non-200 state, the server's message is shown when present,
                        // otherwise the generic failure text; both cases close the dialog and turn
                        // save back on.
                        if (!TextUtils.isEmpty(responseBean.getMessage())) {
                            save.setClickable(true);
                            progressDialog.dismiss();
                            ToastUtil.show(UserProfileActivity.this, responseBean.getMessage());
                            return;
                        }
                        ToastUtil.show(UserProfileActivity.this, R.string.upload_info_failed);
                        save.setClickable(true);
                        progressDialog.dismiss();
                    }
                } else {
                    // A null result means no usable response came back; the save ends with the
                    // generic failure text.
                    ToastUtil.show(UserProfileActivity.this, R.string.upload_info_failed);
                    save.setClickable(true);
                    progressDialog.dismiss();
                }
            }
        }, Util.createRequestBody(updateUserInfoBean));


    }

    /**
     * An area config of 0 hides the whole show-area row; any other value sets up its switches.
     */
    protected void setShowArea() {
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(UserProfileActivity.this).getIs_area() == 0) {
            showAreaLayout.setVisibility(View.GONE);
        } else {
            setAreaSwitch();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each row opens its own page. Only the phone page is started for a result, which
        // onActivityResult handles under ModifyMobile (3).
        Intent intent = new Intent();
        if (modifyPswLayout == v)
        {
            intent = new Intent(UserProfileActivity.this, RetrievePasswordActivity.class);
            intent.putExtra("TITLE", "修改密码");
            startActivity(intent);
        } else if (userNameLayout == v)
        {
            intent.setClass(this, ModifyNickNameActivity.class);
            startActivity(intent);
        } else if (phoneNumLayout == v) {
            intent.setClass(this, ModifyPhoneActivity.class);
            startActivityForResult(intent, ModifyMobile);
        } else if (userIconLayout == v)
        {
            chooseNativeImage();
        } else if (rvSocialAccountBinding == v) {
            intent.setClass(this, SocialAccountBindingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.biometrics) {
            intent.setClass(this, BiometricsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Both external storage read and write must be granted; if either is denied, chooseNativeImage
     * asks for them instead of opening the gallery.
     */
    private Boolean hasReadWritePermission() {
        int hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED;
    }

    /****
     * 选择本地图片
     */
    protected void chooseNativeImage() {

        // Opens a single-image gallery with camera, forced 400x400 crop and compression. The
        // result comes back to onActivityResult under CHOOSE_NATIVE_IMAGE (1).
        if (hasReadWritePermission()) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageSpanCount(3)
                    .maxSelectNum(1)
                    .enableCrop(true)
                    .cropWH(400,400)
                    .glideOverride(400, 400)
                    .withAspectRatio(400, 400)
                    .freeStyleCropEnabled(true)
                    .showCropGrid(false)
                    .cropCompressQuality(50)
                    .compress(true)
                    .minimumCompressSize(100)
                    .isGif(true)
                    .previewImage(false)
                    .isCamera(true)
                    .forResult(CHOOSE_NATIVE_IMAGE);
        } else {
            // Asked with code 1, the same number as CHOOSE_NATIVE_IMAGE, but answered through the
            // permission callback, not onActivityResult; this call does not open the gallery.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Passes a picked image URI to CropUserHeadActivity under the "data" extra; its answer comes
     * back under code 4 with the image bytes in "img".
     */
    protected void gotoCrop(Uri imgUrl){
        Intent intent = new Intent();
        intent.putExtra("data", imgUrl);
        intent.setClass(this, CropUserHeadActivity.class);
        startActivityForResult(intent, CHOOSE_NATIVE_IMAGE_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries a plain URI is sent on to the crop page.
        if (requestCode == CHOOSE_NATIVE_IMAGE && data != null && data.getData() != null) {
            gotoCrop(data.getData());
        }
        else if(requestCode == ModifyMobile && resultCode == RESULT_OK)
        {//修改手机号
            // After a phone change the session is dropped: the user is logged out, cookies are
            // cleared, the login page opens and this page closes.
            UserInfo.loginOut(this);
            WebBrowserCookie.clearCookie(this);
            in2login();
            finish();
        }
        else if (requestCode == CHOOSE_NATIVE_IMAGE_OK && data != null) {
            // The crop result's bytes become the new avatar and set isHeadChange, so the next save
            // uploads them.
            byte[] bis = data.getByteArrayExtra("img");
            headBitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            dhlfAvatar.setImageBitmap(headBitmap);
            isHeadChange = true;
        }

        // This runs independently of the chain above. The PictureSelector result takes the first
        // compressed file, and a later decode replaces any bitmap set above. If the file is
        // missing, the current avatar state is kept.
        if (requestCode == CHOOSE_NATIVE_IMAGE && data != null) {

            List<LocalMedia> selectList=PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0){
                LocalMedia localMedia = selectList.get(0);
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(localMedia.getCompressPath());
                    Bitmap bitmap  = BitmapFactory.decodeStream(fis);
                    dhlfAvatar.setImageBitmap(bitmap);
                    headBitmap = bitmap;
                    isHeadChange = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Lets other screens close this page by posting OnClosePersonalPage; the event is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSelf(OnClosePersonalPage onClosePersonal) {
        finish();

    }

    /**
     * Builds a date-only picker from January 1 of the year 25 before the current one up to now.
     * The year comes from splitting today's long2Str on "-". A chosen date updates only the label,
     * not birthdayMillis.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long(Integer.parseInt(DateFormatUtils.long2Str(System.currentTimeMillis(), false).split("-")[0]) - 25 + "-01-01", false);
        long endTimestamp = System.currentTimeMillis();

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dhlfBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
                dhlfBirthday.setTextColor(Color.parseColor("#222222"));
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 允许滚动动画
        mDatePicker.setCanShowAnim(true);


    }

    /**
     * Unregisters from EventBus to match onCreate and releases the date picker only if
     * initDatePicker created it.
     */
    @Override
    protected void onDestroy() {
        refreshUserIntroduce();
        EventBus.getDefault().unregister(this);
        if (mDatePicker != null){
            mDatePicker.onDestroy();
        }
        super.onDestroy();
    }

    private void refreshUserIntroduce(){
        edUserIntroduce.getText().toString();
    }


    /**
     * The page's own back buttons, the phone-change path and a successful save all end here. After
     * the normal finish it releases the uploader and logs the SDK out if the stored user is no
     * longer logged in. It then broadcasts the login status and posts a LoginEvent; exceptions in
     * that step are only printed.
     */
    @Override
    public void finish()
    {
        super.finish();
        if (this.uploadHeadDataInvoker != null)
        {
            this.uploadHeadDataInvoker.destory();
            this.uploadHeadDataInvoker = null;
        }
        try
        {
            UserInfo userinfo = UserInfo.getUserInfo(this);
            if (!userinfo.isLogin())
            {
                SDKUserTransfer.mofunLoginOut();
            }
            LoginBroadcast.sendLoginStatusBorad(userinfo, this, true);

            EventBus.getDefault().post(new LoginEvent());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows a relogin notice and starts the login flow; onActivityResult uses it after a phone
     * change.
     */
    protected void in2login() {
        ToastUtil.show(this, R.string.update_userinfo_relogin);
        LoginUtils.invokeLogin(this);
    }

    /**
     * Shows a centered popup whose text puts the app name between two resource strings; its button
     * closes it. 0x000000 has zero alpha, so the popup background is fully transparent.
     */
    protected void iniDialog() {
        View inflate = View.inflate(this, R.layout.dialog_layout, null);
        View button = inflate.findViewById(R.id.sureButton);
        TextView tip = (TextView) inflate.findViewById(R.id.dialog_notice);

        Resources rs = getResources();
        tip.setText(rs.getString(R.string.dialog_notice_1) + " " + rs.getString(R.string.app_name) + " " + rs.getString(R.string.dialog_notice_2));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.anim.anim_pop_dialog);
        ColorDrawable dw = new ColorDrawable(0x000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    protected void setAreaSwitch() {

        // The saved status is applied only when both coordinates are known; otherwise both
        // switches start off.
        Boolean status = appConfig.isShowArea();
        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.longitude) && !TextUtils.isEmpty(AppFactoryGlobalConfig.latitude))
        {
            showAreaSwitch.toggleSwitch(status);
            viewSwitch.setChecked(status);
        } else
        {
            showAreaSwitch.toggleSwitch(false);
            viewSwitch.setChecked(false);
        }

        // Turning viewSwitch on without coordinates forces the custom switch off and asks for
        // location. viewSwitch stays checked until a location result sets both switches. Turning
        // it off always saves false.
        viewSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewSwitch.isChecked()) {
                    if (!TextUtils.isEmpty(AppFactoryGlobalConfig.longitude) && !TextUtils.isEmpty(AppFactoryGlobalConfig.latitude)) {
                        appConfig.saveShowAreaStatus(true);
                        showAreaSwitch.toggleSwitch(true);
                    } else {
                        showAreaSwitch.toggleSwitch(false);
                        checkLocationPermission();
                    }
                } else {
                    appConfig.saveShowAreaStatus(false);
                    showAreaSwitch.toggleSwitch(false);
                }
            }
        });

        //选择显示/不显示 地区
        showAreaSwitch.setOnStateChangedListener(new Switchview.OnStateChangedListener() {

            // Follows the viewSwitch rule for the custom switch, but this handler leaves
            // viewSwitch as it is.
            @Override
            public void toggleToOn(Switchview switchview) {
                if (!TextUtils.isEmpty(AppFactoryGlobalConfig.longitude) && !TextUtils.isEmpty(AppFactoryGlobalConfig.latitude)) {
                    appConfig.saveShowAreaStatus(true);
                    showAreaSwitch.toggleSwitch(true);
                } else {
                    showAreaSwitch.toggleSwitch(false);
                    checkLocationPermission();
                }

            }

            @Override
            public void toggleToOff(Switchview switchview) {
                appConfig.saveShowAreaStatus(false);
                showAreaSwitch.toggleSwitch(false);
            }
        });

    }

    protected void getLocation() {
        // The local variable shares the class's name, so the dispose calls inside the listener act
        // on this instance; it is disposed on both outcomes.
        final AppLocationUtils AppLocationUtils = new AppLocationUtils(this);

        AppLocationUtils.start(this, new AppLocationUtils.AppLocationListener()
        {

            @Override
            public void getLocationSuccess(AppLocationUtils.LocationModel model)
            {
                AppLocationUtils.dispose();
                // Success stores the address and coordinates globally, which the switch handlers
                // check later. It then turns both switches on and saves the status through a fresh
                // AppConfig.
                AppFactoryGlobalConfig.locationAddress = model.address;
                AppFactoryGlobalConfig.latitude = model.latitude;
                AppFactoryGlobalConfig.longitude = model.longitude;

                showAreaSwitch.toggleSwitch(true);
                viewSwitch.setChecked(true);
                AppConfig appConfig = new AppConfig(UserProfileActivity.this);
                appConfig.saveShowAreaStatus(true);

            }

            @Override
            public void getLocationFailed()
            {
                AppLocationUtils.dispose();

                showAreaSwitch.toggleSwitch(false);
                viewSwitch.setChecked(false);
                // On failure both switches go off; API 23 and later show a toast, older versions
                // the notice popup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    ToastUtil.show(UserProfileActivity.this, "定位失败");
                } else
                {
                    iniDialog();
                }
            }
        });

    }

    protected void checkLocationPermission() {
        // From API 23, location is tried only when getSplashNormalPermissions returns something.
        // If getNormalPermissons are held it locates, otherwise the popup shows; an empty list
        // does nothing. Below API 23 it locates directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppfactoryPermissionUtils.getSplashNormalPermissions(UserProfileActivity.this).length > 0) // 有权限需要申请
            {
                if (PermissionUtils.hasSelfPermissions(UserProfileActivity.this, getNormalPermissons())) {
                    getLocation();
                } else {
                    iniDialog();
                }
            }
        } else {
            getLocation();
        }
    }

    /**
     * 用户头像上传结果
     *
     * @param info
     */

    @Override
    public void success(BaseMessageReciver info)
    {
        // The dialog closes here even on success, so updateUserInfo runs without it; save stays
        // disabled until that request answers.
        progressDialog.dismiss();
        if (info.state)
        {
            //用户上传头像成功
            JSONObject orgObject = info.orginData;
            // Reads the uploaded URL from data.meta.avatarURL of the raw response; optString gives
            // an empty string when avatarURL is absent.
            String rootPath = orgObject.optJSONObject("data").optJSONObject("meta").optString("avatarURL");
            updateUserInfo(rootPath);
        } else
        {
            final String default_msg = getResources().getString(R.string.upload_info_failed);
            progressDialog.dismiss();
            save.setClickable(true);
            // Shows error.description when the response has an error object, otherwise the generic
            // failure text.
            JSONObject error = info.orginData.optJSONObject("error");
            if (error != null)
            {
                ToastUtil.show(this, error.optString("description", default_msg));
            } else
            {
                ToastUtil.show(this, default_msg);
            }

        }
    }

    @Override
    public void fault(Object fault)
    {
        // When the upload fails, the generic message shows, save turns back on and the dialog
        // closes.
        ToastUtil.show(this, R.string.upload_info_failed);
        save.setClickable(true);
        progressDialog.dismiss();
    }

    /**
     * One entry of the list saveMediaUser sends: an attribute name, its value and an audit type
     * number.
     */
    private class Attribute {
        private String attributeName;
        private String attributeValue;
        private Integer auditType;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public Integer getAuditType() {
            return auditType;
        }

        public void setAuditType(Integer auditType) {
            this.auditType = auditType;
        }
    }
}
