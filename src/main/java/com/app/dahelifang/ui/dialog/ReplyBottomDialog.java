/*
 * Bottom dialog with a text box whose submit button posts either a new comment or a reply to an
 * existing comment or reply, as JSON. isAnswerCommend picks the request; for replies, isCommend
 * (fixed at construction) picks whether commendBean or replyBean supplies the comment id and
 * target user. A successful reply is rebuilt locally as a ReplyListBean and passed to
 * ReplyListener.success with the stored positions, after which the dialog dismisses itself. The
 * matching setters must be called before submit is tapped.
 */
package com.app.dahelifang.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.listener.ReplyListener;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.DialogReplyBottomBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReplyBottomDialog extends BaseDialog<DialogReplyBottomBinding> {
    private static final String TAG = "ReplyBottomDialog";
    /**
     * With the window gravity at BOTTOM, this becomes the window's y offset, lifting the dialog
     * above the soft keyboard.
     */
    private int softKeyBoardHeight;
    private boolean isCommend;//回复的目标是评论还是回复
    /**
     * Checked on each submit tap, so changing it between taps switches the endpoint used.
     */
    private boolean isAnswerCommend;//为true时提交评论,否则提交回复
    private ReplyBean.PageRecordsBean commendBean;//评论的bean
    private ReplyBean.PageRecordsBean.ReplyListBean replyBean;//回复的bean
    private ReplyListener replyListener;

    /**
     * Forwarded with position2 to ReplyListener.success on a successful reply. Nothing in this
     * class assigns it, so it stays 0.
     */
    private int position1;
    private int position2;


    /**
     * isCommend cannot change after construction. Only postReply reads it.
     */
    public ReplyBottomDialog(Context context, boolean isCommend) {
        super(context, R.style.Bottom_Dialog);
        this.isCommend = isCommend;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reply_bottom;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setSoftKeyBoardHeight(int softKeyBoardHeight) {
        this.softKeyBoardHeight = softKeyBoardHeight;
    }

    public void setAnswerCommend(boolean answerCommend) {
        isAnswerCommend = answerCommend;
    }

    public void setCommendBean(ReplyBean.PageRecordsBean commendBean) {
        this.commendBean = commendBean;
    }

    public void setReplyBean(ReplyBean.PageRecordsBean.ReplyListBean replyBean) {
        this.replyBean = replyBean;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    @Override
    protected void init() {
        // Full width, with the height converted from 145 dp through Util.dip2px.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = softKeyBoardHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Util.dip2px(145);
        window.setAttributes(params);
        initListener();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initListener() {
        mBinding.dialogReplyBottomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only displays the current length against 200; nothing here stops
                // longer input.
                mBinding.dialogReplyBottomNum.setText(s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.dialogReplyBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming shows a toast and sends nothing.
                if (TextUtils.isEmpty(mBinding.dialogReplyBottomContent.getText().toString().trim())) {
                    Util.showToast(getContext(), "请填写评论");
                    return;
                }
                if (isAnswerCommend) {
                    postCommend();
                } else {
                    postReply();
                }
            }
        });

    }

    private void postReply() {
        HomeRequestBean homeRequestBean = new HomeRequestBean();
        homeRequestBean.setUserId("1");
        homeRequestBean.setUserNick("1");
        homeRequestBean.setUserPic("1");
        // The trimmed text is sent in the request and reused in the locally built bean, so both
        // carry the same content.
        String replyData = mBinding.dialogReplyBottomContent.getText().toString().trim();
        homeRequestBean.setReplyData(replyData);
        // Integer.parseInt throws NumberFormatException if the chosen bean's commentId is not
        // numeric. The bean for the chosen branch must have been set, or the getters throw
        // NullPointerException.
        if (isCommend) {
            homeRequestBean.setCommentId(Integer.parseInt(commendBean.getCommentId()));
            homeRequestBean.setTargetUserId(commendBean.getUserId());
            homeRequestBean.setTargetUserNick(commendBean.getUserNick());
            homeRequestBean.setTargetUserPic(commendBean.getUserPic());
        } else {
            homeRequestBean.setCommentId(Integer.parseInt(replyBean.getCommentId()));
            homeRequestBean.setTargetUserId(replyBean.getUserId());
            homeRequestBean.setTargetUserNick(replyBean.getUserNick());
            homeRequestBean.setTargetUserPic(replyBean.getUserPic());
        }
        // Serialized with Gson and posted as application/json to the reply endpoint.
        String jsonData = Util.getGson().toJson(homeRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData);
        SendHttpRequest.sendPost(AppConfig.POST_REPLY, new CodeSnippet() {
            @Override
            public void code(Object mObj) {
                // Failed or non-200 responses show a toast, and the dialog stays open.
                if (mObj != null) {
                    ResponseBean responseBean = (ResponseBean) mObj;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        Util.hideKeyboard(getContext(), mBinding.dialogReplyBottomContent);
                        // The bean is built from the response data and the local text so the
                        // caller can insert the reply without refetching. Its commentId comes from
                        // the response's data field, and its target nick comes from the same bean
                        // the request used.
                        ReplyBean.PageRecordsBean.ReplyListBean bean = new ReplyBean.PageRecordsBean.ReplyListBean();
                        bean.setCommentId(responseBean.getData());
                        bean.setUserId("1");
                        bean.setUserNick("1");
                        bean.setUserPic("1");
                        bean.setAgreeSum("0");
                        bean.setTargetUserNick(isCommend ? commendBean.getUserNick() : replyBean.getUserNick());
                        bean.setReplyData(replyData);
                        bean.setAddTime("2020-07-15");
                        // replyListener must have been set beforehand, or this call throws
                        // NullPointerException after a successful post.
                        replyListener.success(bean, isCommend, position1, position2);
                        dismiss();
                        return;
                    }
                }
                Util.showToast(getContext(), "回复失败");
            }
        }, body);
    }

    /**
     * Sends only the trimmed text. On success it hides the keyboard and dismisses the dialog
     * without calling the listener. On failure or a null response nothing is shown and the dialog
     * stays open.
     */
    private void postCommend() {
        HomeRequestBean homeRequestBean = new HomeRequestBean();
        homeRequestBean.setUserId("1");
        homeRequestBean.setUserNick("1");
        homeRequestBean.setUserPic("1");
        homeRequestBean.setCommentData(mBinding.dialogReplyBottomContent.getText().toString().trim());
        String jsonData = Util.getGson().toJson(homeRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData);
        SendHttpRequest.sendPost(AppConfig.POST_COMMEND, new CodeSnippet() {
            @Override
            public void code(Object mObj) {
                if (mObj != null) {
                    ResponseBean responseBean = (ResponseBean) mObj;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        Util.hideKeyboard(getContext(), mBinding.dialogReplyBottomContent);
                        dismiss();
                    }
                }
            }
        }, body);

    }
}
