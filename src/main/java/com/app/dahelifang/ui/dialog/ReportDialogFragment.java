/*
 * Bottom-anchored dialog fragment where a user types a report about a piece of content and sends
 * it. authorId, set before showing, carries both the content id and type; send splits it and calls
 * the static saveReport, which adds the user's profile and posts the request. A SimpleDialog shows
 * progress while the request runs, and success dismisses the fragment. The back button reopens the
 * report dialog through MoreWindowHandler before closing this one. Dismissing clears the text, and
 * destroying the view hides the keyboard.
 */
package com.app.dahelifang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.app.dahelifang.bean.request.ReportRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;

public class ReportDialogFragment extends DialogFragment implements View.OnClickListener {
    private View view;
    private View inputLayout;
    private View mBack;
    private TextView mInputNumb;
    private TextView mSend;
    private Dialog dialog;
    private View mainLayout;
    private EditText mEditText;
    private InputMethodManager imm;
    /**
     * Not an author id as such: a "contentId-contentType" pair that send splits apart.
     */
    private String authorId;

    public static ReportDialogFragment newInstance() {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    /**
     * Progress dialog shown during the report request; created in onCreateView, so send can only
     * run after it.
     */
    private SimpleDialog simpleDialog ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        simpleDialog = new SimpleDialog(getActivity());
        view = inflater.inflate(R.layout.report_action_sheet_layout_dh, container, false);
        inputLayout = view.findViewById(R.id.inputLayout);
        mEditText = view.findViewById(R.id.reportInputBox);
        mEditText.addTextChangedListener(new MyTextWatcher());
        mBack = view.findViewById(R.id.reportBack);
        mSend = view.findViewById(R.id.reportSend);
        mInputNumb = view.findViewById(R.id.inputNumb);

        mSend.setOnClickListener(this);
        mBack.setOnClickListener(this);

        // Stored for hiddenKeyBroad, which does nothing while this is still null.
        imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a titleless dialog that closes on outside taps, placed at the bottom and sized by
        // setWindowHeight.
        dialog = new Dialog(getActivity(), R.style.ProgressDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.report_action_sheet_layout_dh);
        dialog.setCanceledOnTouchOutside(true);
        setWindowHeight(178);
        return dialog;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Raises the keyboard after a 200 ms wait through Util.awaitUpdateUi rather than at once.
        Util.awaitUpdateUi(200, new CodeSnippet() {
            @Override
            public void code(Object o) {
                Util.showKeyboard(getContext(),mEditText);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing on dismiss means a reused fragment opens with an empty box and a counter reset
        // by the watcher.
        mEditText.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hiddenKeyBroad(false);
    }

    @Override
    public void onClick(View view) {
        if (view == mBack) {
            // Back reopens the report dialog for the same authorId, then closes this input and
            // hides the keyboard.
            MoreWindowHandler.showReportDialog(getFragmentManager(),authorId);
            dismiss();
            hiddenKeyBroad(true);

        } else if (view == mSend) {
            // Reads AppConfig.userInfo without a null check, unlike ReplyHandler, so it must be
            // set before the send button is used.
            if(AppConfig.userInfo.isLogin()){
                send(AppConfig.userInfo.getUserid());
            }else {
                AppConfig.toLogin(getContext(),"");
            }
        }
    }

    /**
     * With isTip the window token comes from the edit text, otherwise from the activity's decor
     * view.
     */
    private void hiddenKeyBroad(boolean isTip) {
        if (imm != null) {
            if (isTip) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length out of 100, e.g. 12 characters gives "12/100"; nothing here
            // limits the input.
            mInputNumb.setText(mEditText.length()+"/100");
        }
    }

    private void send(String userId) {
        // Checks the trimmed length, so whitespace-only text is treated as empty.
        if(mEditText.getText().toString().trim().length()>0) {
            simpleDialog.show();
            String content = mEditText.getText().toString().trim();
            // authorId has the form "contentId-contentType"
            String[] s = authorId.split("-");
            // For "15-3", s[0] gives contentId 15 and s[1] gives contentType 3; a value with no
            // "-" throws ArrayIndexOutOfBoundsException, and a non-number throws
            // NumberFormatException.
            saveReport(userId, Integer.valueOf(s[1]), Integer.valueOf(s[0]), mEditText.getText().toString().trim(), 7, new CodeSnippet() {
                @Override
                public void code(Object obj) {
                    simpleDialog.dismiss();
                    // A null response counts as failure, which keeps the fragment open with an
                    // error toast so the text can be sent again.
                    if (obj!=null &&AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) obj).getState())) {

                        dismiss();
                        Util.showToast(getContext(), "举报成功!");
                    } else {
                        Util.showToast(getContext(), "网络错误，举报失败");
                    }
                }
            });

        }else{
            Util.showToast(getActivity(),"请填写举报内容");
        }

    }

    /**
     * Static so other screens can send a report too. It adds the current user's nickname, phone
     * and avatar from AppConfig.userInfo, which must not be null.
     */
    public static void saveReport(String userId,int contentType,int contentId, String reportContent,int reportType,CodeSnippet re){
        ReportRequestBean bean = new ReportRequestBean();
        bean.setUserId(userId);
        bean.setContentType(contentType);
        bean.setContentId(contentId);
        bean.setReportContent(reportContent);
        bean.setReportType(reportType);
        bean.setUserName(AppConfig.userInfo.getNickname());
        bean.setUserPhone(AppConfig.userInfo.getMobile());
        bean.setUserPic(AppConfig.userInfo.getAvatar());

        SendHttpRequest.sendPost(AppConfig.POST_REPORT, re, Util.createRequestBody(bean));
    }





    /**
     * Must run after dialog is assigned in onCreateDialog; the height is given in dp and converted
     * to pixels with Util.dip2px.
     */
    private void setWindowHeight(int dp) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = Util.dip2px(dp);
        window.setAttributes(wl);

    }
}
