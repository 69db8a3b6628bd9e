/*
 * Screen that fetches a code for the ad id passed in its intent, shows it, and copies it to the
 * clipboard when tapped. onCreate wires the views, then getCode sends a Volley GET whose callbacks
 * set the text, the background image and the isCopy flag. The click listener reads that flag to
 * decide whether copying is allowed.
 */
package cn.priromex.framework;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.Ar;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ArCodeActivity extends BasisActivity{
    private TextView tvCode;
    private ImageView ivBg;
    private String adid;
    /**
     * Gates copying on tap. It starts true, so a tap before the response arrives copies whatever
     * text the view already holds. A refused request or a network failure sets it false.
     */
    private boolean isCopy = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_code);

        titleController = new TitleController(this,findViewById(R.id.subTitleBar));

        // Must be read before getCode runs, because the request URL embeds it. A missing extra
        // gives null, which string concatenation turns into the text "null".
        adid = getIntent().getStringExtra("adid");

        tvCode = (TextView)findViewById(R.id.tvCode);
        ivBg = (ImageView)findViewById(R.id.ivBg);
        Log.e("aaaaaa","aaaaaa");

        getCode();

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCopy){
                    // 将文本内容放到系统剪贴板里。
                    TipToast.shortTip("复制成功");
                    ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(tvCode.getText().toString().trim());
                }

            }
        });
    }

    private void getCode(){
        String url =  "https://zb.app.example/redapi/red/getcode?adid="+adid+"&deviceid="+  MainApplication.getInstance().getDeviceId_2();
        // The remaining parameters are appended through Uri.Builder, which encodes their values.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());


        String uri = uriBuilder.build().toString();
        GsonRequest<Ar> request = new GsonRequest<>(Request.Method.GET, uri, Ar.class, new Response.Listener<Ar>() {
            @Override
            public void onResponse(Ar response) {
                // State 1 shows the returned code and switches to the tappable background. Any
                // other state leaves the text as it was and disables copying.
                if(response.getState() == 1){
                    isCopy = true;
                    tvCode.setText(response.getData().getLotteycode());
                    ivBg.setImageResource(R.mipmap.bg_ar_click);

                }else{
                    isCopy = false;
                    ivBg.setImageResource(R.mipmap.bg_ar_code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only NetworkError changes the screen. Other Volley errors, such as server or
                // parse errors, leave the flag and the image as they were.
                if (error instanceof NetworkError){
                    isCopy = false;
                    ivBg.setImageResource(R.mipmap.bg_ar_code);
                }
            }
        });

        RequestManager.getRequestQueue().add(request);

    }

}
