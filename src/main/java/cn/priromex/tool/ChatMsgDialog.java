/*
 * Posts a comment on one item from a dialog. setParams must be called before the dialog is shown;
 * it stores the listener, the item id, its type and the address parts. A tap on send trims the
 * text, refuses empty input with a toast, and otherwise sends a form POST through the shared
 * Volley queue. A status code of 0 means success: the listener is told and the dialog closes; any
 * other code shows the server's message and leaves the dialog open so the text can be sent again.
 */
package cn.priromex.tool;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

/**
 * The box for writing a comment on an item (its id and type), sent with the writer's address; on success
 * the screen that opened it is told and reloads its comments.
 */
public class ChatMsgDialog extends DialogFragment {

    /** Told when the comment was posted. */
    public interface CommentSuccListener {
        void commentSuccess();
    }

    private static final String URL = "https://api.newsportal.example/news/comment";

    private CommentSuccListener listener;
    private String contentId;
    private int type;
    /**
     * Any of these may be null; getParams sends a null one as an empty string.
     */
    private String province, city, district, streetNumber, street, cityCode;

    public void setParams(CommentSuccListener listener, String contentId, int type, String province, String city,
                          String district, String streetNumber, String street, String cityCode) {
        this.listener = listener;
        this.contentId = contentId;
        this.type = type;
        this.province = province;
        this.city = city;
        this.district = district;
        this.streetNumber = streetNumber;
        this.street = street;
        this.cityCode = cityCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_msg, container, false);
        final EditText input = (EditText) view.findViewById(R.id.editText_comment);
        view.findViewById(R.id.button_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Text made only of whitespace counts as empty after the trim.
                if (TextUtils.isEmpty(text)) {
                    MainApplication.getInstance().myToast("评论内容不能为空", false, false);
                    return;
                }
                send(text);
            }
        });
        return view;
    }

    private void send(final String text) {
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, URL, BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        // Only status 0 counts as success; any other code keeps the typed text in
                        // the box.
                        if (response.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast("评论成功", false, false);
                            if (listener != null) listener.commentSuccess();
                            // The answer arrives later, possibly after the activity has saved its
                            // state, where a plain dismiss would throw; this variant does not.
                            dismissAllowingStateLoss();
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures end here with a generic message, and the dialog stays
                // open.
                MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
            }
        }) {
            // Volley calls this while building the POST body, so the fields are read at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> p = new HashMap<>();
                // These fields come from the application's shared state, not from setParams.
                p.put("v", MainApplication.version);
                p.put("ty", "a");
                p.put("appid", "1234567890");
                p.put("dt", MainApplication.deviceId);
                p.put("tn", MainApplication.getInstance().getToken());
                p.put("userId", MainApplication.getInstance().getUserId_2());
                p.put("contentId", contentId);
                p.put("type", String.valueOf(type));
                p.put("content", text);
                // The address keys are sent even when empty, so the server always receives all
                // six.
                p.put("province", province == null ? "" : province);
                p.put("city", city == null ? "" : city);
                p.put("district", district == null ? "" : district);
                p.put("street", street == null ? "" : street);
                p.put("street_number", streetNumber == null ? "" : streetNumber);
                p.put("city_code", cityCode == null ? "" : cityCode);
                return p;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }
}
