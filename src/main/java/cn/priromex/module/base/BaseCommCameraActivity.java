/*
 * Adds a comment box to a camera screen and posts its text as a comment. createDialog must run
 * first, since it builds the dialog and sets etComment and tvSend, which commentRequest reads;
 * without it the comment goes out empty. commentRequest sends a form POST with the app version,
 * device id, the signed-in user's token and id, the item and its type, and the trimmed text. It
 * calls the subclass's commentSuccess only when the reply's status code is 0.
 */
package cn.priromex.module.base;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import cn.priromex.R;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

/**
 * A post screen with a comment box: createDialog shows the box (its send button, tvSend, is selected once
 * there is text), commentRequest sends the text on an item of a type, and commentSuccess follows.
 */
public abstract class BaseCommCameraActivity extends BaseCameraActivity {

    /**
     * Every comment, whatever the item type, goes to this one endpoint.
     */
    private static final String URL = "https://api.newsportal.example/news/comment";

    /**
     * These three are null until createDialog runs, and each call to it replaces them.
     */
    protected Dialog dialog;
    protected TextView tvSend;
    protected EditText etComment;

    /** The comment was posted. */
    public abstract void commentSuccess();

    protected void createDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_chat_msg);
        etComment = (EditText) dialog.findViewById(R.id.editText_comment);
        tvSend = (TextView) dialog.findViewById(R.id.button_send_comment);
        // The send button starts unselected because the box opens empty.
        tvSend.setSelected(false);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces leaves the button unselected.
                tvSend.setSelected(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // getWindow can be null; when it isn't, the box sits at the bottom, full width, as tall as
        // its content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Sends the box's text as a comment on the item (a post 7, a comment 2). */
    protected void commentRequest(final int type, final String contentId) {
        // The text is read once, here, before queuing, so typing after sending does not change
        // what getParams sends.
        final String text = etComment == null ? "" : etComment.getText().toString().trim();
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, URL, BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        // Only 0 counts as success; any other code shows the server's message, and
                        // network failures go to this screen's onErrorResponse.
                        if (response.getStatusCode() == 0) commentSuccess();
                        else MainApplication.getInstance().myToast(response.getMessage(), false, false);
                    }
                }, this) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                p.put("v", MainApplication.version);
                p.put("ty", "a");
                p.put("appid", "1234567890");
                p.put("dt", MainApplication.deviceId);
                // Both token and user id fall back to empty strings when no user is signed in.
                p.put("tn", MainApplication.getInstance().getToken());
                p.put("userId", MainApplication.getInstance().getUserId_2());
                p.put("contentId", contentId);
                p.put("type", String.valueOf(type));
                p.put("content", text);
                return p;
            }
        };
        // The request runs asynchronously on the shared queue, so the reply arrives after this
        // method returns.
        RequestManager.getRequestQueue().add(request);
    }
}
