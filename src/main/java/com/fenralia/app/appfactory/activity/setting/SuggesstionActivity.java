/*
 * Shows a feedback form where the user picks a feedback type from a bottom-sheet wheel, types a
 * message and optionally a contact number, then sends it to the server. onCreate builds the views
 * and listeners first, then requests the list of feedback types; that reply fills bannerData and
 * the wheel. The chosen type is stored as an index into bannerData in owo, which the wheel's
 * confirm button and the spinner listener both write and the submit handler reads. Submitting
 * checks type, text and, where the server config demands it, login before sending and closing the
 * page.
 */
package com.fenralia.app.appfactory.activity.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.priromex.R;

import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.EffButton;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.DefaultBgUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 建议与意见反馈
 */
public class SuggesstionActivity extends BaseBackActivity {
    EditText edit_content;
    EditText contactNumber;
    Spinner sugges_spinner;
    MySpinnerAdapter spinnerAdapter;
    EffButton submitbtn;
    TextView submitText, suggestion;
    EditText suggesstion_edt;
    View mLoadingView;
    TextView text_type;
    View wheelContent;
    View suggestionBottomView;
    WheelView wheelView;
    /**
     * Feedback types in server order, filled only by requestdata; owo and wheelIndex index into
     * this list, so it must stay in the same order as the wheel items.
     */
    final List<FeedBackItem> bannerData = new ArrayList<>();
    /**
     * Index in bannerData of the confirmed feedback type; -1 means none yet, and submit refuses to
     * send while it is -1.
     */
    int owo = -1;

    /**
     * Index the wheel currently points at, or -1 before it reports one. It becomes owo on confirm.
     */
    int wheelIndex = -1;

    /**
     * Padding rows given to the wheel; the wheel's selected index counts them, so it is subtracted
     * to get a bannerData index.
     */
    int offset = 2;

    /**
     * intview must run before requestdata, because the request callbacks use mLoadingView and
     * wheelView, which intview assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intview();
        requestdata();
        setspinner();
    }


    @Override
    public int  getStatusBarColor(){
        return Color.parseColor("#FFBF00");
    }

    /**
     * Finds the views and wires the toolbar back button, the bottom-sheet open, cancel and confirm
     * actions, the submit button's look and the submit handler.
     */
    public void intview() {
        ConstraintLayout constraintLayout = (ConstraintLayout)findViewById(R.id.toolBar);
        TextView textView = (TextView) constraintLayout.findViewById(R.id.public_tool_bar_title);
        textView.setText("帮助与反馈");
        View imageView = constraintLayout.findViewById(R.id.public_tool_bar_back);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitbtn = (EffButton) Utility.findViewById(mRootView, R.id.submitbtn);
        submitText = (TextView) Utility.findViewById(mRootView, R.id.text_submit);
        suggesstion_edt = (EditText) Utility.findViewById(mRootView, R.id.suggesstion_edt);
        edit_content = (EditText) Utility.findViewById(mRootView, R.id.edit_content);
        contactNumber = (EditText) Utility.findViewById(mRootView, R.id.contactNumber);
        sugges_spinner = (Spinner) Utility.findViewById(mRootView, R.id.sugges_spinner);
        suggestion = (TextView) findViewById(R.id.suggestion);
        text_type = (TextView) findViewById(R.id.text_type);
        wheelContent = findViewById(R.id.wheelContent);
        // The bottom sheet is set GONE only when the hide animation ends, so the slide-out stays
        // visible while it plays.
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_share_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                suggestionBottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_share_show);
        // Makes the sheet visible before starting the show animation; cancel and reset let a fresh
        // run start even if a previous one is still going.
        text_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestionBottomView.setVisibility(View.VISIBLE);
                showAnimation.cancel();
                showAnimation.reset();
                wheelContent.startAnimation(showAnimation);
            }
        });
        mLoadingView = Utility.findViewById(mRootView, R.id.mLoadingView);
        suggestionBottomView = findViewById(R.id.suggestionBottomView);
        wheelView = (WheelView) findViewById(R.id.wheelView);
        // Keeps the wheel's current position only as a pending choice; owo changes only when the
        // user confirms.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);

                // wheel index counts the offset padding rows
                wheelIndex = selectedIndex - offset;
            }
        });
        suggestionBottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAnimation.cancel();
                hideAnimation.reset();
                wheelContent.startAnimation(hideAnimation);
            }
        });
        suggestionBottomView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With types loaded, confirming without moving the wheel picks the first type;
                // e.g. wheel index 3 with offset 2 gives wheelIndex 1, so owo becomes 1, the
                // second type.
                if (!bannerData.isEmpty()) {
                    owo = wheelIndex == -1 ? 0 : wheelIndex;
                }
                hideAnimation.cancel();
                hideAnimation.reset();
                wheelContent.startAnimation(hideAnimation);
                // If no types loaded, owo can still be -1 and get(-1) throws; the catch leaves the
                // label unchanged.
                try{
                    text_type.setText(bannerData.get(owo).toString());
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
        // An intent extra "title" overrides the default title string; the toolbar text above is
        // set separately to a fixed string.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.suggesstion);
        }

        // The same drawable is used for normal and pressed states, so the button's look comes from
        // the tint, not a state change.
        Drawable drawable = getResources().getDrawable(R.drawable.submit_text_rectbg_enable);
        submitbtn.normalDrawable = drawable;
        submitbtn.pressDrawable = drawable;
        submitbtn.updateEffDrawable();
        int tint = DefaultBgUtil.getTintColor(this);
        submitbtn.setTint(tint, tint);
        submitbtn.getPaint().setFakeBoldText(true);
        // When this config flag is set, the contact field is hidden, but its trimmed text is still
        // sent with the feedback.
        if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.feedbackLogin) {
            contactNumber.setVisibility(View.GONE);
        }
        // Read once here and reused by the submit handler for the app version.
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(this);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: type chosen, non-empty trimmed text, then login; the first
                // failure shows a message and stops.
                if (owo == -1) {
                    ToastUtil.showCustomView(SuggesstionActivity.this, "请先选择反馈类型");
                    return;
                }

                String text = edit_content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {

                    Utility.showToast(SuggesstionActivity.this, getString(R.string.suggestion_notice));
                    return;
                }
                UserInfo userInfo = UserInfo.getUserInfo(SuggesstionActivity.this);

                // Only when the server config marks feedback as login-only does a guest get sent
                // to login; otherwise guests may submit.
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(SuggesstionActivity.this).getOtherFunction()
                        .getFeedback().login == 1 && !userInfo.isLogin()) {
                    LoginUtils.invokeLogin(SuggesstionActivity.this);
                    return;
                }
                // Guests send null user id and phone.
                String userid = null;
                String phone = null;
                if (userInfo.isLogin()) {
                    userid = userInfo.getUserid();
                    phone = userInfo.getMobile();
                }

                // Sends app version, the chosen type's id, the text, a fixed 2, OS version,
                // contact text, phone and user id; bannerData.get(owo) is valid because owo was
                // checked above.
                DataInvokeUtil.addfeedbackl(deviceInfo.getDeviceInfo4Server().app_version
                        , bannerData.get(owo).getId()
                        , text, 2, DeviceInfo.getDeviceInfo(v.getContext()).getOsVersion(),
                        contactNumber.getText().toString().trim(), phone, userid, new LoadNetworkBack<BaseMessageReciver>() {

                            @Override
                            public void Suceess(BaseMessageReciver data) {
                                if (data.state) {
                                    android.widget.Toast.makeText(SuggesstionActivity.this, v.getContext().getResources().getString(R.string.tijiaochenggong), android.widget.Toast.LENGTH_SHORT).show();
                                } else {

                                    android.widget.Toast.makeText(SuggesstionActivity.this, v.getContext().getResources().getString(R.string.tijiaoshibai), android.widget.Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void Failure(Object strMsg) {

                                android.widget.Toast.makeText(SuggesstionActivity.this, v.getContext().getResources().getString(R.string.tijiaoshibai), android.widget.Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void otherData(String jsonstr) {
                                android.widget.Toast.makeText(SuggesstionActivity.this, v.getContext().getResources().getString(R.string.tijiaoshibai), android.widget.Toast.LENGTH_SHORT).show();

                            }
                        }, new BaseMessageReciver());
                // Closes the page right after the request is issued, without waiting; the success
                // or failure toast comes later from the callback.
                finish();
            }
        });
    }

    Animation hideAnimation;
    Animation showAnimation;

    /**
     * Installs MySpinnerAdapter on the spinner; a selection there also writes owo, so whichever of
     * spinner or wheel confirm runs last decides the type sent.
     */
    public void setspinner() {
        spinnerAdapter = new MySpinnerAdapter(this);

        sugges_spinner.setAdapter(spinnerAdapter);
        sugges_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                owo = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the feedback types; on a reply whose state is false nothing runs, so the loading view
     * stays shown and the wheel stays empty.
     */
    public void requestdata() {
        DataInvokeUtil.feedback(new LoadNetworkBack<BaseMessageReciver>() {
            @Override
            public void Suceess(BaseMessageReciver data) {
                if (data.state) {
                    mLoadingView.setVisibility(View.GONE);
                    JSONArray jsonArray = data.orginData.optJSONArray("data");

                    List<String> data1 = new ArrayList<> ();
                    if (jsonArray != null) {
                        // Entries that are not JSON objects are skipped, so a bannerData index can
                        // differ from the raw array index.
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            JSONObject optJSONObject = jsonArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                String name = optJSONObject.optString("name");
                                // optString and optInt fall back to an empty string and 0 when a
                                // key is missing.
                                int id = optJSONObject.optInt("id");

                                FeedBackItem item = new FeedBackItem();
                                item.setId(id);
                                item.setName(name);
                                bannerData.add(item);
                                data1.add(name);
                            }
                        }
                    }
                    // The wheel is set up only when at least one type arrived, and starts at its
                    // first item.
                    if(bannerData.size()>0){
                        wheelView.setOffset(offset);
                        wheelView.setItems(data1);
                        wheelView.setSeletion(0);
                    }
                }
            }

            @Override
            public void Failure(Object strMsg) {
                // On failure the loading view is hidden and a message shown; bannerData stays
                // empty, so confirm leaves owo at -1 and submit is blocked.
                mLoadingView.setVisibility(View.GONE);
                ToastUtil.showCustomView(SuggesstionActivity.this, "反馈类型加载失败");
            }

            @Override
            public void otherData(String jsonstr) {

            }
        }, new BaseMessageReciver());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggesstion;
    }

    /**
     * Spinner adapter over ArticleItem rows, showing each item's title.
     */
    class MySpinnerAdapter extends BaseAdaptor<ArticleItem> implements SpinnerAdapter {


        public MySpinnerAdapter(Context mContext) {
            super(mContext);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_suggestion_text, null);
            }

            TextView text = (TextView) convertView.findViewById(R.id.suggesstion_text);
            text.setText(mContentListData.get(position).getTitle());
            return convertView;
        }

        /**
         * Kept empty; drop-down rows use getView's layout.
         */
        public void setDropDownViewResource(int resource) {

        }
    }

    @Override
    protected boolean whenOfflineFinishPage() {
        return true;
    }
}
