/*
 * Shows a full-width input strip at the bottom of the screen where the user writes either a
 * comment on an answer or a reply to an existing comment or reply. Each of the three static
 * starters opens it for one mode by putting extras on the intent, and init reads those extras back
 * to set the "to" label and open the keyboard. On submit, answer-comment mode posts through
 * postCommend, and both reply modes post through postReply. On success each sends result 1001 with
 * a bean built locally from the typed text, the current user and the id the server returns, then
 * finishes.
 */
package com.app.dahelifang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.listener.ReplyListener;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityBottomReplyBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>
 * 底部弹出的输入框，已适配键盘
 */
public class BottomReplyActivity extends BaseActivity<ActivityBottomReplyBinding> {

    private int softKeyBoardHeight;

    private ReplyListener replyListener;

    /**
     * Mode flag for commenting on the answer answerId. When true it wins over isCommend in both
     * the init label and the submit routing.
     */
    private boolean isAnswerCommend;//是否为回答的评论
    /**
     * Read only when isAnswerCommend is false: true uses commendBean as the target, false uses
     * replyBean. The bean matching this flag must be non-null, or init throws a
     * NullPointerException when it reads the target's user id.
     */
    private boolean isCommend;
    /**
     * Both positions default to -1 when absent. They are not used here except to be copied back
     * into the postReply result so the caller can find the list item. The first starter sets
     * neither, and the second sets only position1.
     */
    private int position1;
    private int position2;
    private String author;
    /**
     * Compared with the target's user id to add the "(作者)" author mark. It must be non-null in
     * both reply modes, because equals is called on it.
     */
    private String authorId;
    private ReplyBean.PageRecordsBean commendBean;
    private ReplyBean.PageRecordsBean.ReplyListBean replyBean;
    /**
     * Stays -1 unless the intent carries it, and only the first starter puts it. It is sent as
     * commentContentId and as the id in the collect calls.
     */
    private int answerId;

    /**
     * Starter for commenting on an answer. It uses request code 1000, and the caller gets 1001
     * only after a successful post. No authorId is sent because this mode never reads it.
     */
    public static void startActivity(Activity activity, int answerId, String author, boolean isAnswerCommend) {
        Intent intent = new Intent(activity, BottomReplyActivity.class);
        intent.putExtra("answerId", answerId);
        intent.putExtra("author", author);
        intent.putExtra("isAnswerCommend", isAnswerCommend);//回答的评论
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Starter for replying to a top-level comment. The caller passes isCommend true so that
     * commendBean is used. The bean travels as the Serializable extra that init casts back.
     */
    public static void startActivity(Activity activity, boolean isCommend, ReplyBean.PageRecordsBean commendBean, int position1, String author, String authorId) {
        Intent intent = new Intent(activity, BottomReplyActivity.class);
        intent.putExtra("isCommend", isCommend);
        intent.putExtra("commendBean", commendBean);
        intent.putExtra("position1", position1);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Starter for replying to a reply. The caller passes isCommend false so that init and
     * postReply use replyBean as the target.
     */
    public static void startActivity(Activity activity, boolean isCommend, ReplyBean.PageRecordsBean.ReplyListBean replyBean, int position1, int position2, String author, String authorId) {
        Intent intent = new Intent(activity, BottomReplyActivity.class);
        intent.putExtra("isCommend", isCommend);
        intent.putExtra("replyListBean", replyBean);
        intent.putExtra("position1", position1);
        intent.putExtra("position2", position2);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottom_reply;
    }

    @Override
    protected void init() {
        // Extras missing from the intent fall back to -1, false or null, and that is how one
        // activity serves all three starters.
        answerId = getIntent().getIntExtra("answerId", -1);
        isAnswerCommend = getIntent().getBooleanExtra("isAnswerCommend", false);
        author = getIntent().getStringExtra("author");
        isCommend = getIntent().getBooleanExtra("isCommend", false);
        commendBean = (ReplyBean.PageRecordsBean) getIntent().getSerializableExtra("commendBean");
        replyBean = (ReplyBean.PageRecordsBean.ReplyListBean) getIntent().getSerializableExtra("replyListBean");
        position1 = getIntent().getIntExtra("position1", -1);
        position2 = getIntent().getIntExtra("position2", -1);
        author = getIntent().getStringExtra("author");
        authorId = getIntent().getStringExtra("authorId");
        Window window = getWindow();
        // A bottom gravity, match-parent width and a height of 144dp turn this activity's window
        // into a strip anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Util.dip2px(144);
        window.setAttributes(params);
        // The keyboard is not opened directly here; it is shown for the content field through
        // Util.awaitUpdateUi with 200.
        Util.awaitUpdateUi(200, new CodeSnippet() {
            @Override
            public void code(Object o) {
                Util.showKeyboard(BottomReplyActivity.this, mBinding.dialogReplyBottomContent);
            }
        });

        // For example, with authorId "7" and a commendBean whose user id is "7" and nick "Li", the
        // label becomes "回复给 Li(作者)". With any other user id it is "回复给 Li".
        if (isAnswerCommend) {//回答
            mBinding.dialogReplyBottomReplyTo.setText("评论给 " + author + "(作者)");
        } else if (isCommend) {//评论
            if (authorId.equals(commendBean.getUserId())) {
                mBinding.dialogReplyBottomReplyTo.setText("回复给 " + commendBean.getUserNick() + "(作者)");
            } else {
                mBinding.dialogReplyBottomReplyTo.setText("回复给 " + commendBean.getUserNick());
            }
        } else {//回复
            if (authorId.equals(replyBean.getUserId())) {
                mBinding.dialogReplyBottomReplyTo.setText("回复给 " + replyBean.getUserNick() + "(作者)");
            } else {
                mBinding.dialogReplyBottomReplyTo.setText("回复给 " + replyBean.getUserNick());
            }

        }

        initListener();
    }

    private void initListener() {
        mBinding.dialogReplyBottomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the raw length, including spaces. Typing "  hi" shows "4/200", while the
                // submit check below trims first.
                mBinding.dialogReplyBottomNum.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.dialogReplyBottomSubmit.setOnClickListener(new OnClickDeWeight(900) {

            @Override
            public void onClickDeWeight(View v) {
                // Text that is empty after trimming only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(mBinding.dialogReplyBottomContent.getText().toString().trim())) {
                    Util.showToast(BottomReplyActivity.this, "请填写评论");
                    return;
                }
                // Both reply modes, to a comment or to a reply, go through postReply, and
                // isCommend picks the target there.
                if (isAnswerCommend) {//回答
                    postCommend();
                } else {//回复
                    postReply();
                }
            }
        });
    }

    /**
     * Posts a reply to AppConfig.POST_REPLY. The target comes from commendBean or replyBean,
     * chosen by isCommend, and the same choice later fills the result bean.
     */
    private void postReply() {
        try {
            // A user who is not logged in is sent to login, and nothing is posted. The typed text
            // stays in the field.
            if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
                AppConfig.toLogin(BottomReplyActivity.this, "CL014");
                return;
            }
            HomeRequestBean params = new HomeRequestBean();
            params.setUserId(String.valueOf(AppConfig.userInfo.userid));
            params.setUserNick(AppConfig.userInfo.nickname);
            params.setUserPic(AppConfig.userInfo.avatar);
            params.setReplyData(mBinding.dialogReplyBottomContent.getText().toString().trim());
            if (isCommend) {
                // The comment id is held as a string but sent as an int. A non-numeric id throws
                // here, and the outer catch shows the failure toast.
                params.setCommentId(Integer.parseInt(commendBean.getCommentId()));
                params.setTargetUserId(commendBean.getUserId());
                params.setTargetUserNick(commendBean.getUserNick());
                params.setTargetUserPic(commendBean.getUserPic());
            } else {
                params.setCommentId(Integer.parseInt(replyBean.getCommentId()));
                params.setTargetUserId(replyBean.getUserId());
                params.setTargetUserNick(replyBean.getUserNick());
                params.setTargetUserPic(replyBean.getUserPic());
            }

            // The request bean is serialized with Gson and sent as a raw application/json body.
            String json = Util.getGson().toJson(params);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            SendHttpRequest.sendPost(AppConfig.POST_REPLY, new CodeSnippet() {
                @Override
                public void code(Object o) {
                    try {
                        // finish() runs only for a "200" state, which also sets result 1001.
                        // For null or any other state a toast shows and the activity stays open.
                        if (o != null) {
                            ResponseBean responseBean = (ResponseBean) o;
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                                Util.hideKeyboard(BaseActivity.getContext(), mBinding.dialogReplyBottomContent);
                                // Builds the new reply locally rather than reloading it. Only the
                                // id comes from the server; the agree count starts at "0" and the
                                // time is the device clock.
                                ReplyBean.PageRecordsBean.ReplyListBean bean = new ReplyBean.PageRecordsBean.ReplyListBean();
                                if (isCommend) {
                                    bean.setCommentId(commendBean.getCommentId());
                                } else {
                                    bean.setCommentId(replyBean.getCommentId());
                                }
                                // The response data must be a JSON object string holding
                                // "replyId". Anything else throws, and the callback's catch shows
                                // the toast.
                                String replyId = JSONObject.parseObject(responseBean.getData()).getString("replyId");
                                bean.setReplyId(replyId);
                                bean.setUserId(AppConfig.userInfo.userid);
                                bean.setUserNick(AppConfig.userInfo.nickname);
                                bean.setUserPic(AppConfig.userInfo.avatar);
                                bean.setAgreeSum("0");
                                bean.setAgree(false);
                                bean.setTargetUserNick(isCommend ? commendBean.getUserNick() : replyBean.getUserNick());
                                bean.setReplyData(params.getReplyData());
                                bean.setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                                AppFacRoute.addAnswerCollect("answer", String.valueOf(answerId), "comment", "评论", 0, "CL014");

                                // The caller gets the new reply together with position1, position2
                                // and isCommend, so it can insert the reply under the right
                                // comment.
                                Intent intent = new Intent();
                                intent.putExtra("replyListBean", bean);
                                intent.putExtra("position1", position1);
                                intent.putExtra("position2", position2);
                                intent.putExtra("isCommend", isCommend);
                                setResult(1001, intent);
                                finish();
                                return;
                            }
                        }
                        // Reached for a null response or a non-success state. The activity stays
                        // open so the user can retry.
                        Util.showToast(BottomReplyActivity.this, "发布失败！");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.showToast(BottomReplyActivity.this, "发布失败！");
                    }
                }
            }, requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            Util.showToast(BottomReplyActivity.this, "发布失败！");
        }
    }

    /**
     * Posts a top-level comment on answer answerId to AppConfig.POST_COMMEND. It is reached only
     * when isAnswerCommend is true.
     */
    private void postCommend() {
        try {
            if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
                AppConfig.toLogin(BottomReplyActivity.this, "CL014");
                return;
            }
            HomeRequestBean params = new HomeRequestBean();
            params.setUserId(String.valueOf(AppConfig.userInfo.userid));
            params.setUserNick(AppConfig.userInfo.nickname);
            params.setUserPic(AppConfig.userInfo.avatar);
            // Content type 2 with commentContentId answerId ties the comment to the answer this
            // screen was opened for.
            params.setCommentContentType(2);
            params.setCommentContentId(answerId);
            params.setCommentData(mBinding.dialogReplyBottomContent.getText().toString().trim());

            String json = Util.getGson().toJson(params);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            SendHttpRequest.sendPost(AppConfig.POST_COMMEND, new CodeSnippet() {
                @Override
                public void code(Object o) {
                    try {
                        if (o != null) {
                            ResponseBean responseBean = (ResponseBean) o;
                            if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                                ReplyBean.PageRecordsBean.ReplyListBean bean = new ReplyBean.PageRecordsBean.ReplyListBean();
                                // The new comment's id is read from the "commentId" field of the
                                // response data JSON. A missing object throws, and the catch below
                                // shows the toast.
                                String commentId = JSONObject.parseObject(responseBean.getData()).getString("commentId");
                                bean.setCommentId(commentId);
                                bean.setUserId(AppConfig.userInfo.userid);
                                bean.setUserNick(AppConfig.userInfo.nickname);
                                bean.setUserPic(AppConfig.userInfo.avatar);
                                bean.setAgreeSum("0");
                                bean.setAgree(false);
                                bean.setReplyData(params.getCommentData());
                                bean.setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                                String code = isAnswerCommend ? "CL013" : "CL014";
                                AppFacRoute.addAnswerCollect("answer", String.valueOf(answerId), "comment", params.getCommentData(), 0, code);

                                Intent intent = new Intent();
                                // Unlike postReply, the result holds only the "bean" extra and no
                                // positions, so the caller must read it by this key.
                                intent.putExtra("bean", bean);
                                setResult(1001, intent);
                                finish();
                                return;
                            }
                        }
                        Util.showToast(BottomReplyActivity.this, "发布失败！");
                    } catch (Exception e) {
                        Util.showToast(BottomReplyActivity.this, "发布失败！");
                    }
                }
            }, requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            Util.showToast(BottomReplyActivity.this, "发布失败！");
        }
    }

}
