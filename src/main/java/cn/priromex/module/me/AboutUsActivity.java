/*
 * Shows an "about us" page built from HTML that the server returns. onCreate sets the title and
 * then calls loadContent, which sends a GET to the aboutUs endpoint with the version, device id
 * and token as query parameters. On status code 0 the HTML goes to loadHtmlWithPic, which parses
 * it on a new thread so that image sources can be downloaded there. The parsed text is then passed
 * to MyHandler, which writes it into tvContent. InfoData and Info are the Gson shapes of the
 * reply, with the text under data.aboutUsDetails.
 */
package cn.priromex.module.me;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 用途：关于我们
 */
public class AboutUsActivity extends BasisActivity {

    private TitleController titleController;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.about_us));
        tvContent = (TextView) this.findViewById(R.id.textView_about_us);

        // Called only after tvContent is assigned, because the response path ends by writing into
        // it.
        loadContent();
    }

    private void loadContent() {
        // Appending "" turns version, device id and token into strings, so a null token is sent as
        // the text "null" instead of failing.
        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/base/aboutUs").buildUpon()
                .appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("dt", MainApplication.deviceId + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
        String url = uriBuilder.build().toString();
        GsonRequest<InfoData> requestContent = new GsonRequest<>(Request.Method.GET, url,
                InfoData.class, new Response.Listener<InfoData>() {
            @Override
            public void onResponse(InfoData response) {
                // Status 0 means success; any other code only logs the server message and leaves
                // the text view empty.
                if (response.getStatusCode() == 0) {
                    String content = response.getInfo().getAboutUsDetails();
                    loadHtmlWithPic(content);
                } else {
                    Log.e("onResponse", response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the page stays blank and the user sees no message.
                Log.e("onErrorResponse", error.getMessage(), error);
            }
        });
        RequestManager.getRequestQueue().add(requestContent);
    }

    /**
     * Static, and holding the activity weakly, so a pending message does not keep a closed
     * activity in memory; once it is collected the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<AboutUsActivity> mActivity;

        public MyHandler(AboutUsActivity activity) {
            mActivity = new WeakReference<AboutUsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AboutUsActivity theActivity = mActivity.get();
            // Reacts only to the what value that loadHtmlWithPic sets before sending; other
            // messages are passed on untouched.
            if (theActivity != null && msg.what == 0x101) {
                theActivity.tvContent.setText((CharSequence) msg.obj);
            }
            super.handleMessage(msg);
        }
    }

    void loadHtmlWithPic(final String htmlString) {
        // Lets long content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        final MyHandler myHandler = new MyHandler(this);
        // Html.fromHtml calls the image getter synchronously for each img tag, and those calls
        // open network streams, which Android forbids on the main thread, so the parsing runs on
        // this worker.
        Thread t = new Thread(new Runnable() {
            Message msg = Message.obtain();

            @Override
            public void run() {

                Html.ImageGetter imGetter = new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        URL url;
                        InputStream is = null;
                        try {
                            url = new URL(source);
                            is = url.openStream();
                            drawable = Drawable.createFromStream(is, null); // 获取网路图片
                            if (drawable != null) {
                                // Without bounds the drawable has zero size and draws nothing;
                                // intrinsic size shows a 300x200 image at 300x200 pixels.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight());
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closed in finally so the stream is released on success and failure
                            // alike.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return drawable;
                    }
                };
                // A null tag handler means tags Html does not know are skipped.
                CharSequence content = Html.fromHtml(htmlString, imGetter, null);
                msg.what = 0x101;
                msg.obj = content;
                // Queues the text to the thread that created MyHandler, so setText never runs on
                // this worker.
                myHandler.sendMessage(msg);
            }
        });
        t.start();

    }

    /**
     * Gson fills info from the "data" key; status code and message come from BaseData.
     */
    public class InfoData extends BaseData {
        @SerializedName("data")
        private Info info;

        public Info getInfo() {
            return info;
        }

        public InfoData(int statusCode, int page, int count, int pageSize, String message) {
            super(statusCode, page, pageSize, count, message);
        }
    }

    public class Info {
        /**
         * Filled by Gson under the same name and holds the HTML that loadHtmlWithPic parses.
         */
        private String aboutUsDetails;

        public String getAboutUsDetails() {
            return aboutUsDetails;
        }

    }
}
