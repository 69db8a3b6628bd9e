package cn.priromex.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.priromex.R;

/** The start poster's page (extra advertiseUrl); closing it reports RESULT_OK so the start goes on. */
public class AdvertiseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        WebView webView = (WebView) findViewById(R.id.webView_advertise);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("advertiseUrl");
        if (url != null) webView.loadUrl(MainApplication.getInstance().route(url));
        findViewById(R.id.textView_advertise_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
