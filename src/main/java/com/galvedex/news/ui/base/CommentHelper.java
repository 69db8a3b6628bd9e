/*
 * Drives a comment input row made of an edit box and a button whose role depends on whether a
 * show-comments listener was given. With a listener, the button shows an icon and the comment
 * count while the box is empty and opens the comment list when tapped, then switches to a send
 * label once text is typed. Without a listener, it is only a send button, disabled while the box
 * is empty. Sending checks the network, hides the keyboard and starts a single MakeCommentLoader.
 * When that loader reports back through cleanData, the box is cleared, the new count goes to the
 * updater and refresh listener, and another send is allowed.
 */
package com.galvedex.news.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.CommentCountUpdater;
import com.galvedex.news.ui.loader.MakeCommentLoader;

import org.apache.commons.lang3.StringUtils;

public class CommentHelper implements View.OnClickListener, Callback {

    private static final String tag = "TitleBarContainer";

    private Activity context;
    private TextView btnSend;
    private EditText inputBox;
    /**
     * Last known count shown on the button in count mode; the text watcher puts it back whenever
     * the box is emptied.
     */
    private String commentCount;
    /**
     * Non-null while a send is in flight; cleanData resets it, and that is what allows the next
     * send.
     */
    private MakeCommentLoader makeCommentLoader;
    private CommentCountUpdater countUpdater;
    private OnCommentRefreshListener refreshListener;
    private OnCommentWindowClickListener showCommentListener;
    private String newsId;
    /**
     * Optional parent comment id sent along with the text; clearBox resets it to an empty string.
     */
    private String headerId;

    public void setRefreshListener(OnCommentRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface OnCommentRefreshListener {
        public void onRefresh();
    }

    public interface OnCommentWindowClickListener {
        public void onClickToShowComment();
    }

    public CommentHelper(Activity ctx, View rootView, String newsId, OnCommentWindowClickListener showCommentListener, String count, CommentCountUpdater updater) {
        this.context = ctx;
        this.newsId = newsId;
        this.commentCount = count;
        this.countUpdater = updater;
        this.showCommentListener = showCommentListener;
        btnSend = (TextView) rootView.findViewById(R.id.btn_submit);
        inputBox = (EditText) rootView.findViewById(R.id.comment_box);
        btnSend.setClickable(true);
        btnSend.setFocusable(true);
        btnSend.setOnClickListener(this);
        // The initial state matches an empty box: count mode with the icon and count, or a
        // disabled send button.
        if (showCommentListener != null) {
            setSendDrawable(R.drawable.btn_drawable_comment);
            btnSend.setText(count);
        } else {
            btnSend.setEnabled(false);
        }
        inputBox.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the raw text, so a box holding only spaces switches to send mode,
                // while onClick trims that text and treats it as empty.
                if (TextUtils.isEmpty(s)) {
                    if (CommentHelper.this.showCommentListener != null) {
                        setSendDrawable(R.drawable.btn_drawable_comment);
                        btnSend.setText(commentCount);
                    } else {
                        btnSend.setEnabled(false);
                    }
                } else {
                    if (CommentHelper.this.showCommentListener != null) {
                        // Removes the comment icon so only the send label shows.
                        btnSend.setCompoundDrawables(null, null, null, null);
                        btnSend.setText(R.string.button_send);
                    } else {
                        btnSend.setEnabled(true);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void setGalleryStyle() {
        if (btnSend != null) btnSend.setTextColor(Color.WHITE);
    }

    public void setNewsId(String newdId) {
        this.newsId = newdId;
    }

    public void setHeadId(String headId) {
        this.headerId = headId;
    }

    public void clearBox() {
        // Setting the text to empty fires the text watcher, which returns the button to its
        // empty-box state.
        setHeadId("");
        inputBox.setText("");
    }

    public String getCommentValue() {
        return inputBox.getText().toString().trim();
    }

    public void setSendDrawable(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set here to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnSend.setCompoundDrawables(drawable, null, null, null);
    }

    public void showSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputBox.requestFocus();
            imm.showSoftInput(inputBox, 0);
        } catch (Exception e) {
            Log.e(tag, "showSoftInput", e);
        }
    }

    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(tag, "hideSoftKeyboard", e);
        }
    }

    public void setCommentCount(String count) {
        this.commentCount = count;
        String curComment = getCommentValue();
        // The new count is always stored, but the label changes only when the box is empty and the
        // button is in count mode, so typed text keeps the send label.
        if (StringUtils.isEmpty(curComment) && showCommentListener != null) {
            btnSend.setText(count);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_submit:
                    String comment = getCommentValue();
                    // An empty box in count mode means the tap opens the comment list; in
                    // send-only mode the tap does nothing.
                    if (StringUtils.isEmpty(comment)) {
                        if (showCommentListener != null) {
                            hideSoftKeyboard();
                            showCommentListener.onClickToShowComment();
                        }
                    } else {
                        if (!NetService.isConnected(context)) {
                            Toast.makeText(context, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        hideSoftKeyboard();
                        LoginBean lb = DaHeApplication.getInstance().getmLoginBean();
                        // Only one loader runs at a time; a tap while one is pending just shows a
                        // wait toast.
                        if (makeCommentLoader == null) {
                            makeCommentLoader = new MakeCommentLoader(v, this, context, lb, newsId);
                            makeCommentLoader.execute(comment, headerId);
                        } else {
                            Toast.makeText(context, "正在发送评论, 请等待", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @Override
    public void cleanData(int commentCount) {
        clearBox();
        // Order matters: clearBox first restores the old count through the text watcher, then
        // setCommentCount shows the new one, for example 12 after a comment is posted on an
        // article that had 11.
        setCommentCount(commentCount + "");
        if (countUpdater != null) countUpdater.updateCount(commentCount);
        if (refreshListener != null) refreshListener.onRefresh();
        // Released last, so a new send is accepted only after the box and the counts are updated.
        makeCommentLoader = null;
    }

    public void requestFocus() {
        inputBox.requestFocus();
    }

}
