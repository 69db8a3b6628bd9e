/*
 * Shows a bottom-anchored popup where the user writes a new comment on an ICommentObj or a reply
 * to an earlier comment. Before the popup is shown, callers set articleItem, isReply, isSpider and
 * type, and for a reply they call setReplyData or setReplyJsData. A tap on send enters
 * publishContent. It checks the text and the login, then picks one of four request paths from
 * isReply and isSpider and shows a progress dialog. The two inner callbacks report the server
 * result with a toast, a points award and SubmitCommentListener. The community path needs
 * access_token, which is fetched through AccessTokenUtil and kept in the field.
 */
package com.fenralia.app.newsmodule.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.dahelifang.AppFacRoute;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.interfaces.ICommentObj;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.model.NewsCommentItem;
import com.fenralia.app.newsmodule.model.ReplyListHelper;
import com.fenralia.app.newsmodule.utils.Addintegral;
import com.fenralia.app.newsmodule.utils.AppPermissionUtils;
import com.fenralia.app.newsmodule.utils.CommentPublishInvoker;
import com.fenralia.app.newsmodule.utils.ReplyCommentInvoker;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.DefaultBgUtil;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.app.view.SimpleDialog;
import com.lanmelor.utils.AccessTokenUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 评论输入窗
 */
public class CommentPopupWindow extends PopupWindow implements View.OnClickListener, View.OnLongClickListener {
    public View cancelComment;
    public EditText commentInputText;
    public TextView writeComment;
    public RelativeLayout topLayout;
    /**
     * Target of every request through its getId(); it must be set before send is pressed. For the
     * points award, an ArticleItem whose movie is study content counts as study.
     */
    public ICommentObj articleItem;
    private String VIEW_LOG_TAG = "test";
    /**
     * Selects the reply paths in publishContent; when false, a new comment is published.
     */
    public boolean isReply = false;
    /**
     * Selects the community paths, which need access_token. A true value also hides the anonymous
     * box if setAnonymousView runs again.
     */
    public boolean isSpider = false;
    /**
     * Reply target, filled by setReplyData or setReplyJsData and kept until one of them is called
     * again; no send clears it. If it was never set it is 0 and is sent as "0".
     */
    private long comment_id;
    private String reply_avatar;
    private String reply_nickname;
    private String reply_uid;
    private LinearLayout copyandpaste;
    private TextView tx_paste;
    private ClipboardManager mClipboard = null;
    private SubmitCommentCallBack callBack;
    private CheckBox anonymousCheckBox;//匿名评论
    /**
     * 1 when the anonymous box is ticked, else 0. New comments get it as a number and replies as
     * the string "0" or "1"; iniAnonymousStatus resets it after each non-community send.
     */
    private int anonymous = 0;
    /**
     * Passed unchanged to both publishComment and submitReplayComment.
     */
    public int type = 1;
    private CommentPublishInvoker commentPublishInvoker;
    public SubmitCommentListener commentListener;
    /**
     * Cached community token. When it is empty, the next community send runs getAccessToken first;
     * once set, it is reused for the life of this window.
     */
    public String access_token;
    protected Context mContext;
    private ReplyCommentInvoker mReplyCommentInvoker;
    private NewsCommentItem mNewsCommentItem;

    private View mView;
    private OnCommentListener onCommentListener;


    View voiceInputLayout;
    ImageView voiceInputBtn;
    ImageView inputModeImg;

    /**
     * The order matters: setAnonymousView and initChild look views up in mView, and the long-click
     * listener is attached only after initChild has created commentInputText. The mode-toggle
     * image starts hidden.
     */
    public CommentPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mContext = context;
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.cmt_pop_bg));
        setOutsideTouchable(true);
        setFocusable(true);
        mView = LayoutInflater.from(mContext).inflate(R.layout.aappfactory_layout_comment_input, null);

        voiceInputBtn = mView.findViewById(R.id.voiceInputBtn);
        inputModeImg = mView.findViewById(R.id.inputModeImg);
        text_reply = (TextView) mView.findViewById(R.id.text_reply);
        inputModeImg.setVisibility(View.GONE);
        voiceInputLayout = mView.findViewById(R.id.voiceInputLayout);


        this.statusText = (TextView) mView.findViewById(R.id.statusText);
        this.setContentView(mView);
        // At this point isSpider is still false, so only the server config decides whether the
        // anonymous box is hidden.
        setAnonymousView();
        initChild(mContext);
        initDataInvoker();

        commentInputText.setOnLongClickListener(this);
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        inputModeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means keyboard mode. voiceInputMode sets the tag to 1 and
                // keyInputMode clears it, so each tap flips the mode.
                if (inputModeImg.getTag() == null) {
                    voiceInputMode();
                } else {
                    keyInputMode();
                }
            }
        });


        voiceInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle. From IDLE it asks for the microphone permission through the
                // host activity and moves to PROCESSING only if the permission is granted; a
                // denial leaves the icon and status unchanged. From PROCESSING it goes back to
                // IDLE.
                if (status != Status.PROCESSING) {
                    String[] permissions = new String[]{
                            Manifest.permission.RECORD_AUDIO
                    };
                    Activity activity = ViewUtils.searchTintContextHostActivity(mContext);
                    AppPermissionUtils.doAuthPermissionCall(activity, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                voiceInputBtn.setImageResource(R.drawable.vocie_input_complete);
                                status = Status.PROCESSING;
                            }
                        }
                    }, permissions, true);
                } else {
                    voiceInputBtn.setImageResource(R.drawable.voice_helper_microphone);
                    status = Status.IDLE;
                }
            }
        });


    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    TextView text_reply;

    public void setReplyText(String str) {
        text_reply.setText(str);
    }


    /**
     * Hides the keyboard at once but shows the voice panel 300 ms later, so the panel appears
     * after the keyboard has closed rather than while both take space.
     */
    public void voiceInputMode() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentInputText.getWindowToken(), 0);
        inputModeImg.setImageResource(R.drawable.input_mode_keyborad);
        inputModeImg.setTag(1);

        voiceInputLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceInputLayout.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * Hides the voice panel at once and asks for the keyboard 300 ms later. A tap on the input box
     * also calls this, so touching the text always returns to keyboard mode.
     */
    public void keyInputMode() {
        inputModeImg.setTag(null);
        inputModeImg.setImageResource(R.drawable.voice_input_btn);


        voiceInputLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentInputText, 0);
            }
        }, 300);
        voiceInputLayout.setVisibility(View.GONE);

    }

    /**
     * Replies report to ReplyCommentCallBack. New comments go through commentPublishInvoker, which
     * initChild creates.
     */
    private void initDataInvoker() {
        ReplyCommentCallBack callback = new ReplyCommentCallBack();
        mReplyCommentInvoker = new ReplyCommentInvoker(callback);
    }

    /**
     * Joins the text of every clip item with no separator and appends it after the existing input,
     * then moves the cursor to the end. For example, items "ab" and "cd" add "abcd". Without a
     * primary clip nothing is added, but the cursor still moves to the end.
     */
    private void pasteToResult() {

        StringBuilder text = new StringBuilder();

        if (mClipboard.hasPrimaryClip()) {
            ClipData clipData = mClipboard.getPrimaryClip();
            int count = clipData.getItemCount();
            for (int i = 0; i < count; ++i) {
                CharSequence str = clipData.getItemAt(i).coerceToText(mContext);
                Log.i("pastelog", "item : " + i + ": " + str);
                text.append(str);
            }
        }


        commentInputText.append(text.toString());
        commentInputText.setSelection(commentInputText.getText().length());

    }

    protected void initChild(Context mContext) {
        // Creates the progress dialog and the publish invoker before wiring the views;
        // publishContent and both callbacks use them.
        simpleDialog = new SimpleDialog(mContext);
        callBack = new SubmitCommentCallBack();
        commentPublishInvoker = new CommentPublishInvoker(callBack);

        topLayout = (RelativeLayout) mView.findViewById(R.id.topLayout);
        tx_paste = (TextView) mView.findViewById(R.id.tx_paste);
        copyandpaste = (LinearLayout) mView.findViewById(R.id.copyandpaste);
        copyandpaste.setOnClickListener(this);

        writeComment = (TextView) mView.findViewById(R.id.writeComment);
        writeComment.setTextColor(DefaultBgUtil.getTintColor(mContext));
        cancelComment = (View) mView.findViewById(R.id.cancelComment);
        commentInputText = (EditText) mView.findViewById(R.id.commentInputText);
        // getDimensionPixelSize already returns pixels, so the size is applied in PX units to
        // avoid scaling it a second time.
        float textSize = mContext.getResources().getDimensionPixelSize(R.dimen.dime_fifteendp);
        commentInputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Any edit, a paste included, hides the paste bar that a long press opened.
        commentInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //输入前
                copyandpaste.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后
                copyandpaste.setVisibility(View.GONE);


            }
        });

        commentInputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        commentInputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyInputMode();
            }
        });
        writeComment.setOnClickListener(this);
        cancelComment.setOnClickListener(this);
    }

    /**
     * Because && binds tighter than ||, the box is hidden either when an other-function config
     * exists with anonymous_comment of 0 or less, or when isSpider is true. With no other-function
     * config and isSpider false, it stays visible.
     */
    public void setAnonymousView() {
        anonymousCheckBox = (CheckBox) mView.findViewById(R.id.anonymousCheckBox);
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction() != null
                && AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getOtherFunction().getAnonymous_comment() <= 0 || isSpider) {
            anonymousCheckBox.setVisibility(View.GONE);
        }
        anonymousCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text color marks the state: mousColor when ticked and color_999 when not.
                if (buttonView.isChecked()) {
                    anonymousCheckBox.setTextColor(mContext.getResources().getColor(R.color.mousColor));
                    anonymous = 1;
                } else {
                    anonymous = 0;
                    anonymousCheckBox.setTextColor(mContext.getResources().getColor(R.color.color_999));
                }
            }
        });
    }

    /**
     * A null item keeps the previous reply target instead of clearing it.
     */
    public void setReplyData(NewsCommentItem data) {
        this.mNewsCommentItem = data;
        if (mNewsCommentItem != null) {
            comment_id = mNewsCommentItem.getCommentid();
            reply_avatar = mNewsCommentItem.getAvatar();
            reply_nickname = mNewsCommentItem.getNickname();
            reply_uid = mNewsCommentItem.getUid();
        }

    }

    /**
     * Reads the same reply target from JSON. The org.json opt methods give 0 for a missing cmid
     * and an empty string for a missing text key, so a partial object still overwrites all four
     * fields.
     */
    public void setReplyJsData(JSONObject mJsonObj) {
        if (mJsonObj != null) {
            comment_id = mJsonObj.optLong("cmid");
            reply_avatar = mJsonObj.optString("avatar");
            reply_nickname = mJsonObj.optString("nickName");
            reply_uid = mJsonObj.optString("uid");
        }

    }

    /**
     * Without a token it starts getAccessToken. On success publishContent runs again, still with
     * isReply and isSpider set, and comes back here with access_token filled, so the reply goes
     * out on the second pass. The isShowing check keeps one progress dialog across that retry.
     */
    private void submitCommunityReplay() {
        if (commentInputText.getText().length() == 0) {
            ToastUtil.show(mContext, R.string.comment_cantnull);
            return;
        }
        if (commentInputText.getText().length() == 0) {
            ToastUtil.show(mContext, R.string.comment_cantnull);
            return;
        }

        if (UserInfo.isLogin(mContext)) {
            if (!simpleDialog.isShowing()) {
                simpleDialog.show();
                simpleDialog.updateText(R.string.comment_submit);
            }

            if (!TextUtils.isEmpty(access_token)) {
                commentPublishInvoker.publishCommunityComment("" + articleItem.getId(), access_token, commentInputText.getText().toString(), comment_id + "", reply_uid);
            } else {
                UserInfo userInfo = UserInfo.getUserInfo(mContext);
                String uid = userInfo.getUserid();
                getAccessToken(userInfo.getToken(), uid, 1);
            }
        } else {
            intoLogin(mContext);
        }

    }

    /**
     * Sends the reply with the current user's name, id and avatar plus the stored reply target;
     * the result arrives in ReplyCommentCallBack. A reply is not recorded with
     * AppFacRoute.addAnswerCollect.
     */
    private void submitCommentReplay() {
        if (commentInputText.getText().length() == 0) {
            ToastUtil.show(mContext, R.string.comment_cantnull);
            return;
        }
        if (UserInfo.isLogin(mContext)) {
            simpleDialog.show();
            simpleDialog.updateText(R.string.comment_submit);

            UserInfo userInfo = UserInfo.getUserInfo(mContext);
            String username = userInfo.getNickname();
            String useid = userInfo.getUserid();
            String useavatar = userInfo.getAvatar();
            mReplyCommentInvoker.submitReplayComment(mContext, type, useavatar, comment_id + "", commentInputText.getText().toString(), username,
                    articleItem.getId() + "", reply_avatar, reply_nickname, reply_uid, useid, anonymous + "");

        } else {
            intoLogin(mContext);

        }
        // Runs after every attempt that passes the empty check, even when the user was sent to log
        // in, so a ticked anonymous box never carries over to the next send.
        iniAnonymousStatus();

    }

    protected void iniAnonymousStatus() {
        anonymous = 0;
        anonymousCheckBox.setChecked(false);
    }

    @Override
    public void onClick(View v) {

        // One handler serves three views: cancel closes the window, the paste bar hides itself and
        // pastes, and the send label starts publishContent.
        if (v == cancelComment) {
            dismiss();
        } else if (v == copyandpaste) {
            copyandpaste.setVisibility(View.GONE);
            pasteToResult();
        } else if (v == writeComment) {
            publishContent();
        }

    }

    @Override
    public boolean onLongClick(View v) {
        copyandpaste.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * 跳转登录
     */
    protected void intoLogin(Context mContext) {
        ToastUtil.show(mContext, R.string.please_login);
        LoginUtils.invokeLogin(mContext);
    }


    /**
     * If the user is not logged in, this opens login and never shows the window. Otherwise it
     * closes any current showing, resets to keyboard mode with the voice panel and paste bar
     * hidden, and places the window at the bottom. The keyboard is forced open 300 ms later, once
     * the window is attached and the input has focus.
     */
    public void show(View anchor) {
        if (!UserInfo.isLogin(anchor.getContext())) {
            LoginUtils.invokeLogin(anchor.getContext());
            return;
        }
        dismiss();
        inputModeImg.setImageResource(R.drawable.voice_input_btn);
        inputModeImg.setTag(null);
        voiceInputLayout.setVisibility(View.GONE);

        copyandpaste.setVisibility(View.GONE);


        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        commentInputText.setFocusable(true);
        commentInputText.setFocusableInTouchMode(true);
        commentInputText.requestFocus();
        commentInputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentInputText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden through the input's window token before super.dismiss, while that
        // token still belongs to a shown window.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentInputText.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * Releases the dialog, commentListener and the publish invoker. publishContent uses
     * simpleDialog and commentPublishInvoker directly, so the window is not meant to send again
     * after this.
     */
    public void destory() {
        if (simpleDialog != null) {
            simpleDialog.dismiss();
        }
        simpleDialog = null;
        commentListener = null;
        if (commentPublishInvoker != null) {
            commentPublishInvoker.destory();
        }
        commentPublishInvoker = null;
    }

    /**
     * Receives the server outcome for both new comments and replies: success when the response
     * state is true, failed on a false state, a failed request or a failed token fetch.
     */
    public interface SubmitCommentListener {
        void success();

        void failed();
    }

    SimpleDialog simpleDialog;

    /**
     * Receives the results of publishComment and publishCommunityComment.
     */
    class SubmitCommentCallBack implements DataInvokeCallBack<BaseMessageReciver> {

        @Override
        public void success(BaseMessageReciver reciver) {
            simpleDialog.dismiss();
            // On a true state the input is cleared and points are awarded with code 3 and a study
            // flag. A false state goes to fault, so both kinds of failure share one toast and one
            // listener call.
            if (reciver.state) {
                UserInfo userInfo = UserInfo.getUserInfo(mContext);
                String comment = commentInputText.getText().toString();
                commentInputText.getText().clear();
                ToastUtil.show(mContext, R.string.comment_success);
                String isStudy = "0";
                // isStudy is "1" only for an ArticleItem whose movie has isStudyContent "1". Any
                // other ICommentObj, a missing movie or another value gives "0".
                if (articleItem instanceof ArticleItem && ((ArticleItem) articleItem).getMovie() != null && ((ArticleItem) articleItem).getMovie().getIsStudyContent() != null && "1".equals(((ArticleItem) articleItem).getMovie().getIsStudyContent())) {
                    isStudy = "1";
                }
                Addintegral.addintegral(mContext, 3, isStudy);
                if (commentListener != null) {
                    commentListener.success();
                }
            } else {
                fault(null);
            }
            Log.d(VIEW_LOG_TAG, "success" + reciver);
            // Any server reply that reaches this method closes the window, pass or fail. When
            // fault is called directly for a failed request, the window stays open.
            dismiss();
        }

        @Override
        public void fault(Object obj) {
            // getAccessToken also calls this for a failed token fetch, so token errors show the
            // same comment-failed toast. The popup stays open and keeps the typed text for another
            // try.
            Log.d(VIEW_LOG_TAG, "fault" + obj);
            ToastUtil.show(mContext, R.string.comment_failed);
            if (commentListener != null) {
                commentListener.failed();
            }
            if (simpleDialog != null) {
                simpleDialog.dismiss();
            }
        }
    }

    /**
     * isReply is not read here. After a successful token fetch, publishContent runs again with the
     * input as it is at that moment. A fetch with state false leaves access_token as it was and,
     * like fault, is reported as a failed comment.
     */
    private void getAccessToken(String token, final String uid, final int isReply) {

        AccessTokenUtil.getInstance().getAccessToken(token, uid, new AccessTokenUtil.Call() {


            @Override
            public void success(SpiderFactoryReceiver data) {
                if (data.state) {
                    UserInfo userInfo = UserInfo.getUserInfo(mContext);
                    access_token = userInfo.getCmsAccessToken();
                    userInfo.setCmsAccessToken(access_token);
                    userInfo.saveUserInfo(mContext);
                    publishContent();
                } else {
                    callBack.fault(null);
                }

            }

            @Override
            public void fault(Object obj) {
                callBack.fault(obj);
            }
        });

    }

    /**
     * Every send enters here, the retry after a token fetch included. Empty text stops with a
     * toast, and no login stops with the login prompt. After that, isReply and isSpider choose the
     * path. A new community comment without a token returns early, so addAnswerCollect does not
     * run until the retry.
     */
    private void publishContent() {
        String content = commentInputText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(mContext, R.string.comment_cantnull);
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(mContext);
        if (!userInfo.isLogin()) {
            intoLogin(mContext);
            return;
        }
        if (isReply) {
            if (isSpider) {
                submitCommunityReplay();
            } else {
                submitCommentReplay();
            }
        } else {
            // The isShowing check keeps a single dialog across the token retry, when this method
            // runs a second time with the dialog still up.
            if (!simpleDialog.isShowing()) {
                simpleDialog.show();
                simpleDialog.updateText(R.string.comment_submit);
            }
            if (isSpider) {
                if (!TextUtils.isEmpty(access_token)) {
                    commentPublishInvoker.publishCommunityComment("" + articleItem.getId(), access_token, content);
                } else {
                    getAccessToken(userInfo.getToken(), userInfo.getUserid(), 0);
                    return;
                }
            } else {
                String uid = userInfo.getUserid();
                // anonymous is sent and then reset at once; the server reply comes later in
                // SubmitCommentCallBack.
                commentPublishInvoker.publishComment(type, userInfo.getAvatar(), userInfo.getNickname(),
                        articleItem, uid, content, anonymous, mContext);
                iniAnonymousStatus();

            }
            // Only new comments are recorded here, not replies. It runs right after dispatch,
            // before any server reply.
            AppFacRoute.addAnswerCollect("article", articleItem.getId() + "", "comment", content, 0, "CL011");
        }

        // The listener is called as soon as a request is dispatched, not when the server replies.
        // A community reply also calls it when a token fetch starts; a new community comment that
        // needs a token reaches it only on the retry after the fetch. For a new comment, the
        // nickname and uid are whatever reply target was last set, and they may be null.
        if (onCommentListener != null) {
            onCommentListener.onComment(content, reply_nickname, reply_uid);
        }

    }

    TextView statusText;


    /**
     * State of the voice button; only that button's listener reads or changes it.
     */
    Status status = Status.IDLE;
    String recognResult = "";
    int lastPosition = 0;

    enum Status {
        IDLE,
        PROCESSING
    }


    /**
     * Handles replies sent by submitCommentReplay. It does what SubmitCommentCallBack does but
     * never dismisses the popup, so after a reply the window stays open with its input cleared.
     */
    class ReplyCommentCallBack implements DataInvokeCallBack<ReplyListHelper> {

        @Override
        public void success(ReplyListHelper replyHelper) {
            if (simpleDialog != null) {
                simpleDialog.dismiss();
            }
            if (replyHelper.state) {
                commentInputText.getText().clear();
                ToastUtil.show(mContext, R.string.comment_success);
                String isStudy = "0";
                if (articleItem instanceof ArticleItem && ((ArticleItem) articleItem).getMovie() != null && "1".equals(((ArticleItem) articleItem).getMovie().getIsStudyContent())) {
                    isStudy = "1";
                }
                Addintegral.addintegral(mContext, 3, isStudy);
                if (commentListener != null) {
                    commentListener.success();
                }
            } else {
                fault(null);
            }
        }

        @Override
        public void fault(Object obj) {
            ToastUtil.show(mContext, R.string.comment_failed);
            if (commentListener != null) {
                commentListener.failed();
            }
            if (simpleDialog != null) {
                simpleDialog.dismiss();
            }

        }

    }

    /**
     * Receives the text and the stored reply target at dispatch time; publishContent decides when
     * it fires.
     */
    public interface OnCommentListener {
        void onComment(String content, String userName, String uid);
    }


}
