/*
 * Shows one live item passed as a Serializable extra: its title in the title bar and its link,
 * first routed through the application, loaded in a WebView with JavaScript on.
 */
package cn.priromex.module.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.live.Live;

/** A live (extra "live"): its title and its page. */
public class LiveDescActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_desc);
        Live live = (Live) getIntent().getSerializableExtra("live");
        TitleController title = new TitleController(this, findViewById(R.id.subTitleBar));
        WebView webView = (WebView) findViewById(R.id.webView_live);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Without the extra the screen keeps an empty title and a blank page; a live with a null
        // link sets only the title.
        if (live != null) {
            title.setTitleText(live.getTitle());
            if (live.getLink() != null) webView.loadUrl(MainApplication.getInstance().route(live.getLink()));
        }
    }
}
