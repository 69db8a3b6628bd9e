/*
 * Bottom input panel for posting either a new comment on an answer or a reply to a comment or
 * reply, built entirely in the constructor. The constructor fields choose the mode:
 * isAnswerCommend sends a comment, otherwise isCommend picks commendBean or replyBean as the
 * target. On send, the trimmed text is posted as JSON. On success, a ReplyListBean mirroring the
 * new entry is built locally and passed to ResultListener.onSuccess, and hideView follows every
 * response.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BottomReplyView extends LinearLayout {
    /**
     * True when the target is a comment held in commendBean, false when it is a reply held in
     * replyBean; read only when isAnswerCommend is false.
     */
    private boolean isCommend;
    private ReplyBean.PageRecordsBean commendBean;
    private ReplyBean.PageRecordsBean.ReplyListBean replyBean;
    private int answerId;
    /**
     * Handed back unchanged in onSuccess after a reply; the answer-comment constructor leaves both
     * at 0.
     */
    private int position1;
    private int position2;
    private String author;
    private boolean isAnswerCommend;
    private String authorId;
    /**
     * Holds this view itself, since inflating with this as the parent returns the parent; every
     * child lookup goes through it.
     */
    private View inflate;

    /**
     * init reads authorId and a bean unless isAnswerCommend is true, and this constructor sets
     * neither, so it relies on isAnswerCommend being true.
     */
    public BottomReplyView(Context context, int answerId, String author, boolean isAnswerCommend) {
        super(context);
        this.answerId = answerId;
        this.author = author;
        this.isAnswerCommend = isAnswerCommend;
        init();
    }

    /**
     * Reply-to-comment form. commendBean is read only when isCommend is true, and authorId must be
     * non-null because init calls equals on it.
     */
    public BottomReplyView(Context context, int answerId, boolean isCommend, ReplyBean.PageRecordsBean commendBean, int position1,String author,String authorId) {
        super(context);
        this.answerId = answerId;
        this.isCommend = isCommend;
        this.commendBean = commendBean;
        this.position1 = position1;
        this.author = author;
        this.authorId = authorId;
        init();
    }

    /**
     * Reply-to-reply form; replyBean is read only when isCommend is false.
     */
    public BottomReplyView(Context context,int answerId, boolean isCommend, ReplyBean.PageRecordsBean.ReplyListBean replyBean, int position1, int position2,String author,String authorId) {
        super(context);
        this.answerId = answerId;
        this.isCommend = isCommend;
        this.replyBean = replyBean;
        this.position1 = position1;
        this.position2 = position2;
        this.author = author;
        this.authorId = authorId;
        init();
    }


    public void showKB(){
        Util.showKeyboard(getContext(),inflate.findViewById(R.id.dialog_reply_bottom_content));
    }

    public void hideKB(){
        Util.hideKeyboard(getContext(),inflate.findViewById(R.id.dialog_reply_bottom_content));
    }

    public interface ResultListener{
        void onSuccess(ReplyBean.PageRecordsBean.ReplyListBean replyListBean, int position1, int position2, boolean isC);
        void hideView();
    }

    /**
     * Used by the click and network callbacks without a null check, so it must be set before the
     * user can tap the panel.
     */
    private ResultListener listener;

    public void setResultListener(ResultListener listener){
        this.listener=listener;
    }

    private void init() {
        inflate = inflate(getContext(), R.layout.activity_bottom_reply, this);
        TextView replyTo = inflate.findViewById(R.id.dialog_reply_bottom_replyTo);
        // The label names the target and appends (作者) when the target's user id equals authorId.
        // The answer-comment branch always shows author with that suffix.
        if (isAnswerCommend){
            replyTo.setText("回复给 "+author+"(作者)");
        }else if (isCommend){
            if (authorId.equals(commendBean.getUserId())){
                replyTo.setText("回复给 "+commendBean.getUserNick()+"(作者)");
            }else {
                replyTo.setText("回复给 "+commendBean.getUserNick());
            }
        }else {
            if (authorId.equals(replyBean.getUserId())){
                replyTo.setText("回复给 "+replyBean.getUserNick()+"(作者)");
            }else {
                replyTo.setText("回复给 "+replyBean.getUserNick());
            }
        }
        initListener();
    }

    private void initListener() {
        EditText content = inflate.findViewById(R.id.dialog_reply_bottom_content);
        TextView contentSize = inflate.findViewById(R.id.dialog_reply_bottom_num);
        TextView send = inflate.findViewById(R.id.dialog_reply_bottom_submit);
        View out = inflate.findViewById(R.id.activity_out);
        LinearLayout bottom_lin = inflate.findViewById(R.id.bottom_lin);

        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.clickBef(v)){
                    Util.hideKeyboard(getContext(),content);
                    // Closing the panel is left to the listener; this handler only hides the
                    // keyboard.
                    listener.hideView();
                }
            }
        });
        // An empty listener still makes the panel clickable, so taps on it are consumed here
        // instead of reaching views behind it.
        bottom_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. 12 characters gives "12/200".
                contentSize.setText(s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only proceeds when Util.clickBef accepts the click; blank or whitespace-only
                // text shows a toast and sends nothing.
                if (Util.clickBef(v)){
                    if (TextUtils.isEmpty(content.getText().toString().trim())){
                        Util.showToast(getContext(),"请填写评论");
                    }else {
                        if (isAnswerCommend){
                            postCommend(content);
                        }else {
                            postReply(content);
                        }
                    }
                }
            }
        });
    }

    private void postReply(EditText content1) {
        // A missing or logged-out user is sent to login with the "CL014" code and nothing is
        // posted.
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            AppConfig.toLogin(getContext(), "CL014");
            return;
        }
        HomeRequestBean homeRequestBean = new HomeRequestBean();
        homeRequestBean.setUserId(AppConfig.userInfo.userid);
        homeRequestBean.setUserNick(AppConfig.userInfo.nickname);
        homeRequestBean.setUserPic(AppConfig.userInfo.avatar);
        // Trimmed once here and captured by the callback, so later edits to the field don't change
        // the text stored in the local bean.
        String replyData = content1.getText().toString().trim();
        homeRequestBean.setReplyData(replyData);
        if (isCommend) {
            // The target's comment id is a string parsed to int; a non-numeric id throws
            // NumberFormatException before any request is sent.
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
        String jsonString = Util.getGson().toJson(homeRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // The callback casts params to ResponseBean, and only a non-null response whose state
        // equals REQUEST_SUCCESS produces a local reply.
        SendHttpRequest.sendPost(AppConfig.POST_REPLY, new CodeSnippet() {
            @Override
            public void code(Object params) {
                if (params != null) {
                    ResponseBean responseBean = (ResponseBean) params;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        Util.hideKeyboard(getContext(),content1);
                        // Mirrors the new reply for immediate display. It carries the parent
                        // comment id, the replyId read from the response data, the current user,
                        // zero agrees, the target's nick and the sent text.
                        ReplyBean.PageRecordsBean.ReplyListBean replyListBean = new ReplyBean.PageRecordsBean.ReplyListBean();
                        if (isCommend){
                            replyListBean.setCommentId(commendBean.getCommentId());
                        }else {
                            replyListBean.setCommentId(replyBean.getCommentId());
                        }
                        replyListBean.setReplyId(JSONObject.parseObject(responseBean.getData()).getString("replyId"));
                        replyListBean.setUserId(AppConfig.userInfo.userid);
                        replyListBean.setUserNick(AppConfig.userInfo.nickname);
                        replyListBean.setUserPic(AppConfig.userInfo.avatar);
                        replyListBean.setAgreeSum("0");
                        replyListBean.setAgree(false);
                        replyListBean.setTargetUserNick(isCommend?commendBean.getUserNick():replyBean.getUserNick());
                        // Uses the text captured when the request was sent.
                        replyListBean.setReplyData(replyData);
                        // The timestamp is the device's local time when the response arrives, not
                        // a value from the server.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        replyListBean.setAddTime(simpleDateFormat.format(new Date()));
                        AppFacRoute.addAnswerCollect(answerId + "", "comment", "评论", 0);
                        // position1, position2 and isCommend are passed back exactly as stored at
                        // construction.
                        listener.onSuccess(replyListBean,position1, position2,isCommend);
                    }
                }
                // Runs after failures and null responses too, so the panel closes whenever this
                // callback runs.
                listener.hideView();
            }
        }, requestBody);
    }


    private void postCommend(EditText content) {
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            AppConfig.toLogin(getContext(), "CL014");
            return;
        }
        HomeRequestBean homeRequestBean = new HomeRequestBean();
        homeRequestBean.setUserId(AppConfig.userInfo.userid);
        homeRequestBean.setUserNick(AppConfig.userInfo.nickname);
        homeRequestBean.setUserPic(AppConfig.userInfo.avatar);
        // The new comment targets answerId with content type 2; no target user is set, unlike a
        // reply.
        homeRequestBean.setCommentContentType(2);
        homeRequestBean.setCommentContentId(answerId);
        String commentData = content.getText().toString().trim();
        homeRequestBean.setCommentData(commentData);
        String jsonString = Util.getGson().toJson(homeRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        SendHttpRequest.sendPost(AppConfig.POST_COMMEND, new CodeSnippet() {
            @Override
            public void code(Object params) {
                if (params != null) {
                    ResponseBean responseBean = (ResponseBean) params;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        ReplyBean.PageRecordsBean.ReplyListBean replyListBean = new ReplyBean.PageRecordsBean.ReplyListBean();
                        // The commentId from the response becomes the bean's comment id; no
                        // replyId or target nick is set.
                        replyListBean.setCommentId(JSONObject.parseObject(responseBean.getData()).getString("commentId"));
                        replyListBean.setUserId(AppConfig.userInfo.userid);
                        replyListBean.setUserNick(AppConfig.userInfo.nickname);
                        replyListBean.setUserPic(AppConfig.userInfo.avatar);
                        replyListBean.setAgreeSum("0");
                        replyListBean.setAgree(false);
                        replyListBean.setReplyData(commentData);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        replyListBean.setAddTime(simpleDateFormat.format(new Date()));
                        AppFacRoute.addAnswerCollect(answerId + "", "comment", "评论", 0);
                        // Passes fixed 0, 0 and false instead of the stored positions and
                        // isCommend.
                        listener.onSuccess(replyListBean,0,0,false);
                    }
                }
                // As in postReply, hideView runs whatever the response.
                listener.hideView();
            }
        },requestBody);
    }
}
