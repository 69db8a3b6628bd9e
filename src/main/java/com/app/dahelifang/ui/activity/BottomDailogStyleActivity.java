/*
 * Bottom-anchored input window, 150 dp high, for a question of at most 50 characters, started for
 * a result. It sets up the length filter, the counter, the button label and the window size, then
 * opens the keyboard after a short delay. On submit with non-empty text and a logged-in user, the
 * text goes back under "content" with result code 1001; if no user is logged in, the login flow
 * starts with "CL016" and the window stays open.
 */
package com.app.dahelifang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityBottomReplyBinding;

public class BottomDailogStyleActivity extends BaseActivity<ActivityBottomReplyBinding> {
    /**
     * The label passed here replaces the default button text; the overload below keeps the
     * default.
     */
    public static void startActivity(Activity context, int reuqestCode, String sendBtnName) {
        Intent intent = new Intent(context, BottomDailogStyleActivity.class);
        intent.putExtra("sendBtnName", sendBtnName);
        context.startActivityForResult(intent, reuqestCode);
    }
    public static void startActivity(Activity context, int reuqestCode) {
        Intent intent = new Intent(context, BottomDailogStyleActivity.class);
        context.startActivityForResult(intent, reuqestCode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottom_reply;
    }

    private boolean lenInFifty = false;
    @Override
    protected void init() {
        mBinding.dialogReplyBottomReplyTo.setText("请输入你想问的问题");
        mBinding.dialogReplyBottomNum.setText("0/50");
        // dstart above 49 means an insert at position 50 or later; for example with 50 characters
        // typed and the cursor at the end, dstart is 50, so the toast shows and LengthFilter drops
        // the input.
        mBinding.dialogReplyBottomContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(dstart>49)
                {
                    Util.showToast(BottomDailogStyleActivity.this,"问题标题不能超过50个字符");
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
        String sendBtnName = this.getIntent().getStringExtra("sendBtnName");
        if (Util.isEmp(sendBtnName)) {
            sendBtnName = "发布";
        }
        mBinding.dialogReplyBottomSubmit.setText(sendBtnName);
        mBinding.bottomOut.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(150)));
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = Util.dip2px(150);
        win.setAttributes(lp);

        // The keyboard is requested after a 200 ms wait rather than straight away in init.
        Util.awaitUpdateUi(200, new CodeSnippet() {
            @Override
            public void code(Object data) {
                Util.showKeyboard(BottomDailogStyleActivity.this, mBinding.dialogReplyBottomContent);
            }
        });

        initListener();
    }

    private void initListener() {
        mBinding.dialogReplyBottomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the current length, e.g. 12 characters give "12/50".
                mBinding.dialogReplyBottomNum.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.dialogReplyBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.dialogReplyBottomContent.getText().toString();
                // Only empty text is refused here; text of spaces alone is passed on.
                if(!TextUtils.isEmpty(content))
                {
                    postContent(content);
                }else
                {
                    Util.showToast(getContext(), "请输入您想问的问题");
                }
            }
        });
    }

    private void postContent(String content) {
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            AppConfig.toLogin(this, "CL016");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content", content);
        // The caller gets 1001, not RESULT_OK, so it must check for that code.
        setResult(1001, intent);
        finish();
    }
}
