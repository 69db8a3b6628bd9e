/*
 * Shows a bottom-sheet input for writing either a new comment on an answer or a reply to an
 * existing comment or reply, and posts it to the server. Each constructor stores its target data
 * and calls init, which builds the sheet, sets the "reply to" label, wires the listeners, shows
 * the sheet and raises the keyboard. Submitting goes to postCommend or postReply depending on
 * isAnswerCommend. On success a ReplyListBean is built locally from the sent text and the returned
 * id, and handed to the ResultListener. setResultListener must be called right after construction,
 * because the outside-tap and response handlers call the listener without a null check.
 */
package com.app.dahelifang.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvivel.dahelifang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReplyHandler {

    /**
     * Reply being answered; set only by the constructor that takes a ReplyListBean, and read when
     * isCommend is false.
     */
    private ReplyBean.PageRecordsBean.ReplyListBean replyBean;
    /**
     * Comment being answered; set only by the constructor that takes a PageRecordsBean, and read
     * when isCommend is true.
     */
    private ReplyBean.PageRecordsBean commendBean;
    private String author;
    /**
     * User id of the answer's author; a target whose userId equals it gets the "(作者)" marker in
     * the label.
     */
    private String authorId;
    private BottomSheetDialog mBottomSheetDialog;
    private int answerId;
    private boolean isCommend;
    private boolean isAnswerCommend;
    /**
     * Root view of the inflated sheet; every view lookup in this class goes through it.
     */
    private View inflate;
    /**
     * List positions of the target, passed back unchanged in onSuccess so the caller can find
     * where to insert the new item; position2 stays 0 when replying to a comment.
     */
    private int position1;
    private int position2;
    private ResultListener listener;

    /**
     * Callback to the screen that opened the sheet: onSuccess hands over the new item, and
     * hideView runs whenever the sheet closes.
     */
    public interface ResultListener{
        void onSuccess(ReplyBean.PageRecordsBean.ReplyListBean bean, int position1, int position2, boolean isCommend);
        void hideView();
    }

    /**
     * Writes a new comment on the answer itself; isCommend stays false and no target bean or
     * authorId is set, which is safe only because isAnswerCommend short-circuits every use of
     * them.
     */
    public ReplyHandler(Context context, int answerId, String author, boolean isAnswerCommend) {
        this.answerId = answerId;
        this.author = author;
        this.isAnswerCommend = isAnswerCommend;
        init(context);
    }
    /**
     * Replies to a top-level comment, with isCommend expected to be true.
     */
    public ReplyHandler(Context context, int answerId, boolean isCommend, ReplyBean.PageRecordsBean commendBean, int position1, String author, String authorId) {
        this.answerId = answerId;
        this.isCommend = isCommend;
        this.commendBean = commendBean;
        this.position1 = position1;
        this.author = author;
        this.authorId = authorId;
        init(context);
    }

    /**
     * Replies to a reply inside a comment, with isCommend expected to be false.
     */
    public ReplyHandler(Context context,int answerId, boolean isCommend, ReplyBean.PageRecordsBean.ReplyListBean replyBean, int position1, int position2, String author, String authorId) {
        this.answerId = answerId;
        this.isCommend = isCommend;
        this.replyBean = replyBean;
        this.position1 = position1;
        this.position2 = position2;
        this.author = author;
        this.authorId = authorId;
        init(context);
    }

    /**
     * Both keyboard helpers target the input field of this sheet, so they only work after init has
     * inflated it.
     */
    public void showKB(){
        Util.showKeyboard(BaseActivity.getContext(),inflate.findViewById(R.id.dialog_reply_bottom_content));
    }

    public void hideKB(){
        Util.hideKeyboard(BaseActivity.getContext(),inflate.findViewById(R.id.dialog_reply_bottom_content));
    }

    public void setResultListener(ResultListener listener){
        this.listener = listener;
    }


    /**
     * The sheet is shown and the keyboard raised inside the constructor, so creating the handler
     * is enough to open it.
     */
    private void init(Context context) {
        mBottomSheetDialog = new BottomSheetDialog(context,R.style.ProgressDialogStyle);
        inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_bottom_reply, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView replyTo = inflate.findViewById(R.id.dialog_reply_bottom_replyTo);
        // Label choice: an answer comment always names the author; otherwise the target's nick is
        // used, with "(作者)" added when its userId equals authorId, e.g. authorId "42" and
        // commendBean userId "42" gives "回复给 nick(作者)".
        if(isAnswerCommend){
            replyTo.setText("回复给 "+author+"(作者)");
        }else {
            if(isCommend){
                if(authorId.equals(commendBean.getUserId())){
                    replyTo.setText("回复给 "+commendBean.getUserNick()+"(作者)");
                }else {
                    replyTo.setText("回复给 "+commendBean.getUserNick());
                }
            }else {
                if(authorId.equals(replyBean.getUserId())){
                    replyTo.setText("回复给 "+replyBean.getUserNick()+"(作者)");
                }else {
                    replyTo.setText("回复给 "+replyBean.getUserNick());
                }
            }
        }

        // Listeners are attached before the content view is set and shown, so no tap can arrive
        // before they exist.
        initListener();
        mBottomSheetDialog.setContentView(inflate);
        mBottomSheetDialog.show();
        showKB();
    }

    private void initListener() {

        EditText content = inflate.findViewById(R.id.dialog_reply_bottom_content);
        TextView num = inflate.findViewById(R.id.dialog_reply_bottom_num);
        TextView submit = inflate.findViewById(R.id.dialog_reply_bottom_submit);

        View layout =  inflate.findViewById(R.id.activity_out);
        LinearLayout bottomLayout = inflate.findViewById(R.id.bottom_lin);

        // Tapping outside the input area closes the dialog
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Util.clickBef(v)){
                    Util.hideKeyboard(BaseActivity.getContext(),content);
                    // Closing by an outside tap tells the listener first, then dismisses the
                    // sheet.
                    listener.hideView();
                    mBottomSheetDialog.dismiss();
                }
            }
        });
        // A view with a click handler consumes its own taps, so this empty handler stops taps on
        // the input panel from reaching the close-on-tap handler above.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        //文本框监听器
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the count, e.g. 37 characters shows "37/200"; nothing here cuts
                // the text at 200.
                num.setText( s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.clickBef(v)) {
                    // Whitespace-only input counts as empty and is rejected with a toast before
                    // any request.
                    if(TextUtils.isEmpty(content.getText().toString().trim())){
                        Util.showToast(BaseActivity.getContext(),"请填写评论");
                    }else {
                        if(isAnswerCommend){
                            postCommend(content);
                        }else {
                            postReply(content);
                        }

                    }
                }
            }
        });
    }

    /**
     * Not logged in sends the user to login and keeps the sheet open. Otherwise it sends the
     * current user as author and the comment or reply owner as target. Any response closes the
     * sheet, including a null or failed one, which gives no message.
     */
    private void postReply(EditText content) {
        if(AppConfig.userInfo  == null || !AppConfig.userInfo.isLogin()){
            AppConfig.toLogin(BaseActivity.getContext(),"CL014");
            return;
        }
        HomeRequestBean bean = new HomeRequestBean();
        bean.setUserId(AppConfig.userInfo.getUserid());
        bean.setUserNick(AppConfig.userInfo.getNickname());
        bean.setUserPic(AppConfig.userInfo.getAvatar());
        String replyData = content.getText().toString().trim();
        bean.setReplyData(replyData);
        if(isCommend){
            // The comment id is held as a String but sent as an int, so a non-numeric id throws
            // NumberFormatException here.
            bean.setCommentId(Integer.parseInt(commendBean.getCommentId()));
            bean.setTargetUserId(commendBean.getUserId());
            bean.setTargetUserNick(commendBean.getUserNick());
            bean.setTargetUserPic(commendBean.getUserPic());
        }else {
            bean.setCommentId(Integer.parseInt(replyBean.getCommentId()));
            bean.setTargetUserId(replyBean.getUserId());
            bean.setTargetUserNick(replyBean.getUserNick());
            bean.setTargetUserPic(replyBean.getUserPic());
        }
        String json = Util.getGson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        SendHttpRequest.sendPost(AppConfig.POST_REPLY, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                if(obj != null){
                    ResponseBean response = (ResponseBean) obj;
                    if(AppConfig.REQUEST_SUCCESS.equals(response.getState())){
                        Util.hideKeyboard(BaseActivity.getContext(),content);
                        // Builds the list item locally instead of reloading: ids come from the
                        // target and from "replyId" in the response data, the author is the
                        // current user, agrees start at "0", and the time is the device's current
                        // time.
                        ReplyBean.PageRecordsBean.ReplyListBean replyListBean = new ReplyBean.PageRecordsBean.ReplyListBean();
                        if(isCommend){
                            replyListBean.setCommentId(commendBean.getCommentId());
                        }else {
                            replyListBean.setCommentId(replyBean.getCommentId());
                        }

                        JSONObject jsonObject = JSONObject.parseObject(response.getData());
                        replyListBean.setReplyId(jsonObject.getString("replyId"));
                        replyListBean.setUserId(AppConfig.userInfo.getUserid());
                        replyListBean.setUserNick(AppConfig.userInfo.getNickname());
                        replyListBean.setUserPic(AppConfig.userInfo.getAvatar());
                        replyListBean.setAgreeSum("0");
                        replyListBean.setAgree(false);
                        if(isCommend){
                            replyListBean.setTargetUserNick(commendBean.getUserNick());
                        }else {
                            replyListBean.setTargetUserNick(replyBean.getUserNick());
                        }

                        // The text sent with the request, not the field's text at response time.
                        replyListBean.setReplyData(replyData);
                        replyListBean.setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        AppFacRoute.addAnswerCollect(String.valueOf(answerId),"comment","评论",0);
                        // Called only on a success state; hideView and dismiss below run in every
                        // case.
                        listener.onSuccess(replyListBean,position1,position2,isCommend);
                    }
                }
                listener.hideView();
                mBottomSheetDialog.dismiss();
            }
        },body);
    }



    /**
     * Posts a new top-level comment on the answer, identified by answerId with content type 2.
     * Login handling, local item building and closing match postReply.
     */
    private void postCommend(EditText content) {
        if(AppConfig.userInfo  == null || !AppConfig.userInfo.isLogin()){
            AppConfig.toLogin(BaseActivity.getContext(),"CL014");
            return;
        }
        HomeRequestBean bean = new HomeRequestBean();
        bean.setUserId(AppConfig.userInfo.getUserid());
        bean.setUserNick(AppConfig.userInfo.getNickname());
        bean.setUserPic(AppConfig.userInfo.getAvatar());
        bean.setCommentContentType(2);
        bean.setCommentContentId(answerId);
        String commentData = content.getText().toString().trim();
        bean.setCommentData(commentData);
        String json = Util.getGson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        SendHttpRequest.sendPost(AppConfig.POST_COMMEND, new CodeSnippet() {
            @Override
            public void code(Object obj) {
                if(obj != null){
                    ResponseBean response = (ResponseBean) obj;
                    if(AppConfig.REQUEST_SUCCESS.equals(response.getState())){
                        ReplyBean.PageRecordsBean.ReplyListBean replyListBean = new ReplyBean.PageRecordsBean.ReplyListBean();
                        JSONObject jsonObject = JSONObject.parseObject(response.getData());
                        // The new item's id is the "commentId" from the response data; no target
                        // nick is set because a comment answers no user.
                        replyListBean.setCommentId(jsonObject.getString("commentId"));
                        replyListBean.setUserId(AppConfig.userInfo.getUserid());
                        replyListBean.setUserNick(AppConfig.userInfo.getNickname());
                        replyListBean.setUserPic(AppConfig.userInfo.getAvatar());
                        replyListBean.setAgreeSum("0");
                        replyListBean.setAgree(false);
                        replyListBean.setReplyData(commentData);
                        replyListBean.setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        AppFacRoute.addAnswerCollect(String.valueOf(answerId),"comment","评论",0);
                        // Positions 0 and false are passed because a new comment has no parent
                        // position in the list.
                        listener.onSuccess(replyListBean,0,0,false);
                    }
                }
                listener.hideView();
                mBottomSheetDialog.dismiss();
            }
        },body);
    }
}
