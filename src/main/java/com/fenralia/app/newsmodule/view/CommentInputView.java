/*
 * Builds the bar in code as one horizontal row: cancel, a text field that takes the spare width,
 * and send. Both taps go through a single onClick. Sending checks the trimmed text first, then
 * sign-in, then that an article is set, and only then publishes through a CommentPublishInvoker.
 * That invoker is created on the first send and reused for later ones. The host must set
 * articleItem before a send can go out, and call destory when done, which releases the invoker and
 * drops the listener.
 */
package com.fenralia.app.newsmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.CommentPublishInvoker;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

/**
 * The article page's inline comment bar: a text field, cancel and send. Sending an empty text is
 * refused; a signed-out user is sent to sign in; the answer goes to commentListener.
 */
public class CommentInputView extends LinearLayout implements View.OnClickListener {
    public interface SubmitCommentListener {
        void success();

        void failed();
    }

    public ArticleItem articleItem;
    public SubmitCommentListener commentListener;
    public View cancelComment;
    public EditText commentInputText;
    public TextView writeComment;
    private CommentPublishInvoker invoker;

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setPadding(20, 20, 20, 20);
        cancelComment = cancel;
        commentInputText = new EditText(context);
        writeComment = new TextView(context);
        writeComment.setText("发送");
        writeComment.setPadding(20, 20, 20, 20);
        addView(cancelComment);
        // Width 0 with weight 1 lets the field take all the width the two labels leave.
        addView(commentInputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(writeComment);
        cancelComment.setOnClickListener(this);
        writeComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two labels are told apart by identity, since this view listens to both.
        if (v == cancelComment) {
            hide();
        } else if (v == writeComment) {
            submit();
        }
    }

    private void submit() {
        // Trimming makes text of only spaces count as empty, so it is refused with a toast.
        String text = commentInputText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            com.fenralia.app.newsmodule.utils.ToastUtil.show(getContext(), R.string.comment_cantnull);
            return;
        }
        if (!UserInfo.isLogin(getContext())) {
            LoginUtils.invokeLogin(getContext());
            return;
        }
        // Without an article there is nothing to attach the comment to, so send does nothing and
        // shows nothing.
        if (articleItem == null) return;
        // Made once and reused. Its callback clears the field only on success, so after a failed
        // send the typed text stays for another try.
        if (invoker == null) invoker = new CommentPublishInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                commentInputText.setText("");
                if (commentListener != null) commentListener.success();
            }

            @Override
            public void fault(Object data) {
                if (commentListener != null) commentListener.failed();
            }
        });
        UserInfo user = UserInfo.getUserInfo(getContext());
        // The avatar, nickname and id are read at each send, so a sign-in made after the bar was
        // built is used.
        invoker.publishComment(1, user.getAvatar(), user.getNickname(), articleItem, user.getUserid(), text, 0, getContext());
    }

    /** Hides the keyboard (the bar's own visibility is the page's). */
    public void hide() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * With commentListener null, a late answer reaches no page. A later send builds a new invoker.
     */
    public void destory() {
        if (invoker != null) invoker.destory();
        invoker = null;
        commentListener = null;
    }
}
